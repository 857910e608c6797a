/*
 * Binds the four views of the Complains screen from an inflated layout into its fields and
 * releases them again: the constructor fills every field, and unbind clears them and may run only
 * once.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.BoldTextView;

public class Complains_ViewBinding implements Unbinder {
  private Complains target;

  public Complains_ViewBinding(Complains target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", BoldTextView.class);
    // The field name recyclerCart differs from its id recycler_cart, so a rename in the layout
    // must be made here and in the field as well.
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Complains target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.message = null;
    target.recyclerCart = null;
    target.progressBar = null;
  }
}
