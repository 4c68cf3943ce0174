/*
 * Builds the user's profile page: a header with background image, avatar, nickname, number line
 * and a tappable tag row, plus a two-page pager of photo and diary child fragments. Each onResume
 * refetches the clan surname and the user record with the stored token; the user callback fills
 * the header and sets userStatus, which later decides what the follow and chat buttons do. Picking
 * a gallery image uploads the file, then posts the returned path as the new background and loads
 * it. An options popup opens other screens, shows or submits an invitation code, or shares the
 * app, and the invitation code is fetched and cached in preferences when none is stored. Some
 * network callbacks check bound views for null because they can finish after onDestroyView.
 */
package com.example.memoryproject.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.design.TextDrawable;
import com.example.memoryproject.home.activity.MyGenogramActivity;
import com.example.memoryproject.home.my.activity.CreateClanActivity;
import com.example.memoryproject.home.my.activity.EditDataActivity;
import com.example.memoryproject.home.my.activity.FansActivity;
import com.example.memoryproject.home.my.activity.FeedbackAndHelpActivity;
import com.example.memoryproject.home.my.activity.LineageActivity;
import com.example.memoryproject.home.my.activity.MyLikeActivity;
import com.example.memoryproject.home.my.activity.SetActivity;
import com.example.memoryproject.home.my.activity.WalletActivity;
import com.example.memoryproject.home.my.fragment.KeepFragment;
import com.example.memoryproject.home.my.fragment.PhotoFragment;
import com.example.memoryproject.model.PersonalDataBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.ShareUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;
import com.luck.picture.lib.config.PictureConfig;

