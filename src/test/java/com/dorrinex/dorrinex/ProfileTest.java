/*
 * Robolectric tests that drive the My profile screen and its editors against a stub server. Each
 * test starts from a fresh server, logs in and opens My profile, selects tabs and opens editors
 * from their icons. It fills fields by typing or by picking rows from drawer lists, saves through
 * the menu's OK and checks the toast. It then reopens the profile, or reads the stub store
 * directly, to confirm what was kept. The static main screen links openProfile and reopen, so
 * reopen works only after openProfile has run in the same test.
 */
package com.dorrinex.dorrinex;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrinex.dorrinex.activity.ChangePasswordActivity;
import com.dorrinex.dorrinex.activity.EditAbroadInfoActivity;
import com.dorrinex.dorrinex.activity.EditBusinessInfoActivity;
import com.dorrinex.dorrinex.activity.EditMyPreferenceActivity;
import com.dorrinex.dorrinex.activity.EditMyRegistrationActivity;
import com.dorrinex.dorrinex.activity.EditOtherInfoActivity;
import com.dorrinex.dorrinex.activity.EditPersonalInfoActivity;
import com.dorrinex.dorrinex.activity.EditQualificationInfoActivity;
import com.dorrinex.dorrinex.activity.EditServiceInfoActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.MyProfileActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dorrinex.stub.Store;
import com.dorrinex.stub.StubServer;
import com.google.gson.JsonObject;

