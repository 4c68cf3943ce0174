/*
 * Pages over caller-supplied fragments with titles from a parallel list. getItem also attaches
 * arguments carrying the page title and a one-based type before returning each fragment.
 */
package com.example.memoryproject.home.my.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MusicTypeAdapter extends FragmentPagerAdapter {

    private List<Fragment> mlist;
    private List<String> mTitle;

    public MusicTypeAdapter(FragmentManager fm, int behavior, List<Fragment> mlist, List<String> mTitle) {
        super(fm,behavior);
        this.mlist = mlist;
        this.mTitle = mTitle;


    }

    /**
     * The count comes from mlist only, so mTitle must cover every index that getItem and
     * getPageTitle read.
     */
    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Fragment getItem(int position) {
            Fragment fragment = mlist.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("name", mTitle.get(position));
            // type is the position plus one, e.g. the first page gets type 1 and the third gets
            // type 3.
            bundle.putInt("type",position+1);
            // setArguments replaces any earlier bundle on that fragment, so each call rewrites
            // name and type from the lists.
            fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
