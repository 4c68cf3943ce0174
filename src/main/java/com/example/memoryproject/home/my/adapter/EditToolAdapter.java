/*
 * Fills each item_gv_edit cell with a ChooseDialogData entry's description and icon, one cell per
 * entry in the list passed to the constructor.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.ChooseDialogData;

import java.util.List;

public class EditToolAdapter extends BaseQuickAdapter<ChooseDialogData, BaseViewHolder> {

    public EditToolAdapter(List<ChooseDialogData> data) {
        super(R.layout.item_gv_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseDialogData item) {
        // getIconId must return a drawable resource id, since it goes straight to
        // setImageResource.
        helper.setText(R.id.tvDes,item.getDes())
        .setImageResource(R.id.ivIcon,item.getIconId());
    }

}
