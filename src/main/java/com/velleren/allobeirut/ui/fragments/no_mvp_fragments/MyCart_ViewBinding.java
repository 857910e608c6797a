/*
 * Connects a MyCart instance to the views of an inflated layout and later disconnects it. The
 * constructor looks up each view by resource ID under the given root, checks its class and stores
 * it in the matching field of the target. unbind sets every one of those fields back to null and
 * forgets the target. The constructor must run before MyCart reads any of these fields, and unbind
 * may be called only once for each binding.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class MyCart_ViewBinding implements Unbinder {
  private MyCart target;

  /**
   * Every lookup is required: if source holds no view with the ID, or holds one of another class,
   * the constructor throws and names the field from the quoted text, so a layout edit that drops
   * or retypes one of these views fails here.
   */
  public MyCart_ViewBinding(MyCart target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextViewWithFont.class);
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextViewWithFont.class);
    target.totalTxt = Utils.findRequiredViewAsType(source, R.id.total_txt, "field 'totalTxt'", TextViewWithFont.class);
    // The error text for this lookup says 'j', the ID, rather than the field name jText; the kText
    // lookup below does the same with 'k'.
    target.jText = Utils.findRequiredViewAsType(source, R.id.j, "field 'j'", TextViewWithFont.class);
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextViewWithFont.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total_, "field 'total'", TextViewWithFont.class);
    target.rel2 = Utils.findRequiredViewAsType(source, R.id.rel2, "field 'rel2'", RelativeLayout.class);
    target.vat = Utils.findRequiredViewAsType(source, R.id.vat, "field 'vat'", TextViewWithFont.class);
    target.vatValue = Utils.findRequiredViewAsType(source, R.id.vat_value, "field 'vatValue'", TextViewWithFont.class);
    target.rel5 = Utils.findRequiredViewAsType(source, R.id.rel5, "field 'rel5'", RelativeLayout.class);
    target.sep = Utils.findRequiredViewAsType(source, R.id.sep, "field 'sep'", RelativeLayout.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextViewWithFont.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextViewWithFont.class);
    target.kText = Utils.findRequiredViewAsType(source, R.id.k, "field 'k'", TextViewWithFont.class);
    target.rel3 = Utils.findRequiredViewAsType(source, R.id.rel3, "field 'rel3'", RelativeLayout.class);
    target.totalRel = Utils.findRequiredViewAsType(source, R.id.total_rel, "field 'totalRel'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.continu = Utils.findRequiredViewAsType(source, R.id.continu, "field 'continu'", ButtonWithFont.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and clearing it before touching the views means a second call
    // meets the null check and throws IllegalStateException.
    MyCart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops MyCart's references to the old view tree, so MyCart code that runs
    // after unbind sees null here.
    target.image = null;
    target.message = null;
    target.recyclerCart = null;
    target.txt = null;
    target.totalTxt = null;
    target.jText = null;
    target.rel1 = null;
    target.txt1 = null;
    target.total = null;
    target.rel2 = null;
    target.vat = null;
    target.vatValue = null;
    target.rel5 = null;
    target.sep = null;
    target.txt2 = null;
    target.discount = null;
    target.kText = null;
    target.rel3 = null;
    target.totalRel = null;
    target.progressBar = null;
    target.continu = null;
    target.fresh = null;
  }
}
