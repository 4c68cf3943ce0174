/*
 * Robolectric tests of a clan's admin screens. They cover publishing and deleting activities and
 * notices, an activity's detail menu, participants, the fee summary, bills with photos, and
 * two-step fund applications with their history. ClanAdminBase supplies the clan, clanId, seeded
 * activities, sign-ups, a bank card and the tap/text/next helpers. Each test builds screens
 * against the backend and checks toasts, adapter data, started intents and backend tables. A
 * screen opened from another is built from that screen's next started intent, so its extras carry
 * over.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.R;
import com.rex.editor.view.RichEditorNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Activities and notices of a clan, an activity's participants, fees, bills and funds. */
public class ClanAdminActivityTest extends ClanAdminBase {

    /**
     * Counts adapter data, not laid-out views, so it works before layout. It assumes a
     * BaseQuickAdapter.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * An Integer value is put as int so getIntExtra can read it. Any other value is cast to
     * String, and a non-String throws ClassCastException.
     */
    private static Intent with(Class<?> screen, String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return value instanceof Integer ? intent.putExtra(key, (int) (Integer) value) : intent.putExtra(key, (String) value);
    }

    /**
     * RichEditorNew runs no page script here, so the test calls its "AndroidEditor" JavaScript
     * interface's onChange by reflection with the HTML, as the script would. It then idles the
     * main looper so the posted update runs.
     */
    private static void type(RichEditorNew editor, String html) throws Exception {
        Object bridge = shadowOf(editor).getJavascriptInterface("AndroidEditor");
        Method onChange = bridge.getClass().getMethod("onChange", String.class);
        // Lets reflection call the method even if the bridge class is not public.
        onChange.setAccessible(true);
        onChange.invoke(bridge, html);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manageActivitiesDeletesAndOpensDetails() throws Exception {
        activity("春祭");
        JSONObject kept = activity("秋祭");
        ActivityManagement a = Robolectric.buildActivity(ActivityManagement.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        await(() -> rows(list) == 2);
        // Row 1 is the first-inserted "春祭", because the stored row left afterwards is "秋祭", so the
        // list shows the newest first.
        tap(list, 1, R.id.tv_select_function);
        await(() -> "删除成功".equals(toast()));
        assertEquals(1, rows(list));
        assertEquals(kept, backend.store.table("activities").rows.get(0));
        tap(list, 0, R.id.layout_content);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("活动详情", detail.getStringExtra("title"));
        assertEquals(kept.getIntValue("id"), detail.getIntExtra("id", 0));
        // The save button opens PublishActivity, checked by the name next reports.
        click(a, R.id.tv_common_save);
        assertEquals("PublishActivity", next(a));
    }

    @Test
    public void deletingAnActivityOfAClanNotManagedShowsMessage() throws Exception {
        activity("春祭");
        // Making another user the clan's manager in the store makes the delete refused: the toast
        // shows and the row stays.
        clan.put("user_id", user("别人").getIntValue("id"));
        ActivityManagement a = Robolectric.buildActivity(ActivityManagement.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        await(() -> rows(list) == 1);
        tap(list, 0, R.id.tv_select_function);
        await(() -> "无权管理该宗亲".equals(toast()));
        assertEquals(1, rows(list));
    }

    @Test
    public void publishActivityWithPickedHoursAndRichText() throws Exception {
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_activity_name)).setText("清明祭祖");
        ((EditText) a.findViewById(R.id.et_address_act)).setText("宗祠");
        ((EditText) a.findViewById(R.id.et_price_act)).setText("50");
        ((EditText) a.findViewById(R.id.et_cjrs)).setText("30");
        // Each time field opens a picker, and accepting it takes the current hour.
        for (int id : new int[]{R.id.tv_begin_sign, R.id.tv_stop_sign, R.id.tv_begin_activity, R.id.tv_stop_activity}) {
            click(a, id);
            tapInDialog("确定");
        }
        // The field shows minutes as 00. The stored time appends ":00" seconds, so "10:00" is
        // stored as "10:00:00".
        String hour = new SimpleDateFormat("yyyy-MM-dd HH:00").format(new Date());
        assertEquals(hour, text(a, R.id.tv_stop_activity));
        type(a.findViewById(R.id.richEditor), "<p>全族参加</p>");
        click(a, R.id.tv_common_save);
        await(a::isFinishing);
        assertEquals("添加成功", toast());
        JSONObject stored = backend.store.table("activities").rows.get(0);
        assertEquals("清明祭祖", stored.getString("title"));
        assertEquals(hour + ":00", stored.getString("b_create_time"));
        assertEquals("<p>全族参加</p>", stored.getString("content"));
        // The activity is stored under the clan id held in prefs.
        assertEquals(clanId, stored.getIntValue("clan_id"));
    }

    @Test
    public void publishActivityWithoutNameOrTimesShowsMessage() throws Exception {
        PublishActivity a = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // Validation runs in order: the name is checked before the times.
        click(a, R.id.tv_common_save);
        await(() -> "请填写活动名称".equals(toast()));
        ((EditText) a.findViewById(R.id.et_activity_name)).setText("清明祭祖");
        click(a, R.id.tv_common_save);
        await(() -> "请选择时间".equals(toast()));
        assertFalse(a.isFinishing());
        assertTrue(backend.store.table("activities").rows.isEmpty());
    }

    @Test
    public void activityDetailsMenuOpensTheActivityScreens() throws Exception {
        JSONObject act = activity("春祭");
        Intent intent = with(VariousDetailsActivity.class, "title", "活动详情").putExtra("id", act.getIntValue("id"));
        VariousDetailsActivity a = Robolectric.buildActivity(VariousDetailsActivity.class, intent).setup().get();
        await(() -> text(a, R.id.tv_title_various).equals("春祭"));
        assertEquals("<p>祭祖</p>", ((RichEditorNew) a.findViewById(R.id.tv_content_various)).getHtml());
        // Menu labels and the screens they open are matched by index. The save button reopens the
        // menu on each pass, and every screen gets the activity id.
        String[] items = {"票     据", "参与人员", "会费汇总", "申请经费"};
        String[] screens = {"BillNoteActivity", "EnterForActivity", "SumUpActivity", "ApplyFundsActivity"};
        for (int i = 0; i < items.length; i++) {
            click(a, R.id.tv_common_save);
            tapInDialog(items[i]);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().endsWith(screens[i]));
            assertEquals(act.getIntValue("id"), next.getIntExtra("id", 0));
        }
    }

