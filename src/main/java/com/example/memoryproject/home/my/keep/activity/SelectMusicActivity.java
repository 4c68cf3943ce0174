/*
 * Shows a three-tab music picker: a ViewPager of three fragments with a TabLayout whose tabs
 * follow the pages. onCreate applies the status bar style and inflates the layout, then
 * initViewAndData finds the views and builds two parallel lists, one of fragments and one of
 * titles. The pager adapter reads both lists by page index. The back button is the only click
 * source, and it finishes the activity.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

import com.example.memoryproject.home.my.fragment.ConllectFragment;
import com.example.memoryproject.home.my.fragment.SelectMusicFragment;
import lib.music.select.ui.page.tab.fragment.UploadMusicFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backButton;
    private List<Fragment> fragments;
    private List<String> titles;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Must run after setContentView, because the findViewById lookups search the inflated layout.
     */
    private void initViewAndData() {
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.backButton = (ImageView) findViewById(R.id.music_brack);
        this.tabLayout = (TabLayout) findViewById(R.id.music_tab);
        this.viewPager = (ViewPager) findViewById(R.id.music_vp);
        this.backButton.setOnClickListener(this);
        ConllectFragment myMusicFragment = new ConllectFragment();
        SelectMusicFragment searchMusicFragment = new SelectMusicFragment();
        UploadMusicFragment uploadMusicFragment = new UploadMusicFragment();
        this.fragments.add(myMusicFragment);
        this.fragments.add(searchMusicFragment);
        this.fragments.add(uploadMusicFragment);
        // Titles are added in the same order as the fragments; getPageTitle reads them by page
        // index, so adding a page means adding to both lists at the same position.
        this.titles.add("我的音乐");
        this.titles.add("搜索音乐");
        this.titles.add("上传音乐");
        // getCount comes from the fragment list, so a titles list shorter than fragments would
        // fail in getPageTitle for the extra pages.
        this.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return SelectMusicActivity.this.fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return (Fragment) SelectMusicActivity.this.fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return (CharSequence) SelectMusicActivity.this.titles.get(i);
            }
        });
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swiping in step.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    public void onClick(View view) {
        // Only the back button registers this listener; any other id is ignored.
        if (view.getId() == R.id.music_brack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_select_music);
        initViewAndData();
    }
}
