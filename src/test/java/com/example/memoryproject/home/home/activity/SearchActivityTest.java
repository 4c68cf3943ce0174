/*
 * Robolectric tests of SearchActivity against the test backend: the "you may like" list, user
 * search, the search history kept in Realm, the follow buttons in both lists, opening a profile
 * and cancelling. Each test seeds users and follows in the backend store, signs in, then builds
 * the activity with setup(). Lists fill from asynchronous replies, so each test waits with await
 * before it asserts on rows.
 */
package com.example.memoryproject.home.home.activity;

import static com.example.memoryproject.home.HomeData.childClick;
import static com.example.memoryproject.home.HomeData.follow;
import static com.example.memoryproject.home.HomeData.itemClick;
import static com.example.memoryproject.home.HomeData.row;
import static com.example.memoryproject.home.HomeData.size;
import static com.example.memoryproject.home.HomeData.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.model.MySearchBean;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;

/** "you may like", user search with its local history, follow and open a profile from the lists. */
public class SearchActivityTest extends BackendTest {

    /**
     * Set by each test before any helper runs, because every helper looks its views up in this
     * activity.
     */
    private SearchActivity search;

    /**
     * Pressing the keyboard action is what starts the search. The search test expects the padded
     * query "  An " to be saved in history as "An".
     */
    private void searchFor(String text) {
        EditText box = search.findViewById(R.id.et_search_member);
        box.setText(text);
        pressKeyboardAction(box);
    }

    /**
     * Reads the follow button of a row. It shows "关注" before a follow and "已关注" once the backend
     * accepts it.
     */
    private String label(RecyclerView list, int position) {
        return ((TextView) row(list, position, R.id.tv_lineage_look)).getText().toString();
    }

    /**
     * Reads the adapter's MySearchBean data rather than a row view, so it works without laying the
     * list out. The cast assumes a BaseQuickAdapter holding MySearchBean items.
     */
    private String history(int position) {
        RecyclerView list = search.findViewById(R.id.rv_record_list);
        return ((MySearchBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position)).getSearchCont();
    }

    @Test
    public void youMayLikeListsOthersByFansAndFollows() throws Exception {
        // Four users exist and me already follows Cat. The test expects two rows, with Bob first
        // and one fan ("1位粉丝") because Ann follows him.
        JSONObject me = signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        JSONObject bob = user(backend, "Bob");
        follow(backend, me, user(backend, "Cat"));
        follow(backend, ann, bob);
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_maybe_like_list);
        await(() -> size(list) == 2);
        assertEquals("Bob", ((TextView) row(list, 0, R.id.tv_lineage_title)).getText().toString());
        assertEquals("1位粉丝", ((TextView) row(list, 0, R.id.tv_lineage_cont)).getText().toString());
        assertEquals("关注", label(list, 0));
        childClick(list, 0, R.id.tv_lineage_look);
        await(() -> "已关注".equals(label(list, 0)));
        assertEquals("关注成功", toast());
        // Two follows of Bob now exist: Ann's and the one just made from the list.
        assertEquals(2, backend.store.follows.count(r -> r.getIntValue("follow_id") == bob.getIntValue("id")));
        childClick(list, 0, R.id.tv_lineage_look); // type 1 now: no request
        // The total is 3 (me to Cat, Ann to Bob, me to Bob), so the second tap added no row.
        assertEquals(3, backend.store.follows.rows.size());
    }

    @Test
    public void searchSavesHistoryShowsResultsAndOpensProfile() throws Exception {
        signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        user(backend, "Bob");
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = search.findViewById(R.id.rv_search_list);
        // The result is checked once the reply lands: one user, Ann, matches the trimmed "An".
        searchFor("  An ");
        await(() -> size(results) == 1);
        // The wrap section is hidden while results show. The blank search below makes it visible
        // again.
        assertEquals(View.GONE, search.findViewById(R.id.ll_wrap_hide).getVisibility());
        assertEquals("An", history(0));
        // Tapping the avatar starts OthersInfoActivity, with Ann's id passed as the String extra
        // "uid".
        childClick(results, 0, R.id.iv_lineage_icon);
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(OthersInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ann.getString("id"), profile.getStringExtra("uid"));
        childClick(results, 0, R.id.tv_lineage_look);
        await(() -> "已关注".equals(label(results, 0)));
        // A blank query clears the results at once, with no await, and brings the wrap section
        // back.
        searchFor(" ");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_wrap_hide).getVisibility());
        assertEquals(0, size(results));
        click(search.findViewById(R.id.tv_cancel_search));
        assertTrue(search.isFinishing());
    }

    @Test
    public void historyShowsNewestFiveRerunsAndDeletes() throws Exception {
        signIn(user(backend, "me"));
        user(backend, "Ann");
        // History is written to Realm before the activity is built, so the activity reads it at
        // creation. The third constructor argument is left as 0.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (int i = 1; i <= 6; i++) {
            realm.copyToRealm(new MySearchBean(i == 6 ? "Ann" : "old" + i, "2026-05-0" + i + " 10:00:00", 0));
        }
        realm.commitTransaction();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = search.findViewById(R.id.rv_record_list);
        // Of the six entries only five rows show. Row 0 is "old5" and row 4 is "Ann".
        assertEquals(5, size(history));
        assertEquals("old5", ((TextView) row(history, 0, R.id.tv_serach_cont)).getText().toString());
        assertEquals("Ann", history(4));
        childClick(history, 0, R.id.iv_delete_cont);
        // Deleting row 0 shifts "old4" to the top, while the count stays at five, so a held-back
        // entry fills the gap.
        assertEquals("old4", history(0));
        assertEquals(5, size(history));
        // Tapping a history row reruns that search, and the test awaits one result.
        itemClick(history, 4);
        RecyclerView results = search.findViewById(R.id.rv_search_list);
        await(() -> size(results) == 1);
    }
}
