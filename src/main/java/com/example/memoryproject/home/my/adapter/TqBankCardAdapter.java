/*
 * Binds each bank card bean to an item_bank_card row. The row shows a masked number ending in the
 * card's last four characters and a card image chosen by the card's type; the adapter keeps no
 * state beyond the list handed to the base class.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.TqBankCardBean;
import com.example.memoryproject.utils.UiHelper;

import java.util.List;

/**
 * 银行卡管理适配器
 */
public class TqBankCardAdapter extends BaseQuickAdapter<TqBankCardBean, BaseViewHolder> {

    public TqBankCardAdapter(List<TqBankCardBean> data) {
        super(R.layout.item_bank_card, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TqBankCardBean item) {
        // Only the tail of yh_num is shown: UiHelper supplies its last four characters, which
        // follow a fixed masked prefix.
        helper.setText(R.id.tv_card_num, "···· ···· ···· " + UiHelper.getInstance().getLastFourChars(item.getYh_num()));
        int[] bandCardArr = {R.mipmap.tianqi_bank1, R.mipmap.tianqi_bank2, R.mipmap.tianqi_bank3, R.mipmap.tianqi_bank4};
        // yh_type is 1-based, so type 1 picks tianqi_bank1 and type 4 picks tianqi_bank4; any
        // value outside 1 to 4 throws ArrayIndexOutOfBoundsException.
        helper.setImageResource(R.id.iv_card, bandCardArr[item.getYh_type() - 1]);
    }

}
