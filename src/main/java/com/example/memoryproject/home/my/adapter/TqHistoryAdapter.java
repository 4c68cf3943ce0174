/*
 * Fills each item_history_info row with a history record's creation time and its amount followed
 * by 元. Implementing LoadMoreModule lets the base adapter attach a load-more footer for paged
 * lists.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.TqHistoryBean;

import java.util.List;

public class TqHistoryAdapter extends BaseQuickAdapter<TqHistoryBean, BaseViewHolder> implements LoadMoreModule {

    public TqHistoryAdapter(List<TqHistoryBean> data) {
        super(R.layout.item_history_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TqHistoryBean item) {
        // Whatever getMoney returns is turned into text by plain string concatenation, with no
        // number formatting.
        helper.setText(R.id.tv_history_time, item.getCreate_time())
                .setText(R.id.tv_history_pay, item.getMoney() + "元");
    }


}
