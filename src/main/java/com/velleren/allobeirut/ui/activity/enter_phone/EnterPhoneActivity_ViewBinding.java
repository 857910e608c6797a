/*
 * Connects EnterPhoneActivity's annotated fields to views in its layout and routes two button
 * clicks to its handler methods. BaseActivity's ButterKnife.bind produces this object and keeps it
 * as the Unbinder. Each lookup throws with the field or method name if the id is missing or has
 * the wrong type. unbind reverses everything once and refuses a second call.
 */
package com.velleren.allobeirut.ui.activity.enter_phone;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;

public class EnterPhoneActivity_ViewBinding implements Unbinder {
  private EnterPhoneActivity target;

  /**
   * Kept so unbind can remove the sign-up button's click listener.
   */
  private View view2131362415;

  /**
   * Kept so unbind can remove the login button's click listener.
   */
  private View view2131362138;

  @UiThread
  public EnterPhoneActivity_ViewBinding(EnterPhoneActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterPhoneActivity_ViewBinding(final EnterPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditTextWithFont.class);
    target.txtDontHaveAccount = Utils.findRequiredViewAsType(source, R.id.txt_dont_have_account, "field 'txtDontHaveAccount'", TextView.class);
    target.loginTxt = Utils.findRequiredViewAsType(source, R.id.login_txt, "field 'loginTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.signup_btn, "method 'onSignUpClicked'");
    view2131362415 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // processed, so a quick double tap reaches onSignUpClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignUpClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClicked'");
    view2131362138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPhoneActivity target = this.target;
    // Clearing target marks the binding as released, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.txtDontHaveAccount = null;
    target.loginTxt = null;
    target.progressBar = null;

    // Detaching the listeners stops the views from holding references back to the activity.
    view2131362415.setOnClickListener(null);
    view2131362415 = null;
    view2131362138.setOnClickListener(null);
    view2131362138 = null;
  }
}
