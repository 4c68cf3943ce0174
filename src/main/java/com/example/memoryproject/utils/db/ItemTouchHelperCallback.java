/*
 * Drives drag-to-reorder and swipe-to-dismiss on a RecyclerView, passing each move and dismissal
 * to an ItemTouchListener as adapter positions. ItemTouchHelper asks getMovementFlags for the
 * allowed directions, reports gestures through onMove and onSwiped, and calls onChildDraw on every
 * frame. View holders that implement ItemStateListener hear when they are picked up and released.
 * A long press starts a drag.
 */
package com.example.memoryproject.utils.db;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchListener listener;

    public ItemTouchHelperCallback(ItemTouchListener adapter) {
        this.listener = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    /**
     * 设置ItemView是否响应拖拽事件和滑动事件
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //判断是否为网格布局
        int dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // In a grid, items drag in all four directions and the swipe flags are 0, so swiping
            // is disabled there.
            dragFlags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
        } else {
            // For any other layout manager, items drag only vertically and swipe toward either
            // horizontal edge; START and END follow layout direction.
            dragFlags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.START | ItemTouchHelper.END);

        }
        return dragFlags;
    }

    /**
     * 拖动操作
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // 不同的两个Item的 ViewType不同，不能拖拽
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The listener reorders its data here; returning true tells ItemTouchHelper that the move
        // took place.
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * 滑动操作
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());

    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // 滑动时随位移逐渐变透明
            float alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // The super call is skipped for swipes, so the translation has to be set here
            // directly.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }


    /**
     * 恢复ItemView的透明度，并通知ViewHolder操作已完成
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Alpha is reset because a recycled view would otherwise stay faded after a swipe.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof ItemStateListener) {
            ((ItemStateListener) viewHolder).onItemClear();
        }
    }

    /**
     * 非空闲状态时通知ViewHolder已被选中
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemStateListener) {
                ((ItemStateListener) viewHolder).onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }


}
