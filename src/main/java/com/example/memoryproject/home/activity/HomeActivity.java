/*
 * Builds the app's main screen: it may start an in-app update prompt, then sets up a ViewPager of
 * four fragments linked to a TabLayout, and on first run shows a two-step guide overlay. onCreate
 * sets the layout, initializes UpdateAppUtils, then calls initViewAndData, which starts the update
 * check, looks up the views and shows the guide before the pager is built. The update check runs
 * only when the installed version name differs from a fixed string; after a download finishes, the
 * APK URL is opened with a view intent. The two guide steps are chained through their dismiss
 * callbacks, and the final step writes the "guide_lead" preference so later launches skip the
 * guide. Back presses go through onKeyDown into a two-press handler that sends the user to the
 * launcher.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.design.FriendsLayerConfig;
import com.example.memoryproject.design.GuideLayerConfig;
import com.example.memoryproject.home.fragment.HomeFragment;
import com.example.memoryproject.home.fragment.InfoFragment;
import com.example.memoryproject.home.fragment.MyNewFragment;
import com.example.memoryproject.home.fragment.NearbyFragment;
import com.example.memoryproject.utils.DensityUtils;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

import com.binioter.guideview.GuideBuilder;

import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import java.util.ArrayList;
import java.util.List;

import update.UpdateAppUtils;

public class HomeActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Parallel to titles: the fragment at index i is shown under the title at index i, because the
     * adapter reads both lists by the same position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Starts at 0, so the first back press is always more than two seconds after it and only shows
     * the toast.
     */
    private long lastBackPressTime;
    private Context context;
    /**
     * Static, so the version name read by one instance is reused by every later call. It stays
     * null after a failed read, so the next call tries again.
     */
    private static String cachedVersionName;

    /**
     * Used twice: as the updater's download source, and again in openDownloadPage once the
     * download finishes.
     */
    private String apkUrl = "http://download.example/one/app-release.apk";
    private String updateTitle = "发现新版本V1.0.2";
    private String updateContent = "1.界面优化，给您带来更好的体验    2.修复已知bug    3.宗亲部分功能开通";

    private void initViewAndData() {
        // isCurrentVersion also returns true when the version name cannot be read, so in that case
        // no update prompt is shown.
        if (!isCurrentVersion("1.03")) {
            UpdateConfig updateConfig = new UpdateConfig();
            updateConfig.setCheckWifi(true);
            updateConfig.setNeedCheckMd5(true);
            updateConfig.setNotifyImgRes(R.drawable.xin_icon);
            updateConfig.setAlwaysShow(true);

            UiConfig uiConfig = new UiConfig();
            uiConfig.setUiType("PLENTIFUL");
            uiConfig.setUpdateLogoImgRes(R.drawable.gengxint);
            uiConfig.setUpdateBtnBgColor(Color.parseColor("#9A876A"));



            // The updater instance can only be used after UpdateAppUtils.init, which onCreate
            // calls before this method.
            UpdateAppUtils updater = UpdateAppUtils.getInstance();

            updater.apkUrl(apkUrl);
            updater.updateTitle(updateTitle);
            updater.updateContent(updateContent);
            updater.uiConfig(uiConfig);
            updater.updateConfig(updateConfig);
            updater.setMd5CheckResultListener(new listener.Md5CheckResultListener() {
                        @Override
                        public void onResult(boolean isShow) {

                        }
                    });
            updater.setUpdateDownloadListener(new UpdateDownloadListener() {
                        @Override
                        public void onError(Throwable error) {

                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {
                            // After the download completes, the same APK URL is also opened in
                            // whatever app handles a view intent for it.
                            openDownloadPage();

                        }

                        @Override
                        public void onDownload(int i) {

                        }

                    });
            // Called last, so the title, content, URL, UI config and listeners are all in place
            // before the update flow starts.
            updater.update();
        }


        viewPager = (ViewPager) findViewById(R.id.main_vp);
        tabLayout = (TabLayout) findViewById(R.id.main_tab);

        // Must be set before showTabGuide, which reads context to get the screen size.
        context = this;
        // The key is written only when the final guide step is dismissed, so the guide keeps
        // appearing until both steps have been closed.
        if (!PrefsUtils.hasKey(this, "guide_lead")) {
            showTabGuide();
        }


        HomeFragment homeFragment = new HomeFragment();
        NearbyFragment nearbyFragment = new NearbyFragment();
        InfoFragment infoFragment = new InfoFragment();
        MyNewFragment myFragment = new MyNewFragment();
        fragments.add(homeFragment);
        fragments.add(nearbyFragment);
        fragments.add(infoFragment);
        fragments.add(myFragment);

        titles.add("首页");
        titles.add("友品");
        titles.add("消息");
        titles.add("我的");

        // getCount comes from the fragments list, so adding a fragment without a matching title
        // makes getPageTitle fail for that position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab view is attached lazily, the first time a tab changes state. This
                // lets the bold or normal typeface be applied to its text1 view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                // Applies the TabLayout's own text colors to the custom view, so it keeps the same
                // selected and unselected colors as the default tabs.
                textView.setTextColor(tabLayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the adapter is set, so the tabs are created from the adapter's page titles
        // and stay in sync with swipes.
        tabLayout.setupWithViewPager(viewPager);

    }

    private void handleBackPress() {
        // For example, a press at time T shows the toast and stores T. A second press at T+1500 ms
        // goes to the else branch, while a press at T+2500 ms shows the toast again.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000L) {
            Toast.makeText(HomeActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Starts the launcher home screen instead of finishing, so this activity stays in its
            // task in the background.
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    /**
     * 获取当前版本名
     */
    public static String getVersionName() {
        if (TextUtils.isEmpty(cachedVersionName)) {
            try {
                // Reads versionName through MyApp.context, so it works from static code without an
                // activity.
                cachedVersionName = MyApp.context.getPackageManager().getPackageInfo(MyApp.context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedVersionName;
    }
    private void openDownloadPage() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(apkUrl);
        intent.setData(uri);
        startActivityForResult(intent, 0);
    }

    /**
     * 判定是否是当前版本
     */
    public static boolean isCurrentVersion(String version) {
        // Both empty cases return true, which callers treat as already up to date.
        if (TextUtils.isEmpty(version)) return true;
        String currentVersion = getVersionName();
        if (TextUtils.isEmpty(currentVersion)) return true;
        return currentVersion.equals(version);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        StatusBarUtils.setStatusBarTransparentDark(this);

        // Must come before initViewAndData, which obtains and configures the updater instance.
        UpdateAppUtils.init(this);
        initViewAndData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns false without calling super, so the default back handling, which would
            // finish the activity, never runs.
            handleBackPress();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void showTabGuide() {
        GuideBuilder homeGuide = new GuideBuilder();
        homeGuide.setTargetView(tabLayout);
        homeGuide.setAlpha(150);
        homeGuide.setHighTargetCorner(20);
        homeGuide.setOverlayTarget(true);
        homeGuide.setHighTargetPadding(10);
        homeGuide.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Chains the second guide step, so it appears only once the first one is
                // dismissed.
                showFinalGuide();
            }
        });
        // Passes half the screen width and height, as returned by DensityUtils, to
        // GuideLayerConfig. For example, 360 by 640 gives 180 by 320.
        int width = DensityUtils.getScreenWidthDp(context);
        int height = DensityUtils.getScreenHeightDp(context);
        homeGuide.addComponent(new GuideLayerConfig(width / 2, height / 2));
        homeGuide.createGuide().show(this);
    }

    public void showFinalGuide() {
        GuideBuilder homeGuide = new GuideBuilder();
        homeGuide.setTargetView(tabLayout);
        homeGuide.setAlpha(150);
        homeGuide.setHighTargetCorner(20);
        homeGuide.setOverlayTarget(true);
        homeGuide.setHighTargetPadding(10);
        homeGuide.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Writing any value under "guide_lead" is enough, because initViewAndData only
                // checks whether the key exists.
                PrefsUtils.putString2(context, "guide_lead", "王小明");
            }
        });
        homeGuide.addComponent(new FriendsLayerConfig(0, 0));
        homeGuide.createGuide().show(this);
    }
}
