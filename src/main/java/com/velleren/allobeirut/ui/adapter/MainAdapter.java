/*
 * Shows sub-categories as rows with a name, an image and a heart icon, and lets the user open a
 * row or toggle its favorite state. Binding reads each SubCategory from the shared products list,
 * and the holder's click listeners read the same list by adapter position. A heart tap first asks
 * the server whether the logged-in user still exists, then either sends the user to log in, adds
 * the favorite, or asks for confirmation and removes it. Each successful server change writes the
 * new flag back into the SubCategory and swaps the heart image, so the list and the icon stay in
 * step without a rebind.
 */
package com.velleren.allobeirut.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.CheckClient;
import com.velleren.allobeirut.network.models.SubCategory;
import com.velleren.allobeirut.network.responses.DeleteResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.activity.login.LoginActivity;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Dish_Fragments;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> implements Serializable {

    /**
     * Backing list for the rows; the constructor keeps the reference and does not copy it, so
     * changes made elsewhere show once the owner notifies the adapter.
     */
    ArrayList<SubCategory> products;
    Context context;
    /**
     * Built once from the constructor's context and asked before each network call in the heart
     * flow.
     */
    ConnectionDetection connectionDetection;

    public MainAdapter(ArrayList<SubCategory> products, Context context) {
        this.products = products;
        this.context = context;
        connectionDetection = new ConnectionDetection(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.main_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final SubCategory product = products.get(position);

        // A null or empty name clears the text a recycled row last showed.
        if (product.getSub_category_name() != null && product.getSub_category_name().length() > 0) {
            holder.name.setText(product.getSub_category_name());
        } else {
            holder.name.setText("");
        }
        // An empty or missing image URL loads the app logo instead, and a URL that fails to load
        // also falls back to the logo through error().
        if (product.getSub_category_image() != null && product.getSub_category_image().length() > 0) {
            holder.img.setVisibility(View.VISIBLE);
            // Glide is tied to the application context, so the load is not cancelled with the
            // activity's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(product.getSub_category_image())
                    .error(R.drawable.logo)
                    .into(holder.img);
        } else {
            // Loading the logo explicitly also replaces whatever image a recycled row held.
            Glide.with(context.getApplicationContext())
                    .load(R.drawable.logo)
                    .into(holder.img);
        }
        // The favorite flag is a string: "0" maps to no_fav and "1" to fav_empty, the same pairs
        // the heart tap writes after a server change.
        if (product.getSub_category_fav().equals("0")) {
            holder.heart.setImageResource(R.drawable.no_fav);

        }
        if (product.getSub_category_fav().equals("1")) {
            holder.heart.setImageResource(R.drawable.fav_empty);
        }
    }

    @Override
    public int getItemCount() {
        // Reads products directly, so the list given to the constructor must not be null.
        return products.size();
    }

    /**
     * Holder for one row; as an inner class it reaches the adapter's products, context and
     * connectionDetection, and its listeners are set once per holder, not once per bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView img, heart;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.product_txt);
            img = itemView.findViewById(R.id.product_img);
            heart = itemView.findViewById(R.id.product_fav);

            // Tapping the row opens the product's dish screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be an AppCompatActivity whose layout has R.id.container,
                    // since both the cast and the replace depend on it.
                    SubCategory product = products.get(getAdapterPosition());
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.container,
                            Dish_Fragments.newInstance(product, product.getParent_category_name())).addToBackStack("xyz").commit();
                }
            });
            heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the list, so the tap
                    // acts on the item shown now even if earlier rows moved after binding.
                    SubCategory product = products.get(getAdapterPosition());
                    // Without a connection nothing is sent and only the network error toast shows.
                    if (connectionDetection.isConnected()) {
                        // Retrofit delivers enqueue callbacks on Android's main thread, which is
                        // why the callbacks below can touch views and show toasts directly.
                        RetrofitConfiguration.getClient(context)
                                .create(APIService.class)
                                .checkClient(SharedPrefsHelper.getInstance().getLoginUserId(context))
                                .enqueue(new Callback<CheckClient>() {
                                    @Override
                                    public void onResponse(Call<CheckClient> call, Response<CheckClient> response) {
                                        // A null body, as Retrofit gives for a non-2xx response,
                                        // and a success value other than 1 both end in the generic
                                        // try-again toast below.
                                        CheckClient check = response.body();
                                        if (check != null) {
                                            if (check.getSuccess() == 1) {
                                                // An exist value of 0 on the first product entry
                                                // means the stored user id is not known to the
                                                // server, so the user is sent to log in and no
                                                // favorite change is made. The reply is expected to
                                                // hold at least one entry here.
                                                if (check.getProduct().get(0).getExist() == 0) {
                                                    // The login screen is started from the adapter's
                                                    // context; no result is awaited and the favorite
                                                    // state is left untouched.
                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    context.startActivity(intent);
                                                } else {
                                                    // The product's flag at tap time picks the action:
                                                    // "0" adds the favorite straight away, and any other
                                                    // value asks to confirm a removal.
                                                    if (product.getSub_category_fav().equals("0")) {

                                                        if (connectionDetection.isConnected()) {
                                                            final Call<DeleteResponse> addToFav = RetrofitConfiguration.getClient(context)
                                                                    .create(APIService.class)
                                                                    .addToFav(SharedPrefsHelper.getInstance().getLoginUserId(context), product.getSub_category_id());
                                                            Log.d("product_id", product.getSub_category_id());

                                                            addToFav.enqueue(new Callback<DeleteResponse>() {
                                                                @Override
                                                                public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                                                                    DeleteResponse msg = response.body();
                                                                    if (msg != null) {
                                                                        // Only success 1 changes the local flag to "1" and
                                                                        // swaps the icon; any other value just shows the
                                                                        // server's message and leaves both as they were.
                                                                        if (msg.getSuccess() == 1) {
                                                                            // Writing the flag into the shared SubCategory keeps
                                                                            // the next tap and the next bind in line with the
                                                                            // server.
                                                                            product.setSub_category_fav("1");
                                                                            // heart is this holder's icon, the one that received
                                                                            // the tap.
                                                                            heart.setImageResource(R.drawable.fav_empty);
                                                                            Toast.makeText(context, msg.getMessage(), Toast.LENGTH_SHORT).show();
                                                                        } else {
                                                                            Toast.makeText(context, msg.getMessage(), Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                                                                    // Transport failures land here, not server refusals.
                                                                    Toast.makeText(context, context.getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        } else {
                                                            Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        // Removal needs the user's confirmation in a custom
                                                        // dialog laid out by dialoge_alert.
                                                        final Dialog dialog = new Dialog(context);
                                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                        dialog.setCancelable(false);
                                                        dialog.setContentView(R.layout.dialoge_alert);
                                                        // A transparent window background lets the layout's
                                                        // own shape show instead of the default dialog
                                                        // frame.
                                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        // This later call overrides the false set above, so
                                                        // the back key can dismiss the dialog.
                                                        dialog.setCancelable(true);

                                                        dialog.show();
                                                        // Views are looked up on the dialog after
                                                        // setContentView; the buttons and the text must
                                                        // exist in that layout, or these lookups return
                                                        // null.
                                                        Button no = dialog.findViewById(R.id.no);
                                                        Button yes = dialog.findViewById(R.id.yes);
                                                        TextView text = dialog.findViewById(R.id.text);
                                                        // The message text is set after show(), replacing
                                                        // whatever the layout held.
                                                        text.setText(context.getResources().getString(R.string.deletefromfav));
                                                        no.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Choosing no only closes the dialog; no request is
                                                                // made.
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        yes.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Closing the dialog first means the confirmation
                                                                // cannot be pressed again while the request runs.
                                                                dialog.dismiss();
                                                                if (connectionDetection.isConnected()) {
                                                                    // deleteFromFav takes the product id first and the
                                                                    // user id second, the reverse of addToFav's order.
                                                                    RetrofitConfiguration.getClient(context)
                                                                            .create(APIService.class)
                                                                            .deleteFromFav(product.getSub_category_id(),SharedPrefsHelper.getInstance().getLoginUserId(context))
                                                                            .enqueue(new Callback<DeleteResponse>() {
                                                                                @Override
                                                                                public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {

                                                                                    DeleteResponse result = response.body();
                                                                                    if (result != null) {
                                                                                        // Only success == 1 changes the flag to "0"; other
                                                                                        // responses give the user no feedback.
                                                                                        if (result.getSuccess() == 1) {
                                                                                            product.setSub_category_fav("0");
                                                                                            heart.setImageResource(R.drawable.no_fav);
                                                                                            Toast.makeText(context, context.getResources().getString(R.string.deletedfromfav), Toast.LENGTH_SHORT).show();

                                                                                        }
                                                                                    }

                                                                                }

                                                                                @Override
                                                                                public void onFailure(Call<DeleteResponse> call, Throwable t) {
                                                                                    Toast.makeText(context, context.getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                                                                                }
                                                                            });
                                                                } else {
                                                                    Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            } else {
                                                // Reached when the check-client reply has a body but
                                                // success is not 1.
                                                Toast.makeText(context, R.string.errortry, Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            // Reached when the check-client reply has no body.
                                            Toast.makeText(context, R.string.errortry, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<CheckClient> call, Throwable t) {
                                        Toast.makeText(context, context.getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();

                                    }
                                });
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
