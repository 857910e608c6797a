/*
 * Binds the tab strip and the view pager of MenuFragment from its root view, and unbind clears
 * both fields. The lookups throw if a view is missing or has another type. A second unbind throws
 * because target is already null.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.google.android.material.tabs.TabLayout;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDots = null;
    target.pager = null;
  }
}
