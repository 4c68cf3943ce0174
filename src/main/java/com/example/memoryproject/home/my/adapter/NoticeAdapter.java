/*
 * Binds NoticeBean items into item_notice_tianqi rows, setting the content and create-time text.
 * No click handling is set here. Hosts attach it through BaseQuickAdapter's listeners, and
 * LoadMoreModule enables the library's paging.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.NoticeBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * 宗亲公告列表
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> implements LoadMoreModule {

    public NoticeAdapter(List<NoticeBean> data) {
        super(R.layout.item_notice_tianqi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {

        helper.setText(R.id.announcement_text1, item.getContent());
        // The time is shown exactly as the bean holds it.
        helper.setText(R.id.announcement_text3, item.getCreate_time());

    }
}
