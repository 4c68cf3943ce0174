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

import com.blankj.utilcode.util.n;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.NodeGridAdapter;
import com.example.memoryproject.home.my.bean.NodeModel;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.UiHelper;

import d.f.a.c.a.i.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a three-column grid of notes for a user; when viewing one's own notes, long-press offers
 * pin or delete.
 */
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
    private String uid = "";
    private Context context;

    private boolean isLastPage = false;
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
        context = this.e();
        Glide.with(context).load(R.mipmap.bxrz).into(jishi_cz);
        Bundle arguments = j();
        if(arguments != null) {
            // Without arguments the fragment treats the list as the current user's and keeps uid
            // as the empty string.
            isSelf = arguments.getBoolean("isSelf", true);
            // getString can return null if "uid" is missing, and that null is then sent as the uid
            // parameter.
            uid = arguments.getString("uid");
            if(!isSelf) jishi_cz.setVisibility(View.GONE);
        }

        e().getSharedPreferences("token_info", Context.MODE_PRIVATE);

        // The grid uses three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvGird.setLayoutManager(gridLayoutManager);
        adapter = new NodeGridAdapter(nodeList, context);
        adapter.isUseEmpty();
        adapter.getLoadMoreModule().w(new h_2() {
            @Override
            public void onLoadMore() {
                page++;
                if (!isLastPage) {
                    adapter.getLoadMoreModule().p();
                    loadNotes(false);
                } else {
                    adapter.getLoadMoreModule().q();
                }
            }
        });
        adapter.setOnItemClickListener(new d.f.a.c.a.i.d_2() {
            @Override
            public void onItemClick(d.f.a.c.a.b_2<?, ?> adapter, View view, int position) {
                NodeModel model =  (NodeModel) adapter.getItem(position);
                Intent intent = new Intent(context, RecordDetailsActivity.class);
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
                swipeRefreshOne.setRefreshing(false);
                adapter.getLoadMoreModule().p();
            }
        });
        if(isSelf) {
            adapter.setOnItemLongClickListener(new d.f.a.c.a.i.f_2() {
                @Override
                public boolean onItemLongClick(d.f.a.c.a.b_2 adapter, final View view, int position) {
                    final NodeModel model = (NodeModel) adapter.getItem(position);
                    new d.p.b.f_2.a_2(l())
                            .c("请选择操作", new String[]{"置顶日志", "删除日志"}, new d.p.b.i.f_2() {
                                @Override
                                public void onSelect(int index, String text) {
                                    // Index 1 is the second option (delete); every other choice
                                    // pins the note.
                                    if (index == 1) {
                                        deleteNote(model.getId(), model);
                                    } else {
                                        setNoteTop("https://server.example/api/notepad/storyZd", model.getId());
                                    }
                                }
                            })
                            .H();
                    // Returning false leaves the long-press unconsumed.
                    return false;
                }
            });
        }
        // The empty view is shown whenever nodeList holds no rows.
        adapter.setEmptyView(R.layout.nulllayout);
    }

    private void deleteNote(int id, final NodeModel model) {
        d.q.a.a_2.<String>l("https://server.example/api/notepad/del")
                .s("token", token)
                .v("id", id)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.r.a.f_2.c(response.a());
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        if(jsonObject.z("code") == 200) {
                            n.l(jsonObject.E("data"));
                            // The row is removed only after the server answers with code 200.
                            adapter.remove(model);
                        }
                    }
                });
    }

    private void setNoteTop(String url, int id){
        d.q.a.a_2.<String>l(url)
                .s("token", token)
                .v("id", id)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.r.a.f_2.c(response.a());
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        if(jsonObject.z("code") == 200) {
                            n.l(jsonObject.E("data"));
                            // Pinning changes the order, so the list is reloaded from the first
                            // page.
                            page = 1;
                            loadNotes(true);
                        }
                    }
                });
    }


    private void loadNotes(final boolean refresh){
        d.q.a.a_2.<String>l("https://server.example/api/notepad/selList")
                .s("token", token)
                .w("uid", uid)
                .v("page", page)
                .d(new d.q.a.d.c_2() {
                    @Override
                    public void onSuccess(d.q.a.j.d_2<String> response) {
                        d.r.a.f_2.c(response.a());
                        d.a.a.e_2 jsonObject = d.a.a.a_2.o(response.a());
                        if(jsonObject.z("code") == 200) {
                            d.a.a.e_2 dataObject = jsonObject.C("data");
                            List<NodeModel> notes = d.a.a.a_2.n(dataObject.B("data").d(), NodeModel.class);
                            // Cleared only when the response arrives, so a failed refresh keeps
                            // the old rows on screen.
                            if(refresh) nodeList.clear();
                            // The same last-page rule as the ad list: done once last_page is not
                            // greater than current_page.
                            isLastPage = UiHelper.getInstance().isNotGreaterThan(dataObject.z("last_page"), dataObject.E("current_page"));
                            nodeList.addAll(notes);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void i0() {
        super.i0();
        unbinder.unbind();
    }

    @OnClick({R.id.jishi_cz})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jishi_cz:
                startActivity(new Intent(this.e(), PublicImageTextActivity.class));
                break;
        }
    }

    @Override
    public void w0() {
        super.w0();
        // Reloads page 1 each time the fragment resumes, so a newly published note appears.
        page = 1;
        loadNotes(true);
    }


}
