/*
 * Lets the user write a post, attach up to six images from the gallery or camera, and publish
 * both. The picked media sit in likepraiseList, which the grid adapter shows. On save, each image
 * is uploaded in its own multipart request. Each reply adds a URL to likepraisethums. Only the
 * reply that brings that count up to the number of picked images sends the text, clan id and URL
 * array to the post endpoint. The activity closes when that post returns code 200. With no images
 * picked, save does nothing.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.OriginAdapter;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.luck.picture.lib.config.PictureConfig;

// 点赞 转发 吧
public class LikePraiseActivity extends AppCompatActivity implements View.OnClickListener{


    private ImageView likepraise_back;//返回
    private TextView likepraise_baocun;//保存
    private EditText likepraise_public;//请输入
    private ImageView iv_picter;//添加图片
    private RecyclerView rv_likepraise;//展示图片
    private PopupWindow popupWindow;
    /**
     * One cap shared by the gallery picker, the adapter and onActivityResult, so the grid never
     * holds more than six images.
     */
    private int maxSelectNum = 6;//上传图片的最大数量
    private OriginAdapter adapter;
    /**
     * The adapter gets this same instance, so items appended in onActivityResult show after
     * notifyDataSetChanged.
     */
    private List<com.luck.picture.lib.entity.LocalMedia> likepraiseList;
    private String token;
    /**
     * Read from prefs rather than the intent, and sent in the post body.
     */
    private int clan_id;
    /**
     * URLs of finished uploads in the order the replies came back; cleared at each save and
     * compared with likepraiseList to tell when every upload has returned.
     */
    private List<String> likepraisethums = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_like_praise);

        likepraise_back = findViewById(R.id.likepraise_back);
        likepraise_baocun = findViewById(R.id.likepraise_baocun);
        likepraise_public = findViewById(R.id.likepraise_public);
        iv_picter = findViewById(R.id.iv_picter);
        rv_likepraise = findViewById(R.id.rv_likepraise);

        likepraise_back.setOnClickListener(this);
        likepraise_baocun.setOnClickListener(this);
        // Taps on the text field and the grid also reach onClick, but no case there matches them,
        // so they do nothing.
        likepraise_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        rv_likepraise.setOnClickListener(this);
        initViewAndData();
    }

    private void initViewAndData() {
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getAppContext(), "clan_id");
        likepraiseList = new ArrayList<>();
        // Three images per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_likepraise.setLayoutManager(manager);
        adapter = new OriginAdapter(this);
        adapter.setList(likepraiseList);
        adapter.setSelectMax(maxSelectNum);
        rv_likepraise.setAdapter(adapter);
        // Tapping a grid item does nothing.
        adapter.setOnItemClickListener(new OriginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
    }

    //上传图片的弹框
    private void showPopueWindow() {
        View contentView = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button bt1 = contentView.findViewById(R.id.btn_pop_album);
        Button bt2 = contentView.findViewById(R.id.btn_pop_camera);
        Button bt3 = contentView.findViewById(R.id.btn_pop_cancel);
        // Full screen width and a third of the height, e.g. a screen 2400px tall gives a
        // 800px-tall panel.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        // 声明一个弹出框（设置宽度、高度）
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);  //这里很关键，点击除弹窗区域，弹窗消失
        // 绑定
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的图库,相册模式，还可以自定义相机拍照样式
                PictureSelectionModel o = PictureSelector.create(LikePraiseActivity.this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                o.maxSelectNum(maxSelectNum);// 最大图片选择数量
                o.minSelectNum(1);
                o.imageSpanCount(3);// 每行显示个数
                o.selectionMode(2);//可预览和不可预览   根据自己需求来，1是是不可预览  2是可预览
                o.previewImage(true);//是否可拖拽
                o.isCamera(true);//是否可续选
                o.isZoomAnim(true);//是否显示拍照按钮
                o.enableCrop(false);//设置为视频模式（单独拍照和录视频）
                o.compress(true);//是否可播放视频
                o.withAspectRatio(1, 1);//裁剪比例
                o.rotateEnabled(false);// 是否开启点击声音
                o.imageEngine(GlideEngine.createGlideEngine());
                o.forResult(PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();     //dismiss,隐藏
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The camera uses the same request code, so a photo lands in the same
               // onActivityResult branch as gallery picks.
               PictureSelector.create(LikePraiseActivity.this).openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine()).forResult(PictureConfig.CHOOSE_REQUEST);
               popupWindow.dismiss();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Restores full brightness however the panel closes: a button, the back key or a touch
        // outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity to half opacity while the panel is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //将布局文件填充到窗口上
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }

    private void showUploadFailed() {
        // Upload callbacks run on OkHttp's background threads, so the toast is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LikePraiseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //上传一张图片，全部上传完成后提交
    private void uploadMultiFile(String url,String fileName) {
        // Sends one image as a multipart form, with the file in a part named file_name under the
        // given name and a text part imagetype.
        File file = new File(url);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file_name", fileName, fileBody);
        builder.addFormDataPart("imagetype", "multipart/form-data");
        MultipartBody requestBody = builder.build();
        final Request.Builder ab = new Request.Builder();
        ab.url("http://api.server.example/api/Upload");
        ab.post(requestBody);
        Request request = ab.build();
        // Built from OkGo's client so this raw OkHttp call shares its configuration.
        OkHttpClient.Builder bu = OkGo.getInstance().getOkHttpClient().newBuilder();
        //建立客户端
        OkHttpClient client = bu.build();
        //执行Call
        Call call = client.newCall(request);
        //请求回调
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                showUploadFailed();
            }

            @Override
            public void onResponse(Call call, final Response response) {
                final String body;
                try {
                    // The body is read here, off the UI thread, before switching to the UI thread;
                    // a read error ends in the failure toast.
                    body = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    showUploadFailed();
                    return;
                }
                LikePraiseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {//
                        try {

                            // A reply that is not JSON or has no data throws JSONException and
                            // ends in the failure toast.
                            String data = new JSONObject(body).getString("data");//使用上传文件之后的返回值
                            likepraisethums.add("https://test.server.example/"+data);

                            JSONObject json = new JSONObject();
                            // The text is read when the last upload reply arrives, so edits made
                            // during the upload are included.
                            json.put("content",likepraise_public.getText().toString());
                            json.put("clan_id",clan_id);//封装json数据结构

                            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                            String[] list = new String[likepraisethums.size()];
                            JSONArray array = new JSONArray();
                            // Only the reply that brings the count level with the picks goes on;
                            // e.g. with 3 images the first two replies return here and the third
                            // builds an array of all three URLs, in the order the replies came
                            // back.
                            if(likepraisethums.size()==likepraiseList.size()){
                                for (int i = 0; i < likepraisethums.size(); i++) {
                                    String liat = likepraisethums.get(i);
                                    array.put(liat);
                                }
                            }else{
                                return;
                            }

                            if(likepraisethums.size() == array.length()){
                                json.put("img",array);
                            }else{
                                return;
                            }
                            RequestBody jsonBody = RequestBody.create(jsonType, String.valueOf(json));

                            PostRequest<String> post = com.lzy.okgo.OkGo.<String>post("https://test.server.example/api/dynamic/add")
                                    .tag(this)
                                    .headers( "token",token)
                                    .upRequestBody(jsonBody);
                            post.execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(response.body());
                                    // A non-200 reply shows the server's msg and keeps the screen
                                    // open so the user can retry.
                                    if (reply.getIntValue("code") != 200) {
                                        Toast.makeText(LikePraiseActivity.this, reply.getString("msg"), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Closes the screen once the post is accepted.
                                    finish();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showUploadFailed();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return another result code and change nothing.
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<com.luck.picture.lib.entity.LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Appends until the total reaches maxSelectNum, e.g. with 4 already listed and
                    // 5 picked, only the first 2 are added.
                    for (int i = 0; i < list.size() && likepraiseList.size() < maxSelectNum; i++) {
                        likepraiseList.add(list.get(i));
                    }
                    adapter.setList(likepraiseList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_picter:
                showPopueWindow();
                break;
            case R.id.likepraise_back:
                finish();
                break;
            case R.id.likepraise_baocun:
                // With no images picked, save does nothing and shows no message.
                if (likepraiseList.size() != 0) {
                    // Clearing first makes the count start from zero for this round of uploads.
                    likepraisethums.clear();
                    for (int i = 0; i < likepraiseList.size(); i++) {
                        // The compressed file is used when the picker compressed the image,
                        // otherwise the original path.
                        String url = likepraiseList.get(i).isCompressed() ? likepraiseList.get(i).getCompressPath() : likepraiseList.get(i).getRealPath();
                        // Each file is named after the current millisecond count plus .jpg.
                        uploadMultiFile(url, System.currentTimeMillis()+".jpg"); //以当前时间作为文件名上传
                    }
                }
                break;
        }

    }
}
