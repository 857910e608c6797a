/*
 * Serves as both request and result for the account calls: the setters fill what is sent, and the
 * getters read the client back out of LoginResponse. It has two phone and password pairs:
 * client_phone and client_password, and beside them phone and password. The second pair has
 * setters only, so it is sent but never read through this class.
 */
package com.velleren.allobeirut.network.models;

/** A client, sent as the body of the account calls and read back in LoginResponse. */
public class User {
    private String client_id;
    private String client_name;
    private String client_email;
    private String client_password;
    private String client_phone;
    /**
     * client_image has a getter only, so its value comes from the reply.
     */
    private String client_image;
    /**
     * lang, device_token and type are write-only here: they are set before a request and never
     * read through this class.
     */
    private String lang;
    private String device_token;
    private String type;
    private String phone;
    private String password;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_email() {
        return client_email;
    }

    public void setClient_email(String client_email) {
        this.client_email = client_email;
    }

    public String getClient_password() {
        return client_password;
    }

    public void setClient_password(String client_password) {
        this.client_password = client_password;
    }

    public String getClient_phone() {
        return client_phone;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public String getClient_image() {
        return client_image;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
