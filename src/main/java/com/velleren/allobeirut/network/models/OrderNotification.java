/*
 * Holds one notification's date and status, both Strings; its getters use camel case over the
 * snake_case fields.
 */
package com.velleren.allobeirut.network.models;

/** One notification of get-notify.php. */
public class OrderNotification {
    private String notification_date;
    private String notification_status;

    public String getNotificationDate() {
        return notification_date;
    }

    public String getNotificationStatus() {
        return notification_status;
    }
}
