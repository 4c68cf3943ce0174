/*
 * Drives the home screen's recommend, follow and nearby feeds against the in-process test backend.
 * Users, notes, albums, follows and likes are seeded through HomeData helpers before HomeActivity
 * starts. Each test finds the fragment owning the list, either nested in HomeFragment's child
 * manager or held by the activity. It waits for the asynchronous load to fill the RecyclerView,
 * then checks row text and the Intent each click starts. Started intents are taken one at a time
 * from the activity shadow, so every click is followed by its own read before the next click.
 */
package com.example.memoryproject.home.fragment;

import static backend.BackendServer.obj;
import static com.example.memoryproject.home.HomeData.album;
import static com.example.memoryproject.home.HomeData.childClick;
import static com.example.memoryproject.home.HomeData.itemClick;
import static com.example.memoryproject.home.HomeData.row;
import static com.example.memoryproject.home.HomeData.follow;
import static com.example.memoryproject.home.HomeData.note;
import static com.example.memoryproject.home.HomeData.size;
import static com.example.memoryproject.home.HomeData.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.home.activity.SearchActivity;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tab's recommend and follow feeds, search entry, and the 友品 tab. */
public class HomeFeedsTest extends BackendTest {

    /**
     * Set by startHome; inHome, in and started all read it, so they only work after startHome has
     * run.
     */
    private HomeActivity home;

    private HomeActivity startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    /**
     * Returns the first fragment of the given type among the manager's current fragments, or null
     * when none matches; nested child managers are not searched.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Throws a NullPointerException if HomeFragment is not attached or has no view yet.
     */
    private View inHome(int id) {
        HomeFragment homeFragment = find(home.getSupportFragmentManager(), HomeFragment.class);
        return homeFragment.getView().findViewById(id);
    }

    /**
     * Searches HomeFragment's child manager first and falls back to the activity's own manager. If
     * the fragment is in neither, the fallback yields null and the getView call throws.
     */
    private <T extends Fragment> View in(Class<T> type, int id) {
        HomeFragment homeFragment = find(home.getSupportFragmentManager(), HomeFragment.class);
        Fragment f = find(homeFragment.getChildFragmentManager(), type);
        return (f != null ? f : find(home.getSupportFragmentManager(), type)).getView().findViewById(id);
    }

