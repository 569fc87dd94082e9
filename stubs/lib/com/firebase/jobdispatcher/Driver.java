// Small local stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), written from
// the app's calls. There are no Play services here: a scheduled job is started at once by starting
// its JobService with the ACTION_EXECUTE intent, which calls onStartJob.
package com.firebase.jobdispatcher;

/**
 * Carries out the jobs a FirebaseJobDispatcher schedules.
 */
public interface Driver {

    void schedule(Job job);
}
