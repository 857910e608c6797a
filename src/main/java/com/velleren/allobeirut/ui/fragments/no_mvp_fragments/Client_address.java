/*
 * Shows the logged-in user's saved delivery addresses, lets the user pick one and pass it on to
 * Confirm_Order, or opens Map to add a new address. Reorder details (order, order_id, reorder,
 * charge, discount) arrive through the newInstance arguments and are read in onCreate. They are
 * forwarded to whichever screen comes next only when reorder is non-null. initUI wires both
 * buttons first and then fetches the list with Retrofit. The adapter's check callbacks write
 * address_id and pos, which the continue button reads later, and a flag argument hides continue
 * and is passed to the adapter and to Map.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Address;
import com.velleren.allobeirut.network.models.Address_Response;
import com.velleren.allobeirut.network.models.Last_order_pojo;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Address_adapter;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Response;

public class Client_address extends BaseFragment {
    @BindView(R.id.message)
    TextViewWithFont message;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.continu)
    ButtonWithFont continu;
    @BindView(R.id.add)
    Button add;
    @BindView(R.id.no_address)
    ImageView noAddress;
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    /**
     * Index into addresses of the last checked row; only onItemCheck sets it, and continue uses it
     * to pick the Address whose fields are sent on.
     */
    int pos;
    /**
     * flag stays null unless the arguments carry a flag; address_id stays null until the adapter
     * reports a check or uncheck.
     */
    String address_id,order_id,reorder,charge,flag = null;
    double  discount;
    ConnectionDetection connectionDetection;
    ArrayList<Address> addresses;
    /**
     * Holds one entry per address, all 0 when the list is built; the same list object is handed to
     * Address_adapter.
     */
    ArrayList<Integer> check;
    Last_order_pojo.last order;


    @Override
    protected int getResourceId() {
        return R.layout.fragment_client_address;
    }

    /**
     * Packs the reorder data into the argument Bundle under the keys onCreate reads back; no flag
     * key is set, so a fragment made this way keeps the continue button visible.
     */
    public static Client_address newInstance(String order_id,String reorder,Last_order_pojo.last order,double discount,String charge) {
        Client_address fragment = new Client_address();
        Bundle b = new Bundle();
        b.putSerializable("order", order);
        b.putString("order_id", order_id);
        b.putString("reorder", reorder);
        b.putString("charge", charge);
        b.putDouble("discount", discount);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every reorder field keeps its default (null or 0.0), so neither button
        // forwards reorder data.
        if (getArguments() != null) {
            order = (Last_order_pojo.last) getArguments().getSerializable("order");
            order_id = getArguments().getString("order_id");
            reorder = getArguments().getString("reorder");
            charge = getArguments().getString("charge");
            discount = getArguments().getDouble("discount");
        }
    }
    @Override
    protected void initUI() {
        connectionDetection = new ConnectionDetection(getContext());
        check = new ArrayList<>();
        // The list is rebuilt with nothing checked, so no earlier choice counts.
        address_id = null;
        // Only the "green" theme recolors continue and add; any other theme keeps the layout's
        // colors.
        if(SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
            continu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark2));
            add.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark2));
        }
        // Opens Map on the back stack, so back returns here. flag is read when the button is
        // clicked, so the value assigned a few lines below is the one passed on.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new Map();
                Bundle bundle = new Bundle();
                bundle.putString("flag",flag);
                // Reorder data is forwarded only in the reorder flow; otherwise Map receives the
                // flag alone.
                if (reorder != null) {
                    bundle.putSerializable("order", order);
                    bundle.putString("order_id", order_id);
                    bundle.putString("reorder", reorder);
                    bundle.putString("charge", charge);
                    bundle.putDouble("discount", discount);
                }
                fragment.setArguments(bundle);
                getActivity().getSupportFragmentManager()
                        .beginTransaction().replace(R.id.container, fragment)
                        .addToBackStack(null).commit();

            }
        });
        // When a flag argument is present the continue button is hidden, and the flag is kept for
        // the add button and the adapter.
        if(getArguments() != null && getArguments().getString("flag") != null){
            continu.setVisibility(View.GONE);

            flag = getArguments().getString("flag");

        }
        continu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two cases get different toasts: with no loaded addresses the user is asked
                // to add one, while a loaded list with nothing chosen asks the user to choose.
                if (addresses != null && addresses.size() > 0) {
                   if(address_id != null && !address_id.equals("")) {
                       // pos comes from the last onItemCheck; onItemUncheck changes only
                       // address_id, so pos keeps the row of the last check.
                       Address address = addresses.get(pos);
                       Bundle bundle = new Bundle();
                       bundle.putString("region", address.getRegion_name());
                       bundle.putString("block", address.getBlock());
                       bundle.putString("road", address.getRoad());
                       bundle.putString("building", address.getBuilding());
                       bundle.putString("flat", address.getFlat_number());
                       bundle.putString("note", address.getNote());
                       bundle.putString("address_id", address_id);
                       // The charge sent on comes from the chosen address, not from the charge
                       // argument this fragment received.
                       bundle.putString("charge", address.getCharge());
                       bundle.putString("mini", address.getMin_order());
                       bundle.putString("deliver_type", "1");
                       // As with the add button, reorder data is added only when reorder is
                       // non-null; the charge key is already filled from the address above.
                       if (reorder != null) {
                           bundle.putString("order_id", order_id);
                           bundle.putString("reorder", reorder);
                           bundle.putSerializable("order", order);
                           bundle.putDouble("discount",discount);
                       }

                       Fragment fragment = new Confirm_Order();
                       fragment.setArguments(bundle);
                       getActivity().getSupportFragmentManager()
                               .beginTransaction().replace(R.id.container, fragment)
                               .addToBackStack(null).commit();

                   } else {
                       Toast.makeText(getContext(), getContext().getResources().getString(R.string.choose), Toast.LENGTH_SHORT).show();
                   }
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.addaddress), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // When offline, no request is made and addresses stays null, so continue later shows the
        // add-address toast.
        if (connectionDetection.isConnected()) {
            // The progress bar stays visible until either callback hides it.
            progressBar.setVisibility(View.VISIBLE);
            APIService apiService = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
            // The request is keyed by the stored login user id and the current language setting.
            retrofit2.Call<Address_Response> call = apiService.getAddress(SharedPrefsHelper.getInstance().getLoginUserId(getContext()), SharedPrefsHelper.getInstance().getLanguage(getContext()));
            call.enqueue(new Callback<Address_Response>() {
                @Override
                public void onResponse(retrofit2.Call<Address_Response> call, Response<Address_Response> response) {


                    progressBar.setVisibility(View.INVISIBLE);
                    Address_Response result = response.body();
                    // A missing body, a success value other than 1 and an empty list all end in
                    // the same empty state, with message and placeholder image visible.
                    if(result != null) {
                        if (result.getSuccess() == 1) {
                            addresses = result.getProduct();
                            if (addresses.size() > 0) {
                                message.setVisibility(View.INVISIBLE);
                                noAddress.setVisibility(View.INVISIBLE);
                                // check gets one 0 per address so its size matches addresses,
                                // starting from the empty list created in initUI.
                                for(int i = 0; i < addresses.size(); i++){
                                    check.add(0);
                                }
                                Address_adapter addressAdapter = new Address_adapter(getContext(), addresses, check,flag, new Address_adapter.ListAllListeners() {

                                    @Override
                                    public void onItemCheck(String id, int position) {
                                        address_id = id;
                                        pos = position;
                                    }
                                    @Override
                                    public void onItemUncheck(String id, int position) {
                                        address_id = id;
                                    }
                                });
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                                recyclerCart.setLayoutManager(layoutManager);
                                recyclerCart.setItemAnimator(new DefaultItemAnimator());
                                recyclerCart.setAdapter(addressAdapter);
                            } else {
                                message.setVisibility(View.VISIBLE);
                                noAddress.setVisibility(View.VISIBLE);
                            }
                        } else {
                            message.setVisibility(View.VISIBLE);
                            noAddress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        message.setVisibility(View.VISIBLE);
                        noAddress.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(retrofit2.Call<Address_Response> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                    message.setVisibility(View.VISIBLE);
                    noAddress.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // The offline branch is the only one that shows the network error toast; the
            // empty-state views appear as in the failure cases.
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            message.setVisibility(View.VISIBLE);
            noAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getContext().getResources().getString(R.string.choose_your_address));
            mListener.removeBackground();
        }
    }
}
