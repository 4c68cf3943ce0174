/*
 * Shows bill notes, each with its creation time and a nested three-column grid of images. Each
 * bind parses the item's imgs field, a JSON array of image paths, into a SimpleAdapter. Tapping an
 * image opens a viewer on the full URL, built by putting the server base address in front of the
 * path. LoadMoreModule turns on the library's load-more support for paging.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.BillListBean;
import com.example.memoryproject.utils.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillListBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    private ImageView imageView;

    /**
     * imageView is passed to the viewer as its source view for every image tapped.
     */
    public BillAdapter(List<BillListBean> data, Context context, ImageView imageView) {
        super(R.layout.item_bill_note, data);

        mContext = context;
        this.imageView = imageView;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListBean item) {

        helper.setText(R.id.tv_time_show, item.getCreate_time());

        RecyclerView recyclerView = helper.getView(R.id.rv_bill_show);
        // A new layout manager and a new adapter are made on each bind, so a recycled row replaces
        // the previous row's grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        String imgs = item.getImgs();
        // For example, imgs of ["a.jpg","b.jpg"] gives two grid cells.
        List<String> billImgs = com.alibaba.fastjson.JSON.parseArray(imgs, String.class);

        SimpleAdapter simpleAdapter = new SimpleAdapter(billImgs, mContext);
        recyclerView.setAdapter(simpleAdapter);

        simpleAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items are path strings relative to the server, so the path is appended to the
                // base address.
                String img_url = (String) adapter.getItem(position);
                new XPopup.Builder(mContext)
                        .asImageViewer(imageView, "https://test.backend.example/" + img_url, new GlideImageLoader2())
                        .show();
            }
        });
    }
}
