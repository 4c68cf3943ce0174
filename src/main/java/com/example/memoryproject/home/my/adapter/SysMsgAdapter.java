/*
 * Shows system messages in item_sys_msg rows, each with its content and creation time.
 * LoadMoreModule lets the list take in further pages through the library's load-more support.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.SystemMessagesBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SysMsgAdapter extends BaseQuickAdapter<SystemMessagesBean, BaseViewHolder> implements LoadMoreModule {

    public SysMsgAdapter(List<SystemMessagesBean> data) {
        super(R.layout.item_sys_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessagesBean entity) {

        helper.setText(R.id.tv_cont_desc, entity.getContent()).
                setText(R.id.tv_write_time, entity.getCreate_time());
    }

}
