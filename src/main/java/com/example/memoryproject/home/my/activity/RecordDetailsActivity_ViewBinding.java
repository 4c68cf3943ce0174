/*
 * Connects RecordDetailsActivity's annotated fields and click handler to its views. The
 * constructor looks up each required id under the given root and assigns it to the activity's
 * field. For the five clickable ids it attaches a DebouncingOnClickListener that forwards to
 * target.onClick. References to the clickable views are kept here so that unbind can detach their
 * listeners, and unbind also nulls every bound field and may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class RecordDetailsActivity_ViewBinding implements Unbinder {
  private RecordDetailsActivity target;

  /**
   * Kept, like the other four view fields, only so that unbind can remove the listener.
   */
  private View ivBackBtnView;

  private View ivMusicStatusView;

  private View rlOptOneView;

  private View rlOptTwoView;

  private View rlOptThreeView;

  public RecordDetailsActivity_ViewBinding(RecordDetailsActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public RecordDetailsActivity_ViewBinding(final RecordDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // findRequiredView throws IllegalStateException when the id is absent. Its description string
    // names the field and the method that needed the view, for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "field 'ivBackBtn' and method 'onClick'");
    target.ivBackBtn = Utils.castView(view, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    ivBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_status, "field 'ivMusicStatus' and method 'onClick'");
    target.ivMusicStatus = Utils.castView(view, R.id.iv_music_status, "field 'ivMusicStatus'", ImageView.class);
    ivMusicStatusView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap cannot toggle play or like twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'tvTalkNum'", TextView.class);
    target.tvYearBox = Utils.findRequiredViewAsType(source, R.id.tv_year_box, "field 'tvYearBox'", TextView.class);
    target.tvTimeBox = Utils.findRequiredViewAsType(source, R.id.tv_time_box, "field 'tvTimeBox'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerImgs = Utils.findRequiredViewAsType(source, R.id.recycler_imgs, "field 'recyclerImgs'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // The rl_opt views have no field in the activity; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.rl_opt_one, "method 'onClick'");
    rlOptOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opt_two, "method 'onClick'");
    rlOptTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opt_three, "method 'onClick'");
    rlOptThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecordDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled first, so a second call to unbind hits the exception above.
    this.target = null;

    target.ivBackground = null;
    target.ivBackBtn = null;
    target.ivMusicStatus = null;
    target.tvLikeNum = null;
    target.tvTalkNum = null;
    target.tvYearBox = null;
    target.tvTimeBox = null;
    target.viewLine = null;
    target.tvContent = null;
    target.recyclerImgs = null;
    target.rootView = null;

    // Detaching the listeners means the views no longer reach the activity through them once
    // unbound.
    ivBackBtnView.setOnClickListener(null);
    ivBackBtnView = null;
    ivMusicStatusView.setOnClickListener(null);
    ivMusicStatusView = null;
    rlOptOneView.setOnClickListener(null);
    rlOptOneView = null;
    rlOptTwoView.setOnClickListener(null);
    rlOptTwoView = null;
    rlOptThreeView.setOnClickListener(null);
    rlOptThreeView = null;
  }
}
