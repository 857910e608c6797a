/*
 * Fills the five @BindView fields of Current_orders from its inflated layout and sets them to null
 * on unbind, so the fields that initUI and its request callback read hold views only between those
 * two calls.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;

public class Current_orders_ViewBinding implements Unbinder {
  private Current_orders target;

  public Current_orders_ViewBinding(Current_orders target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws while binding, with the field named in the
    // exception message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.fragOrders = Utils.findRequiredViewAsType(source, R.id.frag_orders, "field 'fragOrders'", ScrollView.class);
  }

  @Override
  public void unbind() {
    Current_orders target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds the target null and throws IllegalStateException.
    this.target = null;

    target.image = null;
    target.message = null;
    target.container = null;
    target.progressBar = null;
    target.fragOrders = null;
  }
}
