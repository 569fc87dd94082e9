/*
 * Decides at launch whether the app's first-time setup must run. If the default preferences
 * already hold firstTime=true and the stored database_version equals databaseVersion, it waits
 * SPLASH_TIME_OUT and then runs the session login check. Otherwise a connectivity receiver,
 * registered only between onResume and onPause, starts the StepOneApiCall download once the
 * network reports connected, or asks the user to connect. The same two-part test appears in
 * onCreate and in both receiver branches, so a change to the setup rule has to be made in all
 * three places.
 */
package com.dorrinex.dorrinex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.StepOneApiCall;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before the returning-user path runs, 3000 ms here.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private StepOneApiCall oneApiCall;
    TextView textOne, textTwo;

    BroadcastReceiver broadcastReceiver;

    // this variable is responsible for allowing the call to call database
    String databaseVersion = "3";
    SharedPreferences prefs;
    private final Handler splashHandler = new Handler();
    private Runnable splashRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        textOne = findViewById(R.id.textOne);
        textTwo = findViewById(R.id.textTwo);
        prefs = PreferenceManager.getDefaultSharedPreferences(this); //for fisrt time ref

        // On a version mismatch, for example stored "2" against "3", this clears the activity's
        // own preferences file from getPreferences. That file is separate from the default
        // preferences in prefs, which hold firstTime.
        if (!databaseVersion.equals(DorriNex.readFromPreferences(this, "database_version", "0"))){
            SharedPreferences.Editor editor = this.getPreferences(MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
        }


        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {


                Bundle extras = intent.getExtras();
                // The connection state comes from the broadcast's "networkInfo" extra; only
                // CONNECTED starts the download, and every other state shows the connect prompt.
                NetworkInfo info = (NetworkInfo) extras.getParcelable("networkInfo");
                NetworkInfo.State state = info.getState();

                if (state == NetworkInfo.State.CONNECTED) {

                    // Setup is needed when firstTime is not yet true or the stored version
                    // differs. A returning user with a matching version gets no message here
                    // because the delayed runnable from onCreate handles them.
                    if (!prefs.getBoolean("firstTime", false) ||
                            !databaseVersion.equals(DorriNex.readFromPreferences(SplashScreenActivity.this,
                            "database_version", "0"))) {
                        textOne.setText("We are making your App Ready.");
                        textOne.setVisibility(View.VISIBLE);
                        textTwo.setVisibility(View.VISIBLE);
                        webCallForAllDropDownData();
                    }
                } else {

                    if (!prefs.getBoolean("firstTime", false) ||
                            !databaseVersion.equals(DorriNex.readFromPreferences(SplashScreenActivity.this
                                    , "database_version", "0"))) {

                        textOne.setText("Please Connect to Internet..");
                        textOne.setVisibility(View.VISIBLE);
                    }
                }
            }
        };


        // Fast path for a returning user: both status texts are hidden, and the runnable is kept
        // in a field so onDestroy can cancel it.
        if (prefs.getBoolean("firstTime", false) &&
                databaseVersion.equals(DorriNex.readFromPreferences(SplashScreenActivity.this, "database_version", "0"))) {
            textOne.setVisibility(View.GONE);
            textTwo.setVisibility(View.GONE);
            splashRunnable = new Runnable() {
                @Override
                public void run() {
                    SessionSharedPreffrence session = new SessionSharedPreffrence(SplashScreenActivity.this);
                    session.checkLogin();
                    // Finishing after checkLogin takes the splash off the back stack so Back
                    // cannot return to it.
                    finish();
                }
            };
            splashHandler.postDelayed(splashRunnable, SPLASH_TIME_OUT);

        }



    }

    private void webCallForAllDropDownData() {
        // Each call builds a new StepOneApiCall and starts its download; the latest instance is
        // kept in oneApiCall.
        oneApiCall = new StepOneApiCall(SplashScreenActivity.this);
        oneApiCall.downloadStepOneData();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current network
        // state at once and the receiver runs even if nothing changes. This registration must stay
        // paired with the unregister in onPause, since unregistering a receiver that is not
        // registered throws.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending hand-off so checkLogin does not run after the activity is gone;
        // splashRunnable stays null on the setup path.
        if (splashRunnable != null) {
            splashHandler.removeCallbacks(splashRunnable);
        }
    }
}
