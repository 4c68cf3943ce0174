/*
 * Callbacks a view holder gets when a drag or swipe starts and ends.
 */
package com.example.memoryproject.utils.db;

public interface ItemStateListener {
    /**
     * 滑动时
     */
    void onItemSelected();

    /**
     * 完成后
     */
    void onItemClear();
}
