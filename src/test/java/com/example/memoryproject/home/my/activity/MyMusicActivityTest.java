/*
 * Drives the music screen against the in-memory backend. Songs are seeded into the music table,
 * and then the tests page through a category list, collect and pick a song, search from the browse
 * tab and manage the collected list. Picking a song stores its file path in preferences under
 * music_url and finishes the screen, and each test checks both effects. The screen field is set by
 * open, or directly by a test, before list looks up fragments in it.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.SelectMusicActivity;
import com.example.memoryproject.home.my.fragment.ConllectFragment;
import com.example.memoryproject.home.my.fragment.MusicTypeFragment;
import com.example.memoryproject.home.my.fragment.SelectMusicFragment;
import com.example.memoryproject.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My music: songs by category, collecting, picking, searching, and my collected songs. */
public class MyMusicActivityTest extends MineTest {

    /**
     * Set by open or by a test before list is called, because list reads this activity's fragment
     * manager.
     */
    private MyMusicActivity screen;

    /**
     * The singer is derived from the type, so type 1 gives 歌手1, and the file path is derived from
     * the name. The assertions on the row texts and on music_url rely on both.
     */
    private JSONObject song(int type, String name) {
        return backend.store.table("music").insert(obj("type_id", type, "music_name", name, "CD_title", "歌手" + type,
                "music_avatar", "uploads/cover.png", "music_gequ", "uploads/music/" + name + ".mp3"));
    }

    private JSONObject open() {
        JSONObject me = signIn("林小满");
        screen = Robolectric.buildActivity(MyMusicActivity.class).setup().get();
        return me;
    }

    /** The list of the first page of the host's fragment of that class (in the fragment or its children). */
    private RecyclerView list(Class<? extends Fragment> type, int listId) throws Exception {
        // A one-slot array lets the lambda passed to await record the match, since a captured
        // local must be effectively final.
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    found[0] = f;
                }
                // Only added fragments have a usable child manager. Children must also hold type 1
                // in their arguments, which selects the first category page. A later match
                // overwrites an earlier one.
                for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                    if (type.isInstance(child) && child.getArguments().getInt("type") == 1) {
                        found[0] = child;
                    }
                }
            }
            // Polls until a match exists and its view has been created, so the findViewById below
            // never runs on a null view.
            return found[0] != null && found[0].getView() != null;
        });
        return found[0].getView().findViewById(listId);
    }

    @Test
    public void categoryPagesCollectAndPick() throws Exception {
        // Twelve songs in category 1 are more than the first page of ten, which is what makes
        // loadMore fetch the remaining two.
        for (int i = 1; i <= 12; i++) {
            song(1, "热歌" + i);
        }
        JSONObject classic = song(2, "老歌");
        JSONObject me = open();
        assertEquals("我的音乐", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        RecyclerView hot = list(MusicTypeFragment.class, R.id.recycler_select);
        await(() -> count(hot) == 10);
        // The category label sits in the list's grandparent layout, not in a row.
        assertEquals("热门", ((TextView) ((View) hot.getParent().getParent()).findViewById(R.id.tv_tips)).getText().toString());
        loadMore(hot);
        await(() -> count(hot) == 12);
        assertTrue(texts(item(hot, 0)).contains("热歌1|歌手1"));

        // Collecting the second row adds one collects row owned by the signed-in user.
        tapInItem(hot, 1, R.id.tv_collect);
        await(() -> backend.store.table("collects").count(r -> true) == 1);
        assertEquals(me.getIntValue("id"), backend.store.table("collects").rows.get(0).getIntValue("user_id"));
        // Selecting index 2 stores the path of 热歌3, the third song seeded, and closes the screen.
        tapInItem(hot, 2, R.id.tv_select_function);
        assertEquals("uploads/music/热歌3.mp3", PrefsUtils.getString(MyApp.getContext(), "music_url"));
        assertTrue(screen.isFinishing());
        assertEquals(2, classic.getIntValue("type_id"));
    }

    @Test
    public void searchFindsSongsByNameAndPicksOne() throws Exception {
        song(1, "外婆的澎湖湾");
        song(3, "澎湖的海");
        song(2, "童年");
        open();
        // The browse fragment is taken straight from the activity's manager because it is created
        // along with the activity.
        SelectMusicFragment browse = (SelectMusicFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectMusicFragment).findFirst().get();
        // The search box only starts the search screen and finishes this one; the started intent
        // is then used to build that activity here.
        click(browse.getView().findViewById(R.id.ll_search_box));
        assertTrue(screen.isFinishing());
        SelectMusicActivity search = Robolectric.buildActivity(SelectMusicActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(R.id.et_search_member);
        // The term is entered with surrounding spaces. Two song names contain 澎湖 and the third
        // does not, so a count of two shows that matching ignores those spaces.
        box.setText(" 澎湖 ");
        pressKeyboardAction(box);
        RecyclerView found = search.findViewById(R.id.common_recycler_view);
        await(() -> count(found) == 2);
        // In search results the collect view picks the song. The second row is 澎湖的海, whose path is
        // stored before the search screen finishes.
        tapInItem(found, 1, R.id.tv_collect);
        assertEquals("uploads/music/澎湖的海.mp3", PrefsUtils.getString(MyApp.getContext(), "music_url"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void collectedSongsAreListedRemovedAndPicked() throws Exception {
        JSONObject a = song(1, "一");
        JSONObject b = song(2, "二");
        int me = signIn("林小满").getIntValue("id");
        // Two collects belong to the signed-in user and one belongs to another user id. Only the
        // first two should be listed. The other user's row is why two collects remain after one
        // deletion.
        backend.store.table("collects").insert(obj("user_id", me, "music_id", a.getIntValue("id")));
        backend.store.table("collects").insert(obj("user_id", me, "music_id", b.getIntValue("id")));
        backend.store.table("collects").insert(obj("user_id", me + 1, "music_id", b.getIntValue("id")));
        screen = Robolectric.buildActivity(MyMusicActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewpager_music)).setCurrentItem(1);
        RecyclerView mine = list(ConllectFragment.class, R.id.rv_collect);
        await(() -> count(mine) == 2);
        // Song 二, collected second, is listed first, and its action reads 删除 instead of a pick
        // label.
        assertTrue(texts(item(mine, 0)).contains("二"));
        assertTrue(texts(item(mine, 0)).contains("删除"));
        // On this list the function view deletes. One row leaves the list and the table keeps two
        // collects rows: one of mine plus the other user's.
        tapInItem(mine, 0, R.id.tv_select_function);
        await(() -> count(mine) == 1);
        assertEquals(2, backend.store.table("collects").count(r -> true));
        // Tapping the row body picks the remaining song, 一.
        tapInItem(mine, 0, R.id.layout_content);
        assertEquals("uploads/music/一.mp3", PrefsUtils.getString(MyApp.getContext(), "music_url"));
        assertTrue(screen.isFinishing());
    }
}
