/*
 * Fetches the products of the parent category stored in its arguments and lists them in a
 * RecyclerView through MainAdapter. The request goes out only when a connection is detected, and
 * it carries the logged-in user id and the chosen language. The progress bar is shown while the
 * request runs and is hidden in either callback.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.ParentCategory;
import com.velleren.allobeirut.network.responses.SubCategoryResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.MainAdapter;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One MenuFragment tab: the products of one parent category, with the favourite heart.
 */
public class Menu_Page extends BaseFragment {

    /**
     * Stores the category as a Parcelable under "cat", which initUI reads back.
     */
    public static Menu_Page newInstance(ParentCategory category) {
        Menu_Page fragment = new Menu_Page();
        Bundle args = new Bundle();
        args.putParcelable("cat", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initUI() {
        ParentCategory category = getArguments().getParcelable("cat");
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
        // Offline, no request is made and only a toast appears, so the list stays empty.
        if (new ConnectionDetection(getContext()).isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
            APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            // The user id and language come from SharedPrefsHelper; the last argument is passed as
            // null.
            service.getSubCategories(category.getParent_category_id(), SharedPrefsHelper.getInstance().getLoginUserId(getContext()),
                    SharedPrefsHelper.getInstance().getLanguage(getContext()), null).enqueue(new Callback<SubCategoryResponse>() {
                @Override
                public void onResponse(Call<SubCategoryResponse> call, Response<SubCategoryResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    SubCategoryResponse products = response.body();
                    // A null body or any success value but 1 leaves the list empty with no
                    // message.
                    if (products != null && products.getSuccess() == 1) {
                        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                        recycler.setAdapter(new MainAdapter(products.getProduct(), getContext()));
                    }
                }

                @Override
                public void onFailure(Call<SubCategoryResponse> call, Throwable t) {
                    // Network or parsing failures hide the progress bar and show a retry toast.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }
}
