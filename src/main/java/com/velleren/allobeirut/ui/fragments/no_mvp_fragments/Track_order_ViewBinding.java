/*
 * Attaches the seventeen view fields of Track_order to views under a root View, and releases them
 * on unbind. Each Utils.findRequiredViewAsType call fails with the given field description when
 * the id is absent or the view has another class, so the layout must supply every id. unbind may
 * run once, because it nulls target and a second call throws IllegalStateException.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class Track_order_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the bindings as cleared.
   */
  private Track_order target;

  public Track_order_ViewBinding(Track_order target, View source) {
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
    // The lookups are independent of one another, so their order here has no effect.
    target.delivery2 = Utils.findRequiredViewAsType(source, R.id.delivery2, "field 'delivery2'", ImageView.class);
    target.stat3Green = Utils.findRequiredViewAsType(source, R.id.stat3_green, "field 'stat3Green'", ImageView.class);
    target.stage3Label = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextViewWithFont.class);
    target.stat3Gray = Utils.findRequiredViewAsType(source, R.id.stat3_gray, "field 'stat3Gray'", ImageView.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", ImageView.class);
  }

  @Override
  public void unbind() {
    Track_order target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so that a repeated unbind stops at the check above.
    this.target = null;

    // Every field set by the constructor is nulled, including delivery2 and the stage-three views,
    // so Track_order holds no reference to the old views.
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
    target.delivery2 = null;
    target.stat3Green = null;
    target.stage3Label = null;
    target.stat3Gray = null;
    target.delivery = null;
  }
}
