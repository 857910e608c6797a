/*
 * Connects NavigationFragment's four annotated view fields to views in the inflated layout and
 * clears them again. The constructor looks up each id in the source view and casts it to the
 * field's type. unbind nulls the fields and the stored target, so a second unbind call throws
 * IllegalStateException.
 */
package com.velleren.allobeirut.ui.fragments.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.sidemenuRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_sidemenu, "field 'sidemenuRecycler'", RecyclerView.class);
    target.txtviewCopyname = Utils.findRequiredViewAsType(source, R.id.txtview_copyname, "field 'txtviewCopyname'", TextView.class);
    target.txtviewVersion = Utils.findRequiredViewAsType(source, R.id.txtview_version, "field 'txtviewVersion'", TextView.class);
    target.txtviewUpdate = Utils.findRequiredViewAsType(source, R.id.txtview_update, "field 'txtviewUpdate'", TextViewWithFont.class);
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sidemenuRecycler = null;
    target.txtviewCopyname = null;
    target.txtviewVersion = null;
    target.txtviewUpdate = null;
  }
}
