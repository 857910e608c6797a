/*
 * Lists the logged-in user's complaints from the server in a RecyclerView, or shows a message and
 * image when there are none or the request fails. initUI sets up the connection check and the
 * theme image and then calls get_complains. That method makes one Retrofit request and either
 * installs a Complains_adapter over the returned list or switches to the empty state.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.About_response;
import com.velleren.allobeirut.network.models.Complain_response;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Complains_adapter;
import com.velleren.allobeirut.ui.custom.BoldTextView;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Response;

public class Complains extends BaseFragment {
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.message)
    BoldTextView message;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    String message_type_id;
    ArrayList<About_response.Sofra> notifications;
    ConnectionDetection connectionDetection;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_complains;
    }
    /**
     * Returns a fragment whose argument Bundle is empty; initUI reads no arguments.
     */
    public static Complains newInstance(String message_type_id, String message) {
        Complains fragment = new Complains();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    protected void initUI() {
        // connectionDetection must exist before get_complains runs, since that method checks it
        // first.
        connectionDetection = new ConnectionDetection(getContext());
        // Under the green theme only the empty-state image changes.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {
            image.setImageResource(R.drawable.no_messages2);
        }
        notifications = new ArrayList<>();
        get_complains();
    }
    /**
     * Each call makes one request. A successful load with items sets a fresh adapter; an empty or
     * failed result only shows the empty state and leaves any adapter already in the RecyclerView.
     */
    public void get_complains() {
        if (connectionDetection.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            // Only the stored login user id is sent with the request.
            retrofit2.Call<Complain_response> call = apiService.get_complains(SharedPrefsHelper.getInstance().getLoginUserId(getContext()));
            call.enqueue(new Callback<Complain_response>() {
                @Override
                public void onResponse(retrofit2.Call<Complain_response> call, Response<Complain_response> response) {
                    Complain_response result = response.body();
                    // The progress bar is hidden before the body is checked, so it disappears for
                    // every server response, including error responses.
                    progressBar.setVisibility(View.INVISIBLE);
                    if(result != null) {
                        Log.d("complainssss",result.getSuccess() + "   " + result.getMessage()+"   "+result.getProduct().size());
                        if (result.getSuccess() == 1) {

                            // A success of 1 with zero items shows the same empty state as an
                            // error response.
                            if (result.getProduct().size() > 0) {
                                message.setVisibility(View.INVISIBLE);
                                image.setVisibility(View.INVISIBLE);
                                // A new adapter and LinearLayoutManager are set on every
                                // successful load with items.
                                Complains_adapter complainsAdapter = new Complains_adapter(getContext(), result.getProduct());
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                                recyclerCart.setLayoutManager(layoutManager);
                                recyclerCart.setAdapter(complainsAdapter);
                            } else {
                                message.setVisibility(View.VISIBLE);
                                image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            message.setVisibility(View.VISIBLE);
                            image.setVisibility(View.VISIBLE);
                        }
                    } else {
                        message.setVisibility(View.VISIBLE);
                        image.setVisibility(View.VISIBLE);

                    }
                }
                @Override
                public void onFailure(retrofit2.Call<Complain_response> call, Throwable t) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                    message.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);

                }
            });
        } else {
            // Offline, no request is made and the progress bar is never shown.
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            message.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);

        }
    }

}
