/*
 * Shows a dashboard of counts for the logged-in user. When its view is created it binds twelve
 * TextViews, shows a progress dialog, reads user_id from the session store and POSTs it as JSON to
 * the dashboard endpoint through the app's shared Volley queue. On success the reply goes to
 * parseData, which reads three single-object arrays from it and writes their values into the bound
 * views. The dialog is dismissed on success or on error, and onDestroyView dismisses one still
 * showing so it does not outlive the view.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.DashboardData;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DashBoardFragment extends Fragment {

    @BindView(R.id.refference_no)
    TextView refference_no;
    @BindView(R.id.ref_date)
    TextView ref_date;
    @BindView(R.id.remaining_add_count)
    TextView remaining_add_count;
    @BindView(R.id.address_token)
    TextView address_token;
    @BindView(R.id.total_profileview)
    TextView total_profileview;
    @BindView(R.id.prfile_view_notAvailable)
    TextView prfile_view_notAvailable;
    @BindView(R.id.total_profiles)
    TextView total_profiles_favriote;
    @BindView(R.id.interest_received)
    TextView interest_received;
    @BindView(R.id.interest_notresponded)
    TextView interest_notresponded;
    @BindView(R.id.interest_notshown)
    TextView interest_notshown;
    @BindView(R.id.liked_byOtheres)
    TextView liked_byOtheres;
    @BindView(R.id.calender)
    TextView calender;
    private List<DashboardData> listData = new ArrayList<>();
    /**
     * Set in onCreateView from the session map; it is both the value sent in the request body and
     * the text parseData puts in refference_no.
     */
    String user_id;
    /**
     * Created once per view and dismissed by whichever comes first: a response callback or
     * onDestroyView.
     */
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dashboard_layout, container, false);
        // Binding comes before the request is queued, so the view fields are already set when the
        // asynchronous reply reaches parseData.
        ButterKnife.bind(this, rootView);
        progressDialog=new ProgressDialog(getContext(),R.style.progressDialogTheme);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        Map<String, String> map = new HashMap<>();
        // This replaces the empty map created on the line above; if the session holds no user_id,
        // map.get returns null and that null is what gets sent and displayed.
        map = sessionSharedPreffrence.getUserDetails();
        user_id = map.get("user_id");

        JSONObject jsonObject = new JSONObject();
        // Only jsonObject.put declares JSONException here, but the request is built and queued
        // inside the same try; a failing put therefore sends nothing, and the dialog stays up
        // until onDestroyView.
        try {
            jsonObject.put("user_id", user_id);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.DASHBOARD_DATA, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("response_dashboard", response.toString());
                    parseData(response);
                    // Dismissed after parseData, so the dialog covers the filling of the views; it
                    // is also reached when parsing fails, because parseData catches its own
                    // JSONException.
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("error_dashboard", error.toString());
                    // Errors are only logged; the views keep whatever text the layout gave them.
                    progressDialog.dismiss();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headrs = new HashMap<String, String>();
                    headrs.put("Content-Type", "application/json; charset=utf-8");
                    return headrs;
                }
            };
            // The request goes on the app-wide singleton queue, and both callbacks run later,
            // after onCreateView has already returned rootView.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The dialog may still be showing if no reply has arrived yet; dismissing it here keeps it
        // from outliving the view.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Expects three keys, each an array whose first object holds string-readable values; getString
     * also accepts numbers and returns their text form, so a count of 5 is shown as "5". Every
     * read comes before any setText, so a single missing key or value throws before the first view
     * changes and leaves all views as they were.
     */
    public void parseData(JSONObject response) {
        List<DashboardData> listData = new ArrayList<>();
        try {
            // Interest Information
            JSONObject json_InterestInformation = response.getJSONArray("Interest Information").getJSONObject(0);
            String Interests_Recieved = json_InterestInformation.getString("Interests Recieved");
            String My_Average_Response_Time_Days = json_InterestInformation.getString("My Average Response Time Days");
            String Interests_Shown_Linked = json_InterestInformation.getString("Interests Shown Like by other");
            String Interests_Shown = json_InterestInformation.getString("Interests Shown");
            String Interests_Recieved_Not_Responded = json_InterestInformation.getString("Interests Recieved Not Responded");

            //  MatchList Information

            JSONObject json_MatchList = response.getJSONArray("MatchList Information").getJSONObject(0);
            String fav_prof = json_MatchList.getString("Total Favourite Profile");
            String view_not_available = json_MatchList.getString("Total Profiles Viewed Not Available");
            String total_profile_view = json_MatchList.getString("Total Profiles Viewed");

            JSONObject userRealated= response.getJSONArray("UserRelated Information").getJSONObject(0);
            String registration_date = userRealated.getString("Registration Date");
            String address_token = userRealated.getString("Addresses Taken");
            String remaining_add_count = userRealated.getString("Remaining Address Count");

            // The reference number shown is the session user_id, not a value taken from the
            // response.
            refference_no.setText(user_id);
            interest_received.setText(Interests_Recieved);
            interest_notresponded.setText(Interests_Recieved_Not_Responded);
            interest_notshown.setText(Interests_Shown);
            liked_byOtheres.setText(Interests_Shown_Linked);
            // The calender view shows the average response time in days.
            calender.setText(My_Average_Response_Time_Days);

            // The this. prefix matters here and for address_token, because local strings with the
            // same names shadow those fields.
            this.remaining_add_count.setText(remaining_add_count);
            this.ref_date.setText(registration_date);
            this.address_token.setText(address_token);

            this.total_profileview.setText(total_profile_view);
            this.prfile_view_notAvailable.setText(view_not_available);
            this.total_profiles_favriote.setText(fav_prof);
        } catch (JSONException e) {
            // A malformed reply is only logged; the dialog is still dismissed by the caller.
            e.printStackTrace();
        }

    }


}
