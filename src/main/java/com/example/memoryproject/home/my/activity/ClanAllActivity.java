/*
 * Shows a clan page with a one-row strip of eight icon-and-label cells above a ViewPager of eight
 * fragments, and tapping a cell shows the page at the same index. onCreate binds the two header
 * views with ButterKnife, then initViewAndData builds the fragments into fm_list, which the inner
 * pager adapter reads, and fills the bean list, which the grid adapter reads. The name list,
 * iconRes, fm_list and the click switch all rely on the same index order, so adding or reordering
 * a tab means changing all of them together. The back view finishes the activity, and the dot icon
 * opens a popup whose entry starts AdvertisingListActivity.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.GirdViewBean;
import com.example.memoryproject.home.my.fragment.AnnouncementFragment;
import com.example.memoryproject.home.my.fragment.BriefFragment;
import com.example.memoryproject.home.my.fragment.DynamicFragment;
import com.example.memoryproject.home.my.fragment.EventsFragment;
import com.example.memoryproject.home.my.fragment.LikePraiseFragment;
import com.example.memoryproject.home.my.fragment.MigrateFragment;
import com.example.memoryproject.home.my.fragment.OriginFragment;
import com.example.memoryproject.home.my.fragment.ParentalFragment;
import com.example.memoryproject.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ClanAllActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Assigned by ButterKnife.bind in onCreate, and its clicks reach onClick; null until then.
     */
    @BindView(R.id.hall_back)
    LinearLayout hall_back;
    @BindView(R.id.clan_dian)
    ImageView clan_dian;
    private ViewPager clan_vp;
    private BriefFragment briefFragment;
    private DynamicFragment dynamicFragment;
    private EventsFragment eventsFragment;
    private AnnouncementFragment announcementFragment;
    private LikePraiseFragment likePraiseFragment;
    private ParentalFragment parentalFragment;
    private OriginFragment originFragment;
    private MigrateFragment migrateFragment;
    private GridView rv;
    ArrayList<GirdViewBean> bean;
    private GridViewAdapter adapter;
    /**
     * Icon for each tab, read by index in the same order as the name list built in
     * initViewAndData.
     */
    private int[] iconRes = {
            R.mipmap.jianjie, R.mipmap.dongtai,
            R.mipmap.huodong, R.mipmap.gonggao,
            R.mipmap.we_zan, R.mipmap.we_jiagui,
            R.mipmap.we_bianxie, R.mipmap.we_qianyi};
    /**
     * Page order for the ViewPager; ClanTabApaper reads this list directly, so it must be filled
     * before the adapter is attached.
     */
    List<Fragment> fm_list = new ArrayList<>();

    /**
     * Pager adapter that serves the outer activity's fm_list, so its page count is the list's size
     * when queried.
     */
    class ClanTabApaper extends FragmentPagerAdapter {
        public ClanTabApaper(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fm_list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fm_list.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏透明状态
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_clan_all);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        initViewAndData();
    }

    /**
     * Builds the fragments and tab beans, wires the pager, and sizes the grid so that every cell
     * fits on a single horizontal row.
     */
    private void initViewAndData() {
        bean = new ArrayList<>();
        rv = (GridView) findViewById(R.id.rv);
        clan_vp = (ViewPager) findViewById(R.id.clan_vp);
        briefFragment = new BriefFragment();
        dynamicFragment = new DynamicFragment();
        eventsFragment = new EventsFragment();
        announcementFragment = new AnnouncementFragment();
        likePraiseFragment = new LikePraiseFragment();
        parentalFragment = new ParentalFragment();
        // Only the parental fragment gets arguments; the "isSelf" and "tianqi_type" keys are read
        // by that fragment, not here.
        Bundle parentalArgs = new Bundle();
        parentalArgs.putBoolean("isSelf", true);
        parentalArgs.putString("tianqi_type", "家训");
        parentalFragment.setArguments(parentalArgs);
        originFragment = new OriginFragment();
        migrateFragment = new MigrateFragment();

        // Insertion order sets the page index that onItemClick selects, so it must match the label
        // order below.
        fm_list.add(briefFragment);
        fm_list.add(dynamicFragment);
        fm_list.add(eventsFragment);
        fm_list.add(announcementFragment);
        fm_list.add(likePraiseFragment);
        fm_list.add(parentalFragment);
        fm_list.add(originFragment);
        fm_list.add(migrateFragment);

        // Attached after fm_list is filled, so the adapter reports all eight pages from the start.
        clan_vp.setAdapter(new ClanTabApaper(getSupportFragmentManager()));
        clan_vp.setCurrentItem(0);

        ArrayList<String> name = new ArrayList<String>();
        name.add("简介");
        name.add("动态");
        name.add("活动");
        name.add("公告");
        name.add("像赞");
        name.add("家训");
        name.add("源流");
        name.add("迁徙");
        // Fixed bound of 8, which assumes both the name list and iconRes hold at least eight
        // entries.
        for (int i = 0; i < 8; i++) {
            bean.add(new GirdViewBean(name.get(i), iconRes[i]));
        }
        // Width per cell and gap in dp, converted to pixels next. For example, at density 2.0 that
        // gives 160 px and 20 px, and with 8 beans allWidth = (160 + 20) * 8 = 1440 px.
        int rvWidth = 80;
        int space = 10;
        rvWidth = dip2px(ClanAllActivity.this, rvWidth);
        space = dip2px(ClanAllActivity.this, space);
        int size = bean.size();
        int allWidth = (rvWidth + space) * size;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rv.setLayoutParams(params);
        rv.setColumnWidth(rvWidth);// 设置列表项宽
        rv.setHorizontalSpacing(space); // 设置列表项水平间距
        // With no stretching, each column keeps exactly rvWidth, so the row's width matches
        // allWidth.
        rv.setStretchMode(GridView.NO_STRETCH);
        // One column per bean places all cells on a single row that is as wide as allWidth.
        rv.setNumColumns(size); // 设置列数量=列表集合数

        adapter = new GridViewAdapter(bean);
        rv.setAdapter(adapter);
        rv.setOnItemClickListener(this);
    }

    /**
     * Maps a grid position to the page with the same index; any position outside 0 to 7 leaves the
     * pager unchanged.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("p", position + "");
        switch (position) {
            case 0:
                clan_vp.setCurrentItem(0);
                break;
            case 1:
                clan_vp.setCurrentItem(1);
                break;
            case 2:
                clan_vp.setCurrentItem(2);
                break;
            case 3:
                clan_vp.setCurrentItem(3);
                break;
            case 4:
                clan_vp.setCurrentItem(4);
                break;
            case 5:
                clan_vp.setCurrentItem(5);
                break;
            case 6:
                clan_vp.setCurrentItem(6);
                break;
            case 7:
                clan_vp.setCurrentItem(7);
                break;
        }
    }

    /**
     * Converts dp to pixels by scaling with screen density and adding 0.5 so the int cast rounds
     * to nearest. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Handles both header views bound by ButterKnife.
     */
    @OnClick({R.id.hall_back, R.id.clan_dian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hall_back:
                finish();
                break;
            case R.id.clan_dian:
                // A new popup is built on each tap of the dot icon.
                View contentView = LayoutInflater.from(this).inflate(R.layout.clan_dialog, null);
                LinearLayout clan_issue = contentView.findViewById(R.id.clan_issue);
                PopupWindow popupWindow = new PopupWindow(this);
                popupWindow.setContentView(contentView);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // A background drawable is set together with setOutsideTouchable so that a touch
                // outside the popup can dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // 设置点击外部是否消失
                popupWindow.setOutsideTouchable(true);
                // 显示
                popupWindow.showAtLocation(clan_dian, Gravity.RIGHT, 20, -710);
                clan_issue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ClanAllActivity.this, AdvertisingListActivity.class));
                    }
                });
                break;
        }
    }

    /**
     * Grid adapter over the bean list given to it; item id is simply the position.
     */
    class GridViewAdapter extends BaseAdapter {
        private ArrayList<GirdViewBean> list;

        public GridViewAdapter(ArrayList<GirdViewBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh item_gridview view and fills its label and icon from the
            // bean at this position.
            GirdViewBean gridBean = list.get(position);
            View contentView =
                    LayoutInflater.from(ClanAllActivity.this).inflate(R.layout.item_gridview, null);
            TextView textView = contentView.findViewById(R.id.textView);
            ImageView imageView = contentView.findViewById(R.id.imageView);
            textView.setText(gridBean.getName());
            imageView.setImageResource(gridBean.getIconRes());
            return contentView;
        }
    }
}
