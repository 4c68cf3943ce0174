/*
 * Lists nearby posts vertically and opens detail or profile screens when parts of a row are
 * tapped. loadNearbyList runs on each resume and on pull-down. It sends the saved token as a
 * header and replaces the contents of nearbyList, which the adapter reads directly. Tapping a
 * row's picture opens a photo or record detail screen, chosen by the item's type. Tapping its head
 * image opens that user's profile.
 */
package com.example.memoryproject.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.MynearbyCopyAdapter;
import com.example.memoryproject.home.my.bean.nearbybean;
import com.example.memoryproject.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class NearbyFragment extends Fragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Passed to the adapter at construction, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    private ArrayList<nearbybean.DataBean> nearbyList = new ArrayList<>();
    private MynearbyCopyAdapter adapter;
    /**
     * Re-read from preferences on every load, so the latest saved token is used.
     */
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a detail or profile screen reloads the list.
        loadNearbyList();
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.naerby_recy);
        swipeRefreshLayout = view.findViewById(R.id.nearby_swipe);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter inflates the nearbycopyitem layout for every row.
        adapter = new MynearbyCopyAdapter(R.layout.nearbycopyitem, nearbyList,getContext());
        recyclerView.setAdapter(adapter);

        // Measuring, then switching the indicator on and straight off, leaves it not refreshing
        // when the screen first appears.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNearbyList();
                // The spinner is hidden as soon as the request is sent, not when the reply
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Only these two child views report clicks to the listener below; taps elsewhere in a row
        // do not reach it.
        adapter.addChildClickViewIds(R.id.nearby_img,R.id.nearby_head);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter, whose data is nearbyList, so this position
                // points to the same item in both.
                nearbybean.DataBean data= (nearbybean.DataBean) adapter.getItem(position);
                switch (view.getId()){
                    // Type 1 opens photo details and type 2 opens record details; any other type
                    // opens nothing. The id travels as a String extra, so an id of 42 is sent as
                    // "42".
                    case R.id.nearby_img:{
                        //根据item的点击跳转页面
                        if (data.getType()==1){
                            Intent intent=new Intent();
                            intent.setClass(getContext(), PhotoDetailsActivity.class);
                            intent.putExtra("id",""+data.getId());
                            getContext().startActivity(intent);
                        }
                        if (data.getType()==2){
                            Intent intent=new Intent();
                            intent.setClass(getContext(), RecordDetailsActivity.class);
                            intent.putExtra("id",""+data.getId());
                            getContext().startActivity(intent);
                        }

                    }
                    break;
                    case R.id.nearby_head:{
                        Intent intent=new Intent();
                        intent.setClass(getContext(), OthersInfoActivity.class);
                        // The user id is read from nearbyList at this position, which is the same
                        // item as data above, and is sent as a String extra under "uid".
                        intent.putExtra("uid",""+nearbyList.get(position).getUser_id());
                        getContext().startActivity(intent);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadNearbyList() {
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        com.lzy.okgo.request.base.Request stringRequest =
                (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get("https://server.example/api/Praise/ypList").tag(this);
        stringRequest.headers("token", token);
        stringRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.alibaba.fastjson.JSONObject jsonobject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // On any other code, nearbyList and the screen are left as they were, because
                // clearing happens only inside this branch.
                if (jsonobject.getIntValue("code") == 200) {
                    List<nearbybean.DataBean> list =
                            com.alibaba.fastjson.JSON.parseArray(jsonobject.getJSONArray("data").toJSONString(), nearbybean.DataBean.class);
                    nearbyList.clear();
                    nearbyList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
