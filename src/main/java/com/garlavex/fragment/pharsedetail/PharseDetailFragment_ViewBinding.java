/*
 * Wires PharseDetailFragment's close button and view pager from a root view, then clears them
 * again. The constructor looks up both required views by id and sends close-button taps through a
 * debouncing listener to target.onClick. unbind nulls the fields and removes the listener.
 */
package com.garlavex.fragment.pharsedetail;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.garlavex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PharseDetailFragment_ViewBinding implements Unbinder {
  private PharseDetailFragment target;

  /**
   * Kept so unbind can detach the click listener after the target reference is gone.
   */
  private View viewClose;

  public PharseDetailFragment_ViewBinding(final PharseDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageButtonClose, "field 'mImageButtonClose' and method 'onClick'");
    target.mImageButtonClose = Utils.castView(view, R.id.imageButtonClose, "field 'mImageButtonClose'", ImageButton.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'mViewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    PharseDetailFragment target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageButtonClose = null;
    target.mViewpager = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
