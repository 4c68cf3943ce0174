/*
 * Binds each FabulousBean to a tile showing its like count over a background image, with load-more
 * support.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FabulousBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FabulousAdapter extends BaseQuickAdapter<FabulousBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public FabulousAdapter(List<FabulousBean> data,Context context) {
        super(R.layout.item_fabulous, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FabulousBean item) {
        // Concatenating with an empty string turns the count into text before it is set.
        helper.setText(R.id.tv_like, item.getZan() + ""); //设置点赞数

        ImageView iv_back = (ImageView)helper.getView(R.id.iv_img_back);//设置背景
        String bj_url = item.getBj_img();
        // The bj_img value is appended to a fixed host prefix before loading, so it is expected to
        // be a relative path.
        Glide.with(mContext).load("https://files.example/"+bj_url)
                .into(iv_back);
    }
}
