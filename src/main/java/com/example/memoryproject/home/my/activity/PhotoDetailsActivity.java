/*
 * Shows one album's details. On every resume it requests the album's info with the stored token
 * and the "id" extra, then fills the title, the like and comment counts and the photo list. The
 * first time a non-empty music path arrives, it prepares that track and loops it in a MediaPlayer.
 * isPlay tracks the rotating music button, and isRelease records whether the player holds a data
 * source; closeMusic releases the player once, from back, the header back area or onDestroy.
 * Tapping the like area flips isFavor, writes status into the shared params map and calls favor,
 * whose reply replaces the count.
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.PhotoTempAdapter;
import com.example.memoryproject.model.PDBean;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.PrefsUtils;
import com.example.memoryproject.utils.StatusBarUtils;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class PhotoDetailsActivity extends AppCompatActivity {

	@BindView(R.id.tv_common_save)
	TextView  tv_common_save;
	@BindView(R.id.tv_common_title)
	TextView  tv_common_title;
	@BindView(R.id.iv_select_group)
	ImageView iv_select_group;
	@BindView(R.id.iv_common_back)
	ImageView iv_common_back;
	@BindView(R.id.iv_common_back_two)
	ImageView iv_common_back_two;

	@BindView(R.id.tv_like_num)
	TextView tvLikeNum;
	@BindView(R.id.tv_talk_num)
	TextView tvTalkNum;
	@BindColor(R.color.my_need_color_small)
	int      my_need_color_small;

	@BindView(R.id.rv_photo_box)
	RecyclerView rv_photo_box;
	private Unbinder bind;
	/**
	 * True while no data source has been set or after release. query sets a source only while it
	 * is true, so later resumes don't set it again.
	 */
	private boolean        isRelease      = true;
	/**
	 * Starts true because initView starts the button's rotation before any playback. onResume
	 * restarts the player after returning from the comment screen when that tap paused it.
	 */
	private boolean        isPlay         = true;
	private boolean        isPrepared     = false;
	private boolean        pausedForComment = false;
	private Animation      rotateAnimation;
	private MediaPlayer    player;
	private boolean        isFavor        = false;
	private Context        mContext;
	private String         id;
	private String         token;
	private PhotoTempAdapter photoTempAdapter;
	/**
	 * Shared by initView (z_id), the like toggle (status) and favor (p_type), so every like
	 * request carries all three keys.
	 */
	private Map<String, Object> params          = new HashMap<>();
	private List<PhotoTempBean> mList           = new ArrayList<>();

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		closeMusic();
	}

	/**
	 * The isRelease guard makes repeated calls from onBackPressed, the back area and onDestroy
	 * release the player only once. It also skips a player that never received a source.
	 */
	private void closeMusic() {
		if (!isRelease) {
			player.reset();
			player.release();
			isRelease = true;
		}
	}

	@OnClick({R.id.iv_select_group, R.id.ll_common_back,
			R.id.rl_opt_one, R.id.rl_opt_two, R.id.rl_opt_three,})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_select_group:
				// Pausing clears the rotation and swaps the icon. Resuming restores the icon, the
				// rotation and playback.
				if (isPlay) {
					iv_select_group.clearAnimation();
					iv_select_group.setImageResource(R.mipmap.stopmusict);
					if (isPrepared) player.pause();
					isPlay = false;
				} else {
					iv_select_group.setImageResource(R.mipmap.tianqi_music_btn);
					iv_select_group.startAnimation(rotateAnimation);
					if (isPrepared) player.start();
					isPlay = true;
				}
				break;
			case R.id.ll_common_back:
				closeMusic();
				finish();
				break;
			case R.id.rl_opt_one:
				// The local state flips first and the new status is sent: 1 after liking, 0 after
				// unliking. favor's reply then overwrites the shown count.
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
			case R.id.rl_opt_two:// 评论
				Logger.d("评论");
				Intent intent2 = new Intent(mContext, CommentOnActivity.class);
				intent2.putExtra("z_id", id);
				intent2.putExtra("status", "1");
				startActivity(intent2);
				// Pausing here sets pausedForComment, which makes onResume start playback again
				// when the user comes back.
				if (isPlay) {
					if (isPrepared) player.pause();
					isPlay = false;
					pausedForComment = true;
				}
				break;
			case R.id.rl_opt_three:// 转发
				Logger.d("转发");
				ToastUtils.showShort("暂未开通");
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_details);

		StatusBarUtils.setStatusBarTransparent(this);
		bind = ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeMusic();
		player.release();
		com.lzy.okgo.OkGo.getInstance().cancelTag(this);
		bind.unbind();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so counts and photos refresh after returning
		// from the comment screen.
		query();
		if (pausedForComment) {
			if (isPrepared) player.start();
			isPlay = true;
			pausedForComment = false;
		}
	}

	//*************************************************************************************************
	private void initView() {
		mContext = this;
		// Created without a source; query supplies one once the album info arrives.
		player = new MediaPlayer();
		token = PrefsUtils.getString(MyApp.getContext(), "token");

		tv_common_save.setVisibility(View.GONE);
		tv_common_title.setText("");
		tv_common_title.setTextColor(my_need_color_small);

		iv_common_back.setVisibility(View.GONE);
		iv_select_group.setVisibility(View.VISIBLE);
		iv_common_back_two.setVisibility(View.VISIBLE);

		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
		LinearInterpolator interpolator = new LinearInterpolator();
		rotateAnimation.setInterpolator(interpolator);
		iv_select_group.startAnimation(rotateAnimation);
		iv_select_group.setImageResource(R.mipmap.tianqi_music_btn);

		// The id serves both the info request and the like requests, where it goes into params as
		// z_id.
		id = getIntent().getStringExtra("id");
		params.put("z_id", id);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		rv_photo_box.setLayoutManager(linearLayoutManager);
		// 为列表附加吸附滚动
		new PagerSnapHelper().attachToRecyclerView(rv_photo_box);
		photoTempAdapter = new PhotoTempAdapter(mList, mContext,2);
		rv_photo_box.setAdapter(photoTempAdapter);

	}

	private void query() {
		com.lzy.okgo.OkGo.<String>post("https://test.api.example/api/album/albumInfo").tag(this).headers("token", token)
				.params("id", id).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
				// Only code 200 updates the screen; any other code leaves every view as it was.
				if (jsonObject.getIntValue("code") == 200) {
					PDBean pdBean = jsonObject.getJSONObject("data").toJavaObject(PDBean.class);
					Logger.d(pdBean.toString());

					tv_common_title.setText(pdBean.getName());
					tvLikeNum.setText(pdBean.getZan() + "");
					tvTalkNum.setText(pdBean.getPing_lun() + "");

					// Clearing and refilling keeps the same list instance the adapter was given in
					// initView, so notifyDataSetChanged shows the new images.
					mList.clear();
					mList.addAll(pdBean.getImgs());
					photoTempAdapter.notifyDataSetChanged();

					// The music path is appended to the fixed host prefix. isRelease is cleared
					// before preparing, so closeMusic later resets and releases this player.
					if (isRelease && !TextUtils.isEmpty(pdBean.getMusic())) {
						try {
							player.setDataSource("https://test.api.example/" + pdBean.getMusic());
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

					// Status 1 from the server means already liked. Resyncing isFavor here makes
					// the next tap send the opposite value.
					if (pdBean.getStatus() == 1) {
						tvLikeNum.setSelected(true);
						isFavor = true;
					} else {
						tvLikeNum.setSelected(false);
						isFavor = false;
					}
				}
			}
		});

	}

	private void favor() {
		// Constant p_type 1 is added to the shared map before each send, alongside z_id and the
		// current status.
		params.put("p_type", 1);
		JSONObject json = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(params));
		com.lzy.okgo.OkGo.<String>post("https://test.api.example/api/Praise/editPraise").tag(this).headers("token", token)
				.upJson(json.toString()).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				Logger.d(response.body());
				JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
				if (jsonObject.getIntValue("code") == 200) {
					// The integer under "data" becomes the displayed like count.
					int data = jsonObject.getIntValue("data");
					tvLikeNum.setText(String.valueOf(data));
				}
			}
		});
	}

}
