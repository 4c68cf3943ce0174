/*
 * Runs an audio diary screen: it records audio with an elapsed-time display and lets the user
 * choose a cover image from the album or the camera. onCreate inflates the layout, binds views
 * with ButterKnife, then creates the recorder and its callbacks. A tap on the disc opens a popup;
 * the album path returns under request code 2, and the camera path writes to imageUri and returns
 * under code 1. Permission requests use code 1 for storage before the album and code 3 for the
 * camera. Every chosen image ends up circle-cropped in disc through Glide.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.AudioRecorder;
import com.example.memoryproject.utils.StatusBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import pub.devrel.easypermissions.EasyPermissions;

public class TheAudioDiaryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tapping disc opens the image popup, and the chosen or captured image is drawn into it.
     */
    @BindView(R.id.disc)
    CircleImageView disc;
    /**
     * Set by the camera button just before the camera starts and read back in onActivityResult
     * code 1; it stays null until the camera button is used.
     */
    private Uri imageUri;
    private File imageFile;
    /**
     * Recreated on each showPopueWindow call; onActivityResult code 1 dismisses it, so a camera
     * result expects the popup to have been shown first.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.record_brak)
    ImageView record_brak;
    @BindView(R.id.record_luyin)
    ImageView record_luyin;
    @BindView(R.id.record_stop)
    ImageView record_stop;
    @BindView(R.id.stop)
    TextView stop;
    @BindView(R.id.the_date)
    Chronometer the_date;
    @BindView(R.id.the_img)
    CircleImageView the_img;

    /**
     * Created in initViewAndData, so record clicks depend on onCreate having finished that step.
     */
    private AudioRecorder audioRecorder;

    /**
     * Both permissions are checked together before the camera starts and are requested under code
     * 3.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    private void initViewAndData() {
        // Setting the base to the current elapsed time makes the chronometer read zero.
        the_date.setBase(SystemClock.elapsedRealtime());
        audioRecorder = new AudioRecorder();
        audioRecorder.setListener(new AudioRecorder.AudioRecordListener() {
            @Override
            public void onAmplitude(double db, int time) {
                DecimalFormat df = new DecimalFormat("00");
                String format = df.format(time);
                // Checked on each amplitude report: below 60 the recorder's start is called again,
                // and from 60 on it is stopped. For example, time 59 calls start and time 60 calls
                // stop.
                if (time < 60) {
                    audioRecorder.start();
                } else {
                    audioRecorder.stop();
                }
            }

            @Override
            public void onRecordFinished(String audioPath, int time) {
                // A recording shorter than 3 is discarded: the timer text is reset and the
                // recorder is cancelled. Otherwise the file at audioPath is kept in imageFile.
                if (time < 3) {
                    the_date.setText("00:00");
                    Toast.makeText(TheAudioDiaryActivity.this, "录音时间过短", Toast.LENGTH_SHORT).show();
                    audioRecorder.cancel();
                } else {
                    imageFile = new File(audioPath);
                }
            }
        });
    }


    /**
     * Decodes the whole file into memory, then passes the drawable to Glide with a circle crop
     * into disc. A null path, which the lookup helpers return when nothing matched, only shows a
     * toast.
     */
    private void showImage(String imagePath) {
        if (imagePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            Glide.with(this)
                    .load(drawable)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(disc);

        } else {
            Toast.makeText(this, "failed to get image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 通过uri和selection来获取真实的图片路径
     */
    private String queryImagePath(Uri uri, String selection) {
        // Returns the DATA column of the first row, or null when there is no cursor or no rows;
        // the cursor is closed in both the found and the empty case.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        String imagePath = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return imagePath;
    }

    /**
     * 判断是否已经有相机、相册使用权限了
     */
    private void openCamera() {
        // The intent uses imageUri, which only the camera button sets. Without both permissions,
        // the request goes out under code 3, and onRequestPermissionsResult calls back here once
        // they are granted.
        if (EasyPermissions.hasPermissions(TheAudioDiaryActivity.this, requiredPermissions)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            //指定图片的输出地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            //启动拍照
            startActivityForResult(intent, 1);
            Toast.makeText(TheAudioDiaryActivity.this, "已经申请相关权限", Toast.LENGTH_SHORT).show();
        } else
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 3
                    , requiredPermissions
            );
    }

    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        // Older APIs hand back a uri that can be queried directly, with no selection.
        String imagePath = queryImagePath(uri, null);
        showImage(imagePath);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        Log.d("TAG", "handleImageOnKitKat: uri is " + uri);
        // A document uri carries an id rather than a path, so the path is looked up by the
        // provider's authority. For example, a media document id of the form type:number is split
        // at the colon, and the number becomes an _ID selection on external images.
        if (DocumentsContract.isDocumentUri(TheAudioDiaryActivity.this, uri)) {
            //如果是document类型的Uri，则通过document id进行处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];// 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A download document id that is not numeric leaves the path null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = queryImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = queryImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // Any other authority or scheme leaves imagePath null, and showImage reports that with a
        // toast.
        showImage(imagePath);
    }

    /**
     * 打开相机或相册进行图片选择
     */
    private void showPopueWindow() {
        View contentView = View.inflate(TheAudioDiaryActivity.this, R.layout.popupwindow_camera_need, null);
        Button btn_album = contentView.findViewById(R.id.btn_pop_album);
        Button btn_camera = contentView.findViewById(R.id.btn_pop_camera);
        Button btn_cancel = contentView.findViewById(R.id.btn_pop_cancel);
        // The popup spans the full screen width and a third of the height; integer division on a
        // 1080x1920 display gives 1080x640.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = 1 * getResources().getDisplayMetrics().heightPixels / 3;
        popupWindow = new PopupWindow(contentView, width, height);
        // Focusable together with outside-touchable lets a tap outside dismiss the popup, which
        // runs the dismiss listener that restores the window alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //动态提示是否允许向sd卡写的权限
                if (ContextCompat.
                        checkSelfPermission(TheAudioDiaryActivity.this, (Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        != PackageManager.PERMISSION_GRANTED) {
                    // The storage request uses code 1, and a grant there opens the album; the
                    // popup is dismissed whether or not permission was already held.
                    ActivityCompat.requestPermissions(TheAudioDiaryActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , 1);
                } else {
                    openAlbum();
                }
                popupWindow.dismiss();
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建File对象，用于存储拍照后的图片
                File outputImage = new File(getExternalCacheDir(), "output_image.jpg");
                try {
                    // Any earlier capture is deleted and an empty file is created, so the camera
                    // writes into a fresh file; an IOException here is only logged.
                    if (outputImage.exists()) {
                        outputImage.delete();
                    }
                    outputImage.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Below API 24 a plain file uri is passed. From 24 on, the file is shared through
                // FileProvider, whose authority string must match the provider the app declares.
                if (Build.VERSION.SDK_INT < 24) {
                    imageUri = Uri.fromFile(outputImage);
                } else {//android 7.0以上，使用FileProvider
                    imageUri = FileProvider.getUriForFile(TheAudioDiaryActivity.this, "com.example.memoryproject.fileprovider", outputImage);
                }
                openCamera();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                //设置背景颜色变亮
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        // The window dims to half alpha while the popup shows, and the dismiss listener resets it
        // to 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    private void openAlbum() {
        // The picked image comes back in onActivityResult under request code 2.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the camera result, read from imageUri, and code 2 is an album pick, resolved
        // to a path according to the API level. Results other than RESULT_OK are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    try {
                        // 将拍摄的照片显示出来
                        InputStream in = getContentResolver().openInputStream(imageUri);
                        // Any failure while opening or decoding the stream is caught and logged,
                        // and disc is left unchanged.
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        Glide.with(this)
                                .load(drawable)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(disc);
                        popupWindow.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // 判断手机系统版本号
                    if (Build.VERSION.SDK_INT >= 19) {
                        // 4.4及以上系统使用这个方法处理图片
                        handleImageOnKitKat(data);
                    } else {
                        // 4.4以下系统使用这个方法处理图片
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.disc, R.id.record_luyin,
            R.id.record_stop,
            R.id.record_brak
    })
    public void onClick(View view) {
        // Reached through the binding's listeners for each bound click view.
        switch (view.getId()) {
            case R.id.disc:
                showPopueWindow();
                break;
            case R.id.record_luyin:
                // The chronometer resumes from its current base, so elapsed time keeps counting
                // unless record_brak has reset it.
                the_date.start();
                audioRecorder.start();
                record_luyin.setImageResource(R.mipmap.record_zanting);
                break;
            case R.id.record_stop:
                stop.setText("播放");
                the_date.stop();
                // The chronometer only counts elapsed time; recorder state is driven by record_luyin, the
                // amplitude callback and this stop call.
                audioRecorder.stop();
                break;
            case R.id.record_brak:
                // record_brak swaps the icon back and zeroes the chronometer, but it does not
                // touch the recorder.
                record_luyin.setImageResource(R.mipmap.record_play);
                the_date.setBase(SystemClock.elapsedRealtime());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_the_audio_diary);
        // Binding must follow setContentView so the lookups find the views, and it must precede
        // initViewAndData, which uses the_date.
        ButterKnife.bind(this);
        initViewAndData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A grant here opens the album; camera requests use code 3.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    // Only a denial under code 1 is also forwarded to EasyPermissions.
                    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                    Toast.makeText(this, "You denied the permission", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                // Code 3 rechecks both permissions instead of reading grantResults, so a partial
                // grant still counts as denied.
                if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
                    openCamera();
                } else {
                    Toast.makeText(this, "You denied the permission", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }
}
