/*
 * Shows MoveAboutBean activities in item_notice_tianqi rows of a load-more list. Each row gets its
 * title, participant count and a status label. The label is computed on each bind by comparing the
 * current time with four dates parsed from the bean.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MoveAboutBean;
import com.example.memoryproject.utils.UiHelper;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.Date;
import java.util.List;

public class MoveAboutAdapter extends BaseQuickAdapter<MoveAboutBean, BaseViewHolder> implements LoadMoreModule {
   public MoveAboutAdapter(List<MoveAboutBean> data) {
        super(R.layout.item_notice_tianqi, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, MoveAboutBean item) {
       helper.setText(R.id.announcement_text1,item.getTitle())
               .setText(R.id.announcement_text3,"已参与" + item.getRen_num() + "人");
        // Each parsed Date must be non-null, because compareTo is called on it below.
        Date signup_end_time = UiHelper.getInstance().ParseDate(item.getCreate_time(),null);//活动开始时间
        Date sign_up_time = UiHelper.getInstance().ParseDate(item.getStop_time(),null);//活动结束时间
        Date sign_up_time11 = UiHelper.getInstance().ParseDate(item.getB_create_time(),null);//报名开始时间
        Date sign_up_time22 = UiHelper.getInstance().ParseDate(item.getB_stop_time(),null);//报名结束时间
        Date BSystemTime = new Date(System.currentTimeMillis());
        String TaskStateInfo = null;

        // The checks run in order: signup start, signup end, activity start, activity end. Each
        // range uses strict comparisons and the first matching branch wins; anything after the
        // last range gets the ended label.
        if(BSystemTime.compareTo(sign_up_time11) < 0){
            TaskStateInfo = "活动未开始报名";
        }else if(BSystemTime.compareTo(sign_up_time11) > 0 && BSystemTime.compareTo(sign_up_time22) < 0){
            TaskStateInfo = "活动开始报名";
        }else if(BSystemTime.compareTo(sign_up_time22) > 0 && BSystemTime.compareTo(signup_end_time) < 0){
            TaskStateInfo = "活动结束报名";
        }else if(BSystemTime.compareTo(signup_end_time) > 0 && BSystemTime.compareTo(sign_up_time) < 0){
            TaskStateInfo = "活动进行中";
        }else{
            TaskStateInfo = "活动已结束";
        }
        helper.setText(R.id.announcement_text2,TaskStateInfo);

    }
}
