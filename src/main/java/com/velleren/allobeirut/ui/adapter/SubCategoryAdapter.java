/*
 * Shows one row per Slider, using the first SubCategory in its sub_category_data for the name and
 * as the tap target. The row uses the slider's own image when it has one. A tap replaces the
 * activity's container with that product's Dish_Fragments and adds the change to the back stack,
 * so Back returns to this strip.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Slider;
import com.velleren.allobeirut.network.models.SubCategory;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Dish_Fragments;

import java.util.ArrayList;

/**
 * A main-page strip of products, each the first product of a Slider; a tap opens its dish.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {
    ArrayList<Slider> products;
    Context context;

    public SubCategoryAdapter(ArrayList<Slider> products, Context context) {
        this.products = products;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView img;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txtview_name);
            img = view.findViewById(R.id.img_section);
            view.setOnClickListener(v -> {
                // Takes the same first product that onBindViewHolder shows, so every Slider needs
                // at least one entry in sub_category_data. The context must be an
                // AppCompatActivity whose layout holds R.id.container.
                SubCategory product = products.get(getLayoutPosition()).getSub_category_data().get(0);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        Dish_Fragments.newInstance(product, product.getParent_category_name())).addToBackStack("xyz").commit();
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.section_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Slider slider = products.get(position);
        SubCategory product = slider.getSub_category_data().get(0);
        holder.name.setText(product.getSub_category_name());
        // Example: a slider whose image is null shows the product's sub_category_image; a slider
        // with an image set shows its own image instead.
        String image = slider.getImage() != null ? slider.getImage() : product.getSub_category_image();
        // Loading through the application context ties the request to the app rather than to the
        // activity; the logo shows when the load fails.
        Glide.with(context.getApplicationContext()).load(image).error(R.drawable.logo).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
