/*
 * Lists the signed-in user's favourite products fetched from the server, or shows an empty-state
 * message. initUI sets the theme image. For a logged-in user with a connection it then requests
 * favourites by user ID and language, and the asynchronous callback fills the list with a
 * Fav_adapter. An offline user gets a toast, and a logged-out user gets the message with no
 * request. onResume sets the toolbar title.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.fav_Response;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Fav_adapter;
import com.velleren.allobeirut.ui.custom.BoldTextView;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class My_Favourites extends BaseFragment {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.message)
    BoldTextView message;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recycler_fav)
    RecyclerView recyclerFav;
    @BindView(R.id.view_fav)
    RelativeLayout viewFav;
    /**
     * Created in initUI, so it is null until initUI has run.
     */
    ConnectionDetection connectionDetection;
    /**
     * Replaced by each successful reply; it is the list handed to the adapter.
     */
    ArrayList<fav_Response.Fav> favourites;
    @Override
    protected int getResourceId() {
        return  R.layout.fragment_my__favourites;
    }

    @Override
    protected void initUI() {
        connectionDetection = new ConnectionDetection(getContext());
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
            image.setImageResource(R.drawable.fav_red);
        }
        if (SharedPrefsHelper.getInstance().getIsLoggedIn(getContext())){
            if (connectionDetection.isConnected()){
                // The spinner is shown only while the request is pending. onResponse hides it
                // unless the fragment has been removed, and onFailure always hides it.
                progressBar.setVisibility(View.VISIBLE);
                APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
                service.getFavourites(SharedPrefsHelper.getInstance().getLoginUserId(getContext()),
                        SharedPrefsHelper.getInstance().getLanguage(getContext()))
                        .enqueue(new Callback<fav_Response>() {
                    @Override
                    public void onResponse(Call<fav_Response> call, Response<fav_Response> response) {
                        // The reply can arrive after the user has left this screen; returning when
                        // the fragment is no longer added keeps the callback from using views or a
                        // context that may be gone.
                        if (!isAdded()) return;
                        progressBar.setVisibility(View.INVISIBLE);
                        fav_Response favResponse = response.body();
                        // A null body or a success other than 1 shows the message.
                        if (favResponse != null){
                            // Hidden first, then shown again by whichever branch below finds
                            // nothing to list.
                            message.setVisibility(View.INVISIBLE);
                                if (favResponse.getSuccess() == 1){
                                    // size is read on this list straight away, so getProduct must
                                    // not return null when success is 1.
                                    favourites = favResponse.getProduct();

                                    // An empty list counts as no favourites: the message is shown
                                    // and the theme image stays visible.
                                    if (favourites.size()> 0){
                                        Fav_adapter fav_adapter = new Fav_adapter(getContext(),favourites);
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                        recyclerFav.setLayoutManager(linearLayoutManager);
                                        recyclerFav.addItemDecoration(new DividerItemDecoration(getActivity(),
                                                DividerItemDecoration.VERTICAL));
                                        recyclerFav.setItemAnimator(new DefaultItemAnimator());
                                        recyclerFav.setAdapter(fav_adapter);
                                        // The image and message are hidden only in this branch,
                                        // when there is at least one favourite to show.
                                        image.setVisibility(View.INVISIBLE);
                                        message.setVisibility(View.INVISIBLE);
                                    }else {
                                        message.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    message.setVisibility(View.VISIBLE);
                                }
                        }else {
                            message.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<fav_Response> call, Throwable t) {
                        // A network or parsing failure looks to the user the same as an empty
                        // list: the message appears and no toast is shown.
                        progressBar.setVisibility(View.INVISIBLE);
                        message.setVisibility(View.VISIBLE);
                    }
                });
            }else {
                // Offline, no request is sent; the spinner is hidden and a network-error toast
                // appears while the message and image keep their current state.
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

        }else {
                // A logged-out user sees the message and no request is made.
                message.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // With no listener, the toolbar title and background are left unchanged.
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.myfav));
            mListener.removeBackground();
        }

    }
}
