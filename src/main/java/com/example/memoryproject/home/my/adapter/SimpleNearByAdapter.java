/*
 * Shows nearby users, each as a nickname next to an avatar image loaded with Glide.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.nearbybean;

import java.util.List;

public class SimpleNearByAdapter extends BaseQuickAdapter<nearbybean.DataBean.ZuserBean, BaseViewHolder> {


    private Context context;
    /**
     * The layout passed in must contain nearby_headname1 and nearby_head1.
     */
    public SimpleNearByAdapter(int layoutResId, List<nearbybean.DataBean.ZuserBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, nearbybean.DataBean.ZuserBean item) {
        helper.setText(R.id.nearby_headname1,item.getNickname());
        // The avatar value goes to Glide unchanged, with no base URL prefix, unlike the adapters
        // that build full addresses from paths.
        Glide.with(context).load(item.getAvatar()).into((ImageView) helper.getView(R.id.nearby_head1));
    }
}
