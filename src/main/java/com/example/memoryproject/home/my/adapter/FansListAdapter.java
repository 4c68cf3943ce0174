/*
 * Lists AttentionListBean entries with avatar, area and nickname in a plain RecyclerView adapter.
 * The constructor's list is kept by reference, so changes to it show once the caller notifies the
 * adapter.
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

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<AttentionListBean> list;

    public FansListAdapter(Context context, ArrayList<AttentionListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final FansListAdapter.ViewHolder holder, int position) {
        // Each bind sets all three shown fields, so a recycled row never keeps the previous
        // entry's values.
        AttentionListBean attentionListBean = list.get(position);
        // The avatar is loaded as given into a CircleImageView, which draws itself round, so no
        // Glide transform is applied here.
        Glide.with(context).load(attentionListBean.getAvatar()).into(holder.fans_img);
        holder.fans_address.setText(attentionListBean.getArea());
        holder.fans_name.setText(attentionListBean.getNickname());

    }

    @Override
    public FansListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.fans_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public CircleImageView fans_img;
        private TextView fans_name,fans_address,fans_follow;


        public ViewHolder(View itemView) {
            super(itemView);

            fans_img = itemView.findViewById(R.id.fans_img);
            fans_name = itemView.findViewById(R.id.fans_name);
            fans_address = itemView.findViewById(R.id.fans_address);
            fans_follow = itemView.findViewById(R.id.fans_follow);
        }
    }
}
