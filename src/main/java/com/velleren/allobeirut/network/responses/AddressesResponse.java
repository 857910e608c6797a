/*
 * Maps an address-list reply: the int success value, plus the addresses, which the server sends
 * under the JSON key "product".
 */
package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.Address;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressesResponse {

    @SerializedName("success")
    private int success;
    @SerializedName("product")
    private List<Address> addresses;

    public int getSuccess() {
        return success;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

}
