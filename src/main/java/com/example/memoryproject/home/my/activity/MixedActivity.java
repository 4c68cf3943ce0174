/*
 * Shows the list of help questions for one topic, chosen by the "title" intent extra, and opens a
 * tapped question's page in a web screen. onCreate inflates the layout, binds views through
 * ButterKnife and then calls initView. initView first fills the in-memory topic map with makeData
 * and then looks up the list for the title. Tapping an item sends its URL under "web_url" to
 * CommonWebActivity. The back control finishes the activity, and onDestroy releases the view
 * bindings.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.CommonWebActivity;
import com.example.memoryproject.home.my.adapter.MixtedAdapter;
import com.example.memoryproject.model.MixtedBean;
import com.example.memoryproject.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class MixedActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.rv_mixted)
    RecyclerView rv_mixted;
    private Unbinder bind;
    private Context mContext;
    /**
     * Maps a topic title to its questions. Only makeData fills it, so makeData must run before
     * initView reads it.
     */
    private Map<String, List<MixtedBean>> map = new HashMap<>();

    private void initView() {
        // Must come before map.get(title) below. If the title extra is absent or matches none of
        // the three keys, the adapter is handed null instead of a list.
        makeData();
        mContext = this;
        // The title both labels the header and selects the question list, so it must match a map
        // key exactly; for example, "宗亲问题" yields five questions.
        String title = getIntent().getStringExtra("title");
        // The shared header's save action is hidden because this screen has nothing to save.
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText(title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_mixted.setLayoutManager(layoutManager);
        MixtedAdapter mixtedAdapter = new MixtedAdapter(map.get(title));
        rv_mixted.setAdapter(mixtedAdapter);
        mixtedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem returns the bean shown at the tapped position, and its URL becomes the
                // "web_url" extra for the web screen.
                MixtedBean item = (MixtedBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(mContext, CommonWebActivity.class);
                intent.putExtra("web_url",item.getUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds three fixed topics holding 3, 5 and 4 questions, each with ids numbered from 1 and a
     * page URL. Map.put replaces any list already stored under a key, so calling this again does
     * not duplicate entries.
     */
    private void makeData() {
        List<MixtedBean> list1 = new ArrayList<>();
        list1.add(new MixtedBean(1, "如何创建家谱?","https://www.genealogy.example/nous3.html"));
        list1.add(new MixtedBean(2, "可以查看家谱里人物的真实信息吗？","https://www.genealogy.example/nous4.html"));
        list1.add(new MixtedBean(3, "家谱的其他注意事项","https://www.genealogy.example/nous5.html"));
        map.put("家谱问题", list1);
        List<MixtedBean> list2 = new ArrayList<>();
        list2.add(new MixtedBean(1, "如何创建宗亲联谊会？","https://www.genealogy.example/nous7.html"));
        list2.add(new MixtedBean(2, "个人/企业宗亲联谊会的区别？","https://www.genealogy.example/nous8.html"));
        list2.add(new MixtedBean(3, "发布动态消息?","https://www.genealogy.example/nous6.html"));
        list2.add(new MixtedBean(4, "宗亲会内发布广告规则 ","https://www.genealogy.example/nous9.html"));
        list2.add(new MixtedBean(5, "发布活动问题？ ","https://www.genealogy.example/nous10.html"));
        map.put("宗亲问题", list2);
        List<MixtedBean> list3 = new ArrayList<>();
        list3.add(new MixtedBean(1, "如何为逝者创建账户？","https://www.genealogy.example/nous11.html"));
        list3.add(new MixtedBean(2, "生者账户和逝者账户的区别是什么？","https://www.genealogy.example/nous12.html"));
        list3.add(new MixtedBean(3, "可以让家人共同管理我创建的逝者账户吗？","https://www.genealogy.example/nous13.html"));
        list3.add(new MixtedBean(4, "用户去世了，可以把ta的账户改为逝者账户吗？","https://www.genealogy.example/nous14.html"));
        map.put("账户问题", list3);
    }


    /**
     * The generated binding routes ll_common_back clicks here. The switch handles only that id.
     */
    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixted);
        StatusBarUtils.setStatusBarTransparent(this);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses them. The returned Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields and detaches the back listener. A second unbind throws
        // IllegalStateException.
        bind.unbind();
    }
}
