/*
 * Lists chat rooms, showing each room's name and its occupancy as the online count over capacity.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.ChatRoomBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChatRoomAdapter extends BaseQuickAdapter<ChatRoomBean, BaseViewHolder> {


    public ChatRoomAdapter(List<ChatRoomBean> data) {
        super(R.layout.item_chat_room_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomBean item) {

        // For example, 3 online in a room for 10 shows "3/10人".
        helper.setText(R.id.tv_chat_room_name, item.getRoom_name())
                .setText(R.id.tv_chat_room_num, item.getOnline_num() + "/" + item.getRoom_num() + "人");
    }
}
