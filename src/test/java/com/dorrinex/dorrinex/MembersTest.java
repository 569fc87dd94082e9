/*
 * Robolectric tests that drive the app's member screens against a StubServer, mostly logging in as
 * member 1001 and acting on member 1002's profile. Each test seeds `server.store`, taps real
 * views, then asserts both on what the screens show and on the events the store kept. Answers from
 * the server come back asynchronously, so checks poll with `waitFor` instead of reading views
 * straight after a click. The helpers at the bottom find the shown list in an activity or in its
 * current ViewPager tab, lay it out, and read or tap its rows. The `main` field follows the member
 * logged in last, so drawer actions reach the current main screen.
 */
package com.dorrinex.dorrinex;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.InterestReceiveTabActivity;
import com.dorrinex.dorrinex.activity.IntrestSendTabActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.MyProfileActivity;
import com.dorrinex.dorrinex.activity.ProfileViewedActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.activity.EducationProofOthersActivity;
import com.dorrinex.dorrinex.activity.ImageInFullDimenssionAcitivity;
import com.dorrinex.dorrinex.activity.KundliActivity;
import com.dorrinex.dorrinex.activity.PdfDocumentViewActivity;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewKundliDetailsActivity;
import com.dorrinex.dorrinex.others.ZoomableDraweeView;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.stub.Store;
import com.dorrinex.stub.StubServer;
import com.google.gson.JsonObject;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.dorrinex.dorrinex.TestSupport.await;
import static com.dorrinex.dorrinex.TestSupport.login;
import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Other members' profiles and what one member does with another. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    /**
     * Replaced in setUp before every test; tests seed members and events through its store and
     * read back what the app recorded with `store.events`.
     */
    private StubServer server;
    /**
     * Main screen of the member logged in last; `switchTo` returns a new one, which must be stored
     * back here so later `drawer` calls reach the right screen.
     */
    private MainOptionsActivity main;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
    }

    @Test
    public void receivedInterestListsTheMemberAndOpensTheFullProfile() {
        // Seeded before login so the received-interest list already holds one row from 1002 when
        // it first loads.
        server.store.add("interest", StubServer.obj("from", "1002", "to", "1001", "response", "1"));
        main = login("1001", "asha123");
        main.findViewById(R.id.interestReceived).performClick();
        InterestReceiveTabActivity tabs = await(InterestReceiveTabActivity.class);
        // A row shows the full name with the member's reference number, not the user id 1002.
        assertEquals(List.of("Rahul Jadhav (5002)"), names(tabs));
        ViewFullProfileActivity profile = open(tabs, 0);
        assertEquals("Rahul Jadhav (Ref No: 5002)", text(profile, R.id.name_view_profile));
        assertEquals("Hindu", text(profile, R.id.relegion_view_profile));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.viewProfileIntrestReceive).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.viewProfileShowIntrerst).getVisibility());

        // No view was seeded, so 1002 showing in the viewed-by-me list proves that opening the
        // profile above recorded a view.
        drawer(main, R.id.menu_profile_viewed_by_me);
        assertEquals(List.of("Rahul Jadhav (5002)"), names(await(ProfileViewedActivity.class)));
    }

    @Test
    public void myBioShowsMyOwnProfileAndRecordsNoView() {
        main = login("1001", "asha123");
        main.findViewById(R.id.editMyProfile).performClick();
        await(MyProfileActivity.class).findViewById(R.id.myBioInMyProfileActivity).performClick();
        ViewFullProfileActivity bio = await(ViewFullProfileActivity.class);
        // The bio fills in after a server reply, so the name is polled until non-empty before
        // comparing it.
        waitFor("bio", () -> !text(bio, R.id.name_view_profile).isEmpty());
        assertEquals("Asha Patil (Ref No: 5001)", text(bio, R.id.name_view_profile));
        assertEquals(View.GONE, bio.findViewById(R.id.layoutForHideInBioView).getVisibility());
        assertEquals(View.GONE, bio.findViewById(R.id.addRemark).getVisibility());
        // Unlike opening another member's profile, showing one's own bio must record no "view"
        // event.
        assertTrue(server.store.events("view").isEmpty());
    }

    @Test
    public void favouriteIsAddedToTheFavouritesListAndRemoved() {
        ViewFullProfileActivity profile = profileOfRahul();
        Button favourite = profile.findViewById(R.id.add_favourite_switch_activity);
        assertEquals("Add To Favourite", favourite.getText().toString());
        favourite.performClick();
        // The label flips only once the server has answered, so it is polled rather than checked
        // right after the click.
        waitFor("label", () -> favourite.getText().toString().equals("Delete From Favourite"));

        main.findViewById(R.id.myFavouriteList).performClick();
        ProfileViewedActivity favourites = await(ProfileViewedActivity.class);
        assertEquals(List.of("Rahul Jadhav (5002)"), names(favourites));
        profile = open(favourites, 0);
        Button again = profile.findViewById(R.id.add_favourite_switch_activity);
        assertEquals("Delete From Favourite", again.getText().toString());
        again.performClick();
        waitFor("label", () -> again.getText().toString().equals("Add To Favourite"));
        // Removing the favourite deletes the stored event instead of marking it, leaving no
        // "favourite" events at all.
        assertTrue(server.store.events("favourite").isEmpty());
    }

    @Test
    public void interestShownReachesTheMemberWhoRespondsAndTheSenderSeesTheAnswer() {
        // 1001 holds no interest from 1002 here, so the profile is reached through a seeded view
        // in the viewed-by-me list.
        server.store.add("view", StubServer.obj("from", "1001", "to", "1002"));
        main = login("1001", "asha123");
        drawer(main, R.id.menu_profile_viewed_by_me);
        ViewFullProfileActivity profile = open(await(ProfileViewedActivity.class), 0);
        Button interest = profile.findViewById(R.id.show_interest_view_profile_activity);
        interest.performClick();
        waitFor("label", () -> interest.getText().toString().equals("Delete From Interest"));

        // Logs out and in as 1002; `main` is reassigned so the next clicks hit 1002's main screen.
        main = switchTo(main, "1002", "rahul123");
        main.findViewById(R.id.interestReceived).performClick();
        InterestReceiveTabActivity received = await(InterestReceiveTabActivity.class);
        assertEquals(List.of("Asha Patil (5001)"), names(received));
        profile = open(received, 0);
        profile.findViewById(R.id.respond_to_interest).performClick();
        // The respond button opens an AlertDialog; the latest dialog shown is taken as that one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The `text` helper reads from a View, so the dialog's decor view is passed.
        assertEquals("My Current Response:Not Decided", text(dialog.getWindow().getDecorView(), R.id.current_response_textview));
        dialog.findViewById(R.id.liked).performClick();
        dialog.findViewById(R.id.save_respond).performClick();
        // The dialog closes only after the save succeeds, which proves the answer was accepted.
        waitFor("answer", () -> !dialog.isShowing());
        View respond = profile.findViewById(R.id.respond_to_interest);
        // The profile reloads the answer asynchronously, so each poll reopens the dialog,
        // dismisses it at once so dialogs don't pile up, and checks whether the liked choice comes
        // prefilled.
        waitFor("refreshed answer", () -> {
            respond.performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            again.dismiss();
            return ((RadioButton) again.findViewById(R.id.liked)).isChecked();
        });

        main = switchTo(main, "1001", "asha123");
        drawer(main, R.id.menu_interest_sent);
        IntrestSendTabActivity sent = await(IntrestSendTabActivity.class);
        ((ViewPager) sent.findViewById(R.id.interest_tab_viewpager)).setCurrentItem(1);
        // Tab 1 holds the interest that got an answer; tab 2 must be empty.
        assertEquals(List.of("Rahul Jadhav (5002)"), names(page(sent, 1)));
        assertEquals(List.of(), names(page(sent, 2)));

        // The withdraw button is the same show-interest button, now labelled for deletion.
        profile = open(page(sent, 1), 0);
        Button withdraw = profile.findViewById(R.id.show_interest_view_profile_activity);
        withdraw.performClick();
        waitFor("label", () -> withdraw.getText().toString().equals("Show Interest"));
        // Withdrawing deletes the interest event itself, so none remain in the store.
        assertTrue(server.store.events("interest").isEmpty());
    }

    @Test
    public void aMemberNotActiveHasNoProfileToAct() {
        // 1002's stored member record gets a logon_status of "NEW".
        server.store.members.get("1002").addProperty("logon_status", "NEW");
        server.store.add("interest", StubServer.obj("from", "1002", "to", "1001", "response", "1"));
        login("1001", "asha123").findViewById(R.id.interestReceived).performClick();
        InterestReceiveTabActivity tabs = await(InterestReceiveTabActivity.class);
        // Called for its waiting and layout, so a holder exists for row 0 before the direct tap
        // below. `open` is not used because its wait needs the profile name to fill in.
        names(tabs);
        recycler(screen(tabs)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemLayout).performClick();
        ViewFullProfileActivity profile = await(ViewFullProfileActivity.class);
        waitFor("answer", () -> profile.findViewById(R.id.noProfileHint).getVisibility() == View.VISIBLE);
        assertFalse(profile.findViewById(R.id.add_favourite_switch_activity).isEnabled());
        assertFalse(profile.findViewById(R.id.show_interest_view_profile_activity).isEnabled());
        // A profile with nothing to act on records no view.
        assertTrue(server.store.events("view").isEmpty());
    }

    @Test
    public void respondingWithoutAChoiceIsNotAllowed() {
        ViewFullProfileActivity profile = profileOfRahul();
        profile.findViewById(R.id.respond_to_interest).performClick();
        // Saving with no radio button chosen.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_respond).performClick();
        waitFor("toast", () -> "Not Allowed".equals(ShadowToast.getTextOfLatestToast()));
        // The seeded response "1" stays as it was after the refused save.
        assertEquals("1", Store.str(server.store.events("interest").get(0), "response"));
    }

    @Test
    public void remarkIsSavedAndOfferedForEditingNextTime() {
        ViewFullProfileActivity profile = profileOfRahul();
        profile.findViewById(R.id.addRemark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_remark)).setText("Met at the fair");
        dialog.findViewById(R.id.dialogRemarkOk).performClick();
        waitFor("toast", () -> "Remark Added".equals(ShadowToast.getTextOfLatestToast()));
        View addRemark = profile.findViewById(R.id.addRemark);
        // Polls as in the respond case: reopen, dismiss, and check that the saved remark is
        // prefilled.
        waitFor("prefill", () -> {
            addRemark.performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            again.dismiss();
            return text(again.getWindow().getDecorView(), R.id.dialog_remark).equals("Met at the fair");
        });
    }

    @Test
    public void remarkCorrectedWithABackspaceCanBeSaved() {
        ViewFullProfileActivity profile = profileOfRahul();
        profile.findViewById(R.id.addRemark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText remark = dialog.findViewById(R.id.dialog_remark);
        remark.setText("Met at the fairs");
        // Deleting index 15 to 16 of the 16-character "Met at the fairs" removes the final "s" as
        // a backspace would, leaving "Met at the fair"; the OK button must stay enabled after such
        // an edit.
        remark.getText().delete(15, 16);
        assertTrue(dialog.findViewById(R.id.dialogRemarkOk).isEnabled());
        dialog.findViewById(R.id.dialogRemarkOk).performClick();
        waitFor("toast", () -> "Remark Added".equals(ShadowToast.getTextOfLatestToast()));
        // The stored remark is the corrected text, not the one first typed.
        assertEquals("Met at the fair", Store.str(server.store.events("remark").get(0), "text"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosOpenFullScreen() {
        ViewFullProfileActivity profile = profileOfRahul();
        profile.findViewById(R.id.image_switch_activity).performClick();
        ProfileDetailActivity photos = await(ProfileDetailActivity.class);
        RecyclerView rv = photos.findViewById(R.id.profileImageRecyclerview);
        waitFor("photos", () -> rv.getAdapter() != null);
        // Rows get view holders only after layout, so `findViewHolderForAdapterPosition` would
        // return null without it.
        layout(rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo_gallery_image).performClick();
        ImageInFullDimenssionAcitivity full = await(ImageInFullDimenssionAcitivity.class);
        // Position 1 is the second photo, whose URL ends in "-2.jpg" under the image domain.
        assertEquals(WebUrl.domainImageName + "/others/1002-2.jpg", full.getIntent().getStringExtra("imageUrl"));
        ZoomableDraweeView image = full.findViewById(R.id.image_in_full_screen_image_view);
        waitFor("the photo drawn", () -> image.getHierarchy().hasImage());
    }

    @Test
    public void addressIsTakenOnceWithItsProofs() {
        ViewFullProfileActivity profile = profileOfRahul();
        profile.findViewById(R.id.address_button_switch_activity).performClick();
        ProfileDetailActivity address = await(ProfileDetailActivity.class);
        waitFor("address", () -> text(address, R.id.city_address_view_profile).equals("Mumbai"));
        // One address taken leaves 9; in noAddressOnceTheCountIsSpent, 10 taken leave 0.
        assertEquals("Your Remaining Address Count: 9", text(address, R.id.address_count));
        assertEquals("Sunil Jadhav", text(address, R.id.reletive_name_address_view_profile));
        View pdf = address.findViewById(R.id.pdfViewIncome);
        waitFor("income proof", () -> pdf.getVisibility() == View.VISIBLE);
        // Tapping the income-proof section makes its PDF entry shown; `isShown` needs every
        // ancestor visible, not just the view.
        address.findViewById(R.id.employment_income_proof_linear_layout).performClick();
        assertTrue(pdf.isShown());
        pdf.performClick();
        PdfDocumentViewActivity document = await(PdfDocumentViewActivity.class);
        assertEquals(WebUrl.domainImageName + "/others/1002-income.pdf", document.getIntent().getStringExtra("pdfUrl"));
        File pdfFile = new File(document.getCacheDir(), "document.pdf");
        // The download is complete when the cached file is as long as the source file in the
        // stub's data folder.
        waitFor("pdf download", () -> pdfFile.length() == StubServer.DATA.resolve("pages/others/1002-income.pdf").toFile().length());
        ViewGroup pages = document.findViewById(R.id.pdfPages);
        // The one-page PDF must end up as one ImageView holding a drawable.
        waitFor("its one page", () -> pages.getChildCount() == 1 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        assertFalse(ShadowToast.showedToast("Can't Load Document"));
        address.findViewById(R.id.education_proof_linear_layout).performClick();
        EducationProofOthersActivity education = await(EducationProofOthersActivity.class);
        waitFor("no proof", () -> education.findViewById(R.id.noProof).getVisibility() == View.VISIBLE);

        // Opening the same member's address again must not spend another count; the next lines
        // check that it stays at 9.
        profile.findViewById(R.id.address_button_switch_activity).performClick();
        ProfileDetailActivity second = await(ProfileDetailActivity.class);
        waitFor("address", () -> text(second, R.id.city_address_view_profile).equals("Mumbai"));
        assertEquals("Your Remaining Address Count: 9", text(second, R.id.address_count));
        // 1002 now appears among the addresses taken by 1001.
        drawer(main, R.id.menu_address_taken_by_me);
        assertEquals(List.of("Rahul Jadhav (5002)"), names(await(ProfileViewedActivity.class)));
    }

    @Test
    public void photosAndAddressShowAgainAfterTheScreenTurns() {
        ViewFullProfileActivity profile = profileOfRahul();
        profile.findViewById(R.id.image_switch_activity).performClick();
        // Waits for the photos adapter, turns the screen, then checks that the new instance loads
        // the two photos again.
        ProfileDetailActivity photos = turned(ProfileDetailActivity.class, shown -> ((RecyclerView) shown.findViewById(R.id.profileImageRecyclerview)).getAdapter() != null);
        RecyclerView rv = photos.findViewById(R.id.profileImageRecyclerview);
        waitFor("photos again", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        profile.findViewById(R.id.address_button_switch_activity).performClick();
        ProfileDetailActivity address = turned(ProfileDetailActivity.class, shown -> text(shown, R.id.city_address_view_profile).equals("Mumbai"));
        waitFor("address again", () -> text(address, R.id.city_address_view_profile).equals("Mumbai"));
        // the replies to the copy the screen replaced arrive after it has gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void viewedListAndInterestTabsShowAgainAfterTheScreenTurns() {
        server.store.add("view", StubServer.obj("from", "1001", "to", "1002"));
        server.store.add("interest", StubServer.obj("from", "1002", "to", "1001", "response", "1"));
        main = login("1001", "asha123");
        drawer(main, R.id.menu_profile_viewed_by_me);
        // Loaded once a shown list with an adapter exists anywhere in the window.
        ProfileViewedActivity viewed = turned(ProfileViewedActivity.class, shown -> recycler(shown.getWindow().getDecorView()) != null);
        assertEquals(List.of("Rahul Jadhav (5002)"), names(viewed));
        // After recreation the frame holds exactly one child, so the list was not added twice.
        assertEquals(1, ((ViewGroup) viewed.findViewById(R.id.viewedFrame)).getChildCount());
        main.findViewById(R.id.interestReceived).performClick();
        // The tabs count as loaded once the current tab's list has rows.
        InterestReceiveTabActivity tabs = turned(InterestReceiveTabActivity.class, shown -> !names(shown).isEmpty());
        assertEquals(List.of("Rahul Jadhav (5002)"), names(tabs));
    }

    /** The screen the app opened, turned once it shows what it loads. */
    private static <T extends Activity> T turned(Class<T> type, Predicate<T> loaded) {
        // The controller of the activity the app just opened, needed to recreate it.
        ActivityController<T> screen = TestSupport.awaitController(type);
        // Waits on the first instance before turning, so the turn happens after its data has
        // arrived.
        waitFor(type.getSimpleName() + " loaded", () -> loaded.test(screen.get()));
        // `recreate` stands in for a screen rotation and returns the new instance, which callers
        // must wait on again because it loads anew.
        return screen.recreate().get();
    }

    @Test
    public void noAddressOnceTheCountIsSpent() {
        // Ten addresses taken from another member, 1003, use up the count before 1002's address is
        // asked for.
        for (int i = 0; i < 10; i++) server.store.add("address", StubServer.obj("from", "1001", "to", "1003"));
        profileOfRahul().findViewById(R.id.address_button_switch_activity).performClick();
        ProfileDetailActivity address = await(ProfileDetailActivity.class);
        waitFor("answer", () -> address.findViewById(R.id.addressCountZeroMessege).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, address.findViewById(R.id.layoutAddress).getVisibility());
        assertEquals("Your Remaining Address Count: 0", text(address, R.id.address_count));
        // Still 10, so asking with the count spent adds no "address" event for 1002.
        assertEquals(10, server.store.events("address").size());
    }

    @Test
    public void kundliDetailsAndChart() {
        ViewFullProfileActivity profile = profileOfRahul();
        profile.findViewById(R.id.view_kundali_linear_layout).performClick();
        ViewKundliDetailsActivity details = await(ViewKundliDetailsActivity.class);
        // The Gana field fills from a server reply, so it is polled first; the birth place then
        // comes from the same answer.
        waitFor("kundli", () -> text(details, R.id.detailKundliGana).equals("Manushya"));
        assertEquals("Pune", text(details, R.id.detailKundliBirthPlace));
        details.findViewById(R.id.detailKundliViewKundliBtn).performClick();
        KundliActivity chart = await(KundliActivity.class);
        // Position one of the chart is polled until the chart data arrives; position twelve is
        // read from the same load.
        waitFor("chart", () -> text(chart, R.id.textViewPositionOne).equals("Ravi"));
        assertEquals("Rahu", text(chart, R.id.textViewPositionTwelve));
    }

    @Test
    public void viewedListLoadsPagesAfterTheFirst500Rows() {
        // 505 copies of 1002 get ids 3000 through 3504, each with a view from 1001, which is five
        // more than the first page of 500.
        for (int i = 0; i < 505; i++) {
            JsonObject m = server.store.members.get("1002").deepCopy();
            m.addProperty("user_id", String.valueOf(3000 + i));
            server.store.members.put(String.valueOf(3000 + i), m);
            server.store.add("view", StubServer.obj("from", "1001", "to", String.valueOf(3000 + i)));
        }
        login("1001", "asha123").findViewById(R.id.profileViewed).performClick();
        ProfileViewedActivity viewed = await(ProfileViewedActivity.class);
        RecyclerView rv = viewed.findViewById(R.id.recycler_view_profile_viewed_by_me);
        waitFor("first page", () -> rv.getAdapter() != null);
        // Only the first 500 rows arrive in the first page.
        assertEquals(500, rv.getAdapter().getItemCount());
        // Scrolling to row 499, the last of the first page, and laying out should make the list
        // ask for the next page, bringing the total to 505.
        rv.scrollToPosition(499);
        layout(rv);
        waitFor("next page", () -> rv.getAdapter().getItemCount() == 505);
    }

    // ---- helpers ----

    /** Asha (1001) opens the profile of Rahul (1002), who showed interest in her. */
    private ViewFullProfileActivity profileOfRahul() {
        // Seeds an interest from 1002 to 1001 so the received list has a row to open.
        server.store.add("interest", StubServer.obj("from", "1002", "to", "1001", "response", "1"));
        main = login("1001", "asha123");
        main.findViewById(R.id.interestReceived).performClick();
        return open(await(InterestReceiveTabActivity.class), 0);
    }

    /** The names on the rows of the (first) list shown in the activity, once it has loaded. */
    static List<String> names(Activity a) {
        // Used by tests whose activity may have tabs; `screen` decides which view to search.
        return names(screen(a));
    }

    /** The activity's view, or its current tab's where it has tabs (whose other pages load too, in any order). */
    private static View screen(Activity a) {
        // Null when the activity has no interest tabs.
        ViewPager pager = a.findViewById(R.id.interest_tab_viewpager);
        // The cast gives access to `getSupportFragmentManager`, which `page` needs.
        return pager == null ? a.getWindow().getDecorView() : page((AppCompatActivity) a, pager.getCurrentItem());
    }

    static List<String> names(View root) {
        // The list may be missing, hidden, or without an adapter until the reply arrives, so the
        // wait ends only once `recycler` finds one.
        waitFor("list", () -> recycler(root) != null);
        RecyclerView rv = recycler(root);
        layout(rv);
        List<String> names = new ArrayList<>();
        // Holders exist only for rows the layout placed, so this reads only lists that fit within
        // its height.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.list_fullname));
        }
        return names;
    }

    /** Taps a row of the (first) list; returns the full profile it opens, loaded. */
    static ViewFullProfileActivity open(Activity a, int row) {
        return open(screen(a), row);
    }

    static ViewFullProfileActivity open(View root, int row) {
        // Waits for both the list and a holder at that row, since the row may be bound after the
        // adapter is set.
        waitFor("row", () -> recycler(root) != null && recycler(root).findViewHolderForAdapterPosition(row) != null);
        RecyclerView rv = recycler(root);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.itemLayout).performClick();
        ViewFullProfileActivity p = await(ViewFullProfileActivity.class);
        // The profile counts as loaded once its name field has text.
        waitFor("profile", () -> !text(p, R.id.name_view_profile).isEmpty());
        return p;
    }

    /** The view of a tab's list. */
    static View page(AppCompatActivity tabs, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // position 1 finds the second tab's fragment once it exists.
        waitFor("tab", () -> tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.interest_tab_viewpager + ":" + position) != null);
        return tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.interest_tab_viewpager + ":" + position).getView();
    }

    /** Logs out from the drawer and logs in as another member. */
    static MainOptionsActivity switchTo(MainOptionsActivity main, String user, String password) {
        drawer(main, R.id.menu_logout);
        LoginActivity login = await(LoginActivity.class);
        TestSupport.type(login, R.id.user_login_username, user);
        TestSupport.type(login, R.id.user_login_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return await(MainOptionsActivity.class);
    }

    static void drawer(MainOptionsActivity main, int item) {
        // Calls the activity's menu handler directly with the menu item instead of opening the
        // drawer by touch.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(item));
        // Runs the main looper for 250 ms so the work posted by the handler, such as starting the
        // next activity, takes place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private static void layout(View v) {
        // A fixed 480 by 4000 size is measured exactly so rows lay out with no real window behind
        // them.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }

    private static RecyclerView recycler(View v) {
        // Hidden lists, such as those on tabs not shown, and lists without an adapter are skipped.
        // The search is depth-first and returns the first match in child order.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
