/*
 * Uploads a bill for one activity: an amount plus up to nine images. The activity id comes from
 * the launching intent, and the token comes from preferences. Tapping the add cell in the image
 * grid opens PictureSelector, whose results go to PictureUploadListener together with the grid
 * adapter and the shared myImages map. On save, each chosen image's compressed path is looked up
 * in myImages. If any image has no entry, the save stops; otherwise addBill posts the amount and
 * the image URLs with the token header and closes the screen on code 200.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Silences the lint warning about resource ids used as switch cases in onClick.
 */
@SuppressLint("NonConstantResourceId")
public class PublishBillActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_price_act)
    EditText et_price_act;//金额

    private Unbinder bind;
    private GridImageAdapter myAdapter;
    /**
     * Maps an image's compressed local path to its uploaded address; the same map is handed to
     * PictureUploadListener, and onClick reads it.
     */
    private Map<String, String> myImages = new HashMap<>();
    private Context mContext;
    private String token;
    /**
     * Falls back to 0 when the intent carries no "id" extra.
     */
    private int id;//当前活动的id

    /**
     * 添加票据（附带已上传图片的地址）
     * */

    private void addBill(List<String> imgUrl) {
        // Sent as form parameters, not as a JSON body.
        Request request = com.lzy.okgo.OkGo.post("https://api.server.example/api/piao_ju/piaojuAdd");
        request.tag(this);
        request.headers("token",token);
        request.params("hd_id",id);
        request.params("money", et_price_act.getText().toString());
        // The URL list travels as one JSON array string, for example ["a","b"] for two images, or
        // [] when none were chosen.
        request.params("imgs", com.alibaba.fastjson.JSON.toJSONString(imgUrl));
        request.execute( new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String body = response.body();
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(body);
                // Any other code, or a missing one (read as 0), leaves the screen open with no
                // message.
                int code = jsonObject.getIntValue("code");
                if (code==200){
                    ToastUtils.showShort("添加成功");
                    finish();
                }
            }
        });
    }


    /**
     * Limits the choice to images only, one to nine, in multiple-select mode, with camera and
     * compression on and cropping off. Compression matters because onClick looks images up by
     * their compressed path.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectionModel build = PictureSelector
                    .create(PublishBillActivity.this)
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                    .imageEngine(PictureConfig.getInstance())
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(2)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false);
            // The listener receives the grid adapter, token, shared map and context together, so
            // later results reach the grid and the map.
            build.forResult(new PictureUploadListener(myAdapter,token,myImages,mContext));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_bill);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mContext = this;
        id = getIntent().getIntExtra("id",0);
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        tv_common_title.setText("上传");

        // Four columns with 8dp gaps; the adapter gets onAddPicClickListener so its add cell opens
        // the selector.
        FullyGridLayoutManager managerGroup =
                new FullyGridLayoutManager(PublishBillActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(managerGroup);
        recycler.addItemDecoration(new com.luck.picture.lib.decoration.GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8.0F), false));
        myAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        recycler.setAdapter(myAdapter);
    }

    @OnClick({R.id.ll_common_back,R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // Example: with three chosen images of which two are in myImages, the third lookup
                // returns null, a toast asks the user to wait, and nothing is posted. An empty
                // grid posts an empty list.
                List<com.luck.picture.lib.entity.LocalMedia> choiceList = myAdapter.getData();
                List<String> imgs = new ArrayList<>();
                for (com.luck.picture.lib.entity.LocalMedia localMedia : choiceList) {
                    String imgUrl = myImages.get(localMedia.getCompressPath());
                    if (imgUrl == null) {
                        ToastUtils.showShort("图片上传中，请稍后再试");
                        return;
                    }
                    imgs.add(imgUrl);
                }
                com.orhanobut.logger.Logger.d(imgs.toString());
                addBill(imgs);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending bill post before the bound view fields are cleared.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
