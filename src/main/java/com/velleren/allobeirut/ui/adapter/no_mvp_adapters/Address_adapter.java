/*
 * Renders each address from five of its fields through the address_line string. Whether flag is
 * null decides if each row shows a tick box or a delete icon. Tick state lives in the caller's
 * check list, which runs parallel to addresses, and tick changes go to the ListAllListeners
 * callbacks. Deleting asks for confirmation, then calls deleteClientAddress on an io thread with
 * RxJava. The result is handled on the main thread, and a success drops the entry from both lists.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Address;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The client's addresses. Without a flag one can be ticked (check holds 1 for it); with one each
 * row can be deleted.
 */
public class Address_adapter extends RecyclerView.Adapter<Address_adapter.MyViewHolder> {
    ArrayList<Address> addresses;
    /**
     * Parallel to addresses: check.get(i) is 1 for the ticked address i and 0 otherwise, so both
     * lists must have the same length for binding to work.
     */
    ArrayList<Integer> check;
    /**
     * A null flag shows the tick boxes and hides the delete icons; any non-null value does the
     * opposite.
     */
    String flag;
    Context mContext;
    ListAllListeners listener;

    public interface ListAllListeners {
        void onItemCheck(String address_id, int position);

        void onItemUncheck(String address_id, int position);
    }

    public Address_adapter(Context context, ArrayList<Address> addresses, ArrayList<Integer> check, String flag, ListAllListeners listener) {
        this.mContext = context;
        this.addresses = addresses;
        this.check = check;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Address address = addresses.get(position);
        holder.address.setText(mContext.getString(R.string.address_line, address.getRegion_name(), address.getBlock(), address.getRoad(), address.getBuilding(), address.getFlat_number()));
        holder.check.setChecked(check.get(position) == 1);
        holder.check.setVisibility(flag == null ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(flag == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    private void delete(Address address) {
        if (!new ConnectionDetection(mContext).isConnected()) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The green theme picks both the dialog layout and the third argument of the delete call:
        // "2" for green, "1" otherwise.
        boolean green = SharedPrefsHelper.getInstance().getAppTheme(mContext).equals("green");
        dialog.setContentView(green ? R.layout.dialoge_alert2 : R.layout.dialoge_alert);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Button no = dialog.findViewById(R.id.no);
        Button yes = dialog.findViewById(R.id.yes);
        TextView text = dialog.findViewById(R.id.text);
        text.setText(mContext.getResources().getString(R.string.deleteaddress));
        no.setOnClickListener(v -> dialog.dismiss());
        yes.setOnClickListener(v -> {
            dialog.dismiss();
            RetrofitConfiguration.getClient(mContext).create(APIService.class)
                    .deleteClientAddress(address.getClient_address_id(), SharedPrefsHelper.getInstance().getLoginUserId(mContext), green ? "2" : "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getSuccess() == 1) {
                            // indexOf runs before addresses.remove so the matching check entry can
                            // still be found. remove with an int argument removes by index, which
                            // keeps the two lists aligned.
                            check.remove(addresses.indexOf(address));
                            addresses.remove(address);
                            notifyDataSetChanged();
                        }
                        // The server's message is shown whatever success value comes back; a
                        // failed request shows the generic retry text instead.
                        Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }, error -> Toast.makeText(mContext, mContext.getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show());
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView address;
        CheckBox check;
        ImageView delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.address);
            check = itemView.findViewById(R.id.check);
            delete = itemView.findViewById(R.id.delete);
            check.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Clears every tick before setting this one, so at most one address is ticked.
                // Example: check 0,1,0 and a tick on row 2 give 0,0,1 and onItemCheck with row 2's
                // id; unticking row 1 gives 0,0,0 and onItemUncheck with an empty id.
                for (int i = 0; i < Address_adapter.this.check.size(); i++)
                    Address_adapter.this.check.set(i, 0);
                if (check.isChecked()) {
                    Address_adapter.this.check.set(position, 1);
                    listener.onItemCheck(addresses.get(position).getClient_address_id(), position);
                } else {
                    listener.onItemUncheck("", position);
                }
                notifyDataSetChanged();
            });
            // The row's current adapter position picks the address handed to delete.
            delete.setOnClickListener(v -> delete(addresses.get(getAdapterPosition())));
        }
    }
}
