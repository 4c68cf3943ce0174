/*
 * Runs the 消息 tab of HomeActivity and the system-message screen against the test backend, seeding
 * rows straight into its store tables. signIn creates the current user and a second user and
 * stores "done" under the guide_lead key. openTab then builds HomeActivity, selects main tab 2,
 * waits for the sub-tab layout and selects a sub-tab. count returns -1 until a list and its
 * adapter exist, and row forces a layout so view holders exist. The tests check list contents, the
 * intents that clicks start, paging, and what the lists keep after the session is dropped.
 */
package com.example.memoryproject.home.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.message.activity.SystemMessageActivity;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The message centre (消息 tab): likes, private messages, comments, fans, system messages. */
public class InfoFragmentTest extends BackendTest {

    /**
     * Ids of the two seeded users, set by signIn; every test calls signIn before anything that
     * reads them.
     */
    private int me;
    private int fan;
    /**
     * Kept so a test can pause and resume the home screen after it is opened.
     */
    private ActivityController<HomeActivity> controller;

    /** Signs in "我" (with a fan "小红") as the login would. */
    private void signIn() {
        me = user(backend, "我");
        fan = user(backend, "小红");
        signIn(backend.store.users.get(me));
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "guide_lead", "done");
    }

    /** Opens the 消息 tab of the home screen on sub-tab index. */
    private HomeActivity openTab(int index) throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(2).select();
        // The sub-tab layout exists only once the message tab's view is created, so it is looked
        // up only after this wait succeeds.
        await(() -> home.findViewById(R.id.info_tab) != null);
        ((TabLayout) home.findViewById(R.id.info_tab)).getTabAt(index).select();
        return home;
    }

    /** A user row as the sign-in makes it. */
    static int user(backend.BackendServer backend, String nickname) {
        // Profile fields are blank strings with status 0; the caller gets back only the generated
        // id, not the row.
        return backend.store.users.insert(obj("nickname", nickname, "mobile", "", "avatar", "", "status", 0, "ji_guan", "",
                "bj_img", "", "content", "", "yp_num", "100000")).getIntValue("id");
    }

    /** The row at position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // An exact 1080x1920 measure and layout makes the RecyclerView bind holders for the
        // positions on screen. Without it, findViewHolderForAdapterPosition returns null and the
        // itemView access throws, so position must fall within that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The next screen started is screen, with the string extra key holding id. */
    private static void assertStarted(Activity activity, Class<?> screen, String key, int id) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The extra is read as a string, so a screen that put the id as an int would give null
        // here and fail.
        assertEquals(String.valueOf(id), next.getStringExtra(key));
    }

    private static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        if (list == null || list.getAdapter() == null) {
            return -1;
        }
        // For a BaseQuickAdapter the data size is used, because its getItemCount can also count
        // added views such as a load-more footer.
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size()
                : list.getAdapter().getItemCount();
    }

    private static int banners(Activity activity, int bannerId) {
        // The banner's first child is taken as its ViewPager, and the count is 0 until an adapter
        // has been set.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) activity.findViewById(bannerId)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Test
    public void likesReceivedListAndOpenWorkAndLiker() throws Exception {
        // Two banners of different types are seeded, and the likes page is expected to show
        // exactly one of them.
        backend.store.table("banners").insert(obj("type", 3, "img", "uploads/b3.png"));
        backend.store.table("banners").insert(obj("type", 5, "img", "uploads/b5.png"));
        signIn();
        int album = backend.store.table("albums").insert(obj("user_id", me, "title", "春游", "cover", "uploads/a.png")).getIntValue("id");
        // The second user likes the current user's album, with p_type 1 for an album.
        backend.store.likes.insert(obj("user_id", fan, "z_id", album, "p_type", 1, "create_time", "2026-01-02 10:00:00"));
        HomeActivity home = openTab(0);
        await(() -> count(home, R.id.like_recy) == 1 && banners(home, R.id.like_banner) == 1);
        View row = row(home.findViewById(R.id.like_recy), 0);
        assertEquals("小红", text(row, R.id.like_name));
        // The work area of the row opens the liked album, and the liker's head opens the liker's
        // profile.
        row.findViewById(R.id.home_head).performClick();
        assertStarted(home, PhotoDetailsActivity.class, "id", album);
        row.findViewById(R.id.like_head).performClick();
        assertStarted(home, OthersInfoActivity.class, "uid", fan);
    }

    @Test
    public void commentsOnMyWorksOpenCommenterAndWorkAndPage() throws Exception {
        signIn();
        int note = backend.store.table("notes").insert(obj("user_id", me, "content", "日志", "imgs", "[\"uploads/n.png\"]")).getIntValue("id");
        // Twelve comments by the second user on the current user's note, then one by the current
        // user. The current user's own comment is never listed, so the total is 12.
        for (int i = 1; i <= 12; i++) {
            backend.store.table("comments").insert(obj("user_id", fan, "z_id", note, "p_type", 2, "content", "评论" + i));
        }
        backend.store.table("comments").insert(obj("user_id", me, "z_id", note, "p_type", 2, "content", "我自己的"));
        HomeActivity home = openTab(2);
        RecyclerView list = home.findViewById(R.id.huoping_recy);
        // The first page holds 10, with the last inserted comment at row 0.
        await(() -> count(home, R.id.huoping_recy) == 10);
        View row = row(list, 0);
        assertEquals("小红", text(row, R.id.ping_name));
        assertEquals("评论12", text(row, R.id.ping_ping));
        row.findViewById(R.id.ping_head).performClick();
        assertStarted(home, OthersInfoActivity.class, "uid", fan);
        row.findViewById(R.id.siping_img).performClick();
        assertStarted(home, RecordDetailsActivity.class, "id", note);
        // Load-more asks for page 2, then ends: 12 distinct comments, none twice.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> adapter.getData().size() == 12);
        adapter.getLoadMoreModule().loadMoreToLoading();
        // Running pending main-looper work lets any extra page land before the count, so a
        // repeated page would show up as more than 12.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(12, adapter.getData().size());
    }

    /** Signs in with one new fan and opens the fans tab once it lists them. */
    private HomeActivity openFans() throws Exception {
        signIn();
        // The second user follows the current user, making one new fan.
        backend.store.follows.insert(obj("user_id", fan, "follow_id", me, "create_time", "2026-01-03 09:00:00"));
        HomeActivity home = openTab(3);
        await(() -> count(home, R.id.huofen_recy) == 1);
        return home;
    }

    @Test
    public void newFansFollowBackAndOpenProfile() throws Exception {
        HomeActivity home = openFans();
        View row = row(home.findViewById(R.id.huofen_recy), 0);
        assertEquals("小红", text(row, R.id.family_name));
        // Before the tap, the button shows the follow-back label.
        assertEquals("关注", text(row, R.id.family_guanzhu));
        row.findViewById(R.id.family_guanzhu).performClick();
        await(() -> "已关注".equals(text(row, R.id.family_guanzhu)));
        assertEquals("关注成功", toast());
        // Exactly one follow row from the current user to the fan must exist, so a double insert
        // would also fail.
        assertEquals(1, backend.store.follows.count(r -> r.getIntValue("user_id") == me && r.getIntValue("follow_id") == fan));
        row.findViewById(R.id.family_head).performClick();
        assertStarted(home, OthersInfoActivity.class, "uid", fan);
    }

    @Test
    public void followOfAnAccountThatIsGoneSaysSoAndKeepsTheLabel() throws Exception {
        HomeActivity home = openFans();
        View row = row(home.findViewById(R.id.huofen_recy), 0);
        // The fan's user row is removed after the list has loaded, so the follow request is
        // refused while the row stays on screen.
        backend.store.users.delete(r -> r.getIntValue("id") == fan);
        row.findViewById(R.id.family_guanzhu).performClick();
        await(() -> "用户不存在".equals(toast()));
        assertEquals("关注", text(row, R.id.family_guanzhu));
    }

    @Test
    public void privateMessagesListTheOnesOthersSentAndOpenTheChat() throws Exception {
        signIn();
        // One message received and one sent; only the received one is listed, giving a count of 1.
        backend.store.chatMessages.insert(obj("kind", "danliao", "send_id", fan, "receive_id", me, "content", "你好", "create_time", "2026-01-04 08:00:00"));
        backend.store.chatMessages.insert(obj("kind", "danliao", "send_id", me, "receive_id", fan, "content", "我发的", "create_time", "2026-01-04 08:01:00"));
        HomeActivity home = openTab(1);
        RecyclerView list = home.findViewById(R.id.topic_recy);
        await(() -> count(home, R.id.topic_recy) == 1);
        View row = row(list, 0);
        assertEquals("小红", text(row, R.id.private_name1));
        assertEquals("你好", text(row, R.id.private_context1));
        row.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(MyChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the other user's id as an int extra and their nickname as a string.
        assertEquals(fan, chat.getIntExtra("receive_id", 0));
        assertEquals("小红", chat.getStringExtra("nickname"));
    }

    @Test
    public void systemMessagesPagedFromTheBell() throws Exception {
        signIn();
        for (int i = 1; i <= 12; i++) {
            // The first eleven notices have user_id 0 and the twelfth belongs to the second user.
            // The create_time day repeats every nine inserts.
            backend.store.table("system_messages").insert(obj("user_id", i == 12 ? fan : 0, "content", "通知" + i, "create_time", "2026-01-0" + (i % 9 + 1)));
        }
        HomeActivity home = openTab(0);
        home.findViewById(R.id.ll_img_wrap).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the start without launching the screen, so the recorded intent is
        // used to build it.
        SystemMessageActivity sys = Robolectric.buildActivity(SystemMessageActivity.class, next).setup().get();
        RecyclerView list = sys.findViewById(R.id.rv_sys);
        // Eleven notices are visible, so a first page of 10 starts at notice 11 and leaves one for
        // the second page.
        await(() -> count(sys, R.id.rv_sys) == 10);
        assertEquals("通知11", text(row(list, 0), R.id.tv_cont_desc));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getLoadMoreModule().loadMoreToLoading();
        // "通知12" is another user's: the second page holds only "通知1".
        await(() -> adapter.getData().size() == 11);
    }

    @Test
    public void refusedReloadEmptiesLikesButKeepsSystemMessages() throws Exception {
        signIn();
        int album = backend.store.table("albums").insert(obj("user_id", me, "cover", "uploads/a.png")).getIntValue("id");
        backend.store.likes.insert(obj("user_id", fan, "z_id", album, "p_type", 1));
        backend.store.table("system_messages").insert(obj("user_id", 0, "content", "通知"));
        HomeActivity home = openTab(0);
        // A second screen is built so both lists are open when the session goes away.
        ActivityController<SystemMessageActivity> sys = Robolectric.buildActivity(SystemMessageActivity.class).setup();
        await(() -> count(home, R.id.like_recy) == 1 && count(sys.get(), R.id.rv_sys) == 1);
        // Signed out elsewhere: the next reloads are answered 401.
        backend.store.sessions.delete(r -> true);
        // Pausing and resuming each screen triggers the reloads that are now answered 401.
        sys.pause().resume();
        controller.pause().resume();
        // The likes list is cleared by the refused reload.
        await(() -> count(home, R.id.like_recy) == 0);
        // The sleep and looper idle give any late response time to land before the system-message
        // list and the toast are checked.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, count(sys.get(), R.id.rv_sys));
        // The refused reload must show no toast.
        assertNull(toast());
    }
}
