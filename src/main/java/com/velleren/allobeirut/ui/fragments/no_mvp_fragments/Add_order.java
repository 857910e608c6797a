/*
 * Shows the order-method choices fetched from the server (delivery, takeaway, in cafe) and routes
 * the user to the next ordering screen. initUI reads the optional reorder arguments, tints the
 * icons for the green theme and starts the delivery-options request, whose reply names the three
 * rows and decides which are visible. Delivery opens Client_address directly, while takeaway and
 * in cafe set delivery_type and open a full-screen branch popup whose list getBranches loads. The
 * branch adapter reports choices back through get_ID and remove_ID, and Continue passes the chosen
 * branch, the type and any reorder data on to Confirm_Order.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Additions_Model;
import com.velleren.allobeirut.network.models.Branch_Model;
import com.velleren.allobeirut.network.models.Delivery_Response;
import com.velleren.allobeirut.network.models.Last_order_pojo;
import com.velleren.allobeirut.network.models.Meal_Additions;
import com.velleren.allobeirut.network.models.Prices_Model;
import com.velleren.allobeirut.network.models.Remove_Response;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Branches_Adapter;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_order extends BaseFragment implements GET_DATA {

    @BindView(R.id.takeaway)
    RelativeLayout takeaway;
    @BindView(R.id.incafe)
    RelativeLayout incafe;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.delivery)
    RelativeLayout delivery;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.icon2)
    ImageView icon2;

    FragmentManager fragmentManager;
    RecyclerView recyclerView_branches;
    PopupWindow popupWindow;
    ArrayList<Branch_Model.Branch> branchs = new ArrayList<>();
    /**
     * Set to "2" for takeaway or "3" for in cafe just before the popup opens, and forwarded under
     * the "deliver_type" key.
     */
    String delivery_type;
    /**
     * The branch picked in the current popup: null until get_ID runs, and null again after
     * remove_ID or when a new popup opens.
     */
    Branch_Model.Branch branch;
    ConnectionDetection connectionDetection;
    /**
     * Delivery options in server order; get_delivery maps index 0 to delivery, 1 to takeaway and 2
     * to in cafe.
     */
    ArrayList<Delivery_Response.Delivery_Model> product = new ArrayList<>();
    /**
     * A non-null reorder marks a repeat order, and only then are order_id, charge, discount and
     * order passed on to the next screen.
     */
    String reorder,order_id,charge;
    Last_order_pojo.last order;
    double discount;

    public Add_order() {
        // Required empty public constructor
    }


    /**
     * Packs the reorder data under the same keys that initUI reads back; the order object goes in
     * as a Serializable.
     */
    public static Add_order newInstance(String order_id,String reorder,Last_order_pojo.last order,double discount, String charge) {
        Add_order fragment = new Add_order();
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        args.putString("order_id", order_id);
        args.putString("reorder", reorder);
        args.putString("charge", charge);
        args.putDouble("discount", discount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initUI() {
        // Without arguments all five fields keep their defaults (null, and 0.0 for discount), so
        // the screen behaves as a new order rather than a reorder.
        if (getArguments() != null) {
            order = (Last_order_pojo.last)getArguments().getSerializable("order");
            order_id = getArguments().getString("order_id");
            reorder = getArguments().getString("reorder");
            discount = getArguments().getDouble("discount");
            charge = getArguments().getString("charge");
        }

        // Only the green theme tints the three icons; any other theme keeps the layout's colours.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {
            icon1.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            icon2.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            icon3.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        connectionDetection = new ConnectionDetection(getContext());
        fragmentManager = getActivity().getSupportFragmentManager();

        // The request is asynchronous, so the option rows change only when the reply arrives,
        // after the click listeners below are already set.
        get_delivery();

        incafe.setOnClickListener(v -> {
            delivery_type = "3";
            selectBranches();
        });
        takeaway.setOnClickListener(v -> {
            delivery_type = "2";
            selectBranches();
        });
        delivery.setOnClickListener(v -> {
            Fragment fragment;
            // A non-null reorder carries the reorder data to Client_address; otherwise a plain
            // instance starts a new order.
            if(reorder != null)
                fragment = Client_address.newInstance(order_id,reorder,order,discount,charge);
            else
                fragment = new Client_address();

            // addToBackStack lets Back return to this choice screen.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        });
    }

    private void get_delivery() {
        RetrofitConfiguration.getClient(getContext()).create(APIService.class).get_Delivery(SharedPrefsHelper.getInstance().getLanguage(getContext())).enqueue(new Callback<Delivery_Response>() {
            @Override
            public void onResponse(Call<Delivery_Response> call, Response<Delivery_Response> response) {
                // A null body or a success value other than 1 leaves the rows unchanged.
                Delivery_Response delivery_response = response.body();
                if(delivery_response != null ){
                    if(delivery_response.getSuccess() == 1){
                        product = delivery_response.getProduct();
                        // Indexes map to rows as follows: 0 to delivery (txt), 2 to in cafe (txt1)
                        // and 1 to takeaway (txt2).
                        txt.setText(product.get(0).getName());
                        txt1.setText(product.get(2).getName());
                        txt2.setText(product.get(1).getName());

                        // A row is made visible only when its display flag is "1"; any other value
                        // leaves the layout's own visibility in place.
                        if(product.get(0).getDisplay().equals("1"))
                            delivery.setVisibility(View.VISIBLE);

                        if(product.get(2).getDisplay().equals("1"))
                            incafe.setVisibility(View.VISIBLE);

                        if(product.get(1).getDisplay().equals("1"))
                            takeaway.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Delivery_Response> call, Throwable t) {
                // Once the fragment is detached, getContext returns null, so the toast is skipped.
                if (!isAdded()) return;
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void selectBranches() {
        // Hides the soft keyboard before the full-screen popup covers the fragment.
        InputMethodManager inputManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        // Each click builds a fresh layout, list and popup, so popupWindow and
        // recyclerView_branches always refer to the latest popup.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_branches, null);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        TextView titles = layout.findViewById(R.id.title);
        TextView texts = layout.findViewById(R.id.txt);
        ImageView back = layout.findViewById(R.id.back);
        recyclerView_branches = layout.findViewById(R.id.recycler_branches);
        branch = null;
        if(SharedPrefsHelper.getInstance().getLanguage(getContext()).equals("en")){
            // For English the back arrow is turned 180 degrees from the layout's default
            // direction.
            back.setRotation(180);
        }
        Button Continue= layout.findViewById(R.id.continu);
        RelativeLayout title = layout.findViewById(R.id.title_rel);
        if(SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")){
            title.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark2));
            Continue.setBackgroundResource(R.drawable.button_shape2);
        }
        Continue.setOnClickListener(v -> {
            // Login is checked first, then a branch with a non-empty id. The branch field is
            // reset when a new popup opens, so only a choice in this popup counts here.
            if(SharedPrefsHelper.getInstance().getIsLoggedIn(getContext())){
                if(branch != null && !"".equals(branch.getBranch_id())){
                    popupWindow.dismiss();
                    Fragment fragment;
                    Bundle args = new Bundle();
                    args.putString("deliver_type", delivery_type);
                    args.putString("branch_name", branch.getName());
                    args.putString("branch_id", branch.getBranch_id());
                    // The reorder extras use the same keys as newInstance, so they reach
                    // Confirm_Order only when reorder is set.
                    if(reorder != null){
                        args.putString("order_id", order_id);
                        args.putString("reorder", reorder);
                        args.putString("charge", charge);
                        args.putDouble("discount", discount);
                        args.putSerializable("order", order);
                    }
                    fragment = new Confirm_Order();

                    fragment.setArguments(args);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
                }else
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.select_branch_), Toast.LENGTH_SHORT).show();

            }else
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.signinfirst), Toast.LENGTH_SHORT).show();
        });
        back.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // The branch list is requested before the popup shows and stays empty until the reply
        // fills it.
        getBranches();
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup receive key events such as Back, which dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.getView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void get_ID(Branch_Model.Branch branch) {
        // Called through the GET_DATA interface; getBranches hands this fragment to the branch
        // adapter for that role.
        this.branch = branch;
    }

    @Override
    public void remove_ID() {
        // With the branch cleared, Continue shows the select-branch message until another branch
        // is chosen.
        branch = null;
    }

    /**
     * The other GET_DATA methods are empty here because this screen needs only the branch
     * callbacks.
     */
    @Override
    public void get_Price(ArrayList<Prices_Model.Price> prices) {

    }

    @Override
    public void getSize(Prices_Model.Price price) {

    }

    @Override
    public void get_add(Additions_Model.Addition addition, int ticked) {

    }

    @Override
    public void get_drink(Meal_Additions.Drinks_Model drinks_model) {

    }

    @Override
    public void get_Meal_additiona(Meal_Additions.Potato_Drinks potato_drinks) {

    }

    @Override
    public void remove_drink() {

    }

    @Override
    public void get_without(Remove_Response.Removes removes, int ticked) {

    }

    @Override
    public void get_potato(Meal_Additions.Potatos_Model potatos_model) {

    }

    @Override
    public void remove_potato() {

    }

    public void getBranches() {
        // When offline, only a message is shown and the popup list stays empty. A failed request
        // also leaves it empty, with the retry message.
        if (connectionDetection.isConnected()) {
            RetrofitConfiguration.getClient(getContext()).create(APIService.class).get_Branches(SharedPrefsHelper.getInstance().getLanguage(getContext())).enqueue(new Callback<Branch_Model>() {
                @Override
                public void onResponse(Call<Branch_Model> call, Response<Branch_Model> response) {
                    Branch_Model branches = response.body();
                    if (branches != null) {
                        if (branches.getSuccess() == 1) {
                            branchs = branches.getProduct();
                            // An empty list leaves the recycler without an adapter, so the popup
                            // shows no branches.
                            if (branchs.size() > 0) {
                                Branches_Adapter branches_adapter = new Branches_Adapter(getContext(), branchs, Add_order.this);
                                recyclerView_branches.setLayoutManager(new LinearLayoutManager(getContext()));
                                // The recycler is new for each popup, so each list gets exactly
                                // one divider decoration.
                                recyclerView_branches.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                                recyclerView_branches.setItemAnimator(new DefaultItemAnimator());
                                recyclerView_branches.setAdapter(branches_adapter);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Branch_Model> call, Throwable t) {
                    if (isAdded())
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                }
            });
        }else
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // When mListener is null, the toolbar title and background are left as they are.
        if (mListener != null) {
            mListener.setToolbarTitle(getContext().getResources().getString(R.string.deliver_way));
            mListener.removeBackground();
        }
    }
    @Override
    protected int getResourceId() {
        // This layout holds the ids named in the @BindView fields above.
        return R.layout.fragment_add_order;
    }
}
