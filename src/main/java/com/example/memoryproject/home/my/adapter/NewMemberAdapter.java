/*
 * Binds FriendBean items into item_new_member rows with the nickname, the create-time string and
 * an avatar loaded by Glide exactly as given, with no server prefix. LoadMoreModule lets the host
 * attach the library's paging.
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

public class NewMemberAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public NewMemberAdapter(List<FriendBean> data, Context context) {
        super(R.layout.item_new_member, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        helper.setText(R.id.tv_friend_name, item.getNickname());
        // The time is shown exactly as the bean holds it, with no formatting.
        helper.setText(R.id.tv_apply_time, item.getCreate_time());

        ImageView ivIcon = helper.getView(R.id.iv_friend_icon);
        // Loaded straight from getAvatar, so the value must be a loadable address on its own.
        Glide.with(mContext).load(item.getAvatar()).into(ivIcon);
    }
}
