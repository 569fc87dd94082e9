package com.dorrinex.dorrinex.notification;

import android.app.IntentService;
import android.content.Intent;

public class BackgroundIntentService extends IntentService {


    /**
     * The system needs this no-argument constructor to create the service. The worker thread is
     * then named "name".
     */
    public BackgroundIntentService() {

        super("name");
    }

    /**
     * Constructor.
     * Used to name the worker thread, important only for debugging.
     */
    public BackgroundIntentService(String name) {

        super(name);
    }

    /**
     * Every intent is ignored, and the service stops itself once its queue is empty.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
