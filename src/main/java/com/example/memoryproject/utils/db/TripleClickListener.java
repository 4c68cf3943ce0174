/*
 * Click callback that carries a position plus a name string and a phone string.
 */
package com.example.memoryproject.utils.db;

public interface TripleClickListener {
    void onClick(int position,String name,String phone);
}
