/*
 * Shows the signed-in user's name and email from stored preferences and opens the address screen
 * or the account editor in the activity's container when the matching button is tapped. initUI
 * also swaps the cover image and the two button colors when the stored theme is "green". It reads
 * the bound view fields, so those must be bound before it runs. onResume sets the toolbar title
 * through mListener.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class My_Account extends BaseFragment {
    @BindView(R.id.jj)
    ImageView   coverImage;
    @BindView(R.id.circleView_drawer)
    CircleImageView circleViewDrawer;
    @BindView(R.id.circleView_profile)
    CircleImageView circleViewProfile;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.address)
    Button address;
    @BindView(R.id.edit)
    Button edit;
    String deviceToken ;
    @Override
    protected int getResourceId() {
        return R.layout.fragment_my__account;
    }
    @Override
    protected void initUI() {
        // equals is called on the stored theme value, so getAppTheme must not return null; any
        // value other than "green" keeps the layout's default cover and colors.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
            coverImage.setImageResource(R.drawable.cover2);
            address.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark2));
            edit.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark2));
        }
        name.setText(SharedPrefsHelper.getInstance().getLoginUserName(getContext()));
        email.setText(SharedPrefsHelper.getInstance().getLoginUserEmail(getContext()));
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new Client_address();
                Bundle bundle = new Bundle();
                // Client_address receives "1" under the key "flag" in its arguments; what that
                // value selects is decided in that fragment.
                bundle.putString("flag","1");
                fragment.setArguments(bundle);
                // Because the container is replaced and the transaction goes on the back stack,
                // Back returns to this account screen.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the address screen, the editor is opened with no arguments.
                Edit_Account fragment = new Edit_Account();
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container,fragment)
                        .addToBackStack(null).commit();
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // With no listener, the toolbar title and background are left as they are.
        if (mListener != null) {
            mListener.setToolbarTitle(getContext().getResources().getString(R.string.myaccount));
            mListener.removeBackground();
        }

    }
}
