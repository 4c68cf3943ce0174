/*
 * Binds each FollowMsgBean to a row with its title, creation time and a rounded-corner image, with
 * load-more support.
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
import com.example.memoryproject.model.FollowMsgBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FollowMsgAdapter extends BaseQuickAdapter<FollowMsgBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public FollowMsgAdapter(List<FollowMsgBean> data, Context context) {
        super(R.layout.item_follow_list_one, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowMsgBean item) {
        helper.setText(R.id.tv_title_img, item.getTitle())
                .setText(R.id.tv_works_time, item.getCreate_time());
        ImageView imageView = helper.getView(R.id.iv_head_img);
        RequestOptions options;
        // Every image gets the same bitmap transform, built as RoundedCorners(20).
        options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        // The img value is appended to a fixed host prefix, and the options built above are
        // applied to the loaded bitmap.
        Glide.with(mContext).load("https://files.example/" + item.getImg()).apply(options).into(imageView);
    }
}
