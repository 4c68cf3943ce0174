/*
 * Pages a fixed list of fragments with matching titles. When the pager asks for a page, every page
 * receives the same isSelf, uid and surname values as arguments. The title list must be at least
 * as long as the fragment list, because getPageTitle indexes it by the same position.
 */
package com.example.memoryproject.home.my.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CurrencyAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mList; // Fragment数据源
    private List<String> mTitle;  // 标题数据源
    private boolean isSelf;
    private String uid;
    private String surname;
    public CurrencyAdapter(FragmentManager fm, int behavior, List<Fragment> list, List<String> title,boolean isSelf,String uid) {
        super(fm, behavior);
        mList = list;
        mTitle = title;
        this.isSelf = isSelf;
        this.uid = uid;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Arguments are rebuilt on each call and read surname at that moment. setSurname must
        // therefore run before a page is created for that page to receive it; until then the value
        // is null.
        Fragment f = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelf", isSelf);
        bundle.putString("uid", uid);
        bundle.putString("surname",surname);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
