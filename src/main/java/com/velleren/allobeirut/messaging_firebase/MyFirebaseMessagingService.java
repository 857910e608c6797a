/*
 * Receives Firebase Cloud Messaging messages and turns each into a system notification that opens
 * MainActivity. onMessageReceived takes a message text and a type either from the data map or from
 * a notification body holding a JSON object, then hands both to sendNotification. sendNotification
 * builds the notification, creates its channel on Android 8.0 and later, and posts it under one
 * fixed id. The type reaches MainActivity as an Intent extra.
 */
package com.velleren.allobeirut.messaging_firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The data payload and the notification payload are checked separately, so a message
        // carrying both posts twice. The second notification replaces the first because
        // sendNotification always uses id 1.
        if (message.getData().size() > 0) {
            Log.d(TAG, " Message Body: " + message.getData());
            // A missing "message" or "type" key gives null from the map, and that null is passed
            // on as is.
            sendNotification(message.getData().get("message"),message.getData().get("type"),getApplicationContext());
        }
        if (message.getNotification() != null) {
            String from = message.getFrom();
            Log.d(TAG, "From: " + from);
            Log.d(TAG, "Notification Body: " + message.getNotification().getBody());

            String mobileBody = message.getNotification().getBody();

            JSONObject jsonData = null;
            try {
                jsonData = new JSONObject(mobileBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The body may not be valid JSON; skip the notification then
            if (jsonData != null) {
                try {
                    // getString throws JSONException when either key is absent, so a body like
                    // {"message":"Hi"} with no "type" posts nothing.
                    sendNotification(jsonData.getString("message"),jsonData.getString("type"),getApplicationContext());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void sendNotification(String messageBody, String type, Context context) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type",type);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the task
        // instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The random request code keeps this PendingIntent distinct from earlier ones. Without it,
        // PendingIntents that differ only in their extras are matched and reused.
        int id = generateRandom();
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, id, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        NotificationCompat.Builder notificationBuilder;

        // NotificationChannel exists only from API 26, so the channel is created on this branch
        // alone. On 26 and later, a notification posted to a channel that doesn't exist is not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder =
                    new NotificationCompat.Builder(context, "channel-01")
                            .setSmallIcon(R.drawable.logo)
                            .setContentTitle(this.getResources().getString(R.string.app_name))
                            .setContentText(messageBody)
                            .setStyle(bigTextStyle)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setSound(defaultSoundUri)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                            .setContentIntent(pendingIntent);

            NotificationChannel channel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists does not add a second one, even though
            // this call runs for every notification.
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationBuilder =
                    new NotificationCompat.Builder(context, "channel-01")
                            .setSmallIcon(R.drawable.logo)
                            .setContentTitle(this.getResources().getString(R.string.app_name))
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                            .setContentText(messageBody)
                            .setStyle(bigTextStyle)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications
        // and overwrites its extras, so the type it carries is always that of the latest
        // notification.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);


        // Because the id is fixed at 1, each new notification replaces the one already shown
        // instead of adding another.
        notificationManager.notify(1 , notificationBuilder.build());
    }

    /**
     * nextInt(8999) returns 0 to 8998, so the result lies in 1000 to 9998. A new Random is made on
     * each call.
     */
    public int generateRandom() {
        Random random = new Random();
        return random.nextInt(8999) + 1000;
    }

}
