package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Additions_Model;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;

import java.util.ArrayList;

/**
 * A dish's additions as tick boxes; each tick or untick goes to get_add with 1 or 0.
 */
public class Additions_adpter extends RecyclerView.Adapter<Additions_adpter.MyViewHolder> {
    ArrayList<Additions_Model.Addition> additions;
    Context mContext;
    GET_DATA listener;
    boolean[] checked;

    public Additions_adpter(Context context, ArrayList<Additions_Model.Addition> additions, GET_DATA listener) {
        this.mContext = context;
        this.additions = additions;
        this.listener = listener;
        checked = new boolean[additions.size()];
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.check_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.check.setText(additions.get(position).getAddition_name());
        holder.check.setChecked(checked[position]);
    }

    @Override
    public int getItemCount() {
        return additions.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;

        public MyViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            check.setOnClickListener(v -> {
                checked[getAdapterPosition()] = check.isChecked();
                listener.get_add(additions.get(getAdapterPosition()), check.isChecked() ? 1 : 0);
            });
        }
    }
}
