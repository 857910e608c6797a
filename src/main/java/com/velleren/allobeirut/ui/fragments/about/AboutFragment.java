/*
 * Shows the about text fetched from the server, with a cover image and toolbar title that depend
 * on the theme. When BaseFragment builds the view it calls initUI, which creates an AboutPresenter
 * and starts the request. The presenter later calls back onGetAboutSuccess or onGetAboutFailed on
 * the main thread. Both callbacks check the host activity first, because the answer can arrive
 * after the fragment has left the screen. onResume sets the toolbar title through the listener
 * obtained in BaseFragment.onAttach.
 */
package com.velleren.allobeirut.ui.fragments.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.responses.AboutResponse;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

public class AboutFragment extends BaseFragment implements Aboutcontract.AboutView {


    @BindView(R.id.background_layout)
    RelativeLayout backgroundLayout;
    @BindView(R.id.about_txt)
    TextView aboutTxt;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    /**
     * Created anew on each initUI call, so every view creation sends a fresh request.
     */
    AboutPresenter presenter;
    @BindView(R.id.about_img)
    ImageView aboutImg;


    @Override
    protected void initUI() {
        presenter=new AboutPresenter(this, getContext());

        presenter.getAbout();



        // The theme string is compared case-sensitively; any value other than "green" keeps the
        // layout's own image.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {

            aboutImg.setImageResource(R.drawable.cover2);
        }





    }

    @Override
    public void onGetAboutSuccess(AboutResponse response) {

        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {

                // The main layout is made visible only here, so a failed request leaves it as the
                // layout declared it.
                mainLayout.setVisibility(View.VISIBLE);

                // Each missing step falls back to the nodata string: a null list, an empty list, a
                // null first item, or first-item content that is null or has length 0. Only the
                // first item is ever shown.
                if (response.getProduct()!=null) {

                    if (response.getProduct().size() > 0) {

                        if (response.getProduct().get(0) != null) {

                            if (response.getProduct().get(0).getContent() != null && response.getProduct().get(0).getContent().length() > 0) {
                                aboutTxt.setText(response.getProduct().get(0).getContent());

                            } else {

                                aboutTxt.setText(getResources().getString(R.string.nodata));

                            }

                        } else {

                            aboutTxt.setText(getResources().getString(R.string.nodata));
                        }
                    } else {

                        aboutTxt.setText(getResources().getString(R.string.nodata));

                    }
                } else {

                    aboutTxt.setText(getResources().getString(R.string.nodata));

                }
            }
        }


    }

    @Override
    public void onGetAboutFailed(String message) {

        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {

                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

            }
        }

    }









    @Override
    protected int getResourceId() {
        return R.layout.fragment_about;
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }
    @Override
    public void onResume() {
        super.onResume();

        if (mListener != null) {

            if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {

                mListener.setToolbarTitle(getString(R.string.about_abofady));
            }

            else{

                mListener.setToolbarTitle(getString(R.string.about_aloo));


            }
            mListener.removeBackground();

        }

    }

}
