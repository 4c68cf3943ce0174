/*
 * Tests MyNewFragment as the fourth tab of HomeActivity. openMyTab selects that tab and waits
 * until the header nickname matches the signed-in row, so later checks see loaded data. Profile
 * fields are changed by putting values into the returned user row before the tab opens. The tests
 * cover header text, a background upload through a faked picture-selector result, tag shortcuts,
 * dialog-gated entries, the options menu, and invitation-code fetching and assisting.
 */
package com.example.memoryproject.home.fragment;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.MineTest;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.activity.MyGenogramActivity;
import com.example.memoryproject.home.my.activity.CreateClanActivity;
import com.example.memoryproject.home.my.activity.EditDataActivity;
import com.example.memoryproject.home.my.activity.FeedbackAndHelpActivity;
import com.example.memoryproject.home.my.activity.SetActivity;
import com.example.memoryproject.home.my.activity.FansActivity;
import com.example.memoryproject.home.my.activity.LineageActivity;
import com.example.memoryproject.home.my.activity.MyLikeActivity;
import com.example.memoryproject.home.my.activity.WalletActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The 我的 tab (MyNewFragment in HomeActivity): header, background, shortcuts, menu, invitation codes. */
public class MyNewFragmentTest extends MineTest {

    /**
     * Set by openMyTab; every test opens the tab before touching it.
     */
    private HomeActivity home;

