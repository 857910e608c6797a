/*
 * Represents a client's comment and rate on a sub-category. The client, sub-category, text and
 * rate are filled in when it is created, and its id and client name are set later through setters.
 */
package com.velleren.allobeirut.network.models;

public class Comment {

    private String comment_id;
    private String client_id;
    private String sub_category_id;
    private String comment;
    /**
     * The rate is a string, so any numeric range or parsing is up to callers.
     */
    private String rate;
    private String client_name;

    /**
     * This is the only constructor, so every instance needs these four values up front. comment_id
     * and client_name stay null until their setters run.
     */
    public Comment(String client_id, String sub_category_id, String comment, String rate) {
        this.client_id = client_id;
        this.sub_category_id = sub_category_id;
        this.comment = comment;
        this.rate = rate;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public String getComment() {
        return comment;
    }

    public String getRate() {
        return rate;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }
}
