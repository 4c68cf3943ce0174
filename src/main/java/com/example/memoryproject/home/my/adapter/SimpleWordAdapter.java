/*
 * Binds each string to tv_line_name in item_mixted_line, the row layout OneLineAdapter also
 * inflates.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;

import java.util.List;

/**
 * One line of text per entry.
 */
public class SimpleWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleWordAdapter(List<String> data) {
        super(R.layout.item_mixted_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_line_name, item);
    }
}
