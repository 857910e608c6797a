/*
 * Fills the address form fields of a Get_Address instance from its root view: the labels, phone,
 * the region input with its container and list, block, road, building, apartment, note and the
 * confirm button. The constructor assigns the seventeen fields in one pass, and unbind sets each
 * of them back to null. One unbind is allowed per binding instance.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class Get_Address_ViewBinding implements Unbinder {
  private Get_Address target;

  /**
   * The lookups run in the order shown and stop at the first missing or wrongly typed view, which
   * throws with the quoted field name. Fields assigned before that point keep their views.
   */
  public Get_Address_ViewBinding(Get_Address target, View source) {
    this.target = target;

    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextViewWithFont.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditTextWithFont.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextViewWithFont.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", AutoCompleteTextView.class);
    // The region input is bound with two related views: a RelativeLayout container and a
    // RecyclerView. The fragment receives all three as separate fields.
    target.regionSpinner = Utils.findRequiredViewAsType(source, R.id.region_spinner, "field 'regionSpinner'", RelativeLayout.class);
    target.regionRecycler = Utils.findRequiredViewAsType(source, R.id.region_recycler, "field 'regionRecycler'", RecyclerView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextViewWithFont.class);
    target.block = Utils.findRequiredViewAsType(source, R.id.block, "field 'block'", EditTextWithFont.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextViewWithFont.class);
    target.road = Utils.findRequiredViewAsType(source, R.id.road, "field 'road'", EditTextWithFont.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextViewWithFont.class);
    target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", EditTextWithFont.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextViewWithFont.class);
    target.apartment = Utils.findRequiredViewAsType(source, R.id.apartment, "field 'apartment'", EditTextWithFont.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field 't7'", TextViewWithFont.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditTextWithFont.class);
    target.confirmAddress = Utils.findRequiredViewAsType(source, R.id.confirm_address, "field 'confirmAddress'", ButtonWithFont.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. A repeated unbind
    // finds null and throws before it touches the fragment.
    Get_Address target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.phone = null;
    target.t2 = null;
    target.region = null;
    target.regionSpinner = null;
    target.regionRecycler = null;
    target.t3 = null;
    target.block = null;
    target.t4 = null;
    target.road = null;
    target.t5 = null;
    target.building = null;
    target.t6 = null;
    target.apartment = null;
    target.t7 = null;
    target.note = null;
    target.confirmAddress = null;
  }
}
