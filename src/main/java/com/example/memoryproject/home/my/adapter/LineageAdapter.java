/*
 * Renders LineageBean clan entries into item_lineage rows of a load-more list. Each row gets a
 * background chosen by clan type, the clan name, the clan number after a label, the member count
 * with a person suffix, and a circle-cropped icon loaded from the media host.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.LineageBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class LineageAdapter extends BaseQuickAdapter<LineageBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public LineageAdapter(List<LineageBean> data,Context context) {
        super(R.layout.item_lineage, data);
        this.mContext = context;



    }
    @Override
    protected void convert(BaseViewHolder helper, LineageBean item) {
        LinearLayout layout = helper.getView(R.id.ll_all_back);
        // clan_type 0 gives the colour 0xfff2ebe0 and any other value gives opaque white, so every
        // bind resets the background.
        layout.setBackgroundColor(item.getClan_type() == 0 ? 0xfff2ebe0:0xffffffff);
        helper.setText(R.id.tv_lineage_title,item.getClan_name())
                .setText(R.id.tv_lineage_cont,"宗亲会编号："+item.getClan_num())
                .setText(R.id.tv_lineage_num,item.getUser_num()+"人");

        // The circle crop applies to the icon only; its path from getAvatar is appended to the
        // media host.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide
                .with(mContext)
                .load("https://media.server.example/" + item.getAvatar())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.iv_lineage_icon)));


    }
}
