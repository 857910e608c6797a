/*
 * Looks up seven views of an Add_Rate target inside a given source view and stores them in its
 * fields, then sets those fields back to null on unbind, which may run only once per binding.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class Add_Rate_ViewBinding implements Unbinder {
  private Add_Rate target;

  /**
   * Each lookup fails at once if the id is missing from source or the view is not of the requested
   * class; the quoted field name is used only in that error message.
   */
  public Add_Rate_ViewBinding(Add_Rate target, View source) {
    this.target = target;

    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextViewWithFont.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextViewWithFont.class);
    target.addComment = Utils.findRequiredViewAsType(source, R.id.add_comment, "field 'addComment'", EditTextWithFont.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", ButtonWithFont.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.addRate = Utils.findRequiredViewAsType(source, R.id.add_rate, "field 'addRate'", RatingBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    Add_Rate target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title1 = null;
    target.title2 = null;
    target.addComment = null;
    target.rate = null;
    target.progressBar = null;
    target.addRate = null;
    target.img = null;
  }
}
