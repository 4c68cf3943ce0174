/*
 * Binds one post per row and supports paging through LoadMoreModule. The post time arrives as
 * seconds and becomes milliseconds by appending three zeros before formatting. The img field is a
 * JSON array of relative paths; only the first three fill the three fixed picture slots, and
 * unused slots are hidden.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.LifeTrendsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Clan posts of the dynamic tab: poster, date, text and the first three pictures.
 */
public class LifeTrendsAdapter extends BaseQuickAdapter<LifeTrendsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The three picture slots in display order; paths past the third are never shown.
     */
    private static final int[] PICTURES = {R.id.trends_img1, R.id.trends_img2, R.id.trends_img3};
    private Context mContext;

    public LifeTrendsAdapter(List<LifeTrendsBean> data, Context context) {
        super(R.layout.item_life_trends, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeTrendsBean item) {
        // Appending 000 multiplies the seconds by 1000, so 1600000000 becomes 1600000000000 ms; a
        // non-numeric create_time makes parseLong throw.
        helper.setText(R.id.trends_name, item.getNickname())
                .setText(R.id.trends_date, TimeUtils.millis2String(Long.parseLong(item.getCreate_time() + "000")))
                .setText(R.id.trends_content, item.getContent());
        Glide.with(mContext).load(item.getAvatar()).apply(RequestOptions.circleCropTransform())
                .into((ImageView) helper.getView(R.id.trends_avatar));
        // A null or empty img gives an empty list, which hides all three slots; otherwise fastjson
        // parses it as an array of strings.
        List<String> imgs = TextUtils.isEmpty(item.getImg()) ? new ArrayList<String>()
                : com.alibaba.fastjson.JSON.parseArray(item.getImg(), String.class);
        // With two paths, slots one and two load them and slot three is hidden.
        for (int i = 0; i < PICTURES.length; i++) {
            ImageView picture = helper.getView(PICTURES[i]);
            // A recycled row hides the pictures this post lacks.
            picture.setVisibility(i < imgs.size() ? View.VISIBLE : View.GONE);
            if (i < imgs.size()) {
                // Each path is joined to the media host prefix.
                Glide.with(mContext).load("https://media.server.example/" + imgs.get(i)).into(picture);
            }
        }
    }
}
