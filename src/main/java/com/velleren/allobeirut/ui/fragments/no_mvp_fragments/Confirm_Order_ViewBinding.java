/*
 * Wires the order-confirmation screen's views into Confirm_Order's fields: a cart list, three
 * payment radio buttons with their labels and icons, price texts, alternating label and value
 * texts, the progress bar and the continue button. The constructor fills all 32 fields from one
 * inflated layout, and unbind clears the same set and may run only once.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.RadioButtonWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class Confirm_Order_ViewBinding implements Unbinder {
  private Confirm_Order target;

  /**
   * The source must contain every id below; the first id that cannot be found or cast aborts the
   * constructor with an exception, leaving the earlier fields assigned and the later ones unset.
   */
  public Confirm_Order_ViewBinding(Confirm_Order target, View source) {
    this.target = target;

    // Snake_case ids such as recycler_cart, cash_txt, payment_rel and total_price map to
    // camel-case fields, so a renamed id needs its lookup here changed too.
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    // Each payment choice is a RadioButtonWithFont followed by its TextViewWithFont label and an
    // ImageView; icon4 and icon5 come after the third choice with no button of their own.
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", RadioButtonWithFont.class);
    target.cashTxt = Utils.findRequiredViewAsType(source, R.id.cash_txt, "field 'cashTxt'", TextViewWithFont.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.debit = Utils.findRequiredViewAsType(source, R.id.debit, "field 'debit'", RadioButtonWithFont.class);
    target.debitTxt = Utils.findRequiredViewAsType(source, R.id.debit_txt, "field 'debitTxt'", TextViewWithFont.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", RadioButtonWithFont.class);
    target.creditTxt = Utils.findRequiredViewAsType(source, R.id.credit_txt, "field 'creditTxt'", TextViewWithFont.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'icon5'", ImageView.class);
    target.paymentRel = Utils.findRequiredViewAsType(source, R.id.payment_rel, "field 'paymentRel'", RelativeLayout.class);
    target.txt33 = Utils.findRequiredViewAsType(source, R.id.txt33, "field 'txt33'", TextViewWithFont.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextViewWithFont.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextViewWithFont.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextViewWithFont.class);
    // txt1 to txt6 are bound alternately with region, block, road, building, flat and note, in
    // that order.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextViewWithFont.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextViewWithFont.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextViewWithFont.class);
    target.block = Utils.findRequiredViewAsType(source, R.id.block, "field 'block'", TextViewWithFont.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextViewWithFont.class);
    target.road = Utils.findRequiredViewAsType(source, R.id.road, "field 'road'", TextViewWithFont.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'txt4'", TextViewWithFont.class);
    target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", TextViewWithFont.class);
    target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt5, "field 'txt5'", TextViewWithFont.class);
    target.flat = Utils.findRequiredViewAsType(source, R.id.flat, "field 'flat'", TextViewWithFont.class);
    target.txt6 = Utils.findRequiredViewAsType(source, R.id.txt6, "field 'txt6'", TextViewWithFont.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextViewWithFont.class);
    // address holds a RelativeLayout rather than text; the six values above are separate fields of
    // their own.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field is spelled continu, matching the id R.id.continu; both names must be renamed
    // together.
    target.continu = Utils.findRequiredViewAsType(source, R.id.continu, "field 'continu'", ButtonWithFont.class);
  }

  @Override
  public void unbind() {
    Confirm_Order target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields makes any repeat unbind throw at the
    // check above.
    this.target = null;

    // The fields are cleared in the order they were bound; a field added to the constructor must
    // also be added here, or the view stays referenced after unbind.
    target.recyclerCart = null;
    target.cash = null;
    target.cashTxt = null;
    target.icon1 = null;
    target.debit = null;
    target.debitTxt = null;
    target.icon2 = null;
    target.credit = null;
    target.creditTxt = null;
    target.icon3 = null;
    target.icon4 = null;
    target.icon5 = null;
    target.paymentRel = null;
    target.txt33 = null;
    target.totalPrice = null;
    target.coin = null;
    target.title = null;
    target.txt1 = null;
    target.region = null;
    target.txt2 = null;
    target.block = null;
    target.txt3 = null;
    target.road = null;
    target.txt4 = null;
    target.building = null;
    target.txt5 = null;
    target.flat = null;
    target.txt6 = null;
    target.note = null;
    target.address = null;
    target.progressBar = null;
    target.continu = null;
  }
}
