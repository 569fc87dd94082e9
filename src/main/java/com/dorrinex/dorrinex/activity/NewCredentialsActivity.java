/*
 * Shows a newly registered user's login number, password and matched-profile count, all taken from
 * the launching intent, and adds a registration fee fetched from the server. It then lets the user
 * go on to the main options, photo upload or kundli screens. onCreate binds the views, starts the
 * asynchronous fee request, fills the credential text, posts the stored device token with the
 * login credentials, and builds a connectivity receiver. onResume registers that receiver and
 * onPause unregisters it, so it only listens while the screen is in the foreground.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.LossInternetConnection;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCredentialsActivity extends AppCompatActivity implements View.OnClickListener {
    ViewPager mPager;


    @BindView(R.id.usernumber)
    TextView userNumber;
    @BindView(R.id.matchedProfiles)
    TextView matchedProfiles;
    @BindView(R.id.password_credential)
    TextView passwordCredential;
    @BindView(R.id.credentialRateDianamic)
    TextView credentialRateDianamic;
    @BindView(R.id.matchingListCount)
    TextView matchingListCount;
    @BindView(R.id.click_button_for_match_list)
    Button click_button_for_match_list;
    @BindView(R.id.upload_profile_pic)
    LinearLayout uploadProfilePic;
    @BindView(R.id.upload_kundli)
    LinearLayout uploadKundli;

    //profile detial
    String loginId, password, memberListCount, amount;
    SessionSharedPreffrence preffrence;
    HashMap<String, String> userMap;
    String userId;
    /**
     * One dialog instance is reused for every connectivity loss; the isAdded check in the receiver
     * keeps it from being shown twice.
     */
    LossInternetConnection connection = new LossInternetConnection();
    BroadcastReceiver broadcastReceiver;
    /**
     * Preference file name and key under which sendFirebaseTokenId looks up the device token.
     */
    public static final String PREF_DEVICE_TOKEN = "DorriNex_device_token";
    public static final String KEY_FIREBASE_TOKEN_ID = "firebase_device_token_id";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_credentials);
        ButterKnife.bind(this);
        // The request is asynchronous: its callback writes into credentialRateDianamic later, so
        // the views must already be bound by the line above.
        getPaymentAmount();

        preffrence = new SessionSharedPreffrence(this);
        userMap = preffrence.getUserDetails();
        userId = userMap.get("user_id");

        if (getIntent().hasExtra("loginId")) {
            loginId = getIntent().getStringExtra("loginId");

        }
        // memberCount is only read when a password extra is present, and the span setup below
        // calls memberListCount.length(), so the intent has to carry both extras.
        if (getIntent().hasExtra("password")) {
            password = getIntent().getStringExtra("password");
            memberListCount = getIntent().getStringExtra("memberCount");
        }

        // A missing extra leaves the field null, and string concatenation then shows the text
        // "null".
        userNumber.setText("User Number :  " + loginId);
        passwordCredential.setText("Password : " + password);
        matchedProfiles.setText("Matched Profiles : " + memberListCount);

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder("According to your search criteria, you have " + memberListCount + " Matching Candidates in your Match-List. Wrong or missing information generates zero or less Match-List.");

        // highlight the member count, which starts right after the 44-character prefix
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // With a count of "12", both spans cover characters 44 to 46. The colour span is exclusive
        // at both ends, while the bold span is inclusive at the start, so text inserted at 44
        // would also turn bold.
        ssBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 44, memberListCount.length() + 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(boldSpan, 44, memberListCount.length() + 44, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        matchingListCount.setText(ssBuilder);
        // Posts the intent's loginId and password, not the userId read from preferences above.
        sendFirebaseTokenId(loginId, password);
        click_button_for_match_list.setOnClickListener(this);
        uploadProfilePic.setOnClickListener(this);
        uploadKundli.setOnClickListener(this);

        // Shows the LossInternetConnection dialog on a connectivity broadcast whose state is not
        // CONNECTED, unless it is already up.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Reads the NetworkInfo that the CONNECTIVITY_CHANGE broadcast carries under the
                // "networkInfo" extra.
                NetworkInfo info = intent.getExtras().getParcelable("networkInfo");
                NetworkInfo.State state = info.getState();
                if (state != NetworkInfo.State.CONNECTED && !connection.isAdded()) {

                    connection.show(getSupportFragmentManager(), "");
                }

            }
        };

    }

    /**
     * POSTs {"get":"ALL"} behind a non-cancelable progress dialog. The dialog is dismissed on
     * every callback path: a success, a status other than "1", a JSON parse failure and a Volley
     * error. Only status "1" fills in the fee text.
     */
    void getPaymentAmount() {
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject param = new JSONObject();
        try {
            param.put("get", "ALL");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.GET_ABSOLUTE_PAYMENT_AMOUNT, param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("status").equals("1")) {
                            JSONObject jsonObject = response.getJSONObject("detail");
                            amount = jsonObject.getString("amount");
                            SpannableStringBuilder ss = new SpannableStringBuilder("Registration Fee : Rs. " + amount
                                    + "/- as Onetime Registration Fee(No Time Limit) ");

                            // The prefix "Registration Fee : Rs. " is 23 characters long and "/-"
                            // adds 2. For an amount of "500", bold covers characters 0 to 28
                            // ("Registration Fee : Rs. 500/-"), and the colour starts at 19 to
                            // cover "Rs. 500/-".
                            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 23 + 2 + amount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(NewCredentialsActivity.this, R.color.colorPrimary)), 19, 23 + 2 + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            credentialRateDianamic.setText(ss);

                        }
                        pDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pDialog.dismiss();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();

                }
            });
            // A 5000 ms timeout with zero retries and a multiplier of 1 means a single attempt,
            // after which the error listener dismisses the dialog.
            request.setRetryPolicy(new DefaultRetryPolicy(5000
                    , 0, 1f));
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registration here is paired with the unregister in onPause. Unregistering a receiver
        // that is not registered throws, so the two must stay balanced.
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onClick(View v) {

        // All three clickable views share this listener, so the view id picks the destination.
        switch (v.getId()) {
            case R.id.click_button_for_match_list:
                Intent intent = new Intent(NewCredentialsActivity.this, MainOptionsActivity.class);
                startActivity(intent);
                // Only this branch finishes the activity, so Back from the main options screen
                // does not return here. The photo and kundli screens leave it on the back stack.
                finish();
                break;
            case R.id.upload_profile_pic:
                startActivity(new Intent(this, MainPhotoActivity.class));
                break;
            case R.id.upload_kundli:
                Intent intent2 = new Intent(this, KundliActivity.class);
                // Passes a flag to KundliActivity whose value equals its key.
                intent2.putExtra("editKundliFragment", "editKundliFragment");
                startActivity(intent2);

                break;

        }
    }

    /**
     * Fire-and-forget: the device token defaults to an empty string when none is stored, and both
     * the response and any error are ignored. The parameter userId shadows the field of the same
     * name.
     */
    private void sendFirebaseTokenId(final String userId, final String userPassword) {
        String token_id = getSharedPreferences(PREF_DEVICE_TOKEN, 0).getString(KEY_FIREBASE_TOKEN_ID, "");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", userPassword);
            jsonObject.put("token_id", token_id);
            // Unlike the fee request, this URL is built by joining WebUrl.domainName with a path.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.FIREBAES_TOKENID_URL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
