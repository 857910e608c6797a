/*
 * Connects MainFragment's view fields to its inflated layout. The constructor looks up each id in
 * the source view, checks the view's type and writes it into the matching fragment field. It fails
 * at bind time if a view is missing or has the wrong class. unbind nulls the same fields and
 * clears its own target, so the fragment no longer holds views from a destroyed layout.
 */
package com.velleren.allobeirut.ui.fragments.main_page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.BoldTextView;
import com.smarteist.autoimageslider.SliderView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing or mismatched view is
    // reported against that field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.dotslayout = Utils.findRequiredViewAsType(source, R.id.dotslayout, "field 'dotslayout'", LinearLayout.class);
    target.sectionsRecycler = Utils.findRequiredViewAsType(source, R.id.sections_recycler, "field 'sectionsRecycler'", RecyclerView.class);
    target.mostSellingRecycler = Utils.findRequiredViewAsType(source, R.id.most_selling_recycler, "field 'mostSellingRecycler'", RecyclerView.class);
    target.monthRecycler = Utils.findRequiredViewAsType(source, R.id.month_recycler, "field 'monthRecycler'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.sectionsTxt = Utils.findRequiredViewAsType(source, R.id.sections, "field 'sectionsTxt'", BoldTextView.class);
    target.mostTxt = Utils.findRequiredViewAsType(source, R.id.most, "field 'mostTxt'", BoldTextView.class);
    target.monthsTxt = Utils.findRequiredViewAsType(source, R.id.months, "field 'monthsTxt'", BoldTextView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // The target is cleared first, which makes a second unbind call throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must also be
    // added to the other.
    target.banner = null;
    target.dotslayout = null;
    target.sectionsRecycler = null;
    target.mostSellingRecycler = null;
    target.monthRecycler = null;
    target.linear = null;
    target.progressBar = null;
    target.sectionsTxt = null;
    target.mostTxt = null;
    target.monthsTxt = null;
    target.slider = null;
  }
}
