/*
 * Shows the logged-in user's past orders and lets them reorder one. initUI fetches the orders and
 * inflates one row per order into container, with each row's id set to its numeric order id. A tap
 * on a row expands or collapses its item list, and flag and view_id track the one expanded row.
 * The check or reorder control of a row sets order_id and order; then check_avaliability asks
 * whether orders are accepted and stores discount, check_order_exist verifies the order, and
 * confirm opens Add_order. Empty, unsuccessful or failed fetches and logged-out users get the
 * message view instead of rows.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Address;
import com.velleren.allobeirut.network.models.Avaliable_Model;
import com.velleren.allobeirut.network.models.Delivery_Response;
import com.velleren.allobeirut.network.models.Last_order_pojo;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Last_order_adapter;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Last_Orders extends BaseFragment {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.message)
    TextViewWithFont message;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.frag_orders)
    ScrollView fragOrders;
    /**
     * Orders from the last successful fetch. The row click handlers search this list by order id,
     * so it must still hold the orders while their rows are on screen.
     */
    ArrayList<Last_order_pojo.last> orders;
    /**
     * Holds the latest availability or existence popup and is replaced each time one is shown.
     */
    PopupWindow popupWindow;
    /**
     * order_id is the tapped row's id as a string. check_order_exist sends it to the server, and
     * confirm passes it to Add_order.
     */
    String order_id, address_id, deliver_id;
    ArrayList<Address> address;
    ArrayList<Delivery_Response.Delivery_Model> product;
    ArrayList<Last_order_pojo.last.Last> items;
    /**
     * The order whose id matches order_id, found by scanning orders. It is handed to Add_order in
     * confirm.
     */
    Last_order_pojo.last order;
    String charge;
    ConnectionDetection connectionDetection;
    /**
     * The percentage of the latest availability check, 0.0 when it reports none.
     */
    Double discount = 0.0;

    /**
     * flag is 1 while a row is expanded and 0 otherwise. view_id holds that row's id, or -1 when
     * no row is expanded.
     */
    int flag = 0, view_id = -1;

    public Last_Orders() {


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initUI() {

        // check_avaliability and check_order_exist use this instance, so initUI must run before
        // either of them.
        connectionDetection = new ConnectionDetection(getContext());

        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
            image.setImageResource(R.drawable.no_orders_green);
        }
        // A logged-out user gets no request, only the message view.
        if (SharedPrefsHelper.getInstance().getIsLoggedIn(getContext())) {

            if (connectionDetection.isConnected()) {


                progressBar.setVisibility(View.VISIBLE);

                APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
                // The request carries the stored user id and language.
                Call<Last_order_pojo> call = apiService.get_last_orders(SharedPrefsHelper.getInstance().getLoginUserId(getContext()), SharedPrefsHelper.getInstance().getLanguage(getContext()));
                call.enqueue(new Callback<Last_order_pojo>() {
                    @Override
                    public void onResponse(Call<Last_order_pojo> call, final Response<Last_order_pojo> response) {
                        // Drops the response once the fragment is detached, because the context
                        // and views used below would be unavailable.
                        if (!isAdded()) return;

                        progressBar.setVisibility(View.INVISIBLE);

                        Last_order_pojo orders_response = response.body();

                        if (orders_response != null) {
                            if (orders_response.getSuccess() == 1) {

                                orders = orders_response.getProduct();
                                // An empty order list shows the message view and adds no rows.
                                if (orders.size() > 0) {

                                    image.setVisibility(View.INVISIBLE);

                                    for (int i = 0; i < orders.size(); i++) {

                                        final LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.last_order_layout2, null, false);
                                        // The row id is the parsed order id, so order "1052" gives
                                        // id 1052. The click handlers and container.findViewById
                                        // depend on this. A non-numeric id throws
                                        // NumberFormatException here.
                                        layout.setId(Integer.parseInt(orders.get(i).getOrder_id()));

                                        items = orders.get(i).getItems();
                                        Last_order_adapter adapter = new Last_order_adapter(getContext(), items);

                                        LinearLayoutManager layoutManager = new LinearLayoutManager(Last_Orders.this.getContext());
                                        final RecyclerView recyclerView = layout.findViewById(R.id.recycler_last_order);
                                        // Item lists start collapsed, and only the row click
                                        // handler shows them.
                                        recyclerView.setVisibility(View.GONE);

                                        recyclerView.setLayoutManager(layoutManager);
                                        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

                                        // Expands the tapped order and collapses the previously expanded one
                                        layout.setOnClickListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View v) {

                                                                          // Trace: on the first tap on row A, flag is 0, so
                                                                          // flag becomes 1, view_id becomes A and A's list
                                                                          // opens. Tapping A again matches view_id, so the
                                                                          // list closes and the state resets to 0 and -1.
                                                                          // Tapping B while A is open hides A's child at index
                                                                          // 1 and opens B; view_id becomes B and flag stays 1.
                                                                          if (Last_Orders.this.flag != 0) {

                                                                              if (Last_Orders.this.view_id == layout.getId()) {


                                                                                  recyclerView.setVisibility(View.GONE);

                                                                                  flag = 0;
                                                                                  view_id = -1;


                                                                              } else {

                                                                                  // The previous row is found inside container by the
                                                                                  // order id it was given when it was added there.
                                                                                  LinearLayout view = Last_Orders.this.container.findViewById(view_id);
                                                                                  view.getChildAt(1).setVisibility(View.GONE);


                                                                                  view_id = (layout.getId());

                                                                                  recyclerView.setVisibility(View.VISIBLE);
                                                                              }


                                                                          } else {
                                                                              flag = 1;
                                                                              view_id = layout.getId();

                                                                              recyclerView.setVisibility(View.VISIBLE);

                                                                          }
                                                                      }
                                                                  }
                                        );

                                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                                        recyclerView.setAdapter(adapter);


                                        TextView total = layout.findViewById(R.id.total);
                                        TextView t = layout.findViewById(R.id.t);

                                        // The price is formatted with three decimals and English
                                        // digits whatever the device locale, so "4.5" becomes
                                        // "4.500 BD". A non-numeric net price throws
                                        // NumberFormatException.
                                        total.setText(String.format(Locale.ENGLISH,"%.3f",  Float.parseFloat(orders.get(i).getNet_price())) + " BD");
                                        TextView name = layout.findViewById(R.id.name);
                                        name.setText(getContext().getResources().getString(R.string.app_name));
                                        // The green theme replaces the app name in the row header
                                        // with a different string.
                                        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {

                                            name.setText(getResources().getString(R.string.abo_fady));
                                        }
                                        ImageView check = layout.findViewById(R.id.check);
                                        TextView reorder = layout.findViewById(R.id.reorder);


                                        check.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // The order id is read back from the row id. If ids
                                                // repeat, the last matching entry in orders wins.
                                                order_id = String.valueOf(layout.getId());
                                                for (int e = 0; e < orders.size(); e++) {
                                                    if (order_id.equals(orders.get(e).getOrder_id())) {
                                                        order = orders.get(e);
                                                    }
                                                }
                                                // Starts the chain: availability, then existence,
                                                // then Add_order.
                                                check_avaliability();


                                            }
                                        });
                                        reorder.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Starts the same chain as the check icon. The row's
                                                // order_id and order are assigned after the request
                                                // is started rather than before it.
                                                check_avaliability();
                                                order_id = String.valueOf(layout.getId());
                                                for (int e = 0; e < orders.size(); e++) {
                                                    if (order_id.equals(orders.get(e).getOrder_id())) {
                                                        order = orders.get(e);
                                                    }
                                                }
                                            }
                                        });


                                        // Rows are appended in the order the server returned them.
                                        Last_Orders.this.container.addView(layout);
                                    }
                                } else {
                                    message.setVisibility(View.VISIBLE);

                                }
                            } else {
                                message.setVisibility(View.VISIBLE);

                            }

                        } else {
                            message.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onFailure(Call<Last_order_pojo> call, Throwable t) {
                        // A failed fetch hides the spinner and shows the message view in place of
                        // rows.
                        progressBar.setVisibility(View.INVISIBLE);

                        message.setVisibility(View.VISIBLE);
                    }
                });


            } else {


                // When offline, only a toast is shown; no fetch is queued and nothing retries it.
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }


        } else {

            message.setVisibility(View.VISIBLE);

        }


    }


    @Override
    protected int getResourceId() {
        // Layout inflated for this fragment; its views are the ones bound by
        // Last_Orders_ViewBinding.
        return R.layout.fragment_last__orders;

    }

    /**
     * Only the first product entry of the response decides the result. If accept_orders is "1",
     * discount is updated and check_order_exist runs. Any other value shows the cantorder popup. A
     * null body or a success code other than 1 ends the chain with no popup or toast.
     */
    private void check_avaliability() {

        if (connectionDetection.isConnected()) {


            APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            apiService.aval().enqueue(new Callback<Avaliable_Model>() {
                @Override
                public void onResponse(Call<Avaliable_Model> call, Response<Avaliable_Model> response) {
                    // A null view means the fragment's UI is gone, so neither the next step nor a
                    // popup can run.
                    if (getView() == null) return;
                    Avaliable_Model available = response.body();
                    if (available != null && available.getSuccess() == 1) {
                        if (available.getProduct().get(0).getAccept_orders().equals("1")) {
                            // The percentage is read as a double, so "10" gives 10.0 and "2.5"
                            // gives 2.5. No discount now resets one kept from an earlier check.
                            if (Double.parseDouble(available.getProduct().get(0).getDiscount_percentage()) > 0) {
                                discount = Double.parseDouble(available.getProduct().get(0).getDiscount_percentage());

                            } else {
                                discount = 0.0;
                            }
                            check_order_exist();
                        } else {
                            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View customView = layoutInflater.inflate(R.layout.message_popup, null);

                            // A focusable, full-screen popup. The popupWindow field refers to the
                            // most recent popup; the ok button dismisses its own popup.
                            final PopupWindow shown = popupWindow = new PopupWindow(
                                    customView,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,true);

                            Button ok = customView.findViewById(R.id.ok);
                            TextView text = customView.findViewById(R.id.text);

                            text.setText(getContext().getResources().getString(R.string.cantorder));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shown.dismiss();
                                }
                            });
                            // The popup is centred over the fragment's root view.
                            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

                        }

                    }
                }

                @Override
                public void onFailure(Call<Avaliable_Model> call, Throwable t) {
                    if (!isAdded()) return;
                    // A request failure shows a retry toast when the fragment is still attached.
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();

                }
            });}
            else {


            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

        }

    }

    private void confirm() {


        // Add_order receives order_id, the fixed "1" argument, the matched order, the latest
        // discount and charge. Adding the transaction to the back stack lets back navigation
        // return to this list.
        Add_order fragment = Add_order.newInstance(order_id, "1", order, discount, charge);
        getActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();

    }

    /**
     * Second step of reordering: it asks the server about order_id. A not_exist value of "0" goes
     * on to confirm, any other value shows the notavailable popup, and a null body does nothing.
     */
    private void check_order_exist() {

        if (connectionDetection.isConnected()) {

            APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            apiService.check_order_exist(order_id, SharedPrefsHelper.getInstance().getLanguage(getContext())).enqueue(new Callback<Avaliable_Model>() {
                @Override
                public void onResponse(Call<Avaliable_Model> call, Response<Avaliable_Model> response) {
                    // The same detached-view guard as in check_avaliability, since the popup and
                    // the fragment transaction both need the view.
                    if (getView() == null) return;
                    Avaliable_Model result = response.body();
                    if (result != null) {
                        if (result.getNot_exist().equals("0")) {
                            confirm();
                        } else {
                            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View customView = layoutInflater.inflate(R.layout.message_popup, null);

                            final PopupWindow shown = popupWindow = new PopupWindow(
                                    customView,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,true);

                            Button ok = customView.findViewById(R.id.ok);
                            TextView text = customView.findViewById(R.id.text);

                            text.setText(getContext().getResources().getString(R.string.notavailable));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shown.dismiss();
                                }
                            });
                            popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

                        }
                    }

                }

                @Override
                public void onFailure(Call<Avaliable_Model> call, Throwable t) {
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();

                }
            });


        }
        else {
            // When offline, the chain stops here with a network error toast.
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

        }

    }

}
