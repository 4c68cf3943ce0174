/*
 * Shows a three-column grid of one user's notes, loaded page by page from selList, with
 * pull-to-refresh, load-more and a tap that opens RecordDetailsActivity. The isSelf and uid
 * arguments decide whose notes are requested and whether owner actions appear: the create button
 * and a long-press menu to pin or delete a note. loadNotes writes into nodeList, which the adapter
 * shares, while page and isLastPage carry paging state across refresh, load-more and onResume,
 * each of which resets page to 1. A successful pin reloads the first page, and a successful delete
 * removes the note from the adapter.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.NodeGridAdapter;
import com.example.memoryproject.home.my.bean.NodeModel;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class KeepFragment extends Fragment implements View.OnClickListener {

    private Unbinder unbinder;
    private String token;

    @BindView(R.id.jishi_cz)
    ImageView jishi_cz;

    private NodeGridAdapter adapter;

    private List<NodeModel> nodeList = new ArrayList<>();

    @BindView(R.id.rv_gird)
    RecyclerView rvGird;

    @BindView(R.id.swipeRefresh_one)
    SwipeRefreshLayout swipeRefreshOne;

    private int page = 1;
    /**
     * Stays "" when there are no arguments. If arguments exist but lack "uid", Bundle.getString
     * sets it to null.
     */
    private String uid = "";
    private Context context;

    private boolean isLastPage = false;
    /**
     * True unless the arguments say otherwise; it controls the create button and the long-press
     * menu.
     */
    private boolean isSelf = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_keep, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews(){
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        context = this.getActivity();
        Glide.with(context).load(R.mipmap.bxrz).into(jishi_cz);
        Bundle arguments = getArguments();
        if(arguments != null) {
            // A missing "isSelf" key counts as true, so a Bundle holding only uid still shows the
            // owner actions.
            isSelf = arguments.getBoolean("isSelf", true);
            uid = arguments.getString("uid");
            // Only hidden here; with no arguments the button stays visible.
            if(!isSelf) jishi_cz.setVisibility(View.GONE);
        }

        getActivity().getSharedPreferences("token_info", Context.MODE_PRIVATE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvGird.setLayoutManager(gridLayoutManager);
        adapter = new NodeGridAdapter(nodeList, context);
        adapter.isUseEmpty();
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // As in the ad list, page advances before the last-page check, and refresh and
                // resume reset it to 1.
                page++;
                if (!isLastPage) {
                    loadNotes(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NodeModel model =  (NodeModel) adapter.getItem(position);
                Intent intent = new Intent(context, RecordDetailsActivity.class);
                // RecordDetailsActivity receives the note id as a String, not an int.
                intent.putExtra("id", String.valueOf(model.getId()));
                startActivity(intent);
            }
        });
        rvGird.setAdapter(adapter);

        swipeRefreshOne.setColorSchemeResources(R.color.blue);
        swipeRefreshOne.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //refresh url data
                page = 1;
                loadNotes(true);
                // The spinner stops as soon as the request is sent, not when the response arrives.
                swipeRefreshOne.setRefreshing(false);
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        // Other users' notes get no long-press menu.
        if(isSelf) {
            adapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, final View view, int position) {
                    final NodeModel model = (NodeModel) adapter.getItem(position);
                    new com.lxj.xpopup.XPopup.Builder(getContext())
                            .asBottomList("请选择操作", new String[]{"置顶日志", "删除日志"}, new com.lxj.xpopup.interfaces.OnSelectListener() {
                                @Override
                                public void onSelect(int index, String text) {
                                    // Index 1 is the second entry, "删除日志" (delete); index 0,
                                    // "置顶日志" (pin), goes to the else branch.
                                    if (index == 1) {
                                        deleteNote(model.getId(), model);
                                    } else {
                                        setNoteTop("https://server.example/api/notepad/storyZd", model.getId());
                                    }
                                }
                            })
                            .show();
                    // Returning true consumes the long-press.
                    return true;
                }
            });
        }
        // Shown by the adapter in place of the grid when it holds no items.
        adapter.setEmptyView(R.layout.nulllayout);
    }

    /**
     * On code 200 the server's "data" text is shown as a toast and the note is removed from the
     * adapter. On any other code, or on error, nothing changes.
     */
    private void deleteNote(int id, final NodeModel model) {
        com.lzy.okgo.OkGo.<String>post("https://server.example/api/notepad/del")
                .headers("token", token)
                .params("id", id)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.orhanobut.logger.Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if(jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            adapter.remove(model);
                        }
                    }
                });
    }

    /**
     * The URL is passed in by the caller. After a success the first page is reloaded, so the grid
     * shows the order the server returns after pinning.
     */
    private void setNoteTop(String url, int id){
        com.lzy.okgo.OkGo.<String>post(url)
                .headers("token", token)
                .params("id", id)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.orhanobut.logger.Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if(jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            page = 1;
                            loadNotes(true);
                        }
                    }
                });
    }


    /**
     * Self mode may send uid as "" or null, depending on the arguments.
     */
    private void loadNotes(final boolean refresh){
        com.lzy.okgo.OkGo.<String>post("https://server.example/api/notepad/selList")
                .headers("token", token)
                .params("uid", uid)
                .params("page", page)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        com.orhanobut.logger.Logger.d(response.body());
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        if(jsonObject.getIntValue("code") == 200) {
                            com.alibaba.fastjson.JSONObject dataObject = jsonObject.getJSONObject("data");
                            List<NodeModel> notes = com.alibaba.fastjson.JSON.parseArray(dataObject.getJSONArray("data").toJSONString(), NodeModel.class);
                            // The list is cleared only after parsing and only on refresh, so
                            // load-more appends.
                            if(refresh) nodeList.clear();
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(dataObject.getIntValue("last_page"), dataObject.getString("current_page"));
                            nodeList.addAll(notes);
                            adapter.notifyDataSetChanged();
                        }
                        // Called on every success, including non-200 codes, and in onError, so the
                        // load-more indicator is released in both cases.
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.jishi_cz})
    @Override
    public void onClick(View v) {
        // jishi_cz is the only bound id, so this is the only branch.
        switch (v.getId()) {
            case R.id.jishi_cz:
                startActivity(new Intent(this.getActivity(), PublicImageTextActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first display, which is what fills the grid.
        page = 1;
        loadNotes(true);
    }


}
