/*
 * Loads the cancellation reasons and sends the chosen one back, both through the single post
 * helper. The helper tells the two calls apart by the url it was given. The reasons array filled
 * by the first response is the data the spinner shows and the button reads. Any response with
 * status "3", and status "1" from the cancel call, clears the local database and session and
 * closes the screen.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.ReasonsItem;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cancel membership: the reasons come from MEMBERSHIP_REASON; the chosen one is sent to
 * MEMBERSHIP_CANCEL, and a cancelled (or no longer valid) account is logged out.
 */
public class CancelMembershipActivity extends AppCompatActivity {

    /**
     * Spinner entries are built from reasons in array order, so a spinner position is also an
     * index into reasons.
     */
    Spinner reasonSpinner;
    /**
     * Stays null until the reasons response arrives; the button guard depends on that.
     */
    ReasonsItem[] reasons;
    /**
     * Session map read once in onCreate; post takes user_id and password from it.
     */
    HashMap<String, String> user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_membership);
        Toolbar toolbar = findViewById(R.id.screenToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Cancel Membership");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        reasonSpinner = findViewById(R.id.cancelReasonSpinner);
        user = new SessionSharedPreffrence(this).getUserDetails();
        // Passing null for ccode means the JSON body gets no "ccode" key, because org.json's put
        // with a null value removes the mapping.
        post(WebUrl.MEMBERSHIP_REASON, null);
        findViewById(R.id.cancelMembershipButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers a tap before the reasons request has answered, or after it failed, and
                // also an empty reasons list from the server.
                if (reasons == null || reasons.length == 0) {
                    Toast.makeText(CancelMembershipActivity.this, "Please select a reason", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected position indexes reasons directly. For example, picking the
                    // third name sends reasons[2]'s ccode.
                    post(WebUrl.MEMBERSHIP_CANCEL, reasons[reasonSpinner.getSelectedItemPosition()].getCcode());
                }
            }
        });
    }

    /** Posts user_id and password (and ccode when cancelling) to url. */
    private void post(final String url, Integer ccode) {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", user.get("user_id"));
            params.put("password", user.get("password"));
            params.put("ccode", ccode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DorriNex.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString gives "" when "status" is missing, so such a response falls through to
                // the final branch and just shows "info".
                String status = response.optString("status");
                // Status "1" is only read as a reasons list when the request was the reasons call;
                // a "1" from the cancel call goes to the logout branch.
                if (status.equals("1") && url.equals(WebUrl.MEMBERSHIP_REASON)) {
                    reasons = new Gson().fromJson(response.optJSONArray("reasons").toString(), ReasonsItem[].class);
                    String[] names = new String[reasons.length];
                    for (int i = 0; i < reasons.length; i++) {
                        names[i] = reasons[i].getCname();
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(CancelMembershipActivity.this, R.layout.simple_spinner_item, names);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    reasonSpinner.setAdapter(adapter);
                } else if (status.equals("1") || status.equals("3")) {
                    Toast.makeText(CancelMembershipActivity.this, response.optString("info"), Toast.LENGTH_SHORT).show();
                    // Both the local database and the shared-preference session are cleared before
                    // the screen closes.
                    new Database(CancelMembershipActivity.this).logout();
                    new SessionSharedPreffrence(CancelMembershipActivity.this).logoutUser();
                    finish();
                } else {
                    Toast.makeText(CancelMembershipActivity.this, response.optString("info"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The same message covers timeouts, HTTP errors and unparseable bodies, for either
                // request.
                Toast.makeText(CancelMembershipActivity.this, "Please check your connection!", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
