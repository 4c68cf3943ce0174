/*
 * Wallet screen: it shows the balance figures and a paged list of EquivalenceBean records. The
 * list can be refreshed, extended page by page, have single rows deleted, or be cleared. onResume
 * loads the balance with getInfo and page 1 with query(true), and swipe refresh does the same for
 * the list. Load-more raises currentPage and calls query(false) until isLoaded is set. Both query
 * and delete change mList only when the response carries code 200, then notify the adapter. The
 * token read in intView is sent with every request.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.EquivalenceAdapter;
import com.example.memoryproject.model.EquivalenceBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包
 */
@SuppressLint("NonConstantResourceId")
public class WalletActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.wallet_loose)
    LinearLayout wallet_loose;
    @BindView(R.id.sp_wallet)
    SwipeRefreshLayout sp_wallet;
    @BindView(R.id.rv_wallet)
    RecyclerView rv_wallet;
    @BindView(R.id.tv_make_money)
    TextView tv_make_money;
    @BindView(R.id.tv_storage_money)
    TextView tv_storage_money;
    /**
     * Page number sent with each list request. Refresh and onResume reset it to 1, and every
     * load-more request raises it.
     */
    private int currentPage=1;
    /**
     * Set from each successful query's page fields; once it is true, load-more stops issuing
     * requests.
     */
    private boolean isLoaded=false;//是否已到最后一页
    /**
     * The list handed to the adapter; query and delete change it and then notify the adapter.
     */
    private List<EquivalenceBean>mList=new ArrayList<>();
    private EquivalenceAdapter equivalenceAdapter;
    private Context mContext;
    private Unbinder bind;
    private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_wallet);
        // Binding must follow setContentView, because it looks the views up in the content just
        // set. It must also precede intView, which uses the bound fields.
        bind = ButterKnife.bind(this);
        intView();
    }
    private void intView() {
        mContext=this;
        // Read once here, so a token changed later in preferences is not picked up until the
        // activity is created again.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        tv_common_save.setText("清空");
        tv_common_title.setText("钱包");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        rv_wallet.setLayoutManager(linearLayoutManager);
        sp_wallet.setColorSchemeResources(R.color.blue);
        equivalenceAdapter=new EquivalenceAdapter(mList,mContext);
        rv_wallet.setAdapter(equivalenceAdapter);
        //刷新
        sp_wallet.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before query, because query sends currentPage as the page parameter.
                currentPage=1;
                query(true);
                equivalenceAdapter.getLoadMoreModule().loadMoreComplete();
                // The spinner is hidden at once, not when the response arrives.
                sp_wallet.setRefreshing(false);
            }
        });
        //加载下一页
        equivalenceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (!isLoaded){
                    currentPage++;
                    query(false);
                }else {
                    equivalenceAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        //删除
        equivalenceAdapter.addChildClickViewIds(R.id.tv_select_function);
        equivalenceAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                EquivalenceBean equivalenceBean = (EquivalenceBean) adapter.getItem(position);
                delete(equivalenceBean);
            }
        });
    }

    /**
     * 查询
     * @param isSeek 是否清空集合
     */
    private void query(boolean isSeek){
        // isSeek true replaces the rows with the fetched page, and false appends it. Either way
        // nothing changes unless the response code is 200, so a failed refresh keeps the old rows.
        Request post = com.lzy.okgo.OkGo.post("https://test.server.example/api/wallet_caozuo/selInfo");
        ((com.lzy.okgo.request.PostRequest) post.tag(this)).headers("token",token);
        ((com.lzy.okgo.request.PostRequest) post.params("page",currentPage)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject1 = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = jsonObject1.getIntValue("code");
                if (code==200){
                    JSONObject jsonObject = jsonObject1.getJSONObject("data");
                    // The records sit under the nested data object's own data field.
                    String s = jsonObject.getJSONArray("data").toJSONString();
                    //json转集合
                    List<EquivalenceBean> equivalenceBeans = com.alibaba.fastjson.JSON.parseArray(s, EquivalenceBean.class);
                    //刷新清空集合
                    if (isSeek){
                        mList.clear();
                    }
                    //根据总页数与当前页判断是否已到最后一页
                    isLoaded= UiHelper.getInstance().isNotGreaterThan(jsonObject.getIntValue("last_page"),jsonObject.getString("current_page"));
                    mList.addAll(equivalenceBeans);
                    //刷新onBindViewHolder
                    equivalenceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                if (!isSeek) equivalenceAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    /**
     * 删除，传 null 时清空全部
     * @param equivalenceBean 要删除的条目
     */
    private void delete(EquivalenceBean equivalenceBean){
        // With a bean, its id goes into the map that forms the request body. With null the map
        // stays empty and no id is sent, which is how the save button clears everything.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        com.alibaba.fastjson.JSON jsonObject=null;


        if (equivalenceBean!=null){
            paramMap.put("id", equivalenceBean.getId());
            jsonObject = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(paramMap));
        }else {
            jsonObject = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(paramMap));
        }
        Request post = com.lzy.okgo.OkGo.post("https://test.server.example/api/wallet_caozuo/delInfo");
        ((com.lzy.okgo.request.PostRequest) post.tag(this)).headers("token",token);
        ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) post).upJson(jsonObject.toString())).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject1 = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = jsonObject1.getIntValue("code");
                if (code==200){
                    // A single bean is removed through the adapter; a null request clears mList
                    // and redraws the whole list.
                    if (equivalenceBean!=null){
                        equivalenceAdapter.remove(equivalenceBean);
                    }else {
                        mList.clear();
                        equivalenceAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.showShort("删除成功");
                }
            }
        });
    }

    private void getInfo() {
        // Fetches the balance. pu_dou is shown as a plain number and money gets a ￥ prefix, so a
        // money value of "12.50" appears as ￥12.50.
        Request post = com.lzy.okgo.OkGo.get("https://test.server.example/api/wallet/selInfo");
        ((com.lzy.okgo.request.GetRequest) post.tag(this)).headers("token",token);
        ((com.lzy.okgo.request.GetRequest) post).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code==200){
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    int pu_dou = jsonObject1.getIntValue("pu_dou");
                    String money = jsonObject1.getString("money");
                    tv_make_money.setText(String.valueOf(pu_dou));
                    tv_storage_money.setText("￥"+money);
                }
            }
        });
    }
    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen, such as coming back from
        // WithdrawActivity, so the balance and the first page are reloaded each time.
        super.onResume();
        getInfo();
        currentPage=1;
        query(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        // After this the bound view fields are null and the click listeners are detached.
        bind.unbind();
    }
    @OnClick({R.id.ll_common_back,R.id.tv_common_save,R.id.wallet_loose})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
                //清空
            case R.id.tv_common_save:
                // null tells delete to send no id and to empty the whole list on success.
                delete(null);
                break;
                //提现
            case R.id.wallet_loose:
                String trim = tv_storage_money.getText().toString();
                // Opens WithdrawActivity with no extras.
                startActivity(new Intent(WalletActivity.this, WithdrawActivity.class));
                break;
        }
    }
}
