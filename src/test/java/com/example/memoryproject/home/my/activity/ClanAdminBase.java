package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.utils.PrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A signed-in user who manages one active clan, with the prefs the management hubs set. */
public abstract class ClanAdminBase extends BackendTest {

    protected JSONObject me;
    protected JSONObject clan;
    protected int clanId;

    @Before
    public void signInAsManager() throws Exception {
        me = user("族长");
        signIn(me);
        Context app = RuntimeEnvironment.getApplication();
        clan = backend.store.table("clans").insert(obj("user_id", me.getIntValue("id"), "clan_name", "王氏宗亲", "surname", "王",
                "clan_type", 1, "status", 1, "avatar", "uploads/avatar/default.png"));
        clanId = clan.getIntValue("id");
        backend.store.table("clan_money_log").insert(obj("clan_id", clanId, "content", "捐款", "money", "100.00", "c_type", 0,
                "create_time", BackendServer.now()));
        PrefsUtils.putInt2(app, "manager_id", clanId);
        PrefsUtils.putInt2(app, "clan_id", clanId);
    }

    protected JSONObject user(String nickname) {
        JSONObject u = backend.store.users.insert(obj("mobile", "", "nickname", nickname, "avatar", "", "status", 1));
        u.put("yp_num", String.valueOf(100000 + u.getIntValue("id")));
        return u;
    }

    /** A user who is a member (status 1) or an applicant (status 0) of the clan. */
    protected JSONObject member(String nickname, int status) {
        JSONObject u = user(nickname);
        backend.store.table("clan_members").insert(obj("clan_id", clanId, "user_id", u.getIntValue("id"), "status", status,
                "job_id", 0, "create_time", "2026-01-02 10:00:00"));
        return u;
    }

    protected JSONObject activity(String title) {
        return backend.store.table("activities").insert(obj("clan_id", clanId, "title", title, "site", "祠堂", "money", "50.00",
                "b_create_time", "2026-01-01 08:00:00", "b_stop_time", "2099-01-01 08:00:00", "create_time", "2099-02-01 08:00:00",
                "stop_time", "2099-02-02 08:00:00", "ren_num_xz", 100, "content", "<p>祭祖</p>"));
    }

    protected void signUp(JSONObject activity, JSONObject user) {
        backend.store.table("activity_signups").insert(obj("activity_id", activity.getIntValue("id"), "user_id", user.getIntValue("id"),
                "money", activity.getString("money"), "create_time", "2026-01-03 10:00:00"));
    }

    protected void card() {
        backend.store.table("cards").insert(obj("user_id", me.getIntValue("id"), "user_name", "王一", "yh_num", "6222000011112222", "yh_type", 3));
    }

    /** Answers the photo picker the screen started with one picked, compressed image file. */
    protected static void pick(Activity activity) throws Exception {
        pick(activity, 1, true);
    }

    /** Answers the photo picker the screen started with this many picked image files, compressed or not. */
    protected static void pick(Activity activity, int count, boolean compressed) throws Exception {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, PictureSelector.putIntentResult(picked(count, compressed)));
    }

    /** Answers the photo picker that reports to a listener with one picked image file. */
    protected static void pickForListener() throws Exception {
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(picked(1, true));
    }

    /** Picks shaped as the picker gives them: a content:// path, the file in realPath. */
    private static List<LocalMedia> picked(int count, boolean compressed) throws Exception {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pick", ".png");
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setPath("content://media/external/images/media/" + (i + 1));
            media.setRealPath(file.getPath());
            media.setCompressPath(compressed ? file.getPath() : null);
            media.setCompressed(compressed);
            list.add(media);
        }
        return list;
    }

    /** The row's view after laying the list out. */
    protected static android.view.View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a row (childId 0), or on a child view of it. */
    protected static void tap(RecyclerView list, int position, int childId) {
        android.view.View row = row(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    /** A tap on a view of the screen (after the looper re-enabled ButterKnife's clicks). */
    protected static void click(Activity activity, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
