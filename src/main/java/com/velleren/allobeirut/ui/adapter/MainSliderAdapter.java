/*
 * Feeds an image slider with ads, each page showing the ad image and, when present, the name of
 * the ad's first linked sub-category. Pages are built from product_image_detail and bound by
 * position, and missing images fall back to the app logo.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Slider;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class MainSliderAdapter extends SliderViewAdapter<MainSliderAdapter.MyViewHolder> {
    private Context context;
    private List<Slider> ads;

    public MainSliderAdapter(Context context, List<Slider> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the inflater does not apply layout params from the layout's
        // root.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_image_detail, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        // A null or empty list binds nothing, matching getCount's zero.
        if (ads != null && ads.size() > 0) {
            Slider slider = ads.get(position);

            if (slider.getImage() != null && slider.getImage().length() > 0) {
                // A URL that fails to load shows the logo through error(), just as an empty URL
                // does below.
                Glide.with(context.getApplicationContext())
                        .load(slider.getImage())
                        .error(R.drawable.logo)
                        .into(viewHolder.sliderImgView);
            } else {
                Glide.with(context.getApplicationContext())
                        .load(R.drawable.logo)
                        .into(viewHolder.sliderImgView);
            }
            // Only the first sub-category entry supplies the caption; missing data or an empty
            // name hides the text view entirely.
            if (slider.getSub_category_data() != null && slider.getSub_category_data().size() > 0) {
                if (slider.getSub_category_data().get(0).getSub_category_name() != null && slider.getSub_category_data().get(0).getSub_category_name().length() > 0) {
                    viewHolder.name.setText(slider.getSub_category_data().get(0).getSub_category_name());
                    // Visibility is set on every branch, so the result does not depend on what the
                    // holder showed before.
                    viewHolder.name.setVisibility(View.VISIBLE);
                }
                else{
                    viewHolder.name.setVisibility(View.GONE);
                }
            } else {
                viewHolder.name.setVisibility(View.GONE);

            }

        }


    }


    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return ads != null ? ads.size() : 0;
    }

    public class MyViewHolder extends SliderViewAdapter.ViewHolder {
        ImageView sliderImgView;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            sliderImgView = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.txtview_name);

        }
    }
}
