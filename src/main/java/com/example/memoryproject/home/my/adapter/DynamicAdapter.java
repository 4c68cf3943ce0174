/*
 * Lists Dynamic_listBean posts, each with an avatar, name, creation time, text and a nested
 * three-column image grid. Tapping a post opens DynamicDetailActivity. The list passed to the
 * constructor is kept by reference, and each bind builds a fresh image adapter for that row.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.DynamicDetailActivity;
import com.example.memoryproject.home.my.bean.Dynamic_listBean;
import com.example.memoryproject.model.LifeTrendsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Dynamic_listBean> list;

    public DynamicAdapter(Context context, ArrayList<Dynamic_listBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Declared final so the click listener below can capture it.
        final Dynamic_listBean dynamic_listBean = list.get(position);
        Glide.with(context).load(dynamic_listBean.getAvatar()).into(holder.dynamic_head);
        holder.dynamic_name.setText(dynamic_listBean.getNickname());
        // The state line shows the creation time.
        holder.dynamic_state.setText(dynamic_listBean.getCreate_time());
        holder.dynamic_content.setText(dynamic_listBean.getContent());
        ArrayList<String> img = dynamic_listBean.getImg();
        // A new GridLayoutManager and DynamicImageAdapter are attached on every bind, so a
        // recycled row shows the current post's images.
        holder.item_rv.setLayoutManager(new GridLayoutManager(context, 3));
        DynamicImageAdapter dynamicImageAdapter = new DynamicImageAdapter(context, img);
        holder.item_rv.setAdapter(dynamicImageAdapter);

        // The grid is hidden only when img is null; an empty list keeps it visible with no cells.
        if (img == null){
            holder.item_rv.setVisibility(View.GONE);
        } else {
            holder.item_rv.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, DynamicDetailActivity.class);
                // The post is wrapped in a LifeTrendsBean and stored under the key
                // Dynamic_listBean. Intent.putExtra needs that wrapper to be Serializable or
                // Parcelable.
                intent.putExtra("Dynamic_listBean",new LifeTrendsBean(dynamic_listBean));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public DynamicAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView dynamic_head;
        private TextView dynamic_name,dynamic_state,dynamic_content;
        private RecyclerView item_rv;

        public ViewHolder(View itemView) {
            super(itemView);

            dynamic_head = itemView.findViewById(R.id.dynamic_head);
            dynamic_name = itemView.findViewById(R.id.dynamic_name);
            dynamic_state = itemView.findViewById(R.id.dynamic_state);
            dynamic_content = itemView.findViewById(R.id.dynamic_content);
            item_rv = itemView.findViewById(R.id.item_rv);
        }
    }
}
