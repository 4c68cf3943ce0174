/*
 * Checks the template gallery's tabs against rows seeded into the in-memory backend: the banner
 * count, paging of the first tab's list and the second tab's contents. It also checks the menu and
 * back buttons of the collected-templates screen. Each tab is a ReusePhotoFragment whose "type"
 * argument is one more than the tab position and matches the templates' type_id.
 */
package com.example.memoryproject.home.my.photo.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.photo.fragment.ReusePhotoFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The photo-template gallery (no caller: started directly) and its collected-templates screen. */
public class EditPhotoActivityTest extends MineTest {

    /**
     * Fragments are added as tabs load, so this first waits for more than position of them. It
     * then picks a fragment by its "type" argument rather than by list order; for example,
     * position 1 finds the fragment with type 2.
     */
    private RecyclerView list(EditPhotoActivity screen, int position) throws Exception {
        await(() -> screen.getSupportFragmentManager().getFragments().size() > position);
        ReusePhotoFragment page = (ReusePhotoFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == position + 1).findFirst().get();
        return page.getView().findViewById(R.id.common_recycler_view);
    }

    @Test
    public void tabsListTheirTemplatesPageByPage() throws Exception {
        signIn("林小满");
        // Twelve type-1 templates make two pages of ten: 10 rows arrive first, then 2, after which
        // the list reports its end.
        for (int i = 1; i <= 12; i++) {
            backend.store.table("album_templates").insert(obj("type_id", 1, "name", "推荐" + i, "thumb", "uploads/t" + i + ".png"));
        }
        backend.store.table("album_templates").insert(obj("type_id", 2, "name", "海边", "thumb", "uploads/sea.png"));
        backend.store.table("banners").insert(obj("type", 2, "img", "uploads/b2.png"));
        backend.store.table("banners").insert(obj("type", 1, "img", "uploads/b1.png"));
        EditPhotoActivity screen = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        assertEquals("相册制作", ((android.widget.TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        // The gallery's banner shows the banners of its type only.
        ViewPager banner = (ViewPager) ((ViewGroup) screen.findViewById(R.id.edit_banner)).getChildAt(0);
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
        RecyclerView recommended = list(screen, 0);
        await(() -> count(recommended) == 10);
        loadMore(recommended);
        await(() -> count(recommended) == 12);
        // Past the last page the list asks for no more.
        loadMore(recommended);
        // The pause lets any load-more request that was wrongly issued come back before the next
        // call and the count check.
        Thread.sleep(200);
        loadMore(recommended);
        assertEquals(12, count(recommended));
        assertEquals(com.chad.library.adapter.base.loadmore.LoadMoreStatus.End,
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recommended.getAdapter()).getLoadMoreModule().getLoadMoreStatus());
        // Index 11 is the twelfth position, so the last row inserted must show up at the end of
        // the list.
        assertTrue(texts(item(recommended, 11)).contains("推荐12"));

        ((SlidingTabLayout) screen.findViewById(R.id.stl_photo)).setCurrentTab(1);
        // Selecting tab 1 makes its fragment appear, which list() waits for, and its only row is
        // the single type-2 template.
        RecyclerView travel = list(screen, 1);
        await(() -> count(travel) == 1);
        assertTrue(texts(item(travel, 0)).contains("海边"));
    }

    @Test
    public void collectedTemplatesMenuShowsItsDialog() {
        CollectTemplateActivity screen = Robolectric.buildActivity(CollectTemplateActivity.class).setup().get();
        click(screen.findViewById(R.id.collect_img));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(screen.findViewById(R.id.collect_brack));
        assertTrue(screen.isFinishing());
    }
}
