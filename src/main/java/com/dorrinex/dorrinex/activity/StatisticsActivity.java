/*
 * Shows the signed-in user's dashboard statistics. onCreate binds the views and reads credentials
 * and profile data from the session. getAllData then posts user_id and password to the dashboard
 * endpoint through the shared Volley queue, and parseData fills the bound TextViews from five
 * arrays in the response. A single progress dialog covers the request; the success listener, the
 * error listener and onDestroy can each dismiss it.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * StatisticsActivity_ViewBinding, which assigns them directly, so they must not be private;
     * they are null before bind runs.
     */
    @BindView(R.id.toolbarInStatisticsActivity)
    Toolbar toolbarInStatisticsActivity;
    @BindView(R.id.refference_no)
    TextView refference_no;
    @BindView(R.id.ref_date)
    TextView ref_date;
    @BindView(R.id.remaining_add_count)
    TextView remaining_add_count;
    @BindView(R.id.address_token)
    TextView address_token;
    @BindView(R.id.prfile_view_notAvailable)
    TextView prfile_view_notAvailable;
    @BindView(R.id.total_profileview)
    TextView total_profileview;
    @BindView(R.id.total_profiles)
    TextView total_profiles_favriote;
    @BindView(R.id.interest_received)
    TextView interest_received;
    @BindView(R.id.interest_notresponded)
    TextView interest_notresponded;
    @BindView(R.id.dashboard_profile_name)
    TextView dashboard_profile_name;
    @BindView(R.id.matchCountGeneralInfo)
    TextView matchCountGeneralInfo;
    @BindView(R.id.untouchGeneralInfo)
    TextView untouchGeneralInfo;
    @BindView(R.id.infoTakenGenerallist)
    TextView infoTakenGenerallist;
    @BindView(R.id.matchCountOnesideInfo)
    TextView matchCountOnesideInfo;
    @BindView(R.id.untouchOnesideInfo)
    TextView untouchOnesideInfo;
    @BindView(R.id.infoTakenOnesideInfo)
    TextView infoTakenOnesideInfo;
    @BindView(R.id.interest_notshown)
    TextView interest_notshown;
    @BindView(R.id.liked_byOtheres)
    TextView liked_byOtheres;
    @BindView(R.id.calender)
    TextView calender;
    /**
     * Credentials and profile values are copied from the session in onCreate. userId and password
     * form the request body, and reference is shown as is rather than taken from the response.
     */
    String password, userId;
    private String reference;
    String name;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_statistics);
        // bind must follow setContentView, since it looks the views up in the window's content. It
        // must also precede setupToolBar and the setText below, which use the bound fields.
        ButterKnife.bind(this);
        setupToolBar();
        HashMap<String, String> user;
        SessionSharedPreffrence session = new SessionSharedPreffrence(this);
        user = session.getUserDetails();
        password = user.get("password");
        userId = user.get("user_id");
        name = user.get("name");
        reference= user.get("reference_no");

        dashboard_profile_name.setText("Welcome: "+name);
        getAllData();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    void setupToolBar() {
        setSupportActionBar(toolbarInStatisticsActivity);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the order of
        // these calls matters; the navigation click runs the normal Back handling.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Statistics");

        toolbarInStatisticsActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    void getAllData() {

        // The dialog is dismissed in both the success listener and the error listener, or in
        // onDestroy if it is still showing then.
        progressDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.show();


        // The request body is {"user_id": ..., "password": ...}. JSONObject.put declares
        // JSONException, which is why building the request sits inside the try.
        JSONObject js = new JSONObject();
        try {
            js.put("user_id", userId);
            js.put("password", password);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.DASHBOARD_DATA, js, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Volley delivers this on the main thread, so parseData can touch views.
                    // parseData catches its own JSONException, so a malformed body still reaches
                    // the dismiss call.
                    parseData(response);
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    progressDialog.dismiss();

                }
            });
            // A 5000 ms timeout with 0 retries means a single attempt. When it fails, the error
            // listener only dismisses the dialog, and the fields keep their layout text.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the first object of each of five arrays and coerces each value to a string, so a
     * number 12 becomes "12". Every read happens before any setText. A missing array, a missing
     * key or an empty array therefore throws JSONException before the screen changes, and all
     * statistic fields keep their previous text.
     */
    public void parseData(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("Interest Information");

            JSONObject collectedInfo = jsonArray.getJSONObject(0);

            String interestsRecieved = collectedInfo.getString("Interests Recieved");
            String myAverageResponseTime = collectedInfo.getString("My Average Response Time Days");
            String interestShownLikeByOther = collectedInfo.getString("Interests Shown Like by other");
            String interestShown = collectedInfo.getString("Interests Shown");
            String interestRecievedNotResponded = collectedInfo.getString("Interests Recieved Not Responded");


            // The keys must match the server's response exactly as written, spaces and spelling
            // included.
            JSONArray reshimArray = jsonObject.getJSONArray("MatchList Information");

            JSONObject reshimData = reshimArray.getJSONObject(0);

            String totaFavouriteProfile = reshimData.getString("Total Favourite Profile");

            String totalProfileViewedBut = reshimData.getString("Total Profiles Viewed Not Available");

            String totalProfileViewed = reshimData.getString("Total Profiles Viewed");


            JSONArray userRelatedArray = jsonObject.getJSONArray("UserRelated Information");

            JSONObject userRelatedData = userRelatedArray.getJSONObject(0);

            String regstrDate = userRelatedData.getString("Registration Date");

            String addressTaken = userRelatedData.getString("Addresses Taken");

            String remainingAddress = userRelatedData.getString("Remaining Address Count");


            JSONArray generalArray = jsonObject.getJSONArray("General Match List Info");

            JSONObject generalData = generalArray.getJSONObject(0);

            String matchCountGeneral = generalData.getString("Match Count");

            String unTouchGeneral = generalData.getString("Untouched");

            String InfoTakenGen = generalData.getString("Info Taken");


            JSONArray onsideArray = jsonObject.getJSONArray("Oneside Match List Info");

            JSONObject onesideData = onsideArray.getJSONObject(0);

            String matchCountOneSide = onesideData.getString("Match Count");


            String unTouchOneside = onesideData.getString("Untouched");

            String infoTakwnOno = onesideData.getString("Info Taken");


            // Mapping: interestShown goes to interest_notshown and the average response time goes
            // to calender; reference comes from the session.
            refference_no.setText(reference);
            interest_received.setText(interestsRecieved);
            interest_notresponded.setText(interestRecievedNotResponded);
            interest_notshown.setText(interestShown);
            liked_byOtheres.setText(interestShownLikeByOther);
            calender.setText(myAverageResponseTime);

            remaining_add_count.setText(remainingAddress);

            ref_date.setText(regstrDate);
            address_token.setText(addressTaken);
            total_profileview.setText(totalProfileViewed);
            prfile_view_notAvailable.setText(totalProfileViewedBut);
            total_profiles_favriote.setText(totaFavouriteProfile);

            matchCountGeneralInfo.setText(matchCountGeneral);
            untouchGeneralInfo.setText(unTouchGeneral);
            infoTakenGenerallist.setText(InfoTakenGen);
            matchCountOnesideInfo.setText(matchCountOneSide);
            untouchOnesideInfo.setText(unTouchOneside);
            infoTakenOnesideInfo.setText(infoTakwnOno);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
