/*
 * Shows a fee summary for one activity. onCreate inflates the layout and binds the views, then
 * initView reads the activity id from the launching Intent and the stored token. query sends a GET
 * request, and its success callback fills five text views with a head count and four money
 * amounts. Requests are tagged with this activity so onDestroy can cancel any still pending before
 * the view bindings are cleared.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.model.MembershipFeeBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

@SuppressLint("NonConstantResourceId")
public class SumUpActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;


    @BindView(R.id.hf_rs)
    TextView hf_rs;

    @BindView(R.id.hf_money)
    TextView hf_money;

    @BindView(R.id.hf_allmoney)
    TextView hf_allmoney;

    @BindView(R.id.hf_ptmoney)
    TextView hf_ptmoney;

    @BindView(R.id.hf_zkxmoney)
    TextView hf_zkxmoney;

    private Context mContext;

    private Unbinder bind;

    /**
     * Activity id taken from the Intent extra "id". It is 0 when the extra is absent, and it is
     * sent as the "id" query parameter.
     */
    private int hd_id;

    /**
     * Login token read from preferences under "token" and sent as a request header.
     */
    private String token;
    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_sum_up);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. initView then relies on the bound fields being set.
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        Intent intent = getIntent();
        hd_id = intent.getIntExtra("id", 0);
        // The shared title bar's save button has no use on this screen, so it is removed from the
        // layout.
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("会费汇总");
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        query();
    }

    private void query() {
        // Tagging the request with this activity lets onDestroy cancel it through cancelTag(this).
        Request post = OkGo.get("https://api.memoryproject.example/api/activity/moneyZong")
                .tag(this);
        // OkGo.get returns a GetRequest, and the cast restores that type so headers and params can
        // be added.
        GetRequest params = (GetRequest) post;
        params.headers("token",token);
        params.params("id",hd_id);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d( response.body());
                JSONObject json = JSON.parseObject(response.body());
                int code = json.getIntValue("code");
                // Views are updated only when the code is 200. Any other code leaves the
                // placeholder text unchanged.
                if (code == 200){
                    MembershipFeeBean dataBean = json.getJSONObject("data").toJavaObject(MembershipFeeBean.class);
                    // Each value from MembershipFeeBean gets a unit suffix. For example, a ren_num
                    // of 12 shows as "12人".
                    hf_rs.setText(dataBean.getRen_num() + "人");
                    hf_money.setText(dataBean.getRen_money() + "元");
                    hf_allmoney.setText(dataBean.getZong_money() + "元");
                    hf_ptmoney.setText(dataBean.getPt_money() + "元");
                    hf_zkxmoney.setText(dataBean.getKx_money() + "元");
                }
            }

        });
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            default:

        }
    }
    @Override
    protected void  onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled before the unbind, so no late success callback writes
        // into views whose fields are about to be nulled.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
