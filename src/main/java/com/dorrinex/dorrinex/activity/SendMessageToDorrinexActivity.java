/*
 * Composes a message from the signed-in user and posts it to the server. onCreate reads the
 * session, fills the from and to fields with the user's name and DorriNex, and lets a
 * "registerMobile" or "photoId" extra override from, to and subject. A click on the send button,
 * handled by the activity itself, sends user_id, password, subject and message. The screen
 * finishes only on status "1".
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageToDorrinexActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.message_from_editText)
    EditText messageFromEditText;
    @BindView(R.id.message_to_editText)
    EditText messageToEditText;
    @BindView(R.id.message_subject_editText)
    EditText messageSubjectEditText;
    @BindView(R.id.detail_message_editText)
    EditText detailMessageEditText;
    @BindView(R.id.message_detail_send_button)
    Button messageSend;
    /**
     * Found with findViewById in onCreate rather than bound by ButterKnife.
     */
    private Toolbar toolbar;
    private String userId, password, userName;
    private HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message_to_dorrinex);

        // setupToolBar uses only this toolbar, so it can run before ButterKnife.bind; the EditText
        // fields used below need the bind first.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolBar();
        ButterKnife.bind(this);

        map = new SessionSharedPreffrence(SendMessageToDorrinexActivity.this).getUserDetails();
        userId = map.get("user_id");
        password = map.get("password");
        userName = map.get("name");
        messageFromEditText.setText(userName);
        messageToEditText.setText("DorriNex");
        // Either extra triggers the same override, and with both present the second block writes
        // the same values again. An absent from, to or subject extra gives null, which leaves that
        // field empty.
        if (getIntent().hasExtra("registerMobile")) {
            messageFromEditText.setText(getIntent().getStringExtra("from"));
            messageToEditText.setText(getIntent().getStringExtra("to"));
            messageSubjectEditText.setText(getIntent().getStringExtra("subject"));
        }
        if (getIntent().hasExtra("photoId")) {
            messageFromEditText.setText(getIntent().getStringExtra("from"));
            messageToEditText.setText(getIntent().getStringExtra("to"));
            messageSubjectEditText.setText(getIntent().getStringExtra("subject"));
        }

        messageSend.setOnClickListener(this);
    }

    void setupToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Serves only as the send button's listener, which onCreate registers.
     */
    @Override
    public void onClick(View view) {
        messageFromEditText.getText().toString();
        messageToEditText.getText().toString();
        String subject = messageSubjectEditText.getText().toString();
        String message = detailMessageEditText.getText().toString();

        // A null session value makes put drop that key from the body instead of failing.
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", userId);
            obj.put("password", password);
            obj.put("subject", subject);
            obj.put("message", message);

            // The URL is WebUrl.domainName joined with the MESSAGE_SEND path. No progress dialog
            // or button lock is set, so each tap queues another request.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.MESSAGE_SEND, obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // Any other status shows the same network text as a transport error, so a
                        // server rejection and a lost connection look alike to the user, and the
                        // screen stays open for another try.
                        if (response.getString("status").equals("1")) {
                            Toast.makeText(SendMessageToDorrinexActivity.this, "Message Sent Successfully", Toast.LENGTH_SHORT).show();
                            finish();

                        } else {
                            Toast.makeText(SendMessageToDorrinexActivity.this, "Please Check your network connection!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(SendMessageToDorrinexActivity.this, "Please Check your network connection!", Toast.LENGTH_SHORT).show();
                }
            });
            // One attempt with a 5-second timeout; a timeout reaches the error listener below.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