    /** Opens the home screen on its 我的 tab and waits for the header to load. */
    private void openMyTab(JSONObject me) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.main_tab)).getTabAt(3).select();
        // The wait also covers tv_nickname not yet being inflated, when findViewById returns null.
        await(() -> home.findViewById(R.id.tv_nickname) != null
                && me.getString("nickname").equals(((TextView) home.findViewById(R.id.tv_nickname)).getText().toString()));
    }

    private String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started, which lets tests assert that a tap opened no
        // screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void headerShowsProfileCountsAndSurname() throws Exception {
        JSONObject me = signIn("林小满");
        me.put("ji_guan", "湖南长沙");
        me.put("xing", "林");
        me.put("status", 1);
        JSONObject other = backend.store.users.insert(obj("nickname", "阿青"));
        backend.store.follows.insert(obj("user_id", me.getIntValue("id"), "follow_id", other.getIntValue("id")));
        JSONObject album = backend.store.table("albums").insert(obj("user_id", me.getIntValue("id"), "title", "春游"));
        backend.store.likes.insert(obj("user_id", other.getIntValue("id"), "p_type", 1, "z_id", album.getIntValue("id")));
        openMyTab(me);

        assertEquals("谱号：100001", ((TextView) home.findViewById(R.id.tv_sign)).getText().toString());
        // The tag labels are joined with "|". The 1 after 关注 is the one follow, and the 1 after 赞过
        // is the other user's like on the album.
        assertEquals("湖南长沙|关注1|赞过1|编辑资料|", texts(home.findViewById(R.id.tag_cloud_view_0)));
        // Opening the tab stores the signed-in user's id in prefs under tq_app_user_id.
        assertEquals(me.getIntValue("id"), PrefsUtils.getInt(MyApp.getContext(), "tq_app_user_id"));
        // With status 1 the clan hub opens with the surname from clan/clanHomepage.
        click(home.findViewById(R.id.td_chat));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LineageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("林", next.getStringExtra("surname"));
        // After the clan hub check, the genogram entry opens MyGenogramActivity directly, without
        // a dialog.
        click(home.findViewById(R.id.td_follow));
        assertEquals(MyGenogramActivity.class.getName(), nextStarted());
    }

    @Test
    public void pickedBackgroundIsUploadedAndStored() throws Exception {
        JSONObject me = signIn("林小满");
        openMyTab(me);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bg.png");
        // The backend's default avatar bytes are written to a cache file that serves as the picked
        // image.
        Files.write(png.toPath(), backend.store.files.get("uploads/avatar/default.png"));
        click(home.findViewById(R.id.iv_lunbo));
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getPath());
        // The media list is packed as the picker's result and delivered for the intent the tap
        // started, which runs the screen's result handling.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Waits until the user row's bj_img is filled, then checks it equals the path of the
        // single upload.
        await(() -> !me.getString("bj_img").isEmpty());
        assertEquals(backend.store.uploads.rows.get(0).getString("path"), me.getString("bj_img"));
    }

    @Test
    public void tagsOpenFansLikesAndEdit() throws Exception {
        openMyTab(signIn("林小满"));
        // Tags are in the order shown in the header: place, follows, likes, edit.
        TextView[] tags = all(home.findViewById(R.id.tag_cloud_view_0), TextView.class).toArray(new TextView[0]);
        // The place tag opens nothing.
        click(tags[0]);
        assertEquals(null, nextStarted());
        click(tags[1]);
        assertEquals(FansActivity.class.getName(), nextStarted());
        click(tags[2]);
        assertEquals(MyLikeActivity.class.getName(), nextStarted());
        click(tags[3]);
        assertEquals(EditDataActivity.class.getName(), nextStarted());
    }

    @Test
    public void genogramAndClanNeedACompleteProfile() throws Exception {
        // A freshly signed-in profile is incomplete, so both the genogram and the clan entry show
        // a dialog instead of a screen.
        openMyTab(signIn("林小满"));
        click(home.findViewById(R.id.td_follow));
        assertTrue(texts(dialog()).contains("请先编辑个人信息"));
        // Confirming the first dialog opens the profile editor.
        tapInDialog("确定");
        assertEquals(EditDataActivity.class.getName(), nextStarted());
        click(home.findViewById(R.id.td_chat));
        assertTrue(texts(dialog()).contains("请先编辑个人信息"));
        // The second dialog is left unanswered, so no screen starts.
        assertEquals(null, nextStarted());

    }

    @Test
    public void optionsMenuOpensScreensAndShareReportsNoApp() throws Exception {
        openMyTab(signIn("林小满"));
        String[] items = {"创建宗亲", "钱包", "反馈与帮助", "设置"};
        Class<?>[] screens = {CreateClanActivity.class, WalletActivity.class, FeedbackAndHelpActivity.class, SetActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The options group is tapped again every round, and item i must start screens[i].
            click(home.findViewById(R.id.ll_opt_group));
            tapInDialog(items[i]);
            assertEquals(screens[i].getName(), nextStarted());
        }
        click(home.findViewById(R.id.ll_opt_group));
        tapInDialog("关联用户");
        // 关联用户 starts no screen and only shows a toast.
        assertEquals("功能暂未开通", toast());
        click(home.findViewById(R.id.ll_opt_group));
        tapInDialog("分享主页");
        tapInDialog("微信");
        // Sharing to 微信 cannot complete in the test environment and reports the failure in a
        // toast.
        assertEquals("WEIXIN 分享失败", toast());
    }

    @Test
    public void invitationCodeIsFetchedOnceAndShownInTheDialog() throws Exception {
        JSONObject me = signIn("林小满");
        openMyTab(me);
        // Opening the tab fetches the code and stores it in prefs under invitationCode, where it
        // must equal the user row's invite_code.
        await(() -> PrefsUtils.hasKey(MyApp.getContext(), "invitationCode"));
        String code = PrefsUtils.getString(MyApp.getContext(), "invitationCode");
        assertEquals(me.getString("invite_code"), code);
        click(home.findViewById(R.id.ll_opt_group));
        tapInDialog("邀请码");
        // The dialog text includes the stored code.
        assertTrue(texts(dialog()).contains("我的邀请码:" + code));
    }

    @Test
    public void friendsCodeIsAssistedOnceAndBadCodesShowTheReason() throws Exception {
        backend.store.users.insert(obj("nickname", "阿青", "invite_code", "ABC123"));
        JSONObject me = signIn("林小满");
        openMyTab(me);
        await(() -> PrefsUtils.hasKey(MyApp.getContext(), "invitationCode"));
        // Cases run in order: an unknown code, the user's own code, the other user's code in lower
        // case, then that code again. Because the lower-case entry succeeds, the upper-case repeat
        // is refused as already assisted.
        String[][] cases = {{"ZZZ999", "邀请码不存在"}, {me.getString("invite_code"), "不能为自己助力"},
                {"abc123", "助力成功"}, {"ABC123", "您已助力过"}};
        for (String[] c : cases) {
            click(home.findViewById(R.id.ll_opt_group));
            tapInDialog("邀请码");
            inputInDialog(c[0]);
            await(() -> c[1].equals(toast()));
        }
        // Only the one successful assist leaves an invites row for the current user.
        assertEquals(1, backend.store.table("invites").count(r -> r.getIntValue("user_id") == me.getIntValue("id")));
    }
}
