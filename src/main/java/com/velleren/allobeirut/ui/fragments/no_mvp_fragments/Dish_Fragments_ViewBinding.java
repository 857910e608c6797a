/*
 * Connects each view field of a Dish_Fragments instance to its widget in an inflated layout, and
 * later releases those references. The constructor looks up every id in the source view through
 * ButterKnife's Utils.findRequiredViewAsType, which throws if a required view is absent or of the
 * wrong type, so the layout must contain every listed id with a matching widget class. unbind()
 * first clears the stored target and then nulls every field it set, so the fragment stops holding
 * the view tree. Binding must happen before the fragment uses any of these fields, and unbind may
 * run only once.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements Unbinder so the owning fragment can keep this object and release all bindings through
 * that interface.
 */
public class Dish_Fragments_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); its nullness is the only record of
   * whether unbinding has already happened.
   */
  private Dish_Fragments target;

  /**
   * Must run on the UI thread, as annotated; source is the root of the inflated layout, and each
   * lookup searches its subtree.
   */
  @UiThread
  public Dish_Fragments_ViewBinding(Dish_Fragments target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when a lookup fails, which points
    // straight to the mismatched id.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    // Custom font widgets are cast to their own class, so the layout must declare TextViewWithFont
    // here, not a plain TextView.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextViewWithFont.class);
    target.recyclerSizes = Utils.findRequiredViewAsType(source, R.id.recycler_sizes, "field 'recyclerSizes'", RecyclerView.class);
    target.sizes = Utils.findRequiredViewAsType(source, R.id.sizes, "field 'sizes'", RelativeLayout.class);
    // The next four groups share one shape, for potatoes, drinks, additions and removes: a label,
    // a second text view, an ImageView back1 to back4, a RelativeLayout container, a RecyclerView,
    // and a separator layout sep2 to sep5.
    target.potatoTxt = Utils.findRequiredViewAsType(source, R.id.potato_txt, "field 'potatoTxt'", TextViewWithFont.class);
    target.optional = Utils.findRequiredViewAsType(source, R.id.optional, "field 'optional'", TextViewWithFont.class);
    target.back1 = Utils.findRequiredViewAsType(source, R.id.back1, "field 'back1'", ImageView.class);
    target.potatoRel = Utils.findRequiredViewAsType(source, R.id.potato_rel, "field 'potatoRel'", RelativeLayout.class);
    target.recyclerPotatos = Utils.findRequiredViewAsType(source, R.id.recycler_potatos, "field 'recyclerPotatos'", RecyclerView.class);
    target.sep2 = Utils.findRequiredViewAsType(source, R.id.sep2, "field 'sep2'", RelativeLayout.class);
    target.drinkTxt = Utils.findRequiredViewAsType(source, R.id.drink_txt, "field 'drinkTxt'", TextViewWithFont.class);
    target.optional2 = Utils.findRequiredViewAsType(source, R.id.optional2, "field 'optional2'", TextViewWithFont.class);
    target.back2 = Utils.findRequiredViewAsType(source, R.id.back2, "field 'back2'", ImageView.class);
    target.drinkRel = Utils.findRequiredViewAsType(source, R.id.drink_rel, "field 'drinkRel'", RelativeLayout.class);
    target.recyclerDrinks = Utils.findRequiredViewAsType(source, R.id.recycler_drinks, "field 'recyclerDrinks'", RecyclerView.class);
    target.sep3 = Utils.findRequiredViewAsType(source, R.id.sep3, "field 'sep3'", RelativeLayout.class);
    target.additionsTxt = Utils.findRequiredViewAsType(source, R.id.additions_txt, "field 'additionsTxt'", TextViewWithFont.class);
    // The field name differs from its id here: additionNames binds R.id.additions, and likewise
    // removeTitles binds R.id.removes, quantityText binds R.id.quantity and editRow binds
    // R.id.editt, so search by id when editing the layout.
    target.additionNames = Utils.findRequiredViewAsType(source, R.id.additions, "field 'additionNames'", TextViewWithFont.class);
    target.back3 = Utils.findRequiredViewAsType(source, R.id.back3, "field 'back3'", ImageView.class);
    target.additionsRel = Utils.findRequiredViewAsType(source, R.id.additions_rel, "field 'additionsRel'", RelativeLayout.class);
    target.recyclerAdditions = Utils.findRequiredViewAsType(source, R.id.recycler_additions, "field 'recyclerAdditions'", RecyclerView.class);
    target.sep4 = Utils.findRequiredViewAsType(source, R.id.sep4, "field 'sep4'", RelativeLayout.class);
    target.removesTxt = Utils.findRequiredViewAsType(source, R.id.removes_txt, "field 'removesTxt'", TextViewWithFont.class);
    target.removeTitles = Utils.findRequiredViewAsType(source, R.id.removes, "field 'removeTitles'", TextViewWithFont.class);
    target.back4 = Utils.findRequiredViewAsType(source, R.id.back4, "field 'back4'", ImageView.class);
    target.removesRel = Utils.findRequiredViewAsType(source, R.id.removes_rel, "field 'removesRel'", RelativeLayout.class);
    target.recyclerRemoves = Utils.findRequiredViewAsType(source, R.id.recycler_removes, "field 'recyclerRemoves'", RecyclerView.class);
    target.sep5 = Utils.findRequiredViewAsType(source, R.id.sep5, "field 'sep5'", RelativeLayout.class);
    // The note group breaks the four-group pattern: it has no RecyclerView, and it holds the only
    // editable input, an EditTextWithFont, inside a second container noteRel1.
    target.noteTxt = Utils.findRequiredViewAsType(source, R.id.note_txt, "field 'noteTxt'", TextViewWithFont.class);
    target.back5 = Utils.findRequiredViewAsType(source, R.id.back5, "field 'back5'", ImageView.class);
    target.noteRel = Utils.findRequiredViewAsType(source, R.id.note_rel, "field 'noteRel'", RelativeLayout.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditTextWithFont.class);
    target.noteRel1 = Utils.findRequiredViewAsType(source, R.id.note_rel1, "field 'noteRel1'", RelativeLayout.class);
    target.orignal = Utils.findRequiredViewAsType(source, R.id.orignal, "field 'orignal'", ButtonWithFont.class);
    target.spicy = Utils.findRequiredViewAsType(source, R.id.spicy, "field 'spicy'", ButtonWithFont.class);
    target.spicyRel = Utils.findRequiredViewAsType(source, R.id.spicy_rel, "field 'spicyRel'", RelativeLayout.class);
    // plus, quantityText and minus are bound alongside their LinearLayout container quantity_.
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", ImageView.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityText'", TextViewWithFont.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", ImageView.class);
    target.quantity_ = Utils.findRequiredViewAsType(source, R.id.quantity_, "field 'quantity_'", LinearLayout.class);
    target.addtocart = Utils.findRequiredViewAsType(source, R.id.addtocart, "field 'addtocart'", ButtonWithFont.class);
    target.ratingTitle = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'ratingTitle'", TextViewWithFont.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextViewWithFont.class);
    // username, usercomment and userrate bind a single set of review widgets, not a list.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextViewWithFont.class);
    target.usercomment = Utils.findRequiredViewAsType(source, R.id.usercomment, "field 'usercomment'", TextViewWithFont.class);
    target.userrate = Utils.findRequiredViewAsType(source, R.id.userrate, "field 'userrate'", RatingBar.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.editRow = Utils.findRequiredViewAsType(source, R.id.editt, "field 'editRow'", LinearLayout.class);
    target.rating2 = Utils.findRequiredViewAsType(source, R.id.rating2, "field 'rating2'", RelativeLayout.class);
    target.doRate = Utils.findRequiredViewAsType(source, R.id.do_rate, "field 'doRate'", ButtonWithFont.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.dishFrg = Utils.findRequiredViewAsType(source, R.id.dish_frg, "field 'dishFrg'", RelativeLayout.class);
    // TabLayout comes from the Material Components library, so that dependency must stay on the
    // classpath for this binding to compile.
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dish_Fragments target = this.target;
    // A second call throws IllegalStateException instead of silently succeeding, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call after this point is rejected.
    this.target = null;

    // Nulls the same 56 fields the constructor assigned, in the same order; a binding added above
    // needs a matching line here, or the fragment keeps a reference to a destroyed view.
    target.name = null;
    target.rating = null;
    target.desc = null;
    target.recyclerSizes = null;
    target.sizes = null;
    target.potatoTxt = null;
    target.optional = null;
    target.back1 = null;
    target.potatoRel = null;
    target.recyclerPotatos = null;
    target.sep2 = null;
    target.drinkTxt = null;
    target.optional2 = null;
    target.back2 = null;
    target.drinkRel = null;
    target.recyclerDrinks = null;
    target.sep3 = null;
    target.additionsTxt = null;
    target.additionNames = null;
    target.back3 = null;
    target.additionsRel = null;
    target.recyclerAdditions = null;
    target.sep4 = null;
    target.removesTxt = null;
    target.removeTitles = null;
    target.back4 = null;
    target.removesRel = null;
    target.recyclerRemoves = null;
    target.sep5 = null;
    target.noteTxt = null;
    target.back5 = null;
    target.noteRel = null;
    target.note = null;
    target.noteRel1 = null;
    target.orignal = null;
    target.spicy = null;
    target.spicyRel = null;
    target.plus = null;
    target.quantityText = null;
    target.minus = null;
    target.quantity_ = null;
    target.addtocart = null;
    target.ratingTitle = null;
    target.more = null;
    target.username = null;
    target.usercomment = null;
    target.userrate = null;
    target.edit = null;
    target.delete = null;
    target.editRow = null;
    target.rating2 = null;
    target.doRate = null;
    target.progressBar = null;
    target.dishFrg = null;
    target.tabDots = null;
    target.pager = null;
  }
}
