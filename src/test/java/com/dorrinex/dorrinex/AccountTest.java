/*
 * Drives the app's account screens under Robolectric against the TestSupport server and reads its
 * store back, so each check covers both what a screen shows and what reached the server. Private
 * helpers wrap the repeated steps: idle advances the paused main looper, pick, choose and search
 * work the drawer lists, register walks the three registration steps, and logout and smsScreen go
 * through the main screen's navigation menu. Server replies arrive asynchronously, so many steps
 * use a TestSupport wait such as waitFor or await before asserting.
 */
package com.dorrinex.dorrinex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.AboutUsWebViewActivity;
import com.dorrinex.dorrinex.activity.ForgetPasswordActivity;
import com.dorrinex.dorrinex.activity.ProfileViewedActivity;
import com.dorrinex.dorrinex.activity.RegisterSmsActivity;
import com.dorrinex.dorrinex.activity.SendMessageToDorrinexActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.MainPhotoActivity;
import com.dorrinex.dorrinex.activity.NewCredentialsActivity;
import com.dorrinex.dorrinex.activity.RegisterActivity;
import com.dorrinex.dorrinex.activity.SignUpActivity;
import com.dorrinex.dorrinex.activity.SplashScreenActivity;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.fragments.LossInternetConnection;
import com.dorrinex.stub.Store;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dorrinex.dorrinex.TestSupport.await;
import static com.dorrinex.dorrinex.TestSupport.firstRun;
import static com.dorrinex.dorrinex.TestSupport.next;
import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.type;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Start, first run, sign-up, registration, info pages, login, forgot password, logout, SMS number. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Calls TestSupport.freshServer before every test. Tests then read and change
     * TestSupport.server.store, and one test calls freshServer again after stopping the server.
     */
    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    // ---- helpers ----

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs whatever was posted in that span.
        // This is how delayed steps, such as those covered by the 3000 ms waits after a splash
        // launch, get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the drawer row showing this text (lays the list out row by row, as scrolling would). */
    private static void pick(View root, String name) {
        RecyclerView rv = root.findViewById(R.id.drawer_recyclerview);
        // Each position is scrolled to and laid out at 1080x1920 before it is read, because
        // findViewHolderForAdapterPosition only returns rows that are attached. Without this, rows
        // past the first screenful would give null.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            TextView t = row.findViewById(R.id.drawer_textview);
            // Some drawer rows hold their text under drawer_textview_step_three instead, so a
            // second lookup covers them.
            if (t == null) t = row.findViewById(R.id.drawer_textview_step_three);
            if (name.equals(t.getText().toString())) {
                row.performClick();
                return;
            }
        }
        // Reached only when no row's text equals name exactly, so a typo or a row removed by
        // filtering fails the test here.
        fail("no drawer row " + name);
    }

    /** Opens a field's drawer and picks one row. */
    private static void choose(View root, int field, String name) {
        root.findViewById(field).performClick();
        pick(root, name);
    }

    /** Opens a field's drawer, types in its search box (one row must be left) and picks that row. */
    private static void search(View root, int field, String query, String name) {
        root.findViewById(field).performClick();
        ((EditText) root.findViewById(R.id.drawer_editext)).setText(query);
        // The query serves as the failure message. The search box must narrow the list to exactly
        // one row before that row is picked.
        assertEquals(query, 1, ((RecyclerView) root.findViewById(R.id.drawer_recyclerview)).getAdapter().getItemCount());
        pick(root, name);
    }

    private static Intent connectivity(boolean connected) {
        Intent i = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Builds a WiFi NetworkInfo in the chosen state and places it under the networkInfo extra
        // of a CONNECTIVITY_ACTION intent, ready to be sent as a broadcast.
        i.putExtra("networkInfo", ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        return i;
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Fails, with the URL in the message, unless the server answers 200. The body is then read
        // whole as UTF-8.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Fragment step(RegisterActivity reg, String tag) {
        // Waits until the tagged fragment exists and has a view, because the fragment transaction
        // and view creation happen after the click that asks for the step.
        waitFor(tag, () -> reg.getSupportFragmentManager().findFragmentByTag(tag) != null
                && reg.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return reg.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The register button, its terms dialog, then the registration screen. */
    private static ActivityController<RegisterActivity> termsThenRegister(View registerButton) {
        registerButton.performClick();
        // Accepting the terms dialog is what opens RegisterActivity. The controller is returned so
        // that register can recreate the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.termAccept).performClick();
        return TestSupport.nextController(RegisterActivity.class);
    }

    /** Log out from the main screen's drawer menu; returns the login screen it opens. */
    private static LoginActivity logout(MainOptionsActivity main) {
        NavigationView nav = main.findViewById(R.id.navigation_view);
        // Calls the activity's menu handler directly rather than tapping the drawer, then idles
        // 300 ms so the logout can finish the screen.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_logout));
        idle(300);
        assertTrue(main.isFinishing());
        return next(LoginActivity.class);
    }

    /**
     * Registration: an empty try, then the three steps filled through their drawers; ends on the new credentials screen.
     * With turn, the screen turns as steps two and three open, and each step goes on alone on the screen;
     * step three comes while the app is left, and shows when it comes back.
     */
    private static NewCredentialsActivity register(ActivityController<RegisterActivity> screen, String first, boolean female, String heightRow, boolean turn) {
        RegisterActivity reg = screen.get();
        View one = reg.findViewById(R.id.steps);
        // The member count is taken before the empty attempt so the next assertions can prove that
        // a rejected step one sends nothing.
        int members = TestSupport.server.store.members.size();
        reg.findViewById(R.id.btn_stepone_next).performClick();
        idle(100);
        assertEquals("This field is required", ((EditText) reg.findViewById(R.id.edit_reg_step1_firstname)).getError().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(members, TestSupport.server.store.members.size());
        ShadowDialog.getLatestDialog().dismiss();
        type(reg, R.id.edit_reg_step1_firstname, first);
        type(reg, R.id.edit_reg_step1_middlename, "D");
        type(reg, R.id.edit_reg_step1_lastname, "Shinde");
        ((Spinner) reg.findViewById(R.id.register_gender_spinner)).setSelection(female ? 1 : 0);
        type(reg, R.id.step_1_password, "pw-" + first);
        type(reg, R.id.step_1_confirm_password, "pw-" + first);
        reg.findViewById(R.id.edit_reg_step1_dob).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so 5 is June. The year 1995 is the value checked
        // later in the stored member.
        dob.updateDate(1995, 5, 20);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        type(reg, R.id.edit_reg_step1_contact_no, "9890011122");
        type(reg, R.id.edit_reg_step1_eamil, first.toLowerCase() + "@example.com");
        choose(one, R.id.edit_text_reg_step1_height, heightRow);
        // Typing Pu must leave only Pune in the city list, which search asserts.
        search(one, R.id.city_text_edittext, "Pu", "Pune");
        choose(one, R.id.about_resimbandh_edittext, "Internet");
        reg.findViewById(R.id.btn_stepone_next).performClick();

        step(reg, "stepTwo");
        if (turn) {
            // recreate destroys and rebuilds the activity as a rotation would. reg is read again
            // because the old instance is gone, and the container must hold a single step.
            reg = screen.recreate().get();
            assertEquals(1, ((ViewGroup) reg.findViewById(R.id.steps)).getChildCount());
        }
        View two = step(reg, "stepTwo").getView();
        choose(two, R.id.relegion__two, "Hindu");
        choose(two, R.id.mother_tongue_step_two, "Marathi");
        choose(two, R.id.cast_step_two, "Maratha");
        choose(two, R.id.subcast_step_two, "96 Kuli");
        choose(two, R.id.marital_status_step_two, "Unmarried");
        choose(two, R.id.occupation_step_two, "Engineer");
        choose(two, R.id.monthly_income, "25,000 - 50,000");
        choose(two, R.id.workin_city_step_two, "Pune");
        choose(two, R.id.qualification_step_two, "B.E.");
        two.findViewById(R.id.qualification_dialog_year).performClick();
        // Confirms the year dialog with whatever it preselects.
        ShadowDialog.getLatestDialog().findViewById(R.id.yearDialogOkBtn).performClick();
        two.findViewById(R.id.btn_steptwo_next).performClick();
        if (turn) {
            screen.pause().stop(); // the member leaves the app while step two is sent
        }

        step(reg, "stepThree");
        if (turn) {
            // The recreate after the earlier stop brings the app back, and step three must be
            // found on the new instance.
            reg = screen.recreate().get();
            assertEquals(1, ((ViewGroup) reg.findViewById(R.id.steps)).getChildCount());
        }
        View three = step(reg, "stepThree").getView();
        choose(three, R.id.maximumAgeDiffrenceEdittextStepthree, "7 Years");
        search(three, R.id.marital_status_step_three, "Un", "Unmarried");
        choose(three, R.id.religion_step_three, "Hindu");
        three.findViewById(R.id.multiSelectOk).performClick();
        three.findViewById(R.id.btn_register).performClick();
        // The registration goes through only after the server answers, which is why this uses
        // await rather than next.
        return await(NewCredentialsActivity.class);
    }

    /** Opens the SMS number screen from the main screen's menu, once its check has answered. */
    private static RegisterSmsActivity smsScreen(MainOptionsActivity main) {
        NavigationView nav = main.findViewById(R.id.navigation_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_register_sms));
        idle(300);
        RegisterSmsActivity sms = next(RegisterSmsActivity.class);
        // Waits for the not-available layout specifically, so every caller starts from a member
        // who has no SMS number yet.
        waitFor("check", () -> sms.findViewById(R.id.layoutRegisterNumberNotAvailable).getVisibility() == View.VISIBLE);
        return sms;
    }

    // ---- tests ----

    @Test
    public void withoutSessionTheInstalledSplashOpensLoginOffline() {
        firstRun();
        TestSupport.launch(false);
        // The 3000 ms idle lets the splash's delayed step run before the started activity is
        // checked.
        idle(3000);
        next(LoginActivity.class);
    }

    @Test
    public void backDuringTheSplashOpensNoScreen() {
        firstRun();
        ActivityController<SplashScreenActivity> splash = TestSupport.launch(false);
        // Back is pressed and the splash destroyed before its delay runs out, and after 3000 ms no
        // activity may have been started.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        idle(3000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withSessionTheInstalledSplashOpensTheMainScreen() {
        TestSupport.login("1002", "rahul123");
        TestSupport.launch(false);
        idle(3000);
        next(MainOptionsActivity.class);
    }

    @Test
    public void firstRunStoresEveryTableAsThePickersReadIt() {
        SignUpActivity signUp = firstRun();
        Database db = new Database(signUp);
        JsonObject masters = TestSupport.server.store.masters;
        // Each entry pairs a store array name with the type number that the database methods take
        // for it. For example, city=10 means getMaster(10) must equal the names in the masters'
        // city array.
        String[] tables = ("city=10 region=17 info=2 religion=3 mothertongue=4 caste=5 subcaste=6 maritalstatus=7 occupation=8"
                + " qualification=9 monthlyincome=11 monthlyincomenew=31 qualification_new=18 max_age_diff=30 max_age_diff_active=37"
                + " min_age_diff_active=38 occupation_pref=32 maritalstatus_pref=33 mothertongue_pref=34 religion_pref=35"
                + " bloodgroup=12 bodyform=13 colour=14 sign=15 drink=16 smoke=19 food=20 organisation_relation=21"
                + " organisation_type=22 designation=23 service_status=24 qualification_gp=36"
                + " Gana=25 Nadd=26 Nakshaktra=27 Gotra=28 Raas=29").split(" ");
        for (String t : tables) {
            String[] kv = t.split("=");
            int type = Integer.parseInt(kv[1]);
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            for (JsonElement e : masters.getAsJsonArray(kv[0])) {
                // Splits each master row by key: values under a key that contains code are ids,
                // and all others are names, kept in row order.
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    (f.getKey().contains("code") ? ids : names).add(f.getValue().getAsString());
                }
            }
            // Checks the whole name list in order, the id lookup of the last name, and the first
            // id from getAllIds, so both ends of every table are covered.
            assertEquals(kv[0], names, db.getMaster(type));
            assertEquals(kv[0], ids.get(ids.size() - 1), db.getMasterID(names.get(names.size() - 1), type));
            assertEquals(kv[0], ids.get(0), db.getAllIds(type).get(0).getValueId());
        }
    }

    @Test
    public void aFailedDownloadResumesOnTheNextConnectivityChange() {
        // The server is stopped before launch so the first-run download fails with the connection
        // toast. After freshServer, a connected broadcast must carry the download through to
        // SignUpActivity.
        TestSupport.server.stop();
        TestSupport.launch(true);
        waitFor("error toast", () -> "Cannot connect to Internet...Please check your connection!".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.freshServer();
        RuntimeEnvironment.getApplication().sendBroadcast(connectivity(true));
        await(SignUpActivity.class);
        // The resumed download must have stored 6 city rows.
        assertEquals(6, new Database(RuntimeEnvironment.getApplication()).getMaster(new CommonClass().CITY_MASTER).size());
    }

    @Test
    public void signUpLinksOpenTheirPages() throws Exception {
        SignUpActivity signUp = firstRun();
        // Each social link must open the web page activity on a URL under WebUrl.domainImageName,
        // and the fetched page must name the matching site.
        for (int link : new int[]{R.id.signUpTwitter, R.id.signUpFb}) {
            signUp.findViewById(link).performClick();
            AboutUsWebViewActivity web = next(AboutUsWebViewActivity.class);
            String url = shadowOf((WebView) web.findViewById(R.id.aboutUsWebView)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(WebUrl.domainImageName + "/"));
            assertTrue(fetch(url).contains(link == R.id.signUpFb ? "Facebook" : "Twitter"));
        }
        for (String extra : new String[]{"contactUs", "paymentWeb"}) { // as the main menu and the payment menu start it
            // The extra's value is empty, so the page that loads depends only on which extra key
            // is present.
            Intent i = new Intent(signUp, AboutUsWebViewActivity.class).putExtra(extra, "");
            AboutUsWebViewActivity web = org.robolectric.Robolectric.buildActivity(AboutUsWebViewActivity.class, i).setup().get();
            String url = shadowOf((WebView) web.findViewById(R.id.aboutUsWebView)).getLastLoadedUrl();
            assertTrue(fetch(url).contains(extra.equals("contactUs") ? "Contact Us" : "Payment"));
        }
    }

    @Test
    public void twoMembersRegisterAndTheSecondCountsTheFirstAsAMatch() {
        Store store = TestSupport.server.store;
        NewCredentialsActivity cred = register(termsThenRegister(firstRun().findViewById(R.id.btn_register)), "Meera", true, "5ft 4in - 163cm", false);
        // Meera is read back as member 1009, the same number the credentials screen must show.
        JsonObject meera = store.members.get("1009");
        // Joins the stored first name, gender, birth year, trimmed height, city code, info source,
        // religion and preferred marital status. 1995 comes from the date picker and 163 from the
        // picked height row.
        assertEquals("Meera F 1995 163 0001000120050007 3 2 1", String.join(" ", Store.str(meera, "fname"), Store.str(meera, "gender"),
                Store.str(meera, "year"), Store.str(meera, "height").trim(), Store.str(meera, "pcity"), Store.str(meera, "info_from"),
                Store.str(meera, "religion"), Store.str(Store.section(meera, "pref"), "maritalstatus")));
        assertEquals("User Number :  1009", text(cred, R.id.usernumber));
        assertEquals("Password : pw-Meera", text(cred, R.id.password_credential));
        // A later server reply fills in the fee text, so the test waits for it instead of reading
        // it at once.
        waitFor("fee", () -> text(cred, R.id.credentialRateDianamic).startsWith("Registration Fee : Rs. 1500/-"));
        assertEquals("1009", cred.getSharedPreferences("sharePrefference", 0).getString("user_id", null));
        for (int i = 0; i < 2; i++) { // the network goes (two networks drop one after the other)
            cred.sendBroadcast(connectivity(false));
            idle(10);
        }
        // The connection-loss dialog fragment is registered under an empty tag.
        assertTrue(((LossInternetConnection) cred.getSupportFragmentManager().findFragmentByTag("")).getDialog().isShowing());
        cred.findViewById(R.id.upload_profile_pic).performClick();
        next(MainPhotoActivity.class);

        // the next member registers on the same phone (log out, then "sign up" on the login screen) and turns it on the way
        cred.findViewById(R.id.click_button_for_match_list).performClick();
        LoginActivity login = logout(next(MainOptionsActivity.class));
        // Arjun registers with turn set, which covers both recreate paths and the pause while step
        // two is sent.
        NewCredentialsActivity second = register(termsThenRegister(login.findViewById(R.id.user_login_signup)), "Arjun", false, "5ft 9in - 175cm", true);
        JsonObject arjun = store.members.get("1010");
        assertTrue(store.matches(arjun, Store.section(arjun, "pref"), meera));
        // The expected count applies the store's own match rule to every member, so the screen's
        // number must agree with it whatever members the store holds.
        long matches = store.members.values().stream().filter(o -> store.matches(arjun, Store.section(arjun, "pref"), o)).count();
        assertEquals("Matched Profiles : " + matches, text(second, R.id.matchedProfiles));
    }

    @Test
    public void registrationInfoPagesAndTermsOpenInTheWebDialog() throws Exception {
        RegisterActivity reg = termsThenRegister(firstRun().findViewById(R.id.btn_register)).get();
        NavigationView nav = reg.findViewById(R.id.registrationNavigationView);
        // The first six pages come from the first six menu items in order. The seventh,
        // termsandcond, comes from the clickable span in the terms text.
        String[] pages = {"AboutUsapp", "contactusapp", "faqapp", "featuresapp", "paymentapp", "memberrulesapp", "termsandcond"};
        for (int i = 0; i < pages.length; i++) {
            if (i < 6) {
                reg.onNavigationItemSelected(nav.getMenu().getItem(i));
            } else {
                TextView terms = reg.findViewById(R.id.termsConditionText);
                ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
            }
            Dialog d = ShadowDialog.getLatestDialog();
            String url = shadowOf((WebView) d.findViewById(R.id.termsWebSite)).getLastLoadedUrl();
            // Each page URL is the domain, a slash, the page name and .html, and the fetched body
            // must contain an h2 heading.
            assertEquals(WebUrl.domainImageName + "/" + pages[i] + ".html", url);
            assertTrue(fetch(url).contains("<h2>"));
            d.findViewById(R.id.dismissWebView).performClick();
            assertTrue(!d.isShowing());
        }
        // Back asks once; a second Back within 6 s leaves the registration
        reg.onBackPressed();
        assertEquals("Press Again to Exit From Registration", ShadowToast.getTextOfLatestToast());
        // 6100 ms is past the 6 s window, so the next Back only asks again, and the Back after
        // that, inside the new window, finishes the activity.
        idle(6100);
        reg.onBackPressed();
        assertTrue(!reg.isFinishing());
        reg.onBackPressed();
        assertTrue(reg.isFinishing());
    }

    @Test
    public void loginSendsThePushTokenAndChecksItsFields() {
        SignUpActivity signUp = firstRun();
        // The token is stored before login so the login call can send it. The last wait checks
        // that it reached member 1002's token_id.
        signUp.getSharedPreferences("DorriNex_device_token", 0).edit().putString("firebase_device_token_id", "tok-42").commit();
        signUp.findViewById(R.id.btn_login).performClick();
        LoginActivity login = next(LoginActivity.class);
        View button = login.findViewById(R.id.btn_login);
        type(login, R.id.user_login_username, "1002");
        button.performClick();
        // An empty password is refused with a toast. The wrong password comes next, and its
        // rejection arrives from the server, so it is waited for.
        assertEquals("Password required", ShadowToast.getTextOfLatestToast());
        type(login, R.id.user_login_password, "wrong");
        button.performClick();
        waitFor("wrong password", () -> "Incorrect User No or Password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        // With no active network, the click must stop at the No internet Connection toast.
        // Restoring a connected WiFi network lets the same click log in.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(login, R.id.user_login_password, "rahul123");
        button.performClick();
        assertEquals("No internet Connection", ShadowToast.getTextOfLatestToast());
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        button.performClick();
        MainOptionsActivity main = await(MainOptionsActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("Rahul Jadhav", main.getSharedPreferences("sharePrefference", 0).getString("name", null));
        JsonObject rahul = TestSupport.server.store.members.get("1002");
        waitFor("token", () -> "tok-42".equals(Store.str(rahul, "token_id")));
    }

    @Test
    public void forgotPasswordRequestIsFiledForTheMember() {
        firstRun().findViewById(R.id.btn_login).performClick();
        next(LoginActivity.class).findViewById(R.id.user_login_forgot).performClick();
        ForgetPasswordActivity forgot = next(ForgetPasswordActivity.class);
        View send = forgot.findViewById(R.id.forget_pass_send);
        send.performClick();
        assertEquals("Please Enter your Details Properly", ShadowToast.getTextOfLatestToast());
        // An unknown email with a contact number gets past the local check, but the server's reply
        // produces the try-again toast.
        type(forgot, R.id.forgetpass_email, "nobody@example.com");
        type(forgot, R.id.forgetpass_contact_no, "9000000000");
        send.performClick();
        waitFor("unknown email", () -> "Please try again after some time".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.forgetpass_firstname, "Priya");
        type(forgot, R.id.forgetpass_email, "priya.kulkarni@example.com");
        send.performClick();
        waitFor("request sent", forgot::isFinishing);
        assertEquals("Message has been send Successfully..", ShadowToast.getTextOfLatestToast());
        // The filed forgot request must name member 1003 and the first name that was typed.
        List<JsonObject> filed = TestSupport.server.store.events("forgot");
        assertEquals("1003 Priya", Store.str(filed.get(0), "user_id") + " " + Store.str(filed.get(0), "first_name"));
    }

    @Test
    public void logoutFromTheMenuEndsTheSession() {
        MainOptionsActivity main = TestSupport.login("1001", "asha123");
        logout(main);
        // Logout must clear user_id, and a new launch must lead to login again.
        assertEquals(null, main.getSharedPreferences("sharePrefference", 0).getString("user_id", null));
        TestSupport.launch(false);
        idle(3000);
        next(LoginActivity.class);
    }

    @Test
    public void aPasswordChangedElsewhereLogsOutOnTheNextCall() {
        MainOptionsActivity main = TestSupport.login("1004", "amit123");
        // The stored password no longer matches the one this session logged in with. The next
        // screen's call must therefore send the member to LoginActivity, finish that screen and
        // clear user_id.
        TestSupport.server.store.members.get("1004").addProperty("password", "changed-on-the-web");
        NavigationView nav = main.findViewById(R.id.navigation_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_profile_viewed_by_me));
        idle(300);
        Activity viewed = next(ProfileViewedActivity.class);
        await(LoginActivity.class);
        assertTrue(viewed.isFinishing());
        assertEquals(null, viewed.getSharedPreferences("sharePrefference", 0).getString("user_id", null));
    }

    @Test
    public void aPasswordEndingInASpaceKeepsTheSession() {
        // The store and the login both use a password with a trailing space. No activity may
        // follow the SMS screen, so the session has to survive that space.
        TestSupport.server.store.members.get("1003").addProperty("password", "priya123 ");
        smsScreen(TestSupport.login("1003", "priya123 "));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registerAMobileNumberForSms() {
        MainOptionsActivity main = TestSupport.login("1003", "priya123");
        RegisterSmsActivity sms = smsScreen(main);
        assertEquals(View.GONE, sms.findViewById(R.id.layoutRegisterNumberAvailable).getVisibility());
        sms.findViewById(R.id.register_number_btn).performClick();
        // An empty number is refused locally with a field error before anything is sent.
        assertEquals("Enter Valid Mobile Number.", ((EditText) sms.findViewById(R.id.register_sms_number)).getError().toString());
        // Digits with a space are sent, but the refusal comes back as a server toast. The same
        // digits without the space are then accepted.
        type(sms, R.id.register_sms_number, "98220 10030");
        sms.findViewById(R.id.register_number_btn).performClick();
        waitFor("invalid number", () -> "Please enter a valid mobile number".equals(ShadowToast.getTextOfLatestToast()));
        type(sms, R.id.register_sms_number, "9822010030");
        sms.findViewById(R.id.register_number_btn).performClick();
        waitFor("registered", () -> "Mobile number 9822010030 registered for SMS".equals(ShadowToast.getTextOfLatestToast()));

        NavigationView nav = main.findViewById(R.id.navigation_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.menu_register_sms));
        idle(300);
        RegisterSmsActivity again = next(RegisterSmsActivity.class);
        // Reopening the screen must now show the registered layout. The trailing space in the
        // expected text is part of the displayed string.
        waitFor("registered number", () -> again.findViewById(R.id.layoutRegisterNumberAvailable).getVisibility() == View.VISIBLE);
        assertEquals("Priya Kulkarni's registered Mobile number is 9822010030 ", text(again, R.id.mobileDetails));
        again.findViewById(R.id.sendRegisterNumberMessege).performClick();
        // The change-number button opens the message screen with the subject and the sender
        // already filled in.
        SendMessageToDorrinexActivity message = next(SendMessageToDorrinexActivity.class);
        assertEquals("Change Registered mobile number", text(message, R.id.message_subject_editText));
        assertEquals("Priya Kulkarni", text(message, R.id.message_from_editText));
    }
}
