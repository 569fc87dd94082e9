/*
 * Posts a JSON request for one page of profiles with Volley and reports the outcome through
 * VolleyCallBack. getDataSet builds the body from the stored session plus fixed default values,
 * while sendDataForWebCall builds it from caller-supplied filters and credentials. Both show a
 * modal progress dialog and branch on the response's "status" string: "1" parses the array named
 * by matchListType and calls onSuccess, "0" calls onZero, and "3" calls passwordMissMatch. The
 * from/to bounds are fixed at construction and echoed back in onSuccess. Parsed rows accumulate in
 * one list per instance across calls.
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

public class MatchesVolleyApiCall {
    String userID;
    String loginStatus;
    String password;
    private String url;
    private String matchListType;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * After a "1" response this points at the same object as results, so it grows with every later
     * parse on this instance.
     */
    public ArrayList<DashboardFragmentData> list;
    DashboardFragmentData dashboardFragmentData;
    /**
     * Appended to by every parseMethod call and never cleared. Reusing one instance for two pages
     * returns both pages' rows together.
     */
    private ArrayList<DashboardFragmentData> results = new ArrayList<DashboardFragmentData>();
    /**
     * Page bounds sent as "from" and "to" in both request bodies and returned unchanged to
     * onSuccess, so the caller can tell which page arrived.
     */
    public int from, to;

    private HashMap<String, String> userDetail = new HashMap<String, String>();
    String firstNameStart, lastNameStart, matchCandidate, photoAvailability, keywordSearch, showDetailsOf, sortedBy, refrenceNo, filterByKundali;

    /**
     * Only stores its arguments; no request is sent until getDataSet or sendDataForWebCall runs.
     * matchListType is the response key whose array holds the rows.
     */
    public MatchesVolleyApiCall(String url, String matchListType, Context context, int from, int to) throws JSONException {
        this.url = url;
        this.matchListType = matchListType;
        this.context = context;
        this.from = from;
        this.to = to;
    }


    /**
     * Reads credentials from the session at call time, not at construction, so a password saved by
     * saveChangePasswordSession is used on the next call.
     */
    public void getDataSet(final MatchesVolleyApiCall.VolleyCallBack volleyCallBack) throws JSONException {
        progressDialog = new ProgressDialog(context, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading ...");
        progressDialog.setIndeterminate(true);
        // Touching outside the dialog does not close it; only the response or error handlers
        // dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(context);
        userDetail = preffrence.getUserDetails();
        // These are null when no login session was stored. JSONObject.put with a null value
        // removes the key, so such a request omits user_id, password or login_status.
        userID = userDetail.get(SessionSharedPreffrence.KEY_USER_ID);
        password = userDetail.get(SessionSharedPreffrence.KEY_PASSWORD);
        loginStatus = userDetail.get(SessionSharedPreffrence.KEY_LOGIN_STATUS);

        JSONObject js = new JSONObject();
        js.put("user_id", userID);
        js.put("login_status", loginStatus);
        js.put("from", from);
        js.put("to", to);
        // The same keys sendDataForWebCall sends, but with fixed values here in place of
        // caller-chosen filters.
        js.put("report_of", "%");
        js.put("photo_available", "%");
        js.put("first_name_start_with", "");
        js.put("last_name_start_with", "");
        js.put("keyword_search", "");
        js.put("r_u", "R");
        js.put("ref_no", "");
        js.put("sort_by", "1");
        js.put("kundali_match", "NO");
        js.put("password", password);


        // Requesting data from api
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, js, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing "status" field makes getString throw; the catch below only prints
                    // the trace, so neither the dialog nor the callback is touched in that case.
                    if (response.getString("status").equals("1")) {
                        list = new ArrayList<DashboardFragmentData>();
                        list = parseMethod(response);
                        // The dialog closes before onSuccess runs, so any UI the callback opens is
                        // not covered by it.
                        progressDialog.dismiss();
                        volleyCallBack.onSuccess(list, from, to);
                    } else if (response.getString("status").equals("0")) {
                        progressDialog.dismiss();
                        volleyCallBack.onZero();
                    } else if (response.getString("status").equals("3")) {
                        progressDialog.dismiss();
                        volleyCallBack.passwordMissMatch();
                    }else
                        progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this for timeouts, connection failures and non-2xx HTTP responses.
                volleyCallBack.onError();
                progressDialog.dismiss();
            }
        });
        // 5000 ms timeout with 0 retries gives exactly one attempt, so a server slower than 5 s
        // ends in onError. The backoff multiplier has no effect with zero retries.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the app-wide request queue from DorriNex.getInstance(). Volley delivers both
        // listeners on the main thread.
        DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);


    }

    /**
     * Every element must carry all twelve string fields. The first missing one throws, ends the
     * loop and keeps the rows added so far. For example, with 10 rows where row 4 lacks "color",
     * rows 1–3 are kept, and a second call of 10 complete rows then returns 13.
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
                String qualification = js.getString("qualification");
                String imagePath = js.getString("img_path");
                String favStat = js.getString("favstat");
                String irStat = js.getString("irstat");
                String isStat = js.getString("isstat");
                String color = js.getString("color");
                dashboardFragmentData = new DashboardFragmentData(userName, name, height, monthlyIncome, lastLogin, DOB, qualification, imagePath, favStat, irStat, isStat, color);
                results.add(dashboardFragmentData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return results;
    }


    /**
     * Only outcomes routed by a recognised status or a Volley error reach these methods. onSuccess
     * also receives the page bounds that were requested.
     */
    public interface VolleyCallBack {
        void onSuccess(ArrayList<DashboardFragmentData> list, int from, int to);

        void onError();

        void onZero();

        void passwordMissMatch();
    }


    /**
     * Uses the password and userID passed in rather than the session values, and the constructor's
     * from/to.
     */
    public void sendDataForWebCall(String password, String firstNameStart, String lastNameStart, String matchCandidate, String photoAvailability, String keywordSearch,
                                   String showDetailsOf, String sortedBy, String refrenceNo, String filterByKundali, String userID, final MatchesVolleyApiCall.VolleyCallBack volleyCallBack) {


        progressDialog = new ProgressDialog(context, R.style.progressDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Filtering Match List...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();



        this.firstNameStart = firstNameStart;
        this.lastNameStart = lastNameStart;
        this.matchCandidate = matchCandidate;
        this.photoAvailability = photoAvailability;
        this.keywordSearch = keywordSearch;
        this.showDetailsOf = showDetailsOf;
        this.sortedBy = sortedBy;
        this.refrenceNo = refrenceNo;
        this.filterByKundali = filterByKundali;

        JSONObject json = new JSONObject();

        try {
            json.put("user_id", userID);
            json.put("password", password);
            json.put("from", from);
            json.put("to", to);
            json.put("report_of", matchCandidate);
            json.put("photo_available", photoAvailability);
            json.put("first_name_start_with", firstNameStart);
            json.put("last_name_start_with", lastNameStart);
            json.put("keyword_search", keywordSearch);
            json.put("r_u", showDetailsOf);
            json.put("ref_no", refrenceNo);
            json.put("sort_by", sortedBy);
            json.put("kundali_match", filterByKundali);
            // Always sends ACTIVE here, whereas getDataSet forwards whatever login status the
            // session holds.
            json.put("login_status","ACTIVE");


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, json, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("status").equals("1")) {
                            list = new ArrayList<DashboardFragmentData>();
                            list = parseMethod(response);
                            volleyCallBack.onSuccess(list, from, to);
                            progressDialog.dismiss();
                        } else if (response.getString("status").equals("0")) {

                            volleyCallBack.onZero();
                            progressDialog.dismiss();

                        } else if (response.getString("status").equals("3")) {
                            progressDialog.dismiss();
                            volleyCallBack.passwordMissMatch();
                        } else {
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

                    volleyCallBack.onError();
                    progressDialog.dismiss();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
