/*
 * Shows a tab strip over a ViewPager with one MusicTypeFragment page for each of eight fixed
 * titles, plus a search box that opens SelectMusicActivity. onCreateView binds the views and then
 * builds the pager. The titles and fragments lists run in parallel, so index i of one matches
 * index i of the other, and both go to MusicTypeAdapter. onDestroyView releases the bindings.
 */
package com.example.memoryproject.home.my.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.SelectMusicActivity;
import com.example.memoryproject.home.my.adapter.MusicTypeAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicFragment extends Fragment {

    private Activity activity;
    private List<Fragment> fragments;
    private List<String> titles;
    private Unbinder unbinder;
    @BindView(R.id.viewpager_type)
    ViewPager viewpagerType;
    @BindView(R.id.tab_select)
    TabLayout tabSelect;

    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_select_muisc, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        setupViewPager();
        return inflate;
    }

    private void setupViewPager() {

        context=getActivity();
        activity=getActivity();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("热门");
        titles.add("经典");
        titles.add("轻音乐");
        titles.add("网红");
        titles.add("国外");
        titles.add("情歌");
        titles.add("儿歌");
        titles.add("KTV");

        // Creating one page per title keeps the two lists the same length. Each page is a new
        // instance with no arguments, so pages differ only by their position.
        for (int i = 0; i < titles.size(); i++) {
            MusicTypeFragment musicTypeFragment = new MusicTypeFragment();
            fragments.add(musicTypeFragment);
        }
        // The child fragment manager is used because the pages are nested inside this fragment,
        // not directly in the activity.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        MusicTypeAdapter musicTypeAdapter = new MusicTypeAdapter(supportFragmentManager, 1, fragments, titles);
        viewpagerType.setAdapter(musicTypeAdapter);
        tabSelect.setupWithViewPager(viewpagerType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding in onDestroyView matches the view created in onCreateView and clears the field
        // references to it.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_search_box)
    public void onClick(View view){
        switch(view.getId()){
            case R.id.ll_search_box:
                Intent intent=new Intent(context, SelectMusicActivity.class);
                startActivity(intent);
                // The hosting activity is finished after starting the search screen, so going back
                // from search does not return here.
                activity.finish();
                break;
        }
    }
}
