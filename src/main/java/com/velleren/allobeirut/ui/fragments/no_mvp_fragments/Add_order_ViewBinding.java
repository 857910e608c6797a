/*
 * Holds the ButterKnife view binding for an Add_order target: the constructor looks up ten views
 * by id in the source tree and stores each in the matching target field, and unbind sets them all
 * back to null. Each lookup goes through Utils.findRequiredViewAsType, which throws when an id is
 * absent or the view has another type, so the layout must contain every id used here.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;

public class Add_order_ViewBinding implements Unbinder {
  private Add_order target;

  public Add_order_ViewBinding(Add_order target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", RelativeLayout.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.takeaway = Utils.findRequiredViewAsType(source, R.id.takeaway, "field 'takeaway'", RelativeLayout.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.incafe = Utils.findRequiredViewAsType(source, R.id.incafe, "field 'incafe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Add_order target = this.target;
    // The target reference is cleared before the fields, so a second unbind call finds it null and
    // throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon1 = null;
    target.txt = null;
    target.delivery = null;
    target.icon3 = null;
    target.txt2 = null;
    target.takeaway = null;
    target.icon2 = null;
    target.txt1 = null;
    target.incafe = null;
  }
}
