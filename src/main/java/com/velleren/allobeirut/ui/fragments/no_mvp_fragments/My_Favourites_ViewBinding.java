/*
 * Binds My_Favourites' five view fields from the inflated layout by ID and class, and sets them
 * back to null in unbind, which throws on a second call. The message field is looked up as
 * BoldTextView, so the layout must hold that class at R.id.message or the constructor throws.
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
import com.velleren.allobeirut.ui.custom.BoldTextView;

public class My_Favourites_ViewBinding implements Unbinder {
  private My_Favourites target;

  public My_Favourites_ViewBinding(My_Favourites target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", BoldTextView.class);
    target.recyclerFav = Utils.findRequiredViewAsType(source, R.id.recycler_fav, "field 'recyclerFav'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewFav = Utils.findRequiredViewAsType(source, R.id.view_fav, "field 'viewFav'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    My_Favourites target = this.target;
    // A null target means unbind already ran; target is cleared before the fields, so every repeat
    // is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.message = null;
    target.recyclerFav = null;
    target.progressBar = null;
    target.viewFav = null;
  }
}
