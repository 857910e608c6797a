/*
 * Binds MainActivity's annotated view fields to the views with matching ids under a root view, and
 * routes clicks on the menu view to onMenuClicked. unbind clears those fields and the listener
 * again, and it may be called only once per binding.
 */
package com.velleren.allobeirut.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View menuView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class fails here
    // instead of leaving a null field. The string names the field in that error.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.bottomNavigationView2 = Utils.findRequiredViewAsType(source, R.id.bottom_navigation2, "field 'bottomNavigationView2'", BottomNavigationView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'usernameTxt'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editClient = Utils.findRequiredViewAsType(source, R.id.edit_client, "field 'editClient'", LinearLayout.class);
    target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu, "method 'onMenuClicked'");
    menuView = view;
    // The debouncing listener filters rapid repeat taps, so the drawer-opening handler is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.bottomNavigationView2 = null;
    target.bar = null;
    target.drawerLayout = null;
    target.mainLayout = null;
    target.usernameTxt = null;
    target.userImg = null;
    target.container = null;
    target.toolbar = null;
    target.editClient = null;
    target.backgroundImg = null;

    // Removes the listener so the view no longer holds a callback into the activity.
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
