package com.velleren.allobeirut.ui.adapter.listeners;

import com.velleren.allobeirut.network.models.OrderNotification;

/**
 * Told when a notification row is tapped.
 */
public interface NotificationListener {
    void onNotificationClicked(OrderNotification notification);
}
