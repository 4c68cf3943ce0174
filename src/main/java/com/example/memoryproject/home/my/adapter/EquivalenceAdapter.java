/*
 * Binds each EquivalenceBean to a wallet record row with its content, time and a type icon. It
 * also sets the row's content box width from the screen width on every bind.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.EquivalenceBean;
import com.example.memoryproject.utils.DensityUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class EquivalenceAdapter extends BaseQuickAdapter<EquivalenceBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public EquivalenceAdapter(List<EquivalenceBean> data,Context context) {
        super(R.layout.item_wallet_information, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquivalenceBean item) {
        // A money_type of 1 selects the wallet_money icon; any other value selects wallet_dou.
        helper.setText(R.id.tv_take_notes_cont,item.getContent()) //设置内容
                .setText(R.id.tv_take_notes_time,item.getCreate_time()) //设置时间
                .setImageResource(R.id.iv_music_icon,item.getMoney_type()==1?R.mipmap.wallet_money:R.mipmap.wallet_dou);
        RelativeLayout layout_content = helper.getView(R.id.layout_content);
        int screenWidthPx = DensityUtils.getScreenWidthPx(mContext);
        // The width is the screen width in pixels minus 20 dp converted by dp2px. For example, if
        // dp2px returns 60 on a 1080-pixel screen, the box becomes 1020 pixels wide.
        layout_content.getLayoutParams().width= screenWidthPx- DensityUtils.dp2px(mContext,20.0F);
    }
}
