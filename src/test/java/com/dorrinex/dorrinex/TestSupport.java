package com.dorrinex.dorrinex;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.SignUpActivity;
import com.dorrinex.dorrinex.activity.SplashScreenActivity;
import com.dorrinex.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: a fresh backend replacement per test, waiting on the app, starting it. */
public final class TestSupport {

    public static StubServer server;

    private TestSupport() {
    }

    /**
     * Starts a fresh backend replacement on the port of the dorrinex.server setting, after stopping the one
     * running, also one that a test class in another Robolectric sandbox (another class loader) started.
     */
    public static StubServer freshServer() {
        Object running = System.getProperties().get("dorrinex.stub.stop");
        if (running instanceof Runnable) {
            ((Runnable) running).run();
        }
        String address = System.getProperty("dorrinex.server");
        server = StubServer.start(Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)));
        System.getProperties().put("dorrinex.stub.stop", (Runnable) server::stop);
        return server;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The activity the app started last, created and resumed as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        return nextController(type).get();
    }

    /** As next, with the controller that can turn the screen. */
    public static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits until the app starts an activity of this type, then runs it. */
    public static <T extends Activity> T await(Class<T> type) {
        return awaitController(type).get();
    }

    /** As await, with the controller that can turn the screen. */
    public static <T extends Activity> ActivityController<T> awaitController(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(type.getSimpleName(), () -> {
            Intent i = app.peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(type.getName());
        });
        return nextController(type);
    }

    /** The launcher activity, with the network state the system broadcasts (sticky) when it starts. */
    public static ActivityController<SplashScreenActivity> launch(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        Intent sticky = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        sticky.putExtra("networkInfo", info);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(sticky);
        return Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    /** From the launcher: the first run downloads the tables, then the sign-up screen opens. */
    public static SignUpActivity firstRun() {
        launch(true);
        return await(SignUpActivity.class);
    }

    /** From the app's start through the sign-up and login screens; returns the main screen. */
    public static MainOptionsActivity login(String userNumber, String password) {
        SignUpActivity signUp = firstRun();
        signUp.findViewById(R.id.btn_login).performClick();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.user_login_username, userNumber);
        type(login, R.id.user_login_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return await(MainOptionsActivity.class);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }
}
