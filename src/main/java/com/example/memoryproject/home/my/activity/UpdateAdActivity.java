/*
 * Shows one advertisement's details and lets the user change its link or image through the server.
 * The flow is: onCreate binds views, then initView reads the token and the ad id and calls query,
 * which fills the screen from the server. A click on update1 opens an input popup whose text goes
 * to edit. A click on update2 opens the image picker, whose result reaches onActivityResult, then
 * upload, then edit. The token and id fields are shared by all three requests and must be set
 * before any of them runs.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureConfig;
import com.example.memoryproject.model.AdDetail;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

/**
 * 广告管理
 */
public class UpdateAdActivity extends AppCompatActivity {

    /**
     * Read once in initView from preferences and sent as the token header on every request.
     */
    private String token;
    private Context mContext;
    /**
     * Ad id from the launching intent, 0 when the extra is absent; it is sent with both the query
     * and every edit.
     */
    private int id;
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
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_iv_after)
    TextView tvIvAfter;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.update1)
    TextView update1;
    @BindView(R.id.et_web_url)
    TextView etWebUrl;
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;
    @BindView(R.id.tv_is_show)
    TextView tvIsShow;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.update2)
    TextView update2;
    @BindView(R.id.tv_img_url)
    TextView tvImgUrl;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.tv_show_days)
    TextView tvShowDays;
    @BindView(R.id.ll_placeholder)
    LinearLayout llPlaceholder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // id in the content view and fails on a missing required view.
        setContentView(R.layout.activity_update_ad);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        initView();
    }

    private void initView() {
        // The save view gets text here, but its click falls through to the default case in onClick
        // and does nothing.
        tvCommonSave.setText("退款");
        tvCommonTitle.setText("广告管理");
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        mContext = this;
        id = getIntent().getIntExtra("id", 0);
        // Called last because the request reads token and id, which are assigned just above.
        query();
    }

    private void query() {
        GetRequest<String> request = OkGo.get("https://api.example/api/advertisement/selInfo");
        // Tagging with the activity groups the request so OkGo can cancel it by tag.
        request.tag(this);
        request.headers("token", token);
        request.params("id", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Only code 200 updates the views; any other code or a failed request leaves the
                // layout as inflated.
                if (jsonObject.getIntValue("code") == 200) {
                   AdDetail adDetail = jsonObject.getJSONObject("data").toJavaObject(AdDetail.class);
                   etWebUrl.setText(adDetail.getDj_url());
                   // The day count is shown with a unit suffix appended, so stop_time 7 is shown
                   // as 7 followed by that suffix.
                   tvShowDays.setText(adDetail.getStop_time()+"天");
                   // Type 1 hides the web-link row and the show flag. Any other value, for example
                   // 2, makes both visible and changes the label text.
                   if (adDetail.getType()==1){
                       rlWeb.setVisibility(View.GONE);
                       tvIsShow.setVisibility(View.GONE);
                       tvIvAfter.setText("图片展示");
                   }else {
                       rlWeb.setVisibility(View.VISIBLE);
                       tvIsShow.setVisibility(View.VISIBLE);
                       tvIvAfter.setText("链接展示");
                   }
                }
            }
        });
    }

    /**
     * One handler for all bound clicks, which are dispatched by view id.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save, R.id.update1, R.id.update2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.update2:
                //选择图片
                PictureSelectionModel createAlbum = PictureSelector.create(this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage()
                        );
                // The picker opens with the project's shared style, a three-column grid and
                // selection mode 1.
                createAlbum.imageEngine(PictureConfig.getStyle());
                createAlbum.imageSpanCount(3);
                createAlbum.selectionMode(1);
                // Request code CHOOSE_REQUEST must match the case in onActivityResult, or the picked images
                // are never uploaded.
                createAlbum.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.update1:
                //修改链接地址
                new XPopup.Builder(mContext)
                        .asInputConfirm(
                                "",
                                "请输入链接地址",
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        Logger.d(text);
                                        edit("dj_url",text);
                                    }
                                })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Sends a single field change: zdname names the field and content holds its new value. On code
     * 200 it shows a toast and finishes the activity, so every successful edit closes this screen.
     * Other results give no feedback.
     */
    private void edit(String zdname,String content) {
        PostRequest<String> request = OkGo.post("https://api.example/api/advertisement/edit");
        request.tag(this);
        request.headers("token", token);
        request.params("id", id);
        request.params("zdname", zdname);
        request.params("content", content);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    ToastUtils.showShort("修改成功");
                    finish();
                }
            }
        });
    }

    /**
     * 处理选择回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return a result other than RESULT_OK and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<com.luck.picture.lib.entity.LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
                    // One upload runs per picked file. Each successful upload triggers its own
                    // edit, and the first edit that succeeds finishes the activity.
                    for (com.luck.picture.lib.entity.LocalMedia media : picList) {
                        upload(media.getRealPath());
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the file at the picked path. On code 200 it passes the response's data string, taken
     * as it is, to edit as the new value of the img field.
     */
    private void upload(String pic) {
        final File file = new File(pic);
        PostRequest<String> request =  OkGo.post("https://api.example/api/upload/index");
        request.tag(this);
        request.headers("token", token);
        request.params("file_name", file);
        // The body is sent as a multipart form so that the file part travels with the request.
        request.isMultipart(true);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                   String content = jsonObject.getString("data");
                   edit("img",content);
                }
            }
        });
    }

}
