/*
 * Holds one menu category (id, name, description and image, all Strings) and makes it Parcelable
 * so it can travel in an Intent or a Bundle. writeToParcel and the Parcel constructor must handle
 * the four fields in the same order, and Android uses CREATOR to rebuild the object.
 */
package com.velleren.allobeirut.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A menu category of get-parent-categories.php and main_page.php. */
public class ParentCategory implements Parcelable {
    private String parent_category_id;
    private String parent_category_name;
    private String parent_category_desc;
    private String parent_category_image;

    public ParentCategory() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. A new field must be added at the
     * same place in both methods, or the values land in the wrong fields.
     */
    protected ParentCategory(Parcel in) {
        parent_category_id = in.readString();
        parent_category_name = in.readString();
        parent_category_desc = in.readString();
        parent_category_image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parent_category_id);
        dest.writeString(parent_category_name);
        dest.writeString(parent_category_desc);
        dest.writeString(parent_category_image);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<ParentCategory> CREATOR = new Creator<ParentCategory>() {
        @Override
        public ParentCategory createFromParcel(Parcel in) {
            return new ParentCategory(in);
        }

        @Override
        public ParentCategory[] newArray(int size) {
            return new ParentCategory[size];
        }
    };

    public String getParent_category_id() {
        return parent_category_id;
    }

    public String getParent_category_name() {
        return parent_category_name;
    }

    public String getParent_category_desc() {
        return parent_category_desc;
    }

    public String getParent_category_image() {
        return parent_category_image;
    }
}
