/*
 * Builds and publishes a post made of text, images, optional background music and a background
 * template, with a toggle for anonymous posting. On start it fetches one template to show as the
 * default background and keeps its id. The background popup lists categories and loads each
 * category's templates, and a template tap stores its id in preferences. Picked images and audio
 * files are uploaded one at a time, and each reply's data value goes into imgUrl or params. Save
 * asks for a title, fills params and sends it; on code 200 the stored template id and music choice
 * are cleared and the screen closes.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureConfig;
import com.example.memoryproject.home.my.activity.MyMusicActivity;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.example.memoryproject.home.my.adapter.ImageListAdapter;
import com.example.memoryproject.home.my.adapter.OneLineAdapter;
import com.example.memoryproject.home.my.bean.Notepad_TemplateBean;
import com.example.memoryproject.home.my.bean.SuiJiBJTBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.example.memoryproject.utils.UiHelper;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.lxj.xpopup.core.BasePopupView;


import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Besides its own click handling, it is the template list's click target through setPosition; its
 * AdapterView item callback is empty, since category taps go to categoryClickListener instead.
 */
public class PublicImageTextActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageListAdapter.onClickImageView {

    /**
     * The limit of 9 is given both to the grid adapter and to the album selector.
     */
    private int maxSelectCount = 9;
    private OneLineAdapter adapter;
    private ArrayList<String> list_name;
    private GridImageAdapter adapterImg;
    /**
     * Local media shown in the image grid; onActivityResult appends each new pick, and preview
     * taps index into it by grid position.
     */
    private List<LocalMedia> list;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;//图片
    @BindView(R.id.tv_audio_path)//音乐路径
            TextView tvAudioPath;
    @BindView(R.id.public_edit)
    EditText public_edit;

    @BindView(R.id.button_bg)
    RelativeLayout button_bg;

