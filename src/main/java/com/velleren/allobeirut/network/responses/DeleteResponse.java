package com.velleren.allobeirut.network.responses;

/** A reply with only success and message. */
public class DeleteResponse {
    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
