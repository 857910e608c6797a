/*
 * Main page screen. On setup it creates a MainPresenter and starts the page request. When the
 * response arrives, it fills three horizontal lists and an image slider, and shows each block only
 * if its data is non-empty. The stored theme is read from SharedPrefsHelper each time and picks
 * the toolbar title, the month heading, the fallback banner and the dot drawables. The presenter
 * keeps the request's Disposable, and this fragment disposes it when its view is destroyed.
 */
package com.velleren.allobeirut.ui.fragments.main_page;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.MainModel;
import com.velleren.allobeirut.network.models.ParentCategory;
import com.velleren.allobeirut.network.models.Slider;
import com.velleren.allobeirut.ui.adapter.MainSliderAdapter;
import com.velleren.allobeirut.ui.adapter.SectionAdapter;
import com.velleren.allobeirut.ui.adapter.SubCategoryAdapter;
import com.velleren.allobeirut.ui.custom.BoldTextView;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

public class MainFragment extends BaseFragment implements MainContract.MainView {
    MainPresenter presenter;
    /**
     * Slider entries from the last successful response. createDots sizes its indicator array from
     * this list, so the list must be set before that method runs.
     */
    ArrayList<Slider> sliders;
    /**
     * One indicator per slider entry, rebuilt from scratch on each createDots call.
     */
    ImageView[] dots;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.dotslayout)
    LinearLayout dotslayout;
    @BindView(R.id.sections_recycler)
    RecyclerView sectionsRecycler;
    @BindView(R.id.most_selling_recycler)
    RecyclerView mostSellingRecycler;

    @BindView(R.id.month_recycler)
    RecyclerView monthRecycler;



    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.sections)
    BoldTextView sectionsTxt;
    @BindView(R.id.most)
    BoldTextView mostTxt;
    @BindView(R.id.months)
    BoldTextView monthsTxt;
    @BindView(R.id.slider)
    SliderView slider;



    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initUI() {
        // Starts the request as soon as the views are bound. Results arrive later, on the main
        // thread, through onMainSuccess or onMainFailed.
        presenter = new MainPresenter(this, getContext());
        presenter.loadMainPage();
        // Only the green theme swaps the month heading text; with any other theme, the text from
        // the layout stays.
        if(SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
            monthsTxt.setText(getContext().getResources().getString(R.string.products_of_month));

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is picked again on each resume, so it matches the stored theme whenever the
        // fragment returns.
        if (mListener != null) {
            if(SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green"))
                mListener.setToolbarTitle(getString(R.string.abo_fady));
            else
                mListener.setToolbarTitle(getString(R.string.aloo_res));
            mListener.removeBackground();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request if it is still running, so its callbacks stop reaching this fragment
        // once the bound views are gone.
        presenter.disposable.dispose();
    }

    /**
     * Rebuilds the indicator row with the dot at index current highlighted. Requires sliders to be
     * non-null. With three slides and current 1, language "en" adds dots 0, 1, 2 from left to
     * right; any other language adds 2, 1, 0, so the row is mirrored while index 1 stays active.
     */
    private void createDots(int current) {
        // Nothing is drawn once the host activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {

            if (dotslayout != null) {
                dotslayout.removeAllViews();

                dots = new ImageView[sliders.size()];

                if(SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("en")) {
                    for (int i = 0; i < sliders.size(); i++) {

                        dots[i] = new ImageView(getContext());

                        if (i == current) {
                            // In this branch, both the highlighted and the dimmed drawables have a
                            // green-theme variant.
                            if(SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green"))
                                dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.dot_shape2));
                            else
                                dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.dot_shape));

                        } else {
                            if(SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green"))
                                dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.inactive_dots2));
                            else
                                dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.inactive_dots));

                        }

                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Margins are raw pixel values, 8 on each side, and are not scaled for
                        // screen density.
                        params.setMargins(8, 0, 8, 0);

                        dotslayout.addView(dots[i], params);

                    }
                }
                else
                {
                    // Walking the indices backwards adds the last slide's dot first. This branch
                    // uses only the default-theme drawables.
                    for (int i = sliders.size() - 1; i >= 0; i--) {

                        dots[i] = new ImageView(getContext());

                        if (i == current) {

                            dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.dot_shape));
                        } else {
                            dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.inactive_dots));
                        }

                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(8, 0, 8, 0);

                        dotslayout.addView(dots[i], params);

                    }

                }
            }
        }
    }

    @Override
    public void onMainSuccess(MainModel mainModel) {
        // The response arrives asynchronously, so it is ignored if the fragment has lost its
        // activity or the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            sliders = mainModel.getSlider();
            ArrayList<Slider> mostRequest=mainModel.getMost_request();
            ArrayList<Slider> subMonthArray=mainModel.getSub_Month();
            ArrayList<ParentCategory> sectionArray=mainModel.getParent_categories();
            // Logs 0 when the slider list is missing instead of calling size on null.
            Log.d("dataaa",(sliders != null ? sliders.size() : 0)+"");
            SubCategoryAdapter mostAdaper=new SubCategoryAdapter(mostRequest,getContext());
            SubCategoryAdapter monthsAdapter=new SubCategoryAdapter(subMonthArray,getContext());
            SectionAdapter sectionAdapter=new SectionAdapter(sectionArray,getContext());

            // Each list and its heading become visible only when the response has at least one
            // item. With null or empty data, they keep the visibility set in the layout.
            if(mostRequest!=null && mostRequest.size()>0){
                mostSellingRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                mostSellingRecycler.setAdapter(mostAdaper);
                mostSellingRecycler.setVisibility(View.VISIBLE);
                // Nested scrolling is turned off, so this horizontal list does not take part in
                // the page's vertical nested scrolling.
                mostSellingRecycler.setNestedScrollingEnabled(false);
                mostTxt.setVisibility(View.VISIBLE);
            }

            if(subMonthArray!=null && subMonthArray.size()>0){
                monthRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                monthRecycler.setAdapter(monthsAdapter);
                monthRecycler.setVisibility(View.VISIBLE);
                monthRecycler.setNestedScrollingEnabled(false);
                monthsTxt.setVisibility(View.VISIBLE);

            }

            if(sectionArray!=null && sectionArray.size()>0){
                sectionsRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                sectionsRecycler.setAdapter(sectionAdapter);
                sectionsRecycler.setVisibility(View.VISIBLE);
                sectionsRecycler.setNestedScrollingEnabled(false);
                sectionsTxt.setVisibility(View.VISIBLE);

            }

            // A non-empty slider list goes to the SliderView. Otherwise the static banner is shown
            // with the cover image for the current theme.
            if (sliders != null && sliders.size() > 0) {
                MainSliderAdapter adapter = new MainSliderAdapter(getContext(),sliders);
                slider.setSliderAdapter(adapter);

            }
            else {
                banner.setVisibility(View.VISIBLE);
                if(SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green"))
                    banner.setImageResource(R.drawable.cover2);
                else
                    banner.setImageResource(R.drawable.cover);

            }
        }
    }

    @Override
    public void onMainFailed(String msg) {
        // As in onMainSuccess, the toast is shown only while the activity is alive and not
        // finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
