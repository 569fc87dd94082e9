/*
 * Drives push handling end to end under Robolectric, against a fresh stub backend for each test. A
 * push is fed as the C2DM RECEIVE broadcast to the receiver the manifest declares. The messaging
 * service that receiver starts is then run through deliver, and any job it schedules is run by
 * runJob. The tests then check the server's stored token, the posted notification, the activities
 * its tap opens, or the job's self-stop and log.
 */
package com.dorrinex.dorrinex;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.notification.DorrinexFirebaseMessagingService;
import com.dorrinex.dorrinex.notification.DorrinexJobScheduler;
import com.dorrinex.dorrinex.notification.InstanceIdToken_Firebase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static com.dorrinex.dorrinex.TestSupport.login;
import static com.dorrinex.dorrinex.TestSupport.next;
import static com.dorrinex.dorrinex.TestSupport.server;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push token, and a received push: its notification, its tap, the work of a data message. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /** Starts the service the manifest declares for this intent, as the system does; returns it. */
    @SuppressWarnings("unchecked")
    private <T extends Service> T deliver(Class<T> type, Intent intent) {
        // Restricting the intent to the app's package makes resolution use this manifest only; the
        // assertion fails if the intent resolves to another class, and no matching declaration
        // gives null info and a NullPointerException.
        ResolveInfo info = app.getPackageManager().resolveService(intent.setPackage(app.getPackageName()), 0);
        assertEquals(type.getName(), info.serviceInfo.name);
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
    }

    /** A message as the push service hands it to the device: the broadcast its receiver gets. */
    private void push(Intent message) {
        message.setAction("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("from", "1234567890").putExtra("google.message_id", "0:" + System.nanoTime());
        // Takes the first receiver declared for this broadcast, where none gives an
        // IndexOutOfBoundsException; it is built by reflection and called directly, since no real
        // broadcast is sent.
        ResolveInfo receiver = app.getPackageManager().queryBroadcastReceivers(message, 0).get(0);
        try {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, message);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The receiver passes the message on by starting the messaging service; peek leaves that
        // intent queued, and getNextStartedService below takes it off the queue.
        waitFor("the messaging service", () -> shadowOf(app).peekNextStartedService() != null);
        deliver(DorrinexFirebaseMessagingService.class, shadowOf(app).getNextStartedService());
    }

    /** Runs the job the messaging service scheduled; returns its service. */
    private DorrinexJobScheduler runJob() {
        // Matches only an explicit intent naming DorrinexJobScheduler, as the stub driver starts
        // it with setClass; the whole list is searched because other services may have started
        // first, and nothing is removed.
        java.util.function.Predicate<Intent> job = i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(DorrinexJobScheduler.class.getName());
        waitFor("the job", () -> shadowOf(app).getAllStartedServices().stream().anyMatch(job));
        return deliver(DorrinexJobScheduler.class, shadowOf(app).getAllStartedServices().stream().filter(job).findFirst().get());
    }

    @Test
    public void refreshedTokenReachesTheReplacementAtTheNextLogin() {
        // The token arrives before any login; the instance-id service keeps it for
        // FirebaseInstanceId.getToken, so only a later read of it can bring it to the server.
        deliver(InstanceIdToken_Firebase.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT").putExtra("token", "tok-2026"));
        login("1001", "asha123");
        // While the stub's member record has no token_id the expression is null, so the wait goes
        // on, failing after 15 seconds.
        waitFor("the token", () -> "tok-2026".equals(server.store.members.get("1001").has("token_id")
                ? server.store.members.get("1001").get("token_id").getAsString() : null));
    }

    @Test
    public void notificationTapOpensTheMainScreenAndTheInterestedMembersProfile() throws Exception {
        login("1001", "asha123");
        // gcm.n.e set to 1 makes this a notification message with a body; the other extras travel
        // as data for the tap.
        push(new Intent().putExtra("gcm.n.e", "1").putExtra("gcm.notification.body", "Rahul Jadhav showed interest in your profile")
                .putExtra("messageType", "sent_interest_view_full_profile").putExtra("interested_user_id", "1002")
                .putExtra("candidate_name", "Rahul Jadhav").putExtra("reference_no", "5002"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> shadowOf(manager).size() == 1);
        Notification n = shadowOf(manager).getNotification(0);
        assertEquals("Rahul Jadhav showed interest in your profile", shadowOf(n).getContentText());
        runJob();

        n.contentIntent.send(app, 0, null);
        MainOptionsActivity opened = next(MainOptionsActivity.class);
        // The main screen, once set up, starts the profile screen itself; interested_user_id 1002
        // and reference_no 5002 come back as user_id and reffrenceNo.
        Intent profile = shadowOf(opened).getNextStartedActivity();
        assertEquals(ViewFullProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("3", profile.getStringExtra("flagMatchListCall"));
        assertEquals("1002", profile.getStringExtra("user_id"));
        assertEquals("5002", profile.getStringExtra("reffrenceNo"));
        assertEquals("Rahul Jadhav", profile.getStringExtra("candidate_name"));
    }

    @Test
    public void plainNotificationTapOpensTheMainScreenAlone() throws Exception {
        login("1001", "asha123");
        push(new Intent().putExtra("gcm.n.e", "1").putExtra("gcm.notification.body", "Your profile is live"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> shadowOf(manager).size() == 1);
        shadowOf(manager).getNotification(0).contentIntent.send(app, 0, null);
        MainOptionsActivity opened = next(MainOptionsActivity.class);
        // Without messageType or ids, the main screen starts nothing more.
        org.junit.Assert.assertNull(shadowOf(opened).getNextStartedActivity());
    }

    @Test
    public void dataMessageRunsItsJobAndShowsNothing() {
        login("1001", "asha123");
        push(new Intent().putExtra("messageType", "profile_viewed"));
        DorrinexJobScheduler job = runJob();
        // In the stub JobService, stopSelf runs only when onStartJob returns false, so this shows
        // the job finished inside onStartJob.
        assertTrue(shadowOf(job).isStoppedBySelf());
        assertTrue(ShadowLog.getLogsForTag("DorrinexJobScheduler").get(0).msg.startsWith("Performing scheduled job"));
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
