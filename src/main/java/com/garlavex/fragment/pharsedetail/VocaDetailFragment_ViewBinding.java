package com.garlavex.fragment.pharsedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garlavex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires VocaDetailFragment's six display views and its sound image from a root view, then clears
 * them again. The constructor resolves each id with Butter Knife's required lookups, which throw
 * when a view is absent or has the wrong type. It routes taps on the sound image through a
 * debouncing listener to target.onClick, passing along the clicked view. unbind reverses all of
 * this and may run only once.
 */
public class VocaDetailFragment_ViewBinding implements Unbinder {
  private VocaDetailFragment target;

  private View viewSound;

  public VocaDetailFragment_ViewBinding(final VocaDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTextvViewEnglish = Utils.findRequiredViewAsType(source, R.id.tvenglish, "field 'mTextvViewEnglish'", TextView.class);
    target.mTextViewPronounce = Utils.findRequiredViewAsType(source, R.id.tv_pronounce, "field 'mTextViewPronounce'", TextView.class);
    target.mTextViewType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTextViewType'", TextView.class);
    target.mTextViewtranslate = Utils.findRequiredViewAsType(source, R.id.tvtranslate, "field 'mTextViewtranslate'", TextView.class);
    target.mImgviewWord = Utils.findRequiredViewAsType(source, R.id.imgview_word, "field 'mImgviewWord'", ImageView.class);
    target.mTextViewExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'mTextViewExample'", TextView.class);
    // The sound image is found as a plain View first because it serves both as the bound field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.imgview_sound, "field 'mImageViewSound' and method 'onClick'");
    target.mImageViewSound = Utils.castView(view, R.id.imgview_sound, "field 'mImageViewSound'", ImageView.class);
    // Kept so unbind can detach the listener after target is cleared.
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view through lets onClick check its id.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VocaDetailFragment target = this.target;
    // Calling unbind twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextvViewEnglish = null;
    target.mTextViewPronounce = null;
    target.mTextViewType = null;
    target.mTextViewtranslate = null;
    target.mImgviewWord = null;
    target.mTextViewExample = null;
    target.mImageViewSound = null;

    // Detaching the listener stops later taps from reaching a fragment whose views are unbound.
    viewSound.setOnClickListener(null);
    viewSound = null;
  }
}
