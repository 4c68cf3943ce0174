/*
 * Shows a grid of picked LocalMedia images followed by an add tile, up to selectMax entries.
 * getItemCount adds one extra slot while the list holds fewer than selectMax items.
 * getItemViewType marks index list.size() as TYPE_CAMERA and every other index as TYPE_PICTURE.
 * Deleting a picture removes it from the list and notifies RecyclerView so the rows after it
 * rebind. setList keeps the caller's list by reference, so the caller and the adapter share one
 * list.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 原图列表
 */
public class OriginAdapter extends RecyclerView.Adapter<OriginAdapter.ViewHolder> {

    /**
     * Starts empty so the adapter can be attached before setList. In that state it shows only the
     * add tile.
     */
    private List<com.luck.picture.lib.entity.LocalMedia> list = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context context;
    private OnItemClickListener mItemClickListener;

    /**
     * 最多可显示的图片数
     */
    private int selectMax = 6;

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    public OriginAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<com.luck.picture.lib.entity.LocalMedia> list) {
        // Does not notify RecyclerView, so the caller must refresh the adapter after calling this.
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 判断是否为自定义的加号图标
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        // The add tile is at the index one past the last picture. Example: with selectMax 6 and 3
        // pictures the count is 4 and index 3 is the add tile. With 6 pictures the count is 6, so
        // no index reaches 6 and no add tile appears.
        return position == size;
    }

    @Override
    public int getItemCount() {
        // When the list is at or above selectMax, only pictures are counted and the add slot is
        // dropped.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        if (getItemViewType(i) == TYPE_CAMERA) {
            // The add tile reuses the picture view and sets a fixed icon instead of loading media.
            viewHolder.mImg.setImageResource(R.mipmap.ic_add_image);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // INVISIBLE hides the delete area on the add tile but keeps its space, so the add tile
            // has the same size as the picture tiles.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position, not the bound i, because earlier
                    // deletions shift the indexes of the rows after them.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界,这里加个判断即可
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds every row from the removed index to the end, so each row's click
                        // handler and view type are worked out again for its new index.
                        notifyItemRangeChanged(index, list.size());
                        Log.i("delete position:", index + "--->remove after:" + list.size());
                    }
                }
            });
            com.luck.picture.lib.entity.LocalMedia media = list.get(i);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        // Inflating with the parent and false gives the view the parent's layout params without
        // attaching it, since RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.item_filter_image, group, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
