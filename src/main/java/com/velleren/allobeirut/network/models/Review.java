/*
 * Holds one review in both directions. A reply fills all six fields, and the setters fill the
 * client, product, comment and rate before a review is sent. Parcelable lets a review pass between
 * screens, and writeToParcel and the Parcel constructor handle the same six fields in the same
 * order. rate is the only field that isn't a String; it is a float.
 */
package com.velleren.allobeirut.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A product review: listed by get-sub-category-comments.php, sent to add-comment.php and edit-comment.php. */
public class Review implements Parcelable {
    private String comment_id;
    private String client_id;
    private String client_name;
    private String sub_category_id;
    private String comment;
    /**
     * A float defaults to 0 when the reply lacks it, so an unrated review reads as 0, not null.
     */
    private float rate;

    public Review() {
    }

    /**
     * Must read in the order writeToParcel writes, five Strings and then the float. Any mismatch
     * shifts every later value.
     */
    protected Review(Parcel in) {
        comment_id = in.readString();
        client_id = in.readString();
        client_name = in.readString();
        sub_category_id = in.readString();
        comment = in.readString();
        rate = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comment_id);
        dest.writeString(client_id);
        dest.writeString(client_name);
        dest.writeString(sub_category_id);
        dest.writeString(comment);
        dest.writeFloat(rate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    public String getComment_id() {
        return comment_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
