/*
 * Binds a mixed feed of RecommendMultipleModel rows into two layouts, picked by each row's view
 * type. Type 1 rows show a post with text, dates, a background image and a three-column image
 * grid. Type 2 rows show an album cover with the owner's name and avatar. Each story bind builds
 * its own grid adapter and fills it from a JSON array string. Load-more behaviour comes from the
 * LoadMoreModule interface on the base adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.NodeModel;
import com.example.memoryproject.home.my.bean.RecommendMultipleModel;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

public class CombinationAdapter extends BaseMultiItemQuickAdapter<RecommendMultipleModel, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    /**
     * Each addItemType call maps a view type to a layout. The switch in convert handles only types
     * 1 and 2, so a row with any other type value gets no fields bound.
     */
    public CombinationAdapter(List<RecommendMultipleModel> data, Context context) {
        super(data);
        //类型2为相册，类型1为动态
        addItemType(2, R.layout.item_group_album);
        addItemType(1, R.layout.item_group_story);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendMultipleModel item) {
        switch (holder.getItemViewType()) {
            case 1:
                // A new list, 3-column GridLayoutManager and ImageSingleAdapter are created on
                // every bind, so a recycled row never shows the previous row's images. The list
                // starts empty and is filled further down.
                List<NodeModel> NodeModelList = new ArrayList<>();
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                ImageSingleAdapter adapter = new ImageSingleAdapter(NodeModelList, mContext);
                RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.recycler_imgs);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);

                //动态
                TextView nickname1 = (TextView)holder.getView(R.id.home_music_name);
                nickname1.setText(item.getNickname());
                // The time box joins two fields with a slash, so create_time3 "12" and
                // create_time2 "05" give "12/05".
                holder.setText(R.id.tv_year_box, item.getCreate_time1())
                        .setText(R.id.tv_content, item.getBody())
                        .setText(R.id.tv_time_box, item.getCreate_time3() + "/" + item.getCreate_time2());
                //color_type为0时文字和分隔线改为黑色
                if (item.getColor_type() == 0) {
                    holder.setTextColor(R.id.tv_year_box, Color.BLACK)
                            .setTextColor(R.id.tv_content, Color.BLACK)
                            .setTextColor(R.id.tv_time_box, Color.BLACK);
                    holder.getView(R.id.view_line).setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    // Any color_type other than 0 sets the text_dark and divider color resources.
                    // This resets colors that a recycled row may still carry from a color_type 0
                    // row.
                    holder.setTextColorRes(R.id.tv_year_box, R.color.text_dark)
                            .setTextColorRes(R.id.tv_content, R.color.text_dark)
                            .setTextColorRes(R.id.tv_time_box, R.color.text_dark)
                            .setBackgroundResource(R.id.view_line, R.color.divider);
                }

                // The thumb value is appended to a fixed host prefix, while the avatar below is
                // loaded exactly as stored.
                ImageView iv_bj = (ImageView) holder.getView(R.id.iv_bj_all);
                Glide.with(mContext).load("https://files.example/" + item.getThumb())
                        .into(iv_bj);
                ImageView iv_head = (ImageView) holder.getView(R.id.home_head);
                String bj_imgstr = item.getAvatar();
                Glide.with(mContext).load(bj_imgstr)
                        .into(iv_head);
                // bj_img must hold a JSON array whose entries are strings. Each entry is cast to
                // String and wrapped in a NodeModel, so a non-string entry throws
                // ClassCastException.
                JSONArray arayimg = JSON.parseArray(item.getBj_img());
                for (int i = 0; i < arayimg.size(); i++) {
                    NodeModelList.add(new NodeModel((String) arayimg.get(i)));
                }
                // Tells the grid adapter to redraw now that the list handed to it has been filled.
                adapter.notifyDataSetChanged();
                break;
            case 2:
                //相册
                TextView nickname = (TextView) holder.getView(R.id.home_music_name);
                nickname.setText(item.getNickname());
                // Album cover: the imgs value is appended to the same fixed host prefix as the
                // story thumbnail.
                ImageView home_bg = (ImageView) holder.getView(R.id.home_bg);
                String imgs = item.getImgs();
                Glide.with(mContext).load("https://files.example/"+imgs)
                        .into(home_bg);
                ImageView home_head = (ImageView) holder.getView(R.id.home_head);
                String head_img = item.getAvatar();
                Glide.with(mContext).load(head_img)
                        .into(home_head);

                break;
        }
    }

}
