/*
 * Links PharseFragment's mRecyclerView to the recyclerView view inside source, and throws if that
 * view is missing or of another type. unbind nulls the field and forgets the target, so a second
 * call throws IllegalStateException.
 */
package com.garlavex.fragment.pharse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garlavex.R;

import butterknife.internal.Utils;

public class PharseFragment_ViewBinding implements Unbinder {
  private PharseFragment target;

  public PharseFragment_ViewBinding(PharseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PharseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
