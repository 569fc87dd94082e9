/*
 * Loads the signed-in user's dashboard statistics with one Volley POST and writes them into text
 * views bound by ButterKnife. onCreateView binds the views, reads user_id and password from the
 * session and starts the request. On a response, parseData reads three named arrays and fills the
 * views. The binding must exist before the response arrives, and onDestroyView releases it, which
 * is why both handlers return early once getView() is null.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticFragment extends Fragment {
    String referenceNo, password, userId;

    /**
     * Like the other bound fields, this is assigned directly by StatisticFragment_ViewBinding, so
     * it must not be private; it is null before binding and after unbind.
     */
    @BindView(R.id.prfile_view_notAvailable)
    TextView prfile_view_notAvailable;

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

    SessionSharedPreffrence preference;
    HashMap<String, String> mapUser;
    Unbinder unbinder;


    /**
     * The public no-argument constructor lets the framework recreate the fragment.
     */
    public StatisticFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_statistic, container, false);
        // Binding happens before getAllData so the views exist when parseData writes to them; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootview);
        HashMap<String, String> userDetails = new SessionSharedPreffrence(getActivity()).getUserDetails();
        password = userDetails.get("password");
        userId = userDetails.get("user_id");
        getAllData();

        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls every bound view; a second call would throw from the binding class.
        unbinder.unbind();
    }

    void getAllData() {
        // The dialog is dismissed on both success and error while the view exists. On success, the views are filled
        // first.
        final ProgressDialog pd = new ProgressDialog(getActivity(), R.style.progressDialogTheme);
        pd.setMessage("Loading..");
        pd.setIndeterminate(false);
        pd.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);

            // The URL is WebUrl.domainName joined with the DASHBOARD_DATA path, and the body
            // carries user_id and password.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.DASHBOARD_DATA, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // After onDestroyView the bound fields are null, so parseData must not run
                    // then.
                    if (getView() == null) return;
                    parseData(response);
                    pd.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getView() == null) return;
                    pd.dismiss();
                    Toast.makeText(getActivity(), "Unable to load statistics", Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * All values are read before any view is written, so a missing key or an empty array throws
     * JSONException before any setText call and leaves every view unchanged.
     */
    public void parseData(JSONObject jsonObject) {
        ArrayList<String> data = new ArrayList<>();
        try {
            // Key names, including spellings such as "Interests Recieved", must match the response
            // exactly; only element 0 of each array is read.
            JSONArray myJsonArray = jsonObject.getJSONArray("Interest Information");
            JSONObject jsonObject4 = myJsonArray.getJSONObject(0);
            String interests_received = jsonObject4.getString("Interests Recieved");
            String average_response_time = jsonObject4.getString("My Average Response Time Days");
            String interests_liked_by_other = jsonObject4.getString("Interests Shown Like by other");
            String interest_shown = jsonObject4.getString("Interests Shown");
            String interest_notRecieved = jsonObject4.getString("Interests Recieved Not Responded");

            JSONArray myJsonArray1 = jsonObject.getJSONArray("MatchList Information");
            JSONObject jsonObject5 = myJsonArray1.getJSONObject(0);
            String total_profile_favriote = jsonObject5.getString("Total Favourite Profile");
            String total_profile_viewed_notAvailable = jsonObject5.getString("Total Profiles Viewed Not Available");
            String total_profile_viewed = jsonObject5.getString("Total Profiles Viewed");

            JSONArray myJsonArray2 = jsonObject.getJSONArray("UserRelated Information");
            JSONObject jsonObject6 = myJsonArray2.getJSONObject(0);
            String registration_date = jsonObject6.getString("Registration Date");
            String adrress_taken = jsonObject6.getString("Addresses Taken");
            String remaining_add_count = jsonObject6.getString("Remaining Address Count");



            // The reference number view shows the session user_id, not a value from the response.
            refference_no.setText(userId);
            interest_received.setText(interests_received);
            this.interest_notresponded.setText(interest_notRecieved);
            // View names and values differ here: interest_notshown gets "Interests Shown" and
            // calender gets the average response time in days.
            interest_notshown.setText(interest_shown);
            liked_byOtheres.setText(interests_liked_by_other);
            calender.setText(average_response_time);
            this.remaining_add_count.setText(remaining_add_count);
            ref_date.setText(registration_date);
            address_token.setText(adrress_taken);
            total_profileview.setText(total_profile_viewed);
            prfile_view_notAvailable.setText(total_profile_viewed_notAvailable);
            total_profiles_favriote.setText(total_profile_favriote);



        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


}
