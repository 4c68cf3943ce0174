/*
 * Lists the user's clans in relatives_item rows, each with its name and edition.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.MyClanListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class TianqiClanAdapter extends BaseQuickAdapter<MyClanListBean, BaseViewHolder> implements LoadMoreModule {

    public TianqiClanAdapter(List<MyClanListBean> data) {
        super(R.layout.relatives_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyClanListBean item) {
        // A clan_type of 0 shows the personal edition label; any other value shows the enterprise
        // edition label.
        holder.setText(R.id.relatives_name, item.getClan_name())
                .setText(R.id.relatives_type, item.getClan_type() == 0 ? "个人版" : "企业版");
    }
}
