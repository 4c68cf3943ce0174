/*
 * Builds a four-page tab screen. setupViewPager puts four fragment instances in a list, serves
 * them to the pager through an anonymous adapter, links the TabLayout to the pager and gives each
 * tab its own layout. onCreateView inflates the layout and binds the annotated views with
 * ButterKnife before it sets up the pager, because that step reads the bound fields. Tapping the
 * ll_img_wrap area opens SystemMessageActivity, and onDestroyView releases the bindings through the stored
 * Unbinder.
 */
package com.example.memoryproject.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.ui.friend.FamilyFragment;
import app.ui.friend.FriendPostFragment;
import info.list.app.ui.tab.fragment.TopicFragment;

import com.example.memoryproject.R;
import com.example.memoryproject.home.message.activity.SystemMessageActivity;
import com.example.memoryproject.utils.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class InfoFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and used in onDestroyView. A second unbind on the same binding throws
     * IllegalStateException.
     */
    private Unbinder unbinder;
    @BindView(R.id.info_vp)
    NoScrollViewPager info_vp;

    @BindView(R.id.info_tab)
    TabLayout info_tabs;
    @BindView(R.id.system_msg)
    ImageView system_msg;
    @BindView(R.id.ll_img_wrap)
    LinearLayout ll_img_wrap;

    private void setupViewPager() {
        LikeFragment likeFragment = new LikeFragment();
        TopicFragment topicFragment = new TopicFragment();
        FriendPostFragment friendPostFragment = new FriendPostFragment();
        FamilyFragment familyFragment = new FamilyFragment();
        // List order is page order: position 0 is likeFragment and position 3 is familyFragment,
        // and the tab indices used below follow it.
        final ArrayList<Fragment> fragments = new ArrayList<>();

        fragments.add(likeFragment);
        fragments.add(topicFragment);
        fragments.add(friendPostFragment);
        fragments.add(familyFragment);


        // getCount and getItem both read the same final list, so the adapter always hands out
        // these four instances rather than creating new ones per position.
        info_vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragments.size();
            }


            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // setupWithViewPager creates one tab per adapter page, four here, so getTabAt(0) through
        // getTabAt(3) exist. Removing a fragment from the list would make getTabAt(3) return null,
        // and the chained call would then throw NullPointerException.
        info_tabs.setupWithViewPager(info_vp);
        // Each tab gets its own custom layout
        info_tabs.getTabAt(0).setCustomView(R.layout.layout1);
        info_tabs.getTabAt(1).setCustomView(R.layout.layout2);
        info_tabs.getTabAt(2).setCustomView(R.layout.layout3);
        info_tabs.getTabAt(3).setCustomView(R.layout.layout4);
        info_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This runs after ButterKnife.bind, so it replaces the listener the binding put on the
        // same view, and clicks reach onClick directly.
        ll_img_wrap.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_info, container, false);
        // Binding must come before setupViewPager, which reads info_vp, info_tabs and ll_img_wrap.
        // In the reverse order those fields would still be null.
        unbinder = ButterKnife.bind(this, inflate);
        setupViewPager();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, so any use of them after this point sees null.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_img_wrap})
    @Override
    public void onClick(View view) {
        // The id check means only ll_img_wrap starts the activity, even if another view is given
        // this listener.
        if (view.getId() == R.id.ll_img_wrap) {
            startActivity(new Intent(getActivity(), SystemMessageActivity.class));
        }
    }
}
