/*
 * Shows followed users in item_my_follow rows: nickname, circle-cropped avatar and a horizontal
 * nested list of that user's messages. Each bind creates a new FollowMsgAdapter over
 * item.getMsg(), along with a new layout manager. Tapping a message opens PhotoDetailsActivity for
 * type 1 and RecordDetailsActivity for any other type, passing the message id as the extra "id".
 * LoadMoreModule lets the host attach the BaseQuickAdapter library's paging.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.model.FollowMsgBean;
import com.example.memoryproject.model.MyFollowBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class MyFollowAdapter extends BaseQuickAdapter<MyFollowBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;


    public MyFollowAdapter(List<MyFollowBean> data, Context context) {
        super(R.layout.item_my_follow, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowBean item) {

        helper.setText(R.id.tv_follow_name, item.getNickname());
        ImageView ivHead = helper.getView(R.id.iv_follow_head_icon);
        // circleCropTransform crops the avatar to a circle, so the layout's ImageView can be a
        // plain square.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(ivHead);

        RecyclerView myFollowMsgView = helper.getView(R.id.rv_follow_list);
        // A new manager is created on every bind because a LayoutManager can belong to only one
        // RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myFollowMsgView.setLayoutManager(linearLayoutManager);

        // getMsg() must not be null. An empty list hides the nested list with GONE, so it takes no
        // space.
        if (item.getMsg().size() > 0) {
            myFollowMsgView.setVisibility(View.VISIBLE);
        } else {
            myFollowMsgView.setVisibility(View.GONE);
        }

        // The nested adapter is replaced on each bind, so a recycled row shows only the current
        // item's messages.
        FollowMsgAdapter mFollowMsgAdapter = new FollowMsgAdapter(item.getMsg(), mContext);
        myFollowMsgView.setAdapter(mFollowMsgAdapter);
        mFollowMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because the nested adapter is built only from FollowMsgBean
                // items.
                FollowMsgBean msgBean = (FollowMsgBean) adapter.getItem(position);
                Intent intent = new Intent();
                if (msgBean.getType() == 1) {
                    intent.setClass(mContext, PhotoDetailsActivity.class);

                } else {
                    intent.setClass(mContext, RecordDetailsActivity.class);
                }
                // The id is sent as a String, so the receiving screen has to read it with a String
                // getter, not an int one.
                intent.putExtra("id", String.valueOf(msgBean.getId()));
                mContext.startActivity(intent);
            }
        });

    }
}
