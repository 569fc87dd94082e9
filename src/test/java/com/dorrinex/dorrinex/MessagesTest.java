/*
 * Drives the member inbox end to end under Robolectric against a server that is reset before each
 * test. Each test logs in through the shared support helpers, opens screens by tapping as a user
 * would, and then checks both what the screen shows and the events the server's store recorded.
 * Row selection uses real touch events, so the list's own gesture handling decides between a tap
 * and a long press. The main looper is advanced by hand wherever the app waits on timers or posted
 * work.
 */
package com.dorrinex.dorrinex;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.MessageActivity;
import com.dorrinex.dorrinex.activity.MessageDetailActivity;
import com.dorrinex.dorrinex.activity.RegisterSmsActivity;
import com.dorrinex.dorrinex.activity.SendMessageToDorrinexActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.dorrinex.dorrinex.TestSupport.login;
import static com.dorrinex.dorrinex.TestSupport.next;
import static com.dorrinex.dorrinex.TestSupport.server;
import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.type;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The inbox (list, read, delete) and a message sent to the office. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        // A newly seeded server keeps inbox and message events from leaking between tests; the
        // counts asserted below (three rows for one member, one for another) rely on that seed.
        TestSupport.freshServer();
    }

    /** The inbox from the main screen's tile, once its list has arrived and been laid out. */
    private static RecyclerView inbox(MainOptionsActivity main, int rows) {
        main.findViewById(R.id.sendMessage).performClick();
        RecyclerView list = next(MessageActivity.class).findViewById(R.id.message_recycler_view);
        // The adapter can be null until the list's data arrives, so it is checked before counting;
        // rows must match exactly, not at least.
        waitFor(rows + " messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // A short idle lets the posted layout pass run, so findViewHolderForAdapterPosition
        // returns holders for the shown rows instead of null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list;
    }

    /** A finger on a row: a tap, or held for a long press. */
    private static void touch(RecyclerView list, int row, boolean hold) {
        View child = list.findViewHolderForAdapterPosition(row).itemView;
        // Five pixels inside the row's top-left corner, so the touch lands on that row wherever it
        // sits in the list.
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        // The same down time is reused on the up event so the two events form one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) {
            // Advancing the looper past the platform long-press timeout, plus a 200 ms margin,
            // lets the pending long-press callback fire while the finger is still down; without it
            // the up event counts as a tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the up event posted, such as a click handler, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MenuItem menu(android.app.Activity a, int id) {
        // Items come from the toolbar's menu, so visibility checks see what the activity set on
        // that menu.
        return ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private static List<JsonObject> inboxOf(String user) {
        // Keeps only one member's inbox events; used just for their count.
        return server.store.events("inbox").stream().filter(m -> m.get("user_id").getAsString().equals(user)).toList();
    }

    @Test
    public void inboxListsOpensAndDeletesTheMembersMessages() {
        MainOptionsActivity main = login("1001", "asha123");
        RecyclerView list = inbox(main, 3);
        MessageActivity inbox = (MessageActivity) list.getContext();
        // Index 1 is the second message in the order the adapter shows them.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("DorriNex", text(row, R.id.message_list_title));
        assertEquals("Your photo id has been verified.", text(row, R.id.message_list_small_description));
        assertEquals("2026-12-08", text(row, R.id.message_date));

        // A plain tap while nothing is selected opens the detail screen.
        touch(list, 1, false);
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        assertEquals("Your photo id has been verified.", text(detail, R.id.detailed_message));
        assertEquals("DorriNex", text(detail, R.id.message_sender_name));
        assertEquals("2026-12-08", text(detail, R.id.message_date));

        // A long press selects, then a tap selects too (and opens nothing); a second tap deselects.
        assertFalse(menu(inbox, R.id.message_delete).isVisible());
        // Trace: the long press selects row 0, the tap adds row 2, the first tap on row 1 adds it
        // and the second removes it, leaving rows 0 and 2 selected.
        touch(list, 0, true);
        touch(list, 2, false);
        touch(list, 1, false);
        touch(list, 1, false);
        // Taps made while a selection exists must queue no new screen.
        assertEquals(null, shadowOf(inbox).getNextStartedActivity());
        assertTrue(menu(inbox, R.id.message_delete).isVisible());
        ((Toolbar) inbox.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.message_delete, 0);
        // Two of three rows deleted leaves one row.
        waitFor("the deletion", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // The server keeps one inbox event for each member, so only the two selected were removed
        // and the other member's message was not touched.
        assertEquals(1, inboxOf("1001").size());
        assertEquals(1, inboxOf("1002").size());

        // Opened again, the inbox still lacks them.
        RecyclerView again = inbox(main, 1);
        // The reopened list is fetched again, so its single remaining row shows the deletion was
        // stored and not just hidden on screen.
        assertEquals("Your photo id has been verified.", text(again.findViewHolderForAdapterPosition(0).itemView, R.id.message_list_small_description));
    }

    @Test
    public void inboxComposeSendsAMessageToTheOffice() {
        MainOptionsActivity main = login("1002", "rahul123");
        MessageActivity inbox = (MessageActivity) inbox(main, 1).getContext();
        ((Toolbar) inbox.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.message_compose, 0);
        SendMessageToDorrinexActivity send = next(SendMessageToDorrinexActivity.class);
        // The To field is filled in by the screen, not typed.
        assertEquals("DorriNex", text(send, R.id.message_to_editText));
        type(send, R.id.message_subject_editText, "Horoscope");
        type(send, R.id.detail_message_editText, "Please add my horoscope.");
        send.findViewById(R.id.message_detail_send_button).performClick();
        // The screen finishes only after a successful send, so isFinishing marks that the reply
        // arrived.
        waitFor("the send", send::isFinishing);
        assertEquals("Message Sent Successfully", ShadowToast.getTextOfLatestToast());
        // Index 0 is the first stored message; the fresh server starts with none.
        JsonObject stored = server.store.events("messages").get(0);
        assertEquals("1002", stored.get("user_id").getAsString());
        assertEquals("Horoscope", stored.get("subject").getAsString());
        assertEquals("Please add my horoscope.", stored.get("message").getAsString());
    }

    @Test
    public void requestFromTheSmsScreenKeepsItsSubjectAndAnEmptyMessageIsRefused() {
        MainOptionsActivity main = login("1001", "asha123");
        MenuItem item = ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.navigation_view))
                .getMenu().findItem(R.id.menu_register_sms);
        // The drawer item goes straight to the activity's handler; the 300 ms idle covers the
        // delay before the next screen starts.
        main.onNavigationItemSelected(item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RegisterSmsActivity sms = next(RegisterSmsActivity.class);
        sms.findViewById(R.id.sendRegisterNumberMessege).performClick();
        SendMessageToDorrinexActivity send = next(SendMessageToDorrinexActivity.class);
        // The subject is carried over from the SMS screen, not typed.
        assertEquals("Change Registered mobile number", text(send, R.id.message_subject_editText));

        // With an empty body the send is refused with the toast below, the screen stays open and
        // nothing reaches the server.
        send.findViewById(R.id.message_detail_send_button).performClick();
        waitFor("the refusal", () -> "Please Check your network connection!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        assertTrue(server.store.events("messages").isEmpty());

        // Once a body is typed the same screen sends, and the stored subject is still the
        // prefilled one.
        type(send, R.id.detail_message_editText, "My new number is 9876543210.");
        send.findViewById(R.id.message_detail_send_button).performClick();
        waitFor("the send", send::isFinishing);
        assertEquals("Change Registered mobile number", server.store.events("messages").get(0).get("subject").getAsString());
    }
}
