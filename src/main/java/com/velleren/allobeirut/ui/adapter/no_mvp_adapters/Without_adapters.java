package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Remove_Response;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;

import java.util.ArrayList;

/**
 * What to leave out of a dish, as tick boxes; each tick or untick goes to get_without with 1 or 0.
 */
public class Without_adapters extends RecyclerView.Adapter<Without_adapters.MyViewHolder> {
    ArrayList<Remove_Response.Removes> removes;
    Context mContext;
    GET_DATA listener;
    boolean[] checked;

    public Without_adapters(Context context, ArrayList<Remove_Response.Removes> removes, GET_DATA listener) {
        this.mContext = context;
        this.removes = removes;
        this.listener = listener;
        checked = new boolean[removes.size()];
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.check_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.check.setText(removes.get(position).getRemove_title());
        holder.check.setChecked(checked[position]);
    }

    @Override
    public int getItemCount() {
        return removes.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;

        public MyViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            check.setOnClickListener(v -> {
                checked[getAdapterPosition()] = check.isChecked();
                listener.get_without(removes.get(getAdapterPosition()), check.isChecked() ? 1 : 0);
            });
        }
    }
}
