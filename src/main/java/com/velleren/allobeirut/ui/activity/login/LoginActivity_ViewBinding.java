/*
 * Connects LoginActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each view by id under a root view, assigns it to the matching field, and
 * attaches click listeners that call the activity's handler methods. unbind reverses this by
 * clearing the fields and detaching the listeners. A binding can be cleared only once, because the
 * target is set to null on the first call.
 */
package com.velleren.allobeirut.ui.activity.login;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.BoldTextView;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View txtCreateAccountView;
  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error message.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditTextWithFont.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithFont.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'txt4'", BoldTextView.class);
    view = Utils.findRequiredView(source, R.id.txt_create_account, "method 'onCreateAccountClicked'");
    txtCreateAccountView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // is handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateAccountClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    btnLoginView = view;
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
    LoginActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editPassword = null;
    target.progressBar = null;
    target.txt4 = null;

    // Detaching the listeners removes their references to the activity along with the cleared
    // fields.
    txtCreateAccountView.setOnClickListener(null);
    txtCreateAccountView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
