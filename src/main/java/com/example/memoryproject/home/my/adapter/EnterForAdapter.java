/*
 * Binds each SignUpBean to a sign-up row showing the person's nickname, yp_num and a circular
 * avatar, with load-more support from the base adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.SignUpBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class EnterForAdapter extends BaseQuickAdapter<SignUpBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public EnterForAdapter( List<SignUpBean> data,Context context) {
        super(R.layout.item_sign_up_man, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpBean item) {
        helper.setText(R.id.tv_man_name,item.getNickname()) //设置报名人名称
                .setText(R.id.tv_man_id,item.getYp_num()); //设置报名人谱号
        ImageView man_img = helper.getView(R.id.iv_man_icon);//设置报名人头像
        RequestOptions options;
        options = RequestOptions.circleCropTransform();//使头像圆形显示
        // The circle-crop transform is applied to each request, so the avatar shows as a circle
        // whatever the source image's shape.
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(man_img);
    }

}
