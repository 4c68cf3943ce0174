/*
 * Click callback that carries only the clicked item's position.
 */
package com.example.memoryproject.utils.db;

public interface PositionClickListener {
    void onClick(int position);
}
