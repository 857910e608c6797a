/*
 * Fills the five view fields of Last_Orders from its root view: the empty-state image, the
 * message, the row container, the progress bar and the scroll view. Unbind clears the same fields.
 * Last_Orders appends one row per order to the container bound here and later finds the expanded
 * row in it by id.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class Last_Orders_ViewBinding implements Unbinder {
  private Last_Orders target;

  /**
   * A missing or wrongly typed view throws, and the message names the quoted field.
   */
  public Last_Orders_ViewBinding(Last_Orders target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextViewWithFont.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.fragOrders = Utils.findRequiredViewAsType(source, R.id.frag_orders, "field 'fragOrders'", ScrollView.class);
  }

  @Override
  public void unbind() {
    Last_Orders target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.message = null;
    target.container = null;
    target.progressBar = null;
    target.fragOrders = null;
  }
}
