// Small local stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), written from
// the app's calls. There are no Play services here: a scheduled job is started at once by starting
// its JobService with the ACTION_EXECUTE intent, which calls onStartJob.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

public final class GooglePlayDriver implements Driver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    @Override
    public void schedule(Job job) {
        context.startService(new Intent(JobService.ACTION_EXECUTE)
                .setClass(context, job.getService())
                .putExtra(JobService.EXTRA_TAG, job.getTag()));
    }
}
