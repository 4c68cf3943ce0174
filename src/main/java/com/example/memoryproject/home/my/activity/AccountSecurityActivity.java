/*
 * Shows the signed-in user's nickname and mobile number on an account and security screen.
 * onCreate inflates the layout, binds the views, hides the save button, sets the title and starts
 * one GET request with the stored token as a header. When the response code is 200, the data
 * object is mapped to a bean and its two values fill the bound text views. The request is tagged
 * with the activity so onDestroy can cancel it, and a late callback then does not write into a
 * closed screen.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.bean.ZHAQBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;

public class AccountSecurityActivity extends AppCompatActivity {
    /**
     * Read once when the instance is constructed, before onCreate runs, from the app-wide context;
     * a token saved after that moment is not seen by this screen.
     */
    private String token = PrefsUtils.getString(MyApp.getContext(), "token");

    @BindView(R.id.security_name)
    TextView security_name;
    @BindView(R.id.security_phone)
    TextView security_phone;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;

    /**
     * Bound only to the back area, so every call that reaches here finishes the screen.
     */
    @OnClick({R.id.ll_common_back})
    public void onClck(View view) {
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        StatusBarUtils.setStatusBarTransparent(this);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated, and initData then relies on those fields.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, which here is the query started
        // from initData.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    private void initData() {
        query();
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("账户与安全");
    }

    private void query() {
        com.lzy.okgo.OkGo.<String>get("https://api.server.example/api/user/selNamephone").tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                // For any other code both text views keep whatever the layout gives them, and no
                // message is shown.
                if (jsonObject.getIntValue("code") == 200) {
                    ZHAQBean.DataBean dataBean = jsonObject.getJSONObject("data").toJavaObject(ZHAQBean.DataBean.class);
                    String nickname = dataBean.getNickname();
                    security_name.setText(nickname);
                    String mobile = dataBean.getMobile();
                    security_phone.setText(mobile);
                }
            }
        });
    }
}
