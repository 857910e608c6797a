/*
 * Keeps one boolean per item in checked, indexed by position, and reapplies it on every bind so
 * that reused rows show the right tick. A click updates checked and then calls the subclass's
 * ticked, which passes the change on to the shared GET_DATA listener. In single mode every other
 * flag is cleared before the clicked one is set.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.GET_DATA;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tick boxes over a list, any number of them or (single) one at most; a subclass names each row
 * and hands each tick or untick on to the listener.
 */
public abstract class Check_adapter<T> extends RecyclerView.Adapter<Check_adapter<T>.MyViewHolder> {
    ArrayList<T> items;
    Context mContext;
    GET_DATA listener;
    boolean single;
    /**
     * One flag per item by position, sized from the list when the adapter is built.
     */
    boolean[] checked;

    Check_adapter(Context context, ArrayList<T> items, GET_DATA listener, boolean single) {
        this.mContext = context;
        this.items = items;
        this.listener = listener;
        this.single = single;
        checked = new boolean[items.size()];
    }

    abstract String name(T item);

    abstract void ticked(T item, boolean on);

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.check_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.check.setText(name(items.get(position)));
        holder.check.setChecked(checked[position]);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox check;

        public MyViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            check.setOnClickListener(v -> {
                int position = getAdapterPosition();
                boolean on = check.isChecked();
                // Example in single mode: flags F,T,F and a tap on row 2 give F,F,T and
                // ticked(item 2, true). Tapping row 2 again gives all false and ticked(item 2,
                // false).
                if (single) {
                    Arrays.fill(checked, false);
                    // Redraws the rows so that ticks cleared in the array also disappear from the
                    // visible boxes.
                    notifyDataSetChanged();
                }
                checked[position] = on;
                ticked(items.get(position), on);
            });
        }
    }
}
