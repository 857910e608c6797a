/*
 * Shows the entries of a past order as RecyclerView rows, one row for each element of the list
 * passed to the constructor. onCreateViewHolder inflates last_order_item. MyViewHolder looks up
 * the row's views and applies theme colours once. onBindViewHolder then fills in the name, image,
 * optional drink and side rows, joined addition and removal names, formatted prices and quantity
 * for the entry at the given position. The adapter keeps the reference it was given, so the item
 * count and bound data follow whatever that list holds.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Cart_Response2;
import com.velleren.allobeirut.network.service.ConnectionDetection;

import java.util.ArrayList;
import java.util.Locale;

public class Last_order_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<? extends Cart_Response2.CartModel2> orders;
    ProgressBar progressBar;
    PopupWindow mPopupWindow;
    ConnectionDetection connectionDetection;
    /**
     * additionNames and without are shared by all rows. A bind that shows additions or removals
     * first rebuilds them from index 0 of that entry's list, then shows them.
     */
    String addition, additionNames, without;
    private final Context mContext;


    public Last_order_adapter(Context mContext, ArrayList<? extends Cart_Response2.CartModel2> orders) {
        this.orders = orders;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
         // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.last_order_item, parent, false);
        return new MyViewHolder(v); // pass the view to View Holder
    }

    // set the data in items
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each field below is set only when its getter is non-null.
        Cart_Response2.CartModel2 order = orders.get(position);
        if (order.getSub_category_name() != null) {
            ((Last_order_adapter.MyViewHolder) holder).name.setText(order.getSub_category_name());
        }
        if (order.getSub_category_image() != null) {
            // The logo drawable is shown while the image loads and if loading fails.
            Glide.with(mContext).load(order.getSub_category_image())
                    .error(R.drawable.logo).placeholder(R.drawable.logo).into(((Last_order_adapter.MyViewHolder) holder).image);
        }

        ((Last_order_adapter.MyViewHolder) holder).pepsi_rel.setVisibility(View.GONE);
        ((Last_order_adapter.MyViewHolder) holder).potato_rel.setVisibility(View.GONE);
        if (order.getType() != null) {
            // The drink and side rows are shown only for entries whose type is the string "1" and
            // only with a name. Otherwise they stay hidden, also on a recycled holder.
            if (order.getType().equals("1")) {
                if (order.getDrinks_name() != null) {
                    ((Last_order_adapter.MyViewHolder) holder).pepsi_rel.setVisibility(View.VISIBLE);
                    ((Last_order_adapter.MyViewHolder) holder).pepsi1.setText(order.getDrinks_name());
                }
                if (order.getPotatos_name() != null) {
                    ((Last_order_adapter.MyViewHolder) holder).potato_rel.setVisibility(View.VISIBLE);
                    ((Last_order_adapter.MyViewHolder) holder).potato1.setText(order.getPotatos_name());
                }
            }
        }
        // Assumes getAddition() returns a list, possibly empty, and never null. An empty list
        // hides the whole additions block.
        if (order.getAddition().size()>0){
            ((Last_order_adapter.MyViewHolder) holder).addition_rel.setVisibility(View.VISIBLE);
            if (order.getAddition().size() > 0) {
                // Joins the names with " , ". For example, additions "Cheese" and "Sauce" give
                // "Cheese , Sauce", and a single "Cheese" gives just "Cheese".
                for (int j = 0; j < order.getAddition().size(); j++) {
                    if (j == 0) {
                        additionNames = order.getAddition().get(0).getAddition_name();
                    } else {
                        additionNames += " , " + order.getAddition().get(j).getAddition_name();
                    }
                }
            }
            ((Last_order_adapter.MyViewHolder) holder).addition1.setText(additionNames);
        }else {
            ((Last_order_adapter.MyViewHolder) holder).addition_rel.setVisibility(View.GONE);
        }
        // Same pattern for removed ingredients: getRemove() must be non-null, and an empty list
        // hides the block.
        if (order.getRemove().size()>0){
            ((Last_order_adapter.MyViewHolder) holder).without_rel.setVisibility(View.VISIBLE);
            if (order.getRemove().size() > 0) {
                // For example, removals "Onion" and "Tomato" become "Onion , Tomato".
                for (int j = 0; j < order.getRemove().size(); j++) {
                    if (j == 0) {
                        without = order.getRemove().get(0).getRemove_name();
                    } else {
                        without += " , " + order.getRemove().get(j).getRemove_name();
                    }
                }
            }
            ((Last_order_adapter.MyViewHolder) holder).without1.setText(without);
        }else {
            ((Last_order_adapter.MyViewHolder) holder).without_rel.setVisibility(View.GONE);
        }


        // The price string is parsed as a float and printed with three decimals plus " BD". For
        // example, "2.5" becomes "2.500 BD". Locale.ENGLISH keeps the decimal separator a dot. A
        // non-numeric string makes Float.parseFloat throw NumberFormatException.
        if (order.getPrice() != null) {
            ((Last_order_adapter.MyViewHolder) holder).price.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(order.getPrice()))+" BD");

        }
        // The per-unit price uses the same three-decimal " BD" format and the same parse rule.
        if (order.getSize_price() != null) {
            ((Last_order_adapter.MyViewHolder) holder).unit.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(order.getSize_price()))+" BD");
        }
        if (order.getQuantity() != null) {
            ((Last_order_adapter.MyViewHolder) holder).quantity.setText(order.getQuantity());

        }

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return orders.size();
    }

    /**
     * An inner, non-static class, so it can read the adapter's mContext for the theme lookup.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView name, pepsi1, addition1, without1, potato1, unit, quantity, price, addition, without, pepsi, sandwiches, potato, sandwiches1;
        TextView u, q, p;
        public View view;
        private final ImageView image;
        private final LinearLayout addition_rel, without_rel,pepsi_rel, potato_rel, sandwiches_rel;


        public MyViewHolder(View v) {
            super(v);
            view = v;

            name = view.findViewById(R.id.order_name);
            price = view.findViewById(R.id.price);
            addition = view.findViewById(R.id.additions);
            addition1 = view.findViewById(R.id.addition1);
            quantity = view.findViewById(R.id.quantity);
            unit = view.findViewById(R.id.unit);
            u = view.findViewById(R.id.u);
            q = view.findViewById(R.id.q);
            p = view.findViewById(R.id.p);
            sandwiches_rel = view.findViewById(R.id.sandwiche_rel);
            sandwiches = view.findViewById(R.id.sandwich);
            sandwiches1 = view.findViewById(R.id.sandwich1);
            image = view.findViewById(R.id.order_image);

            addition_rel = view.findViewById(R.id.addition_rel);
            without_rel = view.findViewById(R.id.without_rel);
            pepsi_rel=view.findViewById(R.id.pepsi_rel);
            potato_rel = view.findViewById(R.id.potato_rel);
            without = view.findViewById(R.id.without);
            without1 = view.findViewById(R.id.without1);
            potato = view.findViewById(R.id.potato);
            potato1 = view.findViewById(R.id.potato1);
            pepsi = view.findViewById(R.id.pepsi);
            pepsi1 = view.findViewById(R.id.pepsi1);
            // The theme is read once, when the holder is created, not on each bind. With the
            // "green" theme the u, q and p labels get colorPrimaryDark2.
            if(SharedPrefsHelper.getInstance().getAppTheme(mContext).equals("green")){
                q.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark2));
                p.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark2));
                u.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark2));

            }
        }

    }
}
