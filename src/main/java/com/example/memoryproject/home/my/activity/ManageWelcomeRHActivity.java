/*
 * Shows the management home for one clan, whose id and name arrive in the launching intent.
 * initViewAndData stores the id in preferences, styles the header and calls query, which requests
 * the clan summary and fills in the avatar, balance and member count. onResume calls query again,
 * so the summary is reloaded every time the screen comes back to the front. onClick maps each
 * bound tile to a target activity, passing extras such as the clan id and avatar URL, or a title
 * and dbname for AddHtmlActivity.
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
import com.example.memoryproject.home.activity.NewMemberActivity;
import com.example.memoryproject.model.ClanRelatives;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.base.Request;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressLint("NonConstantResourceId")
public class ManageWelcomeRHActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.rh_text1)
    TextView mRhText1;
    @BindView(R.id.rh_text4)
    TextView mRhText4;
    @BindView(R.id.rh_text5)
    TextView mRhText5;
    @BindView(R.id.rh_text6)
    RelativeLayout mRhText6;
    @BindView(R.id.rh_text7)
    LinearLayout mRhText7;
    @BindView(R.id.rh_head)
    CircleImageView rhHead;
    @BindView(R.id.rl_origin)
    RelativeLayout rl_origin;      //姓氏源流
    @BindView(R.id.rh_money)
    TextView rh_money;      //余额
    @BindView(R.id.rh_number)
    TextView rh_number;     //人数
    @BindView(R.id.likepraise_rl)
    RelativeLayout likepraise_rl;     //点赞颂扬
    @BindView(R.id.migrate_rl)
    RelativeLayout migrate_rl;             //族人迁徙
    /**
     * Read in initViewAndData before the first query and reused by every later query.
     */
    private String token;
    private Context mContext;
    /**
     * Set only after a query succeeds; until then, the gr_gdsz case passes null as the avtor
     * extra.
     */
    private String avatarUrl;
    /**
     * Clan id from the intent extra "id", or 0 when absent; every query uses it, and it is passed
     * to QiTaSheZhiActivity as zid.
     */
    private int id;
    @BindView(R.id.gr_gdsz)
    LinearLayout gr_gdsz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        // setContentView comes before ButterKnife.bind, so the required views exist when binding
        // looks them up.
        setContentView(R.layout.activity_manage_welcome_rh);
        ButterKnife.bind(this);
        initViewAndData();
    }

    /**
     * 初始化参数
     * 查询
     */
    private void initViewAndData() {
        mContext = this;
        Intent intent = getIntent();
        // A missing extra gives 0, which is still stored and queried like any other id.
        id = intent.getIntExtra("id", 0);
        // Saved under the key manager_id through PrefsUtils, so the id is kept outside this
        // activity.
        PrefsUtils.putInt2(mContext, "manager_id", id);
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText(intent.getStringExtra("name"));
        ivCommonBack.setImageResource(R.mipmap.white_back);
        tvCommonTitle.setTextColor(Color.WHITE);
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        query(id);
    }

    /**
     *  查询
     * @param id
     */
    private void query(int id) {
        Request request = com.lzy.okgo.OkGo.get("https://server.example/api/clan/selClanintro");
        request.tag(this);
        request.headers("token", token);
        request.params("id", id);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Only a "code" of 200 updates the views; any other code leaves the avatar,
                // balance and count as they were.
                if (jsonObject.getIntValue("code") == 200) {
                    ClanRelatives clanRelatives = jsonObject.getJSONObject("data").toJavaObject(ClanRelatives.class);
                    // The avatar path is prefixed with the server base address, and the full URL
                    // is kept in avatarUrl so the gr_gdsz case can pass it on as well as loading
                    // it into rhHead.
                    avatarUrl = "https://server.example/" + clanRelatives.getAvatar();
                    Glide.with(mContext).load(avatarUrl).into(rhHead);
                    rh_money.setText(clanRelatives.getClan_money());
                    rh_number.setText(String.valueOf(clanRelatives.getUser_num()));
                }
            }
        });
    }

    /**
     * 点击事件
     */

    @OnClick({R.id.rh_text4, R.id.rh_text6, R.id.rh_text7, R.id.rl_origin, R.id.likepraise_rl, R.id.migrate_rl,
            R.id.rh_money, R.id.gr_gdsz, R.id.rl_domestic, R.id.ll_common_back, R.id.rl_huodong,
            R.id.rl_gonggao_mg, R.id.rn_data, R.id.xinchengyuan})
    @Override
    public void onClick(View v) {
        // Cases that only need a target class and extras fill this shared intent and break to the
        // single startActivity at the end; cases that build their own intent start it and return,
        // so the shared one is never started for them.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                return;
            case R.id.rh_text4:
                Intent intent1 = new Intent(this, BriefEditActivity.class);
                startActivity(intent1);
                return;
            case R.id.rh_text6:   // 动态管理
                Intent intent2 = new Intent(this, DynamicManagementActivity.class);
                startActivity(intent2);
                return;
            case R.id.rh_text7:
                // This tile only shows a toast and opens nothing.
                Toast.makeText(mContext, "暂无开通", Toast.LENGTH_SHORT).show();
                return;
            case R.id.rn_data:    //账户资料
                intent.setClass(this, AccountModificationActivity.class);
                intent.putExtra("title", "账户资料");
                break;
            case R.id.gr_gdsz:
                intent.setClass(this, QiTaSheZhiActivity.class);
                // Passes the clan id, the avatar URL from the last successful query and a fixed qy
                // text.
                intent.putExtra("zid", id);
                intent.putExtra("avtor", avatarUrl);
                intent.putExtra("qy", "个人");
                break;
            case R.id.rl_gonggao_mg:   //公告管理
                Intent intent5 = new Intent(this, NoticeManagentActivity.class);
                startActivity(intent5);
                return;
            case R.id.rl_huodong:    //活动管理
                Intent inte = new Intent(this, ActivityManagement.class);
                startActivity(inte);
                return;
            case R.id.rl_domestic:    //编撰家训家规
                // The four AddHtmlActivity cases differ only in title and dbname; for example,
                // rl_origin sends xing_filiation and migrate_rl sends jia_migrate.
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编辑家训家规");
                intent.putExtra("dbname", "jia_lecture");
                break;
            case R.id.rl_origin:   //姓源流
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编写姓氏源流");
                intent.putExtra("dbname", "xing_filiation");
                break;
            case R.id.migrate_rl:     //族人迁徙
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编辑家族迁徙");
                intent.putExtra("dbname", "jia_migrate");
                break;
            case R.id.likepraise_rl:    //点赞颂扬
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编写祖宗像赞");
                intent.putExtra("dbname", "like_praise");
                break;
            case R.id.xinchengyuan:   //新成员
                Intent intent6 = new Intent(this, NewMemberActivity.class);
                startActivity(intent6);
                return;
            // Ids in @OnClick with no case of their own, such as rh_money, land here and start
            // nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * 生成的订单号
     */
    public String generateOrderSN() {
        //生成0-9随机数
        int n = (int) (Math.random() * 10);
        //生成时间戳
        long currentTime = System.currentTimeMillis();
        String orderSN = String.valueOf(n) + String.valueOf(currentTime);
        return orderSN;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first display sends two queries; coming
        // back from any screen opened in onClick refreshes the balance and member count.
        query(id);
    }

    @Override
    protected void onDestroy() {
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
