/*
 * Fills My_Account's seven view fields from the inflated layout and clears them again on unbind.
 * The cover image is found under the ID jj, so an error for a missing cover view names 'jj'.
 * unbind throws IllegalStateException if it is called a second time.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class My_Account_ViewBinding implements Unbinder {
  private My_Account target;

  /**
   * Any ID missing from source, or bound to a view of another class, makes the constructor throw
   * before the fragment can use any field.
   */
  public My_Account_ViewBinding(My_Account target, View source) {
    this.target = target;

    target.coverImage = Utils.findRequiredViewAsType(source, R.id.jj, "field 'jj'", ImageView.class);
    target.circleViewDrawer = Utils.findRequiredViewAsType(source, R.id.circleView_drawer, "field 'circleViewDrawer'", CircleImageView.class);
    target.circleViewProfile = Utils.findRequiredViewAsType(source, R.id.circleView_profile, "field 'circleViewProfile'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", Button.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", Button.class);
  }

  @Override
  public void unbind() {
    My_Account target = this.target;
    // target is cleared before the fields, so a repeated call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.circleViewDrawer = null;
    target.circleViewProfile = null;
    target.name = null;
    target.email = null;
    target.address = null;
    target.edit = null;
  }
}
