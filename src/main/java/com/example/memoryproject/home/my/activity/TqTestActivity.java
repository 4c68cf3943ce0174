/*
 * Shows a paged list of clan entries in a RecyclerView. initView creates mList and the
 * LineageAdapter and calls askData(true). askData fetches the page numbered currentPage and either
 * replaces the adapter's data (refresh) or appends to it (otherwise). The load-more listener
 * advances currentPage and logs it, and askData reads that field when it builds its request.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.LineageAdapter;
import com.example.memoryproject.model.LineageBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TqTestActivity extends AppCompatActivity {
    @BindView(R.id.rv_lineage)
    RecyclerView rvLineage;

    @BindView(R.id.refresh_lineage)
    SwipeRefreshLayout refreshLineage;

    private LineageAdapter lineageAdapter;

    /**
     * Initial backing list handed to the adapter. After a refresh the adapter holds the list
     * passed to setNewInstance instead.
     */
    private List<LineageBean> mList;

    /**
     * Page number, 1-based, sent as the "page" request parameter.
     */
    private int currentPage = 1;
    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lineage);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // askData runs before the adapter exists. This works because the response callback is
        // delivered later on the main thread, after initView has returned and lineageAdapter has
        // been assigned.
        askData(true);
        rvLineage.setLayoutManager(manager);
        lineageAdapter = new LineageAdapter(mList, this);
        rvLineage.setAdapter(lineageAdapter);
        //设置上拉加载
        lineageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                Logger.d(currentPage+">>>>>>>>>>>>>>>前");
            }
        });
    }

    /**
     * refresh chooses whether the fetched page replaces the current items (true) or is appended to
     * them (false).
     */
    private void askData(boolean refresh) {
        String token = PrefsUtils.getString(MyApp.getContext(),"token");
        Request post = OkGo.get("https://api.memoryproject.example/api/clan/myClan")
                .tag(this);
        GetRequest params = (GetRequest) post;
        params.headers("token",token);
        params.params("uid",255);
        params.params("page",currentPage);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json = JSON.parseObject(response.body());
                if (json.getIntValue("code") == 200){
                    // Page items sit two levels deep: the outer "data" object holds an inner
                    // "data" array that is parsed into LineageBean objects.
                    JSONObject data = json.getJSONObject("data");
                    JSONArray pageData = data.getJSONArray("data");
                        List<LineageBean> mDataList = JSON.parseArray(pageData.toJSONString(),LineageBean.class);
                        if (refresh){
                            // setNewInstance gives the adapter this list as its data.
                            lineageAdapter.setNewInstance(mDataList);
                            lineageAdapter.notifyDataSetChanged();
                        }else {
                            // addData appends the page after the existing items.
                            lineageAdapter.addData(mDataList);
                        }
                }
            }
        });
    }
}
