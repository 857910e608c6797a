/*
 * Connects a Terms_Conditions fragment's txt and progressBar fields to views found under a root
 * View, and clears them again on unbind. The constructor must run before unbind, and unbind works
 * once: it nulls target, so a second call throws IllegalStateException.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class Terms_Conditions_ViewBinding implements Unbinder {
  private Terms_Conditions target;

  public Terms_Conditions_ViewBinding(Terms_Conditions target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class makes construction fail.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextViewWithFont.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Terms_Conditions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.progressBar = null;
  }
}
