package com.example.memoryproject.home;

import static backend.BackendServer.obj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;

import backend.BackendServer;

import java.time.Duration;

/** Rows of the feed jobs' tests, put straight into the backend stand-in's store. */
public final class HomeData {

    private HomeData() {
    }

    public static JSONObject user(BackendServer backend, String nickname) {
        JSONObject u = backend.store.users.insert(obj("mobile", "", "nickname", nickname, "avatar", BackendServer.DEFAULT_AVATAR,
                "ji_guan", "", "bj_img", "", "content", ""));
        u.put("yp_num", String.valueOf(100000 + u.getIntValue("id")));
        return u;
    }

    public static void follow(BackendServer backend, JSONObject who, JSONObject whom) {
        backend.store.follows.insert(obj("user_id", who.getIntValue("id"), "follow_id", whom.getIntValue("id"), "create_time", "2026-05-01 10:00:00"));
    }

    public static JSONObject album(BackendServer backend, JSONObject user, String title, String time) {
        JSONArray pics = new JSONArray();
        pics.add(obj("id", 1, "pic", "uploads/a/" + title + ".png", "desc", "", "img_donghua", 3, "desc_site_k", 1, "desc_site_c", 2));
        return backend.store.table("albums").insert(obj("user_id", user.getIntValue("id"), "title", title, "cover", "",
                "music", "", "pics", pics, "zd", 0, "create_time", time));
    }

    public static JSONObject note(BackendServer backend, JSONObject user, String content, String time) {
        return backend.store.table("notes").insert(obj("user_id", user.getIntValue("id"), "content", content,
                "imgs", "[\"uploads/n/1.png\",\"uploads/n/2.png\"]", "music", "", "niming", 0, "zd", 0,
                "thumb", "uploads/t/1.png", "color_type", 0, "create_time", time));
    }

    /** The rows of a BRVAH list (its item count may hold a load-more footer). */
    public static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Runs the main looper, frames included, until the list has laid out the row; answers its view with the id. */
    public static View row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap on a row's child view (BRVAH's click binding hands it to the adapter's listener). */
    public static void childClick(RecyclerView list, int position, int id) {
        row(list, position, id).performClick();
    }

    /** A tap on a row. */
    public static void itemClick(RecyclerView list, int position) {
        row(list, position).performClick();
    }
}