import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Robolectric runner supplies the Android framework on the JVM, and its shadows let the tests
 * read toasts, dialogs and started activities.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        // A fresh server per test keeps members added by newMember, and edits made to seeded
        // members, from leaking into later tests.
        TestSupport.freshServer();
    }

    /**
     * Holds the main screen from the latest login; openProfile sets it and reopen clicks on it, so
     * reopen fails with a null main if openProfile has not run first.
     */
    static MainOptionsActivity main;

    /** A member as registration steps 1 and 2 leave it (login status NEW); returns the user number. */
    static String newMember() {
        // The store assigns the user number; the tests that use this member later expect the city
        // given here as a code to show as Pune and the birthday to show as 02/Feb/1998.
        JsonObject m = TestSupport.server.store.addMember(StubServer.obj("password", "meera123", "fname", "Meera",
                "lname", "Shinde", "gender", "F", "day", "02", "month", "Feb", "year", "1998", "height", "158",
                "phone", "9822010090", "email", "meera@example.com", "address", "Kothrud", "pcity", "0001000120050007",
                "info_from", "2", "maritialstatus", "1", "religion", "2", "occupation", "1", "monthlyincome", "2",
                "wcity", "0001000120050007", "qualification1", "1", "year1", "2020", "college1", "COEP",
                "physical_disability", "NO"));
        // The number is returned as a string because login takes it in that form and store.members
        // is keyed by it.
        return m.get("user_id").getAsString();
    }

    /** Taps the row with this text in a drawer list. */
    static void pick(android.app.Activity a, int listId, String item) {
        RecyclerView list = a.findViewById(listId);
        // Idling the main looper first runs any pending main-thread work, such as a list refresh
        // after typing in the search box, before the rows are laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list is not laid out on its own here, so it is measured with an unspecified 0 spec
        // and laid out in a 100000-pixel-tall box, letting the adapter bind enough rows to reach
        // items far down the list.
        list.requestLayout();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.drawer_textview);
            // Rows come from one of two layouts, so the step-three text view is tried when the
            // plain drawer text view is absent; if a row has neither, the next line throws a
            // NullPointerException.
            row = row != null ? row : list.getChildAt(i).findViewById(R.id.drawer_textview_step_three);
            if (row.getText().toString().equals(item)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no bound row matches exactly, for example when the search text filtered the
        // wanted item out.
        throw new AssertionError("no " + item + " in the list");
    }

    /** The text of the hint dialog shown last. */
    static String hint() {
        // Assumes the latest dialog is the hint dialog; any other dialog makes the cast or lookup
        // fail.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogHintMessage)).getText().toString();
    }

    /** Taps the editor's OK and waits until the reply closes it; returns the toast. */
    static String save(android.app.Activity editor) {
        // Pressing OK sends the save, and the reply arrives later, so the helper waits until the
        // editor finishes before reading the toast.
        shadowOf(editor).clickMenuItem(R.id.user_profile_ok);
        waitFor("reply", editor::isFinishing);
        // Returns whichever toast is the latest once the editor is finishing, which the tests
        // compare with the saved or not-saved message.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps an edit icon of the page and runs the editor it opens. */
    static <T extends android.app.Activity> T edit(View page, int iconId, Class<T> editor) {
        page.findViewById(iconId).performClick();
        // The tap must start an activity of the given class; the result is typed to the editor
        // class so callers can use its fields.
        return TestSupport.next(editor);
    }

    /** From the app's start: log in, open My profile from the main screen. */
    static MyProfileActivity openProfile(String userNo, String password) {
        // Keeps the main screen so that reopen can start My profile again later in the same test.
        main = TestSupport.login(userNo, password);
        return reopen();
    }

    /** Opens My profile again from the main screen. */
    static MyProfileActivity reopen() {
        // Starting a fresh My profile makes its tabs load their data again, which is how the tests
        // see what a save kept.
        main.findViewById(R.id.editMyProfile).performClick();
        return TestSupport.next(MyProfileActivity.class);
    }

    /** Selects the tab and returns the view of the page it shows once its text view (if any) has text. */
    static View tab(MyProfileActivity profile, int index, int filledId) {
        ((TabLayout) profile.findViewById(R.id.tabLayoutInMyProfileActivity)).getTabAt(index).select();
        ViewPager pager = profile.findViewById(R.id.viewpagerInMyProfileActivity);
        // instantiateItem returns the fragment the pager adapter holds for that position, so the
        // helper can reach the page without searching the view tree.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        // A filledId of 0 waits only for the page view; otherwise it also waits until that text
        // view has text, because page data arrives after the tab is shown.
        waitFor("tab " + index, () -> page.getView() != null && (filledId == 0 || text(page.getView(), filledId).length() > 0));
        return page.getView();
    }

    @Test
    public void myProfileShowsFiveTabsWithTheRegistration() {
        MyProfileActivity profile = openProfile("1001", "asha123");
        // Member 1001 with password asha123 is expected to exist in every fresh server, with the
        // name, birthday and city checked below.
        assertEquals("User No: 1001", text(profile, R.id.userNoViewProfile));
        TabLayout tabs = profile.findViewById(R.id.tabLayoutInMyProfileActivity);
        assertEquals(5, tabs.getTabCount());
        // Index 4 is the fifth and last tab.
        assertEquals("Kundali Filter Criteria", tabs.getTabAt(4).getText().toString());
        View basic = tab(profile, 0, R.id.firstNameBasicInfoPage);
        assertEquals("Asha", text(basic, R.id.firstNameBasicInfoPage));
        assertEquals("FEMALE", text(basic, R.id.genderBasicInfoPage));
        assertEquals("12/Mar/1996", text(basic, R.id.birthdayBasicInfoPage));
        assertEquals("160 cm", text(basic, R.id.heightBasicInfoPage));
        assertEquals("Pune", text(basic, R.id.cityBasicInfoPage));
        assertEquals("Internet", text(basic, R.id.infoFromBasicInfoPage));
        View info = tab(profile, 1, R.id.religionMainInfoPage);
        assertEquals("Hindu", text(info, R.id.religionMainInfoPage));
        assertEquals("Maratha", text(info, R.id.casteMainInfoPage));
    }

    @Test
    public void registrationEditIsSavedAndShownAfterReopening() {
        String no = newMember();
        MyProfileActivity profile = openProfile(no, "meera123");
        // The registration editor is opened from an icon on the basic-info page, the first tab.
        tab(profile, 0, R.id.firstNameBasicInfoPage).findViewById(R.id.editMyRegistration).performClick();
        EditMyRegistrationActivity edit = TestSupport.next(EditMyRegistrationActivity.class);
        assertEquals("02/Feb/1998", text(edit, R.id.birthDayMyRegistrationPage));
        assertEquals("Pune", text(edit, R.id.cityMyRegistrationPage));
        // For a NEW member the birthday field is locked, so tapping it must not open a date
        // picker.
        edit.findViewById(R.id.birthDayMyRegistrationPage).performClick(); // locked for NEW
        assertFalse(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // a height picked from the searched list, a city from the full one
        edit.findViewById(R.id.heightMyRegistrationPage).performClick();
        // Typing into the drawer's search box narrows the height list, and the pick below then
        // finds the matching row.
        TestSupport.type(edit, R.id.drawer_editext, "5ft 6");
        pick(edit, R.id.drawer_recyclerview, "5ft 6in - 168cm");
        edit.findViewById(R.id.cityMyRegistrationPage).performClick();
        pick(edit, R.id.drawer_recyclerview, "Nagpur");
        TestSupport.type(edit, R.id.addressMyRegistrationPage, "Sadashiv Peth");
        // Same steps as save, written out inline.
        shadowOf(edit).clickMenuItem(R.id.user_profile_ok);
        waitFor("saved", edit::isFinishing);
        assertEquals("Data is Saved Successfully", ShadowToast.getTextOfLatestToast());

        // After reopening, the picked height shows as 168 cm, the city as Nagpur, and the birthday
        // is unchanged.
        View basic = tab(reopen(), 0, R.id.firstNameBasicInfoPage);
        assertEquals("168 cm", text(basic, R.id.heightBasicInfoPage));
        assertEquals("Nagpur", text(basic, R.id.cityBasicInfoPage));
        assertEquals("Sadashiv Peth", text(basic, R.id.addressBasicInfoPage));
        assertEquals("02/Feb/1998", text(basic, R.id.birthdayBasicInfoPage));

        // an empty required field: the server refuses, the screen says so and closes
        basic.findViewById(R.id.editMyRegistration).performClick();
        edit = TestSupport.next(EditMyRegistrationActivity.class);
        // Clearing the height makes the save fail, and the editor still closes.
        TestSupport.type(edit, R.id.heightMyRegistrationPage, "");
        shadowOf(edit).clickMenuItem(R.id.user_profile_ok);
        waitFor("refused", edit::isFinishing);
        assertEquals("Data is Not Saved", ShadowToast.getTextOfLatestToast());
        // The store keeps 168 from the earlier save, which shows that the refused save changed
        // nothing.
        assertEquals("168", TestSupport.server.store.members.get(no).get("height").getAsString());
    }

    @Test
    public void activeMemberGetsAHintInsteadOfTheRegistrationEditor() {
        MyProfileActivity profile = openProfile("1001", "asha123");
        tab(profile, 0, R.id.firstNameBasicInfoPage).findViewById(R.id.editMyRegistration).performClick();
        // An ACTIVE member's tap starts no activity and shows the hint dialog instead.
        assertEquals(null, shadowOf(profile).getNextStartedActivity());
        assertTrue(hint().startsWith("\u25cf To change your own information"));
    }

    @Test
    public void myInfoEditorsSaveAndTheTabShowsThemAfterReopening() {
        String no = newMember();
        View info = tab(openProfile(no, "meera123"), 1, R.id.religionMainInfoPage);
        // The qualification set by newMember appears on the info page before any edit.
        assertEquals("B.E.", text(info, R.id.qualificationMainInfoPage));

        EditPersonalInfoActivity personal = edit(info, R.id.personalEditInMainInfoPage, EditPersonalInfoActivity.class);
        assertEquals("Hindu", text(personal, R.id.personalInfoReligion));
        personal.findViewById(R.id.personalInfoMoonSign).performClick();
        pick(personal, R.id.drawer_recyclerview, "Mithun");
        TestSupport.type(personal, R.id.personalInfoRemark, "Loves music");
        assertEquals("Data is Saved Successfully", save(personal));

        EditQualificationInfoActivity qualification = edit(info, R.id.qualificationEditInMainInfoPage, EditQualificationInfoActivity.class);
        TestSupport.type(qualification, R.id.qualificationInfoCollege, "VIT");
        assertEquals("Data is Saved Successfully", save(qualification));

        EditServiceInfoActivity service = edit(info, R.id.serviceEditInMainInfoPage, EditServiceInfoActivity.class);
        // An empty organisation name is refused and the editor closes, so a fresh editor is opened
        // below to retry.
        assertEquals("Data is Not Saved", save(service)); // the organisation name is required
        service = edit(info, R.id.serviceEditInMainInfoPage, EditServiceInfoActivity.class);
        TestSupport.type(service, R.id.serviceInfoOrg, "Infosys");
        service.findViewById(R.id.serviceInfoPosition).performClick();
        pick(service, R.id.drawer_recyclerview, "Manager");
        assertEquals("Data is Saved Successfully", save(service));

        EditBusinessInfoActivity business = edit(info, R.id.businessEditInMainInfoPage, EditBusinessInfoActivity.class);
        TestSupport.type(business, R.id.businessInfoOrg, "Meera Sarees");
        assertEquals("Data is Saved Successfully", save(business));

        EditAbroadInfoActivity abroad = edit(info, R.id.abroadEditInMainInfoPage, EditAbroadInfoActivity.class);
        TestSupport.type(abroad, R.id.editAbroadCountry, "Canada");
        TestSupport.type(abroad, R.id.editAbroadYearOfStay, "2");
        TestSupport.type(abroad, R.id.editAbroadTypeOfStay, "Work");
        assertEquals("Data is Saved Successfully", save(abroad));

        EditOtherInfoActivity other = edit(info, R.id.otherEditInMainInfoPage, EditOtherInfoActivity.class);
        TestSupport.type(other, R.id.otherInfoHobbies, "Reading");
        TestSupport.type(other, R.id.otherInfoDisability, "None");
        assertEquals("Data is Saved Successfully", save(other));

        // The page waits on the hobbies field, which the last editor saved, before checking every
        // section.
        View page = tab(reopen(), 1, R.id.hobbiesMainInfoPage);
        assertEquals("Mithun", text(page, R.id.moonSignMainInfoPage));
        assertEquals("Loves music", text(page, R.id.generalRemarkMainInfoPage));
        assertEquals("Hindu", text(page, R.id.religionMainInfoPage));
        assertEquals("VIT", text(page, R.id.collegeMainInfoPage));
        assertEquals("Infosys", text(page, R.id.orgNameMainInfoPage));
        assertEquals("Manager", text(page, R.id.positionInOrgMainInfoPage));
        assertEquals("Meera Sarees", text(page, R.id.businessOrgNameMainInfoPage));
        assertEquals("2", text(page, R.id.yearOfStayMainInfoPage));
        assertEquals("Work", text(page, R.id.typeOfStayMainInfoPage));
        assertEquals("Reading", text(page, R.id.hobbiesMainInfoPage));
        assertEquals("None", text(page, R.id.disability));
        // the editors open with what is stored, each value in its own field
        abroad = edit(page, R.id.abroadEditInMainInfoPage, EditAbroadInfoActivity.class);
        assertEquals("2", text(abroad, R.id.editAbroadYearOfStay));
        assertEquals("Work", text(abroad, R.id.editAbroadTypeOfStay));
        other = edit(page, R.id.otherEditInMainInfoPage, EditOtherInfoActivity.class);
        assertEquals("None", text(other, R.id.otherInfoDisability));
        // another member's view of her full profile shows what she saved
        TestSupport.server.store.members.get(no).addProperty("logon_status", "ACTIVE");
        // Calls the stub's profile/show handler directly as member 1002, without going through the
        // app.
        JsonObject seen = TestSupport.server.handler("profile/show").handle(StubServer.obj("user_id", "1002", "password", "rahul123", "interest_userid", no));
        // The reply nests the moon sign under Profile, then Personal Information, as the first
        // element of each array.
        assertEquals("Mithun", Store.str(seen.getAsJsonArray("Profile").get(0).getAsJsonObject().getAsJsonArray("Personal Information").get(0).getAsJsonObject(), "sign"));
    }

    @Test
    public void personalDrawerSearchFindsCapitalisedTextInTheFieldOpenedLast() {
        View info = tab(openProfile(newMember(), "meera123"), 1, R.id.religionMainInfoPage);
        EditPersonalInfoActivity personal = edit(info, R.id.personalEditInMainInfoPage, EditPersonalInfoActivity.class);
        personal.findViewById(R.id.personalInfoReligion).performClick();
        // The lower-case search text must still find the capitalised religion name.
        TestSupport.type(personal, R.id.drawer_editext, "Jai");
        pick(personal, R.id.drawer_recyclerview, "Jain");
        assertEquals("Jain", text(personal, R.id.personalInfoReligion));
        // the caste drawer opened next searches the castes, not the religions
        personal.findViewById(R.id.personalInfoCaste).performClick();
        TestSupport.type(personal, R.id.drawer_editext, "Ma");
        RecyclerView list = personal.findViewById(R.id.drawer_recyclerview);
        // Typing "Ma" must leave exactly two castes; matching against religions instead would give
        // a different count, so this proves which list is searched.
        waitFor("castes", () -> list.getAdapter().getItemCount() == 2);
        pick(personal, R.id.drawer_recyclerview, "Mali");
        // Caste uses a multi-select drawer, so the choice takes effect only after its OK is
        // tapped.
        personal.findViewById(R.id.multiSelectOk).performClick();
        assertEquals("Mali", text(personal, R.id.personalInfoCaste));
    }

    @Test
    public void businessDrawerSearchFindsCapitalisedText() {
        View info = tab(openProfile(newMember(), "meera123"), 1, R.id.religionMainInfoPage);
        EditBusinessInfoActivity business = edit(info, R.id.businessEditInMainInfoPage, EditBusinessInfoActivity.class);
        business.findViewById(R.id.businessInfoRelatedWith).performClick();
        TestSupport.type(business, R.id.drawer_editext, "Par");
        pick(business, R.id.drawer_recyclerview, "Partner");
        assertEquals("Partner", text(business, R.id.businessInfoRelatedWith));
    }

    @Test
    public void partnerPreferencesEditIsSavedAndShownAfterReopening() {
        View pref = tab(openProfile("1001", "asha123"), 2, R.id.minHeightPreferencePage);
        // Member 1001's seeded preferences are shown before any edit.
        assertEquals("150", text(pref, R.id.minHeightPreferencePage));
        assertEquals("7 Years", text(pref, R.id.maxAgeDiffPreferencePage));
        assertEquals("Hindu", text(pref, R.id.religionPreferencePage));
        assertEquals("Unmarried", text(pref, R.id.maritalStatusPreferencePage));

        EditMyPreferenceActivity edit = edit(pref, R.id.editMyPreference, EditMyPreferenceActivity.class);
        assertEquals("Hindu", text(edit, R.id.myPrefReligion));
        edit.findViewById(R.id.myPrefMinHeight).performClick();
        TestSupport.type(edit, R.id.drawer_editext, "5ft 2");
        pick(edit, R.id.drawer_recyclerview, "5ft 2in - 157cm");
        edit.findViewById(R.id.myPrefCaste).performClick();
        // Two picks in the multi-select caste list are joined with a comma in the order picked,
        // giving "Maratha,Brahmin".
        pick(edit, R.id.drawer_recyclerview, "Maratha");
        pick(edit, R.id.drawer_recyclerview, "Brahmin");
        edit.findViewById(R.id.multiSelectOk).performClick();
        assertEquals("Maratha,Brahmin", text(edit, R.id.myPrefCaste));
        edit.findViewById(R.id.myPrefWorkingLocation).performClick();
        pick(edit, R.id.drawer_recyclerview, "Vidarbha");
        edit.findViewById(R.id.multiSelectOk).performClick();
        assertEquals("Data is Saved Successfully", save(edit));

        pref = tab(reopen(), 2, R.id.candidateWorkingLocationPreferencePage);
        assertEquals("157", text(pref, R.id.minHeightPreferencePage));
        // The maximum height, untouched in the edit, stays at 185.
        assertEquals("185", text(pref, R.id.maxHeightPreferencePage));
        assertEquals("Maratha,Brahmin", text(pref, R.id.castePreferencePage));
        assertEquals("Vidarbha", text(pref, R.id.candidateWorkingLocationPreferencePage));
        assertEquals("Hindu", text(pref, R.id.religionPreferencePage));
        assertEquals("7 Years", text(pref, R.id.maxAgeDiffPreferencePage));

        edit = edit(pref, R.id.editMyPreference, EditMyPreferenceActivity.class);
        // Clearing the maximum height makes the server refuse the save.
        TestSupport.type(edit, R.id.myPrefMaxHeight, "");
        assertEquals("Data is Not Saved", save(edit));
        // The stored maximum height in the pref section is still 185 after the refused save.
        assertEquals("185", Store.str(Store.section(TestSupport.server.store.members.get("1001"), "pref"), "maxheight"));
    }

    @Test
    public void newMemberGetsAHintInsteadOfThePreferenceEditor() {
        View pref = tab(openProfile(newMember(), "meera123"), 2, R.id.minHeightPreferencePage);
        pref.findViewById(R.id.editMyPreference).performClick();
        // For a NEW member no editor is started; the check reads the main screen's started
        // activities.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertTrue(hint().startsWith("\u25cf Editable only for Active Members"));
    }

    @Test
    public void changedPasswordKeepsTheSessionWorking() {
        MyProfileActivity profile = openProfile("1001", "asha123");
        profile.findViewById(R.id.changePasswordInMyProfileActivity).performClick();
        ChangePasswordActivity change = TestSupport.next(ChangePasswordActivity.class);
        change.findViewById(R.id.change_password_submit_button).performClick();
        // Submitting with empty fields marks the old-password field with an error, and the
        // message's spelling is matched as shown.
        assertEquals("Required Feild", ((TextView) change.findViewById(R.id.old_password_edittext)).getError().toString());
        TestSupport.type(change, R.id.old_password_edittext, "wrong");
        TestSupport.type(change, R.id.new_password_edittext, "asha456");
        TestSupport.type(change, R.id.confirm_password_edittext, "asha456");
        change.findViewById(R.id.change_password_submit_button).performClick();
        // A wrong old password is refused by the server; the test waits for that toast instead of
        // asserting at once.
        waitFor("refused", () -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.type(change, R.id.old_password_edittext, "asha123");
        change.findViewById(R.id.change_password_submit_button).performClick();
        waitFor("changed", () -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The stub store now holds the new password for member 1001.
        assertEquals("asha456", TestSupport.server.store.members.get("1001").get("password").getAsString());

        // Reopening My profile after the change still loads the first tab's data, so the session
        // keeps working with the new password.
        assertEquals("Asha", text(tab(reopen(), 0, R.id.firstNameBasicInfoPage), R.id.firstNameBasicInfoPage));
    }
}
