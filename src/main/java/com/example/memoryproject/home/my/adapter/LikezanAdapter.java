/*
 * A plain RecyclerView adapter over a caller-owned ArrayList of LikezanBean.DataBean entries.
 * onCreateViewHolder inflates likezanitem, and the nested holder caches its four views.
 * onBindViewHolder then fills avatar, name and time and, depending on the entry's type, loads the
 * image and wires a click that opens a detail screen. The list is kept by reference, so the caller
 * must use the notify methods after changing it.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.bean.LikezanBean;

import java.util.ArrayList;

public class LikezanAdapter extends RecyclerView.Adapter<LikezanAdapter.Viewhoulder> {
    private Context context;
    private ArrayList<LikezanBean.DataBean> list;

    public LikezanAdapter(Context context,ArrayList<LikezanBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returning the position gives each row its own view type, so a holder created for one
     * position is never rebound to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(Viewhoulder holder, final int position) {
        // Corners of 30 px apply only to the image in the type 1 and type 2 branches; the avatar
        // is loaded without them.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(context).load(list.get(position).getAvatar()).into(holder.avator);
        // The listener captures the bound position and reads the list when tapped, opening the
        // user found at that index at click time.
        holder.avator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context,OthersInfoActivity.class);
                // The id is sent as a String under "uid", built by concatenating it with an empty
                // string.
                intent.putExtra("uid",""+ list.get(position).getId());//所点属于哪个人（自定义几个信息传值给另一个界面
                context.startActivity(intent);
            }
        });
        holder.name.setText(list.get(position).getNickname());
        holder.time.setText(list.get(position).getCreate_time());
        // Type 1 loads media host plus img and opens PhotoDetailsActivity, passing z_id as the
        // String extra "id". Type 2 below loads the same URL but opens RecordDetailsActivity. Any
        // other type leaves the image view unloaded and without a listener here.
        if(list.get(position).getType() == 1){
            Glide
                    .with(context).load("https://media.server.example/" + list.get(position).getImg())
                    .apply(options)
                    .into(holder.img);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, PhotoDetailsActivity.class);
                    intent.putExtra("id",""+list.get(position).getZ_id());
                    context.startActivity(intent);
                }
            });

        }
        if(list.get(position).getType() == 2){
            Glide
                    .with(context).load("https://media.server.example/" + list.get(position).getImg())
                    .apply(options)
                    .into(holder.img);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, RecordDetailsActivity.class);
                    intent.putExtra("id",""+list.get(position).getZ_id());
                    context.startActivity(intent);
                }
            });

        }

    }

    @Override
    public Viewhoulder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent attaches nothing, so the root is not added to viewGroup
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.likezanitem, null);
        return new Viewhoulder(view);
    }

    /**
     * Holds the name, date, avatar and image views, looked up once per inflated row so that
     * binding avoids repeated findViewById calls.
     */
    public class Viewhoulder extends RecyclerView.ViewHolder {
        private TextView name,time;
        private ImageView avator,img;

        public Viewhoulder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.like_name);
            time = (TextView) itemView.findViewById(R.id.like_date);
            avator = (ImageView) itemView.findViewById(R.id.like_head);
            img = (ImageView) itemView.findViewById(R.id.home_head);
        }
    }

}
