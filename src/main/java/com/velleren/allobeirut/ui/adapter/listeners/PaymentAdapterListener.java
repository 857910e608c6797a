package com.velleren.allobeirut.ui.adapter.listeners;

import com.velleren.allobeirut.network.models.Paymentt;

/**
 * Told which payment method is selected.
 */
public interface PaymentAdapterListener {
    void onPaymentMethodSelected(Paymentt payment);
}
