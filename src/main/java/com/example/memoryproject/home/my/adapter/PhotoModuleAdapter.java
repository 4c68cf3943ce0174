/*
 * Binds photo modules to cells whose layout the caller chooses. Each cell shows the module name
 * and a thumbnail cover loaded through Glide with rounded corners. Implementing LoadMoreModule
 * lets callers page in more modules through the library's load-more support.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.PhotoModuleBean;
import com.example.memoryproject.utils.DensityUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class PhotoModuleAdapter extends BaseQuickAdapter<PhotoModuleBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    /**
     * The layoutResId layout must contain tv_photo_title and iv_photo_cover, because convert looks
     * up both ids in every cell.
     */
    public PhotoModuleAdapter(int layoutResId, List<PhotoModuleBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoModuleBean entity) {
        helper.setText(R.id.tv_photo_title, entity.getName());

        // The corner radius comes from DensityUtils.dp2px applied to 10 and is worked out again on
        // every bind.
        int radius = DensityUtils.dp2px(mContext, 10.0F);

        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(mContext).load("https://test.example/" + entity.getThumb()).apply(mRequestOptions).into((ImageView) helper.getView(R.id.iv_photo_cover));
    }
}
