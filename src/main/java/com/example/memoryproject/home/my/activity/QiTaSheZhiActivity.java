/*
 * Settings menu whose visible rows depend on the "qy" extra. For "企业" it hides the upgrade row.
 * For "个人" it hides the entry-fee, chat-room and income rows. Each row click starts another screen
 * and passes zid, or avtor for the upgrade row; the invite row only shows a toast.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

/**
 * 其他设置页
 * 根据类型 qy 隐藏不同的设置项
 */
@SuppressLint("NonConstantResourceId")
public class QiTaSheZhiActivity extends AppCompatActivity {

    @BindView(R.id.qt_jinqunmoney)
    RelativeLayout qt_jinqunmoney;//进群费

    @BindView(R.id.qt_liaotianshisz)
    RelativeLayout qt_liaotianshisz; //聊天室设置

    @BindView(R.id.qt_sjqyb)
    RelativeLayout qt_sjqyb; //升级企业版

    @BindView(R.id.qt_srzd)
    RelativeLayout qt_srzd; //收入账单

    @BindView(R.id.qt_ychy)
    RelativeLayout qt_ychy; //邀请成员

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;

    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;


    /**
     * Set only when qy matches one of the two values; it defaults to 1 when the extra is absent.
     * For any other qy it stays 0 but is still passed on by the row clicks.
     */
    private int zid;
    private String qy;
    /**
     * Read only for "个人"; otherwise null is passed to the upgrade screen under the key "avtors".
     */
    private String avtor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_qi_ta_she_zhi);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs after binding, since it hides the bound rows.
     */
    private void initView() {
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("更多设置");

        Intent intent = getIntent();
        // The caller must supply "qy": equals is called on it directly.
        qy = intent.getStringExtra("qy");
        // The two checks are independent; a value matching neither hides no rows.
        if (qy.equals("企业")) {
            zid = intent.getIntExtra("zid", 1);
            qt_sjqyb.setVisibility(View.GONE);
        }
        if (qy.equals("个人")){
            zid = intent.getIntExtra("zid", 1);
            avtor = intent.getStringExtra("avtor");
            qt_jinqunmoney.setVisibility(View.GONE);//个人不显示群设置
            qt_liaotianshisz.setVisibility(View.GONE);
            qt_srzd.setVisibility(View.GONE);
        }
    }


    /**
     * 更多设置点击事件
     */
    @OnClick({R.id.qt_jinqunmoney, R.id.qt_liaotianshisz, R.id.qt_sjqyb, R.id.qt_srzd, R.id.qt_ychy, R.id.ll_common_back})
    public void onClick(View view) {
        // Some cases replace this empty intent with one built for their target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.qt_jinqunmoney: // 进群费设置
                intent.setClass(this, AddGroupWayActivity.class);
                intent.putExtra("zid",zid);
                startActivity(intent);
                break;
            case R.id.qt_liaotianshisz:   //聊天室设置
                intent.setClass(this, LiaoTianShiXuanZeActivity.class);
                intent.putExtra("zid",zid);
                startActivity(intent);
                break;
            case R.id.qt_sjqyb:  //升级企业版
                intent = new Intent(this, UpgradeFirmActivity.class);
                intent.putExtra("avtors",avtor);
                startActivity(intent);
                break;
            case R.id.qt_srzd:// 收入账单
                intent = new Intent(this,ShouRuListActivity.class);
                // The income screen receives the id under "zqid", not "zid" as the other screens
                // do.
                intent.putExtra("zqid",zid);
                startActivity(intent);
                  break;
            // Opens nothing; it only tells the user the feature is not available yet.
            case R.id.qt_ychy: //邀请成员  暂时不开发
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

}
