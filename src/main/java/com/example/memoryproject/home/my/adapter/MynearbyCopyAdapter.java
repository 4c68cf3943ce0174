/*
 * Binds nearbybean.DataBean entries into rows whose layout id the caller supplies. Each row shows
 * a cover image chosen by type, the nickname, the getZan value, an avatar and a horizontal nested
 * SimpleNearByAdapter over the entry's zuser list. Tapping a nested user opens OthersInfoActivity,
 * passing that user's id as the String extra "uid".
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.bean.nearbybean;
import com.example.memoryproject.utils.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 附近的人
 */
public class MynearbyCopyAdapter extends BaseQuickAdapter<nearbybean.DataBean, BaseViewHolder> {

    private Context context;

    /**
     * layoutResId is passed straight to BaseQuickAdapter, so the layout must contain every view id
     * looked up in convert.
     */
    public MynearbyCopyAdapter(int layoutResId, @Nullable List<nearbybean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, final nearbybean.DataBean dataBean) {


        CustomRoundAngleImageView imageView = holder.getView(R.id.nearby_img);
        // Type 1 loads getBody and type 2 loads getBj_img, each appended to the server prefix. For
        // any other type no load is started, so the image view keeps whatever it showed before.
        if (dataBean.getType() == 1) {
            RequestManager manager = Glide.with(context);
            manager.load("https://test.clan.example/" + dataBean.getBody()).into(imageView);
        }else if (dataBean.getType() == 2){
            RequestManager manager = Glide.with(context);
            manager.load("https://test.clan.example/" + dataBean.getBj_img()).into(imageView);
        }

        TextView headname = holder.getView(R.id.nearby_headname);
        // A null nickname leaves the existing text. Otherwise "" + turns the value into a String.
        headname.setText(dataBean.getNickname() == null ? headname.getText().toString() : "" + dataBean.getNickname());
        TextView headnum = holder.getView(R.id.nearby_itemnumber);
        headnum.setText("" + dataBean.getZan() == null ? headnum.getText().toString() : "" + dataBean.getZan());
        CircleImageView headimg = holder.getView(R.id.nearby_head);
        // The avatar is loaded as given, without the server prefix used for the cover image, so it
        // must already be a loadable address.
        Glide.with(context).load(dataBean.getAvatar()).into(headimg);

        RecyclerView zuserRecycler = holder.getView(R.id.rv_tianqi_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        zuserRecycler.setLayoutManager(linearLayoutManager);

        // A new nested adapter using item_nearby_man rows is built on each bind, so a recycled row
        // shows only this entry's zuser list.
        SimpleNearByAdapter nearByAdapter = new SimpleNearByAdapter(R.layout.item_nearby_man, dataBean.getZuser(), context);
        zuserRecycler.setAdapter(nearByAdapter);

        nearByAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The cast holds because the nested adapter is built from getZuser().
                nearbybean.DataBean.ZuserBean zuserBean = (nearbybean.DataBean.ZuserBean) adapter.getItem(position);

                Intent intent = new Intent();
                intent.setClass(context, OthersInfoActivity.class);
                // "" + turns the numeric user id into the String that the "uid" extra carries.
                intent.putExtra("uid", "" + zuserBean.getUser_id());
                context.startActivity(intent);
            }
        });


    }


}
