/*
 * Loads the support text in the current language once per initUI and shows it in a single text
 * view. The request runs through RxJava: it executes on the io scheduler, and its result and
 * errors are handled on the main thread, where the view and progress bar can be changed. Offline,
 * only a toast appears.
 */
package com.velleren.allobeirut.ui.fragments.technical_support;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the technical support information from support.php.
 */
public class TechnicalSupportFragment extends BaseFragment {

    @Override
    protected int getResourceId() {
        return R.layout.fragment_technical_support;
    }

    @Override
    protected void initUI() {
        final TextView supportTxt = rootView.findViewById(R.id.support_txt);
        final ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        if (new ConnectionDetection(getContext()).isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            apiService.get_Technical(SharedPrefsHelper.getInstance().getLanguage(getContext()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        progressBar.setVisibility(View.GONE);
                        // Only the first product's content is shown; a success of 1 with an empty
                        // list counts as no data.
                        if (response.getSuccess() == 1 && response.getProduct().size() > 0) {
                            supportTxt.setText(response.getProduct().get(0).getContent());
                        } else {
                            supportTxt.setText(R.string.nodata);
                        }
                    }, error -> {
                        // Any error, network or parsing, hides the progress bar and shows the
                        // generic error toast, leaving the text view as laid out.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    });
        } else {
            Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.technical));
            mListener.removeBackground();
        }
    }
}
