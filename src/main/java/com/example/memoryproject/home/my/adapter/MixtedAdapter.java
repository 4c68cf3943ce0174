/*
 * Shows each MixtedBean as a single line of text in an item_mixted_line row.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MixtedBean;

import java.util.List;

public class MixtedAdapter extends BaseQuickAdapter<MixtedBean, BaseViewHolder> {
   public MixtedAdapter(List<MixtedBean> data) {
        super(R.layout.item_mixted_line, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, MixtedBean item) {
       // The text is the id, a dot and the name, e.g. id 3 with name "A" gives "3.A".
       helper.setText(R.id.tv_line_name,item.getId()+"."+item.getName());
    }
}
