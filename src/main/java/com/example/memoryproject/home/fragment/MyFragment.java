/*
 * Drives the profile screen. onCreateView inflates the layout, binds the annotated views with
 * ButterKnife and builds a two-page pager whose tabs take their text from a title list kept in
 * step with the fragment list. onClick picks an action by view id and opens an activity. For
 * mine_more_btn it instead shows a popup menu whose five entries each open an activity and dismiss
 * the popup. w0 sends a request carrying the stored token and, on success, fills the header views
 * from the reply's data object. Every view field is set by the binding, so the fields hold views
 * only between bind in onCreateView and unbind in onDestroyView.
 */
package com.example.memoryproject.home.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.MyGenogramActivity;
import com.example.memoryproject.home.my.activity.CreateClanActivity;
import com.example.memoryproject.home.my.activity.EditDataActivity;
import com.example.memoryproject.home.my.activity.FansActivity;
import com.example.memoryproject.home.my.activity.FeedbackAndHelpActivity;
import com.example.memoryproject.home.my.activity.MyLikeActivity;
import com.example.memoryproject.home.my.activity.RelevanceUserActivity;
import com.example.memoryproject.home.my.activity.SetActivity;
import com.example.memoryproject.home.my.activity.WalletActivity;
import com.example.memoryproject.home.my.activity.WelcomeReturnHomeActivity;
import com.example.memoryproject.home.my.fragment.KeepFragment;
import com.example.memoryproject.home.my.fragment.PhotoFragment;
import com.example.memoryproject.utils.PrefsUtils;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    private Unbinder unbinder;

    @BindView(R.id.my_vp)
    ViewPager my_vp;
    @BindView(R.id.my_tab)
    TabLayout my_tab;
    @BindView(R.id.mine_more_btn)
    LinearLayout mine_more_btn;
    @BindView(R.id.my_name)
    TextView my_name;
    @BindView(R.id.my_head)
    CircleImageView my_head;
    @BindView(R.id.yes)
    TextView yes;
    @BindView(R.id.my_guanzhu)
    TextView my_guanzhu;
    @BindView(R.id.my_zongqin)
    ImageView my_zongqin;
    @BindView(R.id.my_jiapu)
    ImageView my_jiapu;
    @BindView(R.id.yes_number)
    TextView yes_number;
    @BindView(R.id.guanzhu_number)
    TextView guanzhu_number;
    @BindView(R.id.my_place)
    TextView my_place;
    @BindView(R.id.my_letter)
    TextView my_letter;

    private void setupViewPager() {
        // fragments and titles are parallel lists: position 0 is PhotoFragment with the first
        // title, and position 1 is KeepFragment with the second. Adding a fragment without a
        // matching title makes getPageTitle throw IndexOutOfBoundsException for the new position.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();
        titles.add("相册");
        titles.add("记事");

        PhotoFragment photo = new PhotoFragment();
        KeepFragment keep = new KeepFragment();
        fragments.add(photo);
        fragments.add(keep);

        // getCount comes from fragments, so the pager and the tab strip show exactly as many pages
        // as that list holds.
        my_vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }


            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // setupWithViewPager builds the tabs from the adapter and takes each tab's text from
        // getPageTitle.
        my_tab.setupWithViewPager(my_vp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must come before setupViewPager, because that method reads my_vp and my_tab.
        unbinder = ButterKnife.bind(this, inflate);
        setupViewPager();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        // Nulls every bound field and clears the six click listeners. A second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.mine_more_btn, R.id.my_head, R.id.yes, R.id.my_guanzhu,R.id.my_zongqin,R.id.my_jiapu})
    @Override
    public void onClick(View v) {
        Intent intent;
        // The cases match the ids in the @OnClick list. Any other id falls through the switch and
        // does nothing.
        switch (v.getId()) {
            case R.id.my_head:
                intent = new Intent(getActivity(), EditDataActivity.class);
                startActivity(intent);
                break;
            case R.id.yes:
                intent = new Intent(getContext(), MyLikeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_guanzhu:
                intent = new Intent(getContext(), FansActivity.class);
                startActivity(intent);
                break;
            case R.id.my_zongqin:
                intent = new Intent(getActivity(), WelcomeReturnHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_jiapu:
                intent = new Intent(getActivity(), MyGenogramActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_more_btn:
                // Popup menu with the settings entries
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.popitem, null);
                // These lookups run on the popup's own view, so R.id.my_zongqin here finds the
                // popup entry stored in my_gezu, not the header image with the same id.
                RelativeLayout my_shezhi = (RelativeLayout) view.findViewById(R.id.my_shezhi);
                RelativeLayout my_fankui = (RelativeLayout) view.findViewById(R.id.my_fankui);
                RelativeLayout my_qianbao = (RelativeLayout) view.findViewById(R.id.my_qianbao);
                RelativeLayout my_guanlian = (RelativeLayout) view.findViewById(R.id.my_guanlian);
                RelativeLayout my_gezu = (RelativeLayout) view.findViewById(R.id.my_zongqin);
                // A new PopupWindow and content view are built on every tap, and each entry's
                // listener captures this instance so it can dismiss it.
                final PopupWindow popupWindow = new PopupWindow(getActivity());
                popupWindow.setContentView(view);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // With a background drawable set and outside touch enabled, a tap outside the
                // popup dismisses it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                // The offsets are raw pixels, not density-independent units, so the popup lands in
                // a different place on displays with different densities.
                popupWindow.showAtLocation(mine_more_btn, Gravity.RIGHT, 30, -550);

                // Every entry opens its activity first and then dismisses the popup, so the menu
                // is gone when the user comes back.
                my_shezhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), SetActivity.class));
                        popupWindow.dismiss();
                    }
                });
                my_fankui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), FeedbackAndHelpActivity.class));
                        popupWindow.dismiss();
                    }
                });
                my_gezu.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), CreateClanActivity.class));
                        popupWindow.dismiss();
                    }
                });

                my_guanlian.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), RelevanceUserActivity.class));
                        popupWindow.dismiss();
                    }
                });
                my_qianbao.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), WalletActivity.class));
                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the profile data shown in the header
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        com.lzy.okgo.request.base.Request request = com.lzy.okgo.OkGo.post("https://api.example/api/genealogy/userInfo");
        request.tag(this);
        request.headers("token", token);
        ((com.lzy.okgo.request.PostRequest) request).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                try {
                    // getJSONObject and getString throw JSONException on a missing key, and the
                    // views are set one after another. A partial reply therefore leaves a partial
                    // header: if data lacks "follow", the avatar and like count are already
                    // updated, while the follow count, name, place and content keep their old
                    // text.
                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONObject data = jsonObject.getJSONObject("data");
                    String avatar = data.getString("avatar");
                    // Glide loads the avatar URL into my_head in the background and applies the
                    // bitmap transformation given through RequestOptions.
                    Glide.with(MyFragment.this.getActivity()).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(my_head);
                    yes_number.setText(data.getString("zan"));
                    guanzhu_number.setText(data.getString("follow"));
                    my_name.setText(data.getString("nickname"));
                    my_place.setText(data.getString("ji_guan"));
                    my_letter.setText(data.getString("content"));
                } catch (JSONException e) {
                    // Parse failures are only logged. Nothing is retried, and the views keep
                    // whatever was set before the exception.
                    e.printStackTrace();
                }
            }
        });
    }
}
