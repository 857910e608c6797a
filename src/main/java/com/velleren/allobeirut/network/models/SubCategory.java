/*
 * Describes one product entry: ids for itself, its parent category, section and sub_sub level, its
 * names, description, image, favourite and cart ids, spicy settings, rates_count, evaluate and its
 * list of size prices. It can move between components in two ways. Java serialization through
 * Serializable covers every non-transient field, while Android Parcelable writes and reads only
 * twelve string fields in a fixed order. writeToParcel and the Parcel constructor must therefore
 * list the same fields in the same order, and Android uses CREATOR to rebuild instances from a
 * Parcel.
 */
package com.velleren.allobeirut.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class SubCategory implements Serializable , Parcelable {

    /**
     * rates_count is the only int field. It is not written to a Parcel, so it reads back as 0
     * after a Parcel round trip.
     */
    int rates_count;
    private String sub_category_fav;
    private String sub_category_image;
    private String sub_category_id;
    private String parent_category_id;
    private String parent_category_name;
    private String cart_id;
    private String fav_id;
    private String product_name;
    private String sub_category_name;
    private String sub_category_desc;
    private String section_id;
    private String sub_sub_id;
    private String type;
    private String lang;
    /**
     * Serializing an instance also serializes this list, which works only if SubCatSizes is
     * Serializable. The list is not written to a Parcel and comes back null from one.
     */
    private ArrayList<SubCatSizes> size_prices;
    String evaluate;
    private String spicy_type;
    private String spicy_show;

    public String getSpicy_type() {
        return spicy_type;
    }

    public void setSpicy_type(String spicy_type) {
        this.spicy_type = spicy_type;
    }

    public String getSpicy_show() {
        return spicy_show;
    }

    public void setSpicy_show(String spicy_show) {
        this.spicy_show = spicy_show;
    }



    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }


    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getParent_category_name() {
        return parent_category_name;
    }

    public void setParent_category_name(String parent_category_name) {
        this.parent_category_name = parent_category_name;
    }

    public String getFav_id() {
        return fav_id;
    }

    public void setFav_id(String fav_id) {
        this.fav_id = fav_id;
    }

    public int getRates_count() {
        return rates_count;
    }

    public void setRates_count(int rates_count) {
        this.rates_count = rates_count;
    }

    public ArrayList<SubCatSizes> getSize_prices() {
        return size_prices;
    }

    public void setSize_prices(ArrayList<SubCatSizes> size_prices) {
        this.size_prices = size_prices;
    }

    /**
     * The public no-argument constructor leaves every field at null or 0, so an instance can be
     * created empty and filled through setters.
     */
    public SubCategory() {
    }


    public String getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(String parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_sub_id() {
        return sub_sub_id;
    }

    public void setSub_sub_id(String sub_sub_id) {
        this.sub_sub_id = sub_sub_id;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public void setSub_category_name(String sub_category_name) {
        this.sub_category_name = sub_category_name;
    }

    public String getSub_category_desc() {
        return sub_category_desc;
    }

    public void setSub_category_desc(String sub_category_desc) {
        this.sub_category_desc = sub_category_desc;
    }

    public String getSub_category_image() {
        return sub_category_image;
    }

    public void setSub_category_image(String sub_category_image) {
        this.sub_category_image = sub_category_image;
    }


    public String getSub_category_fav() {
        return sub_category_fav;
    }

    public void setSub_category_fav(String sub_category_fav) {
        this.sub_category_fav = sub_category_fav;
    }


    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Parcel values are not
     * tagged by name, so a reordered or missing read shifts every later field. cart_id,
     * product_name, section_id, sub_sub_id, lang, size_prices and rates_count are not read, so
     * they stay null or 0.
     */
    protected SubCategory(Parcel in) {
        sub_category_fav = in.readString();
        sub_category_image = in.readString();
        sub_category_id = in.readString();
        sub_category_name = in.readString();
        sub_category_desc = in.readString();
        parent_category_id = in.readString();
        fav_id = in.readString();
        evaluate = in.readString();
        parent_category_name = in.readString();
        type = in.readString();
        spicy_type = in.readString();
        spicy_show = in.readString();
    }

    /**
     * Writes twelve strings. writeString accepts null and readString returns it as null, so unset
     * fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sub_category_fav);
        dest.writeString(sub_category_image);
        dest.writeString(sub_category_id);
        dest.writeString(sub_category_name);
        dest.writeString(sub_category_desc);
        dest.writeString(parent_category_id);
        dest.writeString(fav_id);
        dest.writeString(evaluate);
        dest.writeString(parent_category_name);
        dest.writeString(type);
        dest.writeString(spicy_type);
        dest.writeString(spicy_show);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so
     * renaming or removing it makes unparcelling fail.
     */
    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a Parcel holds an array
            // of this type.
            return new SubCategory[size];
        }
    };
}
