/*
 * Binds each topic's icon resource and title, coloring a title black only when it equals
 * selectTitle. A tap hands that row's TopicBean to the listener. Selection is kept by title, not
 * position, so it survives reordering and marks every topic with that title.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.model.TopicBean;

import java.util.List;

/**
 * Topic strip of the clan page: icon and title per topic, the selected title drawn dark.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

    private Context context;
    private List<TopicBean> list;
    /**
     * Null until setSelectTitle is called, which leaves every title grey.
     */
    private String selectTitle;
    private OnItemClickListener listener;

    /**
     * Receives the tapped topic.
     */
    public interface OnItemClickListener {
        void onTopicItemClick(TopicBean bean);
    }

    public TopicAdapter(Context context, List<TopicBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the title; the caller must notify the adapter for the colors to change.
     */
    public void setSelectTitle(String title) {
        this.selectTitle = title;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TopicBean bean = list.get(position);
        // getIcon is a drawable resource id, not a URL.
        holder.imageView.setImageResource(bean.getIcon());
        holder.textView.setText(bean.getTitle());
        holder.textView.setTextColor(bean.getTitle().equals(selectTitle) ? Color.BLACK : Color.GRAY);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is captured per bind, so a recycled row reports the topic it shows now.
                listener.onTopicItemClick(bean);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            textView = view.findViewById(R.id.textView);
        }
    }
}