@SuppressLint("NonConstantResourceId")
public class MyNewFragment extends Fragment implements TagCloudView.OnTagClickListener {
    /**
     * Set in onCreateView and released in onDestroyView. After that the bound view fields are null until the
     * view is created again.
     */
    private Unbinder unbinder;
    /**
     * Read from preferences in initViews, so once per created view, and sent as the "token" header
     * on every request this class makes.
     */
    private String token;
    /**
     * The host activity, captured in initViews and used for Glide, preferences and popups; it is
     * null until the first view has been created.
     */
    private Context context;
    @BindView(R.id.iv_lunbo)
    ImageView ivLunbo;
    @BindView(R.id.td_follow)
    TextDrawable tdFollow;
    @BindView(R.id.td_chat)
    TextDrawable tdChat;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tag_cloud_view_0)
    TagCloudView tagCloudView0;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.xl_toolbar)
    Toolbar xlToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.my_human_being_icon)
    CircleImageView myHumanBeingIcon;
    @BindView(R.id.my_tab)
    XTabLayout myTab;
    @BindView(R.id.my_vp)
    ViewPager myVp;

    /**
     * Tag row labels; indices 0 to 3 match the positions onTagClick handles, and loadUserInfo
     * overwrites indices 0 to 2 in place with live values before re-rendering.
     */
    private List<String> tags;
    private RequestOptions requestOptions;
    private ArrayList<String> pageTitles;

    /**
     * Re-read from preferences each time a popup needs it, so it only mirrors the cached value
     * written by requestInvitationCode.
     */
    private String invitationCode;
    /**
     * Set from the user record by loadUserInfo; until that succeeds it stays 0, so the follow and
     * chat buttons show the edit-info prompt, and only the value 1 opens their screens.
     */
    private int userStatus;
    /**
     * Filled by loadClanSurname and passed to the lineage screen; it holds null until a clan
     * request has succeeded.
     */
    private String surname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_new, container, false);
        // Binding assigns the @BindView fields and click handlers, so it has to run before
        // initViews, which uses those fields at once.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();//解除绑定
    }

    private void initViews() {
        // Fake bold makes the nickname look heavier without needing a bold typeface.
        tvNickname.getPaint().setFakeBoldText(true);
        // One set of options serves both the avatar and the background: the same mipmap is shown
        // while loading, when the model is null and when the load fails.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.zhuyebjt)
                .fallback(R.mipmap.zhuyebjt)
                .error(R.mipmap.zhuyebjt);
        token = PrefsUtils.getString(MyApp.getContext(), "token");
        context = getActivity();

        tags = new ArrayList<>();
        tags.add("籍贯");
        tags.add("关注");
        tags.add("赞过");
        tags.add("编辑资料");
        // Renders the four labels; taps come back to onTagClick as the index into this list.
        tagCloudView0.setTags(tags);
        tagCloudView0.setOnTagClickListener(this);

        //加载ViewPager
        List<Fragment> fragments = new ArrayList<>();
        pageTitles = new ArrayList<>();
        pageTitles.add("相册");
        pageTitles.add("日志");
        PhotoFragment photoFragment = new PhotoFragment();
        KeepFragment keepFragment = new KeepFragment();
        fragments.add(photoFragment);
        fragments.add(keepFragment);
        // The adapter gets getChildFragmentManager() rather than the activity's manager, so the child pages belong to
        // this fragment.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return pageTitles.get(position);
            }
        };
        myVp.setAdapter(pagerAdapter);
        // One tab is made per page from getPageTitle, so pageTitles and fragments must keep the
        // same length and order.
        myTab.setupWithViewPager(myVp);
        // The server is asked only when the key is absent; a success stores it, while a failed or
        // non-200 response leaves it absent, so the next view creation asks again.
        if (!PrefsUtils.contains(context,"invitationCode")){
            requestInvitationCode();//没有请求一次邀请码
        }
    }

    @OnClick({R.id.iv_lunbo, R.id.ll_opt_group,R.id.td_follow, R.id.td_chat})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_opt_group) {
            showOptionsMenu(view);
        } else if (view.getId() == R.id.iv_lunbo){
            // 选择背景图片
            PictureSelectionModel selectionModel = PictureSelector.create(MyNewFragment.this)
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage());
            selectionModel.imageEngine(GlideEngine.createGlideEngine());
            // The value CHOOSE_REQUEST passed below is the request code that onActivityResult checks. The two
            // must stay equal, or picked images are ignored.
            selectionModel.imageSpanCount(3);
            selectionModel.selectionMode(1);
            selectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (view.getId() == R.id.td_follow) {
            // A status of 1 opens the genogram screen; any other value, including the 0 held
            // before the user record arrives, prompts for profile editing.
            if (userStatus == 1){
                startActivity(new Intent(getActivity(), MyGenogramActivity.class));
            }else {
                showEditInfoDialog();
            }
        } else if (view.getId() == R.id.td_chat) {
            if (userStatus == 1){
                openLineageActivity();
            }else {
                showEditInfoDialog();
            }
        }
    }

    @Override
    public void onTagClick(int position) {
        Intent intent;
        if (position == 1) {
            intent = new Intent(getContext(), FansActivity.class);
        } else if (position == 2) {
            intent = new Intent(getContext(), MyLikeActivity.class);
        } else if (position == 3) {
            intent = new Intent(getActivity(), EditDataActivity.class);
        } else {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes fall through without doing anything.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each selected item starts its own upload and, on success, its own background
                // update, so with several items the last response to arrive decides the shown
                // image.
                for (LocalMedia media : selectList) {
                    uploadFile(media.getRealPath());
                }
            }
        }
    }

    /**
     * Sends the file as a multipart part named file_name; on code 200 the data field is the stored
     * image path, which is handed on to updateBackgroundImage, and other codes are dropped without
     * notice.
     */
    private void uploadFile(String path) {
        File file = new File(path);
        com.lzy.okgo.request.PostRequest postRequest = com.lzy.okgo.OkGo.post("https://test.api-host.example/api/upload/index");
        // Tagging each request with this fragment lets OkGo find or cancel it by tag.
        postRequest.tag(this);
        postRequest.headers("token", token);
        postRequest.params("file_name", file);
        postRequest.isMultipart(true);
        postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.alibaba.fastjson.JSONObject jsonRoot = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonRoot.getIntValue("code") == 200) {
                    String imgUrl = jsonRoot.getString("data");
                    updateBackgroundImage(imgUrl);
                }
            }
        });
    }

    /**
     * Saves the uploaded path as the user's background, then loads the path the server returns in
     * data, prefixed with the API host, into the header image.
     */
    private void updateBackgroundImage(String imgUrl) {
        com.lzy.okgo.request.PostRequest postRequest = com.lzy.okgo.OkGo.post("https://test.api-host.example/api/user/editBjimg");
        postRequest.tag(this);
        postRequest.headers("token", token);
        postRequest.params("img", imgUrl);
        postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonRoot = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonRoot.getIntValue("code") == 200) {
                    String obj = jsonRoot.getString("data");
                    // The response can arrive after onDestroyView has nulled the bound views;
                    // returning here avoids loading into a released view.
                    if (ivLunbo == null) {
                        return;
                    }
                    Glide.with(context)
                            .load("https://test.api-host.example/"+obj)
                            .apply(requestOptions)
                            .into(ivLunbo);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Both requests run on every resume, so coming back from the edit, follow or like screens
        // refreshes the header; they run side by side and may finish in either order.
        super.onResume();
        loadClanSurname();//获取姓氏
        loadUserInfo();//加载用户信息
    }

    //加载用户信息
    private void loadUserInfo(){
        com.lzy.okgo.request.PostRequest postRequest = com.lzy.okgo.OkGo.post("https://test.api-host.example/api/genealogy/userInfo");
        postRequest.tag(this);
        postRequest.headers("token", token);
        postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonRoot = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonRoot.getIntValue("code") == 200) {
                    com.alibaba.fastjson.JSONObject node = jsonRoot.getJSONObject("data");
                    PersonalDataBean personalData = node.toJavaObject(PersonalDataBean.class);
                    // Status and user id are stored before the view check below, so they are kept
                    // even if the view has already been destroyed.
                    userStatus = personalData.getStatus();
                    PrefsUtils.putValue(context, "tq_app_user_id", personalData.getId());
                    // 加载界面
                    if (tvNickname == null || tvSign == null || tagCloudView0 == null || context==null) {
                        return;
                    }
                    tvNickname.setText(personalData.getNickname());
                    tvSign.setText("谱号："+personalData.getYp_num());
                    // An empty native place shows the "not set" label instead, so the first tag is
                    // never blank.
                    tags.set(0, personalData.getJi_guan().equals("") ? "未设置" : personalData.getJi_guan());
                    // A count of zero shows the bare label; a follow count of 5 gives the label
                    // followed by 5, and the like tag on the next line works the same way.
                    tags.set(1, "关注" + (personalData.getFollow() == 0 ? "" : personalData.getFollow()));
                    tags.set(2, "赞过" + (personalData.getZan() == 0 ? "" : personalData.getZan()));
                    tagCloudView0.setTags(tags);
                    Glide.with(context).load(personalData.getAvatar()).apply(requestOptions).into(myHumanBeingIcon);
                    // The background is stored as a relative path, so the host prefix is added
                    // here just as in updateBackgroundImage.
                    Glide.with(context).load("https://test.api-host.example/"+personalData.getBj_img()).apply(requestOptions).into(ivLunbo);
                }
            }
        });
    }

    //加载家族信息
    private void loadClanSurname(){
        com.lzy.okgo.request.GetRequest getRequest = com.lzy.okgo.OkGo.get("https://test.api-host.example/api/clan/clanHomepage");
        getRequest.tag(this);
        getRequest.headers("token", token);
        getRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonRoot = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonRoot.getIntValue("code") == 200) {
                    //获取姓
                    com.alibaba.fastjson.JSONObject node = jsonRoot.getJSONObject("data");
                    // Only the "xing" field of the clan data is kept; a non-200 reply leaves the
                    // previous surname in place.
                    surname = node.getString("xing");
                }
            }
        });
    }

    /*
     * 跳转到谱系图
     */
    private void openLineageActivity() {
        // The surname travels under the extra key "surname", whatever value the clan request has
        // produced so far.
        Intent intent = new Intent(getActivity(), LineageActivity.class);
        intent.putExtra("surname", surname);
        startActivity(intent);
    }

    //提示编辑信息对话框
    private void showEditInfoDialog() {
        String title = "是否编辑信息";
        String content = "请先编辑个人信息";
        // Confirming opens the edit screen; cancelling only closes the dialog.
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .asConfirm(title, content, new com.lxj.xpopup.interfaces.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getActivity(), EditDataActivity.class);
                        startActivity(intent);
                    }
                })
                .show();
    }



    //主页 弹窗选项
    @SuppressLint("NonConstantResourceId")
    private void showOptionsMenu(View v) {
        // The popup is anchored to the tapped view; names and icons are parallel arrays where icon
        // i belongs to label i, so reordering one array needs the same change in the other.
        com.lxj.xpopup.XPopup.Builder dialog = new com.lxj.xpopup.XPopup.Builder(context);
        dialog.atView(v);
        String[] names = {"分享主页", "创建宗亲", "关联用户", "钱包", "邀请码", "反馈与帮助", "设置"};
        int[] icons = {R.mipmap.tianqi_my_group1, R.mipmap.tianqi_my_group2, R.mipmap.tianqi_my_group3, R.mipmap.tianqi_my_group4, R.mipmap.tianqi_my_group7, R.mipmap.tianqi_my_group5, R.mipmap.tianqi_my_group6};
        dialog.asAttachList(names, icons, new com.lxj.xpopup.interfaces.OnSelectListener() {

            @Override
            public void onSelect(int position, String text) {
                Intent intent = new Intent();
                // Actions are chosen by label text rather than position, so each case string must
                // match its label in names exactly.
                switch (text) {
                    case "反馈与帮助":
                        intent.setClass(context, FeedbackAndHelpActivity.class);
                        startActivity(intent);
                        break;
                    case "设置":
                        intent.setClass(context, SetActivity.class);
                        startActivity(intent);
                        break;
                    case "钱包":
                        intent.setClass(context, WalletActivity.class);
                        startActivity(intent);
                        break;
                    case "邀请码":
                        invitationCode = PrefsUtils.getString(context, "invitationCode");
                        new com.lxj.xpopup.XPopup.Builder(context)
                                .asInputConfirm("邀请码", "我的邀请码:"+invitationCode, new com.lxj.xpopup.interfaces.OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        com.orhanobut.logger.Logger.d(text);
                                        submitAssist(text);
                                    }
                                })
                                .show();
                        break;
                    case "分享主页":
                        invitationCode = PrefsUtils.getString(context, "invitationCode");
                        // Shares the app's download page with the cached invitation code in the
                        // description text.
                        ShareUtils.share(getActivity(),"https://a.app.qq.com/dom/micro/open.jsp?pkgname=com.example.memoryproject","你我有谱","邀请码："+invitationCode,"",R.mipmap.ic_launcher);
                        break;
                    case "创建宗亲":
                        intent.setClass(context, CreateClanActivity.class);
                        startActivity(intent);
                        break;
                    case "关联用户":
                        ToastUtils.showShort("功能暂未开通");
                        break;
                    default:
                        break;
                }
            }
        }).show();

    }

    //助力
    private void submitAssist(String code){
        // Posts the entered code; the toast shows the success label on code 200 and the server's
        // msg field otherwise.
        com.lzy.okgo.request.PostRequest postRequest = com.lzy.okgo.OkGo.post("https://test.api-host.example/api/Invite_Caozuo/addCaozuo");
        postRequest.tag(this);
        postRequest.headers("token", token);
        postRequest.params("code",code);
        postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                com.alibaba.fastjson.JSONObject jsonRoot = com.alibaba.fastjson.JSON.parseObject(response.body());
                // 解析主体内容
                ToastUtils.showShort(jsonRoot.getIntValue("code") == 200 ? "助力成功":jsonRoot.getString("msg"));
            }
        });
    }

    //请求邀请码数据
    private void requestInvitationCode() {
        // On code 200 the data field is stored under "invitationCode", the key initViews checks
        // with contains and the popup reads back.
        com.lzy.okgo.request.GetRequest getRequest = com.lzy.okgo.OkGo.get("https://test.api-host.example/api/Invitation_Code/addCode");
        getRequest.tag(this);
        getRequest.headers("token", token);
        getRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.orhanobut.logger.Logger.d(response.body());
                // 创建Json解析库对象
                com.alibaba.fastjson.JSONObject jsonRoot = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (jsonRoot.getIntValue("code") == 200) {
                    String code = jsonRoot.getString("data");
                    PrefsUtils.putString(context,"invitationCode",code);
                }
            }
        });

    }



}
