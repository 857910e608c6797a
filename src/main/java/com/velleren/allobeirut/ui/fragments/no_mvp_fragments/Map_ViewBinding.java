/*
 * Binds the map view and the address button of a Map instance from its root view by id, and unbind
 * nulls both fields. A missing or wrongly typed view throws with the field name, and only one
 * unbind is allowed.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.google.android.gms.maps.MapView;

public class Map_ViewBinding implements Unbinder {
  private Map target;

  public Map_ViewBinding(Map target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.getAddress = Utils.findRequiredViewAsType(source, R.id.get_address, "field 'getAddress'", Button.class);
  }

  @Override
  public void unbind() {
    Map target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.getAddress = null;
  }
}
