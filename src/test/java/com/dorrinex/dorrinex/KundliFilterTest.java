/*
 * Robolectric tests for the kundli preference section on the profile's tab at index 4, each run
 * against a fresh stub server. The first test writes a gana value straight into member 1001's
 * stored "kundli_pref" section, then opens the tab through the ProfileTest helpers. It edits the
 * values in EditMyKundliPrefrenceActivity through its multi-select drawers, saves, reopens the
 * profile and checks the view shows both the old and the new choices. The second test checks that
 * a new member's edit button starts no activity and shows a hint instead.
 */
package com.dorrinex.dorrinex;

import android.view.View;

import com.dorrinex.dorrinex.activity.EditMyKundliPrefrenceActivity;
import com.dorrinex.stub.Store;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorrinex.dorrinex.ProfileTest.edit;
import static com.dorrinex.dorrinex.ProfileTest.hint;
import static com.dorrinex.dorrinex.ProfileTest.openProfile;
import static com.dorrinex.dorrinex.ProfileTest.pick;
import static com.dorrinex.dorrinex.ProfileTest.save;
import static com.dorrinex.dorrinex.ProfileTest.tab;
import static com.dorrinex.dorrinex.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KundliFilterTest {

    @Before
    public void setUp() {
        // Runs before each test, so the kundli_pref value seeded and saved below starts from the
        // server's fresh data.
        TestSupport.freshServer();
    }

    @Test
    public void kundliFilterCriteriaEditIsSavedAndShownAfterReopening() {
        // Seeds gana "1" into the stored section so the tab has a value before any edit; the next
        // assertion shows the screen renders it as "Dev".
        Store.section(TestSupport.server.store.members.get("1001"), "kundli_pref")
                .add("gana", JsonParser.parseString("[\"1\"]"));
        View filter = tab(openProfile("1001", "asha123"), 4, R.id.viewMyKundliPrefGana);
        assertEquals("Dev", text(filter, R.id.viewMyKundliPrefGana));

        EditMyKundliPrefrenceActivity edit = edit(filter, R.id.viewMyKundliPrefEdit, EditMyKundliPrefrenceActivity.class);
        assertEquals("Dev", text(edit, R.id.editMyKundliPrefGana));
        edit.findViewById(R.id.editMyKundliPrefGana).performClick();
        // Manushya is picked on top of the existing Dev choice, so after saving the view lists
        // both, comma-joined as "Dev,Manushya".
        pick(edit, R.id.drawer_recyclerview, "Manushya");
        edit.findViewById(R.id.multiSelectOk).performClick();
        edit.findViewById(R.id.editMyKundliPrefNakshatra).performClick();
        pick(edit, R.id.drawer_recyclerview, "Rohini");
        edit.findViewById(R.id.multiSelectOk).performClick();
        assertEquals("Data is Saved Successfully", save(edit));

        filter = tab(ProfileTest.reopen(), 4, R.id.viewMyKundliPrefNakshatra);
        assertEquals("Dev,Manushya", text(filter, R.id.viewMyKundliPrefGana));
        assertEquals("Rohini", text(filter, R.id.viewMyKundliPrefNakshatra));
    }

    @Test
    public void newMemberGetsAHintInsteadOfTheKundliFilterEditor() {
        View filter = tab(openProfile(ProfileTest.newMember(), "meera123"), 4, 0);
        filter.findViewById(R.id.viewMyKundliPrefEdit).performClick();
        // A null next intent means the click on the edit button launched no activity at all.
        assertEquals(null, shadowOf(ProfileTest.main).getNextStartedActivity());
        assertTrue(hint().startsWith("\u25cf Editable only for Active Members."));
    }
}
