/*
 * RecyclerView adapter for a list of followed users, showing each one's avatar, nickname and area.
 * Every row is bound straight from the list entry at its position. The list passed in is kept and
 * read directly, so changes to it appear once the caller notifies the adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.AttentionListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.ViewHolder> {
    /**
     * Read by getItemCount and onBindViewHolder on each call, so its size sets how many rows
     * appear.
     */
    private ArrayList<AttentionListBean> list;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView fans_img;
        private TextView fans_name, fans_address, fans_follow;

        public ViewHolder(View view) {
            super(view);
            fans_img = (CircleImageView) view.findViewById(R.id.fans_img);
            fans_name = (TextView) view.findViewById(R.id.fans_name);
            fans_address = (TextView) view.findViewById(R.id.fans_address);
            fans_follow = (TextView) view.findViewById(R.id.fans_follow);
        }
    }

    public AttentionAdapter(Context context, ArrayList<AttentionListBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own type, so a holder is
        // never recycled from one position into another; onCreateViewHolder therefore receives
        // this type value in its position parameter.
        return position;
    }

    @Override
    public AttentionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.fans_item, null);
        return new AttentionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AttentionListBean bean = list.get(position);
        Glide.with(context).load(bean.getAvatar()).into(holder.fans_img); // 头像
        holder.fans_address.setText(bean.getArea()); // 地址
        holder.fans_name.setText(bean.getNickname()); // 昵称
    }
}
