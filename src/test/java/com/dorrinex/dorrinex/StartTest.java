/*
 * Covers two start paths under Robolectric against a fresh stub backend: a full run from sign-up
 * through login, and a launch with the network down.
 */
package com.dorrinex.dorrinex;

import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void loginReachesTheMainScreen() {
        MainOptionsActivity main = TestSupport.login("1001", "asha123");
        // Mode 0 is MODE_PRIVATE; the login leaves the member number under user_id.
        assertEquals("1001", main.getSharedPreferences("sharePrefference", 0).getString("user_id", null));
    }

    @Test
    public void offlineFirstRunAsksForTheNetwork() {
        SplashScreenActivity splash = TestSupport.launch(false).get();
        // launch(false) sends the sticky disconnected broadcast before the splash screen starts.
        assertEquals("Please Connect to Internet..", TestSupport.text(splash, R.id.textOne));
    }
}
