/*
 * Checks that the clan chat-room list shows only rooms of the clan chosen with useClan, and that
 * tapping a room starts MyChatActivity for it. signIn, clan, member, rows, rowText, clickRow and
 * await come from ClanTestBase.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.ClanTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The clan's chat rooms; a room opens the group chat. */
public class SodalityChatActivityTest extends ClanTestBase {

    @Test
    public void listsTheClansRoomsAndOpensTheGroupChat() throws Exception {
        signIn();
        JSONObject c = clan("王氏宗亲会", 0, me);
        member(c, user("王二"), 1);
        JSONObject room = backend.store.table("rooms").insert(obj("clan_id", c.getIntValue("id"), "name", "王氏聊天室"));
        // A room under clan id 99 must be filtered out, so the list settles at exactly one row.
        backend.store.table("rooms").insert(obj("clan_id", 99, "name", "别的聊天室"));
        useClan(c);
        Activity a = Robolectric.buildActivity(SodalityChatActivity.class).setup().get();
        await(() -> rows(a, R.id.rv_chat_room) == 1);
        // The clan holds me plus 王二, so the member count's total is 2.
        assertEquals("0/2人", rowText(a, R.id.rv_chat_room, 0, R.id.tv_chat_room_num));
        // The tapped row's Intent must carry fromSodalityChat, the room's id as receive_id, and
        // the room's name as nickname.
        clickRow(a, R.id.rv_chat_room, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyChatActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromSodalityChat", false));
        assertEquals(room.getIntValue("id"), next.getIntExtra("receive_id", 0));
        assertEquals("王氏聊天室", next.getStringExtra("nickname"));
    }
}
