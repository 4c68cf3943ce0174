/*
 * Binds MusicBean tracks into item_slide_function rows with name, CD title, a collect icon chosen
 * by collect_status, and a rounded-corner cover from the media host. The type passed to the
 * constructor sets one mode for all rows: mode 0 hides the collect icon and relabels the function
 * button.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MusicBean;
import com.example.memoryproject.utils.DensityUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class MusicItemAdapater extends BaseQuickAdapter<MusicBean, BaseViewHolder> implements LoadMoreModule {
    private int myType;
    private Context mContext;
    public MusicItemAdapater(List<MusicBean> data,Context context,int type) {
        super(R.layout.item_slide_function, data);
        this.mContext = context;
        this.myType = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_music_title,item.getMusic_name())
                .setText(R.id.tv_music_author,item.getCD_title());
        RelativeLayout layout = helper.getView(R.id.layout_content);
        // The content layout takes the full screen width in pixels, written into its existing
        // layout params.
        layout.getLayoutParams().width = DensityUtils.getScreenWidthPx(mContext);
        // collect_status 1 shows the collected icon; every other value shows the uncollected one.
        helper.setImageResource(R.id.tv_collect,item.getCollect_status() == 1 ? R.mipmap.tab_tianqi_shoucang : R.mipmap.tab_tianqi_unshoucang);
            // myType is fixed in the constructor, so every row of one adapter takes the same
            // branch.
            if (myType == 0) {
                helper.setGone(R.id.tv_collect,true);
                helper.setText(R.id.tv_select_function,"删除");
            }
        // The RoundedCorners radius of 10 is in pixels and applies only to the cover image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide
                .with(mContext)
                .load("https://media.server.example/" + item.getMusic_avatar())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.iv_music_icon)));

    }
}
