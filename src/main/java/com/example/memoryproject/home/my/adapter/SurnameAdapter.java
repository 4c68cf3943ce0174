/*
 * Binds clans to item_lineage rows. Each row shows the name, clan number, member count, joining
 * fee, the user's membership status label and a circle-cropped avatar. Two checks run in turn on
 * the fee's visibility, and the later one, on clan_type, sets its final state.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.LineageBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SurnameAdapter extends BaseQuickAdapter<LineageBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public SurnameAdapter(List<LineageBean> data, Context context) {
        super(R.layout.item_lineage, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineageBean entity) {
        TextView tv_money = helper.getView(R.id.tv_money);
        // The chained setters all act on the same holder. The fee text is set even when the view
        // ends up hidden.
        helper.setText(R.id.tv_lineage_title, entity.getClan_name()).
                setText(R.id.tv_lineage_cont, "宗亲会编号：" + entity.getClan_num()).setText(R.id.tv_lineage_num, entity.getUser_num() + "人").setText(R.id.tv_money, "￥" + entity.getRu_money());

        // ru_status 0 or 1 hides the fee and 2 shows it; other values leave it as it was.
        if (entity.getRu_status() == 0 || entity.getRu_status() == 1) {
            tv_money.setVisibility(View.GONE);
        } else if (entity.getRu_status() == 2) {
            tv_money.setVisibility(View.VISIBLE);
        }

        // Status values 0 to 3 map to the labels for joined, applying, refused and apply-to-join.
        // Any other value sets no text.
        switch (entity.getStatus()) {
            case 0:
                helper.setText(R.id.tv_lineage_look, "已加入");
                break;
            case 1:
                helper.setText(R.id.tv_lineage_look, "申请中");
                break;
            case 2:
                helper.setText(R.id.tv_lineage_look, "已拒绝");
                break;
            case 3:
                helper.setText(R.id.tv_lineage_look, "申请加入");
                break;
        }

        // This check runs after the ru_status check, so its result stands: clan_type 1 always
        // shows the fee and any other type hides it.
        if (entity.getClan_type() == 1) {
            helper.setVisible(R.id.tv_money, true);
        } else {
            helper.setGone(R.id.tv_money, true);
        }

        // circleCropTransform crops the avatar to a circle before it is shown.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
        Glide.with(mContext).load("https://test.example/" + entity.getAvatar()).apply(mRequestOptions).into((ImageView) helper.getView(R.id.iv_lineage_icon));
    }
}
