/*
 * Exercises the payment screens reached from the drawer against a newly seeded server: the menu's
 * buttons, the registration and renewal checkouts through the card gateway, offline payment
 * details, and the promo code screen. A Robolectric WebView shadow captures the URL and form body
 * the checkout posts instead of loading them. The gateway helper then replays that post over HTTP
 * itself, hands the returned page to the checkout's JavaScript interface and waits for the status
 * screen. Each test reads the store's payment, offline payment or member records to check what was
 * saved; setUp clears the captured URL because the shadow keeps it in static fields.
 */
package com.dorrinex.dorrinex;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.dorrinex.dorrinex.activity.AboutUsWebViewActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.PaymentMenuActivity;
import com.dorrinex.dorrinex.activity.PromoCodeActivity;
import com.dorrinex.dorrinex.activity.cc_avenue.StatusActivity;
import com.dorrinex.dorrinex.activity.cc_avenue.WebViewActivity;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.stub.StubServer;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import static com.dorrinex.dorrinex.TestSupport.await;
import static com.dorrinex.dorrinex.TestSupport.awaitController;
import static com.dorrinex.dorrinex.TestSupport.login;
import static com.dorrinex.dorrinex.TestSupport.text;
import static com.dorrinex.dorrinex.TestSupport.type;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The payment menu, the fee and renewal through the gateway stand-in, offline details, promo code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaymentTest.PostingWebView.class)
public class PaymentTest {

    /** Keeps what the app posts to the gateway; the test then plays the WebView's part (it runs no page here). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Static so the test can read what any WebView posted; null until a post happens, which
         * the gateway helper waits on.
         */
        static String url;
        /**
         * The form bytes as posted, replayed unchanged to the server.
         */
        static byte[] body;

