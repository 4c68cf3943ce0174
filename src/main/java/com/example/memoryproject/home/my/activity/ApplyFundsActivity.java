/*
 * Handles the first step of a fund application for one activity: it shows a total and collects a
 * description. initView reads the activity id from the launching intent and the saved token. query
 * then builds a request carrying both, and its success callback puts the returned bean's
 * zong_money into tv_total_money. Next passes the id and description to ApplyFundsSecondActivity
 * and closes this screen. The history link opens HistoryActivity with the same id. The Unbinder
 * kept in bind is released in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.model.MembershipFeeBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

@SuppressLint("NonConstantResourceId")
public class ApplyFundsActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.et_desc)
    EditText et_desc;

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;

    /**
     * token and hd_id are set once in initView and reused by the query and by both forwarded
     * intents.
     */
    private String token;
    private int hd_id;
    private Unbinder bind;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_funds);
        StatusBarUtils.setStatusBarTransparent(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_save.setText("下一步");
        tv_common_title.setText("申请活动经费");
        ivCommonBack.setImageResource(R.mipmap.white_back);
        tv_common_title.setTextColor(Color.WHITE);
        tv_common_save.setTextColor(Color.WHITE);
        mContext = this;
        Intent intent = getIntent();
        // A missing "id" extra gives 0, which is then sent and forwarded unchanged.
        hd_id = intent.getIntExtra("id", 0);
        // The token comes from app-wide preferences under the "token" key, not from the intent.
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        query();
    }

    private void query() {
        com.lzy.okgo.request.GetRequest getRequest = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) ((Request) com.lzy.okgo.OkGo.get("https://test.server.example/api/activity/moneyZong").tag(this)).headers("token", token)).params("id", hd_id);
        getRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Only code 200 is handled: data is mapped to MembershipFeeBean and its zong_money
                // is shown. Any other code leaves the total text as laid out.
                switch (json.getIntValue("code")) {
                    case 200:
                        com.alibaba.fastjson.JSON data = json.getJSONObject("data");
                        MembershipFeeBean bean = data.toJavaObject(MembershipFeeBean.class);
                        tv_total_money.setText(bean.getZong_money());
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save, R.id.tv_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // Next hands over the id and the description exactly as typed, possibly empty, and
            // finishes this screen, so back from step two does not return here.
            case R.id.tv_common_save:
                Intent intent = new Intent(mContext, ApplyFundsSecondActivity.class);
                intent.putExtra("id", hd_id);
                intent.putExtra("desc", et_desc.getText().toString());
                startActivity(intent);
                finish();
                break;
            // History opens on top without finishing, so back returns to this form with its text
            // intact.
            case R.id.tv_history:
                Intent intent1 = new Intent(mContext, HistoryActivity.class);
                intent1.putExtra("id", hd_id);
                startActivity(intent1);
                break;
        }
    }


    /**
     * Releases the ButterKnife bindings made in onCreate, which always sets bind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

}
