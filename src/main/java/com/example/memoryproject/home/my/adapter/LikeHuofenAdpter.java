/*
 * Fills one fan row per inner DataBean with a Glide-loaded avatar, the nickname and the
 * create_time text, and supports paging through LoadMoreModule.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.LikeHuofenBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds one new-fan row: avatar, nickname, time and the follow-back label.
 */
public class LikeHuofenAdpter extends BaseQuickAdapter<LikeHuofenBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public LikeHuofenAdpter(List<LikeHuofenBean.DataBeanX.DataBean> data, Context mContext) {
        super(R.layout.fragment_family_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeHuofenBean.DataBeanX.DataBean item) {
        // The family_head view must be a CircleImageView, or this cast fails.
        Glide.with(mContext).load(item.getAvatar()).into(((CircleImageView) helper.getView(R.id.family_head)));
        helper.setText(R.id.family_name, item.getNickname());
        // Shown exactly as the response sends it, without formatting.
        helper.setText(R.id.family_time, item.getCreate_time());
        // The fragment sends the follow request only while the label reads 关注.
        helper.setText(R.id.family_guanzhu, "关注");
    }
}
