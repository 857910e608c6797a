/*
 * Parses an account reply: a success flag, a message and a list of User rows. The client is the
 * first row, so callers must check that the list isn't empty before reading it.
 */
package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.User;
import java.util.ArrayList;

/** Reply of the account calls: the client in product[0]. */
public class LoginResponse {
    private int success;
    private String message;
    private ArrayList<User> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<User> getProduct() {
        return product;
    }
}
