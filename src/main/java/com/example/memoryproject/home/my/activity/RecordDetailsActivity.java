/*
 * Shows one saved record: each time the page resumes it fetches the record by the id passed in the
 * launching Intent, then fills the text, counts, image grid, background image, colour theme and
 * like state, and loads a looping audio track once. The one MediaPlayer is created in initView and
 * then shared by query, the click handler, onResume and closeMusic. isRelease records whether a
 * data source is loaded and not yet released, and isPlay records the user's play or pause choice.
 * The params map is built once with z_id, and the like toggle then adds status to it and sends it
 * through favor.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.ImageSingleAdapter;
import com.example.memoryproject.home.my.bean.NodeModel;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录详情页面
 */
public class RecordDetailsActivity extends AppCompatActivity {

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.iv_music_status)
    ImageView ivMusicStatus;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_talk_num)
    TextView tvTalkNum;
    @BindView(R.id.tv_year_box)
    TextView tvYearBox;
    @BindView(R.id.tv_time_box)
    TextView tvTimeBox;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_imgs)
    RecyclerView recyclerImgs;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    private Context mContext;
    private Animation rotateAnimation;
    private List<NodeModel> models;
    private ImageSingleAdapter imageSingleAdapter;
    private MediaPlayer player;
    /**
     * Starts true, so the first successful query loads the audio. It goes false once a data source
     * is set and becomes true again only in closeMusic, so later resumes do not load the track a
     * second time.
     */
    private boolean isRelease = true;
    /**
     * Starts true even before any audio exists. The music button reads it to choose between pause
     * and start.
     */
    private boolean isPlay = true;
    private boolean isPrepared = false;
    private boolean pausedForComment = false;
    /**
     * Overwritten from the server's status after every successful query, so a tap on rl_opt_one
     * always sends the opposite of the last known state.
     */
    private boolean isFavor = false;
    private Map<String, Object> params;
    private SkeletonScreen skeletonScreen;
    /**
     * Filled in the same order as models, so a position reported by the adapter's click indexes
     * the matching full address here.
     */
    private List<String> imgUrls = new ArrayList<>();
    /**
     * Taken from the "id" extra. It is sent as "id" by query, stored as "z_id" in params for
     * likes, and passed as "z_id" to CommentOnActivity.
     */
    private String zId; // 记录Id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        StatusBarUtils.setStatusBarTransparent(this);
        // Binding runs after setContentView because it looks the views up in the inflated layout,
        // and initView depends on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        // The icon starts spinning at once because isPlay starts true, before any audio has been
        // loaded.
        ivMusicStatus.startAnimation(rotateAnimation);

        // 骨架屏
        com.ethanhua.skeleton.ViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(rootView);
        builder.load(R.layout.activity_record_details_skeleton);
        builder.color(R.color.shimmer_color);
        builder.shimmer(true);
        builder.angle(10);
        builder.duration(500);
        // Kept so that the end of a successful query can call hide() on it; nothing else touches it.
        skeletonScreen = builder.show();

        params = new HashMap<>();
        mContext = this;
        models = new ArrayList<NodeModel>();

        zId = getIntent().getStringExtra("id");
        // z_id stays in params for the life of the page, so every like request carries it along
        // with status and p_type.
        params.put("z_id", zId);
        // Three columns, so for example seven images lay out as rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerImgs.setLayoutManager(layoutManager);
        imageSingleAdapter = new ImageSingleAdapter(models, mContext);
        recyclerImgs.setAdapter(imageSingleAdapter);
        // This is the only instance. closeMusic releases it and no code creates another.
        player = new MediaPlayer();

        imageSingleAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                NodeModel entity = (NodeModel) baseQuickAdapter.getItem(position);
                Logger.d(entity.toString());
                // Passes the whole address list and the clicked position, which relies on query
                // filling imgUrls and models in the same order.
                com.draggable.library.extension.ImageViewerHelper.INSTANCE.showImages(mContext, imgUrls, position, true);
            }
        });
    }

    /**
     * 关闭音乐
     */
    private void closeMusic() {
        // Repeated calls do nothing. Both the back paths and onDestroy reach this method, and only
        // the first call resets and releases.
        if (!isRelease) {
            player.reset();
            player.release();
            isRelease = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeMusic();
    }

    @OnClick({R.id.iv_back_btn, R.id.iv_music_status, R.id.rl_opt_one, R.id.rl_opt_two,
            R.id.rl_opt_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                closeMusic();
                RecordDetailsActivity.this.finish();
                break;
            case R.id.iv_music_status:
                // When paused, this restores the icon and the spin and resumes playback. Otherwise
                // it shows the stop icon, stops the spin and pauses. The return and the break both
                // simply leave the method.
                if (!isPlay) {
                    ivMusicStatus.setImageResource(R.mipmap.tianqi_music_btn);
                    ivMusicStatus.startAnimation(rotateAnimation);
                    if (isPrepared) player.start();
                    isPlay = true;
                    return;
                }
                ivMusicStatus.setImageResource(R.mipmap.stopmusict);
                ivMusicStatus.clearAnimation();
                if (isPrepared) player.pause();
                isPlay = false;
                break;
            case R.id.rl_opt_one:
                // Example: with isFavor false, a tap puts status 1 and sets isFavor true, and the
                // next tap puts status 0. The count shown changes only when favor gets a reply.
                if (!isFavor) {
                    tvLikeNum.setSelected(true);
                    isFavor = true;
                    params.put("status", 1);
                } else {
                    tvLikeNum.setSelected(false);
                    isFavor = false;
                    params.put("status", 0);
                }
                favor();
                break;
            case R.id.rl_opt_two:
                // After CommentOnActivity returns, onResume runs query again, so the comment count
                // on this page is refreshed from the server.
                Logger.d("评论");
                Intent commentOnIntent = new Intent(mContext, CommentOnActivity.class);
                commentOnIntent.putExtra("z_id", zId);
                commentOnIntent.putExtra("status", "2");
                startActivity(commentOnIntent);
                // 离开页面时暂停音乐，onResume 中恢复播放
                if (isPlay) {
                    if (isPrepared) player.pause();
                    isPlay = false;
                    pausedForComment = true;
                }
                break;
            case R.id.rl_opt_three:
                Logger.d("转发");
                ToastUtils.showShort("暂未开通");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeMusic();
        player.release();
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first. That is why query clears its lists before
        // refilling them.
        query(zId);
        if (pausedForComment) {
            if (isPrepared) player.start();
            isPlay = true;
            pausedForComment = false;
        }
    }

    /**
     * 获取记录详情
     */
    public void query(String id) {
        // The token is read from preferences on each call, so a token stored after the page opened
        // is used on the next resume.
        String token = PrefsUtils.getString(MyApp.getContext(), "token");
        com.lzy.okgo.request.PostRequest dQuery = (com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo
                .post("https://server.example/api/notepad/sel").tag(this))
                .headers("token", token))
                .params("id", id);

        dQuery.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                // Any code other than 200 leaves every view, the lists and skeletonScreen as they
                // were.
                if (json.getIntValue("code") == 200) {
                    JSONObject data = json.getJSONObject("data");
                    tvContent.setText(data.getString("body"));
                    tvYearBox.setText(data.getString("create_time1"));
                    // Joins create_time3 and create_time2 with a slash, so values "A" and "B"
                    // display as "A/B".
                    tvTimeBox.setText(data.getString("create_time3") + "/" + data.getString("create_time2"));
                    tvLikeNum.setText("" + data.getIntValue("zan"));
                    tvTalkNum.setText("" + data.getIntValue("ping_lun"));

                    com.alibaba.fastjson.JSONArray jsonArray = data.getJSONArray("bj_img");
                    // Clearing both lists first stops repeated resumes from appending duplicates
                    // and keeps their indices aligned.
                    models.clear();
                    imgUrls.clear();
                    for (int x = 0; x < jsonArray.size(); x++) {
                        NodeModel entity = new NodeModel((String) jsonArray.get(x));
                        models.add(entity);
                        // models keep the raw path for the adapter, while imgUrls get the same
                        // path prefixed with the server root for the full-image viewer.
                        imgUrls.add("https://server.example/" + jsonArray.get(x));
                    }
                    imageSingleAdapter.notifyDataSetChanged();

                    // 音乐播放
                    if (isRelease && !TextUtils.isEmpty(data.getString("music"))) {
                        // Audio loads only when no source is loaded and "music" is non-empty.
                        // isRelease goes false before prepareAsync(), which returns at once, so
                        // closeMusic later resets and releases the player in any case. If
                        // setDataSource throws, isRelease stays true and the next resume tries
                        // again.
                        try {
                            player.setDataSource("https://server.example/" + data.getString("music"));
                            isRelease = false;
                            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    isPrepared = true;
                                    mp.setLooping(true);
                                    if (isPlay) mp.start();
                                }
                            });
                            player.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "不支持您的音频", Toast.LENGTH_LONG).show();
                        }
                    }

                    // 渲染背景图片
                    Glide.with(mContext).load("https://server.example/" + data.getString("thumb"))
                            .into(ivBackground);

                    // 设置颜色主题
                    if (data.getIntValue("color_type") == 0) {
                        // Only color_type 0 switches the text and the divider to black; any other
                        // value keeps the layout's colours.
                        tvContent.setTextColor(Color.BLACK);
                        tvYearBox.setTextColor(Color.BLACK);
                        tvTimeBox.setTextColor(Color.BLACK);
                        viewLine.setBackgroundColor(Color.parseColor("#000000"));
                    }

                    // 点赞状态
                    Logger.d(data.getIntValue("status") + "");
                    // Status 1 means liked and any other value means not liked. Both the selected
                    // look and isFavor follow it.
                    if (data.getIntValue("status") == 1) {
                        tvLikeNum.setSelected(true);
                        isFavor = true;
                    } else {
                        tvLikeNum.setSelected(false);
                        isFavor = false;
                    }
                    // Reached only when the code is 200 and every step above finished without an
                    // uncaught exception.
                    skeletonScreen.hide();
                }
            }
        });
    }

    /**
     * 点赞
     */
    private void favor() {
        // p_type is added to the shared map. After a first like, the map therefore holds z_id,
        // status 1 and p_type 2.
        params.put("p_type", 2);
        // params is passed through JSON.toJSONString and then JSON.parseObject, and the text of the resulting
        // object becomes the request body via upJson.
        JSONObject jObject = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(params));
        String token = PrefsUtils.getString(MyApp.getContext(), "token");

        com.lzy.okgo.request.PostRequest dFavor = (com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo
                .post("https://server.example/api/Praise/editPraise").tag(this))
                .headers("token", token))
                .upJson(jObject.toString());

        dFavor.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Logger.d(response.body());
                JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body());
                if (json.getIntValue("code") == 200) {
                    // The like count is replaced with the reply's "data" value. On any other code
                    // the selection has already toggled but the count text keeps its old value.
                    tvLikeNum.setText(String.valueOf(json.getIntValue("data")));
                }
            }
        });
    }
}
