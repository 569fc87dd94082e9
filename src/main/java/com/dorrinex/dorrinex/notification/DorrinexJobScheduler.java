package com.dorrinex.dorrinex.notification;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * The job DorrinexFirebaseMessagingService schedules for a message that carries data. The job gets
 * none of the message's data, so it has nothing to keep running: it is done once started.
 */
public class DorrinexJobScheduler extends JobService {

    @Override
    public boolean onStartJob(JobParameters job) {
        Log.d("DorrinexJobScheduler", "Performing scheduled job " + job.getTag());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
