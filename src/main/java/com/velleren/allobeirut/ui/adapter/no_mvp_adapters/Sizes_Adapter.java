/*
 * Shows each price entry of a dish as a tappable size label with its name and formatted price. One
 * int, selectedPos, is the whole selection state. A tap stores the row's position there, hands
 * that price to the GET_DATA listener, then redraws every row. onBindViewHolder then highlights
 * the chosen row and resets the rest.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Prices_Model;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.MyCart;

import java.util.ArrayList;

/**
 * A dish's sizes with their prices; none is chosen until tapped, and the chosen one goes to getSize.
 */
public class Sizes_Adapter extends RecyclerView.Adapter<Sizes_Adapter.MyViewHolder> {
    ArrayList<Prices_Model.Price> prices;
    Context mContext;
    GET_DATA listener;
    /**
     * -1 matches no row, so every label starts with the plain look.
     */
    int selectedPos = -1;

    public Sizes_Adapter(Context context, ArrayList<Prices_Model.Price> prices, GET_DATA listener) {
        this.mContext = context;
        this.prices = prices;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.size_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Prices_Model.Price price = prices.get(position);
        // The name and price share one label on two lines: the size name, a line break, then the
        // price as MyCart.money formats it.
        holder.size.setText(price.getSize_name() + "\n" + MyCart.money(price.getSize_price()));
        // Chosen and other sizes look like the dish screen's spicy and original buttons.
        holder.size.setBackgroundResource(position == selectedPos ? R.drawable.addition_rounded : R.drawable.rounded_etar_gray);
        holder.size.setTextColor(position == selectedPos ? Color.WHITE : mContext.getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView size;

        public MyViewHolder(View itemView) {
            super(itemView);
            size = itemView.findViewById(R.id.size);
            size.setOnClickListener(v -> {
                // Read at tap time, since a reused holder may stand for a different row than when
                // it was built; the full redraw below also clears the old highlight.
                selectedPos = getAdapterPosition();
                listener.getSize(prices.get(selectedPos));
                notifyDataSetChanged();
            });
        }
    }
}
