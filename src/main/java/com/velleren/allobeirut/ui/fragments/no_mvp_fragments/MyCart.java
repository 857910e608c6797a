/*
 * Loads the logged-in user's cart, lists its lines and shows the totals, then checks whether
 * orders are being accepted before moving on. get_cart fills the views from getCart's reply or
 * falls back to empty. It runs again after a line is deleted through the Cart_Listener callback.
 * The continue button calls check_avaliability, which either opens Add_order or shows a popup.
 * connectionDetection is created in initUI and both network methods use it, so neither may run
 * before initUI.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Avaliable_Model;
import com.velleren.allobeirut.network.models.Cart_Response2;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Cart_Adapter;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Cart_Listener;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart: its lines, then the totals of the last element get-cart.php sends; continue goes on to
 * Add_order while orders are accepted.
 */
public class MyCart extends BaseFragment implements Cart_Listener {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.message)
    TextViewWithFont message;
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.txt)
    TextViewWithFont txt;
    @BindView(R.id.total_txt)
    TextViewWithFont totalTxt;
    @BindView(R.id.j)
    TextViewWithFont jText;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.txt1)
    TextViewWithFont txt1;
    @BindView(R.id.total_)
    TextViewWithFont total;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.vat)
    TextViewWithFont vat;
    @BindView(R.id.vat_value)
    TextViewWithFont vatValue;
    @BindView(R.id.rel5)
    RelativeLayout rel5;
    @BindView(R.id.sep)
    RelativeLayout sep;
    @BindView(R.id.txt2)
    TextViewWithFont txt2;
    @BindView(R.id.discount)
    TextViewWithFont discount;
    @BindView(R.id.k)
    TextViewWithFont kText;
    @BindView(R.id.rel3)
    RelativeLayout rel3;
    @BindView(R.id.total_rel)
    RelativeLayout totalRel;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.continu)
    ButtonWithFont continu;
    @BindView(R.id.fresh)
    TextView fresh;
    /**
     * Created in initUI; get_cart and check_avaliability both depend on it.
     */
    ConnectionDetection connectionDetection;
    /**
     * Holds the latest not-accepting popup so its OK button can dismiss it.
     */
    PopupWindow popupWindow;

    /** "2.5" gives "2.500 BD"; null gives "". */
    public static String money(String amount) {
        // Locale.ENGLISH keeps the dot as the decimal mark whatever the device locale; "12" gives
        // "12.000 BD", and text that is not a number throws NumberFormatException.
        return amount == null ? "" : String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(amount)) + " BD";
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_my_cart;
    }

    @Override
    protected void initUI() {
        connectionDetection = new ConnectionDetection(getContext());
        // Only the "green" theme recolours the button; any other value keeps the layout's colour.
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green"))
            continu.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark2));
        continu.setOnClickListener(v -> check_avaliability());
        // A guest never reaches the server and sees the empty state.
        if (SharedPrefsHelper.getInstance().getIsLoggedIn(getContext()))
            get_cart();
        else
            empty();
    }

    /**
     * Shows the empty-cart image and text and hides the list, the totals block and the continue
     * button, so nothing can be ordered.
     */
    private void empty() {
        image.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
        recyclerCart.setVisibility(View.GONE);
        rel5.setVisibility(View.GONE);
        continu.setVisibility(View.GONE);
    }

    private void get_cart() {
        // Offline, the toast is shown and the views keep whatever they showed before.
        if (!connectionDetection.isConnected()) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        service.getCart(SharedPrefsHelper.getInstance().getLoginUserId(getContext()), SharedPrefsHelper.getInstance().getLanguage(getContext()))
                .enqueue(new Callback<Cart_Response2>() {
                    @Override
                    public void onResponse(Call<Cart_Response2> call, Response<Cart_Response2> response) {
                        progressBar.setVisibility(View.GONE);
                        Cart_Response2 cart = response.body();
                        // The last element carries the totals, so a cart with items has at least two.
                        if (cart == null || cart.getSuccess() != 1 || cart.getProduct().size() <= 1) {
                            empty();
                            return;
                        }
                        ArrayList<Cart_Response2.CartModel2> products = cart.getProduct();
                        // Only this last element is read for totals; with three elements, index 2
                        // gives the sums for the two lines before it.
                        Cart_Response2.CartModel2 summary = products.get(products.size() - 1);
                        // total shows total_amount, vatValue the VAT and totalTxt the summary
                        // figure, all formatted through money.
                        total.setText(money(summary.getTotal_amount()));
                        vatValue.setText(money(summary.getVat()));
                        // The percentage is printed as received, with a space before the sign.
                        discount.setText(summary.getDiscount_percentage() + " %");
                        // The discount row appears only when the percentage is above zero.
                        rel3.setVisibility(summary.getDiscount_percentage() > 0 ? View.VISIBLE : View.GONE);
                        totalTxt.setText(money(summary.getSummary()));
                        image.setVisibility(View.GONE);
                        message.setVisibility(View.GONE);
                        recyclerCart.setVisibility(View.VISIBLE);
                        rel5.setVisibility(View.VISIBLE);
                        continu.setVisibility(View.VISIBLE);
                        recyclerCart.setLayoutManager(new LinearLayoutManager(getContext()));
                        // The adapter gets the whole list, summary element included, and this
                        // fragment as the listener for deletions.
                        recyclerCart.setAdapter(new Cart_Adapter(getContext(), products, null, MyCart.this));
                    }

                    @Override
                    public void onFailure(Call<Cart_Response2> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        empty();
                    }
                });
    }

    @Override
    public void onDeleteCartItem() {
        if (mListener != null)
            mListener.getCart();
        get_cart();
    }

    /** Goes on to Add_order only when avaliable.php accepts orders; otherwise a popup says so. */
    private void check_avaliability() {
        // Offline, nothing is sent and the user stays on the cart.
        if (!connectionDetection.isConnected()) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitConfiguration.getClient(getContext()).create(APIService.class).aval().enqueue(new Callback<Avaliable_Model>() {
            @Override
            public void onResponse(Call<Avaliable_Model> call, Response<Avaliable_Model> response) {
                Avaliable_Model available = response.body();
                // A null body or an unsuccessful reply is ignored: the screen does not change and
                // no message appears.
                if (available == null || available.getSuccess() != 1)
                    return;
                // Only the first element's accept_orders is checked, and only the exact string "1"
                // opens Add_order.
                if (available.getProduct().get(0).getAccept_orders().equals("1")) {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new Add_order()).addToBackStack(null).commit();
                } else {
                    View customView = LayoutInflater.from(getContext()).inflate(R.layout.message_popup, null);
                    // Full-screen and focusable, so the popup takes input until OK dismisses it.
                    popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    Button ok = customView.findViewById(R.id.ok);
                    TextView text = customView.findViewById(R.id.text);
                    text.setText(getContext().getResources().getString(R.string.cantorder));
                    ok.setOnClickListener(v -> popupWindow.dismiss());
                    // Anchored to this fragment's root view, centred with no offset.
                    popupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                }
            }

            @Override
            public void onFailure(Call<Avaliable_Model> call, Throwable t) {
                // A failure shows a retry toast, and the button can be pressed again.
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.cart));
            mListener.removeBackground();
        }
    }
}
