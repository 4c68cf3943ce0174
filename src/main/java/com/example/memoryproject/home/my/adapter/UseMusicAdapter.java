/*
 * Shows each music bean as an item_use_music row with its name, its CD title on the author line
 * and a cover image that Glide loads with rounded corners. The cover URL is built by putting a
 * fixed base address in front of the relative music_avatar path, and Glide ties each request to
 * the Context given at construction.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MusicBean;

import java.util.List;

public class UseMusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Kept for Glide.with, so image loads follow this context's lifecycle.
     */
    private Context mContext;

    public UseMusicAdapter(List<MusicBean> data, Context context) {
        super(R.layout.item_use_music, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_music_title, item.getMusic_name())
                .setText(R.id.tv_music_author, item.getCD_title());

        ImageView ivIcon = helper.getView(R.id.iv_music_icon);
        // RoundedCorners takes its radius in pixels, so the corners are 10 px whatever the screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        String path1 = "https://test.example/";
        // Glide replaces any earlier request on the same ImageView, so a recycled row does not
        // keep a stale cover.
        Glide.with(mContext).load(path1 + item.getMusic_avatar()).apply(options).into(ivIcon);
    }
}
