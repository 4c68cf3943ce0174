/*
 * Lets the user pick a withdrawal card. It loads the user's saved cards with a GET request into
 * mList, which TqBankCardAdapter displays. Tapping a card returns its yh_type and yh_num to the
 * caller through setResult and closes the screen. The add button opens a BankPopup, and its
 * TripleClickListener callback posts a new card and dismisses the popup. On success the card is
 * appended locally with the id the server returned, without reloading the list. The adapter and
 * both network callbacks share mList, so it is changed in place and followed by
 * notifyDataSetChanged.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.design.BankPopup;
import com.example.memoryproject.home.my.adapter.TqBankCardAdapter;
import com.example.memoryproject.model.TqBankCardBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.db.TripleClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class TqBankCardActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.rv_card_list)
    RecyclerView rv_card_list;
    //绑定框架
    private Unbinder bind;
    //环境上下文
    private Context mContext;

    private TqBankCardAdapter bankCardAdapter;

    /**
     * This is the list instance handed to the adapter in intView. Callbacks clear and add into it
     * rather than replace it, so the adapter keeps seeing the same data.
     */
    private List<TqBankCardBean> mList = new ArrayList<>();

    /**
     * The popup currently open. onClick sets it so that bankClick can dismiss it after submitting.
     */
    private BasePopupView popupView;

    /**
     * Token read once in intView and sent as the header of both the list and add requests.
     */
    private String token;

    @BindView(R.id.myban_add)
    LinearLayout addbank;
    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tq_bank_card);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        mContext = this;
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("选择提现方式");
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_card_list.setLayoutManager(manager);
        // The adapter is built before query runs, so the success callback always finds
        // bankCardAdapter set.
        bankCardAdapter = new TqBankCardAdapter(mList);
        rv_card_list.setAdapter(bankCardAdapter);
        query();
        bankCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The adapter holds TqBankCardBean items, so the item at the tapped position is
                // cast back to that type.
                TqBankCardBean tqBankCardBean = (TqBankCardBean) baseQuickAdapter.getItem(i);
                Intent intent = new Intent();
                intent.putExtra("yh_type",tqBankCardBean.getYh_type());
                intent.putExtra("yh_num",tqBankCardBean.getYh_num());
                // Hands the chosen card's type and number back to the activity that started this
                // one for a result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    private void query() {
        Request post = OkGo.get("https://api.memoryproject.example/api/bank_card/selBankCard")
                .tag(this);
        GetRequest params = (GetRequest) post;
        params.headers("token",token);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                final int code = json.getIntValue("code");
                // The list is refreshed only for code 200. Otherwise the cards already shown stay
                // as they were.
                if (code == 200){
                    JSONArray data = json.getJSONArray("data");
                    List<TqBankCardBean> bankCardBeans = JSON.parseArray(data.toJSONString(), TqBankCardBean.class);
                    // Clearing before adding makes a repeated query replace the cards instead of
                    // duplicating them.
                    mList.clear();
                    mList.addAll(bankCardBeans);
                    bankCardAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * Posts a new card with the holder name, number and type. On success it adds the card to the
     * visible list without another query.
     */
    private void add(int yh_type, String yh_num, String userName) {
        Request post = OkGo.post("https://api.memoryproject.example/api/bank_card/addBankCard")
                .tag(this);
        PostRequest params = (PostRequest) post;
        params.headers("token",token);
        params.params("user_name",userName);
        params.params("yh_num",yh_num);
        params.params("yh_type",yh_type);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d(response.body());
                JSONObject json = JSON.parseObject(response.body());
                int code = json.getIntValue("code");
                if (code == 200){
                    // The new card's id arrives as a string in "data". Integer.parseInt throws
                    // NumberFormatException if that string is not numeric.
                    String id = json.getString("data");
                    // Only the id, type and number are kept locally. The user name is sent to the
                    // server but not stored in the bean.
                    mList.add(new TqBankCardBean(Integer.parseInt(id),yh_type,yh_num));
                    bankCardAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    @OnClick({R.id.ll_common_back, R.id.myban_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myban_add:
                // A new popup is built on each tap of the add button.
                XPopup.Builder popup = new XPopup.Builder(mContext);
                BasePopupView popupView = popup.asCustom(
                        new BankPopup(mContext, bankClick)
                );
                popupView.show();
                // Stored in the field so that bankClick, which runs later from inside the popup,
                // can dismiss this instance.
                this.popupView = popupView;
                break;
            case R.id.ll_common_back:
                finish();
                break;
            default:

        }
    }

    /**
     * Created with the activity and passed to every BankPopup. It reads popupView at click time,
     * and by then onClick has already set it.
     */
    private final TripleClickListener bankClick = new TripleClickListener() {
        @Override
        public void onClick(int yh_type, String userName, String yh_num) {
            // The add request is asynchronous, so the popup closes at once and the list updates
            // whenever the response arrives.
            add(yh_type, yh_num, userName);
            popupView.dismiss();
        }
    };
    @Override
    protected void  onDestroy() {
        super.onDestroy();
        // Cancels outstanding list and add requests before unbinding, so their callbacks don't
        // touch cleared views.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
