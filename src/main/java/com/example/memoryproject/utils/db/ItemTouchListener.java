/*
 * Receives adapter positions for a dragged move and a swiped-away item.
 */
package com.example.memoryproject.utils.db;

public interface ItemTouchListener {

    boolean onItemMove(final int sourcePosition, final int targetPosition);

    void onItemDismiss(int position);

}
