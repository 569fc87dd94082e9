/*
 * Robolectric tests of the kundli flow against a fresh stub server. KundliActivity collects the
 * birth details and the gana and nakshatra picks. Its save-and-edit button opens
 * EditKundliActivity for the house positions, whose values are saved when the dialog that appears
 * on back is confirmed. Results are read back through the profile's tab at index 3 and the chart
 * view, or straight from the server's stored member JSON through JsonKundli. A second entry point,
 * the upload button of NewCredentialsActivity, is checked to start with empty houses.
 */
package com.dorrinex.dorrinex;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorrinex.dorrinex.activity.EditKundliActivity;
import com.dorrinex.dorrinex.activity.KundliActivity;
import com.dorrinex.dorrinex.activity.NewCredentialsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dorrinex.dorrinex.ProfileTest.openProfile;
import static com.dorrinex.dorrinex.ProfileTest.pick;
import static com.dorrinex.dorrinex.ProfileTest.tab;
import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.type;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KundliTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /** Fills the kundli details form of the KundliActivity. */
    static void fillDetails(KundliActivity kundli, String birthPlace) {
        type(kundli, R.id.birth_place_edit_kundli, birthPlace);
        type(kundli, R.id.birth_date_time_edit_kundli, "12/Jan/1998 06:30 AM");
        type(kundli, R.id.mangal_edit_kundli, "No");
        // Gana and nakshatra are not typed: clicking the field opens the drawer list, and pick
        // chooses the entry by its text, as a user would.
        kundli.findViewById(R.id.gana_edit_kundli).performClick();
        pick(kundli, R.id.drawer_recyclerview, "Dev");
        kundli.findViewById(R.id.nakshatra_edit_kundli).performClick();
        pick(kundli, R.id.drawer_recyclerview, "Rohini");
    }

    /**
     * Polls until the latest toast has the expected text, then returns that same text so a caller
     * can assert on it inline.
     */
    static String waitToast(String expected) {
        waitFor(expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
        return expected;
    }

    @Test
    public void kundliDetailsAndHousesAreSavedAndShown() {
        String no = ProfileTest.newMember();
        View details = tab(openProfile(no, "meera123"), 3, 0);
        waitToast("Try again later"); // no kundli yet
        details.findViewById(R.id.fragKundliEdit).performClick();
        KundliActivity kundli = TestSupport.next(KundliActivity.class);
        fillDetails(kundli, "Pune");
        kundli.findViewById(R.id.save_and_edit_kundli_button).performClick();
        EditKundliActivity houses = TestSupport.next(EditKundliActivity.class);
        type(houses, R.id.editTextHouseOne, "Ravi");
        type(houses, R.id.editTextHouseFive, "Guru");
        // Back on the houses screen raises an AlertDialog; the houses are saved only after its
        // positive button is clicked.
        houses.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast is checked only after the houses activity is finishing, so the save has run by
        // then.
        waitFor("houses saved", houses::isFinishing);
        assertEquals("Kundali Saved Successfully", ShadowToast.getTextOfLatestToast());

        details = tab(ProfileTest.reopen(), 3, R.id.fragdetailKundliBirthPlace);
        assertEquals("Pune", text(details, R.id.fragdetailKundliBirthPlace));
        assertEquals("Dev", text(details, R.id.fragdetailKundliGana));
        assertEquals("Rohini", text(details, R.id.fragdetailKundliNakshatra));
        assertEquals("1", text(details, R.id.fragdetailKundliCharan));
        details.findViewById(R.id.fragdetailKundliViewKundliBtn).performClick();
        KundliActivity chart = TestSupport.next(KundliActivity.class);
        // The chart fills in asynchronously, so the first house is polled; the fifth is then
        // asserted directly.
        waitFor("chart", () -> text(chart, R.id.textViewPositionOne).equals("Ravi"));
        assertEquals("Guru", text(chart, R.id.textViewPositionFive));

        // details only: an empty birth place is refused, then a new remark is kept with the houses
        details.findViewById(R.id.fragKundliEdit).performClick();
        kundli = TestSupport.next(KundliActivity.class);
        assertEquals("Dev", text(kundli, R.id.gana_edit_kundli));
        type(kundli, R.id.birth_place_edit_kundli, "");
        // With the birth place blanked, the details-only save is refused with the "Kundali Not
        // Saved" toast.
        kundli.findViewById(R.id.save_details_button).performClick();
        assertEquals("Kundali Not Saved", waitToast("Kundali Not Saved"));
        // A new KundliActivity is opened for the remark edit, so the blank birth place typed in
        // the refused attempt is not reused.
        details.findViewById(R.id.fragKundliEdit).performClick();
        kundli = TestSupport.next(KundliActivity.class);
        type(kundli, R.id.remark_edit_kundli, "Born at dawn");
        kundli.findViewById(R.id.save_details_button).performClick();
        waitToast("Kundali Saved Successfully");
        // Reads the server's stored kundli directly: the details-only save kept the new remark and
        // left the earlier house value in place.
        JsonKundli k = new JsonKundli(no);
        assertEquals("Born at dawn", k.get("remark"));
        assertEquals("Ravi", k.get("position_one"));
    }

    @Test
    public void kundliFromTheNewCredentialsScreenStartsWithAnEmptyChart() {
        String no = ProfileTest.newMember();
        TestSupport.login(no, "meera123");
        // The credentials screen is built directly with login id, password and member count extras
        // rather than reached through the app's flow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCredentialsActivity.class)
                .putExtra("loginId", no).putExtra("password", "meera123").putExtra("memberCount", "2");
        NewCredentialsActivity credentials = Robolectric.buildActivity(NewCredentialsActivity.class, intent).setup().get();
        credentials.findViewById(R.id.upload_kundli).performClick();
        KundliActivity kundli = TestSupport.next(KundliActivity.class);
        fillDetails(kundli, "Nashik");
        kundli.findViewById(R.id.save_and_edit_kundli_button).performClick();
        EditKundliActivity houses = TestSupport.next(EditKundliActivity.class);
        // Reached from this screen, the houses form shows an empty first house even though details
        // were just saved.
        assertEquals("", text(houses, R.id.editTextHouseOne));
    }

    /** The member's stored kundli section. */
    static final class JsonKundli {
        final com.google.gson.JsonObject k;

        JsonKundli(String no) {
            k = TestSupport.server.store.members.get(no).getAsJsonObject("kundli");
        }

        String get(String key) {
            return com.dorrinex.stub.Store.str(k, key);
        }
    }
}
