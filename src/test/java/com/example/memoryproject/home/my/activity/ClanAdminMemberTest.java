/*
 * Tests clan positions (the jobs table) and how members are assigned to them, under Robolectric
 * against the in-process backend. Tests seed jobs and members through the store, drive
 * ManagementSetActivity, PositionEditActivity and SelectMemberActivity with list taps, dialog
 * choices and text input, and check toasts and the members' job_id. A member whose job_id is 0
 * counts under the job with deng_ji 1, which is the undeletable default. Deleting another job sets
 * its members back to job 1, and one test also checks FriendRepository's local cache after a move.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.utils.db.FriendRepository;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Positions of a clan and its members. */
public class ClanAdminMemberTest extends ClanAdminBase {

    /**
     * Seeds a job of the managed clan with the given deng_ji and status; as the search test shows,
     * status 1 marks a position that takes no more holders.
     */
    private JSONObject job(String name, int dengJi, int status) {
        return backend.store.table("jobs").insert(obj("clan_id", clanId, "js_name", name, "deng_ji", dengJi, "status", status));
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Idles so the dialog opened by the last tap exists, fills its first text field and confirms
     * with 确定.
     */
    private static void input(String text) throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        firstField(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
        tapInDialog("确定");
    }

    @Test
    public void rolesExpandToMembersAndMoveOne() throws Exception {
        // The job with deng_ji 1 is listed first and counts the member whose job_id is still 0.
        job("成员", 1, 0);
        JSONObject elder = job("理事", 0, 0);
        JSONObject wang = member("王大", 1);
        ManagementSetActivity a = Robolectric.buildActivity(ManagementSetActivity.class).setup().get();
        RecyclerView groups = a.findViewById(R.id.rv_grouping);
        await(() -> rows(groups) == 2);
        assertEquals("成员（1）", ((android.widget.TextView) row(groups, 0).findViewById(R.id.tv_select_group)).getText().toString());
        // Tapping the group name expands it; its nested member list fills asynchronously, so the
        // test waits on that inner adapter.
        tap(groups, 0, R.id.tv_select_group);
        await(() -> {
            RecyclerView members = row(groups, 0).findViewById(R.id.rv_group_member);
            return members.getAdapter() != null && members.getAdapter().getItemCount() >= 1;
        });
        RecyclerView members = row(groups, 0).findViewById(R.id.rv_group_member);
        // Tapping the member offers the jobs in a dialog; choosing 理事 updates the clan_members
        // row, the local FriendRepository copy and the count of the 理事 group at index 1.
        tap(members, 0, 0);
        tapInDialog("理事");
        await(() -> "设置成功".equals(toast()));
        JSONObject m = backend.store.table("clan_members").first(r -> r.getIntValue("user_id") == wang.getIntValue("id"));
        assertEquals(elder.getIntValue("id"), m.getIntValue("job_id"));
        FriendBean cached = new FriendRepository().queryByJobType(elder.getIntValue("id")).get(0);
        assertEquals(wang.getIntValue("id"), (int) cached.getId());
        assertEquals(1, ((com.example.memoryproject.model.GroupBean) ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().get(1)).getRen_num());
        // ll_hide opens member selection with both loaded groups passed as typeList.
        click(a, R.id.ll_hide);
        Intent select = shadowOf(a).getNextStartedActivity();
        assertEquals(2, ((java.util.List<?>) select.getSerializableExtra("typeList")).size());
    }

    @Test
    public void positionsAddRenameDelete() throws Exception {
        job("成员", 1, 0);
        JSONObject member = member("王大", 1);
        PositionEditActivity a = Robolectric.buildActivity(PositionEditActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_add_group);
        await(() -> rows(list) == 1);
        // Adding through the dialog appends a second row; renaming row 1 then changes that same
        // job row in place.
        click(a, R.id.ll_add_group);
        input("理事");
        await(() -> rows(list) == 2);
        assertEquals("添加成功", toast());
        tap(list, 1, R.id.tv_select_group);
        input("会长");
        await(() -> "修改成功".equals(toast()));
        JSONObject added = backend.store.table("jobs").rows.get(1);
        assertEquals("会长", added.getString("js_name"));
        // The member is put on the new job directly in the store, so deleting that job has someone
        // to move.
        backend.store.table("clan_members").first(r -> r.getIntValue("user_id") == member.getIntValue("id")).put("job_id", added.getIntValue("id"));
        // Row 0, the default job, can't be deleted; deleting row 1 drops it from the list and
        // resets its member's job_id to 1.
        tap(list, 0, R.id.iv_minus);
        tapInDialog("确定");
        assertEquals("默认职位不能删除", toast());
        tap(list, 1, R.id.iv_minus);
        tapInDialog("确定");
        await(() -> rows(list) == 1);
        assertEquals("删除成功", toast());
        assertEquals(1, backend.store.table("clan_members").first(r -> r.getIntValue("user_id") == member.getIntValue("id")).getIntValue("job_id"));
    }

    @Test
    public void positionWithEmptyOrTakenNameIsRefused() throws Exception {
        job("成员", 1, 0);
        PositionEditActivity a = Robolectric.buildActivity(PositionEditActivity.class).setup().get();
        // A name already taken and an empty name are both refused, so only the seeded job remains;
        // the sleeps and idle give any reply time to land.
        click(a, R.id.ll_add_group);
        input("成员");
        Thread.sleep(300);
        click(a, R.id.ll_add_group);
        input("");
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, backend.store.table("jobs").count(r -> true));
    }

    /**
     * Passes the jobs as the GroupBean list that SelectMemberActivity reads from typeList, in the
     * given order.
     */
    private SelectMemberActivity selectMember(JSONObject... jobs) {
        java.util.ArrayList<com.example.memoryproject.model.GroupBean> types = new java.util.ArrayList<>();
        for (JSONObject j : jobs) {
            types.add(j.toJavaObject(com.example.memoryproject.model.GroupBean.class));
        }
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectMemberActivity.class).putExtra("typeList", types);
        return Robolectric.buildActivity(SelectMemberActivity.class, intent).setup().get();
    }

    @Test
    public void searchMemberAndAssignPosition() throws Exception {
        JSONObject base = job("成员", 1, 0);
        JSONObject full = job("族长", 0, 1);
        JSONObject elder = job("理事", 0, 0);
        member("王大", 1);
        JSONObject li = member("李二", 1);
        SelectMemberActivity a = selectMember(base, full, elder);
        RecyclerView list = a.findViewById(R.id.common_recycler_view);
        // The list loads on a search or a pull to refresh.
        EditText search = a.findViewById(R.id.et_search_member);
        search.setText("李");
        // The keyboard action runs the search, which matches only 李二.
        pressKeyboardAction(search);
        await(() -> rows(list) == 1);
        tap(list, 0, 0);
        // A job with status 1 refuses new holders, and the job the member already holds is refused
        // too, since job_id 0 counts as 成员; only the 理事 choice succeeds, removes the row and
        // leaves the job count at 3.
        tapInDialog("族长");
        assertEquals("族长不能再添加", toast());
        tap(list, 0, 0);
        tapInDialog("成员");
        assertEquals("已经是该职位了", toast());
        tap(list, 0, 0);
        tapInDialog("理事");
        await(() -> "设置成功".equals(toast()));
        assertEquals(0, rows(list));
        assertEquals(elder.getIntValue("id"),
                backend.store.table("clan_members").first(r -> r.getIntValue("user_id") == li.getIntValue("id")).getIntValue("job_id"));
        assertTrue(backend.store.table("jobs").count(r -> true) == 3);
    }
}
