/*
 * Lets the user build a photo album from server-provided template pages. query() loads the pages
 * into photoList, and PhotoTempAdapter shows them one page per swipe in a snapping RecyclerView.
 * Tapping a page's background button stores that page in selectedItem and opens an image picker.
 * Picked images and chosen audio files both go through uploadFile: an image result becomes that
 * page's picture, and an audio result becomes musicUrl and starts looping playback. New pages come
 * back from AddNewActivity under request code 10 and are appended, and publish() posts the pages,
 * musicUrl and the entered album name in one request.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.PictureConfig;
import com.example.memoryproject.home.my.activity.MyMusicActivity;
import com.example.memoryproject.home.my.adapter.PhotoTempAdapter;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.PhotoListPopup;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.db.PositionClickListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.core.BasePopupView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint warning about switching on R.id values, which onClick does.
 */
@SuppressLint("NonConstantResourceId")
public class AddActivity extends AppCompatActivity {


    @BindView(R.id.tv_common_save)
    TextView tv_common_save;

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;


    @BindView(R.id.iv_select_group)
    ImageView iv_select_group;

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;

    @BindView(R.id.iv_common_back_two)
    ImageView iv_common_back_two;

    @BindView(R.id.iv_photo_cover_all)
    ImageView iv_photo_cover_all;

    @BindView(R.id.ll_group_btn)
    LinearLayout ll_group_btn;


    @BindView(R.id.rv_photo_box)
    RecyclerView rv_photo_box;

    @BindView(R.id.td_add_page)
    Button td_add_page;

    /**
     * Holds photoList itself, so it must be told to redraw after every in-place change to that
     * list.
     */
    private PhotoTempAdapter adapter;

    private Context context;

    private BasePopupView popupView;

    private LinearLayoutManager layoutManager;

    private String token;

    /**
     * The adapter and PhotoListPopup hold this same list object, so query() clears and refills it
     * rather than reassigning it; AddNewActivity receives it as the "allInfo" extra.
     */
    private List<PhotoTempBean> photoList=new ArrayList<>();

    private Unbinder unbinder;

    /**
     * Created once in initViewAndData; isMusicIdle records whether a data source has been set on
     * it yet.
     */
    private MediaPlayer mediaPlayer;

    private String musicUrl;//音乐链接

    /**
     * True means no track has been given to the player yet, so setDataSource may still be called;
     * both play paths set it false before prepareAsync.
     */
    private boolean isMusicIdle = true;

    /**
     * Gathers "name" from the publish dialog, and publish() adds "data" and "music"; the map
     * persists, so a second publish overwrites the same keys.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * The page whose picture the next uploaded image replaces; it is set by the item child click
     * just before openPic().
     */
    private PhotoTempBean selectedItem;

