package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.example.memoryproject.model.LifeTrendsBean;

import java.util.List;

/**
 * Clan posts of the dynamic tab, shown as the management screen's rows show them.
 */
public class LifeTrendsAdapter extends MgClanAdapter {

    public LifeTrendsAdapter(List<LifeTrendsBean> data, Context context) {
        super(data, context);
    }
}
