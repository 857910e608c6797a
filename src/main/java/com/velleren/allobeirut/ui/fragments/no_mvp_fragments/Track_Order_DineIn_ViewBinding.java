/*
 * Attaches the thirteen view fields of Track_Order_DineIn to views under a root View, and releases
 * them on unbind. Each Utils.findRequiredViewAsType call fails, quoting the given field
 * description, when the id is absent or the view has another class. unbind may run once per
 * binding, because target is nulled and a repeat call throws.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class Track_Order_DineIn_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null means the bindings were already cleared.
   */
  private Track_Order_DineIn target;

  public Track_Order_DineIn_ViewBinding(Track_Order_DineIn target, View source) {
    this.target = target;

    target.placedLabel = Utils.findRequiredViewAsType(source, R.id.p, "field 'p'", TextViewWithFont.class);
    target.pickupIcon = Utils.findRequiredViewAsType(source, R.id.j, "field 'j'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextViewWithFont.class);
    target.preparingLabel = Utils.findRequiredViewAsType(source, R.id.pp, "field 'pp'", TextViewWithFont.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextViewWithFont.class);
    target.stat1Gray = Utils.findRequiredViewAsType(source, R.id.stat1_gray, "field 'stat1Gray'", ImageView.class);
    target.stage1Label = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextViewWithFont.class);
    target.stat1Green = Utils.findRequiredViewAsType(source, R.id.stat1_green, "field 'stat1Green'", ImageView.class);
    target.deliver1 = Utils.findRequiredViewAsType(source, R.id.deliver1, "field 'deliver1'", ImageView.class);
    target.stat2Gray = Utils.findRequiredViewAsType(source, R.id.stat2_gray, "field 'stat2Gray'", ImageView.class);
    target.stage2Label = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextViewWithFont.class);
    target.stat2Green = Utils.findRequiredViewAsType(source, R.id.stat2_green, "field 'stat2Green'", ImageView.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", ImageView.class);
  }

  @Override
  public void unbind() {
    Track_Order_DineIn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled, so a repeated unbind stops at
    // the check above.
    this.target = null;

    // Every field the constructor filled is nulled here, so the fragment keeps no reference to the
    // old views.
    target.placedLabel = null;
    target.pickupIcon = null;
    target.date = null;
    target.preparingLabel = null;
    target.num = null;
    target.stat1Gray = null;
    target.stage1Label = null;
    target.stat1Green = null;
    target.deliver1 = null;
    target.stat2Gray = null;
    target.stage2Label = null;
    target.stat2Green = null;
    target.delivery = null;
  }
}
