package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.n;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureEngine;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.luck.picture.lib.h1.f_2;
import com.luck.picture.lib.j0;
import com.luck.picture.lib.k0;

import f.a.o.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for writing a post with up to nine images; each image is uploaded as soon as it is
 * picked, and publish sends the text together with the server paths collected so far.
 */
public class PublishDynamicActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.pd_public)
    EditText pdPublic;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    private Activity act;
    /**
     * Holds every picked media item in pick order; it is the same list the adapter shows, so
     * positions in the grid index straight into it.
     */
    private List<com.luck.picture.lib.e1.a_2> selectList;
    private GridImageAdapter adapter;
    private int maxSelectNum = 9;
    Unbinder unbinder;
    private String token;
    private Context mContext;
    private List<String> thums = new ArrayList<>();
    /**
     * Server paths returned by upload, in completion order rather than pick order, since each
     * upload answers on its own.
     */
    private List<String> imgPaths = new ArrayList<>();
    /**
     * Reused across publishes: clan_id is put once at setup, while content and img are overwritten
     * on each publish.
     */
    private Map<String, Object> paramsMap = new HashMap<>();
    private int clan_id;
    private PopupWindow popupWindow;
    private com.luck.picture.lib.l1.b_2 mPictureParameterStyle;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            // Storage permission must be granted before the camera or album popup opens; a refusal
            // only shows a toast.
            new d.t.a.b_2(act).l(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).B(new c_2<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                       UiHelper.getInstance().showCameraPopup(mContext,act,3,false);
                    } else {
                        Toast.makeText(mContext, "拒绝", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    private void initViewAndData() {
        mContext = this;
        act = this;
        mPictureParameterStyle = UiHelper.getInstance().createPictureStyle();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // Stored as an int, so clan_id is sent as a number in the JSON body.
        clan_id = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        paramsMap.put("clan_id", clan_id);
        tvCommonTitle.setText("发布动态");
        tvCommonSave.setText("发布");
        selectList = new ArrayList<>();
        // Three images per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Caps the grid at maxSelectNum, 9 by default.
        adapter.setSelectMax(maxSelectNum);
        rvImages.setAdapter(adapter);
        adapter.setOnItemClickListener(new f_2() {
            @Override
            public void onItemClick(View v, int position) {
                // Guards against a tap arriving while the list is empty, so get(position) is not
                // reached with no items.
                if (selectList.size() > 0) {
                    com.luck.picture.lib.e1.a_2 media = selectList.get(position);
                    int mediaType = com.luck.picture.lib.b1.a_2.c(media.r());
                    // Only media of type 1 opens the previewer; taps on other types do nothing.
                    if (mediaType == 1) {
                        j0 selector = k0
                                .a(act)
                                .k(R.style.picture_default_style);
                        selector.t(mPictureParameterStyle);
                        selector.u(Color.WHITE);
                        selector.k(true);
                        selector.f(PictureEngine.create());
                        selector.p(position, selectList);
                    }
                }
            }
        });
    }

    /**
     * Sends whatever uploads have finished by now; an image still uploading is left out of img.
     * The screen closes only when the reply code is 200, and on any other code it stays open.
     */
    private void publish() {
        paramsMap.put("content", pdPublic.getText().toString());
        // The path list is turned into a JSON string and stored as one string value, so img
        // arrives as text such as "[\"a.jpg\",\"b.jpg\"]" and not as a nested array.
        paramsMap.put("img", d.a.a.a_2.u(imgPaths));
        d.a.a.a_2 jsonObject = d.a.a.a_2.o(d.a.a.a_2.u(paramsMap));
        d.q.a.k.b_2 postRequest = d.q.a.a_2.l("https://test.server.example/api/dynamic/add")
                .x(this).s("token", token);
        postRequest.B(jsonObject.toString()).d(new d.q.a.d.c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                d.r.a.f_2.c(response.a());
                int code = d.a.a.a_2.o(response.a()).z("code");
                if (code == 200) {
                    n.l("已发布，等待管理员审核方可展示");
                    finish();
                }
            }
        });
    }

    /**
     * Despite the name, this uploads any picked file, images included, and appends the returned
     * data path to imgPaths for the next publish.
     */
    private void uploadAudio(String path) {
        File file = new File(path);
        d.q.a.k.b_2 params = d.q.a.a_2.l("https://test.server.example/api/upload/index")
                .x(this).s("token", token);
        d.q.a.k.c.a_2 postRequest = params.A("file_name", file);
        postRequest.z(true).d(new d.q.a.d.c_2() {
            @Override
            public void onSuccess(d.q.a.j.d_2<String> response) {
                String imgPath = d.a.a.a_2.o(response.a()).E("data");
                imgPaths.add(imgPath);
                d.r.a.f_2.c(imgPaths.toString());
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<com.luck.picture.lib.e1.a_2> select = com.luck.picture.lib.k0.f(data);
            for (com.luck.picture.lib.e1.a_2 media : select) {
                // Uploads start before the items are added to the grid, one request per item.
                uploadAudio(media.m());
            }
            // Appends rather than replaces, so repeated picks add up in the grid.
            selectList.addAll(select);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                publish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_publish_dynamic);
        unbinder = ButterKnife.bind(this);
        initViewAndData();
    }

}
