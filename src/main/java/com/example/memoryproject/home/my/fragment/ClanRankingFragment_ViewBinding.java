/*
 * Connects ClanRankingFragment's ten annotated view fields to its inflated layout and sends clicks
 * on tv_click to the fragment's onClick. ButterKnife.bind constructs it in onCreateView. The
 * fragment's unbinder calls unbind in onDestroyView, which nulls every field and removes the
 * listener. Lookups throw when an id is missing or its view has an unexpected type, so any change
 * to the layout's ids or view classes must be mirrored in the fields.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClanRankingFragment_ViewBinding implements Unbinder {
  private ClanRankingFragment target;

  /**
   * Kept so that unbind can detach the listener from the exact view it was set on.
   */
  private View clickView;

  public ClanRankingFragment_ViewBinding(final ClanRankingFragment target, View source) {
    this.target = target;

    target.ranking_rv = Utils.findRequiredViewAsType(source, R.id.ranking_rv, "field 'ranking_rv'", RecyclerView.class);
    target.spOrder = Utils.findRequiredViewAsType(source, R.id.sp_order, "field 'spOrder'", SwipeRefreshLayout.class);
    target.rankingPosition = Utils.findRequiredViewAsType(source, R.id.ranking_position, "field 'rankingPosition'", TextView.class);
    target.rankingPm = Utils.findRequiredViewAsType(source, R.id.ranking_pm, "field 'rankingPm'", ImageView.class);
    // The header image must be a CircleImageView in the layout, not a plain ImageView.
    target.rankingImg = Utils.findRequiredViewAsType(source, R.id.ranking_img, "field 'rankingImg'", CircleImageView.class);
    target.rankingName = Utils.findRequiredViewAsType(source, R.id.ranking_name, "field 'rankingName'", TextView.class);
    target.rankingNum = Utils.findRequiredViewAsType(source, R.id.ranking_num, "field 'rankingNum'", TextView.class);
    target.rankingRl = Utils.findRequiredViewAsType(source, R.id.ranking_rl, "field 'rankingRl'", RelativeLayout.class);
    target.llHave = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'llHave'", LinearLayout.class);
    // tv_click is looked up once and used for both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_click, "field 'tvClick' and method 'onClick'");
    target.tvClick = Utils.castView(view, R.id.tv_click, "field 'tvClick'", TextView.class);
    clickView = view;
    // Debounced: further clicks are ignored until a re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClanRankingFragment target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ranking_rv = null;
    target.spOrder = null;
    target.rankingPosition = null;
    target.rankingPm = null;
    target.rankingImg = null;
    target.rankingName = null;
    target.rankingNum = null;
    target.rankingRl = null;
    target.llHave = null;
    target.tvClick = null;

    // Removing the listener drops the view's reference to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
