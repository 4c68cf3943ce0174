/*
 * Lets the user write a text post with up to nine images and send it to a server. Tapping the add
 * tile asks for storage permission and then shows a picker popup. Picked images come back in
 * onActivityResult, where each one is uploaded at once and the path string the server returns is
 * appended to imgPaths. Pressing the save text calls publish, which adds the typed text and the
 * JSON-encoded imgPaths to paramsMap (which already holds clan_id) and posts it with the stored
 * token header. selectList is shared with the grid adapter and feeds both the grid and the
 * full-screen preview.
 */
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

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureEngine;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.luck.picture.lib.config.PictureConfig;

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
     * The same list instance is handed to the adapter, so adapter positions index straight into
     * it. Items are only ever appended, in onActivityResult.
     */
    private List<com.luck.picture.lib.entity.LocalMedia> selectList;
    private GridImageAdapter adapter;
    /**
     * Caps both the adapter's slot count and the number of results kept from each pick.
     */
    private int maxSelectNum = 9;
    Unbinder unbinder;
    /**
     * Read once in initViewAndData and sent as the "token" header on both the upload and the
     * publish request.
     */
    private String token;
    private Context mContext;
    private List<String> thums = new ArrayList<>();
    /**
     * Holds server-returned paths in the order their upload responses succeed, which need not
     * match pick order. publish sends whatever has arrived so far.
     */
    private List<String> imgPaths = new ArrayList<>();
    /**
     * put replaces earlier values, so repeated publish calls overwrite "content" and "img" while
     * "clan_id" stays from init.
     */
    private Map<String, Object> paramsMap = new HashMap<>();
    private int clan_id;
    private PopupWindow popupWindow;
    private com.luck.picture.lib.style.PictureParameterStyle mPictureParameterStyle;
    /**
     * The adapter calls this when the add tile is tapped. On grant it opens the camera popup. On
     * denial it only shows a short toast, and nothing is picked.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            new com.tbruyelle.rxpermissions2.RxPermissions(act).request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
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

    /**
     * Must run after ButterKnife.bind because it writes to the bound views straight away.
     */
    private void initViewAndData() {
        // The add-tile listener and the preview use act and mContext, so they are assigned before
        // the adapter is built.
        mContext = this;
        act = this;
        mPictureParameterStyle = UiHelper.getInstance().createPictureStyle();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getContext(), "clan_id");
        // clan_id goes into the request map once here. A later change to the stored preference is
        // not seen by this screen.
        paramsMap.put("clan_id", clan_id);
        tvCommonTitle.setText("发布动态");
        tvCommonSave.setText("发布");
        selectList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvImages.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes selectList. Only media whose mime type maps to 1 open the
                // preview; a tap on any other media does nothing.
                if (selectList.size() > 0) {
                    com.luck.picture.lib.entity.LocalMedia media = selectList.get(position);
                    int mediaType = com.luck.picture.lib.config.PictureMimeType.getMimeType(media.getMimeType());
                    if (mediaType == 1) {
                        PictureSelectionModel selector = PictureSelector
                                .create(act)
                                .themeStyle(R.style.picture_default_style);
                        selector.setPictureStyle(mPictureParameterStyle);
                        selector.setRequestedOrientation(Color.WHITE);
                        selector.isNotPreviewDownload(true);
                        selector.imageEngine(PictureEngine.create());
                        // Opens the preview at the tapped index across the whole selection, so the
                        // user can swipe through the other picks.
                        selector.openExternalPreview(position, selectList);
                    }
                }
            }
        });
    }

    /**
     * Takes content from the edit text. Only a response code of 200 shows the toast and closes the
     * screen; any other code leaves the activity open with no message from this callback.
     */
    private void publish() {
        paramsMap.put("content", pdPublic.getText().toString());
        paramsMap.put("img", com.alibaba.fastjson.JSON.toJSONString(imgPaths));
        // Serializes the map to JSON and parses it back; its toString becomes the body. For
        // example, clan_id 5, text "hi" and one path x give
        // {"clan_id":5,"content":"hi","img":"[\"x\"]"}. img is a string that holds a JSON array,
        // not a nested array.
        com.alibaba.fastjson.JSON jsonObject = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(paramsMap));
        com.lzy.okgo.request.PostRequest postRequest = com.lzy.okgo.OkGo.post("https://test.server.example/api/dynamic/add")
                .tag(this).headers("token", token);
        postRequest.upJson(jsonObject.toString()).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                int code = com.alibaba.fastjson.JSON.parseObject(response.body()).getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort("已发布，等待管理员审核方可展示");
                    finish();
                }
            }
        });
    }

    /**
     * Sends one file as the multipart field "file_name". On success it reads the "data" string
     * from the response and appends it to imgPaths, without checking any code field.
     */
    private void uploadAudio(String path) {
        File file = new File(path);
        com.lzy.okgo.request.PostRequest params = com.lzy.okgo.OkGo.post("https://test.server.example/api/upload/index")
                .tag(this).headers("token", token);
        com.lzy.okgo.request.base.BodyRequest postRequest = params.params("file_name", file);
        postRequest.isMultipart(true).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String imgPath = com.alibaba.fastjson.JSON.parseObject(response.body()).getString("data");
                imgPaths.add(imgPath);
                com.orhanobut.logger.Logger.d(imgPaths.toString());
            }
        });

    }

    /**
     * Handles only a successful result of the picture chooser request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<com.luck.picture.lib.entity.LocalMedia> select = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
            // Keeps only as many as there are free slots. For example, with 7 already selected and
            // 5 returned, min(5, 9 - 7) = 2 are kept; the other three are neither uploaded nor
            // shown.
            select = select.subList(0, Math.min(select.size(), maxSelectNum - selectList.size()));
            for (com.luck.picture.lib.entity.LocalMedia media : select) {
                // Uses the compressed file when the picker produced one, otherwise the real path.
                uploadAudio(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
            }
            // The list grows only after the uploads have started. Re-setting the list and
            // notifying redraws the grid with the new tiles.
            selectList.addAll(select);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The back container closes the screen; the save text triggers publish. Each click sends a new
     * request.
     */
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

    /**
     * Order matters: the layout is set before binding, and binding comes before initViewAndData,
     * which needs the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_publish_dynamic);
        unbinder = ButterKnife.bind(this);
        initViewAndData();
    }

}
