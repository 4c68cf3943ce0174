/*
 * Lets the user write a post, attach up to six images from the gallery or camera, and publish it.
 * Picked images are added to migrateList in onActivityResult. Pressing save uploads each image
 * separately, and each upload reply adds the returned address to migratethums on the UI thread.
 * Only the reply that brings migratethums to the same size as migrateList sends the post with the
 * text, clan id and all image addresses, and a successful post closes the screen. token and
 * clan_id are read once at start and used by the requests.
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

/* 发表迁徙页面  */
public class MigrateActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView migrate_back;//返回按钮
    private int clan_id;
    private TextView migrate_baocun; //保存
    private EditText migrate_public; //发布内容
    private ImageView iv_picter;//添加图片
    private PopupWindow popupWindow;//弹出框
    private String token;
    private OriginAdapter adapter;
    /**
     * The same list object is given to the adapter, so adding to it and notifying is enough to
     * show new picks; its size also sets how many upload replies a publish waits for.
     */
    private List<com.luck.picture.lib.entity.LocalMedia> migrateList;
    /**
     * Caps both one pick in the gallery and the running total kept in onActivityResult.
     */
    private int maxSelectNum = 6;  //限制最多选择几张图片
    private RecyclerView rv_migrate;//添加图片的控件

    /**
     * Gets one address per finished upload; it is cleared at the start of each publish so its size
     * counts only that publish's replies.
     */
    private List<String> migratethums=new ArrayList<>();  //迁徙的图片

    //界面初始化
    private void initViewAndData() {
        // Token and clan id are read once here; later changes to the stored values are not seen
        // until the activity is created again.
        token = PrefsUtils.getString(MyApp.getAppContext(), "token");
        clan_id = PrefsUtils.getInt(MyApp.getAppContext(), "clan_id");
        migrateList = new ArrayList<>();
        // Three columns, so six images fill two rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_migrate.setLayoutManager(manager);
        adapter = new OriginAdapter(this);
        adapter.setList(migrateList);
        // Gives the adapter the same limit the picker uses.
        adapter.setSelectMax(maxSelectNum);
        rv_migrate.setAdapter(adapter);


        //点击监听
        adapter.setOnItemClickListener(new OriginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });


    }
    /*弹出框*/
    private void showPopueWindow() {
        View view = View.inflate(MigrateActivity.this, R.layout.popupwindow_camera_need, null);
        Button btn_pop_album = (Button) view.findViewById(R.id.btn_pop_album);
        Button btn_pop_camera = (Button) view.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = (Button) view.findViewById(R.id.btn_pop_cancel);
        //获取屏幕宽高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // The popup spans the full screen width and a third of its height with integer division,
        // e.g. 1920 px tall gives 640 px.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;

        popupWindow = new PopupWindow(view, weight, height);
        // Focusable and outside-touchable let a tap outside the popup close it, which runs the
        // dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //popupWindow消失屏幕变为不透明
        //设置屏幕透明度
        btn_pop_album.setOnClickListener(new View.OnClickListener() {//相册
            @Override
            public void onClick(View view) {
                PictureSelectionModel selectionModel = PictureSelector.create(MigrateActivity.this)
                        .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                // Each gallery pick takes at least one and at most maxSelectNum images, compressed
                // and not cropped.
                selectionModel.maxSelectNum(maxSelectNum);
                selectionModel.minSelectNum(1);
                selectionModel.imageSpanCount(3);
                selectionModel.selectionMode(2);
                selectionModel.previewImage(true);
                selectionModel.isCamera(true);
                selectionModel.isZoomAnim(true);
                selectionModel.enableCrop(false);
                selectionModel.compress(true);
                selectionModel.withAspectRatio(1, 1);
                selectionModel.rotateEnabled(false);
                selectionModel.imageEngine(GlideEngine.createGlideEngine());
                // CHOOSE_REQUEST is the request code that onActivityResult checks; a different code here
                // would leave the picked images unhandled.
                selectionModel.forResult(PictureConfig.CHOOSE_REQUEST);

                popupWindow.dismiss();
            }
        });
        btn_pop_camera.setOnClickListener(new View.OnClickListener() {//拍照
            @Override
            public void onClick(View view) {
                // The camera path takes one photo and returns with the same request code, so
                // onActivityResult handles both sources alike.
                PictureSelector.create(MigrateActivity.this)
                        .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();
            }
        });
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Restores full opacity however the popup closes, undoing the dimming applied just before
        // it is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });

        // Dims the activity to half opacity behind the popup.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Upload callbacks run on OkHttp worker threads, so the toast is posted to the UI thread.
     */
    private void showUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MigrateActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //请求服务器
    private void uploadMultiFile(String img,String imgname) {
        // Each call uploads one file; onClick calls this once per selected image, so n images make
        // n requests that may finish in any order.
        String url = "https://api.clan.example/api/Upload";  //接口地址
        String paramimg = "file_name";   //参数
        String type = "imagetype";
        String typea = "multipart/form-data";
        File file = new File(img);  //文件路径
        // The file is sent as one form part named file_name under the given file name, plus a
        // plain imagetype field.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(paramimg, imgname, fileBody);
        builder.addFormDataPart(type, typea);
        MultipartBody multipartBody = builder.build();
        Request.Builder request = new Request.Builder();
        request.url(url);
        request.post(multipartBody);
        Request requests = request.build();
        // The client is built from OkGo's client, so this direct OkHttp call shares its
        // configuration.
        OkHttpClient okHttpClient = OkGo.getInstance().getOkHttpClient().newBuilder().build();
        okHttpClient.newCall(requests).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload adds no address, so migratethums never reaches migrateList's
                // size and the post is not sent for this publish.
                showUploadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The reply body is read here, then handled on the UI thread, so the shared
                // migratethums list and the views are only touched from one thread.
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    showUploadFailed();
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //获取返回的同片地址
                            JSONObject json = new JSONObject(body);
                            String imgaes = json.getString("data");
                            // Addresses are appended in the order replies arrive, which need not
                            // match the order of migrateList.
                            migratethums.add("https://test.clan.example/" + imgaes);

                            //进行提交
                            JSONObject object = new JSONObject();
                            object.put("content", migrate_public.getText().toString());   //发布内容
                            object.put("clan_id", clan_id);                               //氏族id
                            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                            String[] strigns = new String[migratethums.size()];
                            JSONArray jsonArray = new JSONArray();
                            // Only the last awaited reply passes: with three images, the first two
                            // replies see sizes 1 and 2 against 3 and return, and the third sees 3
                            // and posts.
                            if (migratethums.size() == migrateList.size()) {  //如果服务器请求完毕
                                for (int i = 0; i < migratethums.size(); i++) //将图片地址放到数组中
                                {
                                    jsonArray.put(migratethums.get(i));
                                }
                                if (migratethums.size() == jsonArray.length()) {
                                    object.put("img", jsonArray);//得到图片地址的数组
                                } else {
                                    return;
                                }
                                RequestBody requestBody = RequestBody.create(JSON, String.valueOf(object));
                                // The post goes through OkGo with the JSON body built above and
                                // the user's token.
                                com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://test.clan.example/api/dynamic/add");
                                request.tag(this);
                                request.headers("token", token);
                                request.upRequestBody(requestBody);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                        com.alibaba.fastjson.JSONObject reply = com.alibaba.fastjson.JSON.parseObject(response.body());
                                        // A non-200 reply shows the server's msg and keeps the
                                        // screen open; pressing save again clears migratethums and
                                        // uploads every image again.
                                        if (reply.getIntValue("code") != 200) {
                                            Toast.makeText(MigrateActivity.this, reply.getString("msg"), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        /*进行返回页面*/
                                        finish();
                                    }
                                });
                            } else {
                                return;
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing data field ends this reply with the
                            // failure toast and adds no address.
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
        //返回值
        if (resultCode == RESULT_OK) {
            // Cancelled or failed picks are ignored.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<com.luck.picture.lib.entity.LocalMedia> images = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);//这里都是一些图片文件对象
                    // Stops once the total reaches maxSelectNum: with 4 images kept and 5 picked,
                    // only the first 2 are added.
                    for (int i = 0; i < images.size() && migrateList.size() < maxSelectNum; i++) {
                        migrateList.add(images.get(i));
                    }
                    // setList gets the same list the adapter already holds, then the whole grid is
                    // redrawn.
                    adapter.setList(migrateList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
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
            case R.id.migrate_back://返回上一页面
                finish();
                break;
            case R.id.migrate_baocun://进行发布
                // With no images nothing is sent, so a text-only post is not published from here.
                if (migrateList.size() != 0) {
                    migratethums.clear();
                    // Uses the compressed file when the picker made one, otherwise the original
                    // path; the upload name is the current time in milliseconds plus .jpg.
                    for (int i = 0; i < migrateList.size(); i++) {
                        //上传多张图片到服务器
                        uploadMultiFile((migrateList.get(i).isCompressed() ? migrateList.get(i).getCompressPath() : migrateList.get(i).getRealPath()), System.currentTimeMillis() + ".jpg");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be found before initViewAndData, which attaches the adapter to rv_migrate.
        super.onCreate(savedInstanceState);
        //状态栏
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_migrate);
        //查找控件
        migrate_back = findViewById(R.id.migrate_back);
        migrate_baocun = findViewById(R.id.migrate_baocun);
        migrate_public = findViewById(R.id.migrate_public);
        iv_picter = findViewById(R.id.iv_picter);
        rv_migrate = findViewById(R.id.rv_migrate);
        //设置监听
        migrate_back.setOnClickListener(this);
        migrate_baocun.setOnClickListener(this);
        migrate_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        rv_migrate.setOnClickListener(this);

        initViewAndData();


    }
}
