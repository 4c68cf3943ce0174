/*
 * Binds each LikePingBean.DataBeanX.DataBean entry into a likepingitem row of a load-more list.
 * The avatar goes into a circular view, and the nickname and content are set as text. The entry's
 * image path is appended to the media host URL and shown with rounded corners. Glide uses the
 * context given to the constructor for every load.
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
import com.example.memoryproject.home.my.bean.LikePingBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LikePingAdapter extends BaseQuickAdapter<LikePingBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    public LikePingAdapter(List<LikePingBean.DataBeanX.DataBean> data, Context mcontext) {
        super(R.layout.likepingitem,data);
        this.context = mcontext;
    }
    @Override
    protected void convert(BaseViewHolder helper, LikePingBean.DataBeanX.DataBean item) {
        // The avatar URL is loaded from getAvatar as given, with no media host prefix.
        Glide.with(context).load(item.getAvatar()).into(((CircleImageView) helper.getView(R.id.ping_head)));
        helper.setText(R.id.ping_name,item.getNickname());
        helper.setText(R.id.ping_ping,item.getContent());
        // RoundedCorners(20) is in pixels and applies only to the image loaded below, not to the
        // avatar above.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide
                .with(context).load("https://media.server.example/" + item.getImg())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.siping_img)));
    }
}
