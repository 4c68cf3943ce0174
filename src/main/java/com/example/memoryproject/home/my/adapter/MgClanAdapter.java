/*
 * Binds LifeTrendsBean posts into item_dynamic_two rows. Each row shows the nickname, a creation
 * time converted from seconds to a date string, a circle-cropped avatar, and up to three images
 * parsed from a JSON array in getImg. On every bind the wrapper is sized to the screen width minus
 * 20 dp.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.LifeTrendsBean;
import com.example.memoryproject.utils.DensityUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class MgClanAdapter extends BaseQuickAdapter<LifeTrendsBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public MgClanAdapter(List<LifeTrendsBean> data,Context context) {
        super(R.layout.item_dynamic_two, data);
        this.mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, LifeTrendsBean item) {
        helper.setText(R.id.domestic_name,item.getNickname())
                .setText(R.id.domestic_date, TimeUtils.millis2String(Long.parseLong(item.getCreate_time() + "000")));
        RequestOptions options = RequestOptions.circleCropTransform();
        RelativeLayout rl1 = helper.getView(R.id.rl_wrap_tainqi);
        // The screen width is in pixels, so the 20 dp margin is converted with dp2px before
        // subtracting.
        rl1.getLayoutParams().width = DensityUtils.getScreenWidthPx(mContext) - DensityUtils.dp2px(mContext,20);
        Glide
                .with(mContext)
                .load(item.getAvatar())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.tianqi_icon_head)));
        ImageView iv1 = helper.getView(R.id.iv_img1);
        ImageView iv2 = helper.getView(R.id.iv_img2);
        ImageView iv3 = helper.getView(R.id.iv_img3);
        // Clearing all three views first cancels pending loads and removes images left by a
        // recycled row, so any slot this item does not fill stays empty.
        Glide.with(mContext).clear(iv1);
        Glide.with(mContext).clear(iv2);
        Glide.with(mContext).clear(iv3);
        String imgs = item.getImg();
        if (!TextUtils.isEmpty(imgs)) {
            // img is parsed as a JSON array of path strings, and each path used is appended to the
            // media host.
            List<String> imgList = com.alibaba.fastjson.JSON.parseArray(imgs,String.class);
            // Only the first three paths are shown. For example, a two-element array fills iv1 and
            // iv2 and leaves iv3 cleared, while an empty array fills none.
            if (imgList.size() >=3) {
                Glide
                        .with(mContext)
                        .load("https://media.server.example/" + imgList.get(0))
                        .into(iv1);
                Glide
                        .with(mContext)
                        .load("https://media.server.example/" + imgList.get(1))
                        .into(iv2);
                Glide
                        .with(mContext)
                        .load("https://media.server.example/" + imgList.get(2))
                        .into(iv3);
            }else if(imgList.size() == 2) {
                Glide
                        .with(mContext)
                        .load("https://media.server.example/" + imgList.get(0))
                        .into(iv1);
                Glide
                        .with(mContext)
                        .load("https://media.server.example/" + imgList.get(1))
                        .into(iv2);

            }else if (imgList.size() == 1) {
                Glide
                        .with(mContext)
                        .load("https://media.server.example/" + imgList.get(0))
                        .into(iv1);
            }
        }
    }
}
