package com.dorrinex.dorrinex;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.InterestReceiveTabActivity;
import com.dorrinex.dorrinex.activity.IntrestSendTabActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.MyProfileActivity;
import com.dorrinex.dorrinex.activity.ProfileViewedActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.stub.StubServer;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.dorrinex.dorrinex.TestSupport.await;
import static com.dorrinex.dorrinex.TestSupport.login;
import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20-30: other members' profiles and what one member does with another. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
    }

    @Test
    public void receivedInterestListsTheMemberAndOpensTheFullProfile() {
        server.store.add("interest", StubServer.obj("from", "1002", "to", "1001", "response", "1"));
        MainOptionsActivity main = login("1001", "asha123");
        main.findViewById(R.id.interestReceived).performClick();
        InterestReceiveTabActivity tabs = await(InterestReceiveTabActivity.class);
        assertEquals(List.of("Rahul Jadhav (5002)"), names(tabs));
        ViewFullProfileActivity profile = open(tabs, 0);
        assertEquals("Rahul Jadhav (Ref No: 5002)", text(profile, R.id.name_view_profile));
        assertEquals("Hindu", text(profile, R.id.relegion_view_profile));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.viewProfileIntrestReceive).getVisibility());
    }

    @Test
    public void myBioShowsMyOwnProfileAndRecordsNoView() {
        MainOptionsActivity main = login("1001", "asha123");
        main.findViewById(R.id.editMyProfile).performClick();
        await(MyProfileActivity.class).findViewById(R.id.myBioInMyProfileActivity).performClick();
        ViewFullProfileActivity bio = await(ViewFullProfileActivity.class);
        waitFor("bio", () -> !text(bio, R.id.name_view_profile).isEmpty());
        assertEquals("Asha Patil (Ref No: 5001)", text(bio, R.id.name_view_profile));
        assertEquals(View.GONE, bio.findViewById(R.id.layoutForHideInBioView).getVisibility());
        assertEquals(View.GONE, bio.findViewById(R.id.addRemark).getVisibility());
        assertTrue(server.store.events("view").isEmpty());
    }

    @Test
    public void favouriteIsAddedToTheFavouritesListAndRemoved() {
        server.store.add("interest", StubServer.obj("from", "1002", "to", "1001", "response", "1"));
        MainOptionsActivity main = login("1001", "asha123");
        main.findViewById(R.id.interestReceived).performClick();
        ViewFullProfileActivity profile = open(await(InterestReceiveTabActivity.class), 0);
        Button favourite = profile.findViewById(R.id.add_favourite_switch_activity);
        assertEquals("Add To Favourite", favourite.getText().toString());
        favourite.performClick();
        waitFor("label", () -> favourite.getText().toString().equals("Delete From Favourite"));

        main.findViewById(R.id.myFavouriteList).performClick();
        ProfileViewedActivity favourites = await(ProfileViewedActivity.class);
        assertEquals(List.of("Rahul Jadhav (5002)"), names(favourites));
        profile = open(favourites, 0);
        Button again = profile.findViewById(R.id.add_favourite_switch_activity);
        assertEquals("Delete From Favourite", again.getText().toString());
        again.performClick();
        waitFor("label", () -> again.getText().toString().equals("Add To Favourite"));
        assertTrue(server.store.events("favourite").isEmpty());
    }

    @Test
    public void interestShownReachesTheMemberWhoRespondsAndTheSenderSeesTheAnswer() {
        server.store.add("view", StubServer.obj("from", "1001", "to", "1002"));
        MainOptionsActivity main = login("1001", "asha123");
        drawer(main, R.id.menu_profile_viewed_by_me);
        ViewFullProfileActivity profile = open(await(ProfileViewedActivity.class), 0);
        Button interest = profile.findViewById(R.id.show_interest_view_profile_activity);
        interest.performClick();
        waitFor("label", () -> interest.getText().toString().equals("Delete From Interest"));

        main = switchTo(main, "1002", "rahul123");
        main.findViewById(R.id.interestReceived).performClick();
        InterestReceiveTabActivity received = await(InterestReceiveTabActivity.class);
        assertEquals(List.of("Asha Patil (5001)"), names(received));
        profile = open(received, 0);
        profile.findViewById(R.id.respond_to_interest).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("My Current Response:Not Decided", text(dialog.getWindow().getDecorView(), R.id.current_response_textview));
        dialog.findViewById(R.id.liked).performClick();
        dialog.findViewById(R.id.save_respond).performClick();
        waitFor("answer", () -> !dialog.isShowing());
        profile.findViewById(R.id.respond_to_interest).performClick();
        AlertDialog refreshed = (AlertDialog) ShadowDialog.getLatestDialog();
        waitFor("refresh", () -> ((RadioButton) refreshed.findViewById(R.id.liked)).isChecked());

        main = switchTo(main, "1001", "asha123");
        drawer(main, R.id.menu_interest_sent);
        IntrestSendTabActivity sent = await(IntrestSendTabActivity.class);
        ((ViewPager) sent.findViewById(R.id.interest_tab_viewpager)).setCurrentItem(1);
        assertEquals(List.of("Rahul Jadhav (5002)"), names(sent));
    }

    // ---- helpers ----

    /** The names on the rows of the (first) list shown in the activity, once it has loaded. */
    static List<String> names(Activity a) {
        waitFor("list", () -> recycler(a.getWindow().getDecorView()) != null);
        RecyclerView rv = recycler(a.getWindow().getDecorView());
        layout(rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.list_fullname));
        }
        return names;
    }

    /** Taps a row of the (first) list; returns the full profile it opens, loaded. */
    static ViewFullProfileActivity open(Activity a, int row) {
        RecyclerView rv = recycler(a.getWindow().getDecorView());
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.itemLayout).performClick();
        ViewFullProfileActivity p = await(ViewFullProfileActivity.class);
        waitFor("profile", () -> !text(p, R.id.name_view_profile).isEmpty());
        return p;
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
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }

    private static RecyclerView recycler(View v) {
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