    //弹框点击事件监听
    private PositionClickListener popupListener = new PositionClickListener() {
        @Override
        public void onClick(int id) {
            // The popup reports the clicked view id. The add-page id opens AddNewActivity the same
            // way the td_add_page button does; any other id closes the popup and redraws the list
            // from photoList.
            if (id == R.id.tv_add_new_page){
                //添加新的页面
                Intent intent = new Intent(context, AddNewActivity.class);
                Bundle bundle = new Bundle();
                // The cast works because photoList is an ArrayList; request code 10 must match
                // case 10 in onActivityResult.
                bundle.putSerializable("allInfo", ((Serializable) photoList));
                intent.putExtras(bundle);
                startActivityForResult(intent,10);

            }else {
                //完成
                popupView.dismiss();
                adapter.notifyDataSetChanged();
            }

        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.example.memoryproject.utils.StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_add);
        // Views must be bound before initViewAndData, which reads the bound fields at once.
        unbinder = ButterKnife.bind(this);
        initViewAndData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and frees the player and clears the stored track before the bound views are
        // released.
        closeMusic();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //处理音乐
        if (PrefsUtils.hasKey(AddActivity.this, "music_url")) {
            musicUrl = PrefsUtils.getString(AddActivity.this, "music_url");
            // Calling setDataSource on a player that already has a source throws
            // IllegalStateException, so a track that is already playing keeps playing and the
            // stored one is ignored.
            if (isMusicIdle && !TextUtils.isEmpty(musicUrl)) {
                try {
                    // The stored value is a server-relative path and is appended to the host.
                    // prepareAsync() returns at once; the listener set in initViewAndData starts
                    // the track when the stream is ready.
                    mediaPlayer.setDataSource("https://server.example/" + musicUrl);
                    //将音乐状态设置为繁忙
                    isMusicIdle = false;
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setLooping(true);
                } catch (IOException e) {
                    // setDataSource throws before isMusicIdle is changed, so the player stays idle
                    // and a later onResume or upload can try again.
                    e.printStackTrace();
                    Toast.makeText(context, "不支持您的音频", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * 关闭音乐播放
     */
    private void closeMusic() {
        //如果音乐不空闲,就释放播放器
        if (!isMusicIdle) {
            // After reset and release the player cannot be used again; isMusicIdle is set back to
            // true only so the flag matches.
            mediaPlayer.reset();
            mediaPlayer.release();
            //将音乐状态设置为空闲
            isMusicIdle = true;
        }
        //重置音乐选择状态
        if (PrefsUtils.hasKey(AddActivity.this, "music_url")) {
            // Removing the key stops a later onResume from restarting the same stored track.
            PrefsUtils.remove(MyApp.getContext(), "music_url");
        }
    }

    /**
     * 初始化视图和数据
     */
    private void initViewAndData() {
        context=this;
        mediaPlayer = new MediaPlayer();
        // Playback starts only when the asynchronous prepare finishes; both onResume and
        // uploadFile rely on this listener to start the track.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Read once here; query, publish and uploadFile all send it as the "token" header.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        // Hides the shared title bar's default items and shows the music button image instead.
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setVisibility(View.GONE);
        iv_common_back.setVisibility(View.GONE);
        iv_select_group.setVisibility(View.VISIBLE);
        iv_common_back_two.setVisibility(View.VISIBLE);
        iv_select_group.setImageResource(R.mipmap.tianqi_music_btn);
        com.bumptech.glide.Glide.with(context).load(R.mipmap.zhizuoxc).into(iv_photo_cover_all);
        layoutManager=new LinearLayoutManager(context);
        rv_photo_box.setLayoutManager(layoutManager);
        //列表滚动吸附
        new PagerSnapHelper().attachToRecyclerView(rv_photo_box);
        adapter=new PhotoTempAdapter(photoList,context,1);
        rv_photo_box.setAdapter(adapter);
        // Asynchronous: the list stays empty until the response arrives and refills photoList.
        query();

        // Only clicks on the iv_update_bg child of an item reach the listener below.
        adapter.addChildClickViewIds(R.id.iv_update_bg);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                PhotoTempBean data = (PhotoTempBean) adapter.getItem(position);
                selectedItem=data;
                openPic();
            }
        });
    }

    private void openPic() {
        // Request code CHOOSE_REQUEST must match the case in onActivityResult. The other arguments, 3 and 1,
        // are picker options passed as they stand.
        PictureSelectionModel pictureSelector =  PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
        pictureSelector.imageEngine(PictureConfig.createImageEngine());
        pictureSelector.imageSpanCount(3);
        pictureSelector.selectionMode(1);
        // When compression happens, onActivityResult uploads the compressed path instead of the
        // original one.
        pictureSelector.isCompress(true);
        pictureSelector.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 发布
     */
    private void publish() {
        // The pages are sent as they are, so each picture field holds whatever URL uploadFile last
        // set on it.
        params.put("data",photoList);
        params.put("music",musicUrl);
        // Serializing to a string and parsing it back turns the map, with its bean list, into a
        // fastjson JSONObject whose text becomes the request body.
        String s = com.alibaba.fastjson.JSON.toJSONString(params);
        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(s);

        Request url = com.lzy.okgo.OkGo.post("https://server.example/api/Album/addAlbum")
                .tag(this)
                .headers("token",token)
                .upJson(jsonObject.toString());
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Only code 200 shows the server's data text and closes the screen; any other code
                // leaves the screen open and shows nothing.
                if (jsonObject.getIntValue("code") == 200) {
                    ToastUtils.showShort(jsonObject.getString("data"));
                    finish();
                }
            }
        });

    }

