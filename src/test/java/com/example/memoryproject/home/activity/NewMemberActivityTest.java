/*
 * Exercises the join-request screen a clan manager uses, against the backend's clan_members table.
 * Rows created with status 0 are listed and the one with status 1 is not. Agreeing sets the row's
 * status to 1 and caches the person in the local FriendRepository under the row's job_id; refusing
 * sets it to 2. Each tap removes the tapped row, so the second tap at position 0 hits the
 * remaining applicant.
 */
package com.example.memoryproject.home.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.ClanAdminBase;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.utils.db.FriendRepository;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The manager approves or refuses applicants; accepted ones are cached with their position. */
public class NewMemberActivityTest extends ClanAdminBase {

    @Test
    public void approveAndRefuseApplicants() throws Exception {
        JSONObject wang = member("王大", 0);
        JSONObject li = member("李二", 0);
        member("老成员", 1);
        NewMemberActivity a = Robolectric.buildActivity(NewMemberActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_member);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Only the two pending applicants appear; the member already at status 1 is left out,
        // giving 2.
        await(() -> adapter.getData().size() == 2);
        // Position 0 is the first applicant, whose row is later expected at status 1.
        tap(list, 0, R.id.tv_agree);
        await(() -> "已同意".equals(toast()));
        tap(list, 0, R.id.tv_refuse);
        await(() -> "已拒绝".equals(toast()));
        assertEquals(0, adapter.getData().size());
        JSONObject accepted = backend.store.table("clan_members").first(r -> r.getIntValue("user_id") == wang.getIntValue("id"));
        assertEquals(1, accepted.getIntValue("status"));
        assertEquals(2, backend.store.table("clan_members").first(r -> r.getIntValue("user_id") == li.getIntValue("id")).getIntValue("status"));
        // The cache is queried by the accepted row's job_id, and its first entry must carry the
        // accepted applicant's user id.
        FriendBean cached = new FriendRepository().queryByJobType(accepted.getIntValue("job_id")).get(0);
        assertEquals(wang.getIntValue("id"), (int) cached.getId());
    }
}
