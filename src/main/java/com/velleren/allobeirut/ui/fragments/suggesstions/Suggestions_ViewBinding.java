/*
 * Assigns ten views from the layout to fields of a Suggestions fragment when constructed, and
 * nulls them again in unbind, so the fragment holds no view references once unbound.
 */
package com.velleren.allobeirut.ui.fragments.suggesstions;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;

/**
 * Binds the views of the Suggestions complaint form and releases them in unbind.
 */
public class Suggestions_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that is already unbound.
   */
  private Suggestions target;

  /**
   * source is the root view that holds all ten ids.
   */
  public Suggestions_ViewBinding(Suggestions target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // is of another type, so a layout missing one of these ids fails here.
    target.rel1 = Utils.findRequiredViewAsType(source, R.id.rel1, "field 'rel1'", RelativeLayout.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.addPhotos = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'addPhotos'", Button.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relNote = Utils.findRequiredViewAsType(source, R.id.rel_note, "field 'relNote'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Suggestions target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even while the fields are being
    // nulled.
    this.target = null;

    target.rel1 = null;
    target.txt = null;
    target.txt1 = null;
    target.title = null;
    target.content = null;
    target.addPhotos = null;
    target.send = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.relNote = null;
  }
}
