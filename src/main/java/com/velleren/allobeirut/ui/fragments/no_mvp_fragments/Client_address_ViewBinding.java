/*
 * Binds the six views Client_address uses from its inflated layout and releases them in unbind.
 * initUI dereferences these fields, so this constructor must have set them before initUI runs.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;

public class Client_address_ViewBinding implements Unbinder {
  private Client_address target;

  /**
   * A layout change that drops or retypes any of these ids fails here with an exception naming the
   * field, rather than later in the fragment.
   */
  public Client_address_ViewBinding(Client_address target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextViewWithFont.class);
    target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'noAddress'", ImageView.class);
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.continu = Utils.findRequiredViewAsType(source, R.id.continu, "field 'continu'", ButtonWithFont.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", Button.class);
  }

  @Override
  public void unbind() {
    Client_address target = this.target;
    // Once the first unbind clears target, a repeated call throws; after it the fragment's view
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.noAddress = null;
    target.recyclerCart = null;
    target.progressBar = null;
    target.continu = null;
    target.add = null;
  }
}
