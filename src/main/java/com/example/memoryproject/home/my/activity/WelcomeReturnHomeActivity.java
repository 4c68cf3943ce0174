/*
 * Shows three clan pages in a ViewPager with tabs: OtherClanFragment, ClanRankingFragment and
 * MyClanFragment. The first two tab titles carry the user's surname from the server. The fragments
 * are created up front, but the pager adapter and the tab setup wait for the response. The pager
 * stays empty until the response arrives, and stays empty if parsing fails. The surname is also
 * saved to preferences under "surname".
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.fragment.ClanRankingFragment;
import com.example.memoryproject.home.my.fragment.MyClanFragment;
import com.example.memoryproject.home.my.fragment.OtherClanFragment;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;
import com.google.android.material.tabs.TabLayout;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 姓亲归来
 */
public class WelcomeReturnHomeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView welcome_back;
    private TextView welcome_guanli;
    private ViewPager welcome_vp;
    private TabLayout welcome_tab;
    /**
     * Pages and titles are matched by index, so titles must be added in the same order as the
     * fragments.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_welcome_return_home);
        initViewAndData();
    }
    private void initViewAndData(){
        welcome_back = findViewById(R.id.welcome_back);
        welcome_guanli = findViewById(R.id.welcome_guanli);
        welcome_vp = findViewById(R.id.welcome_vp);
        welcome_tab = findViewById(R.id.welcome_tab);

        OtherClanFragment oc = new OtherClanFragment();
        ClanRankingFragment cr = new ClanRankingFragment();
        MyClanFragment mc = new MyClanFragment();

        list.add(oc);
        list.add(cr);
        list.add(mc);

        // The stored token is sent with the clan homepage request.
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        Request post = com.lzy.okgo.OkGo.get("https://test.server.example/api/clan/clanHomepage");

        ((com.lzy.okgo.request.GetRequest) post.tag(this)).headers("token",token);
        ((com.lzy.okgo.request.GetRequest) post).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                // A missing data object or xing field throws JSONException, which is caught and
                // printed. No adapter is then set and the tabs stay empty.
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONObject data = jsonObject.getJSONObject("data");
                    String xing = data.getString("xing");

                    // For a surname of 王 the tabs read 王姓宗亲, 王姓排名 and 我的宗亲.
                    title.add(xing+"姓宗亲");
                    title.add(xing+"姓排名");
                    title.add("我的宗亲");

                    PrefsUtils.putString2(MyApp.getContext(),"surname",xing);

                    // getItem returns the instances built above rather than new ones, and the
                    // adapter is set only here, after the titles exist.
                    welcome_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public int getCount() {
                            return list.size();
                        }
                        @Override
                        public Fragment getItem(int position) {

                            return list.get(position);
                        }
                        @Override
                        public CharSequence getPageTitle(int position) {
                            return title.get(position);
                        }
                    });
                    // Called after setAdapter, so the tabs are built from getPageTitle.
                    welcome_tab.setupWithViewPager(welcome_vp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Listeners are attached right away, independent of the request, so back and manage work
        // before the response arrives.
        welcome_back.setOnClickListener(this);
        welcome_guanli.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {

        // The back icon closes the screen, welcome_guanli opens MyClanRelativesListActivity, and
        // other ids are ignored.
        switch (v.getId()){
            case R.id.welcome_back:
                finish();
                break;
            case R.id.welcome_guanli:
                startActivity(new Intent(this, MyClanRelativesListActivity.class));
                break;
            default:break;
        }
    }


}
