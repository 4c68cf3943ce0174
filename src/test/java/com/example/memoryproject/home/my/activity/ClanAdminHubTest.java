/*
 * Tests the two clan management hubs and the screens reached from them, under Robolectric against
 * the in-process backend. Each test builds one screen, often with hub()'s intent carrying the
 * clan's id and name, waits for its fields to load, then taps tiles and checks the extras of the
 * next started intent, toasts, and the clan row in the store. Edit screens get no clan in their
 * intent and rely on the manager_id pref set by ClanAdminBase. Upload tests answer the photo
 * picker and wait for the stored upload before saving.
 */
package com.example.memoryproject.home.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.PrefsUtils;
import com.rex.editor.view.RichEditorNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The two management hubs, the brief, the account data and the rich-text sections. */
public class ClanAdminHubTest extends ClanAdminBase {

    /**
     * Builds the intent a hub reads: the managed clan's id under "id" and its display name under
     * "name".
     */
    private Intent hub(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", clanId).putExtra("name", "王氏宗亲");
    }

    @Test
    public void personalHubShowsClanAndOpensTiles() throws Exception {
        // manager_id is zeroed first, so the assertion below proves the hub itself stores the clan
        // id from its intent.
        PrefsUtils.putInt2(RuntimeEnvironment.getApplication(), "manager_id", 0);
        member("族人", 1);
        ManageWelcomeRHActivity a = Robolectric.buildActivity(ManageWelcomeRHActivity.class, hub(ManageWelcomeRHActivity.class)).setup().get();
        assertEquals(clanId, PrefsUtils.getInt(a, "manager_id"));
        // The count is 1 because only the added member has a clan_members row with status 1; the
        // manager owns the clan but has none. The money shown is the single 100.00 log row from
        // ClanAdminBase.
        await(() -> text(a, R.id.rh_number).equals("1"));
        assertEquals("100.00", text(a, R.id.rh_money));
        click(a, R.id.rh_text7);
        assertEquals("暂无开通", toast());
        // The settings tile passes the hub kind "个人" as qy and the clan id as zid; the origin tile
        // passes the xing_filiation table name as dbname.
        click(a, R.id.gr_gdsz);
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals("个人", more.getStringExtra("qy"));
        assertEquals(clanId, more.getIntExtra("zid", 0));
        click(a, R.id.rl_origin);
        assertEquals("xing_filiation", shadowOf(a).getNextStartedActivity().getStringExtra("dbname"));
    }

    @Test
    public void personalHubLeftBeforeItsReplyDoesNotCrash() throws Exception {
        org.robolectric.android.controller.ActivityController<ManageWelcomeRHActivity> hub;
        // The hub is set up, closed with the back button and destroyed inside one block that holds
        // the store's lock, so, as the test's name says, its reply can only come once the screen
        // has left.
        synchronized (backend.store) {
            hub = Robolectric.buildActivity(ManageWelcomeRHActivity.class, hub(ManageWelcomeRHActivity.class)).setup();
            click(hub.get(), R.id.ll_common_back);
            assertTrue(hub.get().isFinishing());
            hub.pause().stop().destroy();
        }
        // Waits until OkGo's dispatcher has no running calls, then idles the main looper so any
        // reply posted for the destroyed hub runs; the test passes if that does not crash.
        okhttp3.Dispatcher requests = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> requests.runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(hub.get().isDestroyed());
    }

