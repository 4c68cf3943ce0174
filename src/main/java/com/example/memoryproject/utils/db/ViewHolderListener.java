/*
 * Callback asking the implementer to start dragging the given view holder.
 */
package com.example.memoryproject.utils.db;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
