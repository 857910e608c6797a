/*
 * Shows payment methods as a list of radio buttons with one checked row, tracked by a single
 * selected index that both binding and click handling use. The constructor reports the first
 * method to the listener at once, which matches the default index of 0, so the checked row and the
 * reported choice agree before any tap. A tap stores the row index, notifies the listener with
 * that method and rebinds every row so the previous check is cleared.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.Paymentt;
import com.velleren.allobeirut.ui.adapter.listeners.PaymentAdapterListener;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {

    private List<Paymentt> paymenttMethodList;
    private PaymentAdapterListener listener;
    /**
     * Index into paymenttMethodList of the checked row; it starts at 0, so the first row is
     * checked on the first bind.
     */
    private int selectedPos;
    private Context context;

    public PaymentAdapter(Context context, List<Paymentt> paymenttMethodList, PaymentAdapterListener listener) {
        this.context = context;
        this.paymenttMethodList = paymenttMethodList;
        this.listener = listener;
        Log.d("sizeee",paymenttMethodList.size()+" ");
        // On an empty list get(0) would throw, so no initial selection is reported then.
        if (paymenttMethodList.size()>0) {
            listener.onPaymentMethodSelected(paymenttMethodList.get(0));
        }
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_payment, null);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        Log.d("position","pooo"+position);
        holder.paymentMethodRadio.setText(paymenttMethodList.get(position).getName());
        // Both branches set the check state because holders are recycled; a reused radio button
        // would otherwise keep the check from its previous row.
        if (selectedPos == position) {
            holder.paymentMethodRadio.setChecked(true);
        } else {
            holder.paymentMethodRadio.setChecked(false);
        }
        // The lambda captures the bound position, and notifyDataSetChanged rebinds all rows so
        // only the new index stays checked.
        holder.paymentMethodRadio.setOnClickListener(view -> {
                    selectedPos = position;

                    if (listener != null) {
                        listener.onPaymentMethodSelected(paymenttMethodList.get(position));
                    }
                    notifyDataSetChanged();
                }
        );
    }

    /**
     * With an empty list this throws, since selectedPos is still 0.
     */
    public Paymentt getSelectedPaymentMethod() {
        return paymenttMethodList.get(selectedPos);
    }

    @Override
    public int getItemCount() {
        return paymenttMethodList.size();
    }


    public static class PaymentViewHolder extends RecyclerView.ViewHolder {

        RadioButton paymentMethodRadio;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            paymentMethodRadio = itemView.findViewById(R.id.radio_payment_method);


        }
    }
}
