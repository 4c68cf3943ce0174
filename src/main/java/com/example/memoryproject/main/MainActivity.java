/*
 * Login screen. On create it registers for events, sets up QuickLogin with a UI config and
 * prefetches the device number. If the prefetch works, it shows the one-tap page. When the
 * prefetch or the token fails, the phone-login button appears. A one-tap token, or a WeChat or QQ
 * ResultSet posted on the EventBus, goes to a backend login call. Every reply goes to
 * BindingActivity.onLoginReply. onDestroy cancels requests tagged with this activity and
 * unregisters from the bus.
 */
package com.example.memoryproject.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.model.ResultSet;
import com.example.memoryproject.utils.LoginUiConfigFactory;
import com.example.memoryproject.utils.ShareAuthHelper;
import com.example.memoryproject.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen. It first asks for the carrier's one-tap login page; when the device has no one-tap
 * number it offers the phone login (BindingActivity). WeChat and QQ log in through ShareAuthHelper,
 * whose ResultSet arrives on the event bus.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Business id passed to QuickLogin.getInstance.
     */
    private static final String BUSINESS_ID = "YOUR_QUICKLOGIN_BUSINESS_ID";

    private QuickLogin quickLogin;
    private TextView tipText;
    private View phoneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_login);
        tipText = findViewById(R.id.login_tip);
        phoneButton = findViewById(R.id.login_phone);
        phoneButton.setOnClickListener(this);
        findViewById(R.id.login_wx).setOnClickListener(this);
        findViewById(R.id.login_qq).setOnClickListener(this);
        // Registered in onCreate and unregistered in onDestroy, so onResultSet receives events
        // only while this activity exists.
        EventBus.getDefault().register(this);

        quickLogin = QuickLogin.getInstance(getApplicationContext(), BUSINESS_ID);
        // The UI config is set before the prefetch, so the one-tap page that may follow uses it.
        quickLogin.setUnifyUiConfig(LoginUiConfigFactory.buildLoginUiConfig(this, quickLogin));
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                // onePass shows the one-tap page; its outcome comes back to tokenListener.
                quickLogin.onePass(tokenListener);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                // A failed prefetch reveals the phone-login fallback instead of trying one-tap.
                offerPhoneLogin();
            }
        });
    }

    /**
     * A field initializer, so it is already set when the prefetch callback from onCreate uses it.
     */
    private final QuickLoginTokenListener tokenListener = new QuickLoginTokenListener() {
        @Override
        public void onGetTokenSuccess(String YDToken, String accessCode) {
            // Closes the one-tap page before the backend call, so the login screen is back in
            // front while the reply is pending.
            quickLogin.quitActivity();
            // Sends the one-tap tokens to the backend, which replies with the same code and data
            // shape as the phone login.
            OkGo.<String>post("https://server.example/api/user/quickLogin")
                    .tag(MainActivity.this)
                    .params("yd_token", YDToken)
                    .params("access_token", accessCode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BindingActivity.onLoginReply(MainActivity.this, response.body());
                        }
                    });
        }

        @Override
        public void onGetTokenError(String YDToken, String msg) {
            // A failed token falls back the same way as a failed prefetch.
            offerPhoneLogin();
        }
    };

    /**
     * Both failure paths end here: the tip text changes and the phone-login button becomes
     * visible.
     */
    private void offerPhoneLogin() {
        tipText.setText("本机号码一键登录不可用，请使用手机号登录");
        phoneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_phone:
                startActivity(new Intent(this, BindingActivity.class));
                break;
            case R.id.login_wx:
                ShareAuthHelper.authorize(this, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_qq:
                ShareAuthHelper.authorize(this, SHARE_MEDIA.QQ);
                break;
        }
    }

    /**
     * A WeChat or QQ authorization: logs in with it through the backend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultSet(ResultSet resultSet) {
        // Forwards each ResultSet field as a form parameter; the reply is handled like the other
        // logins.
        OkGo.<String>post("https://server.example/api/user/thirdLogin")
                .tag(this)
                .params("openid", resultSet.getOpenid())
                .params("access_token", resultSet.getAccess_token())
                .params("expires_in", resultSet.getExpires_in())
                .params("unionid", resultSet.getUnionid())
                .params("name", resultSet.getName())
                .params("iconurl", resultSet.getIconurl())
                .params("uid", resultSet.getUid())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BindingActivity.onLoginReply(MainActivity.this, response.body());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so their callbacks do not run after it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
