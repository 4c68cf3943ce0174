/*
 * Shows each template's thumbnail in list order and reports a tap by passing that template's
 * thumbnail URL and id to the listener set through setOnClickListener. The list is the caller's
 * own ArrayList, held by reference, so changes to it show once the caller notifies the adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.Notepad_TemplateBean;

import java.util.ArrayList;

/**
 * Strip of background templates; tapping one hands its image URL and id to the listener.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Notepad_TemplateBean> list;
    private onClickImageView listener;

    /**
     * Receives the tapped template's image URL and id.
     */
    public interface onClickImageView {
        void setPosition(String url, int id);
    }

    public ImageListAdapter(Context context, ArrayList<Notepad_TemplateBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickListener(onClickImageView listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_img_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured per bind, so the click handler reports the template this row shows now, even
        // after the row is recycled.
        final Notepad_TemplateBean bean = list.get(position);
        Glide.with(context).load(bean.getThumb()).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported URL is the same thumbnail URL that was loaded into the row.
                listener.setPosition(bean.getThumb(), bean.getId());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View view) {
            super(view);
            // rv_item comes from dynamic_img_item, the same layout ImageSingleAdapter binds.
            image = view.findViewById(R.id.rv_item);
        }
    }
}
