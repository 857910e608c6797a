package com.velleren.allobeirut.network.models;

import com.velleren.allobeirut.network.responses.AddressesResponse;

import java.util.ArrayList;

/** The same get-client-addresses.php reply as AddressesResponse, with the message of the add, edit and delete calls. */
public class Address_Response extends AddressesResponse {
    private String message;

    public String getMessage() {
        return message;
    }

    /** Gson fills the product list as an ArrayList. */
    public ArrayList<Address> getProduct() {
        return (ArrayList<Address>) getAddresses();
    }
}
