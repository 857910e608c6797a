/*
 * Loads a text page of a given type from the server and shows it in one text view. newInstance
 * stores the type in the fragment's arguments, and onCreate reads it back into the type field.
 * initUI then requests the text for that type in the stored language, showing a spinner while the
 * call is pending.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Terms_Respose;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Terms_Conditions extends BaseFragment {

    @BindView(R.id.txt)
    TextViewWithFont txt;
    /**
     * Stays null when the fragment is created without newInstance arguments, and is then sent to
     * get_Terms as null.
     */
    String type;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    ConnectionDetection connectionDetection;

    /**
     * Argument key written by newInstance and read by onCreate.
     */
    private static final String TYPE = "type";
    public static Terms_Conditions newInstance(String type) {
        Terms_Conditions fragment = new Terms_Conditions();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        // The type goes into the arguments bundle rather than straight into a field because
        // Android restores a recreated fragment's arguments but builds it with the no-argument
        // constructor.
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE);
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_terms__conditions;

    }

    @Override
    protected void initUI() {
        connectionDetection = new ConnectionDetection(getContext());
        get_terms();
    }
    private void get_terms(){
        if (connectionDetection.isConnected()){
            progressBar.setVisibility(View.VISIBLE);
            APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            service.get_Terms(type,SharedPrefsHelper.getInstance().getLanguage(getContext())).enqueue(new Callback<Terms_Respose>() {
                @Override
                public void onResponse(Call<Terms_Respose> call, Response<Terms_Respose> response) {
                    // The spinner is hidden before the body is checked, so it goes away on every
                    // reply, including error replies.
                    progressBar.setVisibility(View.INVISIBLE);
                    Terms_Respose terms_respose = response.body();
                    // The checks run left to right and stop at the first false one, so getSuccess
                    // and getProduct are called only on a non-null body.
                    if (terms_respose != null && terms_respose.getSuccess() == 1 && terms_respose.getProduct().size() > 0){
                        List<Terms_Respose.Terms_Model> terms_modelList = terms_respose.getProduct();
                        // Only the first entry's name is displayed; a reply that failed or holds
                        // none leaves the text unchanged.
                        Terms_Respose.Terms_Model model = terms_modelList.get(0);
                        txt.setText(model.getName());
                    }
                }

                @Override
                public void onFailure(Call<Terms_Respose> call, Throwable t) {
                    // A failed call only hides the spinner; no message is shown and the text view
                    // keeps what it already had.
                    progressBar.setVisibility(View.INVISIBLE);

                }
            });
        }else {
            // Offline, no request is sent and the spinner is never shown; this toast uses fixed
            // text instead of a string resource.
            Toast.makeText(getContext(),"خطأ في الاتصال بشبكة الانترنت",Toast.LENGTH_SHORT).show();

        }

    }
}