    /**
     * Returns the oldest started intent not yet read, or null when no screen was started since the
     * last read.
     */
    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void subTabsSwitchAndSearchOpens() throws Exception {
        signIn(user(backend, "me"));
        startHome();
        ViewPager pager = (ViewPager) inHome(R.id.home_vp);
        // The attention button moves the inner pager to page 1 and the recommend button back to
        // page 0.
        click(inHome(R.id.home_attention));
        assertEquals(1, pager.getCurrentItem());
        click(inHome(R.id.home_recommend));
        assertEquals(0, pager.getCurrentItem());
        // The search button starts SearchActivity rather than switching pages.
        click(inHome(R.id.home_strach));
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void recommendFeedShowsStoriesAndAlbumsAndOpensThem() throws Exception {
        signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        // The album is dated one day before the note, and the note appears at position 0, so the
        // feed lists newest first.
        JSONObject a = album(backend, ann, "Trip", "2026-05-01 10:00:00");
        JSONObject n = note(backend, ann, "A day out", "2026-05-02 10:00:00");
        startHome();
        RecyclerView list = (RecyclerView) in(HomeRecommendFragment.class, R.id.recycler_group);
        await(() -> size(list) == 2);
        assertEquals("A day out", ((TextView) row(list, 0, R.id.tv_content)).getText().toString());
        // The time box shows the note's create time as a two-digit day, a slash and a two-digit
        // month.
        assertEquals("02/05", ((TextView) row(list, 0, R.id.tv_time_box)).getText().toString());
        childClick(list, 0, R.id.tv_look_story);
        Intent story = started();
        assertEquals(RecordDetailsActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(n.getString("id"), story.getStringExtra("id"));
        // The family area of a story opens the author's clan page with the author's uid, the
        // lineage flag set and page 1.
        childClick(list, 0, R.id.rl_family_hotel);
        Intent clan = started();
        assertEquals(ann.getString("id"), clan.getStringExtra("uid"));
        assertTrue(clan.getBooleanExtra("fromLineageBtn", false));
        assertEquals(1, clan.getIntExtra("current_page", 0));
        childClick(list, 1, R.id.tv_look_album);
        Intent photo = started();
        assertEquals(PhotoDetailsActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(a.getString("id"), photo.getStringExtra("id"));
        childClick(list, 1, R.id.home_rl);
        assertEquals(OthersInfoActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void storyCoverLoadsFromTheBackend() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        // The backend's default avatar bytes are stored again as a png owned by the user, and the
        // returned path becomes the note's thumb before the screen starts.
        String cover = backend.storeFile(backend.store.files.get(BackendServer.DEFAULT_AVATAR), "png", "cover.png", me.getIntValue("id"));
        note(backend, me, "Cover", "2026-05-02 10:00:00").put("thumb", cover);
        startHome();
        RecyclerView list = (RecyclerView) in(HomeRecommendFragment.class, R.id.recycler_group);
        await(() -> size(list) == 1);
        ImageView image = (ImageView) row(list, 0, R.id.iv_bj_all);
        // A BitmapDrawable here means the cover was fetched from the backend and decoded, not just
        // a placeholder set.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void blackTextOfAColourTypeZeroStoryStaysWithThatStory() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        // Ten notes on consecutive days, where only the newest (i == 19) gets colour type 0 and
        // all the others get 1.
        for (int i = 10; i < 20; i++) {
            note(backend, me, "note " + i, "2026-05-" + i + " 10:00:00").put("color_type", i == 19 ? 0 : 1);
        }
        startHome();
        RecyclerView list = (RecyclerView) in(HomeRecommendFragment.class, R.id.recycler_group);
        await(() -> size(list) == 10);
        // Newest first puts the colour-type-0 note at row 0, which must have black text.
        assertEquals(Color.BLACK, ((TextView) row(list, 0, R.id.tv_content)).getCurrentTextColor());
        // Every other row, starting with the bottom one, must not show black, so the colour set
        // for row 0 does not carry over to another row.
        for (int position : new int[]{9, 1, 2, 3, 4, 5, 6, 7, 8}) {
            assertNotEquals(Color.BLACK, ((TextView) row(list, position, R.id.tv_content)).getCurrentTextColor());
        }
    }

    @Test
    public void recommendFeedPagesUntilLastPage() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        // Twelve notes: the first page holds 10, and one load-more brings the list to 12.
        for (int i = 10; i < 22; i++) {
            note(backend, me, "note " + i, "2026-05-" + i + " 10:00:00");
        }
        startHome();
        RecyclerView list = (RecyclerView) in(HomeRecommendFragment.class, R.id.recycler_group);
        await(() -> size(list) == 10);
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
        more.loadMoreToLoading();
        await(() -> size(list) == 12);
        // A second load-more finds nothing more, so the module reaches End and the count stays at
        // 12.
        more.loadMoreToLoading();
        await(() -> more.getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(12, size(list));
    }

    @Test
    public void followFeedShowsFollowedUsersWorksAndOpensThem() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        // A note by an unfollowed user is seeded so the follow feed is seen to show only followed
        // users, giving one row.
        note(backend, user(backend, "Bob"), "not followed", "2026-05-03 10:00:00");
        follow(backend, me, ann);
        JSONObject a = album(backend, ann, "Trip", "2026-05-02 10:00:00");
        note(backend, ann, "older", "2026-05-01 10:00:00");
        startHome();
        click(inHome(R.id.home_attention));
        RecyclerView list = (RecyclerView) in(HomeFollowFragment.class, R.id.rv_lineage);
        await(() -> size(list) == 1);
        assertEquals("Ann", ((TextView) row(list, 0, R.id.tv_follow_name)).getText().toString());
        RecyclerView works = (RecyclerView) row(list, 0, R.id.rv_follow_list);
        // The followed user's row holds both of that user's works, the album and the older note.
        assertEquals(2, works.getAdapter().getItemCount());
        childClick(list, 0, R.id.iv_follow_head_icon);
        assertEquals(ann.getString("id"), started().getStringExtra("uid"));
        // Works are newest first, so item 0 is the album and opens PhotoDetailsActivity with its
        // id.
        itemClick(works, 0);
        Intent photo = started();
        assertEquals(PhotoDetailsActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(a.getString("id"), photo.getStringExtra("id"));
    }

    @Test
    public void nearbyShowsPostsWithLikersAndOpensThem() throws Exception {
        JSONObject me = signIn(user(backend, "me"));
        JSONObject ann = user(backend, "Ann");
        JSONObject cat = user(backend, "Cat");
        follow(backend, me, ann);
        JSONObject a = album(backend, ann, "Trip", "2026-05-02 10:00:00");
        // A third user likes the album, with p_type 1 paired with an album id as elsewhere in
        // these tests.
        backend.store.likes.insert(obj("user_id", cat.getIntValue("id"), "p_type", 1, "z_id", a.getIntValue("id")));
        startHome();
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(1).select();
        RecyclerView list = (RecyclerView) in(NearbyFragment.class, R.id.naerby_recy);
        await(() -> size(list) == 1);
        // The number label shows the one like on the post.
        assertEquals("1", ((TextView) row(list, 0, R.id.nearby_itemnumber)).getText().toString());
        childClick(list, 0, R.id.nearby_img);
        Intent photo = started();
        assertEquals(PhotoDetailsActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(a.getString("id"), photo.getStringExtra("id"));
        childClick(list, 0, R.id.nearby_head);
        assertEquals(ann.getString("id"), started().getStringExtra("uid"));
        // Each row has its own list of likers; tapping a liker opens that user's profile.
        RecyclerView likers = (RecyclerView) row(list, 0, R.id.rv_tianqi_list);
        itemClick(likers, 0);
        assertEquals(cat.getString("id"), started().getStringExtra("uid"));
    }
}
