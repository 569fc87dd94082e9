/*
 * Lets a user ask for help with a forgotten password: it collects name, email, contact number and
 * other details, checks them, and posts them to the server. onCreate binds the views, creates a
 * Validator that reports back to this activity, and wires the send button to it. A click runs
 * validate(). Success calls sendForgetPasswordMessege(), which shows a blocking progress dialog
 * and queues one JSON POST. The response or error callback dismisses the dialog and shows a toast,
 * and a status of "1" also closes the activity. Failed validation marks the offending fields
 * instead.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends AppCompatActivity implements Validator.ValidationListener {
    @BindView(R.id.forget_pass_send)
    Button forget_pass_send;

    /**
     * Must hold at least ten characters; the rule checks length only, not whether they are digits.
     */
    @BindView(R.id.forgetpass_contact_no)
    @Length(min=10)
    EditText forgetpass_contact_no;

    /**
     * Must be non-empty and a well-formed email address; both rules run on validate().
     */
    @BindView(R.id.forgetpass_email)
    @Email
    @NotEmpty
    EditText forgetpass_email;

    /**
     * The name and other-detail fields have no validation rules and are sent as typed.
     */
    @BindView(R.id.forgetpass_firstname)
    EditText forgetpass_firstname;

    @BindView(R.id.forgetpass_lastname)
    EditText forgetpass_lastname;

    @BindView(R.id.forgetpass_middlename)
    EditText forgetpass_middlename;

    @BindView(R.id.forgetpass_otherdetails)
    EditText forgetpass_otherdetails;

    @BindView(R.id.forgetpass_toolbar)
    Toolbar toolbar;

    /**
     * Reads the rule annotations on the fields above; it is created in onCreate after the views
     * are bound.
     */
    Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passwword);
        // Fills the @BindView fields; it must follow setContentView so the ids exist, and come
        // before any code that uses those fields.
        ButterKnife.bind(this);
        validator = new Validator(this);
        // Sends validation results to onValidationSucceeded and onValidationFailed below.
        validator.setValidationListener(this);
        setupToolBar();

        // The button only starts validation; the request itself is sent from the success callback.
        forget_pass_send.setOnClickListener(onClickListener);
    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Forgot Password");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            validator.validate();
        }
    };
    //method to call forget password method
    private void sendForgetPasswordMessege() {
        // Shown before the request and dismissed in both the response and error callbacks; with
        // setCancelable(false) the back key cannot close it in the meantime.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Sending Request...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Keys are the names the server expects. Each value is the field's current text, so a
        // blank field is sent as an empty string.
        JSONObject params=new JSONObject();
        try {
            // Set params for forget password request
            params.put("first_name",forgetpass_firstname.getText().toString());
            params.put("middle_name",forgetpass_middlename.getText().toString());
            params.put("last_name",forgetpass_lastname.getText().toString());
            params.put("email_id",forgetpass_email.getText().toString());
            params.put("mobile_number",forgetpass_contact_no.getText().toString());
            params.put("other_detail",forgetpass_otherdetails.getText().toString());
            //Make New Request
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.FORGOT_PASSWORD, params,
                    new Response.Listener<JSONObject>() {
                        // Volley delivers this on the main thread, so toasts and finish() are
                        // allowed here.
                        @Override
                        public void onResponse(JSONObject response) {
                            // Only a status string of "1" counts as success: a toast is shown and
                            // finish() closes the screen. Any other status leaves the form open
                            // for another try.
                            try {
                                // Extract value from JsonObject
                                if(response.getString("status").equals("1")){
                                    Toast.makeText(ForgetPasswordActivity.this,"Message has been send Successfully..",Toast.LENGTH_SHORT).show();
                                    finish();
                                }else {
                                    Toast.makeText(ForgetPasswordActivity.this,"Please try again after some time",Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // A response without a status key ends here with no toast; the
                                // dialog is still dismissed below.
                                e.printStackTrace();
                            }
                            // Placed outside the try so the dialog closes whether or not reading
                            // the status succeeded.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley error types are grouped into two messages: network, auth-failure,
                    // no-connection and timeout errors ask the user to check the connection, while
                    // server and parse errors ask them to retry later.
                    String message="";
                    if (error instanceof NetworkError) {
                        message="Please check your Internet connection!";
                    } else if (error instanceof ServerError) {
                        message="Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message="Please check your Internet connection!";
                    } else if (error instanceof ParseError) {
                        message="Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message="Please check your Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        message="Please check your Internet connection!";
                    }

                    // Every error path shows the toast and dismisses the dialog.
                    Toast.makeText(ForgetPasswordActivity.this,message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
            // Timeout in milliseconds. With a retry count of 0 the request is attempted once and
            // fails with a TimeoutError after about 5 s, so the backoff multiplier never applies.
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);

            // Queued on the app-wide queue returned by DorriNex.getInstance(); the callbacks above
            // run later, after this method has returned.
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The validator calls this only when every annotated rule passes.
     */
    @Override
    public void onValidationSucceeded() {
        //If validation succeeds, send the request
        sendForgetPasswordMessege();

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error carries the view that failed and all of its rule messages joined together.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                // A view that is not an EditText cannot show an inline error, so its message is
                // shown as a toast.
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
        // Shown once after all fields are marked, however many failed.
        Toast.makeText(this,"Please Enter your Details Properly",Toast.LENGTH_LONG).show();
    }
}
