/*
 * Called when the Firebase instance ID token is refreshed, it reads the current token from
 * FirebaseInstanceId and writes it to the debug log, and does nothing else with it.
 */
package com.velleren.allobeirut.messaging_firebase;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseIDService";
    private static final String FILE = "delmon.MY_FILE";
    private static Context context;

    @Override
    public void onTokenRefresh() {
        String recent_token = FirebaseInstanceId.getInstance().getToken();
        Log.d("lllllllllllllll" , "Refreshed token: " + recent_token);
    }
}
