/*
 * Binds each complaint's first message as its title. On a row tap it replaces the activity's
 * container with that complaint's Complains_Detaills and adds the change to the back stack. The
 * click handler casts the Context to AppCompatActivity, so the adapter must be created with an
 * activity that hosts R.id.container.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Complain_response;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Complains_Detaills;

import java.util.ArrayList;

/**
 * Lists the user's complaints by their first message; tapping one opens its thread in Complains_Detaills.
 */
public class Complains_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Complain_response.Complain> complains;
    private final Context mContext;

    public Complains_adapter(Context mContext, ArrayList<Complain_response.Complain> complains) {
        this.complains = complains;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.complains_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Complain_response.Complain complain = complains.get(position);
        // Only a complaint with at least one message gets setText; with an empty message list the
        // title is not set in this bind.
        if (complain.getMessages().size() > 0) {
            ((MyViewHolder) holder).title.setText(complain.getMessages().get(0).getContent());
        }
    }

    @Override
    public int getItemCount() {
        return complains.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.complain_title);
            v.setOnClickListener(new View.OnClickListener() {
                // getLayoutPosition picks the complaint in the row as it is currently laid out;
                // the null back-stack name still lets Back return to the list.
                @Override
                public void onClick(View view) {
                    ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, Complains_Detaills.newInstance(complains.get(getLayoutPosition())))
                            .addToBackStack(null).commit();
                }
            });
        }
    }
}
