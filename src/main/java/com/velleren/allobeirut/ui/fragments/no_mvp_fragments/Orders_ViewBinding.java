/*
 * Binds the Orders fragment's tab strip and view pager by resource ID and clears both fields on
 * unbind. The constructor throws if either view is missing or of another class, and unbind may run
 * only once for each binding.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.google.android.material.tabs.TabLayout;

public class Orders_ViewBinding implements Unbinder {
  private Orders target;

  public Orders_ViewBinding(Orders target, View source) {
    this.target = target;

    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Orders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDots = null;
    target.pager = null;
  }
}
