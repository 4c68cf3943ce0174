/*
 * Shows another user's profile, chosen by the "uid" extra: avatar, nickname, signature, a hometown
 * tag, a background image and a three-tab pager. query fetches the profile with the stored token
 * and fills the header and the follow button. look follows or unfollows depending on the current
 * follow flag, then queries again so the button reflects the server. bean stays null until the
 * first successful query, so follow and chat taps before then are ignored. onDestroy cancels
 * requests tagged with the activity.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.adapter.CurrencyAdapter;
import com.example.memoryproject.home.my.fragment.FamilyTreeFragment;
import com.example.memoryproject.home.my.fragment.KeepFragment;
import com.example.memoryproject.home.my.fragment.LineageFragment;
import com.example.memoryproject.model.OthersUserBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

@SuppressLint("NonConstantResourceId")
public class OthersInfoActivity extends AppCompatActivity implements TagCloudView.OnTagClickListener {

    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tag_cloud_view_0)
    TagCloudView tagCloudView0;
    @BindView(R.id.home_head)
    CircleImageView homeHead;
    @BindView(R.id.iv_bg_user)
    ImageView ivBgUser;
    @BindView(R.id.td_follow)
    Button tdFollow;
    @BindView(R.id.td_chat)
    Button tdChat;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tab_group)
    XTabLayout tabGroup;
    @BindView(R.id.vp_tab)
    ViewPager vpTab;
    private List<Fragment> mList;
    private List<String> mTitle;
    private CurrencyAdapter currencyAdapter;
    private Context mContext;
    private String uid;
    private String token;
    private List<String> tags;
    /**
     * Last profile returned by query; its getGz value decides both the follow label and which call
     * look makes.
     */
    private OthersUserBean bean;

    /**
     * Must run after ButterKnife.bind, because it uses the bound views at once.
     */
    private void initView() {
        tvNickname.getPaint().setFakeBoldText(true);
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");

        token = PrefsUtils.getString(MyApp.getContext(), "token");
        mContext = this;
        mList = new ArrayList<>();
        mTitle = new ArrayList<>();
        Fragment keepFragment = new KeepFragment();
        Fragment familyTreeFragment = new FamilyTreeFragment();
        Fragment lineageFragment = new LineageFragment();
        // Titles and fragments are added in matching order, so each title labels the fragment at
        // the same index.
        mTitle.add("家谱");
        mTitle.add("宗亲");
        mTitle.add("故事");
        mList.add(familyTreeFragment);
        mList.add(lineageFragment);
        mList.add(keepFragment);
        tags = new ArrayList<>();

        // One placeholder entry is needed so that query can replace index 0 with set.
        tags.add("籍贯");
        tagCloudView0.setTags(tags);
        tagCloudView0.setOnTagClickListener(this);
        currencyAdapter = new CurrencyAdapter(getSupportFragmentManager(), 1, mList, mTitle, false, uid);
        vpTab.setAdapter(currencyAdapter);
        tabGroup.setupWithViewPager(vpTab);

        query();

        // When opened with fromLineageBtn, the pager starts at the page given by current_page,
        // which defaults to 0.
        boolean fromLineageBtn = intent.getBooleanExtra("fromLineageBtn", false);
        if (fromLineageBtn) {
            int current_page = intent.getIntExtra("current_page", 0);
            vpTab.setCurrentItem(current_page);
        }
    }

    /**
     * Called with bean.getGz(). A flag of 1 calls cancelAttention and any other value calls
     * myAttention; for example, 0 follows. Only code 200 shows a toast and refreshes, and other
     * codes are silently ignored.
     */
    private void look(int flag) {
        String url;
        if (flag == 1) {
            url = "https://test.app-server.example/api/user/cancelAttention";
        } else {
            url = "https://test.app-server.example/api/user/myAttention";
        }
        Request request = com.lzy.okgo.OkGo.post(url);
        request.tag(this);
        ((com.lzy.okgo.request.PostRequest) request).headers("token", token);
        ((com.lzy.okgo.request.PostRequest) request).params("fansid", uid);
        ((com.lzy.okgo.request.PostRequest) request).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json.getIntValue("code");
                if (code == 200) {
                    String msg;
                    if (flag == 1) {
                        msg = "取关成功";
                    } else {
                        msg = "关注成功";
                    }
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    // The profile is queried again rather than the label flipped locally, so the
                    // button shows the server's state.
                    query();
                }
            }
        });
    }

    /**
     * A reply other than 200 leaves the views and bean as they were.
     */
    private void query() {

        Request request = com.lzy.okgo.OkGo.get("https://test.app-server.example/api/user/ckuser");
        request.tag(this);
        ((com.lzy.okgo.request.GetRequest) request).headers("token", token);
        ((com.lzy.okgo.request.GetRequest) request).params("uid", uid);
        ((com.lzy.okgo.request.GetRequest) request).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                int code = json.getIntValue("code");
                if (code == 200) {
                    com.alibaba.fastjson.JSON data = json.getJSONObject("data");
                    bean = data.toJavaObject(OthersUserBean.class);
                    Logger.d(bean.toString());
                    Glide.with(mContext).load(bean.getAvatar()).into(homeHead);

                    tvNickname.setText(bean.getNickname());
                    tvSign.setText(bean.getContent());
                    // A null or empty hometown shows the placeholder text instead.
                    String s = "保密";
                    if (!TextUtils.isEmpty(bean.getJi_guan())) {
                        s = bean.getJi_guan();
                    }
                    // Replaces the single tag and passes the list back so the cloud redraws.
                    tags.set(0, s);
                    tagCloudView0.setTags(tags);
                    // The same default image is shown while loading and when the load fails.
                    RequestOptions options;
                    options = new RequestOptions()
                            .placeholder(R.mipmap.home_bg)
                            .fallback(R.mipmap.home_bg)
                            .error(R.mipmap.home_bg);
                    // bj_img is a relative path, joined to the server host.
                    Glide.with(mContext).load("https://test.app-server.example/" + bean.getBj_img())
                            .apply(options)
                            .into(ivBgUser);
                    // A gz of 1 shows the followed label; any other value offers to follow.
                    if (bean.getGz() == 1) {
                        tdFollow.setText("已关注");
                    } else {
                        tdFollow.setText("关注TA");
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.td_follow, R.id.td_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.td_follow:
                // bean is null until the first query succeeds, so a tap before that is ignored.
                if (bean == null) {
                    break;
                }
                look(bean.getGz());
                break;
            case R.id.td_chat:
                if (bean == null) {
                    break;
                }
                Intent intent = new Intent(mContext, MyChatActivity.class);
                // The chat screen gets the profile id and the nickname as currently displayed.
                intent.putExtra("receive_id", bean.getId());
                intent.putExtra("nickname", tvNickname.getText().toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_info);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarTransparent(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super keeps pending callbacks from updating views of a destroyed
        // activity.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onTagClick(int i) {
        // Tag clicks are only logged.
        if (i == 1) {
            Logger.d("关注");
        } else if (i == 2) {
            Logger.d("赞");
        }
    }
}
