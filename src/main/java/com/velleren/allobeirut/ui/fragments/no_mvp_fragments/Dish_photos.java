/*
 * Shows one dish image in a fragment: initUI reads the URL passed under the "image_link" argument
 * and loads it into the single ImageView with Glide, fitted to center, with the logo drawable
 * shown until the image loads.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

public class Dish_photos extends BaseFragment {


    @BindView(R.id.dish_photo)
    ImageView dishPhoto;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_dish_photos;
    }

    @Override
    protected void initUI() {

        String url = getArguments().getString("image_link");
        Log.d("image_link","" + url);
        // A null URL skips Glide entirely, leaving the view as the layout defines it, without the
        // placeholder.
        if (url!=null) {
            Glide.with(getContext()).load(url).fitCenter().placeholder(R.drawable.logo).into(dishPhoto);
        }
    }

}
