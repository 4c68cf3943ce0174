/*
 * Shows the first-run guide in a ViewPager of three pages: two GuidePageFragment layouts, then
 * NavigationFragment. A page-change listener shows the enter button only while the last page is
 * selected. The button opens MainActivity and finishes this activity.
 */
package com.example.memoryproject.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: pages through the guide pages, NavigationFragment last; the button shown on
 * the last page goes on to the login screen.
 */
public class DaoHang1Activity extends AppCompatActivity {

    private ViewPager viewPager;
    private View enterButton;
    /**
     * Page order lives here; both the adapter and the last-page test read its size, so adding a
     * page moves the button to the new last page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_dao_hang1);
        viewPager = findViewById(R.id.daohang_vp);
        enterButton = findViewById(R.id.daohang_enter);

        // Each guide page gets its layout id through arguments rather than a constructor, so the
        // fragment can be recreated with it.
        fragments.add(GuidePageFragment.newInstance(R.layout.fragment_daohangfragment1));
        fragments.add(GuidePageFragment.newInstance(R.layout.fragment_daohangfragment2));
        fragments.add(new NavigationFragment());
        // The adapter serves the pre-built fragments from the list by position.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 3 pages, the last index is 3 - 1 = 2, so the button shows on page 2 and is
                // hidden on pages 0 and 1.
                enterButton.setVisibility(position == fragments.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DaoHang1Activity.this, MainActivity.class));
                // Finishing here removes the guide from the back stack, so Back on the login
                // screen does not return to it.
                finish();
            }
        });
    }

    /**
     * A guide page that only shows its layout.
     */
    public static class GuidePageFragment extends Fragment {

        /**
         * Stores the layout id in a Bundle under "layout"; onCreateView reads it back from there.
         */
        static GuidePageFragment newInstance(int layoutId) {
            GuidePageFragment fragment = new GuidePageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("layout", layoutId);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflates with attachToRoot false, because the ViewPager attaches the returned view
            // itself.
            return inflater.inflate(getArguments().getInt("layout"), container, false);
        }
    }
}
