/*
 * Renders template previews. Each cell loads the template's picture into a background image and
 * starts the template's animation on it. The type fixed at construction then decides whether an
 * update overlay is shown, and which offsets are worked out through UiHelper from the template's
 * site values. Description, photo and text-backing areas each get their own offsets.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.UiHelper;

import java.util.List;

public class PhotoTempAdapter extends BaseQuickAdapter<PhotoTempBean, BaseViewHolder> {
    private Context mContext;
    /**
     * The type is set once in the constructor. A value of 2 selects the branch that hides the
     * update overlay; any other value shows it.
     */
    private int type;
    private int tqCount;

    public PhotoTempAdapter(List<PhotoTempBean> data, Context context, int type) {
        super(R.layout.item_photo_temp, data);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoTempBean entity) {
        // UiHelper is fetched as a shared instance and reused for every offset lookup in this
        // bind.
        UiHelper uiHelper = UiHelper.getInstance();


        ImageView ivBg = helper.getView(R.id.iv_photo_bg);
        ImageView ivUpTempBg = helper.getView(R.id.iv_update_bg);
        Glide.with(mContext).
                load("https://test.example/" + entity.getPic()).into(ivBg);

        // The animation is chosen by the bean's img_donghua value and restarted on each bind, so a
        // recycled cell runs the animation of the template now bound to it.
        Animation animation = UiHelper.getInstance().loadAnimation(mContext, entity.getImg_donghua());
        ivBg.startAnimation(animation);

        // With type 2 only the description position is worked out. Other types also work out the
        // photo and text-backing positions.
        if (type == 2) {
            ivUpTempBg.setVisibility(View.GONE);
            int left = uiHelper.getGridItemWidth(mContext, entity.getDesc_site_k());
            int top = uiHelper.getGridItemHeight(mContext, entity.getDesc_site_c());

            RelativeLayout.LayoutParams layoutParams1111 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The margins hold the offsets measured from the top-left corner; the right and bottom
            // margins stay 0.
            layoutParams1111.setMargins(left, top, 0, 0);
        } else {
            ivUpTempBg.setVisibility(View.VISIBLE);

            //描述信息所在的位置
            int left = uiHelper.getGridItemWidth(mContext, entity.getDesc_site_k());
            int top = uiHelper.getGridItemHeight(mContext, entity.getDesc_site_c());

            RelativeLayout.LayoutParams layoutParams1111 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1111.setMargins(left, top, 0, 0);

            //相册图片的位置
            int imgLeft = uiHelper.getGridItemWidth(mContext, entity.getImg_site_k());
            int imgTop = uiHelper.getGridItemHeight(mContext, entity.getImg_site_c());

            //描述文字底图的位置
            int textImgLeft = uiHelper.getGridItemWidth(mContext, entity.getTextimg_site_k());
            int textImgTop = uiHelper.getGridItemHeight(mContext, entity.getTextimg_site_c());

            // The photo area and the text-backing area each get their own params object holding
            // their own top-left offsets.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(imgLeft, imgTop, 0, 0);

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(textImgLeft, textImgTop, 0, 0);

        }
    }

    public void setTqCount(int tqCount) {
        this.tqCount = tqCount;
    }

}
