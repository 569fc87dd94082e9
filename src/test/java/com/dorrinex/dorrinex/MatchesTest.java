/*
 * Robolectric tests for the logged-in area: main screen tiles and drawer, statistics, match lists
 * and their tabs, filters, search, the abbreviation legend, about pages and membership
 * cancellation. Each test starts a fresh stub server and keeps its Store, which tests change
 * directly (event records, member fields, cloned members) before logging in. Screens are driven by
 * clicks, menu selections and ViewPager moves. Started activities are taken from the application's
 * shadow and either followed with TestSupport.next or built with Robolectric from the captured
 * intent, whose result is passed back through receiveResult. Paging tests clone a member 505 times
 * so lists run past 500 rows, and stop and restart the server to make a page request fail.
 */
package com.dorrinex.dorrinex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrinex.dorrinex.activity.AbbrivationsActivity;
import com.dorrinex.dorrinex.activity.AboutUsActivity;
import com.dorrinex.dorrinex.activity.AboutUsWebViewActivity;
import com.dorrinex.dorrinex.activity.CancelMembershipActivity;
import com.dorrinex.dorrinex.activity.FilterBestMatchesActivity;
import com.dorrinex.dorrinex.activity.FilterMatchListActivity;
import com.dorrinex.dorrinex.activity.FilterMatchListResultActivity;
import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainNavigationActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.MatchListTabActivity;
import com.dorrinex.dorrinex.activity.NewMatchListActivity;
import com.dorrinex.dorrinex.activity.SearchTabActivity;
import com.dorrinex.dorrinex.activity.StatisticsActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MultipleSelectRecyclerPrefrencesAdapter;
import com.dorrinex.dorrinex.fragments.GeneralMatchFragment;
import com.dorrinex.dorrinex.fragments.PerfectMatchFragment;
import com.dorrinex.dorrinex.fragments.RecommendedMatchFragment;
import com.dorrinex.stub.Store;
import com.dorrinex.stub.StubServer;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dorrinex.dorrinex.TestSupport.await;
import static com.dorrinex.dorrinex.TestSupport.login;
import static com.dorrinex.dorrinex.TestSupport.next;
import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.type;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen, statistics, match lists, filters, search, legend, about, cancel membership. */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    /**
     * Store of the server started in setUp; tests write events and member fields here before login
     * so the app sees them.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestSupport.freshServer().store;
    }

    /**
     * Adds an event of the given kind between two member ids; the "response" key is set only when
     * a response is given, so favourite, view and address records carry none.
     */
    private void record(String kind, String from, String to, String response) {
        store.add(kind, response == null ? StubServer.obj("from", from, "to", to) : StubServer.obj("from", from, "to", to, "response", response));
    }

    /** Picks a drawer entry as the user would and lets its delayed start run. */
    private static void drawer(MainOptionsActivity main, int id) {
        // Calls the activity's listener with the real menu item instead of clicking the drawer;
        // advancing the main looper by 300 ms lets the delayed start happen before next() looks
        // for it.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The names on the cards of a list once it shows at least one (laid out as on a screen). */
    private static List<String> names(View root, int id) {
        RecyclerView list = root.findViewById(id);
        List<String> names = new ArrayList<>();
        waitFor("list rows", () -> {
            // A RecyclerView creates its child views only after measure and layout; a 1080 by
            // 20000 area is tall enough for the few rows these tests check to be laid out in one
            // pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            // Cleared on every poll, so a retry does not keep names from an earlier partial
            // layout.
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Rows without a list_fullname view are skipped rather than making text() fail.
                if (list.getChildAt(i).findViewById(R.id.list_fullname) != null) names.add(text(list.getChildAt(i), R.id.list_fullname));
            }
            // Returning false keeps waitFor polling until at least one named card has been laid
            // out.
            return !names.isEmpty();
        });
        return names;
    }

    /**
     * Looks only at children already laid out, so it is called after names() for the same list;
     * throws AssertionError when no card has exactly that name.
     */
    private static View card(View root, int listId, String name) {
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.list_fullname).equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no card " + name);
    }

    /** MainNavigationActivity for an ACTIVE member; the interest count reply comes at once. */
    private static MainNavigationActivity openNewlyAdded(MainOptionsActivity main) {
        main.findViewById(R.id.newlyAdded).performClick();
        return next(MainNavigationActivity.class);
    }

    /**
     * Returns the first fragment of the given class in the activity's fragment manager; tab
     * fragments are created by the pager, so they are found by class.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Takes the next intent from the application's shadow queue, so each call consumes one started
     * activity; tests call it right after the action that starts one.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mainScreenTilesAndDrawerOpenTheirScreens() {
        MainOptionsActivity main = login("1001", "asha123");
        NavigationView nav = main.findViewById(R.id.navigation_view);
        assertEquals("Asha Patil", text(nav.getHeaderView(0), R.id.txt_name));
        assertEquals("ACTIVE", text(nav.getHeaderView(0), R.id.txt_sec_info));
        // tiles and screens are parallel arrays: a click on each tile must start the class at the
        // same index.
        int[] tiles = {R.id.newlyAdded, R.id.viewFilterMatchList, R.id.searchUsingName, R.id.searchMainMenu};
        Class<?>[] screens = {MainNavigationActivity.class, MatchListTabActivity.class, SearchTabActivity.class, FilterMatchListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        // For this ACTIVE member the search menu entry is enabled, unlike the NEW case below.
        assertTrue(nav.getMenu().findItem(R.id.manu_search).isEnabled());
    }

    @Test
    public void newAccountGetsTheRestrictedMainScreenAndOneDefaultList() {
        // Setting logon_status to NEW before login gives the restricted main screen checked below.
        store.members.get("1001").addProperty("logon_status", "NEW");
        MainOptionsActivity main = login("1001", "asha123");
        assertEquals("View Matchlist", text(main, R.id.newAddedTxt));
        assertFalse(main.findViewById(R.id.viewFilterMatchList).isClickable());
        // The disabled match-list card is dimmed to alpha 0.4, compared with a 0.001 tolerance for
        // the float.
        assertEquals(0.4f, main.findViewById(R.id.viewFilterMatchListCard).getAlpha(), 0.001);
        NavigationView nav = main.findViewById(R.id.navigation_view);
        assertFalse(nav.getMenu().findItem(R.id.manu_search).isEnabled());
        assertEquals("Search(For Active)", nav.getMenu().findItem(R.id.manu_search).getTitle().toString());
        assertEquals("View MatchList", nav.getMenu().findItem(R.id.menu_new_matchlist).getTitle().toString());

        main.findViewById(R.id.newlyAdded).performClick();
        MainNavigationActivity list = next(MainNavigationActivity.class);
        // a NEW member sees only reference numbers, newest members first
        assertEquals(Arrays.asList("Ref No: (5008)", "Ref No: (5004)", "Ref No: (5002)"), names(list.findViewById(R.id.screenFrame), R.id.recycler_view_new_matches));
        // The NEW member's list has no tab strip, so only this one default list is reachable.
        assertEquals(View.GONE, list.findViewById(R.id.main_tab_tabs).getVisibility());
    }

    @Test
    public void statisticsCountWhatMembersDid() {
        // 1001 receives interests from 1002 (response "1") and 1004 (response "2") and sends one
        // to 1006; the two incoming records give interest_received 2, and each of the two response
        // codes accounts for one of the notresponded and notshown counts.
        record("interest", "1002", "1001", "1");
        record("interest", "1004", "1001", "2");
        record("interest", "1001", "1006", "2");
        record("favourite", "1001", "1002", null);
        record("view", "1001", "1002", null);
        // One address record for 1002 gives address_token 1 and leaves remaining_add_count at 9.
        record("address", "1001", "1002", null);
        MainOptionsActivity main = login("1001", "asha123");
        drawer(main, R.id.matchList_tatistics);
        StatisticsActivity stats = next(StatisticsActivity.class);
        waitFor("statistics", () -> !text(stats, R.id.interest_received).isEmpty());
        assertEquals("2", text(stats, R.id.interest_received));
        assertEquals("1", text(stats, R.id.interest_notresponded));
        assertEquals("1", text(stats, R.id.interest_notshown));
        assertEquals("1", text(stats, R.id.liked_byOtheres));
        assertEquals("1", text(stats, R.id.total_profiles));
        assertEquals("1", text(stats, R.id.address_token));
        assertEquals("9", text(stats, R.id.remaining_add_count));
        // one-side list of 1001: 1002, 1004, 1008; 1002 viewed
        assertEquals("3", text(stats, R.id.matchCountOnesideInfo));
        // Three one-side matches less the viewed 1002 leave 2 untouched, and 1002 is the one
        // counted as info taken.
        assertEquals("2", text(stats, R.id.untouchOnesideInfo));
        assertEquals("1", text(stats, R.id.infoTakenOnesideInfo));
    }

    @Test
    public void newlyAddedAndNewInterestsTabs() {
        // 1002's interest with response "1" shows on Rahul's card as "Response Pending"; the
        // favourite of 1004 puts the star only on Amit's card.
        record("interest", "1002", "1001", "1");
        record("favourite", "1001", "1004", null);
        MainOptionsActivity main = login("1001", "asha123");
        MainNavigationActivity nav = openNewlyAdded(main);
        View frame = nav.findViewById(R.id.screenFrame);
        assertEquals(Arrays.asList("Sagar Pawar (5008)", "Amit Deshpande (5004)", "Rahul Jadhav (5002)"), names(frame, R.id.recycler_view_new_matches));
        View rahul = card(frame, R.id.recycler_view_new_matches, "Rahul Jadhav (5002)");
        assertEquals("Interest Received: Response Pending", text(rahul, R.id.IRNR));
        assertEquals(View.GONE, rahul.findViewById(R.id.fav_star_image2).getVisibility());
        assertEquals(View.VISIBLE, card(frame, R.id.recycler_view_new_matches, "Amit Deshpande (5004)").findViewById(R.id.fav_star_image2).getVisibility());
        // The tab title count arrives separately, so it is polled; 1 matches the single incoming
        // interest.
        waitFor("interest count", () -> "New Interests (1)".contentEquals(((com.google.android.material.tabs.TabLayout) nav.findViewById(R.id.main_tab_tabs)).getTabAt(1).getText()));

        rahul.findViewById(R.id.itemLayout).performClick();
        Intent profile = started();
        assertEquals(ViewFullProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The card passes both the reference number and the user id of the member to the profile
        // screen.
        assertEquals("5002", profile.getStringExtra("reffrenceNo"));
        assertEquals("1002", profile.getStringExtra("user_id"));
    }

    @Test
    public void abbreviationsFromTheNewInterestsTab() {
        MainOptionsActivity main = login("1001", "asha123");
        MainNavigationActivity nav = openNewlyAdded(main);
        Toolbar toolbar = nav.findViewById(R.id.screenToolbar);
        // The toolbar menu is inflated after the screen opens, so it is polled for; the hint item
        // is hidden on the first tab and shown once the pager moves to tab 1.
        waitFor("menu", () -> toolbar.getMenu().findItem(R.id.user_hint) != null);
        assertFalse(toolbar.getMenu().findItem(R.id.user_hint).isVisible());
        ((ViewPager) nav.findViewById(R.id.main_tab_viewpager)).setCurrentItem(1);
        assertTrue(toolbar.getMenu().findItem(R.id.user_hint).isVisible());
        nav.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.user_hint));
        String legend = text(next(AbbrivationsActivity.class), R.id.abbrivationsText);
        // Each code is passed as the assertion message so a failure names the missing
        // abbreviation.
        for (String code : new String[]{"FV", "IRNR", "IRNS", "IRL", "ISNR", "ISNS", "ISL"}) assertTrue(code, legend.contains(code + " :"));
    }

    @Test
    public void newMatchListIsTitledByTheMenu() {
        MainOptionsActivity main = login("1002", "rahul123");
        drawer(main, R.id.menu_new_matchlist);
        NewMatchListActivity list = next(NewMatchListActivity.class);
        // The screen's action bar title comes from the drawer entry that opened it.
        assertEquals("New Match List", list.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Sneha Mali (5005)", "Priya Kulkarni (5003)", "Asha Patil (5001)"), names(list.findViewById(R.id.screenFrame), R.id.recycler_view_new_matches));
    }

    @Test
    public void matchListTabsAndRefiningATab() {
        MainOptionsActivity main = login("1002", "rahul123");
        main.findViewById(R.id.viewFilterMatchList).performClick();
        MatchListTabActivity tabs = next(MatchListTabActivity.class);
        ViewPager pager = tabs.findViewById(R.id.matchListViewPager);
        // Five tabs; index 3 holds the general match tab, which is found by class next.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        GeneralMatchFragment general = fragment(tabs, GeneralMatchFragment.class);
        // general match: age and height only, so 1007 (other religion) is in
        assertTrue(names(general.getView(), R.id.recycler_view_filter_matches).contains("Neha Shah (5007)"));

        tabs.onOptionsItemSelected(new RoboMenuItem(R.id.match_list_filter));
        Intent filter = started();
        // The filter intent opened from tab 3 carries the generalMatch extra.
        assertTrue(filter.hasExtra("generalMatch"));
        // back from the filter screen leaves the list as it was
        shadowOf(tabs).receiveResult(filter, Activity.RESULT_CANCELED, null);
        tabs.onOptionsItemSelected(new RoboMenuItem(R.id.match_list_filter));
        filter = started();
        // The filter screen is built from the captured intent instead of being followed, so its
        // result code and intent can be read from its shadow and handed back to tabs by hand.
        FilterBestMatchesActivity refine = Robolectric.buildActivity(FilterBestMatchesActivity.class, filter).setup().get();
        // A first-name prefix of "ne" leaves only Neha Shah in the general list.
        type(refine, R.id.filterMatchFirstNameStartWith, "ne");
        refine.onOptionsItemSelected(new RoboMenuItem(R.id.user_profile_ok));
        shadowOf(tabs).receiveResult(filter, shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
        waitFor("filtered list", () -> names(general.getView(), R.id.recycler_view_filter_matches).equals(Arrays.asList("Neha Shah (5007)")));

        // a password changed elsewhere: the next refine logs out
        store.members.get("1002").addProperty("password", "changed");
        tabs.onOptionsItemSelected(new RoboMenuItem(R.id.match_list_filter));
        // Reuses the earlier refine's result rather than building a new filter screen; with the
        // stored password changed, the app ends at LoginActivity.
        shadowOf(tabs).receiveResult(started(), shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
        await(LoginActivity.class);
    }

    /** 505 more members like Asha, so Rahul's perfect matches run past the first window of 500. */
    private static void manyMatches(Store store) {
        // Each clone is a deep copy of 1001 with user_id 3000+i and refno 8000+i, so ids run 3000
        // to 3504 and references 8000 to 8504, clear of the 1001 to 1008 and 5001 to 5008 members;
        // the deep copy keeps Asha's own record unchanged.
        for (int i = 0; i < 505; i++) {
            JsonObject m = store.members.get("1001").deepCopy();
            m.addProperty("user_id", String.valueOf(3000 + i));
            m.addProperty("refno", String.valueOf(8000 + i));
            store.members.put(String.valueOf(3000 + i), m);
        }
    }

    /** Scrolls the list to its top and then to its last row, laid out as on a screen. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolls to index 0 and then to the last index, measuring and laying out at 1080 by 2000
        // after each so the last row is actually laid out as on a screen.
        for (int position : new int[]{0, list.getAdapter().getItemCount() - 1}) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
        }
    }

    @Test
    public void perfectMatchesPageOnAfterAPageFails() {
        manyMatches(store);
        MainOptionsActivity main = login("1002", "rahul123");
        main.findViewById(R.id.viewFilterMatchList).performClick();
        MatchListTabActivity tabs = next(MatchListTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.matchListViewPager)).setCurrentItem(1);
        View page = fragment(tabs, PerfectMatchFragment.class).getView();
        pagesOnAfterAPageFails(page.findViewById(R.id.recycler_view_filter_matches), page.findViewById(R.id.progressBar_pagination));
    }

    /** A list of the many matches shows its first 500; a page fails as the connection drops, and the next scroll, once it is back, shows the other 8. */
    private static void pagesOnAfterAPageFails(RecyclerView list, View progress) {
        // The first window holds 500 rows; the 508 reached later leaves 8 rows for the next page.
        waitFor("first window", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 500);
        // With the server stopped, the page request made by the scroll fails; waiting for the
        // pagination progress bar to be gone shows the failure was handled.
        TestSupport.server.stop();
        scrollToEnd(list);
        waitFor("failed page", () -> progress.getVisibility() == View.GONE);
        // freshServer replaces the server and its store, so the clones are added again to the new
        // store; the test's store field still refers to the old one.
        manyMatches(TestSupport.freshServer().store);
        scrollToEnd(list);
        waitFor("next rows", () -> list.getAdapter().getItemCount() == 508);
        // After 508 rows appear, another 500 ms of looper time checks that no extra page is
        // appended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(508, list.getAdapter().getItemCount());
    }

    @Test
    public void everyTabPagesOnWithItsFilterAfterTheScreenTurns() {
        manyMatches(store);
        login("1002", "rahul123").findViewById(R.id.viewFilterMatchList).performClick();
        ActivityController<MatchListTabActivity> screen = TestSupport.nextController(MatchListTabActivity.class);
        // Every tab is visited before recreate so each tab's fragment exists and is restored by
        // the pager after the turn.
        for (int tab = 0; tab < 5; tab++) {
            ((ViewPager) screen.get().findViewById(R.id.matchListViewPager)).setCurrentItem(tab);
        }
        MatchListTabActivity tabs = screen.recreate().get();
        for (int tab = 0; tab < 5; tab++) {
            ((ViewPager) tabs.findViewById(R.id.matchListViewPager)).setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and
            // position, which finds the restored fragment of this tab.
            Fragment page = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.matchListViewPager + ":" + tab);
            RecyclerView list = page.getView().findViewById(R.id.recycler_view_filter_matches);
            waitFor("restored tab's rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 500);
            // The adapter is kept so the wait below can tell the filtered result's new adapter
            // from the old one.
            RecyclerView.Adapter<?> unfiltered = list.getAdapter();
            // last names starting "Patil": Asha Patil and her 505 copies
            tabs.onOptionsItemSelected(new RoboMenuItem(R.id.match_list_filter));
            Intent filter = started();
            FilterBestMatchesActivity refine = Robolectric.buildActivity(FilterBestMatchesActivity.class, filter).setup().get();
            type(refine, R.id.filterMatchLastNameStartWith, "Patil");
            refine.onOptionsItemSelected(new RoboMenuItem(R.id.user_profile_ok));
            shadowOf(tabs).receiveResult(filter, shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
            // Asha Patil and her 505 copies make 506 matches: the first filtered window shows 500,
            // and the scroll must bring the other 6.
            waitFor("filtered rows", () -> list.getAdapter() != unfiltered && list.getAdapter().getItemCount() == 500);
            scrollToEnd(list);
            waitFor("next filtered rows", () -> list.getAdapter().getItemCount() >= 506);
            // Another 500 ms of looper time checks that the count stays at 506 and no page is
            // added twice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The tab index in the message names the tab that failed.
            assertEquals("tab " + tab, 506, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void newMatchListPagesOnAfterTheScreenTurnsAndAPageFails() {
        manyMatches(store);
        drawer(login("1002", "rahul123"), R.id.menu_new_matchlist);
        ActivityController<NewMatchListActivity> screen = TestSupport.nextController(NewMatchListActivity.class);
        // Recreate happens only once the list has an adapter, so the turn comes after the first
        // load started.
        waitFor("first window", () -> ((RecyclerView) screen.get().findViewById(R.id.recycler_view_new_matches)).getAdapter() != null);
        NewMatchListActivity turned = screen.recreate().get();
        RecyclerView list = turned.findViewById(R.id.recycler_view_new_matches);
        pagesOnAfterAPageFails(list, turned.findViewById(R.id.progressBar_pagination));
    }

    @Test
    public void recommendedTabRefinedAfterTheScreenTurns() {
        MainOptionsActivity main = login("1002", "rahul123");
        main.findViewById(R.id.viewFilterMatchList).performClick();
        ActivityController<MatchListTabActivity> screen = TestSupport.nextController(MatchListTabActivity.class);
        ((ViewPager) screen.get().findViewById(R.id.matchListViewPager)).setCurrentItem(2);
        // Idling lets the recommended tab at index 2 create its fragment before the screen is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();
        MatchListTabActivity tabs = screen.recreate().get();
        tabs.onOptionsItemSelected(new RoboMenuItem(R.id.match_list_filter));
        Intent filter = started();
        // After recreation the filter intent still marks the recommended tab, so the selected tab
        // survives the turn.
        assertTrue(filter.hasExtra("recommendedMatch"));
        FilterBestMatchesActivity refine = Robolectric.buildActivity(FilterBestMatchesActivity.class, filter).setup().get();
        // Confirmed with no fields typed, so the refined tab shows the same three recommended
        // matches.
        refine.onOptionsItemSelected(new RoboMenuItem(R.id.user_profile_ok));
        shadowOf(tabs).receiveResult(filter, shadowOf(refine).getResultCode(), shadowOf(refine).getResultIntent());
        RecommendedMatchFragment recommended = fragment(tabs, RecommendedMatchFragment.class);
        assertEquals(Arrays.asList("Sneha Mali (5005)", "Priya Kulkarni (5003)", "Asha Patil (5001)"), names(recommended.getView(), R.id.recycler_view_filter_matches));
    }

    @Test
    public void matchListTabsFilterAfterTheScreenTurns() {
        login("1002", "rahul123").findViewById(R.id.viewFilterMatchList).performClick();
        ActivityController<MatchListTabActivity> tabs = TestSupport.nextController(MatchListTabActivity.class);
        ((ViewPager) tabs.get().findViewById(R.id.matchListViewPager)).setCurrentItem(3);
        // The filter menu on the recreated activity, still on tab 3, opens a filter for the
        // general tab.
        tabs.recreate().get().onOptionsItemSelected(new RoboMenuItem(R.id.match_list_filter));
        assertTrue(started().hasExtra("generalMatch"));
    }

    @Test
    public void searchCriterionFilterShowsItsResult() {
        MainOptionsActivity main = login("1001", "asha123");
        main.findViewById(R.id.searchMainMenu).performClick();
        FilterMatchListActivity filter = next(FilterMatchListActivity.class);
        // The initial filter values load asynchronously; a min height of 150 shows they have
        // arrived.
        waitFor("initial values", () -> text(filter, R.id.filterMatchMinHeight).equals("150"));
        assertEquals("Hindu", text(filter, R.id.filterMatchReligion));
        // the drawer's search box: any case, and only the list shown last
        RecyclerView picks = filter.findViewById(R.id.drawer_recyclerview);
        filter.findViewById(R.id.filterMatchOccupation).performClick();
        type(filter, R.id.drawer_editext, "Doc");
        // Typing "Doc" in the drawer's search box leaves a single occupation entry.
        assertEquals(1, picks.getAdapter().getItemCount());
        filter.findViewById(R.id.filterMatchCaste).performClick();
        type(filter, R.id.drawer_editext, "B");
        // After switching to the caste field, the drawer's list uses the multi-select preference
        // adapter.
        assertTrue(picks.getAdapter() instanceof MultipleSelectRecyclerPrefrencesAdapter);
        // two castes picked, as the drawer's OK writes them
        type(filter, R.id.filterMatchCaste, "Brahmin, Mali");
        filter.onOptionsItemSelected(new RoboMenuItem(R.id.user_profile_ok));
        FilterMatchListResultActivity result = await(FilterMatchListResultActivity.class);
        // With Brahmin or Mali as castes and the other initial values, Amit Deshpande is the only
        // result.
        assertEquals(Arrays.asList("Amit Deshpande (5004)"), names(result.findViewById(R.id.screenFrame), R.id.recycler_view_new_matches));
    }

    @Test
    public void searchByNumberAndByName() {
        record("favourite", "1001", "1002", null);
        MainOptionsActivity main = login("1001", "asha123");
        main.findViewById(R.id.searchUsingName).performClick();
        SearchTabActivity search = next(SearchTabActivity.class);
        ((Spinner) search.findViewById(R.id.ref_or_user_id)).setSelection(2);
        type(search, R.id.ref_or_user_id_edit_text, "1002");
        search.findViewById(R.id.show_button_ref).performClick();
        Intent profile = started();
        assertEquals(ViewFullProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1002", profile.getStringExtra("userIdValue"));
        assertEquals("2", profile.getStringExtra("flagUserNumber"));

        ((ViewPager) search.findViewById(R.id.search_tab_viewpager)).setCurrentItem(1);
        search.findViewById(R.id.name_search_button).performClick();
        // Empty name fields are refused with a toast and no search.
        assertEquals("Fields can't be empty..", ShadowToast.getTextOfLatestToast());
        // The lower-case "ra" prefix matches Rahul Jadhav only.
        type(search, R.id.first_name_start_with, "ra");
        search.findViewById(R.id.name_search_button).performClick();
        View page = search.findViewById(R.id.list_search_by_name_reletive_layout);
        assertEquals(Arrays.asList("Rahul Jadhav (5002)"), names(page, R.id.recycler_view_new_matches));
        View card = card(page, R.id.recycler_view_new_matches, "Rahul Jadhav (5002)");
        // Name-search cards show neither interest label, even though 1001 has a favourite record
        // for 1002.
        assertEquals(View.GONE, card.findViewById(R.id.IRNR).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ISNR).getVisibility());
    }

    @Test
    public void aboutUsAndContactUs() {
        MainOptionsActivity main = login("1001", "asha123");
        drawer(main, R.id.menu_aboutus);
        AboutUsActivity about = next(AboutUsActivity.class);
        // Only the end of the URL is checked, so the host part is not tied into the test.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.aboutUsWebView)).getLastLoadedUrl().endsWith("/AboutUsapp.html"));
        drawer(main, R.id.menu_contact_us);
        Intent contact = started();
        assertEquals(AboutUsWebViewActivity.class.getName(), contact.getComponent().getClassName());
        // Contact us opens AboutUsWebViewActivity, marked by the contactUs extra.
        assertEquals("contactUs", contact.getStringExtra("contactUs"));
    }

    @Test
    public void cancelMembershipWithAReasonLogsOut() {
        MainOptionsActivity main = login("1001", "asha123");
        drawer(main, R.id.menu_cancel_membership);
        CancelMembershipActivity cancel = next(CancelMembershipActivity.class);
        Spinner reasons = cancel.findViewById(R.id.cancelReasonSpinner);
        // The reasons load asynchronously, so the spinner's adapter is polled for before reading
        // item 1.
        waitFor("reasons", () -> reasons.getAdapter() != null);
        assertEquals("Marriage fixed elsewhere", reasons.getAdapter().getItem(1));
        reasons.setSelection(1);
        cancel.findViewById(R.id.cancelMembershipButton).performClick();
        await(LoginActivity.class);
        assertEquals("CANCELLED", Store.str(store.members.get("1001"), "logon_status"));
        // Selecting position 1 stores "2" as the reason of the first cancel event, and the
        // member's logon_status becomes CANCELLED.
        assertEquals("2", Store.str(store.events("cancel").get(0), "reason"));
    }
}
