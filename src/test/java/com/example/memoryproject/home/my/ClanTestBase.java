package com.example.memoryproject.home.my;

import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.home.my.activity.ClanRelativesActivtity;
import com.example.memoryproject.utils.PrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the clan job tests: a signed-in user, clans and their members in the stand-in's store. */
public abstract class ClanTestBase extends BackendTest {

    protected JSONObject me;

    /** Signs in a user of surname 王 (the stand-in's rows, the prefs the login stores). */
    protected JSONObject signIn() {
        me = user("王小明");
        return signIn(me);
    }

    protected JSONObject user(String nickname) {
        return backend.store.users.insert(obj("nickname", nickname, "xing", "王", "avatar", "", "pu_dou", 0, "money", "0"));
    }

    /** An active clan of surname 王 managed by the manager, with the manager as member. */
    protected JSONObject clan(String name, int clanType, JSONObject manager) {
        JSONObject c = backend.store.table("clans").insert(obj("user_id", manager.getIntValue("id"), "clan_name", name,
                "clan_num", "", "surname", "王", "clan_type", clanType, "status", 1, "avatar", "", "ru_status", 0, "ru_money", "0"));
        c.put("clan_num", "N" + c.getIntValue("id"));
        member(c, manager, 1);
        return c;
    }

    protected void member(JSONObject clan, JSONObject user, int status) {
        backend.store.table("clan_members").insert(obj("clan_id", clan.getIntValue("id"), "user_id", user.getIntValue("id"),
                "status", status, "job_id", 0, "create_time", now()));
    }

    protected void useClan(JSONObject clan) {
        PrefsUtils.putInt2(RuntimeEnvironment.getApplication(), "clan_id", clan.getIntValue("id"));
    }

    protected static int rows(Activity activity, int recyclerId) {
        return rows(activity.getWindow().getDecorView(), recyclerId);
    }

    protected static int rows(View root, int recyclerId) {
        RecyclerView rv = root == null ? null : root.findViewById(recyclerId);
        if (rv == null || rv.getAdapter() == null) {
            return -1;
        }
        return rv.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() : rv.getAdapter().getItemCount();
    }

    /** Every text on screen, joined by "|". */
    protected static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** Clicks the view showing exactly the text in the latest dialog (the popups the app shows). */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
    }

    /** Opens a clan's page as my clan list does (the pref clan_id, then the title and isSelf). */
    protected AppCompatActivity openClan(JSONObject clan, boolean isSelf) {
        useClan(clan);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClanRelativesActivtity.class)
                .putExtra("title", clan.getString("clan_name")).putExtra("isSelf", isSelf).putExtra("fromLineageFragment", true);
        return Robolectric.buildActivity(ClanRelativesActivtity.class, intent).setup().get();
    }

    /** Shows the pager's page and answers the view of the fragment of the class (and, if given, tianqi_type). */
    protected static View page(FragmentActivity activity, int pagerId, int item, Class<?> type, String tianqiType) throws Exception {
        // The pages' replies land first: a reply reaching a page whose view the pager has dropped fails in the app.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(item);
        View[] found = new View[1];
        BackendTest.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.isMenuVisible()
                        && (tianqiType == null || tianqiType.equals(f.getArguments().getString("tianqi_type")))) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Taps the image view, then answers the picker the app opens with one picked (compressed) picture,
     * and waits until the app has uploaded it.
     */
    protected void pick(Activity activity, int viewId) throws Exception {
        int before = backend.store.uploads.rows.size();
        Thread.sleep(850); // the picker ignores an open within 800 ms (wall clock) of the last, in any test
        activity.findViewById(viewId).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), backend.store.files.get(BackendServer.DEFAULT_AVATAR));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        BackendTest.await(() -> backend.store.uploads.rows.size() == before + 1);
        Thread.sleep(850); // the reply reaches the app (and the next test's picker opens)
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The number of pages of a banner (its first child is the pager). */
    protected static int bannerPages(View banner) {
        PagerAdapter pages = ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter();
        return pages == null ? 0 : pages.getCount();
    }

    /** Whether the latest dialog is showing the text. */
    protected static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** The text of the row's child view with the id (the recycler laid out tall enough for every row). */
    protected static String rowText(Activity activity, int recyclerId, int position, int childId) {
        return rowText(activity.getWindow().getDecorView(), recyclerId, position, childId);
    }

    protected static String rowText(View root, int recyclerId, int position, int childId) {
        return ((TextView) row(root, recyclerId, position).findViewById(childId)).getText().toString();
    }

    protected static View row(View root, int recyclerId, int position) {
        RecyclerView rv = root.findViewById(recyclerId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row's child view with the id (0: the row itself). */
    protected static void clickRow(Activity activity, int recyclerId, int position, int childId) {
        clickRow(activity.getWindow().getDecorView(), recyclerId, position, childId);
    }

    protected static void clickRow(View root, int recyclerId, int position, int childId) {
        View row = row(root, recyclerId, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
