/*
 * Runs phone sign-in against the backend, from the SMS code request to the home screen's fourth
 * tab, where the nickname view appears. It also checks the messages shown when the phone or code
 * field is empty. The code is read from the backend's sms_codes table, where the send route
 * records it.
 */
package com.example.memoryproject.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Sign-in with phone number and SMS code, landing on the home screen with the user's name. */
public class BindingActivityTest extends BackendTest {

    @Test
    public void phoneLoginOpensHomeWithName() throws Exception {
        BindingActivity activity = Robolectric.buildActivity(BindingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.binding_phone)).setText("13800001234");
        activity.findViewById(R.id.binding_send_code).performClick();
        // The send route adds one sms_codes row with a six-digit code, so waiting for that row
        // means the request has finished before the code is read.
        await(() -> backend.store.smsCodes.count(r -> true) == 1);
        String code = backend.store.smsCodes.rows.get(0).getString("code");
        ((EditText) activity.findViewById(R.id.binding_code)).setText(code);
        // phoneLogin accepts only the latest unused code for the phone and marks it used. For a
        // new phone it creates a user whose nickname is a prefix plus the last four digits, here
        // 1234.
        activity.findViewById(R.id.binding_login).performClick();
        await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The activity is rebuilt from the intent that BindingActivity started, so HomeActivity
        // gets whatever extras the login passed.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        ((TabLayout) home.get().findViewById(R.id.main_tab)).getTabAt(3).select();
        await(() -> home.get().findViewById(R.id.tv_nickname) != null);
        TextView nickname = home.get().findViewById(R.id.tv_nickname);
        JSONObject user = backend.store.users.rows.get(0);
        await(() -> nickname.getText().toString().equals(user.getString("nickname")));
    }

    @Test
    public void emptyPhoneOrCodeShowsMessage() throws Exception {
        BindingActivity activity = Robolectric.buildActivity(BindingActivity.class).setup().get();
        // The phone is checked before the code: the first click has neither, and the second has
        // only the phone.
        activity.findViewById(R.id.binding_login).performClick();
        assertEquals("请输入手机号", toast());
        ((EditText) activity.findViewById(R.id.binding_phone)).setText("13800001234");
        activity.findViewById(R.id.binding_login).performClick();
        assertEquals("请输入验证码", toast());
    }
}
