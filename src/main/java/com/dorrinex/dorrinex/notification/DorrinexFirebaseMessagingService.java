/*
 * Receives Firebase Cloud Messaging pushes, logs their contents and turns them into work. A
 * message with a data payload schedules a background job through FirebaseJobDispatcher. A message
 * that also has a notification part is shown as a system notification; tapping it opens
 * MainOptionsActivity with four payload values copied in as extras. Both notification builders
 * post under id 0.
 */
package com.dorrinex.dorrinex.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.MainNavigationActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;

public class DorrinexFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG  = "DorrinexFirebaseMessagingService";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("dss",  "From: " + remoteMessage.getFrom());
        Log.d("notification", "notificationData: " + remoteMessage);

        // Any non-empty data map schedules the job. The job is built without extras, so the
        // payload itself is not passed to it.
        if (remoteMessage.getData().size() > 0) {
            Log.d("Message",  "Message Data payload: " + remoteMessage.getData());
            scheduleJob();
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("Message ",  "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        if (remoteMessage.getData().size() > 0) {
            Log.d("44111111",  "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("4422222",  "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Map.get returns null for a missing key, so any of these four values may be null.
        // String.valueOf below logs a null value as the text "null" instead of throwing.
        String interest_user_id = remoteMessage.getData().get("interested_user_id");
        String messageType = remoteMessage.getData().get("messageType");
        String candidate_name = remoteMessage.getData().get("candidate_name");
        String reference_no = remoteMessage.getData().get("reference_no");

        Log.d("44interest----usre", String.valueOf(interest_user_id));
        Log.d("44messageType----", String.valueOf(messageType));
        Log.d("44candidateName----", String.valueOf(candidate_name));
        Log.d("44reference_no----", String.valueOf(reference_no));

        // Data-only messages carry no notification body to show
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getBody(),interest_user_id,messageType,reference_no,candidate_name);
        }
    }


    private void handleNow() {
        Log.d("Handled", "Short lived task is done.");
    }



    /**
     * Schedule a job using FirebaseJobDispatcher.
     */
    private void scheduleJob() {
        // The job runs DorrinexJobScheduler through Google Play services and is tagged
        // "my-job-tag".
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        // The job is built with only a service class and a tag, so it uses the dispatcher's
        // default trigger, lifetime and retry settings.
        Job myJob = dispatcher.newJobBuilder()
                .setService(DorrinexJobScheduler.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }


    /**
     * Shows a notification that opens MainNavigationActivity with no extras. From API 31
     * (VERSION_CODES.S) up, its PendingIntent is created mutable; below that it is one-shot.
     */
    private void sendNotificationSimple(String body){
        Intent intent = new Intent(this, MainNavigationActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of the target
        // in the task rather than stacking a new copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder bigText = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Dorrinex")
                .setContentText(body)
                .setColor(Color.RED)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Both builders use id 0, so each new notification replaces the one already shown instead
        // of adding another.
        manager.notify(0, bigText.build());
    }



    /**
     * Copies the payload values into the launching Intent. The payload key reference_no becomes
     * the extra ref_no, so the receiving activity must read it by the new name; the other three
     * keep their payload names.
     */
    private void sendNotification(String body , String interest_user_id, String messageType, String reference_no ,String candidate_name ) {
        Intent intent = new Intent(this, MainOptionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("messageType", messageType);
        intent.putExtra("interested_user_id", interest_user_id);
        intent.putExtra("candidate_name", candidate_name);
        intent.putExtra("ref_no", reference_no);

        // Request code 0 is used for every tap intent here, and FLAG_ONE_SHOT lets the
        // PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder bigText = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Dorrinex")
                .setContentText(body)
                .setColor(Color.RED)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(0, bigText.build());
    }
}
