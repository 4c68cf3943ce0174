/*
 * Shows a ranked list of clans in a plain RecyclerView. Each row displays the clan avatar loaded
 * with Glide, the clan name, the follower count and a rank marker. The order of the list is the
 * ranking, so the first three positions get medal images and later positions show their number.
 * The adapter keeps the caller's list rather than a copy, so changes to it appear once the caller
 * notifies the adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.RankingListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Describe: (氏族集合)
 */

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {

    /**
     * The list is held by reference; getItemCount and onBindViewHolder both read it directly.
     */
    private ArrayList<RankingListBean> list;
    private Context context;

    public RankingAdapter(Context context, ArrayList<RankingListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RankingAdapter.ViewHolder holder, final int position) {
        final RankingListBean bean = list.get(position);
        Glide.with(context).load("https://test.example/" + bean.getAvatar()).into(holder.ranking_img);
        holder.ranking_name.setText(bean.getClan_name());
        // The label wraps user_num, so a count of 35 gives "获粉35人".
        holder.ranking_num.setText("获粉" + bean.getUser_num() + "人");

        // Each branch sets the visibility of both ranking_pm and ranking_position, because a
        // recycled holder may come from a row of the other kind.
        if (position == 0) {
            holder.ranking_pm.setVisibility(View.VISIBLE);
            holder.ranking_position.setVisibility(View.INVISIBLE);
            holder.ranking_pm.setImageResource(R.mipmap.ranging_one);
        } else if (position == 1) {
            holder.ranking_pm.setVisibility(View.VISIBLE);
            holder.ranking_position.setVisibility(View.INVISIBLE);
            holder.ranking_pm.setImageResource(R.mipmap.ranging_two);
        } else if (position == 2) {
            holder.ranking_pm.setVisibility(View.VISIBLE);
            holder.ranking_position.setVisibility(View.INVISIBLE);
            holder.ranking_pm.setImageResource(R.mipmap.ranging_three);
        } else {
            holder.ranking_pm.setVisibility(View.INVISIBLE);
            holder.ranking_position.setVisibility(View.VISIBLE);
            // Positions start at zero, so the fourth row (position 3) shows "4". Adding "" turns
            // the int into a String, so setText treats it as text rather than as a resource id.
            holder.ranking_position.setText((position + 1) + "");
        }



    }

    @Override
    public RankingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.clan_ranking_item, null);
        return  new RankingAdapter.ViewHolder(view);
    }

    /**
     * Every row view is looked up once when the holder is created, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout ranking_rl;
        TextView ranking_position;
        ImageView ranking_pm;
        CircleImageView ranking_img;
        TextView ranking_name;
        TextView ranking_num;

        public ViewHolder(View itemView) {
            super(itemView);
            ranking_rl = (RelativeLayout) itemView.findViewById(R.id.ranking_rl);
            ranking_position = (TextView) itemView.findViewById(R.id.ranking_position);
            ranking_pm = (ImageView) itemView.findViewById(R.id.ranking_pm);
            ranking_img = (CircleImageView) itemView.findViewById(R.id.ranking_img);
            ranking_name = (TextView) itemView.findViewById(R.id.ranking_name);
            ranking_num = (TextView) itemView.findViewById(R.id.ranking_num);
        }
    }

}
