package com.example.memoryproject.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.model.ResultSet;
import com.example.memoryproject.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J1's first-run guide, and the login screen: one-tap attempt, phone login offer, WeChat/QQ (J73). */
public class MainActivityTest extends BackendTest {

    @Test
    public void guideEndsInLogin() {
        DaoHang1Activity activity = Robolectric.buildActivity(DaoHang1Activity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.daohang_vp);
        View enter = activity.findViewById(R.id.daohang_enter);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneTapFailsSoPhoneLoginIsOffered() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View phone = activity.findViewById(R.id.login_phone);
        await(() -> phone.getVisibility() == View.VISIBLE);
        assertEquals("本机号码一键登录不可用，请使用手机号登录", ((TextView) activity.findViewById(R.id.login_tip)).getText().toString());
        phone.performClick();
        assertEquals(BindingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatAuthorizationLogsIn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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
}
