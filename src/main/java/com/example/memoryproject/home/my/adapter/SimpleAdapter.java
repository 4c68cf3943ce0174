/*
 * Shows a list of image paths, loading each one into a cell with Glide and rounding its corners.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;

import java.util.List;

public class SimpleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;


    public SimpleAdapter(List<String> data, Context context) {
        // Each list item is a plain path string, so no wrapper bean is involved.
        super(R.layout.dynamic_img_item, data);
        this.mContext = context;
    }





    @Override
    protected void convert(BaseViewHolder helper, String entity) {
        ImageView imageView = (ImageView) helper.getView(R.id.rv_item);
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext)
                .load("https://test.example/" + entity).apply(mRequestOptions).into(imageView);
    }
}
