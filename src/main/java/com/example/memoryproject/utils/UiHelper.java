/*
 * A single shared instance offers UI helpers: animation lookup by index, string-tail extraction,
 * grid sizing from screen fractions, picture-selector styling, date parsing in GMT+8, date pickers
 * that write into a TextView, and a camera/album popup that dims the activity while shown.
 * uploadFile relies on shared state: setImageKey and setImageView must be called before it, and it
 * captures both values, then clears the view. Because the instance is shared across the whole
 * process, every caller sees the same key and view.
 */
package com.example.memoryproject.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.memoryproject.R;
import com.example.memoryproject.base.PictureConfig;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopupext.popup.TimePickerPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class UiHelper {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static UiHelper instance = new UiHelper();

    /**
     * Holds the target view for the next uploadFile call only; uploadFile resets it to null.
     */
    private ImageView imageView;

    /**
     * Unlike imageView, the key is not cleared, so later uploads reuse it until it is set again.
     */
    private String imageKey;
    private UiHelper() {}

    public static UiHelper getInstance() {
        return instance;
    }

    public Animation loadAnimation(Context mContext, int position){
        Animation animation;
        int anim;
        // There are 12 entries, valid for positions 0 to 11; positions 0 and 8 to 11 all shake.
        // Any other position throws ArrayIndexOutOfBoundsException.
        int[] resIds = {R.anim.tianqi_shake_y, R.anim.tianqi_out_to_down, R.anim.tianqi_out_to_up,
                R.anim.tianqi_out_to_left, R.anim.tianqi_out_to_right, R.anim.tianqi_fade_in_anim,
                R.anim.tianqi_alpha_scale_anim, R.anim.tianqi_rotate_to_y_anim,
                R.anim.tianqi_shake_y,R.anim.tianqi_shake_y,R.anim.tianqi_shake_y,
                R.anim.tianqi_shake_y};
        anim=resIds[position];
        animation= AnimationUtils.loadAnimation(mContext, anim);
        // fillAfter keeps the view in the animation's end state once it finishes.
        animation.setFillAfter(true);
        return animation;
    }
    public String getLastFourChars(String str) {
        StringBuffer code = new StringBuffer();
        if(str!=null){
            int length = str.length();
            // Walks back from the end, taking at most four characters and stopping at index 0 for
            // short strings; reverse then restores the order. For example, "13812345678" collects
            // 8, 7, 6, 5 and returns "5678"; "ab" returns "ab"; null returns "".
            for (int i = length - 1; i >= length - 4 && i >= 0; i--) {
                code.append(str.charAt(i));
            }
            code.reverse();
        }
        return code.toString();
    }
    public int getGridItemWidth(Context context, int colNum) {
        // The screen width is divided into 9 columns before multiplying. For example, 1080 / 9 =
        // 120, so colNum 2 gives 240 px.
        int width = colNum * (DensityUtils.getScreenWidthPx(context) / 9);
        return width;
    }

    public int getGridItemHeight(Context context, int rowNum) {
        // 50dp is removed from the height and the rest is split into 16 rows. For example, 1920 px
        // at density 3 gives (1920 - 150) / 16 = 110, so rowNum 3 gives 330 px.
        int height = rowNum * ((DensityUtils.getScreenHeightPx(context)-DensityUtils.dp2px(context,50)) / 16);
        return height;
    }
    public com.luck.picture.lib.style.PictureParameterStyle createPictureStyle() {
        com.luck.picture.lib.style.PictureParameterStyle style = new com.luck.picture.lib.style.PictureParameterStyle();
        style.isChangeStatusBarFontColor = false;
        style.isOpenCompletedNumStyle = false;
        style.isOpenCheckNumStyle = false;
        // The status bar and the title bar share one colour.
        style.pictureStatusBarColor = Color.parseColor("#393a3e");
        style.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        return style;
    }

    public boolean isNotGreaterThan(int integer1,String integer2){
        // Throws NumberFormatException if integer2 is not an integer. For example, (5, "5")
        // returns true.
        return integer1<=Integer.parseInt(integer2);
    }

    public Date ParseDate(String date,String model){
        // Same as parseDate.
        return parseDate(date, model);
    }

    public Date parseDate(String date,String model){
        // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
        if (model == null||model.isEmpty()) {
            model="yyyy-MM-dd HH:mm:ss";
        }
        Date myDate=null;
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(model, Locale.CHINESE);
        //设置时区
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            // A parse failure, including a null input, is logged and null is returned, so callers
            // must handle null.
            myDate=format.parse(date);
        }catch (Exception e){
            com.orhanobut.logger.Logger.d(e.toString());
        }
        return myDate;
    }

    public void setImageView(ImageView imageView) {
        this.imageView=imageView;
    }

    public void showHourPicker(TextView timeText, Context context){
        // 日期选择器：年月日时
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 6 - 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 6 - 1, 1);
        TimePickerPopup customTimePicker = new TimePickerPopup(context);
        // Year, month, day and hour can be picked. On confirm, the minutes are always written as
        // 00.
        customTimePicker.setMode(TimePickerPopup.Mode.YMDH); // 年月日时
        customTimePicker.setTimePickerListener(new com.lxj.xpopupext.listener.TimePickerListener() {
            @Override
            public void onTimeChanged(Date date) {}
            @Override
            public void onTimeConfirm(Date date, View view) {
                timeText.setText(com.blankj.utilcode.util.TimeUtils.date2String(date,"yyyy-MM-dd HH:00"));
            }
        });
        // The picker is passed through XPopup.Builder.asCustom before show() displays it.
        new com.lxj.xpopup.XPopup.Builder(context).asCustom(customTimePicker);
        customTimePicker.show();
    }

    public void showDatePicker(TextView timeText, Context context){
        // 日期选择器：年月日
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 6 - 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 6 - 1, 1);
        TimePickerPopup customTimePicker = new TimePickerPopup(context);
        customTimePicker.setMode(TimePickerPopup.Mode.YMD); // 年月日
        customTimePicker.setTimePickerListener(new com.lxj.xpopupext.listener.TimePickerListener() {
            @Override
            public void onTimeChanged(Date date) {}
            @Override
            public void onTimeConfirm(Date date, View view) {
                // Writes only the date part of the chosen value.
                timeText.setText(com.blankj.utilcode.util.TimeUtils.date2String(date,"yyyy-MM-dd"));
            }
        });
        new com.lxj.xpopup.XPopup.Builder(context).asCustom(customTimePicker);
        customTimePicker.show();
    }


    public void setImageKey(String key) {
        this.imageKey=key;
    }

    public void showCameraPopup(Context context, Activity activity, int selectNum, boolean need_crop) {
        //获取布局
        View view = View.inflate(context, R.layout.popupwindow_camera_need, null);
        //获取控件
        Button btn_pop_album = (Button) view.findViewById(R.id.btn_pop_album);//从相册选择
        Button btn_pop_camera = (Button) view.findViewById(R.id.btn_pop_camera);//拍照
        Button btn_pop_cancel = (Button) view.findViewById(R.id.btn_pop_cancel);//取消
        //宽度
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        //高度
        int height = activity.getResources().getDisplayMetrics().heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(view, width, height);
        //获取焦点
        popupWindow.setFocusable(true);
        //外部可点击
        popupWindow.setOutsideTouchable(true);
        //监听
        btn_pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CHOOSE_REQUEST is the request code the host Activity's onActivityResult has to match; the
                // album path keeps at least 1 picture and uses a 1:1 crop.
                PictureSelectionModel selectionModel = PictureSelector.create(activity).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
                selectionModel.imageEngine(PictureConfig.getSelectorStyle());//主题样式设置
                // At least 1 and at most selectNum pictures can be picked.
                selectionModel.maxSelectNum(selectNum);// 最大图片选择数量 int类型
                selectionModel.minSelectNum(1);// minSelectNum:图片最小选择数量，int类型
                selectionModel.imageSpanCount(3);//每行图片展示数量 int类型
                // 2 is the library's multiple-selection mode (PictureConfig.MULTIPLE).
                selectionModel.selectionMode(2);// 设置相册Activity方向
                selectionModel.isPreviewImage(true);// 是否可预览图片 true or false
                // Adds a take-photo cell to the album grid.
                selectionModel.isCamera(true);// 是否可预览视频 true or false
                selectionModel.isZoomAnim(true); //预览图片长按保存true or false
                // Cropping happens only when need_crop is true; the 1:1 ratio below then applies
                // to it.
                selectionModel.isEnableCrop(need_crop);// 是否裁剪 true or false
                selectionModel.isCompress(true);//是否压缩 true or false
                selectionModel.withAspectRatio(1,1);//裁剪宽高比
                selectionModel.rotateEnabled(false);
                selectionModel.forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();
            }
        });
        btn_pop_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path sets no count, crop or compression options, but it returns
                // through the same request code as the album.
                PictureSelector.create(activity)
                        .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                        .imageEngine(PictureConfig.getSelectorStyle())
                        .forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST);
                popupWindow.dismiss();
            }
        });
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // 设置弹窗消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal path ends here, so the 0.5 dim set below is always undone.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
        // 设置半透明悬浮
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the whole activity window while the popup is open.
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        //弹出窗口
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    public void uploadFile(String image, Context context, String token, Map<String, String> urlMap) {

            File file=new File(image);
            // The key and view are copied at call time, and the field is cleared. A second
            // uploadFile call without a new setImageView therefore has a null target view.
            final String targetKey = imageKey;
            final ImageView targetView = imageView;
            imageView = null;
            com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://server.example/api/upload/index");
            request.tag(this);
            request.headers("token",token);
            request.params("file_name",file);
            request.isMultipart(true);
            request.execute(new com.lzy.okgo.callback.StringCallback() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<String> result) {
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result.body());
                    // Only a body code of 200 updates the map and the view; no other outcome is
                    // handled here.
                    if (jsonObject.getIntValue("code") == 200) {
                        String imgHost= jsonObject.getString("data");
                        com.orhanobut.logger.Logger.d(imgHost);
                        // Uses the imageKey and imageView that were set when this upload started.
                        urlMap.put(targetKey, imgHost);
                        // The returned data is used as a path under the server host to display the
                        // uploaded image.
                        com.bumptech.glide.Glide.with(context).load("https://server.example/"+imgHost).into(targetView);
                    }
                }
            });
    }
}
