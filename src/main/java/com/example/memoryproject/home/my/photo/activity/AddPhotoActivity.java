/*
 * Lets the user pick or shoot a photo and shows it circle-cropped, and opens bottom popups for
 * editing a caption, sharing and sorting into templates. The add-image click shows a chooser
 * popup. Its album button checks storage permission and starts a gallery pick. Its camera button
 * prepares an output Uri in imageUri and calls openCamera, which asks for permissions first.
 * Results come back through onActivityResult (1 camera, 2 album) and onRequestPermissionsResult (3
 * camera, 1 album), which retries the blocked action once access is granted.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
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
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.NenoTextview;
import com.example.memoryproject.utils.StatusBarUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles its own clicks, and the chooser popup, the camera start and the result callbacks share
 * state through popupWindow and imageUri.
 */
public class AddPhotoActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout  sortLayout;
    private LinearLayout addNewLayout;
    private TextView shareIcon;
    private ImageView addImage;
    /**
     * Caption on screen; showEditTextPopup copies it into the editor and writes the edited text
     * back on confirm.
     */
    private NenoTextview contentText;
    private ImageView showImage;
    /**
     * Chooser popup built by showPopueWindow; onActivityResult dismisses it after a successful
     * camera shot, so it is set only once the chooser has been shown.
     */
    private PopupWindow popupWindow;
    /**
     * Where the camera writes its photo: set by the camera button before openCamera, passed as
     * EXTRA_OUTPUT, then read back in onActivityResult case 1 instead of reading the result
     * intent.
     */
    private Uri imageUri;
    private  ImageView editTextIcon;
    /**
     * Checked together before the camera starts; if either one is missing, EasyPermissions asks
     * for both under request code 3.
     */
    private String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs after setContentView, since findViewById searches the inflated layout; the five
     * clickable views all share this activity's onClick.
     */
    private void initViewAndData() {
        addImage = (ImageView) findViewById(R.id.add_img);
        showImage = (ImageView) findViewById(R.id.add_show);
        editTextIcon = (ImageView) findViewById(R.id.edit_text);
        contentText = (NenoTextview) findViewById(R.id.add_text);
        shareIcon = (TextView) findViewById(R.id.add_zhuanfa);
        addNewLayout = (LinearLayout) findViewById(R.id.add_jiaye);
        sortLayout = (LinearLayout) findViewById(R.id.add_sort);


        addNewLayout.setOnClickListener(this);
        addImage.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        editTextIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
    }

    /**
     * Decodes the file at imagePath and has Glide load it with a CircleCrop transform into
     * showImage; a null path, as left by an empty query or an unmatched Uri, only shows a toast.
     */
    private void loadImageFromPath(String imagePath) {
        if (imagePath != null) {
//            显示图片
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            //显示图片
            Glide.with(this).load(drawable).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(showImage);
        } else {
            Toast.makeText(AddPhotoActivity.this, "failed to get image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries the provider with the given selection and reads the DATA column of the first row;
     * returns null when no cursor or no row comes back, and closes any cursor it got.
     */
    private String queryImagePath(Uri uri, String selection) {
        String imagePath = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return imagePath;
    }

    /**
     * Starts the camera under activity request code 1 only when both camera and storage permission
     * are held; otherwise the code 3 permission callback calls back here after the grant, so
     * imageUri must already be set.
     */
    private void openCamera() {
        if (EasyPermissions.hasPermissions(AddPhotoActivity.this, cameraPermissions)) {
            //启动相机程序——隐式意图（需要系统响应的应用）
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定图片的输出地址
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 1);
            Toast.makeText(this, "已经申请相关权限", Toast.LENGTH_SHORT).show();
        } else {
            // Uses request code 3, separate from the album storage request, so
            // onRequestPermissionsResult can tell the two apart.
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 3, cameraPermissions);
        }


    }

    /*
       4.4以下系统使用
    */
    private void handleImageBeforeKitKat(Intent data) {
        // Pre-KitKat gallery picks give a plain content Uri, so its DATA column is queried with no
        // selection.
        Uri uri = data.getData();
        String imagePath = queryImagePath(uri,null);
        loadImageFromPath(imagePath);
    }

    /*
    4.4及以上系统使用这个方法处理图片
    相册的选择图片返回的是一个内容的Uri
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        Log.d("TAG", "handleImageOnKitKat: uri is " + uri);
        // Document Uris are resolved through their owning provider; other Uris go by scheme, and
        // any case not matched leaves imagePath null.
        if (DocumentsContract.isDocumentUri(this, uri)) {
//          如果是document类型的Uri，则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:number, e.g. image:42 gives id 42 and the
                // selection _id=42 against external images.
                String id = docId.split(":")[1];// 解析出数字格式的ID
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download document ids are parsed as a number; an id that is not purely numeric
                // leaves the path null.
                try {
                    // The whole document id is parsed as a long and appended to the
                    // public_downloads content Uri, e.g. id 17 adds the segment /17.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = queryImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
//            如果是content类型的Uri，则使用普通方式处理
            imagePath = queryImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
//            如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        loadImageFromPath(imagePath);
    }

    /*
      去相册选择照片
    */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 2);

    }
    /*
      显示选择拍照方式
    */
    private void showPopueWindow() {
        // The chooser is rebuilt on every call and stored in popupWindow, replacing any earlier
        // instance.
        View contentView = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button albumBtn = contentView.findViewById(R.id.btn_pop_album);
        Button cameraBtn = contentView.findViewById(R.id.btn_pop_camera);
        Button cancelBtn = contentView.findViewById(R.id.btn_pop_cancel);

        //获取屏幕的宽度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        //获取屏幕高度的三分之一
        int screenHeight = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        //创建PopupWindow对象
        popupWindow = new PopupWindow(contentView, screenWidth, screenHeight);
        // Sized to full screen width and a third of the height with integer division, e.g. a 2400
        // px tall screen gives 800 px; focusable and outside-touchable so back or a tap outside
        // closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //为选择相册按钮设置监听器
        albumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album needs only storage permission; when missing it is requested under code
                // 1 and onRequestPermissionsResult opens the album after the grant.
                if (ContextCompat.checkSelfPermission(AddPhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //        requestPermissions方法接收的参数是一个Activity的实例，以及一个字符串数组
                    ActivityCompat.requestPermissions(AddPhotoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    openAlbum();
                }
                // Runs on both branches, so the chooser closes whether the album opened or a
                // permission prompt appeared; the dismiss listener then restores the window alpha.
                popupWindow.dismiss();

            }
        });
        //为拍照按钮设置监听器
        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            //    创建file对象，用于获取拍照照片的位置
                File file = new File(getExternalCacheDir(), "output_image.jpg");
                // Deleting then creating leaves an empty file at a fixed name in the external
                // cache, so each shot overwrites the last; an IOException is printed and the flow
                // still continues.
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Below API 24 a file Uri is passed straight to the camera; from 24 on file Uris
                // may not be handed to other apps, so FileProvider issues a content Uri, which
                // needs a provider declared under that authority.
                if (Build.VERSION.SDK_INT < 24) {
                    imageUri = Uri.fromFile(file);
                    //将File对象转换成Uri对象

                } else {
                    imageUri = FileProvider.getUriForFile(AddPhotoActivity.this, "com.example.memoryproject.fileprovider", file);//get uri object
                }
                // imageUri is set before this call because openCamera, and its retry after a
                // permission grant, both read it.
                openCamera();
            }
        });
        //为取消按钮设置监听器
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //   添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path (cancel, outside tap, album button, camera result)
                // and undoes the half dimming applied below.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        //设置相关属性
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to half opacity while the chooser is open.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // 设置好参数之后再show
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /*
设置修改照片描述
 */
    private void showEditTextPopup() {
        // Prefills the editor with the current caption; only the confirm label copies the text
        // back to contentText, so closing the popup any other way discards the edit.
        View contentView = LayoutInflater.from(this).inflate(R.layout.edit_text, null);
        PopupWindow editTextPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText editText = contentView.findViewById(R.id.edit_hint);
        editText.setText(contentText.getText().toString());
        TextView sure = contentView.findViewById(R.id.queding);

        //从底部显示
        editTextPopup.setFocusable(true);
        // An empty background drawable together with outside-touchable lets a tap outside close
        // the popup.
        editTextPopup.setBackgroundDrawable(new BitmapDrawable());
        editTextPopup.setOutsideTouchable(true);
        editTextPopup.setTouchable(true);
        editTextPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        editTextPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentText.setText(editText.getText().toString());
                editTextPopup.dismiss();
            }
        });

    }
    /*
     设置转发其他应用
    */
    private void showSharePopup() {
        // Shows the share sheet from the bottom; only its cancel button is wired here, and outside
        // taps also close it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_item, null);
        PopupWindow sharePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button cancel = contentView.findViewById(R.id.pop_cancel);

        //从底部显示
        sharePopup.setFocusable(true);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setOutsideTouchable(true);
        sharePopup.setTouchable(true);
        sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        sharePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });

    }

    /*
     添加照片到其他模板
    */
    private void showSortPopup() {
        // Tapping the add-new row opens a dialog inflated from delete_templet_one on top of the
        // sort popup, which stays open.
        View contentView = LayoutInflater.from(this).inflate(R.layout.add_sort, null);
        PopupWindow sortPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout relativeAddNew = contentView.findViewById(R.id.addnew_img);

        //从底部显示
        sortPopup.setFocusable(true);
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        sortPopup.setOutsideTouchable(true);
        sortPopup.setTouchable(true);
        sortPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        sortPopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        relativeAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                创建dialog设置view
                final AlertDialog addDialog = new AlertDialog.Builder(AddPhotoActivity.this)
                        .setView(LayoutInflater.from(AddPhotoActivity.this).inflate(R.layout.delete_templet_one, null)).create();
                addDialog.show();


            }
        });


    }

    /**
     * Code 1 is the camera shot and 2 the album pick; other codes and non-OK results are ignored.
     * Camera results are read back from imageUri through the content resolver, which opens both
     * file and FileProvider Uris, then circle-cropped into showImage before the chooser closes;
     * any failure is printed and leaves the view unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    try {
                        // 将拍摄的照片显示出来
                        InputStream inputStream = getContentResolver().openInputStream(imageUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        Glide.with(this).load(drawable).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(showImage);
//                        关闭窗口
                        popupWindow.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    // KitKat and later can return document Uris that need the provider-specific
                    // lookup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上系统使用这个方法处理图片
                        handleImageOnKitKat(data);
                    } else {
                        //4.4以下系统使用这个方法处理照片
                        handleImageBeforeKitKat(data);
                    }
                }

                break;


        }


    }

    @Override
    public void onClick(View v) {
        // Dispatches by id for the five views registered in initViewAndData; add_jiaye opens
        // AddNewActivity, the others show popups.
        switch (v.getId()) {
            case R.id.add_img:
                showPopueWindow();
                break;
            case R.id.add_jiaye:
                Intent intent = new Intent(AddPhotoActivity.this, AddNewActivity.class);
                startActivity(intent);
                break;
            case R.id.add_sort:
                showSortPopup();
                break;
            case R.id.edit_text:
                showEditTextPopup();
                break;
            case R.id.add_zhuanfa:
                showSharePopup();
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_add_photo);
        // Follows setContentView so the view lookups in initViewAndData find their targets.
        initViewAndData();

    }
    /*
    -----------------------------------------权限结果回调---------------------------------------------------------------
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 3 rechecks both camera permissions rather than reading grantResults, so openCamera
        // runs only when all are held; code 1 is the single album storage permission. On denial
        // the result is forwarded to EasyPermissions before the toast.
        switch (requestCode) {
            case 3:
                if (EasyPermissions.hasPermissions(AddPhotoActivity.this, cameraPermissions)) {
                    openCamera();
                } else {
                    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AddPhotoActivity.this);
                    Toast.makeText(AddPhotoActivity.this, "You denied the permission", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
//               grantResults数组中存放用户同意的权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AddPhotoActivity.this);
                    // 使用一个Toast来提醒用户
                    Toast.makeText(AddPhotoActivity.this, "You denied the permission", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
