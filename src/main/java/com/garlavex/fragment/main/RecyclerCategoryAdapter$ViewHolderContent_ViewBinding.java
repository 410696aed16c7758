/*
 * Fills a category row holder's icon and name fields from the row view by id, and requires each
 * view to exist with the expected type. unbind nulls both fields and forgets the holder, so
 * calling it again throws IllegalStateException instead of running twice.
 */
package com.garlavex.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garlavex.R;

import butterknife.internal.Utils;

public class RecyclerCategoryAdapter$ViewHolderContent_ViewBinding implements Unbinder {
  private RecyclerCategoryAdapter.ViewHolderContent target;

  public RecyclerCategoryAdapter$ViewHolderContent_ViewBinding(RecyclerCategoryAdapter.ViewHolderContent target,
                                                               View source) {
    this.target = target;

    target.mImgviewIcon = Utils.findRequiredViewAsType(source, R.id.imgview_icon, "field 'mImgviewIcon'", ImageView.class);
    target.mTextviewName = Utils.findRequiredViewAsType(source, R.id.txtview_name, "field 'mTextviewName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerCategoryAdapter.ViewHolderContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the null check above rejects any
    // later call.
    this.target = null;

    target.mImgviewIcon = null;
    target.mTextviewName = null;
  }
}
