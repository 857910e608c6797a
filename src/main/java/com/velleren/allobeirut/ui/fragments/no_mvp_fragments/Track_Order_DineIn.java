/*
 * Shows the progress of one Current_order in a dine-in tracking layout. newInstance stores the
 * order in the arguments Bundle under "order", and initUI reads it back. initUI then tints three
 * icons for the "green" theme, writes the date and id, and reveals status markers that depend on
 * the order's follow code. onResume sets the toolbar title through mListener when one is set.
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

public class Track_Order_DineIn extends BaseFragment {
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

    /**
     * The order travels as a Serializable argument under the key "order", which is the only key
     * initUI reads.
     */
    public static Track_Order_DineIn newInstance(Current_order_model.Current_order order){
        Track_Order_DineIn track_order_dineIn = new Track_Order_DineIn();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);

        track_order_dineIn.setArguments(bundle);
        return track_order_dineIn;
    }


    @Override
    protected void initUI() {
        if (getArguments()!=null){
            // This is the only place order is assigned, and the lines below use it without a null
            // check, so callers must build the fragment through newInstance.
            order =(Current_order_model.Current_order) getArguments().getSerializable("order");

        }
        // Only the exact theme string "green" recolours the icons, and any other value keeps the
        // layout's colours. SRC_IN paints each icon with colorPrimary2 while keeping its alpha.
        String theme = SharedPrefsHelper.getInstance().getAppTheme(getContext());
        if(theme.equals("green")) {
            pickupIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            delivery.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            deliver1.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), PorterDuff.Mode.SRC_IN);
        }
        // Date and id are copied only when non-null; otherwise the layout's own text stays.
        if (order.getOrder_date()!=null) {
            date.setText(order.getOrder_date());
        }

        if (order.getOrder_id()!=null)
        num.setText(order.getOrder_id());

        // For codes "0" and "1", stat1Green and deliver1 are shown, and "3" also shows stat2Green.
        // Any other code, "2" for example, changes no visibility. A string equals at most one of
        // these values, so at most one branch runs.
        if (order.getOrder_follow().equals("1")) {
            stat1Green.setVisibility(View.VISIBLE);
            deliver1.setVisibility(View.VISIBLE);
        }
        if (order.getOrder_follow().equals("0")){
            stat1Green.setVisibility(View.VISIBLE);
            deliver1.setVisibility(View.VISIBLE);
        }
        if (order.getOrder_follow().equals("3")){
            stat1Green.setVisibility(View.VISIBLE);
            stat2Green.setVisibility(View.VISIBLE);
            deliver1.setVisibility(View.VISIBLE);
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
    /**
     * This layout must contain every id that Track_Order_DineIn_ViewBinding looks up as required.
     */
    @Override
    protected int getResourceId() {
        return R.layout.fragment_track__order__dine_in;
    }
}
