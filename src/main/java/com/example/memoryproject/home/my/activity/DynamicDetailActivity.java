/*
 * Shows one post passed in the intent as a serialized LifeTrendsBean under "Dynamic_listBean":
 * avatar, nickname, formatted creation time, text and an image grid. Tapping a grid image opens a
 * full-screen viewer at that index using absolute URLs. For posts with type_id 1, the save button
 * becomes a delete button. After a confirm dialog it posts the id to the delete endpoint and
 * closes the screen on code 200.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.SimpleAdapter;
import com.example.memoryproject.model.LifeTrendsBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicDetailActivity extends AppCompatActivity {

    @BindView(R.id.detail_img)
    CircleImageView mDetailImg;
    @BindView(R.id.detail_name)
    TextView mDetailName;
    @BindView(R.id.details_date)
    TextView mDetailsDate;
    @BindView(R.id.details_list)
    RecyclerView details_list;
    @BindView(R.id.details_content)
    TextView details_content;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    private Context mContext;
    private String token;
    /**
     * Set from the bean in initData and read by deldt as the id of the post to delete.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_dynamic_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        initData();
    }

    @SuppressLint("SimpleDateFormat")
    private void initData() {
        mContext = this;
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        tvCommonTitle.setText("详情");
        List<String> wholeUrls = new ArrayList<>();
        // The extra must be present; a missing bean would fail at the type_id check below.
        LifeTrendsBean listBean = (LifeTrendsBean) getIntent().getSerializableExtra("Dynamic_listBean");
        // Only type_id 1 shows the delete action; for other types the button is hidden.
        if (listBean.getType_id() == 1) {
            tvCommonSave.setText("刪除");
        } else {
            tvCommonSave.setVisibility(View.GONE);
        }
        id = listBean.getId();
        Glide.with(this).load(listBean.getAvatar()).into(mDetailImg);
        mDetailName.setText(listBean.getNickname());
        // create_time is a string of seconds, so it is scaled to milliseconds for Date. For
        // example, "10" becomes 10000.
        long c = Long.parseLong(listBean.getCreate_time()) * 1000L;
        String data = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(c));
        mDetailsDate.setText(data);
        details_content.setText(listBean.getContent());
        details_list.setLayoutManager(new GridLayoutManager(this, 3));
        // img holds a JSON array string of relative paths. A null parse result is replaced with an
        // empty list so the loop and adapter get no null.
        List<String> list = com.alibaba.fastjson.JSON.parseArray(listBean.getImg(), String.class);
        if (list == null) {
            list = new ArrayList<>();
        }
        // The grid adapter gets the relative paths, and the viewer gets these prefixed URLs. Both
        // lists share indices, so a tapped position maps to the same image.
        for (String beans : list) {
            String str = "https://test.clan-service.example/" + beans;
            wholeUrls.add(str);
        }
        com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder> adapter = new SimpleAdapter(list, mContext);
        details_list.setAdapter(adapter);
        // Only taps on the rv_item child of a cell reach the listener below.
        adapter.addChildClickViewIds(R.id.rv_item);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                com.draggable.library.extension.ImageViewerHelper.INSTANCE.showImages(
                        DynamicDetailActivity.this.mContext,
                        wholeUrls,
                        position,
                        true
                );
            }
        });

    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // Confirming runs deldt. Cancelling only shows a toast.
                new com.lxj.xpopup.XPopup.Builder(DynamicDetailActivity.this)
                        .asConfirm("", "是否删除", "取消", "删除", new com.lxj.xpopup.interfaces.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deldt();
                            }
                        }, new com.lxj.xpopup.interfaces.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ToastUtils.showShort("取消成功");

                            }
                        }, false)
                        .show();
                break;
        }
    }

    /**
     * Sends the delete request, tagged with this activity, with the token header and id as a form
     * parameter.
     */
    private void deldt() {
        Log.d("删除的id", "deldt: " + id);
        Request compExit = com.lzy.okgo.OkGo.post("https://test.clan-service.example/api/dynamic/del");
        compExit.tag(DynamicDetailActivity.this);
        compExit.headers("token", token);
        compExit.params("id", id);
        compExit.execute(new StringCallback() {


            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject data = com.alibaba.fastjson.JSON.parseObject(response.body());
                // On code 200 the server's "data" text is shown and the screen closes. Other codes
                // leave the screen unchanged and say nothing.
                if (data.getIntValue("code") == 200) {
                    ToastUtils.showShort(data.getString("data"));
                    finish();
                }

            }
        });
    }
}
