/*
 * Binds album entries to grid cells of the item_node_one layout. Each cell shows the album name, a
 * shown-or-hidden icon, an optional pin marker and a cover image loaded with Glide with rounded
 * corners. The library calls convert for each cell it binds, and cells are recycled, so every view
 * state is set again on each call.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.PhotoAlbumBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class PhotoGridAdapter extends BaseQuickAdapter<PhotoAlbumBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Glide uses this Context for image requests, so the requests follow its lifecycle.
     */
    private Context mContext;

    public PhotoGridAdapter(List<PhotoAlbumBean> data, Context context) {
        super(R.layout.item_node_one, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoAlbumBean entity) {

        // A chakan value of 1 picks the tab_show icon; any other value, including 0, picks
        // tab_hide.
        helper.setText(R.id.tv_title_img, entity.getName()).
                setImageResource(R.id.iv_look_count, entity.getChakan() == 1 ? R.mipmap.tab_show : R.mipmap.tab_hide);

        ImageView zhi_ding = helper.getView(R.id.iv_is_top);
        // Both branches set the visibility, so a recycled cell that showed the pin for a pinned
        // album does not keep it for an unpinned one.
        if (entity.getZhi_ding() == 1) {
            zhi_ding.setVisibility(View.VISIBLE);
        } else {
            zhi_ding.setVisibility(View.GONE);

        }

        //圆角
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(mContext).load("https://test.example/" + entity.getImg()).apply(mRequestOptions).into((ImageView) helper.getView(R.id.iv_head_img));

    }

}