    @Test
    public void noticesListPublishAndDelete() throws Exception {
        // A seeded notice, so the published one becomes row 1.
        backend.store.table("notices").insert(obj("clan_id", clanId, "content", "旧公告", "create_time", "2026-01-01 10:00:00"));
        NoticeManagentActivity list = Robolectric.buildActivity(NoticeManagentActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_notice);
        await(() -> rows(rv) == 1);
        click(list, R.id.tv_common_save);
        ReleaseNoticeActivity release = Robolectric.buildActivity(ReleaseNoticeActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // An empty notice is refused: the page says why and stays open.
        click(release, R.id.tv_common_save);
        await(() -> "请填写公告内容".equals(toast()));
        assertFalse(release.isFinishing());
        type(release.findViewById(R.id.richEditor), "<p>祠堂修缮</p>");
        click(release, R.id.tv_common_save);
        await(release::isFinishing);
        assertEquals("添加成功", toast());
        assertEquals("<p>祠堂修缮</p>", backend.store.table("notices").rows.get(1).getString("content"));

        // The seeded notice's detail screen offers "删除" in place of a menu, and deleting it
        // finishes the screen.
        int id = backend.store.table("notices").rows.get(0).getIntValue("id");
        Intent intent = with(VariousDetailsActivity.class, "title", "公告").putExtra("id", id);
        VariousDetailsActivity details = Robolectric.buildActivity(VariousDetailsActivity.class, intent).setup().get();
        await(() -> "旧公告".equals(((RichEditorNew) details.findViewById(R.id.tv_content_various)).getHtml()));
        assertEquals("删除", text(details, R.id.tv_common_save));
        click(details, R.id.tv_common_save);
        await(details::isFinishing);
        assertEquals("删除成功", toast());
        // The match-all predicate counts every notice, leaving only the one just published.
        assertEquals(1, backend.store.table("notices").count(r -> true));
    }

    @Test
    public void participantsSearchAndOpenProfileOrChat() throws Exception {
        JSONObject act = activity("春祭");
        signUp(act, user("王大"));
        JSONObject li = user("李二");
        signUp(act, li);
        // Two sign-ups are listed. The keyboard search for "李" narrows the list to "李二".
        EnterForActivity a = Robolectric.buildActivity(EnterForActivity.class, with(EnterForActivity.class, "id", act.getIntValue("id"))).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_sign_up);
        await(() -> rows(list) == 2);
        EditText search = a.findViewById(R.id.et_search_member);
        search.setText("李");
        pressKeyboardAction(search);
        await(() -> rows(list) == 1);
        // Child 0 taps the row itself, which opens the profile with the uid as a String.
        tap(list, 0, 0);
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(li.getString("id"), profile.getStringExtra("uid"));
        // The chat button passes receive_id as an int and the nickname.
        tap(list, 0, R.id.tv_man_chat);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(li.getIntValue("id"), chat.getIntExtra("receive_id", 0));
        assertEquals("李二", chat.getStringExtra("nickname"));
    }

