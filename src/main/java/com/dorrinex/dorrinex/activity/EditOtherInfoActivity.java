/*
 * Shows an edit screen for a user's family, property, surgery, hobbies and disability text, then
 * posts the edited values to the server. onCreate binds the views, reads the session's user id,
 * login status and password into fields, and fills the inputs from the starting intent's extras.
 * The menu's OK item calls upDateOtherInfo, which sends those session values and the trimmed
 * inputs as a JSON POST through the DorriNex request queue. Every server reply or Volley error
 * closes the activity.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EditOtherInfoActivity extends AppCompatActivity {

    @BindView(R.id.otherInfoToolbar)
    Toolbar otherInfoToolbar;
    @BindView(R.id.otherInfoFamily)
    EditText otherInfoFamily;
    @BindView(R.id.otherInfoProperty)
    EditText otherInfoProperty;
    @BindView(R.id.otherInfoSurgery)
    EditText otherInfoSurgery;
    @BindView(R.id.otherInfoHobbies)
    EditText otherInfohobbies;
    @BindView(R.id.familyHint)
    ImageView familyHint;
    @BindView(R.id.otherInfoDisability)
    EditText otherInfoDisability;

    /**
     * Session values are read once in onCreate and sent with every update request. HashMap.get
     * leaves them null if the session map lacks a key.
     */
    String userId,loginStatus,password;
    String hintMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_other_info);
        ButterKnife.bind(this);
        setupToolBar();
        HashMap<String,String> userData=new SessionSharedPreffrence(EditOtherInfoActivity.this).getUserDetails();
        userId=userData.get("user_id");
        loginStatus=userData.get("login_status");
        password=userData.get("password");

        // getExtras is used without a null check, so the activity must be started with an intent
        // that carries extras. A missing key yields null, and setText(null) shows an empty field.
        Bundle bundle=getIntent().getExtras();
        String family=bundle.getString("family");
        String property=bundle.getString("property");
        String surgery=bundle.getString("surgery");
        String hobbies=bundle.getString("hobbies");

        otherInfoFamily.setText(family);
        otherInfoProperty.setText(property);
        otherInfoSurgery.setText(surgery);
        otherInfohobbies.setText(hobbies);
        otherInfoDisability.setText(bundle.getString("disability"));
        // Places the cursor at the trimmed length, so trailing spaces stay after it. For example,
        // "abc  " has length 5 and trims to 3, so the cursor lands at 3, just after the c.
        otherInfoFamily.setSelection(otherInfoFamily.getText().toString().trim().length());
        otherInfoProperty.setSelection(otherInfoProperty.getText().toString().trim().length());
        otherInfoSurgery.setSelection(otherInfoSurgery.getText().toString().trim().length());
        otherInfohobbies.setSelection(otherInfohobbies.getText().toString().trim().length());

        familyHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintMessage = "● Write about your family members as - Father, Mother, Brother," +
                        " Sister with their occupation";
                openHintDialog(hintMessage);
            }
        });
    }

    /**
     * Inflates dialog_hint with no parent, writes msg into its dialogHintMessage TextView and
     * shows it. No buttons are set here, so the dialog closes through AlertDialog's default cancel
     * behaviour, back or an outside tap.
     */
    private void openHintDialog(String msg) {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(EditOtherInfoActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        TextView hintTextView = (TextView) mView.findViewById(R.id.dialogHintMessage);
        hintTextView.setText(msg);
        dialog.show();
    }

    /**
     * Must run after ButterKnife.bind, because otherInfoToolbar is null until then. The navigation
     * icon is replaced, and a tap on it goes through onBackPressed.
     */
    private void setupToolBar() {
        setSupportActionBar(otherInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Other Information");
        otherInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        otherInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;

            case R.id.user_profile_ok:
                upDateOtherInfo();
                break;

            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }


    /**
     * Shows a progress dialog that can't be cancelled, builds the request body from the session
     * fields and the trimmed inputs, and queues a POST. Both callbacks dismiss the dialog.
     */
    private void upDateOtherInfo() {
        final ProgressDialog pDialog = new ProgressDialog(EditOtherInfoActivity.this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            // These key names form the request body. The key logon_status carries loginStatus, and
            // medical_surgery carries the surgery text.
            object.put("logon_status", loginStatus);
            object.put("password", password);
            object.put("family", otherInfoFamily.getText().toString().trim());
            object.put("property", otherInfoProperty.getText().toString().trim());
            object.put("medical_surgery",otherInfoSurgery.getText().toString().trim());
            object.put("hobbies",otherInfohobbies.getText().toString().trim());
            object.put("disability",otherInfoDisability.getText().toString().trim());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.MY_PROFILE_MY_OTHER_INFO_SAVE, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Success needs "Status" to be exactly "1". If a key read here is absent,
                        // getString throws, and the catch reports the data as not saved.
                        if(response.getString("Status").equals("1")){
                            String message="Data is Saved Successfully";
                            Toast.makeText(EditOtherInfoActivity.this,message,Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else if(response.getString("Status").equalsIgnoreCase("3")){
                            Database db = new Database(EditOtherInfoActivity.this);
                            db.logout();
                            new SessionSharedPreffrence(EditOtherInfoActivity.this).logoutUser();
                            finish();
                        }
                        else{
                            String message="Data is Not Saved";
                            Toast.makeText(EditOtherInfoActivity.this,message,Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(EditOtherInfoActivity.this,"Data is Not Saved",Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    // Runs after finish, because finish only schedules the close and does not stop
                    // this method. It is reached after each of the three status branches and after
                    // the JSONException catch.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Maps the Volley error class to a message. An error type that matches none of
                    // the branches leaves msg as the empty string, and the activity still closes.
                    String msg = "";
                    if (error instanceof NetworkError) {
                        msg = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        msg = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        msg = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        msg = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        msg = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        msg = "Please check your internet connection.";
                    }
                    Toast.makeText(EditOtherInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                    finish();

                    pDialog.dismiss();
                }
            });
            // Sets a 5000 ms timeout, 0 retries and a backoff multiplier of 1. A slow reply
            // therefore fails once after five seconds and is not resent.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
