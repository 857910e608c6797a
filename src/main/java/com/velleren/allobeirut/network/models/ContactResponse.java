/*
 * Parses a contact reply: a success flag and a list of contact rows. Each row holds an address,
 * two phone numbers, an email, three social links and a website, all as Strings. The class has
 * getters only, and every value comes from the reply.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-contact.php. */
public class ContactResponse {
    private int success;
    private ArrayList<Contact> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Contact> getProduct() {
        return product;
    }

    /**
     * Any field the reply leaves out stays null, so callers check it before showing it.
     */
    public static class Contact {
        private String address;
        private String phone;
        private String mobile;
        private String email;
        private String facebook;
        private String twitter;
        private String instagram;
        private String website;

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getWebsite() {
            return website;
        }
    }
}
