/*
 * Collects up to nine pictures and a text, uploads each picture, then posts the text, clan_id and
 * all returned picture addresses as one entry. Picks returned under request code CHOOSE_REQUEST are added to
 * selectList, which the grid adapter displays. Tapping common starts one multipart upload per
 * picked item. Each reply is handled on the UI thread and adds its address to thums. Only the
 * reply that brings thums to the size of selectList builds and sends the final JSON request, and a
 * successful answer to that request closes the screen.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.luck.picture.lib.config.PictureConfig;

public class AddNewMoneyActivity extends AppCompatActivity {
    List<String> mSelect;
    @BindView(R.id.pd_back)
    ImageView pd_back;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.common)
    Button common;
    @BindView(R.id.quick)
    Button quick;
    @BindView(R.id.pd_public)
    EditText pd_public;
    /**
     * Shared list: the adapter displays it, onActivityResult appends to it, and its size tells the
     * upload callbacks when every picture has come back.
     */
    private List<LocalMedia> selectList;
    private String token;
    private int clan_id;
    /**
     * Limit given both to the grid adapter and to the album selector.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter adapter;
    /**
     * Addresses returned by the upload server, in arrival order; it is cleared on each tap of
     * common, so its size counts the replies received for the current round.
     */
    private List<String> thums = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            showPopueWindow();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_add_new_money);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getAppContext(), "clan_id");
        selectList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AddNewMoneyActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(manager);
        adapter = new GridImageAdapter(AddNewMoneyActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvImages.setAdapter(adapter);
    }

    private PopupWindow popupWindow;

    /**
     * Builds a bottom window with album, camera and cancel buttons and dims the activity window
     * while it is shown.
     */
    private void showPopueWindow() {
        View inflate = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button btn_pop_album = (Button) inflate.findViewById(R.id.btn_pop_album);
        Button btn_pop_camera = (Button) inflate.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = (Button) inflate.findViewById(R.id.btn_pop_cancel);

        //设置弹窗的宽和高
        int width = getResources().getDisplayMetrics().widthPixels;
        // Full screen width and one third of the height; for example, a screen 1920 pixels tall
        // gives 640.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        popupWindow = new PopupWindow(inflate, width, height);

        //设置可点击
        popupWindow.setFocusable(true);
        // Being focusable and outside-touchable lets a tap outside close the window, which fires
        // the dismiss listener set below.
        popupWindow.setOutsideTouchable(true);

        //设置点击事件
        btn_pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 进入相册
                 */
                PictureSelectionModel selector =
                        PictureSelector.create(AddNewMoneyActivity.this).openGallery(
                                PictureMimeType.ofImage()
                        );
                // The album pick is capped at maxSelectNum; results come back through
                // onActivityResult with code CHOOSE_REQUEST.
                selector.maxSelectNum(maxSelectNum);
                selector.minSelectNum(1);
                selector.imageSpanCount(3);
                selector.selectionMode(2);
                selector.previewImage(true);
                selector.isCamera(true);
                selector.isZoomAnim(true);
                selector.enableCrop(false);
                selector.compress(true);
                selector.withAspectRatio(1, 1);
                selector.rotateEnabled(false);
                selector.imageEngine(GlideEngine.createGlideEngine());

                selector.forResult(PictureConfig.CHOOSE_REQUEST);

                // Dismissing runs the listener that restores full opacity.
                popupWindow.dismiss();
            }
        });

        btn_pop_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mime type and request code CHOOSE_REQUEST are set here; dismissing runs the
                // listener that restores full opacity.
                PictureSelector.create(AddNewMoneyActivity.this).openCamera(
                        PictureMimeType.ofImage()
                ).imageEngine(GlideEngine.createGlideEngine()).forResult(PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();

            }
        });

        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        //弹窗消失屏幕变回不透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getWindow().setAttributes(layoutParams);
            }
        });

        //设置屏幕透明度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Set after the dismiss listener is registered; that listener puts alpha back to 1.0.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);

        //弹窗位置设置
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // New picks are appended, so choosing twice keeps the earlier ones; the list is set on the
        // adapter again before the refresh.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < list.size() && selectList.size() < maxSelectNum; i++) {
                selectList.add(list.get(i));
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Also bound to pd_back, so this and onClick both react to the same click.
     */
    @OnClick(R.id.pd_back)
    public void onClck(View v){
        switch (v.getId()) {
            case R.id.pd_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * quick has no case here and falls to default, so tapping it does nothing.
     */
    @OnClick({R.id.common, R.id.pd_back, R.id.quick})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common:
                //上传图片
                if (selectList.size() != 0) {
                    thums.clear();
                    // Each upload is named after the current millisecond plus .jpg; uploads run
                    // asynchronously and may finish in any order.
                    for (int i = 0; i < selectList.size(); i++) {
                        uploadMultiFile(selectList.get(i).isCompressed() ? selectList.get(i).getCompressPath() : selectList.get(i).getRealPath(), System.currentTimeMillis() + ".jpg");
                    }
                }

                // 弹窗只在显示过后才存在
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }


                break;
            case R.id.pd_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends one picture as a multipart form: the file goes under file_name with targetfileName as
     * its name, plus an imagetype field. A new OkHttpClient is built for each call and the request
     * is enqueued, so this returns before any reply.
     */
    private void uploadMultiFile(String path, String targetfileName) {

        File file = new File(path);

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file_name", targetfileName, fileBody);

        builder.addFormDataPart("imagetype", "multipart/form-data");
        MultipartBody requestBody = builder.build();

        Request.Builder reBuilder = new Request.Builder();
        reBuilder.url("http://server.example/api/Upload");
        reBuilder.post(requestBody);

        Request request = reBuilder.build();

        OkGo.getInstance().getOkHttpClient().newBuilder()
                .build()
                .newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AddNewMoneyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AddNewMoneyActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String responseBody;
                try {
                    responseBody = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The reply is handled on the UI thread because it touches thums, selectList and
                // the EditText.
                AddNewMoneyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads data from the upload reply and stores it joined to the server
                            // base address.
                            JSONObject jsonObject = new JSONObject(responseBody);
                            String pth = jsonObject.getString("data");
                            thums.add("https://staging.example/" + pth);
                            //带请求数据
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("content", pd_public.getText().toString());
                            jsonObject1.put("clan_id", clan_id);
                            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                            final String[] imgs = new String[thums.size()];
                            JSONArray jsonArray = new JSONArray();
                            // Worked case: with three picks, the first two replies find 1 and then
                            // 2 addresses against 3 items and return; the third finds 3 and builds
                            // the img array from all three.
                            if (thums.size() == selectList.size()){
                                for (int i = 0; i < thums.size();i++) {
                                    jsonArray.put(thums.get(i));
                                }
                            }else {
                                return;
                            }

                            if (thums.size() == jsonArray.length()){
                                jsonObject1.put("img", jsonArray);
                            }else {
                                return;
                            }

                            // The body is the JSON object's text under a JSON media type, posted
                            // with the token header.
                            RequestBody requestBody = RequestBody.create(mediaType, String.valueOf(jsonObject1));
                            com.lzy.okgo.request.base.Request postRequest = (com.lzy.okgo.request.base.Request) OkGo.post("https://staging.example/api/dynamic/add");
                            com.lzy.okgo.request.base.Request request = postRequest.tag(this);
                            request.headers("token", token);
                            final PostRequest postRequestFial = (PostRequest) ((PostRequest) request).upRequestBody(requestBody);
                            postRequestFial.execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response1) {
                                    // Only code 200 closes the screen; any other code shows the
                                    // server's msg and keeps what was written.
                                    com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(response1.body());
                                    if (reply.getIntValue("code") != 200) {
                                        Toast.makeText(AddNewMoneyActivity.this, reply.getString("msg"), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    finish();
                                }
                            });
                        } catch (JSONException e) {
                            // Malformed JSON is only printed; nothing is retried.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }


}
