/*
 * Shows the progress of one Current_order in a three-stage tracking layout. newInstance stores the
 * order in the arguments Bundle under "order", and initUI reads it back. initUI then tints four
 * icons for the "green" theme, fills in date and id, and reveals stage markers by follow code. For
 * language "ar" it also turns two icons by 180 degrees. onResume sets the toolbar title through
 * mListener when one is set.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Current_order_model;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

public class Track_order extends BaseFragment {
    @BindView(R.id.p)
    TextViewWithFont placedLabel;
    @BindView(R.id.pp)
    TextViewWithFont preparingLabel;
    @BindView(R.id.j)
    ImageView pickupIcon;
    @BindView(R.id.t1)
    TextViewWithFont stage1Label;
    @BindView(R.id.t2)
    TextViewWithFont stage2Label;
    @BindView(R.id.date)
    TextViewWithFont date;
    @BindView(R.id.num)
    TextViewWithFont num;
    Current_order_model.Current_order order;
    @BindView(R.id.stat1_green)
    ImageView stat1Green;
    @BindView(R.id.stat1_gray)
    ImageView stat1Gray;
    @BindView(R.id.deliver1)
    ImageView deliver1;
    @BindView(R.id.stat2_green)
    ImageView stat2Green;
    @BindView(R.id.stat2_gray)
    ImageView stat2Gray;
    @BindView(R.id.delivery)
    ImageView delivery;
    @BindView(R.id.delivery2)
    ImageView delivery2;
    @BindView(R.id.stat3_green)
    ImageView stat3Green;
    @BindView(R.id.t3)
    TextViewWithFont stage3Label;
    @BindView(R.id.stat3_gray)
    ImageView stat3Gray;

    /**
     * The order is passed as a Serializable argument under "order", the same key initUI reads
     * back.
     */
    public static Track_order newInstance(Current_order_model.Current_order order){
        Track_order track_order = new Track_order();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);

        track_order.setArguments(bundle);
        return track_order;
    }


    @Override
    protected void initUI() {
        if (getArguments()!=null){
            // order is assigned only here, and the code below reads it without a null check, so
            // the fragment must come from newInstance.
            order =(Current_order_model.Current_order) getArguments().getSerializable("order");

        }
        // Only the exact theme "green" tints the icons; SRC_IN fills each icon with colorPrimary2
        // and keeps its alpha.
        String theme = SharedPrefsHelper.getInstance().getAppTheme(getContext());
        if(theme.equals("green")) {
            pickupIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            delivery.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            deliver1.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), PorterDuff.Mode.SRC_IN);
            delivery2.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), PorterDuff.Mode.SRC_IN);
        }
        // Date and id are copied only when non-null, leaving the layout text otherwise.
        if (order.getOrder_date()!=null) {
            date.setText(order.getOrder_date());
        }

        if (order.getOrder_id()!=null)
        num.setText(order.getOrder_id());

        // Worked cases: "0" or "1" shows stat1Green and deliver1. "2" shows stat1Green, stat2Green
        // and delivery2, and makes deliver1 INVISIBLE, so it keeps its space. "3" shows all three
        // green markers plus delivery2 and deliver1. Other codes leave the layout's visibility
        // unchanged. At most one branch matches.
        if (order.getOrder_follow().equals("1")) {
            stat1Green.setVisibility(View.VISIBLE);
            deliver1.setVisibility(View.VISIBLE);
        }
        if (order.getOrder_follow().equals("0")){
            stat1Green.setVisibility(View.VISIBLE);
            deliver1.setVisibility(View.VISIBLE);
        }
        if (order.getOrder_follow().equals("2")){
            stat1Green.setVisibility(View.VISIBLE);
            stat2Green.setVisibility(View.VISIBLE);
            delivery2.setVisibility(View.VISIBLE);
            deliver1.setVisibility(View.INVISIBLE);

        }
        if (order.getOrder_follow().equals("3")){
            stat1Green.setVisibility(View.VISIBLE);
            stat2Green.setVisibility(View.VISIBLE);
            stat3Green.setVisibility(View.VISIBLE);
            delivery2.setVisibility(View.VISIBLE);
            deliver1.setVisibility(View.VISIBLE);


        }

        // For language "ar", deliver1 and delivery2 are rotated half a turn. This happens whatever
        // their visibility, so an icon hidden now still appears turned if it is shown later.
        String lang = SharedPrefsHelper.getInstance().getLanguage(getContext());
        if(lang.equals("ar"))
        {
            deliver1.setRotation(180);
            delivery2.setRotation(180);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and background change only happen while mListener is set.
        if(mListener != null)
        {
            mListener.setToolbarTitle(getString(R.string.track_order));
            mListener.removeBackground();
        }
    }
    @Override
    protected int getResourceId() {
        return R.layout.fragment_track_order;
    }
}
