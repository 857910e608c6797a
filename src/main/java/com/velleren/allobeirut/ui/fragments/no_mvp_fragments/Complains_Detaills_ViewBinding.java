/*
 * Looks up each view the Complains_Detaills screen uses inside an inflated layout and stores it in
 * the matching field of that object, then clears those same fields when unbind is called. The
 * constructor runs first, and unbind may then run once for each binding.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;

public class Complains_Detaills_ViewBinding implements Unbinder {
  private Complains_Detaills target;

  /**
   * Each lookup is required: a missing id or a view of another class stops construction with an
   * exception whose message names the field, so the layout and these field types must change
   * together.
   */
  public Complains_Detaills_ViewBinding(Complains_Detaills target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditTextWithFont.class);
    target.m = Utils.findRequiredViewAsType(source, R.id.m, "field 'm'", RelativeLayout.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", ButtonWithFont.class);
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Complains_Detaills target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes a second unbind throw at the check above
    // instead of repeating the work.
    this.target = null;

    target.container = null;
    target.scrollview = null;
    target.comment = null;
    target.m = null;
    target.send = null;
    target.ss = null;
    target.progressBar = null;
  }
}
