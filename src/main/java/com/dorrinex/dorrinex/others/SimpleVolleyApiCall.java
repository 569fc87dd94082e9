/*
 * Posts a JSON request for one page of rows and reports the outcome through its own
 * VolleyCallBack. The request body carries only the session's user_id, password and login_status
 * plus the constructor's from/to bounds. The response "status" string picks the callback: "1"
 * parses the array named by matchListType and calls onSuccess, "0" calls zeroResult, and "3" calls
 * passwordMissMatch. Any other status, unreadable JSON or a network failure calls onError. Rows
 * accumulate in one list per instance, and the list handed to onSuccess is that same object.
 */
package com.dorrinex.dorrinex.others;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimpleVolleyApiCall {
    String loginStatus, password;
    private String url, matchListType;
    private ProgressDialog progressDialog;
    /**
     * Starts empty and, after the first "1" response, becomes the same object as results.
     */
    public ArrayList<DashboardFragmentData> list = new ArrayList<>();
    DashboardFragmentData dashboardFragmentData;
    /**
     * Grows with every parseMethod call on this instance and is never cleared.
     */
    private ArrayList<DashboardFragmentData> results = new ArrayList<>();
    private HashMap<String, String> userDetail = new HashMap<>();
    public int from, to;
    private Context context;

    /**
     * The argument order differs from MatchesVolleyApiCall's constructor: the page bounds come
     * first here.
     */
    public SimpleVolleyApiCall(int from, int to, String url, String matchListType, Context context) {
        this.from = from;
        this.to = to;
        this.url = url;
        this.matchListType = matchListType;
        this.context = context;
    }


    public void getDataSet(final VolleyCallBack volleyCallBack) {

        progressDialog = new ProgressDialog(context, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading ...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(context);
        userDetail = preffrence.getUserDetails();
        // Read at call time, so a changed password is used on the next call. Values are null with
        // no stored session, and put then leaves that key out of the body.
        String userID = userDetail.get(SessionSharedPreffrence.KEY_USER_ID);
        password = userDetail.get(SessionSharedPreffrence.KEY_PASSWORD);
        loginStatus=userDetail.get(SessionSharedPreffrence.KEY_LOGIN_STATUS);

        final JSONObject js = new JSONObject();
        try {
            js.put("user_id", userID);
            js.put("from", from);
            js.put("to", to);
            js.put("password", password);
            js.put("login_status",loginStatus);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, js, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // A missing "status" field throws here and ends in the catch below, which
                        // reports onError.
                        if (response.getString("status").equals("1")) {

                            // The callback receives the shared results list, so a later parse on
                            // this instance also changes the list the caller already holds.
                            list = parseMethod(response);

                            volleyCallBack.onSuccess(list, from, to);
                            // Here the callback runs before the dialog closes, the reverse of the
                            // other branches.
                            progressDialog.dismiss();
                        } else if (response.getString("status").equals("0")) {

                            progressDialog.dismiss();
                            volleyCallBack.zeroResult();


                        } else if(response.getString("status").equals("3")){
                            progressDialog.dismiss();
                            volleyCallBack.passwordMissMatch();
                        }else {
                            progressDialog.dismiss();
                            volleyCallBack.onError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        volleyCallBack.onError();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(com.android.volley.VolleyError error) {

                    // Volley calls this for timeouts, connection failures and non-2xx HTTP
                    // responses.
                    volleyCallBack.onError();
                    progressDialog.dismiss();
                }
            });

            // One attempt with a 5000 ms timeout; with 0 retries the backoff multiplier has no
            // effect.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Reads the array under matchListType, which throws if that key is absent, leaving results as
     * it was.
     */
    public ArrayList<DashboardFragmentData> parseMethod(JSONObject response) {
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray = response.getJSONArray(matchListType);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject js = jsonArray.getJSONObject(i);
                String userName = js.getString("user_id");
                String name = js.getString("name");
                String height = js.getString("height");
                String monthlyIncome = js.getString("monthly_income");
                String DOB = js.getString("DoB");
                String lastLogin = js.getString("last_login");
                // Only qualification is optional and defaults to "". Any other missing field
                // throws and stops the loop with earlier rows kept. For example, with 5 rows where
                // row 3 lacks "img_path", rows 1–2 are returned.
                String qualification = "";
                if (js.has("qualification")){
                    qualification = js.getString("qualification");
                }
                String imagePath = js.getString("img_path");
                String favStat = js.getString("favstat");
                String irStat = js.getString("irstat");
                String isStat= js.getString("isstat");
                String color=js.getString("color");
                dashboardFragmentData = new DashboardFragmentData(userName, name, height, monthlyIncome, lastLogin, DOB, qualification, imagePath, favStat, irStat, isStat,color);
                results.add(dashboardFragmentData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }


    /**
     * A separate type from MatchesVolleyApiCall.VolleyCallBack, with zeroResult in place of
     * onZero, so one implementation cannot serve both classes.
     */
    public interface VolleyCallBack {
        void onSuccess(ArrayList<DashboardFragmentData> list, int from, int to);

        void onError();

        void zeroResult();

        void passwordMissMatch();
    }
}
