package com.velleren.allobeirut.network.models;

import com.velleren.allobeirut.network.responses.DeleteResponse;

/** A DeleteResponse that also tells whether the client exists, and its id. */
public class Check extends DeleteResponse {
    private int exist;
    private String client_id;

    public int getExist() {
        return exist;
    }

    public String getClient_id() {
        return client_id;
    }
}
