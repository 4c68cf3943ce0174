/*
 * Shows the rich-text content of either an activity or a notice. The "title" extra picks the
 * endpoint from urlMap, and query fetches the item by id and loads its content into the editor
 * view. The right-hand button deletes a notice; for an activity it opens a menu of related
 * screens, each passed the same id. The button is hidden unless the caller counts as the owner,
 * and the menu shrinks to one entry when opened from the events list.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.rex.editor.view.RichEditorNew;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class VariousDetailsActivity extends AppCompatActivity {
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;

    @BindView(R.id.tv_content_various)
    RichEditorNew tvContentVarious;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;

    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    private Context mContext;
    @BindView(R.id.tv_various_web_title)
    TextView tv_title_various;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    private String title;
    private String token;
    /**
     * True only when title is exactly "公告". It decides the button label, whether a tap deletes or
     * opens the menu, and whether query shows the separate title view.
     */
    private boolean isNotice;
    /**
     * Taken from the "id" extra, defaulting to 0. It is used by query and delete and passed to
     * every screen the menu opens.
     */
    private int id;
    /**
     * Maps a title to its detail endpoint; only these two titles have one.
     */
    private Map<String, String> urlMap = new HashMap<>();
    /**
     * Menu labels whose positions match the cases in popup's switch: 0 bills, 1 participants, 2
     * dues summary, 3 fund application.
     */
    private String[] popCont;
    /**
     * Passed to BillNoteActivity as "fromVarious".
     */
    private boolean isEvents = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_various_details);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);
        initView();

    }

    /**
     * Fills urlMap and reads token and title before calling query, because query looks up its URL
     * by title and sends token as a header.
     */
    private void initView() {

        mContext = this;
        urlMap.put("活动详情", "https://test.memory-api.example/api/activity/activityInfo");
        urlMap.put("公告", "https://test.memory-api.example/api/notice/details");
        token = PrefsUtils.getString(MyApp.a(), "token");

        Intent intent = getIntent();
        tvContentVarious.setPadding(10, 10, 10, 10);
        title = intent.getStringExtra("title");
        isNotice = TextUtils.equals(title, "公告");
        tvCommonSave.setText(isNotice ? "删除" : "更多");
        //如果不是本人，就隐藏右边按钮
        if (!intent.getBooleanExtra("isSelf", true)) {
            tvCommonSave.setVisibility(View.GONE);
        }

        // When opened from the events fragment, only the first label is offered, so only
        // BillNoteActivity can be reached.
        if (intent.getBooleanExtra("fromEventsFragment", false)) {
            isEvents = true;
            popCont = new String[]{"票     据"};
        } else {
            isEvents = false;
            popCont = new String[]{"票     据", "参与人员", "会费汇总", "申请经费"};
        }

        id = intent.getIntExtra("id", 0);
        tvCommonTitle.setText(title);
        query();

    }



    /**
     * Anchors an attached list to the tapped view. For example, with the full list, tapping "会费汇总"
     * gives i = 2 and opens SumUpActivity with id. The icon array always has four entries, even
     * when popCont has one.
     */
    private void popup(View v){
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.atView(v);

        builder.asAttachList(popCont,
                new int[]{
                        R.mipmap.tianqi_piaoju, R.mipmap.tianqi_canyurenyuan, R.mipmap.tianqi_huifei, R.mipmap.tianqi_shenqin},
                new com.lxj.xpopup.interfaces.OnSelectListener() {
                    @Override
                    public void onSelect(int i, String s) {
                        Intent intent = new Intent();
                        switch (i) {
                            case 0:
                                intent.setClass(mContext, BillNoteActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("fromVarious",isEvents );
                                break;
                            case 3:
                                intent.setClass(mContext, ApplyFundsActivity.class);
                                intent.putExtra("id", id);
                                break;
                            case 1:
                                intent.setClass(mContext, EnterForActivity.class);
                                intent.putExtra("id", id);
                                break;
                            case 2:
                                intent.setClass(mContext, SumUpActivity.class);
                                intent.putExtra("id", id);
                                break;
                            // Returns without calling startActivity, so an intent with no class
                            // set is never launched.
                            default:
                                return;
                        }
                        startActivity(intent);
                    }
                }).show();
    }
    /**
     * Reachable only for notices. On code 200 it shows a success toast and closes the screen. Any
     * other code leaves the screen open with no message.
     */
    private void delete() {
        com.lzy.okgo.OkGo.<String>post("https://test.memory-api.example/api/notice/del")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort("删除成功");
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // For a notice, a tap deletes at once, with no confirmation step.
            case R.id.tv_common_save:
                if(isNotice){
                    delete();
                }else {
                    popup(v);
                }
               break;
        }
    }
    /**
     * Sends a GET to the URL chosen by title. On code 200 it loads data.content into the editor.
     * For activities only, it also shows data.title in the separate title view and makes that view
     * visible. A reply with any other code leaves the view empty.
     */
    private void query() {
        com.lzy.okgo.OkGo.<String>get(urlMap.get(title))
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject result =jsonObject.getJSONObject("data");
                         tvContentVarious.loadRichEditorCode(result.getString("content"));
                            if(!isNotice){
                                tv_title_various.setText(result.getString("title"));
                                tv_title_various.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

}
