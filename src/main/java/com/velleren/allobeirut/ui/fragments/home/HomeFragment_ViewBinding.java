/*
 * Connects HomeFragment to its inflated layout. The constructor looks up both image views, fails
 * if either is absent, stores them in the fragment's fields and routes their clicks to the
 * fragment's handlers. It also keeps the two views so unbind can detach their listeners and drop
 * every reference.
 */
package com.velleren.allobeirut.ui.fragments.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0a008b;

  private View view7f0a00fe;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chicken_img, "field 'chickenImg' and method 'onChickenClicked'");
    target.chickenImg = Utils.castView(view, R.id.chicken_img, "field 'chickenImg'", ImageView.class);
    view7f0a008b = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps does not run
    // onChickenClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChickenClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_img, "field 'feedImg' and method 'onPoultryClicked'");
    target.feedImg = Utils.castView(view, R.id.feed_img, "field 'feedImg'", ImageView.class);
    view7f0a00fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPoultryClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is cleared on the first call, a second unbind call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chickenImg = null;
    target.feedImg = null;

    view7f0a008b.setOnClickListener(null);
    view7f0a008b = null;
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
  }
}
