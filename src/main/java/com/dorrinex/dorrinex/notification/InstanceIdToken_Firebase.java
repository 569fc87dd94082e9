/*
 * Handles Firebase instance-ID token refreshes by reading the new token, announcing it through a
 * local broadcast and saving it to private shared preferences. The broadcast lets a receiver
 * registered in the app pick up the token at once. The saved copy lets later code read the token
 * after this service has finished.
 */
package com.dorrinex.dorrinex.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.MainNavigationActivity;

public class InstanceIdToken_Firebase extends FirebaseInstanceIdService {
    private static final String TAG = "Refreshed Token: ";
    public  String refreshedToken;
    public String token;

    /*declare Shared Preference*/
    public static final String PREF_DEVICE_TOKEN = "DorriNex_device_token";

    /**
     * Key under which the token string is stored inside the PREF_DEVICE_TOKEN preference file; a
     * reader needs both the file name and this key to find it.
     */
    public static final String KEY_FIREBASE_TOKEN_ID = "firebase_device_token_id";

    @Override
    public void onTokenRefresh() {
        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, refreshedToken);

        // The action tokenReceiver and the extra key token must match what a receiver registers
        // with LocalBroadcastManager. The broadcast stays inside this app's process.
        Intent intent = new Intent("tokenReceiver");
        intent.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        SharedPreferences pref = getSharedPreferences(PREF_DEVICE_TOKEN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(KEY_FIREBASE_TOKEN_ID,refreshedToken);
        // apply writes to disk asynchronously and never reports failure, so a reader using the
        // same preferences sees the new value at once while the file update follows later.
        editor.apply();

        Log.d("tokenFB", refreshedToken);
        // The returned value is discarded here; the call only logs the token a second time.
        getRefreshedToken();
    }

    public String getRefreshedToken(){
        Log.d("tokenRefresh", this.refreshedToken);
        return refreshedToken;
    }

    private void sendSingleNotification(String message) {

        Intent intent = new Intent(this, MainNavigationActivity.class);
        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        }

        // Auto-cancel is off, so tapping the notification opens MainNavigationActivity but leaves
        // the notification in place. Because it uses id 0, any later notify with id 0 from this
        // app replaces it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.notification_icon))
                .setContentTitle(getString(R.string.app_name))
                .setColor(Color.RED)
                .setContentText("Welcome To Dorrinex")
                .setAutoCancel(false)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(0, builder.build());

    }
}
