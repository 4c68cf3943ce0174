/*
 * Pager adapter over a fixed list of fragments. Each page's fragment gets arguments carrying
 * isSelf and the title of the topic at the same position, so topicData needs at least as many
 * entries as the fragment list.
 */
package com.example.memoryproject.home.my.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.memoryproject.model.TopicBean;

import java.util.List;

public class ClanTabApaper extends FragmentStatePagerAdapter {
    private List<Fragment> mList;
    private boolean isSelf;
    private List<TopicBean> mTopicData;

    public ClanTabApaper(FragmentManager fm, List<Fragment> mList, List<TopicBean> topicData, boolean isSelf) {
        super(fm);
        this.mList = mList;
        this.mTopicData = topicData;
        this.isSelf = isSelf;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are taken from the list rather than created, and their arguments are replaced
        // each time getItem is called.
        Fragment newFragment = mList.get(position);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelf", isSelf);
        bundle.putString("tianqi_type", mTopicData.get(position).getTitle());
        newFragment.setArguments(bundle);
        return newFragment;
    }

}