    @BindView(R.id.bg_dui)
    ImageView bg_dui;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_showORhide)
    ImageView ivShowORhide;
    private ImageListAdapter imageListAdapter;
    private ArrayList<Notepad_TemplateBean> beanList;
    /**
     * Belongs to the background popup's view and is assigned only when that popup opens, just
     * before its first query runs, because query's reply puts a new adapter on it.
     */
    private RecyclerView recyclerView1;
    /**
     * Holds the data value of the latest upload reply, which is copied at once into params or
     * imgUrl.
     */
    private String urlPath;
    private com.luck.picture.lib.style.PictureParameterStyle mSelectorUIStyle;
    /**
     * Template id sent as t_id: first set from the random template, then replaced on save by a
     * stored type_id other than -1.
     */
    private int type_id;
    /**
     * Server paths of uploaded images, added as each image upload replies and sent together as
     * bj_img.
     */
    private List<String> imgUrl = new ArrayList<>();
    /**
     * Visibility flag sent as chakan: 1 by default, 0 once the toggle chooses anonymous posting,
     * and each tap flips it.
     */
    private int xian = 1;

    private String token;

    /**
     * Request body collected from several places: music comes from an audio upload or from
     * onResume, and the rest is added in the title dialog's onConfirm.
     */
    private Map<String, Object> params;

    /**
     * Starts as an empty bean so it is never null before randomBgAuth's reply replaces it.
     */
    private SuiJiBJTBean.DataBean bg = new SuiJiBJTBean.DataBean();

    //背景分类点击：选中并请求该分类的模板
    private AdapterView.OnItemClickListener categoryClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The category's grid position is passed to query as its type_id, so position 0 (全部)
            // asks for type 0.
            adapter.setSelectPosition(position);
            query(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_public_image_text);
        // Views marked with BindView are null until this bind, so it must come before
        // initViewAndData.
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        // Created once here and reused for every preview opened from the grid.
        mSelectorUIStyle = UiHelper.getInstance().createPictureStyle();

        tvCommonTitle.setText("");
        tvCommonSave.setText("发布");
        params = new HashMap<>();
        beanList = new ArrayList<>();
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // Fetched before the user can pick anything, so type_id gets a default value once the
        // reply arrives.
        randomBgAuth();
        //图片
        list = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        public_rv.setLayoutManager(manager);
        // When the adapter fires onAddPicClick, storage permission is requested before the picker
        // popup is shown.
        adapterImg = new GridImageAdapter(this, onAddPicClickListener);
        adapterImg.setList(list);
        adapterImg.setSelectMax(maxSelectCount);
        public_rv.setAdapter(adapterImg);
        adapterImg.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Guards against an empty list; the tapped position is looked up in list, the same
                // list the adapter shows.
                if (list.size() > 0) {
                    LocalMedia media = list.get(position);
                    // The media's type picks the action: only type 1 opens the preview, and any
                    // other type is ignored.
                    int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelectionModel selectionModel = PictureSelector.create(PublicImageTextActivity.this)
                                    .themeStyle(R.style.picture_default_style);
                            selectionModel.setPictureStyle(mSelectorUIStyle);
                            selectionModel.setRequestedOrientation(-1);
                            selectionModel.isNotPreviewDownload(true);
                            selectionModel.imageEngine(PictureConfig.createImageEngine());
                            // The preview starts at the tapped position and can page through the
                            // whole list.
                            selectionModel.openExternalPreview(position, list);  //传入当前点击的position 和 全部图片资源
                            break;
                    }

                }
            }
        });
    }


    /**
     * 随机背景拉取数据
     */
    private void randomBgAuth() {
        String url = "https://test.backend.example/api/Notepad_Template/templateOne";
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(url);
        request.tag(this);
        request.headers("token", token);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = object.getIntValue("code");
                // Any code other than 200 leaves bg empty, ivBg unchanged and type_id at its
                // default of 0.
                if (code == 200) {
                    bg = object.getObject("data", SuiJiBJTBean.DataBean.class);
                    String url = bg.getThumb();
                    // The thumb value is relative to the backend host, so the host is put in front
                    // of it before Glide loads it into ivBg.
                    String url2 = "https://test.backend.example/" + url;
                    Glide.with(PublicImageTextActivity.this).load(url2).into(ivBg);
                    // This id is the default t_id until a template is tapped in the background
                    // popup.
                    type_id = bg.getId();
                }
            }
        });
    }

    /**
     * 发布公开图片
     */
    private void publish() {
        // The params map, as filled by onConfirm, onResume and the audio upload, is converted here
        // for the publish request.
        String object = com.alibaba.fastjson.JSON.toJSONString(params);
        com.alibaba.fastjson.JSONObject object1 = com.alibaba.fastjson.JSON.parseObject(object);
        String url = "https://test.backend.example/api/notepad/add";
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(url);
        request.tag(this);
        request.headers("token", token);
        request.upJson(object1.toString());
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                //上传成功后处理返回数据
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = object.getIntValue("code");
                // Only code 200 closes the screen; any other code leaves it open with params kept,
                // so save can be tapped again.
                if(code==200){
                    // Clearing these keys stops a template id or music choice from carrying over
                    // to the next post.
                    PrefsUtils.remove2(MyApp.getContext(), "type_id");
                    PrefsUtils.remove2(MyApp.getContext(), "music_url");
                    finish();
                }
            }
        });
    }

    /**
     * 按分类请求背景模板数据
     */
    private void query(int type_id) {
        String url = "https://test.backend.example/api/notepad_template/templateType";
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(url);
        request.tag(this);
        request.headers("token", token);
        // type_id here is the category position passed in by categoryClickListener, not the field
        // of the same name.
        request.params("type_id", type_id);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                Log.d("请求失败", "onError: ");
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response.body());
                    JSONArray jsonArray = jsonObject1.getJSONArray("data");
                    com.orhanobut.logger.Logger.d(jsonArray.toString());
                    // Cleared first so that each category's reply replaces the previous list
                    // instead of adding to it.
                    beanList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String thumb = jsonObject.getString("thumb");
                        int id = jsonObject.getInt("id");
                        // Entries with an empty thumb are skipped, so the list can be shorter than
                        // the data array; each kept thumb gets the host in front of it.
                        if (!TextUtils.isEmpty(thumb)) {
                            beanList.add(new Notepad_TemplateBean("https://test.backend.example/" + thumb, id));
                        }
                    }
                    // A new layout manager and adapter are set on every reply, so recyclerView1
                    // must already point at the open popup's list.
                    LinearLayoutManager mgr = new LinearLayoutManager(PublicImageTextActivity.this);
                    mgr.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView1.setLayoutManager(mgr);
                    imageListAdapter = new ImageListAdapter(PublicImageTextActivity.this, beanList);
                    recyclerView1.setAdapter(imageListAdapter);
                    // Template taps come back to this activity through setPosition.
                    imageListAdapter.setOnClickListener(PublicImageTextActivity.this);

                } catch (Exception e) {
                    // A reply with no data array, or an entry missing thumb or id, lands here, and
                    // recyclerView1 keeps its previous adapter.
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 显示选择图片的popupwindow
     */
    private void showPopueWindow() {
        //加载视图
        final View contentView = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button btn_album = (Button) contentView.findViewById(R.id.btn_pop_album);
        Button btn_camera = (Button) contentView.findViewById(R.id.btn_pop_camera);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕高宽
        int weight = getResources().getDisplayMetrics().widthPixels;
        // The popup spans the full screen width and one third of the height; for example, a 1080
        // by 1920 pixel screen gives 1080 by 640.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(contentView, weight, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //添加事件
        //相册
        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectionModel selectionModel = PictureSelector.create(PublicImageTextActivity.this)
                        .openGallery(PictureMimeType.ofImage());
                selectionModel.imageEngine(PictureConfig.createImageEngine());
                // The room left under maxSelectCount caps this pick; the CHOOSE_REQUEST passed below is the request code that
                // onActivityResult treats as an image result.
                selectionModel.maxSelectNum(maxSelectCount - list.size());
                selectionModel.minSelectNum(1);
                selectionModel.imageSpanCount(3);
                selectionModel.selectionMode(2);
                selectionModel.isPreviewImage(true);
                selectionModel.isCamera(true);
                selectionModel.isZoomAnim(true);
                selectionModel.isEnableCrop(true);
                selectionModel.isCompress(true);
                selectionModel.withAspectRatio(2, 3);
                selectionModel.rotateEnabled(false);
                selectionModel.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                // Dismissing here runs the dismiss listener, which sets the window alpha back to
                // 1.
                popupWindow.dismiss();
            }
        });


        //相机
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path uses the same request code CHOOSE_REQUEST, so its result goes through the
                // same upload branch as album picks.
                PictureSelector.create(PublicImageTextActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(PictureConfig.createImageEngine())
                        .forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();
            }
        });


        //取消
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        //监听popupwindow消失 ->透明度 1.0f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming set just before the popup was shown, and runs on every
                // dismissal, whichever button caused it.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        //popupwindow弹起 ->透明度 0.5f
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window while the popup is up.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Anchored at the bottom of the screen with no offset.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }
    /**
     * 请求音频读取权限
     */
    @SuppressLint("CheckResult")
    public void requestAudioPermission() {
        // The callback opens the audio picker when given true and shows a 拒绝 toast when given
        // false.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            // 用户允许权限
                            openAudioPicker();
                        } else {
                            // 用户拒绝权限
                            Toast.makeText(PublicImageTextActivity.this,"拒绝",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * 打开音频文件选择器
     */
    public void openAudioPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*"); // 指定文件类型为音频文件
        startActivityForResult(intent, 17); // 17为请求码
    }

    /**
     * 根据Uri获取文件路径
     */
    public static String getRealPathFromUri(Context context, Uri fileUri) {
        // Returns null for a null Uri, for a scheme other than file or content, and when the
        // content lookup finds no row or no DATA column.
        String filePath = null;
        if (fileUri == null) {
            return null;
        }
        String scheme = fileUri.getScheme();
        // A Uri with no scheme is treated like a file Uri, and its path is used as it is.
        if (scheme == null || "file".equals(scheme)) {
            filePath = fileUri.getPath();
        } else if ("content".equals(scheme)) {
            // For content Uris the DATA column of the first row is read; a provider that does not
            // expose it gives null, which onActivityResult reports with a toast.
            Cursor cursor = context.getContentResolver().query(fileUri, new String[]{MediaStore.Files.FileColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    if (columnIndex > -1) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * 上传文件图片 音频文件
     * type为1时是音频文件，否则是图片
     */
    public void uploadFile(String filePath, int type) {
        // filePath comes from the image picker or from getRealPathFromUri, so it names a local
        // file.
        File file = new File(filePath);
        String url = "https://test.backend.example/api/upload/index";
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post(url);
        request.tag(this);
        request.headers("token", token);
        request.params("file_name", file);
        request.isMultipart(true);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                urlPath = jsonObject.getString("data");
                // Type 1 is audio: the returned path is shown in tvAudioPath and stored as music.
                // Any other type, such as the 2 used by the image branch, adds the path to imgUrl.
                if(type==1) {
                    tvAudioPath.setText("背景音乐（"+urlPath+"）");
                    params.put("music",urlPath);
                }else {
                    imgUrl.add(urlPath);
                    adapterImg.putUpload(filePath, urlPath);
                    com.orhanobut.logger.Logger.d(imgUrl.toString());
                }
            }
        });
    }
    //将dp转化为px

    public int dip2px(Context context, float dipValue) {
        // Converts dp to whole pixels by screen density, rounding to the nearest: 5 dp at density
        // 2.75 gives 13.75 + 0.5 = 14.25, which is cast to 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Runs when the image grid's add action fires; only WRITE_EXTERNAL_STORAGE is requested before
     * the album or camera popup.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            //权限请求
            com.tbruyelle.rxpermissions2.RxPermissions rxPermission = new com.tbruyelle.rxpermissions2.RxPermissions(PublicImageTextActivity.this);
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            // true opens the picker popup; false only shows a 拒绝 toast.
                            if (aBoolean) {
                                // 用户允许权限
                                showPopueWindow();
                            } else {
                                // 用户拒绝权限
                                Toast.makeText(PublicImageTextActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing data Intent ends handling at once, so results that carry no data never reach
        // the switches.
        if (data == null) {
            return;
        }
        // Only RESULT_OK results are handled; request CHOOSE_REQUEST means images from the album or camera,
        // and 17 means the audio file.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                        // Every picked image is uploaded as type 2 and also added to list for
                        // display, so picking again adds to what is already shown.
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        for (int i =0; i<images.size();i++){
                            uploadFile(images.get(i).isCompressed() ? images.get(i).getCompressPath() : images.get(i).getRealPath(),2);
                        }
                        list.addAll(images);
                        // The adapter gets the same list back and is refreshed so the new items
                        // appear.
                        adapterImg.setList(list);
                        adapterImg.notifyDataSetChanged();
                        break;
                    case 17://音频选择结果回调
                        Uri selectedAudioUri = data.getData();
                        // A content Uri whose provider gives no file path returns null here, and
                        // the toast asks for the file to be put in a folder such as Music or
                        // Download instead.
                        String selectedAudioPath = getRealPathFromUri(this,selectedAudioUri);
                        if (selectedAudioPath != null) {
                            uploadFile(selectedAudioPath,1);
                        }else{
                            Toast.makeText(this,"请把文件放到目录下（如：Music或Download）",Toast.LENGTH_LONG).show();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing music_url means a music choice made on this screen does not show up the next
        // time it opens, since onResume reads that key.
        if (PrefsUtils.hasKey(this,"music_url")){
            PrefsUtils.remove2(MyApp.getContext(), "music_url");
        }
        finish();
    }

    @OnClick({R.id.ll_select_bg, R.id.ll_common_back, R.id.tv_common_save, R.id.public_line,R.id.iv_showORhide})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                // The same cleanup as onBackPressed, for the back view in the title bar.
                if (PrefsUtils.hasKey(this,"music_url")){
                    PrefsUtils.remove2(MyApp.getContext(), "music_url");
                }
                finish();//返回
                break;
            case R.id.iv_showORhide:
                // Flips xian between 1 and 0 and keeps the selected state of ivShowORhide matching
                // it; the toast appears only when switching to anonymous.
                if (xian==1){
                    ivShowORhide.setSelected(true);
                    Toast.makeText(PublicImageTextActivity.this,"已选择匿名发布 ",Toast.LENGTH_SHORT).show();
                    xian=0;
                }else {
                    ivShowORhide.setSelected(false);
                    xian=1;
                }
                break;
            case R.id.button_bg:
            case R.id.ll_select_bg:
                // The check mark stays selected while the background popup is open and is cleared
                // by the dismiss listener below.
                bg_dui.setSelected(true);
                View contentView = View.inflate(this, R.layout.keep_bg, null);
                PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                // 设置PopupWindow外部区域是否可触摸
                popupWindow.setOutsideTouchable(true);
                // Spans the full width and is anchored at the bottom, raised by 120 pixels.
                popupWindow.showAtLocation(public_rv, Gravity.BOTTOM, 0, 120);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bg_dui.setSelected(false);
                    }
                });
                GridView pageBar = (GridView) contentView.findViewById(R.id.keep_grid);
                // Must be set before the first category click below, because query's reply fills
                // this view.
                recyclerView1 = (RecyclerView) contentView.findViewById(R.id.keep_rv);
                popupWindow.update();//更新
                //名
                list_name = new ArrayList<>();
                // The order of these labels sets the position each one passes to query, from 0 for
                // 全部 to 5 for 节日.
                list_name.add("全部");
                list_name.add("清新");
                list_name.add("卡通");
                list_name.add("中国风");
                list_name.add("自然");
                list_name.add("节日");
                //GridView
                int width = dip2px(this, 60);
                // Sizes the grid as a single row: each of the 6 columns is 60 dp wide with 5 dp
                // gaps, so at density 3 the total width is (180 + 15) × 6 = 1170 px.
                int margin = dip2px(this, 5);
                int len = list_name.size();
                int totalWidth = (width + margin) * len;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                pageBar.setLayoutParams(layoutParams);
                pageBar.setColumnWidth(width);
                pageBar.setHorizontalSpacing(margin);
                pageBar.setStretchMode(GridView.NO_STRETCH);
                // NO_STRETCH with as many columns as labels keeps every label in one row at its
                // fixed width.
                pageBar.setNumColumns(len);
                adapter = new OneLineAdapter(this, list_name);
                pageBar.setAdapter(adapter);
                // The click on item 0 right after the listener is set selects 全部 and runs
                // query(0), so the template list is filled as soon as the popup opens.
                pageBar.setOnItemClickListener(categoryClickListener);
                //设置初始化位置0
                pageBar.performItemClick(pageBar.getAdapter().getView(0, null, null), 0, pageBar.getAdapter().getItemId(0));
                break;
            case R.id.public_line:
                // Offers a choice between the MyMusicActivity screen and a custom audio file.
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
                BasePopupView basePopupView = builder.asBottomList(
                        "请选择",
                        new String[]{"系统音乐", "自定义音乐"},
                        new com.lxj.xpopup.interfaces.OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Position 0 opens MyMusicActivity, and onResume picks up
                                // music_url if that key is present on return; position 1 asks for
                                // storage permission before the audio picker.
                                if (position==0){
                                    Intent intent = new Intent(PublicImageTextActivity.this, MyMusicActivity.class);
                                    startActivity(intent);
                                }else {
                                    requestAudioPermission();
                                }
                            }
                        }
                );
                basePopupView.show();
                break;
            case R.id.tv_common_save:
                // A template tapped in the popup was stored under type_id by setPosition; any
                // stored value other than -1 replaces the random template's id.
                int id = PrefsUtils.getInt(MyApp.getContext(), "type_id");
                if (id!=-1){
                    type_id =  id;
                }
                com.lxj.xpopup.XPopup.Builder builder1 = new com.lxj.xpopup.XPopup.Builder(this);
                // Publishing waits for the title dialog's confirm, and everything else is put into
                // params at that moment.
                builder1.asInputConfirm("", "请输入作品标题", new com.lxj.xpopup.interfaces.OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String title) {
                        com.orhanobut.logger.Logger.d(title);
                        params.put("name",title);
                        params.put("content",public_edit.getText().toString());
                        // Paths of pictures deleted from the grid are dropped.
                        imgUrl.retainAll(adapterImg.getUploads());
                        //处理多图上传时返回的json数组
                        params.put("bj_img", com.alibaba.fastjson.JSON.toJSONString(imgUrl));
                        // Uses type_id as it stands after the replacement above.
                        params.put("t_id", type_id);
                        params.put("chakan", xian);
                        publish();
                    }
                }).show();
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on each return to the screen, for example from MyMusicActivity;
        // a stored music_url replaces any music value already in params and in tvAudioPath.
        if (PrefsUtils.hasKey(this,"music_url")){
           String url  = PrefsUtils.getString(this,"music_url");
            tvAudioPath.setText("背景音乐（"+url+"）");
            params.put("music",url);

        }
    }

    @Override
    protected void onDestroy() {
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void setPosition(String url, int i) {
        // Called from the template list with a template's image url and id. The id is kept in
        // preferences for the save branch to read, and the image replaces the background in ivBg.
        PrefsUtils.putInt2(MyApp.getContext(), "type_id", i);
        Glide.with(this).load(url).into(ivBg);
    }
}