        /**
         * Replaces the platform postUrl so no page loads; only the latest post is kept.
         */
        @Implementation
        protected void postUrl(String u, byte[] b) {
            url = u;
            body = b;
        }
    }

    /**
     * Toast text expected once offline details are accepted; shared by two tests.
     */
    static final String SAVED = "Payment details sent; the payment will be verified";

    /**
     * The server from the reset, used to change members before a test and to read stored events
     * after.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        // Clearing the URL stops an earlier test's post from ending the gateway helper's wait at
        // once.
        PostingWebView.url = null;
    }

    @Test
    public void paymentMenuShowsItsButtonsAndHowToPay() {
        PaymentMenuActivity pay = paymentMenu("1001", "asha123");
        // All four menu buttons are visible for this member.
        for (int id : new int[]{R.id.payRegFee, R.id.payRenualFee, R.id.howToPay, R.id.paySendPayDetails}) {
            assertEquals(View.VISIBLE, pay.findViewById(id).getVisibility());
        }
        pay.findViewById(R.id.howToPay).performClick();
        // How-to-pay starts the web screen, and its intent must carry the paymentWeb extra.
        Intent how = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutUsWebViewActivity.class.getName(), how.getComponent().getClassName());
        assertTrue(how.hasExtra("paymentWeb"));
    }

    // Renewal only for active members, and no promo code for them either
    @Test
    public void membersNotActiveGetNoRenewalNorPromoCode() {
        // Setting mem_status in the store before login makes this member not active; the renewal
        // test checks that an active member keeps A.
        server.store.members.get("1002").addProperty("mem_status", "E");
        MainOptionsActivity main = login("1002", "rahul123");
        PromoCodeActivity promo = drawer(main, R.id.generate_Promo_code, PromoCodeActivity.class).get();
        // The message view turns visible only after the server replies, so its visibility marks
        // the reply as handled.
        waitFor("message", () -> promo.findViewById(R.id.promoMessage).getVisibility() == View.VISIBLE);
        assertEquals("A promo code is generated for active members only", text(promo, R.id.promoMessage));
        // The renewal button stays hidden for this member.
        assertEquals(View.GONE, drawer(main, R.id.menu_online_payment, PaymentMenuActivity.class).get().findViewById(R.id.payRenualFee).getVisibility());
    }

    @Test
    public void registrationFeeWithAPromoCodeIsDeclinedByTheGateway() throws Exception {
        // The code is fetched for a different member straight from the server API, so the paying
        // member applies someone else's code.
        String code = call(WebUrl.GET_PROMO_CODE, "{\"user_id\":\"1001\",\"password\":\"asha123\"}").get("promocode").getAsString();
        PaymentMenuActivity pay = paymentMenu("1003", "priya123");
        // A deep copy taken before paying, compared at the end to show a declined payment leaves
        // the member record unchanged.
        JsonObject member = server.store.members.get("1003").deepCopy();
        pay.findViewById(R.id.payRegFee).performClick();
        // The fee layout exists only after the fee arrives, so the null check comes before reading
        // its text.
        waitFor("fee", () -> pay.findViewById(R.id.layout) != null && text(pay, R.id.amount_text_view).equals("Rs. 1500"));

        pay.findViewById(R.id.promo_link_text_view).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View invalid = dialog.findViewById(R.id.invalid_promo_code);
        ((EditText) dialog.findViewById(R.id.promo_code_edit_text)).setText("NOSUCHCODE");
        dialog.findViewById(R.id.promocode_button).performClick();
        waitFor("invalid promo code", () -> invalid.getVisibility() == View.VISIBLE);
        // An unknown code shows the invalid marker and keeps the full fee.
        assertEquals("Total amount to pay is Rs 1500", text(pay, R.id.total_amount));
        ((EditText) dialog.findViewById(R.id.promo_code_edit_text)).setText(" " + code.toLowerCase() + " ");
        dialog.findViewById(R.id.promocode_button).performClick();
        waitFor("promo code applied", () -> !dialog.isShowing());
        // Worked number: the 1500 fee less the code's 300 discount gives 1200, the sum the gateway
        // must then receive.
        assertEquals("Total amount to pay is Rs 1200", text(pay, R.id.total_amount));

        pay.findViewById(R.id.pay_online_btn).performClick();
        StatusActivity status = gateway(TestSupport.next(WebViewActivity.class));
        assertEquals("Transaction Declined!", text(status, R.id.transStatus));
        // The newest payment record is this order; its fields are joined into one string so a
        // mismatch shows them all at once.
        JsonObject order = lastOrder();
        assertEquals("registration 1200 " + code + " Failure", order.get("kind").getAsString() + " " + order.get("amount").getAsString()
                + " " + order.get("promocode").getAsString() + " " + order.get("status").getAsString());
        JsonObject got = order.getAsJsonObject("gateway");
        // The gateway form must carry the order's own id, which links the stored record to the
        // form.
        assertEquals(order.get("order_id"), got.get("order_id"));
        assertEquals("1200 INR Priya Kulkarni Nagpur", got.get("amount").getAsString() + " " + got.get("currency").getAsString()
                + " " + got.get("billing_name").getAsString() + " " + got.get("billing_city").getAsString());
        assertEquals(member, server.store.members.get("1003"));
    }

    @Test
    public void renewalChecksOutThroughTheRenewalCheckout() throws Exception {
        PaymentMenuActivity pay = paymentMenu("1004", "amit123");
        pay.findViewById(R.id.payRenualFee).performClick();
        // The renewal fragment replaces the menu in payFrame; its name view exists only once the
        // fragment is attached.
        waitFor("renewal screen", () -> pay.findViewById(R.id.renewal_candidate_name) != null);
        assertTrue(text(pay, R.id.renewal_candidate_name).startsWith("Amit"));
        Object renewal = pay.getSupportFragmentManager().findFragmentById(R.id.payFrame);
        // The amount is read from the fragment's private field by reflection, waiting for the
        // value the fragment sets from its reply.
        Field amount = renewal.getClass().getDeclaredField("totalAmountValue");
        amount.setAccessible(true);
        // Field.get throws a checked exception the lambda cannot declare, so it is rethrown as an
        // assertion failure.
        waitFor("renewal amount", () -> {
            try {
                return amount.get(renewal).equals("1000");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        pay.findViewById(R.id.proceed_button).performClick();
        StatusActivity status = gateway(TestSupport.next(WebViewActivity.class));
        assertEquals("Transaction Declined!", text(status, R.id.transStatus));
        JsonObject order = lastOrder();
        // Trace: the record's kind, amount and status, then the amount posted to the gateway, must
        // all agree on 1000.
        assertEquals("renewal 1000 Failure 1000", order.get("kind").getAsString() + " " + order.get("amount").getAsString()
                + " " + order.get("status").getAsString() + " " + order.getAsJsonObject("gateway").get("amount").getAsString());
        // A declined renewal leaves the member's status at A.
        assertEquals("A", server.store.members.get("1004").get("mem_status").getAsString());
    }

    @Test
    public void offlinePaymentDetailsAreSavedAndAnEmptyFieldIsRefused() {
        PaymentMenuActivity pay = paymentMenu("1005", "sneha123");
        pay.findViewById(R.id.paySendPayDetails).performClick();
        // A count of 4 shows the payment modes have been loaded into the spinner.
        waitFor("payment modes", () -> pay.findViewById(R.id.payment_mode) != null
                && ((Spinner) pay.findViewById(R.id.payment_mode)).getCount() == 4);
        // An empty form is refused with the amount toast, the form then leaves, and no offline
        // payment is stored.
        pay.findViewById(R.id.submit_button_payment).performClick();
        waitFor("refusal", () -> "Please enter the amount paid".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        waitFor("back to the menu", () -> pay.findViewById(R.id.payment_mode) == null);
        assertTrue(server.store.events("offline_payments").isEmpty());

        fillOfflineDetails(pay, "UTR778");
        pay.findViewById(R.id.submit_button_payment).performClick();
        waitFor("saved", () -> SAVED.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> saved = server.store.events("offline_payments");
        assertEquals(1, saved.size());
        JsonObject p = saved.get(0);
        // Fields in order: user, amount, payment mode 2 (from spinner position 1), transaction id,
        // then day, month and year as picked, and the starting status.
        assertEquals("1005 1500 2 UTR778 05 Nov 2026 Pending verification", String.join(" ", p.get("user_id").getAsString(),
                p.get("amount").getAsString(), p.get("payment_mode").getAsString(), p.get("transaction_id").getAsString(),
                p.get("day").getAsString(), p.get("month").getAsString(), p.get("year").getAsString(), p.get("status").getAsString()));
    }

    @Test
    public void offlineDetailsSentAsTheAppIsLeftOrTheScreenTurnsAreSaved() {
        // A controller is kept so the test can drive the screen's lifecycle.
        ActivityController<PaymentMenuActivity> screen = drawer(login("1005", "sneha123"), R.id.menu_online_payment, PaymentMenuActivity.class);
        // the member leaves the app while the details are sent; the menu shows when the app comes back
        fillOfflineDetails(screen.get(), "UTR778");
        screen.get().findViewById(R.id.submit_button_payment).performClick();
        // Pausing and stopping before the reply arrives checks that the reply is still handled
        // while the screen is stopped.
        screen.pause().stop();
        waitFor("saved", () -> SAVED.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After resuming, the form must be gone and the menu shown again.
        screen.start().resume();
        waitFor("back to the menu", () -> screen.get().findViewById(R.id.payment_mode) == null);

        // the screen turns while the details are sent: they are saved, and the reply finds the turned screen's form gone
        fillOfflineDetails(screen.get(), "UTR779");
        screen.get().findViewById(R.id.submit_button_payment).performClick();
        // recreate destroys the screen while the request is in flight and builds a new one; the
        // server must still save the second set.
        screen.recreate();
        waitFor("saved", () -> server.store.events("offline_payments").size() == 2);
        // No view is left to wait on after the recreate, so 500 ms of wall time are allowed for
        // the reply to reach the app before the test ends.
        long replied = System.currentTimeMillis() + 500;
        waitFor("the reply", () -> System.currentTimeMillis() > replied);
        // Index 1 is the second record; the first is from the stopped-screen step.
        assertEquals("UTR779", server.store.events("offline_payments").get(1).get("transaction_id").getAsString());
    }

    @Test
    public void myGeneratedPromoCodeIsShown() {
        PromoCodeActivity promo = drawer(login("1006", "vikas123"), R.id.generate_Promo_code, PromoCodeActivity.class).get();
        waitFor("promo code", () -> promo.findViewById(R.id.promoDetailsLayout).getVisibility() == View.VISIBLE);
        // The code title follows the member id; the validity is expected 30 days from today.
        assertEquals("GENERATED PROMO CODE :DX1006", text(promo, R.id.promoCodeTitle));
        assertEquals("300 " + LocalDate.now().plusDays(30), text(promo, R.id.promoDiscount) + " " + text(promo, R.id.promoValidity));
    }

    /** Opens the offline details form from the menu and fills it in, the date through its picker. */
    private static void fillOfflineDetails(PaymentMenuActivity pay, String transactionId) {
        pay.findViewById(R.id.paySendPayDetails).performClick();
        waitFor("payment modes", () -> pay.findViewById(R.id.payment_mode) != null
                && ((Spinner) pay.findViewById(R.id.payment_mode)).getCount() == 4);
        ((Spinner) pay.findViewById(R.id.payment_mode)).setSelection(1);
        type(pay, R.id.amount_payment, "1500");
        type(pay, R.id.bank_payment, "State Bank");
        type(pay, R.id.branch_payment, "Camp");
        type(pay, R.id.account_no_payment, "12345");
        type(pay, R.id.transaction_id_payment, transactionId);
        pay.findViewById(R.id.payment_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 10 is the eleventh month; the field below shows it
        // as a month abbreviation.
        picker.updateDate(2026, 10, 5);
        // The positive button hands the date to the screen's listener; idling then lets the field
        // update.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05/Nov/2026", text(pay, R.id.payment_date));
    }

    private PaymentMenuActivity paymentMenu(String user, String password) {
        // Logs in, opens the payment menu from the drawer and returns the started screen.
        return drawer(login(user, password), R.id.menu_online_payment, PaymentMenuActivity.class).get();
    }

    /** Picks a drawer item as the user would; the screen starts once the drawer has closed. */
    private static <T extends android.app.Activity> ActivityController<T> drawer(MainOptionsActivity main, int item, Class<T> screen) {
        // Calls the activity's navigation handler directly instead of tapping the drawer; the 300
        // ms idle covers the close delay before the screen starts.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Returns a controller so callers can drive the lifecycle as well as read the activity.
        return awaitController(screen);
    }

    /**
     * The WebView's part: posts the form to the gateway, follows it to the response page, reports the
     * page finished, and hands the page to the JavaScript interface as the injected script would.
     */
    private static StatusActivity gateway(WebViewActivity checkout) throws Exception {
        // Ends once the checkout has called postUrl and the shadow has captured it.
        waitFor("the gateway form", () -> PostingWebView.url != null);
        // The form must go to initTrans under the base given by the dorrinex.server system
        // property.
        assertEquals(System.getProperty("dorrinex.server") + "/transaction/initTrans", PostingWebView.url);
        HttpURLConnection c = (HttpURLConnection) new URL(PostingWebView.url).openConnection();
        c.setDoOutput(true);
        // Sends the captured body as a url-encoded form, as a WebView's postUrl would.
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(PostingWebView.body);
        String page = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        WebView web = checkout.findViewById(R.id.webview);
        // After the body is read, getURL gives the address after any redirect was followed, so the
        // page-finished handler sees the response page's address.
        shadowOf(web).getWebViewClient().onPageFinished(web, c.getURL().toString());
        // The handler must load a javascript: URL calling processHTML; that is checked before the
        // test calls the interface itself.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        Object js = shadowOf(web).getJavascriptInterface("HTMLOUT");
        Method process = js.getClass().getMethod("processHTML", String.class);
        // setAccessible lets the public method be invoked even where the interface class itself is
        // not public.
        process.setAccessible(true);
        // Worked: for a page holding <html>X</html>, indexOf plus 6 skips the six characters of
        // <html>, so X is passed wrapped in head tags.
        process.invoke(js, "<head>" + page.substring(page.indexOf("<html>") + 6, page.indexOf("</html>")) + "</head>");
        // Returns the status screen that handling the page starts.
        return await(StatusActivity.class);
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = server.store.events("payments");
        // Payments are appended, so the last one is the newest order.
        return orders.get(orders.size() - 1);
    }

    private static JsonObject call(String url, String json) throws Exception {
        // Posts JSON to a server URL and parses the reply as an object; used here to get a promo
        // code without the UI.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
