/*
 * Home screen with two image buttons that choose which of the two app variants the main activity
 * shows. Each click stores the theme in SharedPrefsHelper, starts a fresh MainActivity with a
 * marker extra and finishes the current activity, so screens and presenters built after the
 * restart read the new theme.
 */
package com.velleren.allobeirut.ui.fragments.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

public class HomeFragment extends BaseFragment{

    @BindView(R.id.chicken_img)
    ImageView chickenImg;
    @BindView(R.id.feed_img)
    ImageView feedImg;
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    @Override
    protected int getResourceId() {
        return R.layout.fragment_home;
    }
    @Override
    protected void initUI() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.home));
            mListener.removeBackground();
        }
    }

    @OnClick(R.id.chicken_img)
    public void onChickenClicked(View view)
    {
        // The theme is written before the new activity starts because the presenters read it in
        // their constructors; there, "green" selects APIServiceHelper2.
        if (mListener != null) {
            SharedPrefsHelper.getInstance().setAppTheme(getContext(),"green");
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("green","green");
            startActivity(intent);
            getActivity().finish();
        }
    }


    @OnClick(R.id.feed_img)
    public void onPoultryClicked(View view)
    {
        if (mListener != null) {
            // An empty theme string is not "green", so every theme check falls back to the default
            // helper and drawables.
            SharedPrefsHelper.getInstance().setAppTheme(getContext(),"");

            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("chick","chick");
            startActivity(intent);
            getActivity().finish();
        }
    }
}