    @Test
    public void feeSummaryCountsPaidSignUps() throws Exception {
        JSONObject act = activity("春祭");
        signUp(act, user("王大"));
        signUp(act, user("李二"));
        SumUpActivity a = Robolectric.buildActivity(SumUpActivity.class, with(SumUpActivity.class, "id", act.getIntValue("id"))).setup().get();
        // Two paid sign-ups at 50.00 each give 2 × 50.00 = 100.00. That is the total and also the
        // amount left to spend.
        await(() -> text(a, R.id.hf_rs).equals("2人"));
        assertEquals("50.00元", text(a, R.id.hf_money));
        assertEquals("100.00元", text(a, R.id.hf_allmoney));
        assertEquals("100.00元", text(a, R.id.hf_zkxmoney));
    }

    @Test
    public void billsListedAndUploadedWithPhoto() throws Exception {
        JSONObject act = activity("春祭");
        BillNoteActivity bills = Robolectric.buildActivity(BillNoteActivity.class, with(BillNoteActivity.class, "id", act.getIntValue("id"))).setup().get();
        click(bills, R.id.tv_common_save);
        PublishBillActivity a = Robolectric.buildActivity(PublishBillActivity.class, shadowOf(bills).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.et_price_act)).setText("80");
        // Tapping row 0's image slot opens the picker, which pickForListener answers. The short
        // sleep lets the upload reply reach the page before saving.
        row(a.findViewById(R.id.recycler), 0).findViewById(R.id.fiv).performClick();
        pickForListener();
        await(() -> backend.store.uploads.rows.size() == 1);
        Thread.sleep(200);
        click(a, R.id.tv_common_save);
        await(a::isFinishing);
        assertEquals("添加成功", toast());
        JSONObject bill = backend.store.table("bills").rows.get(0);
        // The entered 80 is stored as "80.00". imgs holds a JSON array with the uploaded path.
        assertEquals("80.00", bill.getString("money"));
        assertEquals("[\"" + backend.store.uploads.rows.get(0).getString("path") + "\"]", bill.getString("imgs"));
        BillNoteActivity again = Robolectric.buildActivity(BillNoteActivity.class, with(BillNoteActivity.class, "id", act.getIntValue("id"))).setup().get();
        // A reopened bill list shows the new bill.
        await(() -> rows(again.findViewById(R.id.common_recycler_view)) == 1);
    }

    @Test
    public void billWithoutPhotoIsRefused() throws Exception {
        JSONObject act = activity("春祭");
        PublishBillActivity a = Robolectric.buildActivity(PublishBillActivity.class, with(PublishBillActivity.class, "id", act.getIntValue("id"))).setup().get();
        // With no photo, the wait and idle let any reply arrive. The page stays open and no bill
        // is stored.
        click(a, R.id.tv_common_save);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertTrue(backend.store.table("bills").rows.isEmpty());
    }

    @Test
    public void applyForFundsInTwoStepsThenDeleteFromHistory() throws Exception {
        // The seeded card shows as "尾号2222" on the second step.
        card();
        JSONObject act = activity("春祭");
        signUp(act, user("王大"));
        signUp(act, user("李二"));
        ApplyFundsActivity first = Robolectric.buildActivity(ApplyFundsActivity.class, with(ApplyFundsActivity.class, "id", act.getIntValue("id"))).setup().get();
        await(() -> text(first, R.id.tv_total_money).contains("100.00"));
        ((EditText) first.findViewById(R.id.et_desc)).setText("购买祭品");
        click(first, R.id.tv_common_save);
        ApplyFundsSecondActivity second = Robolectric.buildActivity(ApplyFundsSecondActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        // The cap is the summed fees: two sign-ups × 50.00 = 100.00.
        await(() -> text(second, R.id.tv_need_get_money).equals("本次最高可申请100.00元"));
        assertEquals("尾号2222", text(second, R.id.tv_card_num));
        ((EditText) second.findViewById(R.id.et_price)).setText("150");
        // 150 exceeds the cap and 0 is refused as invalid. Tapping tv_total fills the full 100.00,
        // which is then submitted.
        click(second, R.id.btn_sure);
        await(() -> "金额不能大于可申请金额".equals(toast()));
        ((EditText) second.findViewById(R.id.et_price)).setText("0");
        click(second, R.id.btn_sure);
        await(() -> "请输入正确的金额".equals(toast()));
        click(second, R.id.tv_total);
        click(second, R.id.btn_sure);
        await(second::isFinishing);
        assertEquals("申请已提交，等待审核", toast());
        JSONObject applied = backend.store.table("fund_applications").rows.get(0);
        assertEquals("100.00", applied.getString("money"));
        // The description typed on the first step reaches the stored application through the
        // intent.
        assertEquals("购买祭品", applied.getString("content"));

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, with(HistoryActivity.class, "id", act.getIntValue("id"))).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_history);
        await(() -> rows(list) == 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The long-click is fired through the adapter's listener with the laid-out row, then
        // confirmed in the dialog.
        adapter.getOnItemLongClickListener().onItemLongClick(adapter, row(list, 0), 0);
        tapInDialog("确定");
        await(() -> "删除成功".equals(toast()));
        assertTrue(backend.store.table("fund_applications").rows.isEmpty());
    }

    @Test
    public void fundsApplicationWithoutCardIsRefused() throws Exception {
        // No card is seeded here. The sleep lets the page's loading settle before the submit is
        // refused with "请先选择银行卡".
        JSONObject act = activity("春祭");
        signUp(act, user("王大"));
        ApplyFundsSecondActivity a = Robolectric.buildActivity(ApplyFundsSecondActivity.class,
                with(ApplyFundsSecondActivity.class, "id", act.getIntValue("id")).putExtra("desc", "x")).setup().get();
        ((EditText) a.findViewById(R.id.et_price)).setText("10");
        Thread.sleep(300);
        click(a, R.id.btn_sure);
        await(() -> "请先选择银行卡".equals(toast()));
    }
}
