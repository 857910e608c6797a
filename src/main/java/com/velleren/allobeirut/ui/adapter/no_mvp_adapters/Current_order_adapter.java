package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.widget.LinearLayout;

import com.velleren.allobeirut.network.models.Current_order_model;

import java.util.ArrayList;

/**
 * The items of a current order, shown in the same rows as a last order's.
 */
public class Current_order_adapter extends Last_order_adapter {

    public Current_order_adapter(Context mContext, ArrayList<Current_order_model.Order_item> orders, LinearLayout layout) {
        super(mContext, orders);
    }
}
