/*
 * Lets the signed-in user change their password. onClick checks that the old, new and confirm
 * fields are filled, and if they are, changePassword posts all three with the session user id to
 * the change-password URL. On a response with status 1 the new password is saved into the session,
 * and the server's Reason text is shown as a toast; a Volley error shows a fixed message instead.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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

/**
 * A simple {@link Fragment} subclass.
 */
public class ChnagePasswordFragment extends Fragment implements View.OnClickListener {
    /**
     * Bound by ButterKnife.bind in onCreateView; all four views are null before that call.
     */
    @BindView(R.id.old_password_edittext)
    EditText oldPasswordEdittext;
    @BindView(R.id.new_password_edittext)
    EditText newPasswordEdittext;
    @BindView(R.id.confirm_password_edittext)
    EditText confirmPasswordEdittext;
    @BindView(R.id.change_password_submit_button)
    Button submitButton;
    /**
     * Copies of the field text taken on each click and used only for the empty checks;
     * changePassword reads the fields again.
     */
    String oldPassword;
    String newPassword;
    String confirmPassword;
    String userID;
    /**
     * Reloaded from the session on each changePassword call.
     */
    private HashMap<String, String> userDetail;


    public ChnagePasswordFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chnage_password, container, false);
        ButterKnife.bind(this, view);
        // The fragment itself handles the submit click through onClick.
        submitButton.setOnClickListener(this);
        return view;
    }

    public void changePassword() {
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
        // The application context is captured up front so the callbacks can still show toasts and
        // write the session if the fragment is no longer attached.
        final Context appContext = getContext().getApplicationContext();
        // The new password is captured when the request is built, so the session stores the value
        // that was sent even if the field is edited before the response arrives.
        final String newPasswordSent = newPasswordEdittext.getText().toString();
        String s = userDetail.get("user_id");
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", s);
            params.put("opass", oldPasswordEdittext.getText().toString());
            params.put("npass", newPasswordSent);
            params.put("cpass", confirmPasswordEdittext.getText().toString());
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.CHANGE_PASSWORD, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("changePasswordResponse", response.toString());
                    try {
                        // Later requests send the session password, so it follows the change.
                        if (response.optString("status").equals("1")) {
                            new SessionSharedPreffrence(appContext).saveChangePasswordSession(newPasswordSent);
                        }
                        // Reason is read whatever the status. If it is missing, the call throws
                        // and the error is only logged, so no toast shows, although a status-1
                        // password has already been saved by then.
                        String resons = response.getString("Reason");
                        Toast.makeText(appContext, "" + resons, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley error, timeouts included, gets this same message.
                    Toast.makeText(appContext, "Network Problem", Toast.LENGTH_SHORT).show();
                }
            });
            // A 5-second timeout with zero retries means each change request is sent only once.
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(objectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first empty field gets an error, checked in the order old, new, confirm; with old
     * and confirm both empty, only old is marked. The request goes out only when all three fields
     * have text.
     */
    @Override
    public void onClick(View view) {
        oldPassword = oldPasswordEdittext.getText().toString();
        newPassword = newPasswordEdittext.getText().toString();
        confirmPassword = confirmPasswordEdittext.getText().toString();
        if (oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
            if (oldPassword.isEmpty()) {
                oldPasswordEdittext.setError("Required Feild");
            } else if (newPassword.isEmpty()) {
                newPasswordEdittext.setError("Required Feild");
            } else if (confirmPassword.isEmpty()) {
                confirmPasswordEdittext.setError("Required Feild");
            }
        } else {
            changePassword();

        }

    }
}
