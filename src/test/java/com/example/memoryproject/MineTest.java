package com.example.memoryproject;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.PrefsUtils;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.obj;

/** Base of the 我的-tab job tests: a signed-in user and taps on the popups the screens open. */
public abstract class MineTest extends BackendTest {

    /** Clicks the view and runs what the click posted. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a user in: user and session rows in the stand-in, token and id in the prefs. */
    protected JSONObject signIn(String nickname) {
        JSONObject u = backend.store.users.insert(obj("mobile", "13800000000", "nickname", nickname, "avatar", "",
                "status", 0, "ji_guan", "", "bj_img", "", "content", "", "yp_num", "100001"));
        String token = "t" + u.getIntValue("id");
        backend.store.sessions.insert(obj("token", token, "user_id", u.getIntValue("id")));
        PrefsUtils.putString(MyApp.getContext(), "token", token);
        PrefsUtils.putValue(MyApp.getContext(), "current_user_id", u.getIntValue("id"));
        return u;
    }

    /** The root view of the latest dialog (XPopup popups show as dialogs). */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    /** Clicks the view showing exactly this text in the latest dialog. */
    protected static void tapInDialog(String text) {
        View v = withText(dialog(), text);
        assertNotNull("no '" + text + "' in dialog", v);
        click(v);
    }

    /** Types into the latest dialog's input and confirms it. */
    protected static void inputInDialog(String text) {
        EditText input = (EditText) all(dialog(), EditText.class).get(0);
        input.setText(text);
        tapInDialog("确定");
    }

    protected static View withText(View root, String text) {
        for (View v : all(root, TextView.class)) {
            if (text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /** Every view of the class under root, depth first. */
    protected static List<View> all(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The texts shown under root, joined by '|'. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        for (View v : all(root, TextView.class)) {
            if (v.isShown()) {
                sb.append(((TextView) v).getText()).append('|');
            }
        }
        return sb.toString();
    }
}
