/*
 * Looks up the nine views of an account-editing layout and stores them in the fields of an
 * Edit_Account instance, then clears them in unbind. The constructor assigns each field from the
 * root view by id. Unbind nulls the same fields so that the fragment no longer holds the views.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.BoldTextView;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;

public class Edit_Account_ViewBinding implements Unbinder {
  private Edit_Account target;

  /**
   * Each lookup throws if the id is missing from source or the view is not the requested class.
   * The error message names the quoted field, so the layout must contain all nine views.
   */
  public Edit_Account_ViewBinding(Edit_Account target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditTextWithFont.class);
    target.e1 = Utils.findRequiredViewAsType(source, R.id.e1, "field 'e1'", BoldTextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditTextWithFont.class);
    target.e2 = Utils.findRequiredViewAsType(source, R.id.e2, "field 'e2'", BoldTextView.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditTextWithFont.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditTextWithFont.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditTextWithFont.class);
    target.e3 = Utils.findRequiredViewAsType(source, R.id.e3, "field 'e3'", BoldTextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ButtonWithFont.class);
  }

  @Override
  public void unbind() {
    Edit_Account target = this.target;
    // Nulling this.target before the fields means that a second unbind on the same binding throws
    // here and does not clear again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.e1 = null;
    target.password = null;
    target.e2 = null;
    target.confirmPassword = null;
    target.email = null;
    target.phone = null;
    target.e3 = null;
    target.edit = null;
  }
}
