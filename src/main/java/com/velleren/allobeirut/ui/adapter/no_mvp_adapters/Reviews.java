/*
 * Shows the parcelable review list from the fragment arguments as a vertical RecyclerView in the
 * shared list layout. initUI stores the list in the reviews field and then attaches an anonymous
 * adapter that reads that field for its count and for each row, so the field must be set before
 * the adapter is attached. onResume retitles the host toolbar when a host listener is present.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Review;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

/**
 * Every review of a dish, passed under "reviews": name, stars and comment.
 */
public class Reviews extends BaseFragment {
    ArrayList<Review> reviews;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initUI() {
        reviews = getArguments().getParcelableArrayList("reviews");
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps no list of its own, so a change to reviews shows only after the
        // adapter is notified.
        recycler.setAdapter(new RecyclerView.Adapter<MyViewHolder>() {
            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.review_item, parent, false));
            }

            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                // Each bind looks the review up again by position and fills all three views, since
                // holders are reused across rows.
                holder.name.setText(reviews.get(position).getClient_name());
                holder.rate.setRating(reviews.get(position).getRate());
                holder.comment.setText(reviews.get(position).getComment());
            }

            @Override
            public int getItemCount() {
                return reviews.size();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.reviews));
            mListener.removeBackground();
        }
    }

    /**
     * Static, so a holder keeps no reference to the fragment; the views are found once per
     * inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, comment;
        RatingBar rate;

        MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            rate = itemView.findViewById(R.id.rate);
            comment = itemView.findViewById(R.id.comment);
        }
    }
}
