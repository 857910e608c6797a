/*
 * Binds the dishPhoto field of a Dish_photos fragment to the R.id.dish_photo ImageView in its
 * inflated layout, throwing if that view is missing or of another type; unbind() nulls the field
 * and rejects a second call with IllegalStateException.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;

public class Dish_photos_ViewBinding implements Unbinder {
  private Dish_photos target;

  @UiThread
  public Dish_photos_ViewBinding(Dish_photos target, View source) {
    this.target = target;

    target.dishPhoto = Utils.findRequiredViewAsType(source, R.id.dish_photo, "field 'dishPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dish_photos target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dishPhoto = null;
  }
}
