/*
 * Lets a signed-in user see or set the mobile number that receives SMS, using two JSON POST
 * endpoints. onCreate binds the views, reads user_id, password, login_status and name from the
 * session map, and then calls getRegisterNumber straight away. Its reply shows either the layout
 * with the stored number or the layout offering a message to DorriNex. Tapping the register button
 * runs the Saripaar validator over the annotated number field, and only onValidationSucceeded goes
 * on to registerMobileNumber. Both requests show a non-cancelable progress dialog, which their
 * success and error listeners dismiss.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterSmsActivity extends AppCompatActivity implements Validator.ValidationListener {

    @BindView(R.id.register_number_btn)
    Button registerBtn;
    /**
     * Saripaar checks this field when validate() runs: it must be non-empty and at least 10
     * characters long, so "98765" fails and "9876543210" passes.
     */
    @BindView(R.id.register_sms_number)
    @Length(min = 10)
    @NotEmpty
    EditText registerNumber;
    @BindView(R.id.register_sms_Hint)
    ImageView register_sms_Hint;
    /**
     * getRegisterNumber switches this layout and layoutRegisterNumberNotAvailable as a pair: this
     * one for status "1", the other for status "2".
     */
    @BindView(R.id.layoutRegisterNumberAvailable)
    RelativeLayout layoutRegisterNumberAvailable;
    @BindView(R.id.mobileDetails)
    TextView mobileDetails;

    @BindView(R.id.layoutRegisterNumberNotAvailable)
    LinearLayout layoutRegisterNumberNotAvailable;
    @BindView(R.id.sendRegisterNumberMessege)
    Button sendRegisterNumberMessege;

    @BindView(R.id.registerToolbar)
    Toolbar toolbar;

    Validator validator;
    /**
     * The session values are filled in onCreate before any request is built; hintMessage only
     * carries the text handed to openHintDialog.
     */
    String userId, password, login_status, userName,hintMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_sms);
        ButterKnife.bind(this);

        setupToolBar();

        // The validator reports only through onValidationSucceeded or onValidationFailed, so it
        // must have this listener before the register button can be tapped.
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Both request bodies read these fields, so they must be set before getRegisterNumber runs
        // below. A key missing from the map leaves its field null, and JSONObject.put with a null
        // value drops that key from the body.
        HashMap<String, String> map = new SessionSharedPreffrence(RegisterSmsActivity.this).getUserDetails();
        userId = map.get("user_id");
        password = map.get("password");
        login_status = map.get("login_status");
        userName = map.get("name");

        // Called on every creation, so the screen starts by asking the server for the current
        // registration state.
        getRegisterNumber();

        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validator.validate();
            }
        });

        // The "registerMobile" extra makes SendMessageToDorrinexActivity take its from, to and
        // subject fields from these extras instead of its defaults.
        sendRegisterNumberMessege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RegisterSmsActivity.this, SendMessageToDorrinexActivity.class);
                i.putExtra("registerMobile", "Yes");
                i.putExtra("from", userName);
                i.putExtra("to", "DorriNex");
                i.putExtra("subject", "Change Registered mobile number");
                i.putExtra("messege","");
                startActivity(i);
            }
        });
        register_sms_Hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintMessage = "● Get MatchList Information on your Registered Mobile Number";
                openHintDialog(hintMessage);
            }
        });
    }

    /**
     * Inflates dialog_hint and writes the text into its dialogHintMessage view. Setting the text
     * after create() works because the view belongs to the already inflated dialogView.
     */
    private void openHintDialog(String hintMessage) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RegisterSmsActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_hint,null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        TextView textView = dialogView.findViewById(R.id.dialogHintMessage);
        textView.setText(hintMessage);
        alertDialog.show();
    }


    /**
     * The progress dialog blocks the screen until one of the two listeners dismisses it.
     */
    private void getRegisterNumber() {
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", userId);
            obj.put("password", password);
            obj.put("login_status", login_status);

            // The body carries user_id, password and login_status. WebUrl.REGISTER_MOBILE_CHECk is
            // used as the full URL.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, WebUrl.REGISTER_MOBILE_CHECk, obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("status").equals("1")) {
                            layoutRegisterNumberAvailable.setVisibility(View.VISIBLE);
                            layoutRegisterNumberNotAvailable.setVisibility(View.GONE);
                            // The shown number is cut from the info text: everything after the
                            // first ':' up to the first 'i' after it. For "Mobile:5550001111 is
                            // set", sub is "5550001111 is set" and output is "5550001111 ".
                            // Without a ':' the whole text is kept, and without a later 'i' the
                            // whole tail is kept.
                            String full = response.getString("info");
                            String sub = full.substring(full.indexOf(":") + 1);
                            String output = sub.indexOf("i") < 0 ? sub : sub.substring(0, sub.indexOf("i"));
                            mobileDetails.setText(userName + "'s registered Mobile number is " + output);
                        } else if (response.getString("status").equals("2")) {
                            layoutRegisterNumberAvailable.setVisibility(View.GONE);
                            layoutRegisterNumberNotAvailable.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This sits after the catch, so a reply lacking status or info still closes
                    // the dialog.
                    pDialog.dismiss();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Maps the Volley error class to a toast text; an error matching none of these
                    // classes shows an empty toast.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }
                    Toast.makeText(RegisterSmsActivity.this, message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    getFragmentManager().popBackStack();
                }
            });
            // A 5000 ms timeout with zero retries means the request is sent once, and a server
            // silent for 5 seconds yields a TimeoutError in the listener above.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The DorriNex instance holds the shared request queue. The listeners run later, so
            // this method returns before any reply arrives.
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only through onValidationSucceeded, so the number has already passed the length and
     * non-empty rules.
     */
    private void registerMobileNumber() {
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        String mobile = registerNumber.getText().toString().trim();
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", userId);
            obj.put("password", password);
            obj.put("mobile", mobile);

            // The body carries user_id, password and the trimmed mobile; login_status is not sent
            // here.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, WebUrl.REGISTER_MOBILE, obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Success and failure are handled alike: the server's info text is shown
                        // and the fragment back stack popped, so the status only decides which
                        // branch runs.
                        if (response.getString("status").equals("1")) {
                            Toast.makeText(RegisterSmsActivity.this, response.getString("info"), Toast.LENGTH_LONG).show();
                            getFragmentManager().popBackStack();
                        } else {
                            Toast.makeText(RegisterSmsActivity.this, response.getString("info"), Toast.LENGTH_LONG).show();
                            getFragmentManager().popBackStack();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    pDialog.dismiss();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }
                    Toast.makeText(RegisterSmsActivity.this, message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    getFragmentManager().popBackStack();
                }
            });
            // Same single-attempt, 5-second policy as getRegisterNumber.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The validator calls this once every annotated rule passes; it is the only path to
     * registerMobileNumber.
     */
    @Override
    public void onValidationSucceeded() {
        registerMobileNumber();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // An EditText gets a fixed error text instead of the collated rule messages; the
            // collated message is only toasted for other view types.
            if (view instanceof EditText) {
                ((EditText) view).setError("Enter Valid Mobile Number.");
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Needs the bound toolbar, so onCreate calls it after ButterKnife.bind; the navigation arrow
     * routes to onBackPressed.
     */
    void setupToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Register Mobile for SMS");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
