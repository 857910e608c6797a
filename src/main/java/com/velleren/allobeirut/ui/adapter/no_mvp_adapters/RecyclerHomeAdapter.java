/*
 * Shows parent categories as rows of name, description and image, one recycler_home_item row for
 * each list element. A tap on a row opens MenuFragment in place of whatever fragment sits in
 * R.id.container. It passes the whole category list and the tapped position so the menu can start
 * at that category. The transaction is put on the back stack, so Back returns to this list.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.ParentCategory;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.MenuFragment;

import java.util.ArrayList;

public class RecyclerHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Kept by reference and also handed whole to MenuFragment on a tap, so both use the same
     * category objects.
     */
    private ArrayList<ParentCategory> dishes;

    public RecyclerHomeAdapter(Context mContext,  ArrayList<ParentCategory> dishes) {
        this.dishes = dishes;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_home_item, parent, false);
        return new MyViewHolder(v); // pass the view to View Holder
    }

    // set the data in items
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ParentCategory dish = dishes.get(position);
        // Each field is set only when its getter returns non-null.
        if (dish.getParent_category_name() != null) {
            ((MyViewHolder) holder).name.setText(dish.getParent_category_name());
        }
        if (dish.getParent_category_desc() != null) {
            ((MyViewHolder) holder).desc.setText(dish.getParent_category_desc());
        }
        if (dish.getParent_category_image() != null) {
            // No placeholder is set, so the image view shows whatever it held until Glide finishes
            // loading.
            Glide.with(mContext).load(dish.getParent_category_image()).into(((MyViewHolder) holder).image);
        }


    }


    @Override
    public int getItemCount() {
        // The row count is the current size of the category list.
        return dishes.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView name, desc;
        private final ImageView image;
        public View view;


        public MyViewHolder(View v) {
            super(v);
            view = v;

            name = view.findViewById(R.id.name);
            desc = view.findViewById(R.id.desc);
            image = view.findViewById(R.id.image);
            // The listener is attached once for each holder, not on each bind. It works out which
            // row was tapped at click time instead of capturing a position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context given to the constructor must be an AppCompatActivity, or this
                    // cast throws ClassCastException on the first tap.
                    FragmentManager fragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();
                    Fragment fragment = new MenuFragment();
                    Bundle args = new Bundle();
                    // The receiving fragment reads the keys "cat" (all categories) and "pos"
                    // (tapped index). For example, tapping the third row passes pos 2.
                    args.putParcelableArrayList("cat", dishes);
                    args.putInt("pos", getLayoutPosition());
                    fragment.setArguments(args);
                    // replace swaps out the fragment in R.id.container, and addToBackStack("xyz")
                    // lets Back pop MenuFragment and restore the list.
                    fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("xyz").commit();
                }
            });

        }
    }
}
