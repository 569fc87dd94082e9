/*
 * Shows a user's registration details, looked up by the user id passed in the fragment arguments
 * and fetched from the server each time the fragment resumes, and lets users whose login is not
 * ACTIVE open an edit screen prefilled from them. onCreateView binds the views, reads the login
 * status and password from the stored session, and wires the edit icon. onResume calls getAllData,
 * which posts the id and password and hands a status "1" reply to workingAfterSuccess. That method
 * fills the text views from the reply and turns stored ids into names through local database
 * tables. The edit click then copies whatever text is on screen into the intent.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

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
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.EditMyRegistrationActivity;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.BasicInfoDataModel;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicInfoFragment extends Fragment {

    /**
     * loginStatus decides whether editing is allowed; userId is sent to the server and passed on
     * to the edit screen.
     */
    String loginStatus, userId;
    @BindView(R.id.firstNameBasicInfoPage)
    TextView firstNameBasicInfoPage;
    @BindView(R.id.middleNameBasicInfoPage)
    TextView middleNameBasicInfoPage;
    @BindView(R.id.lastNameBasicInfoPage)
    TextView lastNameBasicInfoPage;
    @BindView(R.id.genderBasicInfoPage)
    TextView genderBasicInfoPage;
    @BindView(R.id.birthdayBasicInfoPage)
    TextView birthdayBasicInfoPage;
    @BindView(R.id.heightBasicInfoPage)
    TextView heightBasicInfoPage;
    @BindView(R.id.mobileBasicInfoPage)
    TextView mobileBasicInfoPage;
    @BindView(R.id.emailBasicInfoPage)
    TextView emailBasicInfoPage;
    @BindView(R.id.addressBasicInfoPage)
    TextView addressBasicInfoPage;
    @BindView(R.id.cityBasicInfoPage)
    TextView cityBasicInfoPage;
    @BindView(R.id.nativeLocation1BasicInfoPage)
    TextView nativeLocation1BasicInfoPage;
    @BindView(R.id.nativeLocation2BasicInfoPage)
    TextView nativeLocation2BasicInfoPage;
    @BindView(R.id.nativeLocation3BasicInfoPage)
    TextView nativeLocation3BasicInfoPage;
    @BindView(R.id.otherAddressBasicInfoPage)
    TextView otherAddressBasicInfoPage;
    @BindView(R.id.infoFromBasicInfoPage)
    TextView infoFromBasicInfoPage;
    /**
     * Edit icon; both its image and its click action depend on loginStatus.
     */
    @BindView(R.id.editMyRegistration)
    ImageView editMyRegistration;
    private Gson gson;
    /**
     * Holds the last parsed server reply; replaced on every successful fetch.
     */
    BasicInfoDataModel basicInfoDataModel;
    Database database;
    /**
     * Session password, sent with every fetch alongside userId.
     */
    private String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_basic_info, container, false);
        // Must run right after inflation so the annotated view fields are set before the listener
        // and any fetch touch them.
        ButterKnife.bind(this, v);
        gson = new Gson();
        // Precondition: the fragment must be created with arguments holding "user_id"; without
        // arguments getArguments() returns null and this line throws.
        userId = getArguments().getString("user_id");

        HashMap<String, String> user = new SessionSharedPreffrence(getActivity()).getUserDetails();
        // Precondition: the session must hold "login_status"; a missing value makes the equals
        // checks below throw.
        loginStatus = user.get("login_status");
        password = user.get("password");
        // An ACTIVE login swaps the edit icon for an info icon, matching the click handler below,
        // which then shows a hint instead of opening the editor.
        if (loginStatus.equals("ACTIVE")) {
            editMyRegistration.setImageResource(R.drawable.ic_info_gray);
        }
        database = new Database(getActivity());
        editMyRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value is taken from the text views, not from basicInfoDataModel, so the
                // editor receives display forms: height as "170 cm" rather than 170, gender as
                // "MALE" rather than "M", and city and locations as names rather than ids. Before
                // the first fetch finishes, these are whatever the layout shows.
                if (!loginStatus.equals("ACTIVE")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("firstName", firstNameBasicInfoPage.getText().toString().trim());
                    bundle.putString("lastName", lastNameBasicInfoPage.getText().toString().trim());
                    bundle.putString("middleName", middleNameBasicInfoPage.getText().toString().trim());
                    bundle.putString("gender", genderBasicInfoPage.getText().toString().trim());
                    bundle.putString("birthday", birthdayBasicInfoPage.getText().toString().trim());
                    bundle.putString("height", heightBasicInfoPage.getText().toString().trim());
                    bundle.putString("mobile", mobileBasicInfoPage.getText().toString().trim());
                    bundle.putString("email", emailBasicInfoPage.getText().toString().trim());
                    bundle.putString("address", addressBasicInfoPage.getText().toString().trim());
                    bundle.putString("city", cityBasicInfoPage.getText().toString().trim());
                    bundle.putString("locationOne", nativeLocation1BasicInfoPage.getText().toString().trim());
                    bundle.putString("locationTwo", nativeLocation2BasicInfoPage.getText().toString().trim());
                    bundle.putString("locationThree", nativeLocation3BasicInfoPage.getText().toString().trim());
                    bundle.putString("otherAddress", otherAddressBasicInfoPage.getText().toString().trim());
                    bundle.putString("infoFrom", infoFromBasicInfoPage.getText().toString().trim());
                    // The user id goes in as its own extra beside the bundle of field values.
                    Intent i = new Intent(getActivity(), EditMyRegistrationActivity.class);
                    i.putExtra("user_id", userId);
                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    openUserHintDialog("● To change your own information in Step1 & Step2, send your changes using option 'Send Message to Us' in Member Menu or send mail to DorriNex. You can change your Search Criteria using Step 3");
                }
            }
        });
        return v;
    }

    /**
     * Shows a message in the custom hint layout. No buttons are added, so the dialog closes only
     * by the standard cancel gestures such as back or tapping outside, since an AlertDialog is
     * cancelable by default.
     */
    private void openUserHintDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_hint, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        TextView dialogHintMessage = dialogView.findViewById(R.id.dialogHintMessage);
        dialogHintMessage.setText(message);
        alertDialog.show();
    }

    /**
     * Fetching here rather than in onCreateView refreshes the page whenever the fragment comes
     * back into view, for example after returning from the edit screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAllData();
    }

    /**
     * Posts user_id and password as JSON and routes the reply by status; the progress dialog
     * blocks input until one of the two listeners dismisses it.
     */
    void getAllData() {
        final ProgressDialog pDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot close it while the request runs.
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.MY_PROFILE_MY_REGISTRATION, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Status is compared as a string: "1" fills the page, "3" logs the
                                // user out, and any other value shows a retry toast.
                                if (response.getString("status").equals("1")) {
                                    workingAfterSuccess(response);
                                } else if (response.getString("status").equals("3")) {
                                    // Clears both the local database login and the stored session
                                    // before closing the host activity.
                                    new Database(getActivity()).logout();
                                    new SessionSharedPreffrence(getActivity()).logoutUser();
                                    getActivity().finish();
                                } else {
                                    Toast.makeText(getActivity(), "Try again later", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            // Placed after the try/catch so the dialog closes even when the reply
                            // lacks a "status" key.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Maps the Volley error type to a short message; the checks run in order, so
                    // the first matching type wins.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found.";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check Internet connection";
                    }
                    // The fragment may have been detached by the time the error arrives, in which
                    // case getContext() is null and no toast is shown.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                    pDialog.dismiss();
                }
            });
            // 5000 ms timeout, zero retries and a backoff multiplier of 1, so a slow server fails
            // once after five seconds instead of repeating the POST.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
            // Adds the request to the shared queue held by the application-wide instance; the
            // listeners above run when it completes.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the registration_info object onto a BasicInfoDataModel with Gson, writes the plain
     * fields straight to the views, then resolves id fields to names through the local lookup
     * tables.
     */
    void workingAfterSuccess(JSONObject response) {
        JSONObject jsonObject = null;
        try {
            // If the key is absent, the exception is only logged and jsonObject stays null.
            jsonObject = response.getJSONObject("registration_info");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        basicInfoDataModel = new BasicInfoDataModel();
        basicInfoDataModel = gson.fromJson(String.valueOf(jsonObject), BasicInfoDataModel.class);

        firstNameBasicInfoPage.setText(basicInfoDataModel.getFirstName());
        middleNameBasicInfoPage.setText(basicInfoDataModel.getMiddleName());
        lastNameBasicInfoPage.setText(basicInfoDataModel.getLastName());
        birthdayBasicInfoPage.setText(basicInfoDataModel.getBirthdate());
        // The unit is appended for display, so a height of 170 shows as "170 cm".
        heightBasicInfoPage.setText(String.valueOf(basicInfoDataModel.getHeight()+" cm"));
        mobileBasicInfoPage.setText(basicInfoDataModel.getMobileNumber());
        emailBasicInfoPage.setText(basicInfoDataModel.getEmail());
        addressBasicInfoPage.setText(basicInfoDataModel.getAddress());
        otherAddressBasicInfoPage.setText(basicInfoDataModel.getOtherAddress());
        // The comparison ignores case, so "m" and "M" both show MALE; any other value leaves the
        // gender view's current text unchanged.
        if (basicInfoDataModel.getGender().toUpperCase().equals("M")) {
            genderBasicInfoPage.setText("MALE");
        } else if (basicInfoDataModel.getGender().toUpperCase().equals("F")) {
            genderBasicInfoPage.setText("FEMALE");
        }

        CommonClass cc = new CommonClass();
        List<DatabaseRetrieveTableValue> list = new ArrayList<>();
        // Each lookup table lists id and name pairs. The loops below keep scanning after a match,
        // so with duplicate ids the last matching row's name is shown; with no match, the view
        // keeps its current text.
        list = database.getAllIds(cc.ABOVE_APP_MASTER);
        // Only the first table is checked for emptiness; when it is empty, the city and
        // native-location lookups are skipped too and only the toast appears.
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                // The info-from value is turned into a string before comparing, so an id of 4
                // matches a row whose id is "4".
                if (list.get(i).getValueId().equals(String.valueOf(basicInfoDataModel.getInfoFrom()))) {
                    infoFromBasicInfoPage.setText(list.get(i).getValueName());
                }
            }
            list.clear();

            // The same city table is queried afresh for the city and again for each of the three
            // native locations, each field matched against the row ids.
            list = database.getAllIds(cc.CITY_MASTER);
            for (int i = 0; i < list.size(); i++) {
                // equals is called on the row id, so a null city in the model simply fails to
                // match rather than throwing.
                if (list.get(i).getValueId().equals(basicInfoDataModel.getParentCity())) {
                    cityBasicInfoPage.setText(list.get(i).getValueName());
                }
            }
            list.clear();

            list = database.getAllIds(cc.CITY_MASTER);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValueId().equals(basicInfoDataModel.getNativeLocationOne())) {
                    nativeLocation1BasicInfoPage.setText(list.get(i).getValueName());
                }
            }
            list.clear();

            list = database.getAllIds(cc.CITY_MASTER);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValueId().equals(basicInfoDataModel.getNativeLocationTwo())) {
                    nativeLocation2BasicInfoPage.setText(list.get(i).getValueName());
                }
            }
            list.clear();

            list = database.getAllIds(cc.CITY_MASTER);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValueId().equals(basicInfoDataModel.getNativeLocationThree())) {
                    nativeLocation3BasicInfoPage.setText(list.get(i).getValueName());
                }
            }

        } else {
            Toast.makeText(getContext(), "No data Available", Toast.LENGTH_SHORT).show();
        }
    }
}
