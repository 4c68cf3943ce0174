/*
 * Lets the user compose a post of text plus up to six images and publish it. A bottom popup opens
 * a gallery or camera picker, and onActivityResult appends the picks to originList, capped at
 * maxSelectNum, then refreshes the grid. Pressing save clears originthums and starts one multipart
 * upload per image. Each upload answer adds its server path to originthums on the UI thread, in
 * the order the answers arrive. The answer that brings originthums up to originList's size sends
 * the post with the text, clan_id and the image paths. The screen closes only when that post
 * returns code 200.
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

public class OriginActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView origin_back,iv_picter;
    private TextView origin_baocun;
    private RecyclerView rv_origin;
    private PopupWindow popupWindow;
    private EditText origin_public;
    private OriginAdapter adapter;
    private List<com.luck.picture.lib.entity.LocalMedia> originList;
    /**
     * Caps both a single gallery pick and the total held in originList, and the adapter is given
     * the same limit.
     */
    private int maxSelectNum = 6;
    /**
     * Read from preferences once and sent as the "token" header of the publish request.
     */
    private String token;
    /**
     * Collects server paths as the uploads answer. It is cleared each time save is pressed.
     */
    private List<String> originthums = new ArrayList<>();

    /**
     * The stored clan, read with the token in initViewAndData.
     */
    private int clan_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_origin);
        origin_back = findViewById(R.id.origin_back);
        origin_baocun = findViewById(R.id.origin_baocun);
        origin_public = findViewById(R.id.origin_public);
        iv_picter = findViewById(R.id.iv_picter);
        rv_origin = findViewById(R.id.rv_origin);

        origin_back.setOnClickListener(this);
        origin_baocun.setOnClickListener(this);
        origin_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        rv_origin.setOnClickListener(this);

        initViewAndData();
    }

    private void initViewAndData() {
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getAppContext(), "clan_id");
        originList = new ArrayList<>();

        // Three-column vertical grid for the chosen images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_origin.setLayoutManager(manager);
        adapter = new OriginAdapter(this);
        // The adapter gets this same list instance; onActivityResult adds to it in place and then
        // hands it over again.
        adapter.setList(originList);
        adapter.setSelectMax(maxSelectNum);
        rv_origin.setAdapter(adapter);
        adapter.setOnItemClickListener(new OriginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });
    }

    /**
     * Builds a new popup on each call, spanning the screen width and a third of its height. The
     * height expression is evaluated left to right in integer arithmetic, so 1920 px gives 640 and
     * 1000 px gives 333.
     */
    private void showPopueWindow(){
        View view = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button btn_pop_album = view.findViewById(R.id.btn_pop_album);
        Button btn_pop_camera = view.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = view.findViewById(R.id.btn_pop_cancel);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels * 1/3;

        popupWindow = new PopupWindow(view, width, height);
        // Focusable and outside-touchable let the back key or a tap outside close the popup, and
        // every close path runs the dismiss listener that restores the window alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //从相册到选择
        btn_pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectionModel model = PictureSelector.create(OriginActivity.this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                // This limits one pick to six, however many images are already held;
                // onActivityResult enforces the overall cap.
                model.maxSelectNum(maxSelectNum);
                model.minSelectNum(1);
                model.imageSpanCount(3);
                model.selectionMode(2);
                model.previewImage(true);
                model.isCamera(true);
                model.isZoomAnim(true);
                model.enableCrop(false);
                model.compress(true);
                model.withAspectRatio(1,1);
                model.rotateEnabled(false);
                model.imageEngine(GlideEngine.createGlideEngine());
                // CHOOSE_REQUEST is the request code that onActivityResult checks; both picker buttons must
                // use the same value.
                model.forResult(PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();
            }
        });

        btn_pop_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path sets only the image engine and reuses CHOOSE_REQUEST, so its
                // result goes through the same branch of onActivityResult.
                PictureSelector.create(OriginActivity.this)
                        .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();
            }
        });
        //取消关闭菜单
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //添加消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
        //设置背景变暗
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    //上传图片
    private void uploadMultiFile(String path, String name) {
        File file = new File(path);

        // The part is labelled image/jpg whatever the file's actual format.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody.Builder buider = new MultipartBody.Builder();
        buider.setType(MultipartBody.FORM);
        buider.addFormDataPart("file_name", name, fileBody);
        buider.addFormDataPart("imagetype","multipart/form-data");
        MultipartBody requestBody = buider.build();

        //构造请求
        Request.Builder builderq = new Request.Builder();
        builderq.url("https://api.app-server.example/api/Upload");
        builderq.post(requestBody);
        Request request = builderq.build();

        //构造Call对象
        OkHttpClient client = OkGo.getInstance().getOkHttpClient().newBuilder().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows a toast. No path is added, so originthums never
                // reaches originList's size and the post is not sent.
                showUploadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String ret;
                try {
                    // The body is read on the background thread, and a read error is handled the
                    // same way as a failed upload.
                    ret = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    showUploadFailed();
                    return;
                }
                // The post request is built on the UI thread, because
                // originthums and the EditText are shared with the UI.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject object = new JSONObject(ret);

                            // getString throws JSONException when "data" is absent, which the
                            // catch below turns into the failure toast before anything is added.
                            String data = object.getString("data");

                            // The path is added before the completeness check, so every successful
                            // answer counts toward the total.
                            originthums.add("https://test.app-server.example/"+data);
                            JSONObject json = new JSONObject();
                            json.put("content", origin_public.getText().toString());
                            json.put("clan_id", clan_id);

                                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

                                String[] contents = new String[originthums.size()];
                                JSONArray contentJson = new JSONArray();
                                // 全部图片上传完成后再发布
                                if (originthums.size() == originList.size()) {
                                    for (int i = 0; i < originthums.size(); i++) {
                                        contentJson.put(originthums.get(i));
                                    }
                                } else {
                                    return;
                                }
                            if (originthums.size() == contentJson.length()) {
                                json.put("img", contentJson);

                                // String.valueOf serializes the JSONObject to its JSON text.
                                RequestBody body = RequestBody.create(mediaType, String.valueOf(json));

                                PostRequest request = com.lzy.okgo.OkGo.post("https://test.app-server.example/api/dynamic/add");
                                request.tag(this);
                                ((PostRequest) request).headers("token", token);
                                ((PostRequest) request).upRequestBody(body);

                                ((PostRequest) request).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                                        // The screen closes only after the post succeeds; a refusal
                                        // shows the server's msg.
                                        com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(response.body());
                                        if (reply.getIntValue("code") != 200) {
                                            Toast.makeText(OriginActivity.this, reply.getString("msg"), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        finish();
                                    }
                                });
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            showUploadFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the toast to the UI thread, because callers include OkHttp callbacks on a background
     * thread.
     */
    private void showUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(OriginActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if(resultCode == RESULT_OK){
            if(requestCode == PictureConfig.CHOOSE_REQUEST){
                List<com.luck.picture.lib.entity.LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The loop stops once six images are held. For example, with four held and five
                // newly picked, only the first two new ones are added.
                for (int i = 0; i < selectList.size() && originList.size() < maxSelectNum; i++) {
                    originList.add(selectList.get(i));
                }
                adapter.setList(originList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_picter:
                showPopueWindow();
                break;
            // With no images chosen, save does nothing, so no post is made without images.
            case R.id.origin_baocun://添加发布内容
                if (originList.size() != 0) {
                    // Clearing first keeps paths from an earlier save from counting toward this
                    // one.
                    originthums.clear();
                    for (int i = 0; i < originList.size(); i++) {
                        // The compressed file is uploaded when compression ran, otherwise the
                        // original, each named from the current time in milliseconds.
                        uploadMultiFile(originList.get(i).isCompressed() ? originList.get(i).getCompressPath() : originList.get(i).getRealPath(), System.currentTimeMillis() + ".jpg");
                    }
                }
                break;
            case R.id.origin_back://返回
                finish();
                break;
        }
    }
}
