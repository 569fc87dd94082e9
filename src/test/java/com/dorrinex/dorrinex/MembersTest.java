package com.dorrinex.dorrinex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.InterestReceiveTabActivity;
import com.dorrinex.dorrinex.activity.IntrestSendTabActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.ProfileViewedActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.stub.StubServer;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.dorrinex.dorrinex.TestSupport.await;
import static com.dorrinex.dorrinex.TestSupport.login;
import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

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
