/*
 * Renders a chat list with one of two layouts, chosen by each message's item type: 1 uses the
 * sent-message layout and 2 the received one. Both types put the message text in tv_content and
 * then load the sender's avatar cropped to a circle.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.ChatMessage;

import com.orhanobut.logger.Logger;

import java.util.List;

public class Adapter_ChatMessage extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {

    private Context mContext;

    public Adapter_ChatMessage(List<ChatMessage> data, Context context) {
        super(data);

        // These codes must match what ChatMessage.getItemType returns; a type not registered here
        // has no layout.
        addItemType(1, R.layout.item_chat_send_text);
        addItemType(2, R.layout.item_chat_receive_text);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        Logger.d(item.toString());
        switch (item.getItemType()) {
            case 1:
                //发送的消息为文本类型时
                helper.setText(R.id.tv_content, item.getContent());

                break;
            case 2:
                //接收到的消息为文本类型时 改变文本的颜色
                helper.setText(R.id.tv_content, item.getContent())
                        .setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.black));

                break;
            // Any other type returns before the avatar load, so its row shows neither text nor
            // avatar.
            default:
                return;
        }

        //头像不做过多逻辑处理，所以加载到一起
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getSend_avatar()).apply(options).into((ImageView) helper.getView(R.id.jmui_avatar_iv));
    }

}
