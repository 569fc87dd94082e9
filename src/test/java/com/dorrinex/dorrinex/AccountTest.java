package com.dorrinex.dorrinex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.AboutUsWebViewActivity;
import com.dorrinex.dorrinex.activity.NewCredentialsActivity;
import com.dorrinex.dorrinex.activity.RegisterActivity;
import com.dorrinex.dorrinex.activity.SignUpActivity;
import com.dorrinex.dorrinex.server.WebUrl;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.dorrinex.dorrinex.TestSupport.await;
import static com.dorrinex.dorrinex.TestSupport.firstRun;
import static com.dorrinex.dorrinex.TestSupport.next;
import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.type;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-9: start, first run, sign-up, registration, info pages, login, forgot password, logout, SMS number. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    // ---- helpers ----

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the drawer row showing this text (lays the list out row by row, as scrolling would). */
    private static void pick(View root, String name) {
        RecyclerView rv = root.findViewById(R.id.drawer_recyclerview);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            TextView t = row.findViewById(R.id.drawer_textview);
            if (t == null) t = row.findViewById(R.id.drawer_textview_step_three);
            if (name.equals(t.getText().toString())) {
                row.performClick();
                return;
            }
        }
        fail("no drawer row " + name);
    }

    /** Opens a field's drawer and picks one row. */
    private static void choose(View root, int field, String name) {
        root.findViewById(field).performClick();
        pick(root, name);
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Fragment step(RegisterActivity reg, String tag) {
        waitFor(tag, () -> reg.getSupportFragmentManager().findFragmentByTag(tag) != null
                && reg.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return reg.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Job 4 from the sign-up screen: the three steps, ending on the new credentials screen. */
    private static NewCredentialsActivity register(SignUpActivity signUp, String first, boolean female, String heightRow) {
        signUp.findViewById(R.id.btn_register).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.termAccept).performClick();
        RegisterActivity reg = next(RegisterActivity.class);
        View one = reg.findViewById(R.id.steps);
        type(reg, R.id.edit_reg_step1_firstname, first);
        type(reg, R.id.edit_reg_step1_middlename, "D");
        type(reg, R.id.edit_reg_step1_lastname, "Shinde");
        ((Spinner) reg.findViewById(R.id.register_gender_spinner)).setSelection(female ? 1 : 0);
        type(reg, R.id.step_1_password, "pw-" + first);
        type(reg, R.id.step_1_confirm_password, "pw-" + first);
        reg.findViewById(R.id.edit_reg_step1_dob).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1995, 5, 20);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        type(reg, R.id.edit_reg_step1_contact_no, "9890011122");
        type(reg, R.id.edit_reg_step1_eamil, first.toLowerCase() + "@example.com");
        choose(one, R.id.edit_text_reg_step1_height, heightRow);
        choose(one, R.id.city_text_edittext, "Pune");
        choose(one, R.id.about_resimbandh_edittext, "Internet");
        reg.findViewById(R.id.btn_stepone_next).performClick();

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
        ShadowDialog.getLatestDialog().findViewById(R.id.yearDialogOkBtn).performClick();
        two.findViewById(R.id.btn_steptwo_next).performClick();

        View three = step(reg, "stepThree").getView();
        choose(three, R.id.maximumAgeDiffrenceEdittextStepthree, "7 Years");
        choose(three, R.id.marital_status_step_three, "Unmarried");
        choose(three, R.id.religion_step_three, "Hindu");
        three.findViewById(R.id.multiSelectOk).performClick();
        three.findViewById(R.id.btn_register).performClick();
        return await(NewCredentialsActivity.class);
    }

    // ---- jobs ----

    @Test
    public void job1_startRoutesBySessionWithoutTheNetwork() {
        firstRun();
        TestSupport.launch(false);
        idle(3000);
        next(com.dorrinex.dorrinex.activity.LoginActivity.class);
    }

    @Test
    public void job2_firstRunStoresEveryTableForThePickers() {
        SignUpActivity signUp = firstRun();
        com.dorrinex.dorrinex.database.Database db = new com.dorrinex.dorrinex.database.Database(signUp);
        com.dorrinex.dorrinex.common.CommonClass cc = new com.dorrinex.dorrinex.common.CommonClass();
        assertEquals("[Mumbai, Nagpur, Nashik, Pune, Aurangabad, Kolhapur]", db.getMaster(cc.CITY_MASTER).toString());
        assertEquals("6", db.getMasterID("Other", cc.ABOVE_APP_MASTER));
        assertEquals("Hindu", db.getAllIds(cc.RELIGION_PREFERENCE).get(1).getValueName());
    }

    @Test
    public void job3_signUpLinksAndRegisterTerms() throws Exception {
        SignUpActivity signUp = firstRun();
        signUp.findViewById(R.id.signUpTwitter).performClick();
        Intent i = shadowOf(signUp).getNextStartedActivity();
        AboutUsWebViewActivity web = org.robolectric.Robolectric.buildActivity(AboutUsWebViewActivity.class, i).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.aboutUsWebView)).getLastLoadedUrl();
        assertEquals(WebUrl.domainImageName + "/twitterapp.html", url);
        assertTrue(fetch(url).contains("Twitter"));
    }

    @Test
    public void job4_registerCreatesTheAccount() {
        int before = TestSupport.server.store.members.size();
        NewCredentialsActivity cred = register(firstRun(), "Meera", true, "5ft 4in - 163cm");
        JsonObject m = TestSupport.server.store.members.get(String.valueOf(1000 + before + 1));
        assertEquals("Meera", m.get("fname").getAsString());
        assertEquals("User Number :  " + (1000 + before + 1), text(cred, R.id.usernumber));
        waitFor("fee", () -> text(cred, R.id.credentialRateDianamic).startsWith("Registration Fee : Rs. 1500/-"));
        System.out.println("MEMBER " + m);
        System.out.println("COUNT " + text(cred, R.id.matchedProfiles));
    }
}
