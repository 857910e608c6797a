/*
 * Shows the logged-in user's messages in tabs. initUI first checks the login flag and the
 * connection, then fetches the message types in the current language. Each returned type adds one
 * tab whose fragment depends on its id, and the pager and tab strip are wired up only after all
 * tabs exist. Page, nested here, fetches and lists the messages of one type for the logged-in
 * user, and falls back to a text view when there is nothing to show.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.About_response;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.MenuTabAdapter;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Messages_Adapter;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One tab per message type: type "1" (complaints) shows Complains, every other type its messages.
 */
public class Messages extends BaseFragment {
    /**
     * Looked up by id in initUI rather than bound by annotation.
     */
    TabLayout tabDots;
    ViewPager pager;
    ProgressBar progressBar;
    TextView message;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_messages;
    }

    @Override
    protected void initUI() {
        tabDots = rootView.findViewById(R.id.tabDots);
        pager = rootView.findViewById(R.id.pager);
        progressBar = rootView.findViewById(R.id.progressBar);
        message = rootView.findViewById(R.id.message);
        // A guest sees the message view and no request is sent.
        if (!SharedPrefsHelper.getInstance().getIsLoggedIn(getContext())) {
            message.setVisibility(View.VISIBLE);
        } else if (new ConnectionDetection(getContext()).isConnected()) {
            // Shown until either callback runs.
            progressBar.setVisibility(View.VISIBLE);
            APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            apiService.get_messages_type(SharedPrefsHelper.getInstance().getLanguage(getContext())).enqueue(new Callback<About_response>() {
                @Override
                public void onResponse(Call<About_response> call, Response<About_response> response) {
                    progressBar.setVisibility(View.GONE);
                    About_response types = response.body();
                    // A null body or any success value other than 1 shows the generic error toast
                    // and builds no tabs.
                    if (types != null && types.getSuccess() == 1) {
                        MenuTabAdapter adapter = new MenuTabAdapter(getChildFragmentManager());
                        for (About_response.Sofra type : types.getProduct()) {
                            String id = type.getMessage_type_id();
                            // The id is compared as a string, so "1" matches but "01" does not;
                            // Complains also gets the type's name, Page only the id, and each tab
                            // is titled with that name.
                            adapter.addFrag(id.equals("1") ? Complains.newInstance(id, type.getName()) : Page.newInstance(id), type.getName());
                        }
                        // Set after the loop, so the adapter already holds every tab when the tab
                        // strip reads its titles.
                        pager.setAdapter(adapter);
                        tabDots.setupWithViewPager(pager);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<About_response> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, only a toast appears and no tabs are built.
            Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.messages));
            mListener.removeBackground();
        }
    }

    /**
     * The messages of one type.
     */
    public static class Page extends BaseFragment {

        /**
         * Keeps the type id under "message_type_id" for initUI to send along with the user id.
         */
        public static Page newInstance(String message_type_id) {
            Page page = new Page();
            Bundle b = new Bundle();
            b.putString("message_type_id", message_type_id);
            page.setArguments(b);
            return page;
        }

        @Override
        protected int getResourceId() {
            return R.layout.messages_page;
        }

        @Override
        protected void initUI() {
            final RecyclerView recycler = rootView.findViewById(R.id.recycler);
            final TextView message = rootView.findViewById(R.id.message);
            final ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
            // The connection is checked again here because each page loads on its own.
            if (new ConnectionDetection(getContext()).isConnected()) {
                progressBar.setVisibility(View.VISIBLE);
                APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
                // The user id comes from SharedPrefsHelper; no language is sent with this request.
                apiService.get_messages_by_type(SharedPrefsHelper.getInstance().getLoginUserId(getContext()), getArguments().getString("message_type_id")).enqueue(new Callback<About_response>() {
                    @Override
                    public void onResponse(Call<About_response> call, Response<About_response> response) {
                        progressBar.setVisibility(View.GONE);
                        About_response messages = response.body();
                        // An empty list counts as no data, like a null body or an unsuccessful
                        // reply: success 1 with zero messages shows the message view instead of a
                        // list.
                        if (messages != null && messages.getSuccess() == 1 && messages.getProduct().size() > 0) {
                            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            recycler.setAdapter(new Messages_Adapter(getContext(), messages.getProduct()));
                        } else {
                            message.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<About_response> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        // A failed call is shown the same way as an empty result, with no toast.
                        message.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // Offline, the page shows a toast but not the message view.
                Toast.makeText(getContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
