/*
 * Fills likesixinitem rows from LikeSiXinBean.DataBeanX.DataBean entries with avatar, nickname,
 * content and create time. The row container is set to the screen width on every bind, and the
 * library's load-more module is supported.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.LikeSiXinBean;
import com.example.memoryproject.utils.DensityUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LikeSixinAdapter extends BaseQuickAdapter<LikeSiXinBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule  {
    private Context mContext;
    public LikeSixinAdapter(List<LikeSiXinBean.DataBeanX.DataBean> data,Context mContext) {

        super(R.layout.likesixinitem, data);
        this.mContext = mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, LikeSiXinBean.DataBeanX.DataBean item) {
        LinearLayout layout = helper.getView(R.id.sixin_lin);
        // The pixel width is written straight into the existing layout params, so it applies on
        // the next layout pass.
        layout.getLayoutParams().width = DensityUtils.getScreenWidthPx(mContext);
        // The avatar is loaded from getAvatar unchanged, with no media host prefix.
        Glide.with(mContext).load(item.getAvatar()).into(((CircleImageView) helper.getView(R.id.private_img1)));
        helper.setText(R.id.private_name1,item.getNickname());
        helper.setText(R.id.private_context1,item.getContent());
        // create_time is shown as the raw string from the bean, without any formatting.
        helper.setText(R.id.sixin_time,item.getCreate_time());
    }
}
