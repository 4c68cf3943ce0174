/*
 * Shows the text of each search entry as one line in item_search_line rows; no other views are
 * bound.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MySearchBean;

import java.util.List;

public class TQSearchAdapter extends BaseQuickAdapter<MySearchBean, BaseViewHolder> {

    public TQSearchAdapter(List<MySearchBean> data) {
        super(R.layout.item_search_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySearchBean entity) {
        helper.setText(R.id.tv_serach_cont, entity.getSearchCont());
    }
}
