/*
 * Shows the logged-in user's current orders: initUI requests them once and, on a successful reply,
 * inflates one collapsible row per order into container, with its item list, net total, status and
 * tracking buttons. Each row's view id is its index in orders, which lets click handlers find both
 * the row and its order. Tapping a row expands its item list and collapses the one open before,
 * with flag and view_id as shared state. The track icon and the reorder label both open
 * Track_order when the deliver id is "1" and Track_Order_DineIn otherwise.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Current_order_model;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Current_order_adapter;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Current_orders extends BaseFragment {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Replaced by the server list on success; click handlers index it with a row's id, so its
     * order must match the order in which rows were added.
     */
    ArrayList<Current_order_model.Current_order> orders;
    FragmentManager fragmentManager;
    ConnectionDetection connectionDetection;
    /**
     * Reassigned for each row as it is built, so after the loop it holds the last order's items.
     */
    ArrayList<Current_order_model.Order_item> items;
    LayoutInflater inflate;
    @BindView(R.id.frag_orders)
    ScrollView fragOrders;
    String id;
    Current_order_model.Current_order order;
    PopupWindow popupWindow;
    String track_id;
    /**
     * flag is 0 while no row is expanded and 1 while one is; view_id then holds that row's id,
     * which is its index in orders, and -1 otherwise.
     */
    int flag=0;
    int view_id=-1;
    @Override
    protected int getResourceId() {
        return R.layout.fragment_current_orders;
    }

    @Override
    protected void initUI() {
        orders = new ArrayList<>();
        // The green theme swaps the empty-state image; other themes keep the layout's default.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {
            image.setImageResource(R.drawable.no_orders_green);
        }
        if (getArguments()!=null) {
            // track_id stays null when there are no arguments; otherwise it is compared with
            // getOrder_id below.
            track_id=getArguments().getString("id");

        }
        connectionDetection=new ConnectionDetection(getContext());
        fragmentManager=getActivity().getSupportFragmentManager();
        // Login is checked before connectivity: without a login only message is shown, and when
        // offline only a toast appears, leaving message hidden.
        if (SharedPrefsHelper.getInstance().getIsLoggedIn(getContext())){
            if (connectionDetection.isConnected()) {
                // Stays visible until onResponse or onFailure hides it.
                progressBar.setVisibility(View.VISIBLE);
                APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
                // The request sends the stored user id and language; Retrofit delivers the
                // callback on the main thread, so views can be changed directly inside it.
                service.get_current_orders( SharedPrefsHelper.getInstance().getLoginUserId(getContext()), SharedPrefsHelper.getInstance().getLanguage(getContext())).enqueue(new Callback<Current_order_model>() {
                    @Override
                    public void onResponse(Call<Current_order_model> call, Response<Current_order_model> response) {
                        // The reply may arrive after the fragment is detached; returning then
                        // avoids touching views and getContext, which would be null.
                        if (!isAdded()) return;
                        progressBar.setVisibility(View.INVISIBLE);
                        Current_order_model model=response.body();
                        if (model!=null){
                            // Rows are built only when success is 1 and the list is not empty; a
                            // null body, any other success value or an empty list each show
                            // message.
                            if (model.getSuccess()==1){
                                orders=model.getProduct();
                                if (orders.size()>0){
                                    image.setVisibility(View.INVISIBLE);
                                    // One row per order; inflating with a null parent leaves the
                                    // row without layout params until container.addView adds it
                                    // below.
                                    for (int i=0;i<orders.size();i++){
                                        inflate=LayoutInflater.from(getContext());
                                        final LinearLayout layout = (LinearLayout) inflate.inflate(R.layout.last_order_layout3, null, false);
                                        // Using the index i as the row id lets handlers call
                                        // orders.get(layout.getId()) and
                                        // container.findViewById(view_id); these ids 0, 1, 2 and
                                        // so on must not clash with other view ids under
                                        // container.
                                        layout.setId(i);
                                        items=orders.get(i).getItems();
                                        Current_order_adapter adapter=new Current_order_adapter(getContext(),items,layout);
                                        LinearLayoutManager manager=new LinearLayoutManager(getContext());
                                        final RecyclerView recyclerView=layout.findViewById(R.id.recycler_last_order);
                                        // Each row starts collapsed; its click listener below
                                        // toggles this list.
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.setLayoutManager(manager);
                                        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
                                        layout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Example: with nothing open, tapping row 2 sets
                                                // flag 1 and view_id 2 and shows its list; tapping
                                                // row 5 next hides row 2's list and shows row 5's
                                                // with view_id 5; tapping row 5 again hides it and
                                                // resets flag to 0 and view_id to -1.
                                                if (flag!=0){
                                                    if (view_id==layout.getId()) {
                                                        recyclerView.setVisibility(View.GONE);
                                                        flag=0;
                                                        view_id=-1;
                                                    }
                                                    else {
                                                        final LinearLayout layout0 = container.findViewById(view_id);
                                                        // Relies on the recycler view being child 1 of each
                                                        // row layout, which is how the row open before is
                                                        // collapsed without keeping a reference to its list.
                                                        layout0.getChildAt(1).setVisibility(View.GONE);
                                                        view_id=layout.getId();
                                                        recyclerView.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                                else{
                                                    flag=1;
                                                    view_id=layout.getId();
                                                    recyclerView.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                                        recyclerView.setAdapter(adapter);
                                        TextView total=layout.findViewById(R.id.total);
                                        TextView total2=layout.findViewById(R.id.t);
                                        // The net price arrives as a string, is parsed as a float
                                        // and shown with three decimals, so "4.5" becomes "4.500
                                        // BD"; a value that does not parse throws inside
                                        // onResponse.
                                        total.setText(String.format(Locale.ENGLISH,"%.3f",Float.parseFloat(orders.get(i).getNet_price()))+" BD");
                                        TextView name=layout.findViewById(R.id.name);
                                        // The name defaults to app_name and is overwritten below
                                        // under the green theme.
                                        name.setText(getActivity().getResources().getString(R.string.app_name));
                                        ImageView track=layout.findViewById(R.id.check);
                                        TextView reorder=layout.findViewById(R.id.reorder);
                                        ImageView cancelled=layout.findViewById(R.id.cancelled);
                                        TextView cancelled2=layout.findViewById(R.id.cancelled2);
                                        ImageView image1=layout.findViewById(R.id.image);
                                        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
                                            name.setText(getResources().getString(R.string.abo_fady));
                                            track.setImageResource(R.drawable.delivery2);
                                            image1.setImageResource(R.drawable.splashicon2);
                                            reorder.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                        }
                                        // Reads the order through the row's id at click time, not
                                        // the loop variable; each choice replaces R.id.container
                                        // in the activity's fragment manager and is added to the
                                        // back stack, so back returns to this list.
                                        track.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (orders.get(layout.getId()).getDeliver_id().equals("1")) {
                                                    Track_order track_order = Track_order.newInstance(orders.get(layout.getId()));
                                                    Log.d("kkkkkk",orders.get(layout.getId()).getOrder_id());
                                                    fragmentManager.beginTransaction().replace(R.id.container, track_order).addToBackStack(null).commit();
                                                }
                                                else{
                                                    Track_Order_DineIn track_order = Track_Order_DineIn.newInstance(orders.get(layout.getId()));
                                                    Log.d("kkkkkk",orders.get(layout.getId()).getOrder_id());
                                                    fragmentManager.beginTransaction().replace(R.id.container, track_order).addToBackStack(null).commit();
                                                }
                                            }
                                        });
                                        // Performs the same navigation as the track icon, chosen
                                        // by the same deliver id.
                                        reorder.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (orders.get(layout.getId()).getDeliver_id().equals("1")) {
                                                    Track_order track_order = Track_order.newInstance(orders.get(layout.getId()));
                                                    Log.d("kkkkkk",orders.get(layout.getId()).getOrder_id());
                                                    fragmentManager.beginTransaction().replace(R.id.container, track_order).addToBackStack(null).commit();
                                                }
                                                else{
                                                    Track_Order_DineIn track_order = Track_Order_DineIn.newInstance(orders.get(layout.getId()));
                                                    Log.d("kkkkkk",orders.get(layout.getId()).getOrder_id());
                                                    fragmentManager.beginTransaction().replace(R.id.container, track_order).addToBackStack(null).commit();
                                                }
                                            }
                                        });
                                        // Status "2" shows both cancelled views and hides reorder
                                        // and track with INVISIBLE, so the row keeps their space;
                                        // any other status shows both buttons.
                                        if (orders.get(i).getOrder_status().equals("2")){
                                            cancelled2.setVisibility(View.VISIBLE);
                                            cancelled.setVisibility(View.VISIBLE);
                                            reorder.setVisibility(View.INVISIBLE);
                                            track.setVisibility(View.INVISIBLE);
                                        }
                                        else{
                                            reorder.setVisibility(View.VISIBLE);
                                            track.setVisibility(View.VISIBLE);
                                        }

                                        container.addView(layout);
                                    }
                                    // Once the rows are built, opens tracking for each order whose
                                    // id equals track_id, choosing the fragment by deliver id as the
                                    // click handlers do.
                                    if (track_id!=null){
                                        // Every order whose id matches opens a tracking fragment,
                                        // so duplicate order ids would commit one replace for each
                                        // match.
                                        for (int i=0;i<orders.size();i++){
                                            if (track_id.equals(orders.get(i).getOrder_id())){
                                                // Used once, so back from tracking shows the list again.
                                                getArguments().remove("id");
                                                if (orders.get(i).getDeliver_id().equals("1")) {
                                                    Track_order track_order = Track_order.newInstance(orders.get(i));
                                                    fragmentManager.beginTransaction().replace(R.id.container, track_order).addToBackStack(null).commit();
                                                }
                                                else{
                                                    Track_Order_DineIn track_order = Track_Order_DineIn.newInstance(orders.get(i));
                                                    fragmentManager.beginTransaction().replace(R.id.container, track_order).addToBackStack(null).commit();
                                                }
                                            }
                                        }
                                    }
                                }
                                else{
                                    message.setVisibility(View.VISIBLE);
                                }
                            }
                            else{
                                message.setVisibility(View.VISIBLE);
                            }
                        }
                        else{
                            message.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Current_order_model> call, Throwable t) {
                        // On failure both message and the empty-state image are shown, whereas a
                        // successful empty reply shows only message and leaves the image as laid
                        // out.
                        progressBar.setVisibility(View.INVISIBLE);
                        message.setVisibility(View.VISIBLE);
                        image.setVisibility(View.VISIBLE);
                    }
                });
            }
            else{
                // Offline: no request is sent, and the progress bar, message and list are left
                // unchanged.
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // Not logged in: no request is made and the empty message is shown.
            message.setVisibility(View.VISIBLE);
        }

    }
}