    @Test
    public void enterpriseHubKeepsClanIdForSettings() throws Exception {
        // The enterprise hub shows the same money total, again from the base fixture's single log
        // row.
        BusinessAdministrationActivity a = Robolectric.buildActivity(BusinessAdministrationActivity.class, hub(BusinessAdministrationActivity.class)).setup().get();
        await(() -> text(a, R.id.bus_money).equals("100.00"));
        // Its cost tile passes "企业" as qy with the same zid; the data tile sets the enterprise
        // title, and the administration tile opens ManagementSetActivity.
        click(a, R.id.cost);
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals("企业", more.getStringExtra("qy"));
        assertEquals(clanId, more.getIntExtra("zid", 0));
        click(a, R.id.data);
        assertEquals("企业账户资料", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
        click(a, R.id.administration);
        assertEquals("ManagementSetActivity", next(a));
    }

    @Test
    public void briefEditSavesIntroOfManagedClan() throws Exception {
        // The clan last opened (pref clan_id) is not the one being managed.
        PrefsUtils.putInt2(RuntimeEnvironment.getApplication(), "clan_id", 99);
        BriefEditActivity a = Robolectric.buildActivity(BriefEditActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("王氏始于太原");
        click(a, R.id.edit_wc);
        await(a::isFinishing);
        // The intro lands on the clan stored under manager_id, not on clan 99.
        assertEquals("王氏始于太原", clan.getString("clan_intro"));
    }

    @Test
    public void accountDataLoadsUploadsAvatarAndSaves() throws Exception {
        // Values put on the clan row before the screen opens are loaded back into its fields;
        // yh_img is not shown for editing here and must survive the save unchanged.
        clan.put("user_phone", "13800000000");
        clan.put("yh_img", "uploads/card.png");
        AccountModificationActivity a = Robolectric.buildActivity(AccountModificationActivity.class,
                new Intent().putExtra("title", "企业账户资料")).setup().get();
        await(() -> text(a, R.id.et_phone).equals("13800000000"));
        assertEquals("王氏宗亲", text(a, R.id.et_clan_name));
        // The head icon starts the picker; the compressed pick is uploaded before saving, and its
        // stored path becomes the clan avatar.
        click(a, R.id.user_head_icon);
        pick(a);
        await(() -> backend.store.uploads.rows.size() == 1);
        ((EditText) a.findViewById(R.id.et_clan_name)).setText("太原王氏");
        ((EditText) a.findViewById(R.id.et_clan_owner)).setText("王一");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(a, R.id.tv_common_save);
        await(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("太原王氏", clan.getString("clan_name"));
        // et_clan_owner is saved into the clan's yh_payee column.
        assertEquals("王一", clan.getString("yh_payee"));
        assertEquals(backend.store.uploads.rows.get(0).getString("path"), clan.getString("avatar"));
        assertEquals("uploads/card.png", clan.getString("yh_img"));
    }

    @Test
    public void accountAvatarUploadsAnUncompressedPick() throws Exception {
        AccountModificationActivity a = Robolectric.buildActivity(AccountModificationActivity.class,
                new Intent().putExtra("title", "企业账户资料")).setup().get();
        click(a, R.id.user_head_icon);
        // An uncompressed pick, which has no compress path, still becomes the clan avatar.
        pick(a, 1, false);
        await(() -> backend.store.uploads.rows.size() == 1);
        // The upload's reply reaches the screen just after the file is stored.
        Thread.sleep(500);
        click(a, R.id.tv_common_save);
        await(a::isFinishing);
        assertEquals(backend.store.uploads.rows.get(0).getString("path"), clan.getString("avatar"));
    }

    @Test
    public void accountEditOfAnotherUsersClanIsRefused() throws Exception {
        // Handing the clan to another user makes the signed-in manager a non-owner, so the save is
        // refused with a toast and the screen stays open.
        clan.put("user_id", user("别人").getIntValue("id"));
        AccountModificationActivity a = Robolectric.buildActivity(AccountModificationActivity.class,
                new Intent().putExtra("title", "账户资料")).setup().get();
        click(a, R.id.tv_common_save);
        await(() -> "无权管理该宗亲".equals(toast()));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void richTextSectionSavedWithInsertedImage() throws Exception {
        AddHtmlActivity a = Robolectric.buildActivity(AddHtmlActivity.class,
                new Intent().putExtra("title", "编辑家训家规").putExtra("dbname", "jia_lecture")).setup().get();
        RichEditorNew editor = a.findViewById(R.id.richEditor);
        // The page reports its HTML through its bridge, as it does while the user types.
        Object bridge = shadowOf(editor).getJavascriptInterface("AndroidEditor");
        // Reflection is used because the bridge is only known as an Object here; setAccessible
        // lets the call through even if its class is not public.
        Method onChange = bridge.getClass().getMethod("onChange", String.class);
        onChange.setAccessible(true);
        onChange.invoke(bridge, "<p>耕读传家</p>");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Position 2 of the editor's button group starts the photo picker; the picked image is
        // uploaded and then appears as an img tag in the editor's HTML.
        touch(((RecyclerView) a.findViewById(R.id.rv_btn_group)).findViewHolderForAdapterPosition(2).itemView);
        pick(a);
        await(() -> editor.getHtml().contains("<img"));
        touch(a.findViewById(R.id.tv_common_save));
        await(a::isFinishing);
        assertEquals("添加成功", toast());
        JSONObject row = backend.store.table("xing_filiation").rows.get(0);
        assertEquals("jia_lecture", row.getString("dbname"));
        assertEquals(clanId, row.getIntValue("clan_id"));
        // The saved content is the HTML reported through the bridge followed directly by the
        // inserted image, which refers to the uploaded path.
        assertTrue(row.getString("content").startsWith("<p>耕读传家</p><img"));
        assertTrue(row.getString("content").contains(backend.store.uploads.rows.get(0).getString("path")));
    }

    @Test
    public void richTextWithUnknownSectionIsNotSaved() throws Exception {
        // An unknown dbname is not saved: after a short wait the screen is still open and no
        // xing_filiation row exists.
        AddHtmlActivity a = Robolectric.buildActivity(AddHtmlActivity.class,
                new Intent().putExtra("title", "x").putExtra("dbname", "other")).setup().get();
        click(a, R.id.tv_common_save);
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!a.isFinishing());
        assertNull(backend.store.table("xing_filiation").first(r -> true));
    }
}
