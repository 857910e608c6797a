/*
 * Connects NotificationFragment's three view fields to the views of an inflated layout, and clears
 * them again. The constructor looks each view up by id in source, and findRequiredViewAsType fails
 * when a view is missing or of the wrong type. unbind nulls the fields and drops the target, so
 * each binding can be unbound only once.
 */
package com.velleren.allobeirut.ui.fragments.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.notificationsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_notifications, "field 'notificationsRecycler'", RecyclerView.class);
    target.emptyNotificationTxtView = Utils.findRequiredViewAsType(source, R.id.txtview_empty_notification, "field 'emptyNotificationTxtView'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsRecycler = null;
    target.emptyNotificationTxtView = null;
    target.image = null;
  }
}
