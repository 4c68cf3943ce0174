/*
 * Binds MyClanFragment's clan_rv field to the RecyclerView with that id and sets it back to null
 * on unbind, following the fragment's onCreateView and onDestroyView.
 */
package com.example.memoryproject.home.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class MyClanFragment_ViewBinding implements Unbinder {
  private MyClanFragment target;

  public MyClanFragment_ViewBinding(MyClanFragment target, View source) {
    this.target = target;

    target.clan_rv = Utils.findRequiredViewAsType(source, R.id.clan_rv, "field 'clan_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyClanFragment target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clan_rv = null;
  }
}
