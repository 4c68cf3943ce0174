/*
 * Shows a list of image addresses, one ImageView cell each, loading every address through Glide
 * exactly as given. DynamicAdapter creates one of these per post to fill its nested grid.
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

import java.util.ArrayList;

public class DynamicImageAdapter extends RecyclerView.Adapter<DynamicImageAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> list;

    public DynamicImageAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list yields zero cells. The list must
        // not be null, since size is read without a check.
        if (list.size() != 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String dynamic_img = list.get(position);
        Glide.with(context).load(dynamic_img)
                .into(holder.rv_item);
    }

    @Override
    public DynamicImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_img_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView rv_item;

        public ViewHolder(View itemView) {
            super(itemView);

            rv_item = itemView.findViewById(R.id.rv_item);

        }
    }
}
