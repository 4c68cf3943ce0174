/*
 * Checks the user's clan list, page 2 of the lineage pager, with its paging. The signed-in user
 * owns one clan and is a member of ten others, and an unrelated clan must not appear. The first
 * load shows 10 rows. One load-more brings the 11th, and a second load-more ends paging with the
 * count unchanged. Opening a clan saves its id under `clan_id` and starts the clan screen with its
 * title and a `fromLineageFragment` flag.
 */
package com.example.memoryproject.home.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.ClanTestBase;
import com.example.memoryproject.home.my.activity.ClanRelativesActivtity;
import com.example.memoryproject.home.my.activity.LineageActivity;
import com.example.memoryproject.home.my.adapter.LineageAdapter;
import com.example.memoryproject.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** My clans, paged to the end, opening a clan's page. */
public class LineageFragmentTest extends ClanTestBase {

    @Test
    public void listsMyClansPagedAndOpensOne() throws Exception {
        signIn();
        JSONObject boss = user("会长");
        JSONObject first = clan("王氏宗亲会1", 0, me);
        // Ten clans owned by `boss`, each with the signed-in user added as a member. Together with
        // the owned clan, that makes 11 expected rows.
        for (int i = 2; i <= 11; i++) {
            member(clan("王氏宗亲会" + i, 0, boss), me, 1);
        }
        // The user is not a member of this clan, so the final count of 11 also proves it is
        // excluded.
        clan("不相干宗亲会", 0, boss);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineageActivity.class).putExtra("surname", "王");
        Activity a = Robolectric.buildActivity(LineageActivity.class, intent).setup().get();
        ((ViewPager) a.findViewById(R.id.vp_lineage)).setCurrentItem(2);
        // The first page stops at 10 of the 11 clans, so a second page is needed.
        await(() -> rows(a, R.id.rv_lineage) == 10);
        assertEquals("2人", rowText(a, R.id.rv_lineage, 1, R.id.tv_lineage_num));
        BaseLoadMoreModule more = ((LineageAdapter) ((RecyclerView) a.findViewById(R.id.rv_lineage)).getAdapter()).getLoadMoreModule();
        // This drives the adapter's load-more directly, as scrolling to the end would.
        more.loadMoreToLoading();
        await(() -> rows(a, R.id.rv_lineage) == 11);
        more.loadMoreToLoading();
        // The second request yields no more clans, so the module must switch to `End` instead of
        // adding rows.
        await(() -> more.getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(11, rows(a, R.id.rv_lineage));

        clickRow(a, R.id.rv_lineage, 0, R.id.tv_lineage_look);
        // The selected clan's id is written to preferences before the next screen is started.
        assertEquals(first.getIntValue("id"), PrefsUtils.getInt(a, "clan_id"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ClanRelativesActivtity.class.getName(), next.getComponent().getClassName());
        assertEquals("王氏宗亲会1", next.getStringExtra("title"));
        assertTrue(next.getBooleanExtra("fromLineageFragment", false));
    }
}
