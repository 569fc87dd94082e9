/*
 * Runs the login screen. It checks that both fields are filled and that the device is online, then
 * posts the username and password to the login endpoint. On status "true" it saves the returned
 * profile fields with the typed password into the session, hides the keyboard, posts the stored
 * push token, opens MainOptionsActivity and finishes the host activity; on "false" it shows a
 * toast. Other links open a registration terms dialog and the forgot-password screen.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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
import com.dorrinex.dorrinex.activity.ForgetPasswordActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.RegisterActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.ConnectionDetector;
import com.dorrinex.dorrinex.server.WebUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends Fragment {


    /**
     * Names the private preferences file and the key from which sendFirebaseTokenId reads the
     * token. A missing token is sent as an empty string.
     */
    public static final String PREF_DEVICE_TOKEN = "DorriNex_device_token";
    public static final String KEY_FIREBASE_TOKEN_ID = "firebase_device_token_id";
    EditText user_login_username,user_login_password;
    TextView user_login_signup,user_login_forgot;
    Button btn_login;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Keeps the soft keyboard closed when the screen opens, both through the window mode and
        // by hiding any keyboard already shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


        user_login_signup = rootView.findViewById(R.id.user_login_signup);
        btn_login = rootView.findViewById(R.id.btn_login);
        user_login_username = rootView.findViewById(R.id.user_login_username);
        user_login_password = rootView.findViewById(R.id.user_login_password);
        user_login_forgot = rootView.findViewById(R.id.user_login_forgot);

        user_login_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegistrationDialog();
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Username is checked before password, so only one toast appears per tap. The
                // request is sent only when both are non-empty and the connection check passes.
                if (user_login_username.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Username required", Toast.LENGTH_SHORT).show();
                } else if (user_login_password.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Password required", Toast.LENGTH_SHORT).show();
                } else {

                    ConnectionDetector connectionDetector = new ConnectionDetector(getContext());
                    if (connectionDetector.isConnectingToInternet()) {
                        login();
                    } else {
                        Toast.makeText(getActivity(), "No internet Connection", Toast.LENGTH_SHORT).show();
                    }


                }

            }
        });

        user_login_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });

        return rootView;
    }

    /**
     * Shows a non-cancelable progress dialog, posts the typed credentials, and dismisses the
     * dialog in both the response and error handlers.
     */
    public void login() {

        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.progressDialogTheme);
        pDialog.setMessage("Login...");
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("username", user_login_username.getText().toString());
            jsonBody.put("password", user_login_password.getText().toString());

            JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.loginurl, jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // The status is compared as the strings "true" and "false". Any other
                        // value only dismisses the dialog.
                        if (response.getString("status").equals("true")) {
                            // The fields are read before the activity finishes, because the
                            // password is stored in the session and the username is sent with the
                            // token.
                            String password = user_login_password.getText().toString();
                            String userID = user_login_username.getText().toString();
                            // The session is written before MainOptionsActivity starts, so the
                            // next screen can read the user details.
                            parseLoginDetails(response, password);
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                            sendFirebaseTokenId(userID, password);
                            Intent intent = new Intent(getContext(), MainOptionsActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (response.getString("status").equals("false")) {

                            Toast.makeText(getContext(), "Incorrect User No or Password", Toast.LENGTH_SHORT).show();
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
                    // Network, auth, no-connection and timeout errors share one message, while
                    // server and parse errors share another. An error of any other type leaves the
                    // message empty.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your Internet connection!";
                    }
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();

                }
            });

            // Five-second timeout with zero retries. The login request is tried once only.
            request_json.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));


            DorriNex.getInstance().addToRequestQueue(request_json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user id, password and stored token. No retry policy is set here, and both the
     * reply and any error are ignored.
     */
    private void sendFirebaseTokenId(final String userId, final String password) {
        SharedPreferences preferences = getActivity().getSharedPreferences(PREF_DEVICE_TOKEN,
                Context.MODE_PRIVATE);
        String token_id = preferences.getString(KEY_FIREBASE_TOKEN_ID, "");

        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            object.put("password",password);
            object.put("token_id", token_id);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName + WebUrl.FIREBAES_TOKENID_URL, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads every field before saving, so if any key is missing, getString throws and
     * createLoginSession is never called.
     */
    public void parseLoginDetails(JSONObject response,String password) {

        try {
            String mcode = response.getString("mcode");
            String refno = response.getString("refno");
            String mname = response.getString("mname");
            String age = response.getString("age");
            String email = response.getString("email");
            String pcity = response.getString("pcity");
            String logon_status = response.getString("logon_status");
            String mem_status = response.getString("mem_status");

            SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
            // The password stored here is the one typed by the user, not a value from the
            // response.
            sessionSharedPreffrence.createLoginSession(mname, age, pcity, mcode, refno, email, logon_status, password,mem_status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Registration opens only through the termAccept view, which closes the dialog before starting
     * RegisterActivity.
     */
    private void openRegistrationDialog(){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view1  = inflater.inflate(R.layout.dialog_registration,null);
        alertDialog.setView(view1);
        final AlertDialog mDialog = alertDialog.create();
        View termAccept = view1.findViewById(R.id.termAccept);

        termAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
            }
        });



        mDialog.show();

    }
}
