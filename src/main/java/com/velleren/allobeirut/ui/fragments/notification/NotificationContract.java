/*
 * Pairs a presenter that starts a notification fetch with a view that receives either the loaded
 * list or a failure message.
 */
package com.velleren.allobeirut.ui.fragments.notification;

import com.velleren.allobeirut.network.models.OrderNotification;

import java.util.List;

public interface NotificationContract {

    interface NotificationPresenter
    {
        void fetchNotifications();
    }

    interface NotificationView
    {
        void onNotificationListReturnedSuccessfully(List<OrderNotification> notificationList);
        void onNotificationListFailed(String failMessage);
    }

}
