/*
 * Drives the settings, account, about, security centre, help and feedback screens under
 * Robolectric against the backend that BackendTest provides. It checks which activity each tap
 * starts and what reaches the backend's store. Most tests first sign in through the private signIn
 * helper and build a screen with setup(). They then tap views through clicked, which drains the
 * main looper before each tap and returns the next started Intent. Results are checked on that
 * Intent's component class or its web_url extra, and asynchronous work is waited out with await
 * before views, toasts or stored rows are asserted.
 */
package com.example.memoryproject.home.my.activity;

import static backend.BackendServer.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.BackendTest;
import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.CommonWebActivity;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.PrefsUtils;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** Settings, account, about, security centre, help and feedback; the generic web page. */
public class SettingsJobsTest extends BackendTest {

    /**
     * Inserts a user row with status 0 and empty ji_guan, bj_img and content fields, then signs in
     * as that user through the inherited signIn(JSONObject). feedbackWithPhotoIsStored compares
     * the returned row's id with the stored feedback's user_id.
     */
    private JSONObject signIn() {
        JSONObject user = backend.store.users.insert(obj("mobile", "13800001234", "nickname", "用户1234", "status", 0,
                "ji_guan", "", "bj_img", "", "content", ""));
        return signIn(user);
    }

    /** A tap (ButterKnife's click listeners take one tap per main-looper turn). */
    private static Intent clicked(Activity activity, int id) {
        // Running pending main-looper work first clears the one-tap-per-turn limit described
        // above, so several taps on one activity each reach their listener.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Works only for explicit Intents, because getComponent() returns null for an implicit one.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void settingsOpenPagesAndLogOut() {
        signIn();
        // clan_id is set so the log-out check below can see it removed along with the sign-in
        // keys.
        PrefsUtils.putValue(RuntimeEnvironment.getApplication(), "clan_id", 3);
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        // set_1 opens account security, set_6 opens about, and set_8 logs out back to
        // MainActivity. All three taps reuse one activity and rely on clicked idling the looper
        // between them.
        assertEquals(AccountSecurityActivity.class.getName(), target(clicked(activity, R.id.set_1)));
        assertEquals(AboutAppActivity.class.getName(), target(clicked(activity, R.id.set_6)));
        assertEquals(MainActivity.class.getName(), target(clicked(activity, R.id.set_8)));
        // After log-out, none of token, current_user_id or clan_id may remain, including the
        // clan_id set above.
        for (String key : new String[]{"token", "current_user_id", "clan_id"}) {
            assertFalse(key, PrefsUtils.hasKey(activity, key));
        }
    }

