/*
 * Lets the user pick up to six images, upload them, and publish them with the typed text as a new
 * post for the stored clan. A bottom popup opens the picture selector in album or camera mode.
 * onActivityResult appends the picked media to originList and refreshes the grid adapter. Tapping
 * save uploads each image on its own, and each upload reply adds a server path to originthums. The
 * reply that makes originthums as long as originList sends the JSON post with the token header and
 * closes the screen on code 200.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.home.my.adapter.DomesticAdapter;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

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

public class DomesticActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView domestic_back;
    private TextView domestic_baocun;
    private EditText domestic_public;
    private ImageView iv_picter;
    private RecyclerView rv_domestic;
    private DomesticAdapter adapter;
    /**
     * Caps the selection in three places: the adapter limit, the album picker, and the append loop
     * in onActivityResult.
     */
    private int maxSelectNum = 6;
    private List<com.luck.picture.lib.entity.LocalMedia> originList;
    /**
     * Holds the full URLs of images already uploaded in the current save. Upload callbacks fill it
     * on the UI thread, and each save clears it first.
     */
    private List<String> originthums = new ArrayList<>();
    /**
     * A new popup is built on every tap of the picture button, and this field always points at the
     * latest one.
     */
    private PopupWindow popupWindow;
    private String token;
    /**
     * The stored clan, read with the token in initViewAndData.
     */
    private int clan_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_domestic);
        initView();

        domestic_back.setOnClickListener(this);
        domestic_baocun.setOnClickListener(this);
        domestic_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        rv_domestic.setOnClickListener(this);

        initViewAndData();
    }

    /**
     * Reads the token and clan id from preferences and attaches an empty originList to a
     * three-column grid adapter. Item clicks are registered but do nothing.
     */
    private void initViewAndData() {
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getAppContext(), "clan_id");
        originList = new ArrayList<>();
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(DomesticActivity.this, 3, LinearLayout.VERTICAL, false);
        rv_domestic.setLayoutManager(fullyGridLayoutManager);
        adapter = new DomesticAdapter(DomesticActivity.this);
        adapter.setList(originList);
        adapter.setSelectMax(maxSelectNum);
        rv_domestic.setAdapter(adapter);
        adapter.setOnItemClickListener(new DomesticAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // CHOOSE_REQUEST must match the request code passed to the picker in showPopueWindow, or picked
            // images are ignored.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<com.luck.picture.lib.entity.LocalMedia> images = PictureSelector.obtainMultipleResult(data);
/*成功回调*/
                for (int i = 0; i < images.size() && originList.size() < maxSelectNum; i++) {
                    originList.add(images.get(i));
                }
                adapter.setList(originList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_picter:
                showPopueWindow();
                break;
            case R.id.domestic_back:  //返回
                finish();
                break;
            case R.id.domestic_baocun:  //保存
                // Starts the count over, so an earlier save's URLs don't count toward this post's
                // completion check.
                originthums.clear();
                // With no images nothing is uploaded, so no post is sent and tapping save has no
                // visible effect.
                if (originList.size()!=0){
                    for (int i = 0; i < originList.size(); i++) {
                        // Uploads the compressed file when the picker produced one, otherwise the
                        // original path. Each part is named from the current millisecond time plus
                        // ".jpg".
                        uploadMultiFile(originList.get(i).isCompressed() ? originList.get(i).getCompressPath() : originList.get(i).getRealPath(),System.currentTimeMillis()+".jpg");
                    }
                }
                break;
        }
    }

    /*初始化*/
    private void initView() {
        domestic_back = (ImageView) findViewById(R.id.domestic_back);
        domestic_baocun = (TextView) findViewById(R.id.domestic_baocun);
        domestic_public = (EditText) findViewById(R.id.domestic_public);
        iv_picter = (ImageView) findViewById(R.id.iv_picter);
        rv_domestic = (RecyclerView) findViewById(R.id.rv_domestic);
    }

    //弹出popupwindow
    private void showPopueWindow() {

        /*设置contentView*/
        View contentView = View.inflate(DomesticActivity.this, R.layout.popupwindow_camera_need, null);
        /*找到控件*/
        Button btn_album = (Button) contentView.findViewById(R.id.btn_pop_album);
        Button btn_camera = (Button) contentView.findViewById(R.id.btn_pop_camera);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_pop_cancel);
        /*实例化popupwindow*/
        int width = getResources().getDisplayMetrics().widthPixels;
        // Gives the popup a third of the screen height, using integer division. For example, 1920
        // pixels gives 640.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        popupWindow = new PopupWindow(contentView, width, height);
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        /**
         * 选择相册
         */
        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectionModel model = PictureSelector.create(DomesticActivity.this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());

                model.maxSelectNum(maxSelectNum);
                model.minSelectNum(1);
                model.imageSpanCount(3);
                model.selectionMode(2);
                model.previewImage(true);
                model.isCamera(true);
                model.isZoomAnim(true);
                model.enableCrop(false);
                model.compress(true);
                model.withAspectRatio(1, 1);
                model.rotateEnabled(false);
                model.imageEngine(GlideEngine.createGlideEngine());
                // Starts the picker for the result that onActivityResult handles under code CHOOSE_REQUEST.
                model.forResult(PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera button dismisses the popup, which restores the window alpha.
                PictureSelector.create(DomesticActivity.this)
                        .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Runs on every dismissal, whether from a button or a touch outside, and undoes the
        // dimming applied below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // Dims the activity to half opacity while the popup is shown.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /*
    上传图片
     */
    private void uploadMultiFile(String url, String imageName) {
        // Takes a local file path, despite the parameter name, and posts that file as a multipart
        // form to the upload endpoint.
        File file = new File(url);

        MediaType pic = MediaType.parse("image/jpg");
        RequestBody filebody = RequestBody.create(pic, file);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The file is sent under the form field "file_name" with imageName as its filename.
        builder.addFormDataPart("file_name", imageName, filebody);

        builder.addFormDataPart("imagetype", "multipart/form-data");
        MultipartBody multipartBody = builder.build();

        Request.Builder builder1 = new Request.Builder();
        builder1.url("https://api.clan-service.example/api/Upload");
        builder1.post(multipartBody);
        Request request = builder1.build();

        // Builds a fresh client from OkGo's shared client so it inherits that client's settings.
        OkHttpClient.Builder builder2 = OkGo.getInstance().getOkHttpClient().newBuilder();
        OkHttpClient client = builder2.build();
        Call call = client.newCall(request);
        // OkHttp runs these callbacks on a background thread, so UI work and shared-list updates
        // are posted to the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DomesticActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DomesticActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                final String body;
                try {
                    // If reading the body fails, this image's URL is never added. originthums then
                    // can't reach originList's size, and the post is never sent.
                    body = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                DomesticActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject objlistnews = new JSONObject(body);
                            String data = objlistnews.getString("data");
                            // The server returns a relative path in "data", and the host prefix
                            // makes it a full URL.
                            String url = "https://test.clan-service.example/" + data;
                            originthums.add(url);

                            /*上传动态*/
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("content", domestic_public.getText().toString());
                            jsonObject.put("clan_id", clan_id);
                            /*请求体*/
                            MediaType type = MediaType.parse("application/json; charset=utf-8");
                            String[] img = new String[originthums.size()];
                            JSONArray jsImg = new JSONArray();
                            // Only the final upload reply goes past this point. For example, with
                            // three images the first two replies return here and the third sends
                            // the post. Because additions run on the UI thread, they don't
                            // interleave.
                            if (originthums.size() != originList.size()) {
                                return;
                            }
                            for (int i = 0; i < originthums.size(); i++) {
                                jsImg.put(originthums.get(i));
                            }
                            if ((originthums.size()) != (jsImg.length())) {
                                return;
                            }
                            // The URLs are sent in the order the uploads finished, which can
                            // differ from the order the images were picked.
                            jsonObject.put("img", jsImg);
                            RequestBody content = RequestBody.create(type, String.valueOf(jsonObject));

                            com.lzy.okgo.request.base.Request teninfo = com.lzy.okgo.OkGo.post("https://test.clan-service.example/api/dynamic/add");
                            teninfo.tag(this);
                            teninfo.headers("token", token);
                            ((com.lzy.okgo.request.PostRequest) teninfo).upRequestBody(content);
                            // A reply code of 200 closes the screen. Any other code shows the
                            // server's "msg" and keeps the screen open so the user can retry.
                            teninfo.execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(response.body());
                                    if (reply.getIntValue("code") != 200) {
                                        Toast.makeText(DomesticActivity.this, reply.getString("msg"), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    finish();
                                }
                            });
                        } catch (JSONException e) {
                            // A malformed upload reply or a missing "data" key ends up here, and
                            // no post is sent for that attempt.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }
}
