// Stand-in for Banner 1.4's com.youth.banner.transformer.BackgroundToForegroundTransformer: the
// page leaving slides away while the next one grows out of the middle, from behind to the front.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BackgroundToForegroundTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();
        page.setPivotX(width * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        if (position <= 0f) {
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setTranslationX(0f);
        } else {
            float p = Math.min(position, 1f);
            page.setScaleX(1f - p);
            page.setScaleY(1f - p);
            // Held in the middle instead of sliding in from the right.
            page.setTranslationX(-width * p);
        }
    }
}
