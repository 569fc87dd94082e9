/*
 * Starts a card payment for the signed-in user and shows the payment gateway's pages in a WebView.
 * getData posts the stored credentials, promo code and amount to a checkout endpoint, and
 * parseResponse turns the reply into a CheckoutDetail. RenderView then fetches an RSA key from the
 * merchant server off the main thread, encrypts the amount and currency with it, and posts the
 * full order form to the gateway. checkoutDetailList, encVal and dialog are shared across these
 * steps, so they must run in that order. When the gateway redirects to the response handler page,
 * its HTML goes through a JavaScript bridge that picks a status text and opens StatusActivity.
 */
package com.dorrinex.dorrinex.activity.cc_avenue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.cc_avenue_data_modal.CheckoutDetail;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.utils.cc_avenue.RSAUtility;
import com.dorrinex.dorrinex.utils.cc_avenue.ServiceHandler;
import com.dorrinex.dorrinex.utils.cc_avenue.ServiceUtility;
import com.dorrinex.dorrinex.others.DorriNex;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends Activity {

    // The merchant's pages; the dorrinex.server setting points them (and the gateway) at another host
    static final String MERCHANT_SERVER = System.getProperty("dorrinex.server", "https://203.0.113.10:8080");
    /**
     * Written only in doInBackground and read in onPostExecute; it stays null when the key fetch
     * fails or returns an error, and onPostExecute stops on that null.
     */
    String encVal ;
    /**
     * Read in getData for the dpCode and amount extras, and in onPostExecute for the saveCard
     * extra.
     */
    Intent mainIntent;

    // Responce Data
    List<CheckoutDetail> checkoutDetailList = new ArrayList<>();

    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mainIntent = getIntent();
        getData();
    }

    void getData(){

        // If the session has no user_id or password, map.get gives null, and org.json's put with a
        // null value removes that key instead of sending it.
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(WebViewActivity.this);
        HashMap<String, String> map = preffrence.getUserDetails();
        String userID = map.get("user_id");
        String password = map.get("password");
        JSONObject obj = new JSONObject ();
        try {
            obj.put ("user_id",userID);
            obj.put ("password",password);
            obj.put ("promocode",mainIntent.getStringExtra("dpCode"));
            obj.put ("amount",mainIntent.getStringExtra("amount"));
            // RenewalFragment passes an empty dpCode, OnlinePaymentFragment "0" or the promo code
            String checkoutUrl = mainIntent.getStringExtra("dpCode").equals("") ? WebUrl.RENEWAL_CHECKOUT : WebUrl.CHECKOUT_PAYMENT_GATEWAY;
            //Creating new jsonobject request
            JsonObjectRequest req = new JsonObjectRequest (Request.Method.POST, checkoutUrl, obj,
                    new Response.Listener<JSONObject> () {

                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                // Status "1" goes on to parsing and "0" shows a toast. Any other
                                // status does nothing, and a missing status key throws
                                // JSONException, which is only logged.
                                if (response.getString ("status").equals ("1")) {

                                    parseResponse (response);

                                } else {

                                    if (response.getString ("status").equals ("0")) {
                                        showToast("Unable to start the payment. Please try again.");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace ();
                            }
                        }
                    }
                    , new Response.ErrorListener () {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any network or HTTP failure ends here, and the screen stays on the empty
                    // layout.
                    showToast("Unable to reach the server. Please try again.");
                }
            });
            //Adding the JSON object request to the Queue
            DorriNex.getInstance ().addToRequestQueue (req);

        } catch (JSONException e) {
            e.printStackTrace ();
        }
    }
    private void parseResponse(JSONObject object){
        try {
            // A reply without a checkout_detail object throws here, so RenderView never starts.
            JSONObject dataObj = object.getJSONObject("checkout_detail");
            Gson gson = new Gson();
            CheckoutDetail checkoutDetail = gson.fromJson(String.valueOf(dataObj), CheckoutDetail.class);
            checkoutDetailList.addAll(Arrays.asList(checkoutDetail));
            // Started only once the list holds an entry, because doInBackground and onPostExecute
            // both read element 0.
            new RenderView().execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Async Task to access the web
     */
    private class RenderView extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(WebViewActivity.this);
            dialog.setMessage("Please wait...");
            // Not cancelable, so the user cannot dismiss it while the key is being fetched.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();
            ArrayList<NameValuePair> nameValuePairs;
            String vResponse;
            String URLForPayment = MERCHANT_SERVER + "/payments/GetRSA.jsp";


            nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("order_id",checkoutDetailList.get(0).getOrderId()));
            nameValuePairs.add(new BasicNameValuePair("access_code", "YOUR_ACCESS_CODE"));

            // The response body is used below as the RSA public key for encryption.
            vResponse = sh.makeServiceCall(URLForPayment,
                    1, nameValuePairs);

            // The reply is accepted only when chkNull yields a non-empty string with no "ERROR"
            // anywhere in it; for example, "ERROR: bad order" is rejected and encVal stays null.
            if(!ServiceUtility.chkNull(vResponse).equals("")
                    && !ServiceUtility.chkNull(vResponse)
                    .toString().equals("ERROR")
                    && ServiceUtility.chkNull(vResponse).toString()
                    .indexOf("ERROR") == -1){

                StringBuffer vEncVal = new StringBuffer("");

                // Only amount and currency carry values here. The other card fields go in empty.
                vEncVal.append(ServiceUtility.addToPostParams("cvv_number", ""));
                vEncVal.append(ServiceUtility.addToPostParams("amount", checkoutDetailList.get(0).getAmount()));
                vEncVal.append(ServiceUtility.addToPostParams("currency", "INR"));
                vEncVal.append(ServiceUtility.addToPostParams("card_number", ""));
                vEncVal.append(ServiceUtility.addToPostParams("customer_identifier", ""));
                vEncVal.append(ServiceUtility.addToPostParams("expiry_year", ""));
                vEncVal.append(ServiceUtility.addToPostParams("expiry_month", ""));


                // The last character of the built parameter string is cut off before it is
                // encrypted with the server's key.
                encVal =  RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length() - 1), vResponse);  //encrypt with the RSA key from the server
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (dialog.isShowing())
                dialog.dismiss();

            // Without an encrypted value the WebView is never set up or loaded.
            if (encVal == null) {
                showToast("Unable to start the payment. Please try again.");
                return;
            }


            // Declared locally so it can reach the activity, and exposed to page scripts under the
            // name HTMLOUT.
            @SuppressWarnings("unused")
            class MyJavaScriptInterface {

                @JavascriptInterface
                public void processHTML(String html) {
                    // process the html as needed by the app
                    String status = null;
                    // The checks are case-sensitive substring matches tried in order, so a page
                    // containing both "Failure" and "Success" reports a decline.
                    if (html.indexOf("Failure") != -1) {
                        status = "Transaction Declined!";
                    } else if (html.indexOf("Success") != -1) {
                        status = "Transaction Successful!";
                    } else if (html.indexOf("Aborted") != -1) {
                        status = "Transaction Cancelled!";
                    } else {
                        status = "Status Not Known!";
                    }

                    // Methods marked @JavascriptInterface run on a WebView background thread, not
                    // the main thread. This activity is not finished, so it stays under
                    // StatusActivity.
                    Intent intent = new Intent(getApplicationContext(),
                            StatusActivity.class);
                    intent.putExtra("transStatus", status);

                    startActivity(intent);

                }

            }
            final WebView webview = (WebView) findViewById(R.id.webview);
            // JavaScript must be on both for the gateway pages and for the javascript: URL that
            // calls the bridge.
            webview.getSettings().setJavaScriptEnabled(true);
            webview.addJavascriptInterface(new MyJavaScriptInterface(),
                    "HTMLOUT");

            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(webview, url);

                    // Only the merchant's response handler page is read back. Every other page the
                    // gateway loads is ignored.
                    if (url.indexOf("/ccavResponseHandler.jsp") != -1) {
                        // Sends the page's whole html innerHTML, wrapped in a head tag, as a
                        // single string to processHTML.
                        webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }

                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    Toast.makeText(getApplicationContext(), "Oh no! " + description,
                            Toast.LENGTH_SHORT).show();

                }
            });


            // Each field is appended with addToPostParams, and the final character of the whole
            // string is trimmed before posting.
            StringBuffer params = new StringBuffer();
            params.append(ServiceUtility.addToPostParams("access_code",
                    "YOUR_ACCESS_CODE"));
            params.append(ServiceUtility.addToPostParams("merchant_id",
                    "YOUR_MERCHANT_ID"));
            params.append(ServiceUtility.addToPostParams("order_id",
                    checkoutDetailList.get(0).getOrderId()));
            params.append(ServiceUtility.addToPostParams("redirect_url",
                    MERCHANT_SERVER + "/payments/ccavResponseHandler.jsp"));
            params.append(ServiceUtility.addToPostParams("cancel_url",""));
            params.append(ServiceUtility.addToPostParams("language",
                    "EN"));  //language
            params.append(ServiceUtility.addToPostParams("billing_name",
                            checkoutDetailList.get(0).getBillingCustomerName()));
            params.append(ServiceUtility.addToPostParams("billing_address",
                            checkoutDetailList.get(0).getBillingCustomerAddress()));
            params.append(ServiceUtility.addToPostParams("billing_city",
                            checkoutDetailList.get(0).getBillingCustomerCity()));
            params.append(ServiceUtility.addToPostParams("billing_state",
                            checkoutDetailList.get(0).getBillingCustomerState()));
            params.append(ServiceUtility.addToPostParams("billing_zip",
                            checkoutDetailList.get(0).getBillingCustomerZipcode()));
            params.append(ServiceUtility.addToPostParams("billing_country",
                            checkoutDetailList.get(0).getBillingCustomerCountry()));
            params.append(ServiceUtility.addToPostParams("billing_tel",
                            checkoutDetailList.get(0).getBillingCustomerTelephone()));
            params.append(ServiceUtility.addToPostParams("billing_email",
                            checkoutDetailList.get(0).getBillingCustomerEmail()));
            params.append(ServiceUtility.addToPostParams("delivery_name",
                            checkoutDetailList.get(0).getDeliveryCustomerName()));
            params.append(ServiceUtility.addToPostParams("delivery_address",
                            checkoutDetailList.get(0).getDeliveryCustomerAddress()));
            params.append(ServiceUtility.addToPostParams("delivery_city",
                            checkoutDetailList.get(0).getDeliveryCustomerCity()));
            params.append(ServiceUtility.addToPostParams("delivery_state",
                            checkoutDetailList.get(0).getDeliveryCustomerState()));
            params.append(ServiceUtility.addToPostParams("delivery_zip",
                            checkoutDetailList.get(0).getDeliveryCustomerZipcode()));
            params.append(ServiceUtility.addToPostParams("delivery_country",
                            checkoutDetailList.get(0).getDeliveryCustomerCountry()));
            params.append(ServiceUtility.addToPostParams("delivery_tel",
                            checkoutDetailList.get(0).getDeliveryCustomerTelephone()));
            params.append(ServiceUtility.addToPostParams("merchant_param1",
                            checkoutDetailList.get(0).getMerchantParam()));
            params.append(ServiceUtility.addToPostParams("merchant_param2",
                            "additional Info."));
            params.append(ServiceUtility.addToPostParams("merchant_param3",
                            "additional Info."));
            params.append(ServiceUtility.addToPostParams("merchant_param4",
                            "additional Info."));
            params.append(ServiceUtility.addToPostParams("payment_option",
                            ""));
            params.append(ServiceUtility.addToPostParams("card_type",
                    ""));
            params.append(ServiceUtility.addToPostParams("card_name",
                   ""));
            params.append(ServiceUtility.addToPostParams("data_accept",
                    ""));

            params.append(ServiceUtility.addToPostParams("issuing_bank",
                    ""));

            // The encrypted value is URL-encoded with the platform default charset before it goes
            // into the form body.
            params.append(ServiceUtility.addToPostParams("enc_val",
                    URLEncoder.encode(encVal)));

            params.append(ServiceUtility.addToPostParams("emi_plan_id", ""));
            params.append(ServiceUtility.addToPostParams("emi_tenure_id", ""));


            // Only whether the extra exists matters; its value is ignored and "Y" is always sent.
            if(mainIntent.getStringExtra("saveCard") != null)
            params.append(ServiceUtility.addToPostParams("saveCard", "Y"));

            String vPostParams = params.substring(0, params.length() - 1);
            try {
                // postUrl sends the bytes as a form POST. The same system property that moves the
                // merchant server also replaces the gateway base URL.
                webview.postUrl(
                        System.getProperty("dorrinex.server", "https://secure.ccavenue.com") + "/transaction/initTrans",
                        vPostParams.getBytes("UTF-8"));

            } catch (Exception e) {
                // Catches the checked UnsupportedEncodingException that getBytes("UTF-8")
                // declares, along with anything else postUrl throws.
                showToast("Exception occured while opening webview.");
            }

        }

    }

    public void showToast(String msg) {

        // Every message gets a "Toast: " prefix and the long duration.
        Toast.makeText(this, "Toast: " + msg, Toast.LENGTH_LONG).show();

    }
}
