/*
 * Holds three strings, a phone number, a client phone and a language value, each with a plain
 * getter and setter and no checks on format.
 */
package com.velleren.allobeirut.network.models;

public class Phone_Num {

    private String phone_number;
    private String client_phone;
    private String lang;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getClient_phone() {
        return client_phone;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }
}
