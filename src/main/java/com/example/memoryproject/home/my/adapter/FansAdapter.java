/*
 * Binds each FollowBean to a fan row: the nickname, the yp_num after a fixed label, a
 * follow-status label and a circular avatar.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FollowBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public FansAdapter(List<FollowBean> data,Context context) {
        super(R.layout.item_fans_tainqi, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean item) {
        helper.setText(R.id.tv_lineage_title,item.getNickname()) //设置粉丝名称
                .setText(R.id.tv_lineage_cont,"谱号："+item.getYp_num()); //设置粉丝谱号
        //设置关注状态
        helper.setText(R.id.tv_lineage_look,item.getFans_type()==0?"已关注TA":"相互关注");
        ImageView view = (ImageView) helper.getView(R.id.iv_lineage_icon);
        RequestOptions options;
        options = RequestOptions.circleCropTransform();//使头像圆形显示
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(view);
    }

}
