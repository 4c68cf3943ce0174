/*
 * Binds RankingBean users into item_your_maybe_like rows with nickname, fan count and a
 * circle-cropped avatar loaded from getAvatar unchanged. The follow label depends on the type: 0
 * shows the follow text and 1 shows the already-followed text.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.RankingBean;

import java.util.List;

public class MayBeLikeAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {
    private Context mContext;
    public MayBeLikeAdapter(List<RankingBean> data, Context context) {
        super(R.layout.item_your_maybe_like, data);
        this.mContext = context;


    }
    @Override
    protected void convert(BaseViewHolder helper, RankingBean item) {
        String s = "";
        helper.setText(R.id.tv_lineage_title,item.getNickname())
                .setText(R.id.tv_lineage_cont,item.getFans()+"位粉丝");
        ImageView iv = helper.getView(R.id.iv_lineage_icon);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide
                .with(mContext)
                .load(item.getAvatar())
                .apply(options)
                .into(iv);

        // Any type other than 0 or 1 returns before the label is set, so tv_lineage_look keeps
        // whatever text the layout or an earlier bind gave it.
        if (item.getType() == 0) {
            s = "关注";
        }else if (item.getType() == 1) {
            s = "已关注";
        }else {
                return;
        }
        helper.setText(R.id.tv_lineage_look,s);
    }
}
