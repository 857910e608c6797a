package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Meal_Additions;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;

import java.util.ArrayList;

/**
 * A meal's potatoes (when potatos is given) or drinks, one tick at most: ticking one goes to
 * get_potato or get_drink, unticking it to remove_potato or remove_drink.
 */
public class Meal_adapter extends RecyclerView.Adapter<Meal_adapter.MyViewHolder> {
    ArrayList<Meal_Additions.Potatos_Model> potatos;
    ArrayList<Meal_Additions.Drinks_Model> drinks;
    Context mContext;
    GET_DATA listener;
    int selectedPos = -1;

    public Meal_adapter(Context context, ArrayList<Meal_Additions.Potatos_Model> potatos, ArrayList<Meal_Additions.Drinks_Model> drinks, GET_DATA listener) {
        this.mContext = context;
        this.potatos = potatos;
        this.drinks = drinks;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.check_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.check.setText(potatos != null ? potatos.get(position).getTitle() : drinks.get(position).getTitle());
        holder.check.setChecked(position == selectedPos);
    }

    @Override
    public int getItemCount() {
        return potatos != null ? potatos.size() : drinks.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;

        public MyViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            check.setOnClickListener(v -> {
                selectedPos = check.isChecked() ? getAdapterPosition() : -1;
                if (potatos != null) {
                    if (check.isChecked())
                        listener.get_potato(potatos.get(selectedPos));
                    else
                        listener.remove_potato();
                } else if (check.isChecked()) {
                    listener.get_drink(drinks.get(selectedPos));
                } else {
                    listener.remove_drink();
                }
                notifyDataSetChanged();
            });
        }
    }
}
