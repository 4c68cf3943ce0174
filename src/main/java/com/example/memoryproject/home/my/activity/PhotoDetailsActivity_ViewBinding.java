/*
 * Wires PhotoDetailsActivity's views and clicks. The constructor finds each id in source, assigns
 * it to the activity's package-visible fields and resolves one color resource. Each of the five
 * clickable ids gets a DebouncingOnClickListener that forwards to the activity's single onClick.
 * The clickable views are kept so unbind can detach them. ButterKnife.bind returns this object,
 * and the activity's onDestroy calls unbind on it.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PhotoDetailsActivity_ViewBinding implements Unbinder {
	private PhotoDetailsActivity target;

	/**
	 * Each field holds one of the five clickable views, kept only so unbind can remove its
	 * listener.
	 */
	private View view7f0802b3;
	private View view7f080308;
	private View view7f0804b8;
	private View view7f0804ba;
	private View view7f0804b9;

	public PhotoDetailsActivity_ViewBinding(PhotoDetailsActivity target) {
		// Binds against the window's decor view, so any id in the inflated layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	public PhotoDetailsActivity_ViewBinding(final PhotoDetailsActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view has another type, so a
		// layout mismatch fails at bind time.
		target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
		target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
		// iv_select_group is both a field and a click target. It is found once, cast for the field
		// and stored for unbinding.
		view = Utils.findRequiredView(source, R.id.iv_select_group, "field 'iv_select_group' and method 'onClick'");
		target.iv_select_group = Utils.castView(view, R.id.iv_select_group, "field 'iv_select_group'", ImageView.class);
		view7f0802b3 = view;
		// The debouncing listener ignores further clicks until it re-enables itself on the next
		// main-thread pass, so a double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'iv_common_back'", ImageView.class);
		target.iv_common_back_two = Utils.findRequiredViewAsType(source, R.id.iv_common_back_two, "field 'iv_common_back_two'", ImageView.class);
		target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
		target.tvTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'tvTalkNum'", TextView.class);
		target.rv_photo_box = Utils.findRequiredViewAsType(source, R.id.rv_photo_box, "field 'rv_photo_box'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
		view7f080308 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_opt_one, "method 'onClick'");
		view7f0804b8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_opt_two, "method 'onClick'");
		view7f0804ba = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_opt_three, "method 'onClick'");
		view7f0804b9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});

		// The color is resolved through the source view's context, after every view is bound.
		Context context = source.getContext();
		target.my_need_color_small = ContextCompat.getColor(context, R.color.my_need_color_small);
	}

	@Override
	public void unbind() {
		PhotoDetailsActivity target = this.target;
		// A null target means unbind already ran; a second call throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_common_save = null;
		target.tv_common_title = null;
		target.iv_select_group = null;
		target.iv_common_back = null;
		target.iv_common_back_two = null;
		target.tvLikeNum = null;
		target.tvTalkNum = null;
		target.rv_photo_box = null;

		// Detaching the listeners drops the anonymous classes that hold the activity.
		view7f0802b3.setOnClickListener(null);
		view7f0802b3 = null;
		view7f080308.setOnClickListener(null);
		view7f080308 = null;
		view7f0804b8.setOnClickListener(null);
		view7f0804b8 = null;
		view7f0804ba.setOnClickListener(null);
		view7f0804ba = null;
		view7f0804b9.setOnClickListener(null);
		view7f0804b9 = null;
	}
}
