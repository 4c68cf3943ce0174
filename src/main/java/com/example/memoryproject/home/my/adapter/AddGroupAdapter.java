package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.GroupBean;

import d.f.a.c.a.b_2;

import java.util.List;

/**
 * Shows one group name per row.
 */
public class AddGroupAdapter extends b_2<GroupBean, BaseViewHolder> {

    private Context mContext;

    public AddGroupAdapter(List<GroupBean> data, Context context) {
        super(R.layout.item_add_group_mul, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {

        helper.setText(R.id.tv_select_group, item.getJs_name());
    }
}
