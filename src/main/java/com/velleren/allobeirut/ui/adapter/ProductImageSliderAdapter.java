/*
 * Pages through slider images in a ViewPager, each page showing an image loaded with Glide and an
 * optional caption taken from the first sub-category name. Pages are inflated on demand in
 * instantiateItem, attached to the container and returned as their own key, so isViewFromObject
 * compares by identity and destroyItem removes that same view. Under the green theme the caption
 * gets a different background colour.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Slider;

import java.util.ArrayList;

public class ProductImageSliderAdapter extends PagerAdapter {

    private ArrayList<Slider> images;
    private LayoutInflater layoutInflater;
    private Context context;
    Typeface typeface;
    String lang;

    public ProductImageSliderAdapter(ArrayList<Slider> images, final Context context) {
        this.images = images;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = layoutInflater.inflate(R.layout.product_image_detail, container, false);

        ImageView imageView = view.findViewById(R.id.img);
        TextView txtView = view.findViewById(R.id.txtview_name);

        Slider item = images.get(position);

        // A null or empty URL loads the logo directly; if a non-empty URL fails to load, error()
        // also falls back to the logo.
        if(item.getImage()!=null && item.getImage().length()>0){
            Glide.with(context.getApplicationContext()).load(item.getImage()).error( R.drawable.logo).
                    into(imageView);
        }else{
            Glide.with(context.getApplicationContext()).load(R.drawable.logo).into(imageView);
        }

        // The caption shows only when there is at least one sub-category and the first one has a
        // non-empty name; in every other case the text view is hidden.
        if(item.getSub_category_data()!=null && item.getSub_category_data().size()>0){
            if(item.getSub_category_data().get(0).getSub_category_name()!=null && item.getSub_category_data().get(0).getSub_category_name().length()>0){
                txtView.setText(item.getSub_category_data().get(0).getSub_category_name());
            }else{
                txtView.setVisibility(View.GONE);
            }
        }else{
            txtView.setVisibility(View.GONE);
        }



        // PagerAdapter leaves attaching the page to the adapter, so the view is added to the
        // container here.
        container.addView(view);
        if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green"))
        txtView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark2));

        // The returned view is the key that the pager later passes to isViewFromObject and
        // destroyItem.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
