/*
 * Lists ads with the advertiser's nickname, display kind, time field and circle-cropped avatar.
 * The type given at construction decides how stop_time is worded.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.AdListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class TianQiAdList extends BaseQuickAdapter<AdListBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    private int type;

    public TianQiAdList(List<AdListBean> data, Context context, int type) {
        super(R.layout.item_tianqi_ad_list, data);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdListBean entity) {
        // An ad type of 1 reads as image display; every other value reads as link display.
        helper.setText(R.id.name, entity.getNickname()).setText(R.id.link, entity.getType() == 1 ? "图片展示" : "链接展示");

        // With type 2, stop_time is shown as a number of days, so 7 gives "展示周期：  7天". Otherwise
        // it is shown after a valid-until label.
        if (type == 2) {
            helper.setText(R.id.tv_date, "展示周期：  " + entity.getStop_time() + "天");
        } else {
            helper.setText(R.id.tv_date, "有效期至    " + entity.getStop_time());
        }

        RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
        // The avatar value goes to Glide as it is, without the base URL prefix.
        Glide.with(mContext).load(entity.getAvatar()).apply(mRequestOptions).into((ImageView) helper.getView(R.id.have_img));

    }

}
