package com.example.memoryproject;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.obj;

/** Base of the 我的-tab job tests: a signed-in user and taps on the popups the screens open. */
public abstract class MineTest extends BackendTest {

    /** Gives a request time to be answered and runs what its answer posted (for answers that change nothing visible). */
    protected static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a user in: user and session rows in the stand-in, token and id in the prefs. */
    protected JSONObject signIn(String nickname) {
        JSONObject u = backend.store.users.insert(obj("mobile", "13800000000", "nickname", nickname, "avatar", "",
                "status", 0, "ji_guan", "", "bj_img", "", "content", "", "yp_num", "100001"));
        return signIn(u);
    }

    /** The root view of the latest dialog (XPopup popups show as dialogs). */
    protected static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    /** Types into the latest dialog's input and confirms it. */
    protected static void inputInDialog(String text) throws InterruptedException {
        firstField(dialog()).setText(text);
        tapInDialog("确定");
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

    /** The view of the list's item at the position, after laying the list out on a phone-sized screen. */
    protected static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the list's item at the position. */
    protected static void tapItem(RecyclerView list, int position) {
        click(item(list, position));
    }

    /** Long-presses the list's item at the position; false when the list takes no long press. */
    protected static boolean longPressItem(RecyclerView list, int position) {
        boolean taken = item(list, position).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /** Taps the view with the id inside the list's item at the position. */
    protected static void tapInItem(RecyclerView list, int position, int id) {
        click(item(list, position).findViewById(id));
    }

    /** Shows the list's end: BRVAH then asks for the next page (its load-more footer comes into view). */
    protected static void loadMore(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        item(list, adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number of rows of data the list's adapter shows (BRVAH adds footers and empty views). */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The texts of the visible views under root, joined by '|'. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (root instanceof TextView) {
            sb.append(((TextView) root).getText()).append('|');
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return sb.toString();
    }
}
