/*
 * Shows a pull-to-refresh list backed by GuanYuAdpter, plus a ru_adduser control that opens
 * AddNewUserActivity. onCreate makes the status bar transparent, inflates the layout, binds
 * ru_adduser and its click handler through ButterKnife, and then wires the list and refresh
 * gesture. The list field is handed to the adapter once, so any loading code has to fill that same
 * list object and notify the adapter.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.adapter.GuanYuAdpter;
import com.example.memoryproject.home.my.bean.GuanYuBean;
import com.example.memoryproject.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class RelevanceUserActivity extends AppCompatActivity {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private List<GuanYuBean> list = new ArrayList<>();
    private GuanYuAdpter adpter;

    @BindView(R.id.ru_adduser)
    TextView mRuAdduser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_relevance_user);
        // Binding must follow setContentView so that ru_adduser exists; this call also attaches
        // the click handler that reaches onClick.
        ButterKnife.bind(this);

        initViewAndData();
    }

    private void initViewAndData() {
        swipeRefreshLayout = findViewById(R.id.guanlian_swip);
        recyclerView = findViewById(R.id.guanlian_recy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the field's list instance, so later changes must mutate list in place
        // rather than reassign it.
        adpter = new GuanYuAdpter(this,list);
        recyclerView.setAdapter(adpter);
        query();
        //控件加载时，setRefreshing不会自动触发而是要手配手动触发
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);

        //下拉刷新 触发该事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns query and stops the spinner as soon as query returns.
                query();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void query() {

    }

    /**
     * Only ru_adduser is routed here; the switch ignores any other id.
     */
    @OnClick({ R.id.ru_adduser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ru_adduser:
                startActivity(new Intent(this, AddNewUserActivity.class));
                break;
        }

    }

}
