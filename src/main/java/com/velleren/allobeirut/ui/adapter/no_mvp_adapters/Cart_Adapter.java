/*
 * Shows cart items in a RecyclerView, one row per item, with name, image, unit and total prices,
 * quantity, additions, removed ingredients and, for type "1" items, drink and side names. Each
 * bind fills a holder from one CartModel2 and wires its buttons: plus and minus change only the
 * shown count, while the delete icon and delete text open a themed confirm dialog. Confirming
 * sends a delete request with the logged-in user id and that row's cart id. On success the item
 * leaves the shared list, the Cart_Listener is told and the whole list is redrawn. A non-null flag
 * hides the delete controls.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Cart_Response2;
import com.velleren.allobeirut.network.models.Check;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Cart_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, not copied, so removals in deleteCart also change the
     * caller's list.
     */
    ArrayList<Cart_Response2.CartModel2> dishes;
    Context mContext;
    TextView title;
    ImageView cart;
    /**
     * Scratch strings shared by all rows; each bind rebuilds them from index 0, so no names carry
     * over from an earlier row.
     */
    String without, additionNames;
    Cart_Listener listener;
    /**
     * Set on every bind; delete reads it, so a row must be bound before its delete can run.
     */
    ConnectionDetection connectionDetection;
    /**
     * Shared by all rows and overwritten on each bind and on every plus or minus tap.
     */
    int quantity;
    /**
     * Only compared with null; its content is never read.
     */
    String flag;
    Double total;

    /**
     * The listener may be null, since deleteCart checks it before calling.
     */
    public Cart_Adapter(Context context, ArrayList<Cart_Response2.CartModel2> dishes, String flag, Cart_Listener listener) {
        this.dishes = dishes;
        this.mContext = context;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_recyler_item, viewGroup, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        connectionDetection = new ConnectionDetection(mContext);

        final Cart_Response2.CartModel2 model = dishes.get(position);


        // A missing or empty quantity leaves both quantity views as they were, also on a recycled
        // holder; a non-numeric one throws NumberFormatException.
        if (model.getQuantity() != null && !model.getQuantity().isEmpty()) {
            quantity = Integer.parseInt(model.getQuantity());
            ((MyViewHolder) holder).quantity.setText(String.valueOf(quantity));
            ((MyViewHolder) holder).quantity_txt.setText(String.valueOf(quantity));
        }

        // Drink and side rows apply only to type "1" items, and each row is shown only when its
        // name is non-null; otherwise it stays hidden, also on a recycled holder.
        ((MyViewHolder) holder).pepsi_rel.setVisibility(View.GONE);
        ((MyViewHolder) holder).potato_rel.setVisibility(View.GONE);
        if (model.getType()!=null && model.getType().equals("1")){
            if (model.getDrinks_name()!=null){
                ((MyViewHolder) holder).pepsi_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).pepsi1.setText(model.getDrinks_name());
            }

            if (model.getPotatos_name()!=null){
                ((MyViewHolder) holder).potato_rel.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).potato1.setText(model.getPotatos_name());
            }
        }

        // Prices are parsed as floats and shown with three decimals and a dot whatever the device
        // locale, e.g. "2.5" becomes "2.500 BD"; price fills the total view and size_price the
        // unit view.
        if (model.getPrice() != null) {

            ((MyViewHolder) holder).price.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(model.getPrice())) + " BD");
        }

        if (model.getSize_price() != null){
            ((MyViewHolder) holder).unit.setText(String.format(Locale.ENGLISH, "%.3f", Float.parseFloat(model.getSize_price())) + " BD");
        }

        // getAddition() must not be null here. Names are joined in order with ", ", e.g. Cheese
        // then Sauce give "Cheese, Sauce".
        if (model.getAddition().size() > 0) {
            ((MyViewHolder) holder).addition_rel.setVisibility(View.VISIBLE);
            if (model.getAddition().size() > 0) {
                for (int i = 0; i < model.getAddition().size(); i++) {
                    if (i == 0) {
                        additionNames = model.getAddition().get(0).getAddition_name();
                    } else {
                        additionNames = additionNames + ", " + model.getAddition().get(i).getAddition_name();
                    }
                }
            }
            ((MyViewHolder) holder).addition1.setText(additionNames);

        } else {
            ((MyViewHolder) holder).addition_rel.setVisibility(View.GONE);

        }


        // getRemove() must not be null. Names are joined with " " + "," + " ", e.g. Onion then
        // Tomato give "Onion , Tomato".
        if (model.getRemove().size() > 0) {
            ((MyViewHolder) holder).without_rel.setVisibility(View.VISIBLE);
            if (model.getRemove().size() > 0) {
                for (int i = 0; i < model.getRemove().size(); i++) {
                    if (i == 0) {
                        without = model.getRemove().get(0).getRemove_name();
                    } else {
                        without = without + " , " + model.getRemove().get(i).getRemove_name();
                    }
                }
            }
            ((MyViewHolder) holder).without1.setText(without);
        } else {
            ((MyViewHolder) holder).without_rel.setVisibility(View.GONE);
        }




        if (model.getSub_category_name() != null) {
            ((MyViewHolder) holder).dish_name.setText(model.getSub_category_name());
        }
        // count shows the raw quantity string, while the quantity views show it after parsing, so
        // "02" appears as "02" here and as "2" there.
        if (model.getQuantity() != null) {
            ((MyViewHolder) holder).count.setText(model.getQuantity());
        }




        if (model.getSub_category_image() != null) {

            // The logo shows while the image loads and stays if the load fails.
            Glide.with(mContext).load(model.getSub_category_image()).error(R.drawable.logo).placeholder(R.drawable.logo)
                    .into(((MyViewHolder) holder).dish_image);

        }
        ((MyViewHolder) holder).delete.setOnClickListener(v -> {
            // delete and deleteCart use the position captured when this row was bound.
            delete(position);
        });
        ((MyViewHolder) holder).delete_txt.setOnClickListener(v -> {
            delete(position);
        });

        // Any non-null flag, whatever its value, hides both delete controls on every row.
        if (flag != null) {
            ((MyViewHolder) holder).delete.setVisibility(View.GONE);
            ((MyViewHolder) holder).delete_txt.setVisibility(View.GONE);
        }


        ((MyViewHolder) holder).plus.setOnClickListener(v -> {
            // Plus and minus only change the displayed count. Nothing is sent to the server and
            // the model keeps its quantity. Each starts from the count its own row shows.
            quantity = Integer.parseInt(((MyViewHolder) holder).quantity.getText().toString());
            quantity++;
            ((MyViewHolder) holder).quantity.setText(String.valueOf(quantity));
            ((MyViewHolder) holder).quantity_txt.setText(String.valueOf(quantity));
        });
        ((MyViewHolder) holder).minus.setOnClickListener(v -> {
            quantity = Integer.parseInt(((MyViewHolder) holder).quantity.getText().toString());
            // The count never goes below 1: at 1 a tap changes nothing.
            if (quantity > 1) {
                quantity--;
                ((MyViewHolder) holder).quantity.setText(String.valueOf(quantity));
                ((MyViewHolder) holder).quantity_txt.setText(String.valueOf(quantity));

            }

        });


    }


    @Override
    public int getItemCount() {
        // Reports one fewer row than dishes holds, so the last entry is never bound; e.g. three
        // items show two rows.
        return dishes.size() - 1;
    }

    private void delete(int position) {
        // When offline, only a toast appears and no dialog opens.
        if (connectionDetection.isConnected()) {
            Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            // The green theme picks its own dialog layout; both layouts must contain the no, yes
            // and text views looked up below.
            if (SharedPrefsHelper.getInstance().getAppTheme(mContext).equals("green")) {
                dialog.setContentView(R.layout.dialoge_alert2);
            } else {
                dialog.setContentView(R.layout.dialoge_alert);

            }
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This replaces the false set above, so back or an outside touch can close the dialog.
            dialog.setCancelable(true);
            dialog.show();

            Button no = dialog.findViewById(R.id.no);
            Button yes = dialog.findViewById(R.id.yes);
            TextView text = dialog.findViewById(R.id.text);
            text.setText(mContext.getResources().getString(R.string.surecartdelete));
            no.setOnClickListener(v1 -> {
                dialog.dismiss();


            });
            yes.setOnClickListener(v1 -> {
                        dialog.dismiss();


                        AppCompatActivity act = (AppCompatActivity) mContext;


                        ActionBar actionbar = act.getSupportActionBar();
                        Toolbar toolbar = act.findViewById(R.id.toolbar);
                        act.setSupportActionBar(toolbar);
                        RelativeLayout noCart = toolbar.findViewById(R.id.no_cart);
                        RelativeLayout yesCart = toolbar.findViewById(R.id.yes_cart);
                        TextView numCart = toolbar.getRootView().findViewById(R.id.num);

                        // The row stays in the list until the server answers with success.
                        deleteCart(position);


                    }

            );
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

        }
    }//delete

    private void deleteCart(int position) {
        Log.d("succcesss", "subbbb1" );

        // The request runs asynchronously; Retrofit on Android delivers the callbacks later on the
        // main thread.
        Call<Check> call = RetrofitConfiguration.getClient(mContext).create(APIService.class)
                .deleteCart(SharedPrefsHelper.getInstance().getLoginUserId(mContext),
                        dishes.get(position).getCart_id());
        call.enqueue(new Callback<Check>() {
            @Override
            public void onResponse(Call<Check> call, Response<Check> response) {
                Check check = response.body();

                // A null body, as on an HTTP error status, leaves the list unchanged and shows the
                // user nothing.
                if (check != null) {
                    Log.d("succcesss", check.getMessage());

                    // Only success 1 removes the row; any other value is just logged through the
                    // message above.
                    if (check.getSuccess() == 1) {
                        Log.d("succcesss", "subbbb" );

                        Toast.makeText(mContext, mContext.getResources().getString(R.string.deletedfromcart), Toast.LENGTH_SHORT).show();
                        // The item is removed before the listener call, so the listener already
                        // sees the smaller list.
                        dishes.remove(position);
                        if (listener != null) {
                            listener.onDeleteCartItem();
                        }

                        // Redraws every row, which rebinds each holder and refreshes the positions
                        // its click handlers captured.
                        notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<Check> call, Throwable t) {
                // Failures are only logged; the user gets no message.
                Log.d("succcesss", "subbbb2"+t.getMessage() );

            }
        });


    }


    /**
     * Inner class, so it can read mContext for theming. It finds each row view once and keeps it
     * for reuse.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView dish_name, count, delete_txt, price, unit, without_time, without1, potato, potato1, sandwiches, sandwiches1, pepsi, pepsi1, addition,
                addition1, quantity, quantity_txt;
        private final LinearLayout without_rel, potato_rel, sandwiches_rel, pepsi_rel, addition_rel;
        private final ImageView delete, dish_image, plus, minus;
        public View view;
        TextView accentText1, accentText2, accentText3;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            dish_name = view.findViewById(R.id.dish_name);
            delete_txt = view.findViewById(R.id.delete_txt);
            price = view.findViewById(R.id.price);
            count = view.findViewById(R.id.count);
            delete = view.findViewById(R.id.delete);
            dish_image = view.findViewById(R.id.dish_image);
            unit = view.findViewById(R.id.unit);
            accentText1 = view.findViewById(R.id.q);
            accentText2 = view.findViewById(R.id.k);
            accentText3 = view.findViewById(R.id.u);
            addition_rel = view.findViewById(R.id.addition_rel);
            without_rel = view.findViewById(R.id.without_rel);
            pepsi_rel = view.findViewById(R.id.pepsi_rel);
            potato_rel = view.findViewById(R.id.potato_rel);
            without_time = view.findViewById(R.id.without);
            without1 = view.findViewById(R.id.without1);
            potato = view.findViewById(R.id.potato);
            potato1 = view.findViewById(R.id.potato1);
            sandwiches_rel = view.findViewById(R.id.sandwiche_rel);
            sandwiches = view.findViewById(R.id.sandwich);
            sandwiches1 = view.findViewById(R.id.sandwich1);
            pepsi = view.findViewById(R.id.pepsi);
            pepsi1 = view.findViewById(R.id.pepsi1);
            addition = view.findViewById(R.id.additions);
            addition1 = view.findViewById(R.id.addition1);
            quantity = view.findViewById(R.id.quantity);
            quantity_txt = view.findViewById(R.id.quantity_txt);
            plus = view.findViewById(R.id.plus);
            minus = view.findViewById(R.id.minus);




            // With the green theme the three accent labels and the dish name take
            // colorPrimaryDark2; other themes keep the layout colors.
            if (SharedPrefsHelper.getInstance().getAppTheme(mContext).equals("green")) {
                accentText1.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark2));
                accentText3.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark2));
                accentText2.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark2));
                dish_name.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark2));
            }

        }
    }

}//class
