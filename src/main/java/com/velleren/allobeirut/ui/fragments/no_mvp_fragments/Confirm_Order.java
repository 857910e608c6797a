/*
 * Builds the last step of checkout from the fragment arguments: the delivery address or branch, a
 * payment choice, and the order lines with their total. initUI loads the payment ways and, for a
 * new order, the server cart; their replies fill the radio labels, the cart list, cart_id and
 * items. confirm checks the minimum and the connection and builds an order model from the
 * arguments and those fields. It sends the model through re_Order when reorder is set, or through
 * confirm_order2 otherwise. A successful new order also asks the server to empty the cart before
 * done takes the user to the orders screen.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Cart_Response2;
import com.velleren.allobeirut.network.models.Check;
import com.velleren.allobeirut.network.models.Last_order_pojo;
import com.velleren.allobeirut.network.models.Order_respose;
import com.velleren.allobeirut.network.models.Paymentt;
import com.velleren.allobeirut.network.responses.PaymentResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Cart_Adapter;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Last_order_adapter;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.RadioButtonWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sums up an order (the cart, or a past order when "reorder" is set) with its address
 * (deliver_type "1") or branch, takes the payment way and places it, then shows the orders.
 */
public class Confirm_Order extends BaseFragment {
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.cash)
    RadioButtonWithFont cash;
    @BindView(R.id.cash_txt)
    TextViewWithFont cashTxt;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.debit)
    RadioButtonWithFont debit;
    @BindView(R.id.debit_txt)
    TextViewWithFont debitTxt;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.credit)
    RadioButtonWithFont credit;
    @BindView(R.id.credit_txt)
    TextViewWithFont creditTxt;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.icon4)
    ImageView icon4;
    @BindView(R.id.icon5)
    ImageView icon5;
    @BindView(R.id.payment_rel)
    RelativeLayout paymentRel;
    @BindView(R.id.txt33)
    TextViewWithFont txt33;
    @BindView(R.id.total_price)
    TextViewWithFont totalPrice;
    @BindView(R.id.coin)
    TextViewWithFont coin;
    @BindView(R.id.title)
    TextViewWithFont title;
    @BindView(R.id.txt1)
    TextViewWithFont txt1;
    @BindView(R.id.region)
    TextViewWithFont region;
    @BindView(R.id.txt2)
    TextViewWithFont txt2;
    @BindView(R.id.block)
    TextViewWithFont block;
    @BindView(R.id.txt3)
    TextViewWithFont txt3;
    @BindView(R.id.road)
    TextViewWithFont road;
    @BindView(R.id.txt4)
    TextViewWithFont txt4;
    @BindView(R.id.building)
    TextViewWithFont building;
    @BindView(R.id.txt5)
    TextViewWithFont txt5;
    @BindView(R.id.flat)
    TextViewWithFont flat;
    @BindView(R.id.txt6)
    TextViewWithFont txt6;
    @BindView(R.id.note)
    TextViewWithFont note;
    @BindView(R.id.address)
    RelativeLayout address;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.continu)
    ButtonWithFont continu;

    /**
     * Kept after initUI because show_total and confirm read charge, mini, the address and branch
     * ids and order_id from it.
     */
    Bundle args;
    /**
     * Any non-null reorder value selects the past-order path in both initUI and confirm. cart_id
     * stays empty for a reorder, and until the cart reply arrives.
     */
    String reorder, cart_id = "";
    Last_order_pojo.last order;
    /**
     * The order amount without the delivery charge, set by show_total and compared against mini in
     * confirm.
     */
    float items;
    /**
     * Created once in initUI and reused by confirm for its check before sending.
     */
    ConnectionDetection connectionDetection;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_confirm__order;
    }

    @Override
    protected void initUI() {
        args = getArguments();
        reorder = args.getString("reorder");
        order = (Last_order_pojo.last) args.getSerializable("order");
        connectionDetection = new ConnectionDetection(getContext());
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green")) {
            // The green theme recolours all five icons and the continue button; other themes keep
            // the layout colours.
            for (ImageView icon : new ImageView[]{icon1, icon2, icon3, icon4, icon5})
                icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary2), PorterDuff.Mode.SRC_IN);
            continu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark2));
        }
        // Only deliver_type "1" shows the address lines; any other value, including a missing one,
        // hides the address block and puts the branch name in the title.
        if ("1".equals(args.getString("deliver_type"))) {
            region.setText(args.getString("region"));
            block.setText(args.getString("block"));
            road.setText(args.getString("road"));
            building.setText(args.getString("building"));
            flat.setText(args.getString("flat"));
            note.setText(args.getString("note"));
        } else {
            address.setVisibility(View.GONE);
            title.setText(args.getString("branch_name"));
        }
        // Makes the three radio buttons act as one group: the tapped one is checked and the other
        // two are cleared.
        View.OnClickListener pay = v -> {
            cash.setChecked(v == cash);
            debit.setChecked(v == debit);
            credit.setChecked(v == credit);
        };
        cash.setOnClickListener(pay);
        debit.setOnClickListener(pay);
        credit.setOnClickListener(pay);
        recyclerCart.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without a connection nothing below runs, so neither list loads and the continue button
        // gets no click handler.
        if (!connectionDetection.isConnected()) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        // The payment ways come by position, as the delivery ways do in Add_order: cash, debit, credit.
        service.getPaymentMethod(SharedPrefsHelper.getInstance().getLanguage(getContext())).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                PaymentResponse ways = response.body();
                // On a missing or failed reply the layout's own labels stay and all three ways
                // remain visible.
                if (ways == null || ways.getSuccess() != 1)
                    return;
                TextViewWithFont[] labels = {cashTxt, debitTxt, creditTxt};
                RadioButtonWithFont[] buttons = {cash, debit, credit};
                // Stops at whichever is shorter, the three slots or the reply list; with only two
                // ways in the reply, credit keeps its layout label and stays visible.
                for (int i = 0; i < labels.length && i < ways.getProduct().size(); i++) {
                    Paymentt way = ways.getProduct().get(i);
                    labels[i].setText(way.getName());
                    // Any display value other than exactly "1", null included, hides both the
                    // button and its label.
                    if (!"1".equals(way.getDisplay())) {
                        buttons[i].setVisibility(View.GONE);
                        labels[i].setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
            }
        });
        if (reorder != null) {
            // A reorder takes its lines and summary from the passed past order, without asking the
            // server.
            recyclerCart.setAdapter(new Last_order_adapter(getContext(), order.getItems()));
            show_total(order.getSummary());
        } else {
            progressBar.setVisibility(View.VISIBLE);
            service.getCart(SharedPrefsHelper.getInstance().getLoginUserId(getContext()), SharedPrefsHelper.getInstance().getLanguage(getContext()))
                    .enqueue(new Callback<Cart_Response2>() {
                        @Override
                        public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                            progressBar.setVisibility(View.GONE);
                            Cart_Response2 cart = response.body();
                            // The reply needs at least two entries: the order lines plus a final
                            // entry whose summary becomes the total.
                            if (cart != null && cart.getSuccess() == 1 && cart.getProduct().size() > 1) {
                                ArrayList<Cart_Response2.CartModel2> products = cart.getProduct();
                                cart_id = products.get(0).getCart_id();
                                // Joins the cart ids of every entry but the last; with four
                                // entries whose first three ids are 5, 8 and 9, cart_id becomes
                                // "5,8,9".
                                for (int i = 1; i < products.size() - 1; i++)
                                    cart_id = cart_id + "," + products.get(i).getCart_id();
                                // The adapter gets the whole list, final summary entry included.
                                recyclerCart.setAdapter(new Cart_Adapter(getContext(), products, "1", null));
                                show_total(products.get(products.size() - 1).getSummary());
                            }
                        }

                        @Override
                        public void onFailure(Call<Cart_Response2> call, Throwable t) {
                            // On failure the list stays empty and show_total never runs, so items
                            // stays 0 and, with a mini argument, confirm refuses the order.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        continu.setOnClickListener(v -> confirm());
    }

    /** The items after discount with VAT ("summary"), plus the delivery "charge" when there is one. */
    private void show_total(String amount) {
        // items keeps the summary alone, so the minimum is checked before the charge: a summary of
        // 9.5 with a charge of 1 shows 10.500, yet confirm refuses it against a mini of 10.
        items = Float.parseFloat(amount);
        float total = items;
        if (args.getString("charge") != null)
            total += Float.parseFloat(args.getString("charge"));
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the app locale; 12.5 plus a
        // charge of 1.25 shows as 13.750.
        totalPrice.setText(String.format(Locale.ENGLISH, "%.3f", total));
    }

    private void confirm() {
        String mini = args.getString("mini");
        // Without a mini argument there is no minimum.
        if (mini != null && items < Float.parseFloat(mini)) {
            Toast.makeText(getContext(), getString(R.string.min_order, mini), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!connectionDetection.isConnected()) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Order_respose.Order_model model = new Order_respose.Order_model();
        // Cash sends "1", debit "2", and anything else "3".
        model.setPayment(cash.isChecked() ? "1" : debit.isChecked() ? "2" : "3");
        model.setDeliver_id(args.getString("deliver_type"));
        model.setClient_id(SharedPrefsHelper.getInstance().getLoginUserId(getContext()));
        // Both ids are copied as given, null when that argument is absent.
        model.setClient_address_id(args.getString("address_id"));
        model.setBranch_id(args.getString("branch_id"));
        model.setCart_id(cart_id);
        model.setLang(SharedPrefsHelper.getInstance().getLanguage(getContext()));
        model.setMobile_type("android");
        model.setOrder_id(args.getString("order_id"));
        // The new-order path keeps the spinner until done or an error; the reorder path hides it
        // on every reply.
        progressBar.setVisibility(View.VISIBLE);
        APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        // A reorder is sent through re_Order and leaves the server cart alone.
        if (reorder != null) {
            service.re_Order(model).enqueue(new Callback<Last_order_pojo>() {
                @Override
                public void onResponse(Call<Last_order_pojo> call, Response<Last_order_pojo> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null && response.body().getSuccess() == 1)
                        done();
                    else
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Last_order_pojo> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        service.confirm_order2(model).enqueue(new Callback<Order_respose>() {
            @Override
            public void onResponse(Call<Order_respose> call, Response<Order_respose> response) {
                Order_respose result = response.body();
                // A reply with a body but a failing success flag shows the server's message; no
                // body shows the generic retry text.
                if (result == null || result.getSuccess() != 1) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), result == null ? getContext().getResources().getString(R.string.errortry) : result.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // done runs whether emptying the cart succeeds or fails, so the placed order is
                // confirmed either way.
                service.emptyCart(model.getClient_id()).enqueue(new Callback<Check>() {
                    @Override
                    public void onResponse(Call<Check> call, Response<Check> response) {
                        done();
                    }

                    @Override
                    public void onFailure(Call<Check> call, Throwable t) {
                        done();
                    }
                });
            }

            @Override
            public void onFailure(Call<Order_respose> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The order is placed: refreshes the cart badge and shows the orders in place of the stack. */
    private void done() {
        Toast.makeText(getContext(), getContext().getResources().getString(R.string.ordersent), Toast.LENGTH_SHORT).show();
        // Without a host listener only the toast is shown and the screen stays as it is.
        if (mListener != null) {
            mListener.getCart();
            String title = getString(R.string.myorders);
            mListener.clearBackStack();
            mListener.replaceFragment(new Orders(), title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.confirm_order));
            mListener.removeBackground();
        }
    }
}
