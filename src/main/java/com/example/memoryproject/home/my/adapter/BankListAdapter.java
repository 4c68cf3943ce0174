/*
 * Renders a list of bank cards, choosing each row's logo from yh_type and showing the last four
 * digits of the card number.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.BankLisitBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankLisitBean.DataBean, BaseViewHolder> {
    private Context context;

    public BankListAdapter(List<BankLisitBean.DataBean> dataList, Context context) {
        super(R.layout.bankitem, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankLisitBean.DataBean dataBean) {
        // Each yh_type from 1 to 4 loads one logo; other values load none, so a recycled row can
        // keep the previous row's logo.
        if (dataBean.getYh_type() == 1) {
            Glide.with(context).load(R.drawable.zhongguo).into((ImageView)holder.getView(R.id.bank_yhk));//中国银行
        }
        if (dataBean.getYh_type() == 2) {
            Glide.with(context).load(R.drawable.nongye).into((ImageView)holder.getView(R.id.bank_yhk));//中国农业银行
        }
        if (dataBean.getYh_type() == 3) {
            Glide.with(context).load(R.drawable.gongshang).into((ImageView)holder.getView(R.id.bank_yhk));//中国工商银行
        }
        if (dataBean.getYh_type() == 4) {
            Glide.with(context).load(R.drawable.jianshe).into((ImageView)holder.getView(R.id.bank_yhk));//中国建设银行
        }
        String yh_num = dataBean.getYh_num();
        TextView hsw_kh = (TextView) holder.getView(R.id.hsw_kh);
        // Null, empty, or fewer than four characters leaves the text unset, and a recycled row
        // then keeps its old text; "12345678" shows "5678".
        if (!TextUtils.isEmpty(yh_num) && yh_num.length() >= 4) {
            String substring = yh_num.substring(yh_num.length() - 4, yh_num.length());
            hsw_kh.setText(substring);
        }
    }
}
