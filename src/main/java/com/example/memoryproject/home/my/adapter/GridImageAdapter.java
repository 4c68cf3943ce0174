/*
 * Shows the picked pictures from list in order, followed by an add tile at index list.size()
 * whenever fewer than selectMax are held. The item count, view type and binding all derive from
 * list.size() and selectMax, so changing either moves or removes the add tile. Tapping the add
 * tile calls the add listener, tapping a picture calls the item listener with its current adapter
 * position, and a delete button removes that picture from list in place. Upload results are stored
 * per local path and read back in grid order by getUploads.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picture grid of a publishing screen: the picked pictures, each with a delete button, then one
 * add tile while fewer than selectMax are held.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View type of the add tile at the end of the grid; every other position is TYPE_PICTURE.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    /**
     * setList stores the caller's list object itself, so deletions made in the grid also change
     * the caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Picture limit; once list holds this many, the add tile is no longer counted.
     */
    private int selectMax = 9;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Server paths of uploaded pictures, by the local path each was uploaded from.
     */
    private Map<String, String> uploads = new HashMap<>();

    /**
     * Called when the add tile is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    /**
     * The path has to be the key that getUploads looks up: the compress path for a compressed
     * picture, otherwise its real path.
     */
    public void putUpload(String path, String url) {
        uploads.put(path, url);
    }

    /**
     * Server paths of the pictures still shown (null for one still uploading).
     */
    public List<String> getUploads() {
        // One entry per picture in list order, so index i belongs to grid position i; map entries
        // of deleted pictures stay stored but are not returned.
        List<String> urls = new ArrayList<>();
        for (LocalMedia media : list) {
            urls.add(uploads.get(media.isCompressed() ? media.getCompressPath() : media.getRealPath()));
        }
        return urls;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four pictures give five items, the fifth being the add tile; nine
        // pictures give nine items and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    private boolean isShowAddItem(int position) {
        // Only the position just past the last picture is the add tile; when the grid is full no
        // position reaches list.size().
        return position == list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Both view types share one layout; onBindViewHolder decides what each shows.
        View view = mInflater.inflate(R.layout.item_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_add_image);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE keeps the delete button's space in the add tile.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, because the position given at bind time goes stale once an
                    // earlier picture is removed; NO_POSITION means the row is no longer in the
                    // adapter.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the rows after the removed one so their handlers and the
                        // add-tile check see the shifted positions.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            // A compressed copy is shown when there is one, else the picked file.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            Glide.with(context).load(path).centerCrop().into(holder.mImg);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Passes the position at tap time, not the one from bind time.
                        mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }
}
