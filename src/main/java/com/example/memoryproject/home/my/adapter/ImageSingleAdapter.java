/*
 * Loads each node's bj_img into its cell's image view after prefixing a fixed server host to that
 * relative path.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.NodeModel;

import java.util.List;

/**
 * One picture per cell; bj_img is a relative path joined to the server host.
 */
public class ImageSingleAdapter extends BaseQuickAdapter<NodeModel, BaseViewHolder> {

    private Context mContext;

    public ImageSingleAdapter(List<NodeModel> data, Context context) {
        super(R.layout.dynamic_img_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeModel item) {
        // A bj_img of img/a.jpg loads from the host prefix followed directly by img/a.jpg.
        Glide.with(mContext)
                .load("https://server.example/" + item.getBj_img())
                .into((ImageView) helper.getView(R.id.rv_item));
    }
}
