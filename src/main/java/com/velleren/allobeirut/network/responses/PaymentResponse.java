/*
 * Parses a payment ways reply: a success flag and a list of Paymentt rows, each a name and a
 * display value.
 */
package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.Paymentt;
import java.util.ArrayList;

/** Reply of get-payment-methods.php and get-payment-way.php. */
public class PaymentResponse {
    private int success;
    private ArrayList<Paymentt> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Paymentt> getProduct() {
        return product;
    }
}
