/*
 * Shows a prepared list of ImageViews as ViewPager pages. Each page is the list's own ImageView:
 * it is added to the container when the pager instantiates that position and removed when the page
 * is destroyed, so the view itself serves as the page key.
 */
package app.ui.family;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<ImageView> images;

    /**
     * The list is kept by reference, so later changes to it change getCount.
     */
    public ImagePagerAdapter(Context context, List<ImageView> images) {
        super();
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the ImageView itself as the page's key
        // object.
        return view.equals(object);
    }

    @Override
    public ImageView instantiateItem(ViewGroup container, final int position) {
        // addView fails for a view that already has a parent, so each ImageView can back only one
        // visible page at a time.
        container.addView(images.get(position));
        return images.get(position);
    }

    /**
     * The container is cast to ViewPager, so this adapter must be hosted directly by a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }
}
