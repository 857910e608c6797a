/*
 * Lists parent categories as tiles with an image, a name and a background color, and reports a
 * tapped tile's id and name to a ParentCategoryListener. Binding reads the category at the given
 * position, loads its image with Glide and sets the tile color by position.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.ParentCategory;
import com.velleren.allobeirut.ui.adapter.listeners.ParentCategoryListener;

import java.util.ArrayList;

public class ParentCategoryAdapter extends RecyclerView.Adapter<ParentCategoryAdapter.ParentCategoryViewHolder> {

    Context context;
    ArrayList<ParentCategory> categories;
    ParentCategoryListener listener;

    public ParentCategoryAdapter(Context context, ArrayList<ParentCategory> categories, ParentCategoryListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ParentCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.cell_parent_category_item, parent, false);
        return new ParentCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParentCategoryViewHolder holder, int position) {
        ParentCategory category = categories.get(position);
        if (category.getParent_category_image() != null && category.getParent_category_image().length() > 0) {
            // Glide here is bound to the given context, so loads follow that context's lifecycle.
            // This branch has no error() fallback, while the empty-URL branch loads the logo
            // directly.
            Glide.with(context)
                    .load(category.getParent_category_image())
                    .into(holder.parentImg);
        } else {
            // Loading the logo explicitly replaces any image a recycled holder still held.
            Glide.with(context)
                    .load(R.drawable.logo)
                    .into(holder.parentImg);
        }
        // A null or empty name clears the text a recycled holder last showed.
        if (category.getParent_category_name() != null && category.getParent_category_name().length() > 0) {
            holder.parentNameTxt.setText(category.getParent_category_name());
        } else {
            holder.parentNameTxt.setText("");
        }
        // Only the first four positions get a fixed color, one per position; for example, position
        // 2 gets #ABC26F, and positions from 4 on are given no color here.
        if(position == 0){
            holder.mainLayout.setBackgroundColor(Color.parseColor("#77AB59"));
        }else if(position == 1){
            holder.mainLayout.setBackgroundColor(Color.parseColor("#36802D"));
        }else if(position == 2){
            holder.mainLayout.setBackgroundColor(Color.parseColor("#ABC26F"));
        }else if(position == 3){
            holder.mainLayout.setBackgroundColor(Color.parseColor("#234D20"));
        }

        // A new listener is set on each bind and reads categories by the position passed to that
        // bind, not by the holder's current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onParentCategoryClicked(categories.get(position).getParent_category_id(),categories.get(position).getParent_category_name());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads categories directly, so the list given to the constructor must not be null.
        return categories.size();
    }

    public class ParentCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView parentNameTxt;
        ImageView parentImg;
        LinearLayout mainLayout;
        public ParentCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            parentNameTxt = itemView.findViewById(R.id.txtview_name);
            parentImg = itemView.findViewById(R.id.parent_img);
            mainLayout = itemView.findViewById(R.id.main_layout);
        }
    }
}
