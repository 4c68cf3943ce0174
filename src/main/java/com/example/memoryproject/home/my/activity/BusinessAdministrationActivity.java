/*
 * Management hub for one clan or business account. It shows the avatar, money value and member
 * count fetched from the server and opens the editing screen for each section. onCreate binds the
 * views and reads the intent's id and name, and onResume queries that id each time the screen
 * comes to the front. A successful reply fills the header views and sets zqid. onClick builds one
 * Intent per tap; the four content sections all open AddHtmlActivity with a different title and
 * dbname extra.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.model.ClanRelatives;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;

@SuppressLint("NonConstantResourceId")
public class BusinessAdministrationActivity extends AppCompatActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.bus_head)
    ImageView bus_head;
    @BindView(R.id.bus_money)
    TextView bus_money;
    @BindView(R.id.rh_number)
    TextView rh_number;
    @BindView(R.id.administration)
    LinearLayout administration;
    @BindView(R.id.promotion)
    LinearLayout promotion;
    @BindView(R.id.cost)
    LinearLayout cost;
    @BindView(R.id.data)
    LinearLayout data;
    @BindView(R.id.bus_resume)
    RelativeLayout mBusResume;
    @BindView(R.id.bus_dynamic)
    RelativeLayout mBusDynamic;
    @BindView(R.id.bus_events)
    RelativeLayout mBusEvents;
    @BindView(R.id.bus_notice)
    RelativeLayout mBusNotice;
    @BindView(R.id.bus_edit)
    RelativeLayout mBusEdit;
    @BindView(R.id.bus_parental)
    RelativeLayout mBusParental;
    @BindView(R.id.bus_zan)
    RelativeLayout mBusZan;
    @BindView(R.id.bus_migrate)
    RelativeLayout mBusMigrate;
    /**
     * Assigned in initView and used by the Toast and by Glide, so it is not set before onCreate
     * runs.
     */
    private Context mContext;
    private String token;
    /**
     * Clan id from the launching intent, or 0 when the extra is absent; every query sends this
     * value.
     */
    private int id;
    /**
     * Set only when a query reply has code 200, from the returned record's id. It stays 0 until
     * then and is passed to QiTaSheZhiActivity as "zid".
     */
    private int zqid;

    @OnClick({R.id.ll_common_back, R.id.administration, R.id.promotion, R.id.cost, R.id.data,
            R.id.bus_resume, R.id.bus_dynamic, R.id.bus_events, R.id.bus_notice, R.id.bus_edit, R.id.bus_parental,
    R.id.bus_zan,R.id.bus_migrate, R.id.bus_money})
    public void onClick(View v) {
        // A fresh Intent is made for every tap. Cases that start a screen with no extras build
        // their own Intent and ignore this one, while the AddHtmlActivity and settings cases fill
        // it.
        Intent intent = new Intent();

        switch (v.getId()) {

            // The four AddHtmlActivity cases differ only in the title and the dbname extra:
            // jia_migrate here, then xing_filiation, jia_lecture and like_praise below.
            case R.id.bus_migrate:
                //编辑家族迁徙
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编辑家族迁徙");
                intent.putExtra("dbname", "jia_migrate");
                startActivity(intent);
                break;
            case R.id.administration:
                //经营管理
                startActivity(new Intent(this, ManagementSetActivity.class));
                break;

            case R.id.promotion:
                //推广
                Toast.makeText(mContext,"暂无开通",Toast.LENGTH_SHORT).show();
                break;
            case R.id.cost:
                //商家其他设置
                intent.setClass(this, QiTaSheZhiActivity.class);
                // If the user taps before the first query reply arrives, zqid is still 0 and 0 is
                // sent; the "qy" extra is passed along with it.
                intent.putExtra("zid",zqid);
                intent.putExtra("qy","企业");
                startActivity(intent);

                break;

            case R.id.data:
                //基本设置
                intent.setClass(this, AccountModificationActivity.class);
                intent.putExtra("title", "企业账户资料");
                startActivity(intent);
                break;

            case R.id.bus_resume:
                //简介编辑
                startActivity(new Intent(this, BriefEditActivity.class));
                break;

            case R.id.bus_dynamic:
                //动态管理
                startActivity(new Intent(this, DynamicManagementActivity.class));
                break;

            case R.id.bus_events:
                //活动管理
                startActivity(new Intent(this, ActivityManagement.class));
                break;

            case R.id.bus_notice:
                //公告管理
                startActivity(new Intent(this, NoticeManagentActivity.class));
                break;

            case R.id.bus_edit:
                //编辑姓氏源流
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编写姓氏源流");
                intent.putExtra("dbname", "xing_filiation");
                startActivity(intent);
                break;

            case R.id.bus_parental:
                //编辑家训家规
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编辑家训家规");
                intent.putExtra("dbname", "jia_lecture");
                startActivity(intent);
                break;

            case R.id.bus_zan:
                //编写祖宗像赞
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编写祖宗像赞");
                intent.putExtra("dbname", "like_praise");
                startActivity(intent);
                break;

            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_business_administration);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mContext = this;
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        // The id is also handed to PrefsUtils under the key manager_id, so screens opened from
        // here can read it without an intent extra.
        PrefsUtils.putInt2(mContext,"manager_id",id);
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText(intent.getStringExtra("name"));
        // The back icon and the title are both switched to their white variants.
        ivCommonBack.setImageResource(R.mipmap.white_back);
        tvCommonTitle.setTextColor(Color.WHITE);
        token = PrefsUtils.getString(MyApp.getContext(), "token");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying in onResume rather than onCreate refreshes the money value and member count
        // every time the user returns from a screen opened here.
        query(id);
    }

    @Override
    protected void onDestroy() {
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void query(int id) {
        com.lzy.okgo.OkGo.<String>get("https://test.server.example/api/clan/selClanintro")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Only when the value read under "code" is 200 are the views and zqid
                        // updated; any other code leaves them as they were, with no message shown.
                        JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            ClanRelatives clanRelatives = jsonObject.getJSONObject("data").toJavaObject(ClanRelatives.class);
                            // The avatar path from the reply is appended to the server base
                            // address before Glide loads it into bus_head.
                            Glide.with(mContext).load("https://test.server.example/" + clanRelatives.getAvatar()).into(bus_head);
                            bus_money.setText(clanRelatives.getClan_money());
                            // user_num is turned into a String first, because TextView.setText
                            // with an int would treat the number as a string resource id.
                            rh_number.setText(String.valueOf(clanRelatives.getUser_num()));
                            zqid = clanRelatives.getId();
                        }
                    }
                });

    }

}
