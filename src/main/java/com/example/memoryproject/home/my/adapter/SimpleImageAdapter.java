/*
 * Loads each template's picture into the single image view of whatever layout the caller passes,
 * so one adapter can serve several layouts for the same kind of item.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.PhotoTempBean;

import java.util.List;

/**
 * Describe: 一张图片，多种不同布局
 */

public class SimpleImageAdapter extends BaseQuickAdapter<PhotoTempBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The layoutResId layout must contain iv_common_single_img, the only view convert touches.
     */
    public SimpleImageAdapter(int layoutResId, List<PhotoTempBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoTempBean entity) {

        Glide.with(mContext).
                load("https://test.example/" + entity.getPic()).
                into((ImageView) helper.getView(R.id.iv_common_single_img));

    }
}
