// Small local stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), written from
// the app's calls. There are no Play services here: a scheduled job is started at once by starting
// its JobService with the ACTION_EXECUTE intent, which calls onStartJob.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Declare the subclass in the manifest with an intent-filter for ACTION_EXECUTE. onStartJob runs
 * on the main thread; when it returns false the job is done and the service stops.
 */
public abstract class JobService extends Service {

    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "tag";

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new JobParameters(intent.getStringExtra(EXTRA_TAG)))) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
