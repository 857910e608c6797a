/*
 * Binds each entry of a list of local file paths to a thumbnail row. A tap on a row's remove icon
 * goes back to the Suggestions fragment with the row's position. The adapter keeps the list
 * reference it is given rather than a copy, so it and the fragment see the same entries. Removing
 * the entry and refreshing the rows are left to removeImage.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.fragments.suggesstions.Suggestions;

import java.io.File;
import java.util.ArrayList;

/**
 * Thumbnails of the images picked in the complaint form; the remove icon hands the row back to the form.
 */
public class Images_Adapter extends RecyclerView.Adapter<Images_Adapter.ImageViewHolder> {

    Context context;
    ArrayList<String> images;
    Suggestions fragment;

    public Images_Adapter(Context context, ArrayList<String> images, Suggestions fragment) {
        this.context = context;
        this.images = images;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.images_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Each path is wrapped in a File, so entries must be local file paths; the logo shows
        // while the image loads and when it cannot be loaded.
        Glide.with(context).load(new File(images.get(position)))
                .error(R.drawable.logo).placeholder(R.drawable.logo).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image, remove;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            remove = itemView.findViewById(R.id.remove);
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current index in the list, and that index
                    // is what removeImage receives.
                    fragment.removeImage(getAdapterPosition());
                }
            });
        }
    }
}
