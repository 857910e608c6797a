/*
 * Connects SignUpActivity's annotated fields and click handlers to views found under a root view,
 * and undoes this in unbind. The constructor looks up each id, casts the view to the field's type
 * and stores it on the activity. The back and save views also get click listeners that forward to
 * onBackClicked and onSaveClicked. Both views are kept in the two view fields so unbind can detach
 * their listeners.
 */
package com.velleren.allobeirut.ui.activity.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View view2131296392;

  private View view2131296826;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", CircleImageView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditTextWithFont.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditTextWithFont.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditTextWithFont.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Back is both a bound field and a click target, so it is found once and then cast. save_btn
    // is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveClicked'");
    view2131296826 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, which keeps a
    // quick double tap from calling onSaveClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user = null;
    target.nameEdit = null;
    target.passwordEdit = null;
    target.emailEdit = null;
    target.progressBar = null;
    target.back = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
  }
}
