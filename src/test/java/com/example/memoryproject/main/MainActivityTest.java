/*
 * Covers the guide pager that leads to login, and the login screen's paths: a one-tap attempt that
 * falls back to phone login, QQ and WeChat buttons whose authorization fails here, and a sign-in
 * completed by an authorization result posted on the event bus. The refusal test sends a wrong
 * phone code and an empty authorization; both screens must then stay open and no token may be
 * stored. Login screens are collected in logins so that closeLogins can destroy each one after the
 * test.
 */
package com.example.memoryproject.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.model.ResultSet;
import com.example.memoryproject.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The first-run guide, and the login screen: one-tap attempt, phone login offer, WeChat/QQ. */
public class MainActivityTest extends BackendTest {

    private final List<ActivityController<MainActivity>> logins = new ArrayList<>();

    /** The login screen; destroyed after the test, so it leaves the event bus. */
    private MainActivity login() {
        logins.add(Robolectric.buildActivity(MainActivity.class).setup());
        return logins.get(logins.size() - 1).get();
    }

    @After
    public void closeLogins() {
        for (ActivityController<MainActivity> login : logins) {
            login.destroy();
        }
    }

    @Test
    public void guideEndsInLogin() {
        DaoHang1Activity activity = Robolectric.buildActivity(DaoHang1Activity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.daohang_vp);
        View enter = activity.findViewById(R.id.daohang_enter);
        // The enter button stays hidden until the last page is shown, and jumping straight to the
        // last index checks that rule.
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneTapFailsSoPhoneLoginIsOffered() throws Exception {
        MainActivity activity = login();
        View phone = activity.findViewById(R.id.login_phone);
        // The phone-login entry becomes visible only after the one-tap attempt has failed, so the
        // test waits for it instead of checking at once.
        await(() -> phone.getVisibility() == View.VISIBLE);
        assertEquals("本机号码一键登录不可用，请使用手机号登录", ((TextView) activity.findViewById(R.id.login_tip)).getText().toString());
        phone.performClick();
        assertEquals(BindingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatAuthorizationLogsIn() throws Exception {
        MainActivity activity = login();
        activity.findViewById(R.id.login_qq).performClick();
        assertEquals("授权失败", toast());
        activity.findViewById(R.id.login_wx).performClick();
        assertEquals("授权失败", toast());
        // What ShareAuthHelper posts once a platform app has authorized.
        EventBus.getDefault().post(new ResultSet("op1", "at1", "7200", "un1", "微信用户", "", "wx-uid-1"));
        await(activity::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(backend.store.users.first(r -> "微信用户".equals(r.getString("nickname"))));
        assertEquals(backend.store.sessions.rows.get(0).getString("token"), PrefsUtils.getString(MyApp.getContext(), "token"));
    }

    @Test
    public void refusedLoginShowsMessageAndStays() throws Exception {
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
        ((EditText) binding.findViewById(R.id.binding_phone)).setText("13800001234");
        ((EditText) binding.findViewById(R.id.binding_code)).setText("000000");
        binding.findViewById(R.id.binding_login).performClick();
        await(() -> "验证码错误".equals(toast()));
        MainActivity main = login();
        // With uid, openid and unionid all empty, thirdLogin refuses with its
        // missing-authorization message before any user or session is created.
        EventBus.getDefault().post(new ResultSet(null, null, null, null, null, null, null));
        await(() -> "授权信息缺失".equals(toast()));
        assertFalse(binding.isFinishing() || main.isFinishing());
        // Neither refusal issued a session, so no token may have been saved.
        assertNull(PrefsUtils.getString(MyApp.getContext(), "token"));
    }
}
