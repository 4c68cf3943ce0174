/*
 * Lists OtherClanBean clans in other_clan_item rows, each with an avatar loaded from the server
 * prefix plus getAvatar, the clan name, a member-count line and a clan-number line. It only
 * displays items and sets no click handling.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.OtherClanBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OtherClanAdapter extends RecyclerView.Adapter<OtherClanAdapter.ViewHolder>{
    private Context context;
    private ArrayList<OtherClanBean> list;

    public OtherClanAdapter(Context context, ArrayList<OtherClanBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from the constructor.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        OtherClanBean bean=list.get(i);
        // The avatar value is appended to the server prefix, so it must be a path relative to that
        // root.
        Glide.with(context).load("https://test.clan.example/"+bean.getAvatar()).into(holder.other_img);
        holder.other_name.setText(bean.getClan_name());
        // The count is concatenated into a fixed Chinese template. Example: a user_num of 12 shows
        // as 获粉12人.
        holder.other_num.setText("获粉"+bean.getUser_num()+"人");
        // The clan number is prefixed with a fixed Chinese label by concatenation.
        holder.other_code.setText("宗亲会编号:"+bean.getClan_num());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from other_clan_item.
        View view= LayoutInflater.from(context).inflate(R.layout.other_clan_item,null);
        return new OtherClanAdapter.ViewHolder(view);
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        TextView other_name,other_code,other_num;
        CircleImageView other_img;
        public ViewHolder(View view) {
            super(view);
            other_name=view.findViewById(R.id.other_name);
            other_code=view.findViewById(R.id.other_code);
            other_num=view.findViewById(R.id.other_num);
            other_img=view.findViewById(R.id.other_img);
        }
    }
}
