/*
 * Lists income records. Each row shows the content and the creation time, and c_type picks the
 * category label and whether the amount gets a plus or a minus sign.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.ShouRuxqBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ShouRuXQAdapter extends BaseQuickAdapter<ShouRuxqBean.DataBean.DataBeanx, BaseViewHolder> implements LoadMoreModule {
    Context context;

    public ShouRuXQAdapter(int layoutResId, List<ShouRuxqBean.DataBean.DataBeanx> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ShouRuxqBean.DataBean.DataBeanx item) {
        helper.setText(R.id.shouruiem_neirong,item.getContent());
        helper.setText(R.id.shouruiem_time,item.getCreate_time());
        // c_type 0 labels the row "收入" and puts "+" before the money, so a money value of 12 shows
        // "+12". c_type 1 labels it "提现" with "-". Other values set neither field.
        if (item.getC_type()==0){
            helper.setText(R.id.shouru_leibie,"收入");
            helper.setText(R.id.shouru_jine,"+"+item.getMoney());
        }if (item.getC_type()==1){
            helper.setText(R.id.shouru_leibie,"提现");
            helper.setText(R.id.shouru_jine,"-"+item.getMoney());
        }
    }
}
