/*
 * Binds each CommentOnModel to one comment row: a circular avatar, the commenter's name, the
 * comment text, the time and a like label. It uses the single-layout quick adapter with load-more
 * support.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.CommentOnModel;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class CommentOnAdapter  extends BaseQuickAdapter<CommentOnModel, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    public CommentOnAdapter( List<CommentOnModel> data, Context context) {
        super(R.layout.item_comment_on, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentOnModel item) {
        RequestOptions options;
        options = RequestOptions.circleCropTransform();//使头像圆形显示
        Glide.with(mContext).load(item.getAvatar()).apply(options).into((ImageView) helper.getView(R.id.iv_head_icon));
        // The like label appends the zan count only when it is positive. For example, zan 3 gives
        // the label followed by "3", while zan 0 or below shows the bare label.
        helper.setText(R.id.tv_comment_nickname,item.getNickname()) //设置评论者名称
                .setText(R.id.tv_comment_content,item.getContent()) //设置评论内容
                .setText(R.id.tv_comment_time,item.getCreate_time()) //设置评论时间
                .setText(R.id.tv_comment_favor,"点赞"+(item.getZan()>0?item.getZan():""));
    }

}
