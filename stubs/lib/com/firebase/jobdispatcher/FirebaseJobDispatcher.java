// Small local stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), written from
// the app's calls. There are no Play services here: a scheduled job is started at once by starting
// its JobService with the ACTION_EXECUTE intent, which calls onStartJob.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {

    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void schedule(Job job) {
        driver.schedule(job);
    }
}
