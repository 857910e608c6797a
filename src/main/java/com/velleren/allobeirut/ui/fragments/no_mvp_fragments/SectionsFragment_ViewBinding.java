/*
 * Binds SectionsFragment's single RecyclerView field from the layout's recycler_home ID and sets
 * it back to null on unbind. The constructor throws if that view is missing or is not a
 * RecyclerView, and unbind throws if called again.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;

public class SectionsFragment_ViewBinding implements Unbinder {
  private SectionsFragment target;

  public SectionsFragment_ViewBinding(SectionsFragment target, View source) {
    this.target = target;

    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHome = null;
  }
}
