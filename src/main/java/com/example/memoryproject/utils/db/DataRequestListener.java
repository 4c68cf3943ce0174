/*
 * Callback that hands its implementer an Integer id and an int jobType.
 */
package com.example.memoryproject.utils.db;

public interface DataRequestListener {
    void reqData(Integer id,int jobType);
}
