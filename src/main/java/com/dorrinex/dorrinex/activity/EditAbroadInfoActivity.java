/*
 * Shows a form prefilled with six abroad-stay values passed in the launching intent, and saves the
 * edited values to the server from the toolbar menu. onCreate reads the stored session credentials
 * and the intent extras, and must run before saveAbroadInfo, which sends both. saveAbroadInfo
 * posts the trimmed fields and credentials as one JSON object through the app-wide Volley queue.
 * The reply's "Status" picks the outcome: "1" is a success toast, "3" logs the user out locally,
 * and anything else is a failure toast. Every reply path and every network error closes the
 * activity.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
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

public class EditAbroadInfoActivity extends AppCompatActivity {

    @BindView(R.id.abroadInfoToolbar)
    Toolbar abroadInfoToolbar;
    @BindView(R.id.editAbroadCountry)
    EditText editAbroadCountry;
    @BindView(R.id.editAbroadTypeOfVisa)
    EditText editAbroadTypeOfVisa;
    @BindView(R.id.editAbroadYearOfStay)
    EditText editAbroadYearOfStay;
    @BindView(R.id.editAbroadCitizenOf)
    EditText editAbroadCitizenOf;
    @BindView(R.id.editAbroadTypeOfStay)
    EditText editAbroadTypeOfStay;
    @BindView(R.id.editAbroadRemark)
    EditText editAbroadRemark;
    /**
     * Filled once in onCreate from the session map and sent with every save request.
     */
    String loginStatus, userId, password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_abroad_info);
        ButterKnife.bind(this);

        setupToolBar();
        // The session map is read under "login_status", "user_id" and "password". Android's
        // JSONObject.put drops a key whose value is null, so a missing session value is left out
        // of the request rather than sent empty.
        HashMap<String, String> map = new SessionSharedPreffrence(this).getUserDetails();
        loginStatus = map.get("login_status");
        userId = map.get("user_id");
        password = map.get("password");
        // getExtras returns null when the intent has no extras, and the getString calls below
        // would then throw. The caller must supply "country", "typeOfVisa", "typeOfStay",
        // "citizenOf", "yearOfStay" and "remark"; a missing key only leaves its field empty.
        Bundle bundle = getIntent().getExtras();

        String abroadCountry = bundle.getString("country");
        String abroadTypeOfVisa = bundle.getString("typeOfVisa");
        String abroadTypeOfStay = bundle.getString("typeOfStay");
        String abroadCitizenOf = bundle.getString("citizenOf");
        String abroadYearOfStay = bundle.getString("yearOfStay");
        String abroadRemark = bundle.getString("remark");

        editAbroadCountry.setText(abroadCountry);
        editAbroadTypeOfVisa.setText(abroadTypeOfVisa);
        editAbroadYearOfStay.setText(abroadYearOfStay);
        editAbroadCitizenOf.setText(abroadCitizenOf);
        editAbroadTypeOfStay.setText(abroadTypeOfStay);
        editAbroadRemark.setText(abroadRemark);

    }

    /**
     * Both the toolbar's close icon (through onBackPressed) and the home item in
     * onOptionsItemSelected leave without saving.
     */
    private void setupToolBar() {
        setSupportActionBar(abroadInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Abroad Information");
        abroadInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        abroadInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    /**
     * Only user_profile_ok starts a save; home closes the screen, and any other item goes to the
     * framework.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.user_profile_ok:
                saveAbroadInfo();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    private void saveAbroadInfo() {
        // The dialog cannot be cancelled, so input stays blocked until a Volley callback dismisses
        // it.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // These keys are the field names that WebUrl.MY_PROFILE_ABROAD_SAVE receives, so renaming
        // one changes the request body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);

            jsonObject.put("logon_status", loginStatus);
            jsonObject.put("country", editAbroadCountry.getText().toString().trim());
            jsonObject.put("type_of_visa",editAbroadTypeOfVisa.getText().toString().trim());
            jsonObject.put("year_of_stay", editAbroadYearOfStay.getText().toString().trim());
            jsonObject.put("citizen_of", editAbroadCitizenOf.getText().toString().trim());
            jsonObject.put("type_of_stay",editAbroadTypeOfStay.getText().toString().trim());
            jsonObject.put("remark",editAbroadRemark.getText().toString().trim());

            // Volley delivers both listeners on the main thread, which is why they can show toasts
            // and finish the activity directly.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_ABROAD_SAVE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // getString converts a numeric value to text, so both 1 and "1" match. A
                        // reply without "Status" throws and goes to the catch below.
                        if (response.getString("Status").equals("1")) {
                            Toast.makeText(EditAbroadInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();

                        } else if(response.getString("Status").equals("3")){
                            // Status "3" clears the local database and the stored session, then
                            // closes the screen without a toast.
                            new Database(EditAbroadInfoActivity.this).logout();
                            new SessionSharedPreffrence(EditAbroadInfoActivity.this).logoutUser();
                            finish();
                        }
                        else {
                            Toast.makeText(EditAbroadInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    } catch (JSONException e) {
                        // A reply that cannot be read is reported to the user as a failed save.
                        e.printStackTrace();
                        Toast.makeText(EditAbroadInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Error types not tested here leave the message empty, and an empty toast is
                    // shown.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof ServerError) {
                        message = "Please try again after some time!!";

                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }

                    Toast.makeText(EditAbroadInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                    finish();
                    pDialog.dismiss();

                }
            });

            // 5000 ms timeout with 0 retries, so there is one attempt and a stalled request
            // reaches the error listener after about five seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            DorriNex.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
