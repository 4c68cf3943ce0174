/*
 * Pages over a fixed list of fragments, with titles taken from a parallel list. Page i returns
 * mlist.get(i) with title mTitle.get(i), and the page count comes from mlist alone.
 */
package com.example.memoryproject.home.my.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MusicPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mlist;
    private List<String> mTitle;
    /**
     * mTitle needs at least as many entries as mlist, or getPageTitle throws
     * IndexOutOfBoundsException for the later pages.
     */
    public MusicPagerAdapter(FragmentManager fm, int behavior, List<Fragment> mlist, List<String> mTitle) {
        super(fm,behavior);
        this.mlist = mlist;
        this.mTitle = mTitle;

    }


    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Fragment getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
