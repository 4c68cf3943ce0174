// Stand-in for XTabLayout's com.androidkun.xtablayout.XTabLayout: the app only binds it from its
// layouts and calls setupWithViewPager, which material's TabLayout does the same way.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