    @Test
    public void accountShowsNicknameAndMobile() throws Exception {
        signIn();
        AccountSecurityActivity activity = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.security_phone);
        // The phone number comes back from the backend asynchronously, so the test waits for it.
        // Once it shows, the nickname must already be filled.
        await(() -> phone.getText().toString().equals("13800001234"));
        assertEquals("用户1234", ((TextView) activity.findViewById(R.id.security_name)).getText().toString());
    }

    @Test
    public void aboutOpensAgreementAndPrivacyPages() {
        AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        // The service agreement opens a page ending /nous2.html and the privacy policy opens
        // /nous1.html, both through CommonWebActivity.
        assertTrue(clicked(activity, R.id.service_agreement).getStringExtra("web_url").endsWith("/nous2.html"));
        Intent privacy = clicked(activity, R.id.privacy_policy);
        assertEquals(CommonWebActivity.class.getName(), target(privacy));
        assertTrue(privacy.getStringExtra("web_url").endsWith("/nous1.html"));
    }

    @Test
    public void securityCentreOpensCancellationNotice() {
        SecurityCenterActivity activity = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
        Intent next = clicked(activity, R.id.close_zx);
        assertEquals(CloseUserActivity.class.getName(), target(next));
        // The notice screen is built from the exact Intent the security centre started, so it gets
        // whatever extras that Intent carried. Its back button must finish it.
        CloseUserActivity notice = Robolectric.buildActivity(CloseUserActivity.class, next).setup().get();
        notice.findViewById(R.id.close_back).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void helpListsOpenWebPages() {
        FeedbackAndHelpActivity help = Robolectric.buildActivity(FeedbackAndHelpActivity.class).setup().get();
        // fankui_fk starts the feedback form, fankui_zp goes straight to the /nous15.html page,
        // and fankui_zq opens MixedActivity. That activity is built here from the Intent and must
        // show its title and five questions.
        assertEquals(SendFeedbackActivity.class.getName(), target(clicked(help, R.id.fankui_fk)));
        assertTrue(clicked(help, R.id.fankui_zp).getStringExtra("web_url").endsWith("/nous15.html"));
        Intent clan = clicked(help, R.id.fankui_zq);
        MixedActivity mixed = Robolectric.buildActivity(MixedActivity.class, clan).setup().get();
        assertEquals("宗亲问题", ((TextView) mixed.findViewById(R.id.tv_common_title)).getText().toString());
        RecyclerView list = mixed.findViewById(R.id.rv_mixted);
        assertEquals(5, list.getAdapter().getItemCount());
        // The first of the five rows opens /nous7.html in CommonWebActivity. Clicking
        // getChildAt(0) depends on the list having laid out a row during setup.
        list.getChildAt(0).performClick();
        Intent page = shadowOf(mixed).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), target(page));
        assertTrue(page.getStringExtra("web_url").endsWith("/nous7.html"));
    }

    @Test
    public void feedbackWithPhotoIsStored() throws Exception {
        int uid = signIn().getIntValue("id");
        SendFeedbackActivity activity = Robolectric.buildActivity(SendFeedbackActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Tapping the first grid cell's fiv view must launch the picture selector activity. Its
        // result is handed back by hand below.
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), target(shadowOf(activity).getNextStartedActivity()));
        // The picker hands the chosen (compressed) photo back through the listener the app gave it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 4x4 PNG is written so the upload has a file with content to send.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        // Calls the static result listener directly, as the picker would after compressing. The
        // upload is done once uploads holds one row and the progress dialog has closed.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        await(() -> backend.store.uploads.rows.size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) activity.findViewById(R.id.et_cont_desc)).setText("图片打不开");
        activity.findViewById(R.id.tv_common_save).performClick();
        await(activity::isFinishing);
        // The stored row must carry the signed-in user's id, the typed text, and the upload's path
        // as the first element of imgs. The toast counts this as the user's first feedback.
        JSONObject feedback = backend.store.table("feedback").rows.get(0);
        assertEquals(uid, feedback.getIntValue("user_id"));
        assertEquals("图片打不开", feedback.getString("content"));
        assertEquals(backend.store.uploads.rows.get(0).getString("path"), feedback.getJSONArray("imgs").getString(0));
        assertEquals("感谢您的第1条反馈", toast());
    }

    @Test
    public void webPageShowsTitleAndGoesBackThroughHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("web_url", "https://www.app.example/nous15.html");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view_common);
        // The screen loads the web_url extra as soon as it is set up.
        assertEquals("https://www.app.example/nous15.html", shadowOf(web).getLastLoadedUrl());
        // The title reported through the WebChromeClient replaces the screen title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "账户问题");
        assertEquals("账户问题", ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString());
        // A link tapped in the page loads in the same view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.app.example/nous16.html"));
        // shouldOverrideUrlLoading returns true and the link becomes the last loaded URL, which
        // shows the link opens in this same WebView.
        assertEquals("https://www.app.example/nous16.html", shadowOf(web).getLastLoadedUrl());
        // Two history entries make going back possible, so the back arrow calls goBack once and
        // leaves the activity open. The system back press afterwards finishes it.
        shadowOf(web).pushEntryToHistory("https://www.app.example/nous15.html");
        shadowOf(web).pushEntryToHistory("https://www.app.example/nous16.html");
        activity.findViewById(R.id.ll_common_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountAndFeedbackWithEndedSessionChangeNothing() throws Exception {
        // No user row is inserted in this test; the only session state is this token preference.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "token", "ended");
        AccountSecurityActivity account = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        SendFeedbackActivity feedback = Robolectric.buildActivity(SendFeedbackActivity.class).setup().get();
        // Tapping save here must not finish the screen, store feedback or show a toast.
        feedback.findViewById(R.id.tv_common_save).performClick();
        // There is no condition to await, so the test sleeps to let any request complete, then
        // drains the main looper before the negative checks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(feedback.isFinishing());
        assertEquals(0, backend.store.table("feedback").count(r -> true));
        assertNull(toast());
        // The account name stays empty because nothing came back to fill it.
        assertEquals("", ((TextView) account.findViewById(R.id.security_name)).getText().toString());
    }
}
