/*
 * Binds each FriendBean to a row with the friend's nickname and avatar. The avatar is loaded as
 * given with no crop or transform, and load-more support comes from the base adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FriendBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public FriendAdapter(List<FriendBean> data, Context context) {
        super(R.layout.item_human_being, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        //获取好友名称
        helper.setText(R.id.tv_friend_name, item.getNickname());
        //获取好友头像
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_friend_icon));
    }
}
