/*
 * Ranking list of users, each row showing the nickname, fan count and avatar. Ranks 1 to 3 show
 * medal images and lower ranks show the number instead. LoadMoreModule adds the library's
 * load-more paging.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.RankingBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 家族榜
 */

public class ClanRankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public ClanRankingAdapter(List<RankingBean> data, Context context) {
        super(R.layout.clan_ranking_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean item) {
        // Indexed by rank minus one, so rank 1 uses index 0.
        int[] ranking = {R.mipmap.ranging_one, R.mipmap.ranging_two, R.mipmap.ranging_three};

        helper.setText(R.id.ranking_name, item.getNickname())
                .setText(R.id.ranking_num, "粉丝量：" + item.getFans() + "人");
        CircleImageView circleImageView = helper.getView(R.id.ranking_img);
        Glide.with(mContext).load(item.getAvatar()).into(circleImageView);

        // A rank above 3 hides the medal and shows the number, for example rank 7 shows "7". Ranks
        // 1 to 3 do the reverse, so rank 2 loads ranking[1].
        if (item.getPh_num() > 3) {
            helper.setGone(R.id.ranking_pm, true);
            helper.setVisible(R.id.ranking_position, true);
            helper.setText(R.id.ranking_position, item.getPh_num() + "");
        } else {
            helper.setGone(R.id.ranking_position, true);
            helper.setVisible(R.id.ranking_pm, true);
            helper.setImageResource(R.id.ranking_pm, ranking[item.getPh_num() - 1]);
        }
    }

}
