/*
 * Builds one ViewPager page per parent category, each with a background image, the category name
 * and a back arrow whose direction and visibility depend on the app language. Pages are inflated
 * fresh in instantiateItem, added to the container, and removed again in destroyItem. The page
 * view itself is the key object the pager tracks. Tapping the arrow on any page calls the single
 * PagerListener given to the constructor.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.ParentCategory;
import com.velleren.allobeirut.ui.adapter.listeners.PagerListener;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {

    private static final String FILE = "allo.MY_FILE";
    String lang;
    private ArrayList<ParentCategory> images;
    private LayoutInflater layoutInflater;
    private Context context;
    PagerListener listener;


    public MyPagerAdapter(ArrayList<ParentCategory> images, Context context, PagerListener listener) {
        this.images = images;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SharedPreferences sh = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        lang = sh.getString("lang", "en");
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison matches a page
        // to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View view = layoutInflater.inflate(R.layout.pager_layout, container, false);

        ImageView imageView = view.findViewById(R.id.background);
        ImageView backBtn = view.findViewById(R.id.back);
        TextView type = view.findViewById(R.id.type);

        ParentCategory parentCategory = images.get(position);
        if (parentCategory.getParent_category_image() != null && parentCategory.getParent_category_image().length() > 0) {
            Glide.with(context.getApplicationContext())
                    .load(parentCategory.getParent_category_image())
                    .error(R.drawable.logo)
                    .into(imageView);

        } else {
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.logo)
                    .into(imageView);
        }
        // Each page is inflated new, so an empty name simply leaves the layout's default text.
        if (parentCategory.getParent_category_name() != null && parentCategory.getParent_category_name().length() > 0) {
            type.setText(parentCategory.getParent_category_name());
        }

        if(SharedPrefsHelper.getInstance().getLanguage(context).equals("en")){
            // For "en" the arrow is turned 180 degrees; any other language keeps the drawable's
            // own direction.
            backBtn.setRotation(180);

        }

        // The arrow is hidden on the final page in English and on the first page otherwise; with
        // four categories, for example, English hides it at position 3 and any other language at
        // position 0.
        if(SharedPrefsHelper.getInstance().getLanguage(context).equals("en")){
            if (position == images.size() - 1) {
                backBtn.setVisibility(View.GONE);
            }
        }else{
            if (position == 0) {
                backBtn.setVisibility(View.GONE);
            }

        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClicked();
            }
        });

        // PagerAdapter expects the page to be added to the container before it is returned.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
