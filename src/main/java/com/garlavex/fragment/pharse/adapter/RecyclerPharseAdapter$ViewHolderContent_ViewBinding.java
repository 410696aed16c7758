/*
 * Fills a phrase row holder's title and translation text fields from the row view by id, and
 * requires both views to exist as TextViews. unbind nulls the two fields and drops the holder, so
 * any later unbind throws IllegalStateException.
 */
package com.garlavex.fragment.pharse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garlavex.R;

import butterknife.internal.Utils;

public class RecyclerPharseAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private RecyclerPharseAdapter.ViewHolderContent target;

  public RecyclerPharseAdapter$ViewHolderContent_ViewBinding(RecyclerPharseAdapter.ViewHolderContent target,
                                                             View source) {
    this.target = target;

    target.mTextviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTextviewTitle'", TextView.class);
    target.mTextviewTitleVi = Utils.findRequiredViewAsType(source, R.id.txtview_title_vi, "field 'mTextviewTitleVi'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerPharseAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails at the check above.
    this.target = null;

    target.mTextviewTitle = null;
    target.mTextviewTitleVi = null;
  }
}
