/*
 * Renders a list of OrderNotification items as rows, each showing a status text and a date. The
 * constructor's from argument chooses between two row layouts. onBindViewHolder fills each row and
 * forwards taps to the NotificationListener. setNotificationList swaps in a new list and redraws
 * everything. Both layouts need the status, date and root ids, since binding uses those views
 * without null checks.
 */
package com.velleren.allobeirut.ui.fragments.notification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.OrderNotification;
import com.velleren.allobeirut.ui.adapter.listeners.NotificationListener;
import com.velleren.allobeirut.utils.Util;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private List<OrderNotification> notificationList;
        private Context context;
        private NotificationListener listener;
        /**
         * Row-layout switch fixed at construction: 1 selects cell_notification, any other value
         * selects cell_notification2.
         */
        int from;
        public NotificationAdapter(List<OrderNotification> notificationList, Context context, NotificationListener listener,int from) {
            this.notificationList = notificationList;
            this.context = context;
            this.listener = listener;
            this.from = from;
        }
        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (from == 1){
                View v = LayoutInflater.from(context).inflate(R.layout.cell_notification, parent, false);
                return new NotificationViewHolder(v);

            }else {
                View v = LayoutInflater.from(context).inflate(R.layout.cell_notification2, parent, false);
                return new NotificationViewHolder(v);

            }

        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, final int position) {
            final OrderNotification notification = notificationList.get(position);
            // The raw date string is written first, so it stays on screen if the time-zone
            // conversion below throws; a failed conversion is only logged.
            if (notification.getNotificationDate() != null){
                holder.dateTxtView.setText(notification.getNotificationDate());

                try {
                    // Blank dates skip conversion and keep the raw text.
                    if (notification.getNotificationDate() != null && !notification.getNotificationDate().trim().isEmpty()) {
                        holder.dateTxtView.setText(Util.getTimeZoneDate(notification.getNotificationDate()));

                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // The listener is checked on each tap rather than at binding time, so a null listener
            // just makes taps do nothing.
            holder.rootView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNotificationClicked(notification);
                }
            });
            holder.notificationStatusTxtView.setText(notification.getNotificationStatus());
        }

        @Override
        public int getItemCount() {
            // A null list is shown as zero rows instead of failing.
            return notificationList != null ? notificationList.size() : 0;
        }

        /**
         * Keeps the caller's list reference rather than copying its items. notifyDataSetChanged
         * rebinds every visible row, because no finer change information is passed in.
         */
        public void setNotificationList(List<OrderNotification> notificationList) {
            this.notificationList = notificationList;
            notifyDataSetChanged();
        }

        /**
         * Finds each row's views once per holder, so rebinding a recycled row does not search its
         * view tree again.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder {
            TextView notificationStatusTxtView;
            TextView dateTxtView;
            View rootView,line;
            ImageView img;
            public NotificationViewHolder(View itemView) {
                super(itemView);
                notificationStatusTxtView = itemView.findViewById(R.id.txtview_order_status);
                dateTxtView = itemView.findViewById(R.id.txtview_date);
                rootView = itemView.findViewById(R.id.layout_root);
                line =     itemView.findViewById(R.id.line);
                img =     itemView.findViewById(R.id.imgview_notification_item);

            }
        }
    }
