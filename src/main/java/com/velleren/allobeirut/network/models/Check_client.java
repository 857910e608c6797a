/*
 * Parses a client check reply: a success flag and rows whose only value is exist, an int.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of check-client.php. */
public class Check_client {
    private int success;
    private ArrayList<Client> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Client> getProduct() {
        return product;
    }

    public static class Client {
        private int exist;

        public int getExist() {
            return exist;
        }
    }
}