    /**
     * 获取数据
     */
    private void query() {
        // Fetches the template pages; t_id is sent with the fixed value 3.
        Request url = com.lzy.okgo.OkGo.get("https://server.example/api/Album_Template_Pic/selList")
                .tag(this)
                .headers("token", token)
                .params("t_id",3);
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    // The data array is re-serialized and parsed into PhotoTempBean objects.
                    String data = jsonObject.getJSONArray("data").toJSONString();
                    List<PhotoTempBean> memoryItems = com.alibaba.fastjson.JSON.parseArray(data, PhotoTempBean.class);
                    // Clearing and refilling the same list keeps the adapter and the popup
                    // pointing at the current pages.
                    photoList.clear();
                    photoList.addAll(memoryItems);
                    Logger.d(photoList.toString());
                    adapter.notifyDataSetChanged();
                    adapter.setTqCount(photoList.size());
                }
            }
        });
    }

    /**
     * 权限申请
     */
    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        // RxPermissions emits true only when both permissions are granted; only then does the
        // audio picker open.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            openAudioPicker();
                        } else {
                            Toast.makeText(context, "拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            // 如果是普通文件路径
            path = uri.getPath();
        } else if ("content".equals(scheme)) {
            // 如果是Content URI，需要进行解析
            String[] projection = { MediaStore.Images.Media.DATA };
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (columnIndex > -1) {
                        path = cursor.getString(columnIndex);
                    }
                }
                // Closed only when the query returned a cursor, whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 打开文件浏览器，过滤音频文件
     */
    public void openAudioPicker() {
        // Request code 17 must match case 17 in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");  // 设置类型为音频
        startActivityForResult(intent, 17);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            List<com.luck.picture.lib.entity.LocalMedia> selectList = new ArrayList<>();
            switch (requestCode) {
                case 17:
                    Uri audioUri = data.getData();
                    String pathFromUri = getPathFromUri(context, audioUri);
                    if (pathFromUri != null) {
                        // Type 2 sends the upload result down the music branch of uploadFile.
                        uploadFile(pathFromUri,2);
                    }else {
                        Toast.makeText(context, "请把文件放到目录下（如：Music或Download）", Toast.LENGTH_LONG).show();
                    }
                    break;
                case com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each image is uploaded in its own request, and every response writes to the
                    // same selectedItem, so the last response to arrive sets the picture.
                    for (com.luck.picture.lib.entity.LocalMedia media : selectList) {
                        String path="";
                        // Uses the compressed file when one exists, otherwise the original path.
                        if (!media.isCompressed()) {
                            path = media.getRealPath();
                        } else {
                             path = media.getCompressPath();
                        }
                        uploadFile(path,1);
                    }
                    break;
                case 10:
                    // AddNewActivity returns the new page under "returnData".
                    Serializable returnData = data.getSerializableExtra("returnData");
                    PhotoTempBean memoryItem= (PhotoTempBean) returnData;
                    //添加
                    photoList.add(memoryItem);
                    adapter.notifyDataSetChanged();
                    adapter.setTqCount(photoList.size());
                    // Jumps to the appended page; with 6 pages the position is 5.
                    scrollToPositionFromEnd(layoutManager, photoList.size()-1);
                    break;
                default:
                    break;
            }

        }
    }
    /**
     * Puts the given position at the top with no offset, then switches the layout to stack from
     * the end.
     */
    public static void scrollToPositionFromEnd(LinearLayoutManager layoutManager, int position) {
        layoutManager.scrollToPositionWithOffset(position,0);
        layoutManager.setStackFromEnd(true);
    }

    //type: 1 图片, 2 音乐
    private void uploadFile(String path,int type) {

        // Sent as a multipart part named "file_name"; the server's data field holds the resulting
        // address.
        File file = new File(path);
        Request url = com.lzy.okgo.OkGo.post("https://server.example/api/upload/index")
                .tag(this)
                .headers("token",token)
                .params("file_name",file)
                .isMultipart(true);
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject uploadBean = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (uploadBean.getIntValue("code") == 200) {
                    //赋值
                    String data = uploadBean.getString("data");
                    Logger.d(data);
                    // Type 1 stores the image URL on the selected page. Any other type replaces
                    // musicUrl and the stored system track, but the new track plays only when the
                    // player is idle and the screen is still open.
                    if (type==1) {
                        // Relies on selectedItem having been set by the item click that opened the
                        // picker.
                        selectedItem.setPic(data);
                        adapter.notifyDataSetChanged();
                    }else {
                        //处理音乐
                        musicUrl=data;
                        // Removing the key stops onResume from overwriting musicUrl, which
                        // publish() sends, with a stored track.
                        PrefsUtils.remove(MyApp.getContext(), "music_url");
                        // isFinishing() skips playback when the response arrives after the screen
                        // has started closing.
                        if (isMusicIdle && !isFinishing()) {
                            try {
                                mediaPlayer.setDataSource("https://server.example/" + musicUrl);
                                //将音乐状态设置为繁忙
                                isMusicIdle = false;
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setLooping(true);
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "不支持您的音频", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the music is then stopped and the stored track
        // cleared.
        super.onBackPressed();
        //重置音乐选择状态
        closeMusic();
    }

    @OnClick({
            R.id.td_order_by,//排序
            R.id.ll_common_back,//返回
            R.id.tv_begin_option,//开始编辑
            R.id.td_add_music,//添加音乐
            R.id.td_add_page,//添加页面
            R.id.ll_publish_photo,//发布
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.td_order_by:
                // With dismissOnTouchOutside off, only the popup's own buttons close it; popupView
                // is kept so popupListener can dismiss it.
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
                builder.dismissOnTouchOutside(false);
                PhotoListPopup endDialog = new PhotoListPopup(context, popupListener,photoList);
                builder.asCustom(endDialog);
                endDialog.show();
                popupView=endDialog;
                break;
            case R.id.ll_common_back:
                //返回
                closeMusic();
                finish();
                break;
            case R.id.tv_begin_option:
                //开始编辑
                td_add_page.setVisibility(View.VISIBLE);
                ll_group_btn.setVisibility(View.VISIBLE);
                iv_photo_cover_all.setVisibility(View.GONE);
                rv_photo_box.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.td_add_music:
                //添加音乐
                new com.lxj.xpopup.XPopup.Builder(context)
                        .asBottomList("请选择", new String[]{"系统音乐", "自定义音乐"},
                                new com.lxj.xpopup.interfaces.OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Position 0 opens MyMusicActivity, and any track stored
                                        // under "music_url" is picked up in onResume when this
                                        // screen returns; position 1 asks for storage permission
                                        // and then opens the audio picker.
                                        if (position==0){
                                            Intent musicIntent = new Intent(context, MyMusicActivity.class);
                                            startActivity(musicIntent);
                                        }else {
                                            //权限申请
                                            requestStoragePermission();
                                        }
                                    }
                                }).show();
                break;

            case R.id.td_add_page:
                //添加新的页面
                    Intent intent = new Intent(context, AddNewActivity.class);
                    Bundle bundle = new Bundle();
                    // Same launch as the popup's add-page action, and its result is handled by the
                    // same case 10.
                    bundle.putSerializable("allInfo", ((Serializable) photoList));
                    intent.putExtras(bundle);
                    startActivityForResult(intent,10);

                break;
            case R.id.ll_publish_photo:
                //发布
                new com.lxj.xpopup.XPopup.Builder(context)
                        .asInputConfirm("相册名称", "请输入", new com.lxj.xpopup.interfaces.OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // The name must be in params before publish() builds the request
                                // body from the map.
                                params.put("name",text);
                                publish();

                            }
                        }).show();
                break;

                default:
                break;
        }
    }
}
