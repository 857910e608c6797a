/*
 * Shows each favourite's name and image and always sets the heart to fav_empty; a heart tap runs
 * delete for that row. delete checks connectivity first, then asks for confirmation in a dialog
 * styled by the stored theme. On yes it calls deleteFromFavo with the logged-in user id and the
 * product id through a Retrofit Call. Only a body whose success value is 1 removes the favourite
 * from the list and refreshes the rows.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Check;
import com.velleren.allobeirut.network.models.fav_Response;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The client's favourites: the heart removes the favourite once the user confirms.
 */
public class Fav_adapter extends RecyclerView.Adapter<Fav_adapter.MyViewHolder> {
    ArrayList<fav_Response.Fav> favourites;
    Context mContext;
    /**
     * Created once with the adapter and reused by every delete.
     */
    ConnectionDetection connectionDetection;

    public Fav_adapter(Context context, ArrayList<fav_Response.Fav> favourites) {
        this.mContext = context;
        this.favourites = favourites;
        connectionDetection = new ConnectionDetection(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        fav_Response.Fav fav = favourites.get(position);
        holder.name.setText(fav.getSub_category_name());
        Glide.with(mContext.getApplicationContext()).load(fav.getSub_category_image()).placeholder(R.drawable.logo).error(R.drawable.logo).into(holder.img);
        // The heart is set again on every bind because rows are reused.
        holder.heart.setImageResource(R.drawable.fav_empty);
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    private void delete(fav_Response.Fav fav) {
        // When offline, only a toast is shown and no dialog opens.
        if (!connectionDetection.isConnected()) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The green theme uses the dialoge_alert2 layout and any other theme uses dialoge_alert;
        // both must contain the no, yes and text views looked up below.
        if (SharedPrefsHelper.getInstance().getAppTheme(mContext).equals("green"))
            dialog.setContentView(R.layout.dialoge_alert2);
        else
            dialog.setContentView(R.layout.dialoge_alert);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Button no = dialog.findViewById(R.id.no);
        Button yes = dialog.findViewById(R.id.yes);
        TextView text = dialog.findViewById(R.id.text);
        text.setText(mContext.getResources().getString(R.string.deletefromfav));
        no.setOnClickListener(v -> dialog.dismiss());
        yes.setOnClickListener(v -> {
            // The dialog closes before the request starts, so its yes button cannot be tapped a
            // second time.
            dialog.dismiss();
            RetrofitConfiguration.getClient(mContext).create(APIService.class)
                    .deleteFromFavo(SharedPrefsHelper.getInstance().getLoginUserId(mContext), fav.getSub_category_id())
                    .enqueue(new Callback<Check>() {
                        @Override
                        public void onResponse(Call<Check> call, Response<Check> response) {
                            // A null body, as Retrofit gives for a non-2xx reply, or any success
                            // value other than 1 leaves the list unchanged and shows nothing.
                            if (response.body() != null && response.body().getSuccess() == 1) {
                                // Removes by object rather than by position, so the right entry
                                // goes even if rows moved while the request was running.
                                favourites.remove(fav);
                                notifyDataSetChanged();
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.deletedfromfav), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Check> call, Throwable t) {
                            // Network and conversion failures end here with the generic retry
                            // message.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView img, heart;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.product_txt);
            img = itemView.findViewById(R.id.product_img);
            heart = itemView.findViewById(R.id.product_fav);
            heart.setOnClickListener(v -> delete(favourites.get(getAdapterPosition())));
        }
    }
}
