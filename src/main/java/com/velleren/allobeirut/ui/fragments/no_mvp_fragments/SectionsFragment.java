/*
 * Shows the top-level product categories in a vertical list. initUI creates the connection checker
 * and calls update. When the device is connected, update requests parent categories in the stored
 * language and installs a RecyclerHomeAdapter from the asynchronous reply. update is public, so
 * other code can trigger a reload, but it reads connectionDetection and so needs initUI to have
 * run first. onResume sets the toolbar title.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.ParentCategory;
import com.velleren.allobeirut.network.responses.ParentCategoryResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.RecyclerHomeAdapter;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SectionsFragment extends BaseFragment {
    @BindView(R.id.recycler_home)
    RecyclerView recyclerHome;
    ArrayList<ParentCategory> categories;
    ConnectionDetection connectionDetection;
    FragmentManager fragmentManager;
    @Override
    protected int getResourceId() {
        return R.layout.fragment_sections;
    }

    @Override
    protected void initUI() {
        connectionDetection = new ConnectionDetection(getContext());
        update();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no listener, the toolbar title and background are left unchanged.
        if (mListener != null) {
            String title = getContext().getResources().getString(R.string.sections);
            mListener.setToolbarTitle(title);
            mListener.removeBackground();
        }
    }
    public void update() {
        APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        // Offline, no request is sent and nothing is shown; the list keeps whatever adapter it
        // already had.
        if (connectionDetection.isConnected()){
            service.getParentCategories(SharedPrefsHelper.getInstance().getLanguage(getContext())).enqueue(new Callback<ParentCategoryResponse>() {
            @Override
            public void onResponse(Call<ParentCategoryResponse> call, Response<ParentCategoryResponse> response) {
                ParentCategoryResponse categoryResponse = response.body();
                // A null body, a success other than 1 or an empty category list leaves the list as
                // it was and shows no error.
                if (categoryResponse != null){
                    if (categoryResponse.getSuccess() == 1){
                        // size is read on this list straight away, so getProduct must not return
                        // null when success is 1.
                        categories = categoryResponse.getProduct();

                        if (categories.size() > 0) {
                            // Each successful reply builds a new adapter and layout manager, so a
                            // later update replaces the list rather than adding to it.
                            RecyclerHomeAdapter recyclerHomeAdapter = new RecyclerHomeAdapter(getContext(),categories);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            recyclerHome.setLayoutManager(linearLayoutManager);
                            recyclerHome.setItemAnimator(new DefaultItemAnimator());
                            recyclerHome.setAdapter(recyclerHomeAdapter);
                        }
                    }

                }
            }
            @Override
            public void onFailure(Call<ParentCategoryResponse> call, Throwable t) {
                // Failures are logged and the retry message is shown.
                Log.d("respooooonse",t.toString());
                // The toast needs the fragment's context, so it is skipped once the fragment is no
                // longer added.
                if (isAdded())
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
            }
        });

    }

    }
}
