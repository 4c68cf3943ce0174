/*
 * Collects a feedback text and up to nine picked images and posts them to the feedback endpoint.
 * Tapping the add tile in the image grid opens the picture selector, and its result goes to
 * PictureUploadListener together with the adapter, the token and the shared myImages map. Tapping
 * send turns each grid item's compressed path into its myImages value, and posts only once every
 * item has one. A 200 reply shows the returned message and closes the screen. The pending request
 * is tagged with the activity so that onDestroy can cancel it.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发送反馈
 */
@SuppressLint("NonConstantResourceId")
public class SendFeedbackActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_cont_desc)
    EditText et_cont_desc;
    private Context mContext;
    private Unbinder bind;
    //支持多图显示
    private GridImageAdapter myAdapter;
    /**
     * Shared with PictureUploadListener and read in onClick, keyed by each item's compressed local
     * path; a key with no value blocks sending.
     */
    private Map<String, String> myImages = new HashMap<>();
    //登录凭证
    private String token;

    /**
     * Posts the text and the image list with the saved token as a header. The list goes as one
     * JSON string parameter, so an empty grid sends an empty JSON array. Any reply whose code is
     * not 200 gets no message, and the screen stays open.
     */
    private void addFeed(List<String> myArrImg) {
        Request request = com.lzy.okgo.OkGo.post("https://backend.example/api/feedback/addFeedback");    //请求反馈
        // Tagging with the activity lets onDestroy cancel this call through cancelTag(this).
        request.tag(this);
        ((com.lzy.okgo.request.PostRequest) request.headers("token", token)).params("content", et_cont_desc.getText().toString());
        ((com.lzy.okgo.request.PostRequest) request.params("imgs", com.alibaba.fastjson.JSON.toJSONString(myArrImg))).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort(jsonObject.getString("data"));
                    finish();
                }
            }
        });
    }

    /*初始化此页面的头及属性*/
    private void initView() {
        tv_common_save.setText("发送");
        tv_common_title.setText("反馈意见");
        mContext = this;

        //获得token
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        //布局管理器
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4,
                RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager1);
        //计算图片的间距dp值
        int spanCount = 4;
        float mDimen = 8f;
        // 8 dp becomes pixels for the current density, for example 16 px at density 2. spanCount
        // matches the manager's 4 columns so the decoration spaces the same grid.
        int spacing = ScreenUtils.dip2px(this, mDimen);
        recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));

        // onAddPicClickListener is a field initialised at construction, so it already exists when
        // this runs.
        myAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        recycler.setAdapter(myAdapter);

    }

    /**
     * myAdapter, token and myImages are read when the tile is tapped, not when this field is
     * created, so the picker gets the values set in initView.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            /*选择图片*/
            PictureSelectionModel mPictureSelector = PictureSelector.create(SendFeedbackActivity.this).openGallery(PictureMimeType.ofImage());
            mPictureSelector.imageEngine(PictureConfig.getPictureStyle())// 主题样式设置
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(2)// 选择模式
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .withAspectRatio(1, 1)// 裁剪比例 1:1
                    .rotateEnabled(false)
                    .forResult(new PictureUploadListener(myAdapter, token, myImages, mContext));   //自定义网络上传
        }
    };
    /*
     * 设置点击事件
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back: // 返回
                finish();
                break;
            case R.id.tv_common_save:// 保存
                // Builds the image list in grid order. For example, three items whose paths all
                // have entries give a three-element list, while a single missing entry aborts the
                // whole send.
                List<LocalMedia> dataList = myAdapter.getData();
                List<String> myArrImgs = new ArrayList<>();
                for (LocalMedia data : dataList) {
                    String path = data.getCompressPath();
                    // A path with no entry in myImages stops the send until its upload is done.
                    String orgImg = myImages.get(path);
                    if (orgImg == null) {
                        ToastUtils.showShort("图片上传中，请稍后再试");
                        return;
                    }
                    myArrImgs.add(orgImg);
                }
                addFeed(myArrImgs);
                break;
        }
    }

    /*活动创建生命周期*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in the window.
        // initView comes after bind because it uses the bound fields.
        setContentView(R.layout.activity_send_feedback);
        //加入自己的window
        StatusBarUtils.setStatusBarTransparent(this);
        //属性赋值
        bind = ButterKnife.bind(this);
        //初始化页面
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps a late reply from running onSuccess after the activity is gone.
        // unbind throws if it runs twice.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        bind.unbind();
    }

}
