/*
 * A screen for reporting a chat user. It reads the reported id from the intent and lets the user
 * choose a reason, write a description and attach up to nine screenshots. It then posts these as
 * JSON with the saved token. The image grid's add button opens the picture selector, whose result
 * goes to PictureUploadListener along with the adapter, the token and uploadedImageUrls. Sending
 * goes ahead only if every image in the grid has an entry in that map. The request fields build up
 * in params across the reason picker, the send click and add().
 */
package com.example.memoryproject.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureConfig;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.example.memoryproject.utils.PictureUploadListener;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.tools.ScreenUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//聊天举报
@SuppressLint("NonConstantResourceId")
public class ChatReportActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_report_type)
    TextView tv_report_type;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_cont_desc)
    EditText et_cont_desc;
    private Unbinder unbinder;
    /**
     * The reported id comes from the receive_id extra and is 0 if that extra is missing.
     */
    private int reportId;
    private String token;
    private GridImageAdapter imageAdapter;
    private Context context;
    /**
     * Keyed by an image's compressed local path, the same key the send step looks up with
     * getCompressPath. The map is shared with PictureUploadListener.
     */
    private Map<String, String> uploadedImageUrls = new HashMap<>();
    /**
     * Filled in stages: jubao_type from the reason picker, imgs on send, and jubao_id and content
     * in add(). It outlives a failed send, so a retry reuses the last reason chosen.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_report);
        StatusBarUtils.setStatusBarTransparent(this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_title.setText("举报");
        tv_common_save.setText("发送");
        Intent intent = getIntent();
        reportId = intent.getIntExtra("receive_id", 0);
        context = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // A four-column image grid. The spacing decoration below also uses four columns so the
        // gaps line up.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, 1, false);
        recycler.setLayoutManager(manager);
        int spacingInPixels = ScreenUtils.dip2px(this, 8);
        recycler.addItemDecoration(new com.luck.picture.lib.decoration.GridSpacingItemDecoration(4, spacingInPixels, false));
        imageAdapter = new GridImageAdapter(context, picAddListener);
        recycler.setAdapter(imageAdapter);
    }

    //添加图片点击监听器
    private GridImageAdapter.onAddPicClickListener picAddListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(ChatReportActivity.this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
            pictureSelectionModel.imageEngine(PictureConfig.createEngine());
            // Allows one to nine images, with camera capture and compression on and cropping off.
            // The result goes to PictureUploadListener with the shared URL map.
            pictureSelectionModel.maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(2)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .forResult(new PictureUploadListener(imageAdapter, token, uploadedImageUrls, context));
        }
    };

    /*
    jubao_id int 举报的id
    jubao_type int 举报理由，1色情 2政治敏感 3违法暴力 4恐怖 5自杀自残
    content string 内容
    imgs arr[] 截图
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save, R.id.tv_report_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save://发送
                List<com.luck.picture.lib.entity.LocalMedia> localMedia = imageAdapter.getData();
                List<String> urls = new ArrayList<>();
                // Each image in the grid must already have a server URL. The first one without a
                // URL cancels the whole send with a "still uploading" toast. With no images, urls
                // stays empty and imgs becomes "[]".
                for (com.luck.picture.lib.entity.LocalMedia media : localMedia) {
                    String realPath = uploadedImageUrls.get(media.getCompressPath());
                    if (realPath == null) {
                        ToastUtils.showShort("图片上传中，请稍后再试");
                        return;
                    }
                    urls.add(realPath);
                }
                // imgs is stored as a JSON string such as ["a","b"], not as a list, so the request
                // body carries it as quoted text.
                params.put("imgs", com.alibaba.fastjson.JSON.toJSONString(urls));
                add();
                break;
            case R.id.tv_report_type://举报类型
                new com.lxj.xpopup.XPopup.Builder(this).asCenterList("请选择一项", new String[]{"色情", "政治敏感", "违法暴力", "恐怖", "自杀自残"}, new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_report_type.setText(text);
                        // Stored as the position plus one. If no reason is ever picked, jubao_type
                        // is absent from the request.
                        params.put("jubao_type", position + 1);
                    }
                }).show();
                break;

        }
    }

    private void add() {
        params.put("jubao_id", reportId);
        params.put("content", et_cont_desc.getText().toString());
        // params is serialized and parsed back with fastjson; the result's toString is the body
        // posted below.
        com.alibaba.fastjson.JSON requestJson = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(params));
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                JSONObject data = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = data.getIntValue("code");
                // Only code 200 counts as success: the data field is shown as the message and the
                // screen closes. Any other code shows msg and keeps the form open for another try.
                if (code == 200) {
                    String data1 = data.getString("data");
                    ToastUtils.showShort(data1);
                    finish();
                } else {
                    ToastUtils.showShort(data.getString("msg"));
                }
            }
        };
        // The request is tagged with this activity, and the token goes in a header rather than the
        // body.
        com.lzy.okgo.OkGo.<String>post("https://test.service.example/api/Report/addReport")
                .tag(this)
                .headers("token", token)
                .upJson(requestJson.toString())
                .execute(callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
