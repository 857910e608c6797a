/*
 * Carries one client address both ways: the setters fill what is sent when an address is added or
 * edited, and the getters read what a listing reply returns. Every value, the numbers and
 * coordinates included, is a String, so callers parse charge, min_order, lat and lang themselves.
 * Because it is Serializable, a whole address can be passed along as one object.
 */
package com.velleren.allobeirut.network.models;

import java.io.Serializable;

/** A client address; lat and lang (the longitude) use the keys of AddAddressRequest. */
public class Address implements Serializable {
    private String client_address_id;
    private String client_id;
    private String client_phone;
    private String region_id;
    private String region_name;
    private String block;
    private String road;
    private String building;
    private String flat_number;
    private String note;
    /**
     * charge and min_order have getters only, so they come from the reply and nothing in this
     * class sets them.
     */
    private String charge;
    private String min_order;
    /**
     * lat and lang have setters but no getters, so they are sent and never read back through this
     * class.
     */
    private String lat;
    private String lang;

    public String getClient_address_id() {
        return client_address_id;
    }

    public void setClient_address_id(String client_address_id) {
        this.client_address_id = client_address_id;
    }

    /**
     * client_id and client_phone are write-only here: they are filled before the address is sent.
     */
    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getFlat_number() {
        return flat_number;
    }

    public void setFlat_number(String flat_number) {
        this.flat_number = flat_number;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCharge() {
        return charge;
    }

    public String getMin_order() {
        return min_order;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
