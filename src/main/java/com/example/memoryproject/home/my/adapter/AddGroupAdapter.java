/*
 * Shows a list of groups, one row per bean, with each row's label taken from the bean's js_name.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.GroupBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AddGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

    private Context mContext;

    public AddGroupAdapter(List<GroupBean> data, Context context) {
        // Every item uses this single row layout.
        super(R.layout.item_add_group_mul, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {

        helper.setText(R.id.tv_select_group, item.getJs_name());
    }
}
