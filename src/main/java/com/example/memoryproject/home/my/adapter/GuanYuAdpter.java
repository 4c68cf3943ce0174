package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.GuanYuBean;

import java.util.List;

/**
 * Rows of the linked-users list (关联用户); the rows carry no data yet, so nothing is bound.
 */
public class GuanYuAdpter extends BaseQuickAdapter<GuanYuBean, BaseViewHolder> {

    private Context mContext;

    public GuanYuAdpter(Context context, List<GuanYuBean> data) {
        super(R.layout.item_human_being, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuanYuBean item) {
    }
}
