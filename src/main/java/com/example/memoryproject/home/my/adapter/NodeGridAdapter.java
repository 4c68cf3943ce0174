/*
 * Binds NodeModel items into item_node_one cells with a title from getNames and an icon chosen by
 * getChakan. A marker image is shown only when getZhi_ding is 1. A rounded-corner image is loaded
 * from the server prefix plus getBj_img. LoadMoreModule lets the host attach the library's paging.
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
import com.example.memoryproject.home.my.bean.NodeModel;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class NodeGridAdapter extends BaseQuickAdapter<NodeModel, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public NodeGridAdapter(List<NodeModel> data, Context context) {
        super(R.layout.item_node_one, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeModel item) {

        helper.setText(R.id.tv_title_img, item.getNames());

        // Only the value 1 picks tab_show. Any other value, including 0, picks tab_hide.
        helper.setImageResource(R.id.iv_look_count, item.getChakan() == 1 ? R.mipmap.tab_show : R.mipmap.tab_hide);

        ImageView isTopView = helper.getView(R.id.iv_is_top);
        // Both branches set the visibility, so a recycled cell never keeps the marker state of the
        // item it showed before.
        if (item.getZhi_ding() == 1) {
            isTopView.setVisibility(View.VISIBLE);
        } else {
            isTopView.setVisibility(View.GONE);
        }

        ImageView ivHeadImg = helper.getView(R.id.iv_head_img);
        // RoundedCorners takes its radius in pixels, so these corners stay 20 px at every screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(mContext).load("https://test.clan.example/" + item.getBj_img()).apply(options).into(ivHeadImg);
    }
}
