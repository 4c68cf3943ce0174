/*
 * Binds MoveAboutBean activities into item_notice_tianqi_slide rows with title, raw create time,
 * participant count and a status label. The label comes from comparing the current time with four
 * dates parsed from the bean. On each bind the content layout is set to the screen width.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MoveAboutBean;
import com.example.memoryproject.utils.DensityUtils;
import com.example.memoryproject.utils.UiHelper;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.Date;
import java.util.List;

public class MoveAboutTwoAdapter extends BaseQuickAdapter<MoveAboutBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    public MoveAboutTwoAdapter(List<MoveAboutBean> data,Context context) {
        super(R.layout.item_notice_tianqi_slide, data);

        this.mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, MoveAboutBean item) {
        helper.setText(R.id.announcement_text1, item.getTitle())
                .setText(R.id.tv_time_begin, item.getCreate_time())
                .setText(R.id.announcement_text3, "已参与" + item.getRen_num() + "人");
        RelativeLayout layout = helper.getView(R.id.layout_content);
        // The width is in pixels from DensityUtils and is written into the existing layout params.
        layout.getLayoutParams().width = DensityUtils.getScreenWidthPx(mContext);

        // create_time is both shown as raw text above and parsed here. Every parsed Date must be
        // non-null, since compareTo is called on it below.
        Date signup_end_time = UiHelper.getInstance().ParseDate(item.getCreate_time(),null);//活动开始时间
        Date sign_up_time = UiHelper.getInstance().ParseDate(item.getStop_time(),null);//活动结束时间
        Date sign_up_time11 = UiHelper.getInstance().ParseDate(item.getB_create_time(),null);//报名开始时间
        Date sign_up_time22 = UiHelper.getInstance().ParseDate(item.getB_stop_time(),null);//报名结束时间
        Date BSystemTime = new Date(System.currentTimeMillis());
        String TaskStateInfo = null;

        // The first matching branch wins. For example, a current time after signup end but before
        // create_time gets the signup-ended label, and a time past stop_time falls to the final
        // ended label.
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
