/*
 * Backs a reorderable, deletable strip of template pictures. Each row loads the template picture
 * and has a delete button, and pressing the picture asks the given ViewHolderListener to start a
 * drag. Reorders and swipe dismissals arrive through the ItemTouchListener callbacks, which change
 * the list first and then notify the RecyclerView, so the view stays in step with the data. The
 * list is the caller's own instance, so the caller sees these edits.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.db.ItemStateListener;
import com.example.memoryproject.utils.db.ItemTouchListener;
import com.example.memoryproject.utils.db.ViewHolderListener;

import java.util.Collections;
import java.util.List;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchListener {

    /**
     * Receives onStartDrag for a holder when its picture is pressed.
     */
    private final ViewHolderListener mDragStartListener;
    private List<PhotoTempBean> mList;
    private Context mContext;

    public RecyclerListAdapter(Context context, ViewHolderListener dragListener, List<PhotoTempBean> data) {
        mDragStartListener = dragListener;
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        PhotoTempBean photoTempBean = mList.get(position);

        Glide.with(mContext).load("https://test.example/" + photoTempBean.getPic()).into(holder.iv_drag_img);

        // A new listener is set on each bind and replaces the one from any earlier binding of this
        // holder.
        holder.iv_drag_img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    // Only the first press starts the drag; move and up events pass through
                    // untouched.
                    mDragStartListener.onStartDrag(holder);
                }
                // Returning false leaves the event unconsumed, so other handling on the view still
                // receives it.
                return false;
            }
        });
        holder.iv_delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale once earlier items are removed
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // The entry is removed from the list before notifyItemRemoved, so the count the
                // RecyclerView reads afterwards already matches.
                mList.remove(current);
                notifyItemRemoved(current);
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_bottom_page_close, viewGroup, false);
        return new ItemViewHolder(view);
    }

    //移动并交换两个数据
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // For neighbouring positions such as 2 and 3, swapping the two entries gives the same
        // order that notifyItemMoved reports.
        Collections.swap(mList, fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);

        // Returning true reports that the move was carried out.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Follows the same order as the delete button, data first and then the notification, and
        // does not check the position first.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The selection and clear callbacks have empty bodies, so a row looks the same while it is
     * being dragged.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemStateListener {
        public final ImageView iv_drag_img, iv_delete_img;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.iv_drag_img = (ImageView) itemView.findViewById(R.id.iv_drag_img);
            this.iv_delete_img = (ImageView) itemView.findViewById(R.id.iv_delete_img);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }

    }

}
