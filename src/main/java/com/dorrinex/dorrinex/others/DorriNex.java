package com.dorrinex.dorrinex.others;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: one Volley queue for the whole app, Fresco set going for SimpleDraweeView, and the
 * preference helpers it inherits from CheckTableCount.
 */
public class DorriNex extends CheckTableCount {

    private static DorriNex instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
    }

    public static synchronized DorriNex getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}
