/*
 * Requests the step-one drop-down data and, when any of its three preference flags is not "done",
 * splits the "ALL" array by position into city, region and info lists. Each row is written through
 * Database.saveMaster, and each list's flag is set only after all of its rows are written.
 * StepTwoApiCall is then started, while request errors show a toast and stop the chain.
 */
package com.dorrinex.dorrinex.server;

import android.content.Context;
import android.widget.Toast;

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
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.others.CheckTableCount;
import com.dorrinex.dorrinex.others.DorriNex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the city, region and "info" master lists, stores them, then starts StepTwoApiCall. The
 * CITY_TABLE, CITY_PREFERENCES and ABOVE_APP_TABLE preference flags decide whether saving is
 * skipped.
 */
public class StepOneApiCall {
    /**
     * Written by saveMastersForLoop; onResponse declares local variables with the same names, so
     * its decisions use only the values freshly read from preferences.
     */
    String cityFlag, referenceFlag;
    private StepTwoApiCall apiCall;
    private Context context;
    CommonClass commonClass = new CommonClass();
    /**
     * Used by saveCityPreferenceForLoop; saveMastersForLoop creates its own Database instead.
     */
    Database db;
    private String cityPreferenceFlag;

    public StepOneApiCall(Context context) {
        this.context = context;
        db = new Database(context);
    }

    /**
     * Posts {"tname":"ALL"} asynchronously; saving and the start of step two happen later in the
     * listener, not before this method returns.
     */
    public void downloadStepOneData() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("tname", "ALL");
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName + WebUrl.STEP_ONE_DROP_DOWN_DATA, jsonObj,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("status").equals("1")) {
                                    String cityFlag = CheckTableCount.readFromPreferences(context, "CITY_TABLE", "not done");
                                    String referenceFlag = CheckTableCount.readFromPreferences(context, "ABOVE_APP_TABLE", "not done");
                                    String regionFlag = CheckTableCount.readFromPreferences(context, "CITY_PREFERENCES", "not done");
                                    // The city, info and CITY_PREFERENCES flags are all checked,
                                    // so the lists are saved when any of the three is missing.
                                    if (cityFlag.equals("done") && referenceFlag.equals("done") && regionFlag.equals("done")) {
                                        // StepTwoApiCall starts on both branches; only the else
                                        // branch saves anything.
                                        if (cityFlag.equals("done") && referenceFlag.equals("done")) {
                                            apiCall = new StepTwoApiCall(context);
                                            apiCall.downloadStepTwoData();
                                        }
                                    } else {
                                        // saveMasters does not check flags per list, so all three
                                        // lists are written again. Example: CITY_TABLE and
                                        // ABOVE_APP_TABLE are "done" but CITY_PREFERENCES is not,
                                        // so city and info rows are saved again along with the
                                        // regions.
                                        saveMasters(response);
                                        apiCall = new StepTwoApiCall(context);
                                        apiCall.downloadStepTwoData();
                                    }
                                } else {
                                    Toast.makeText(context, "Please Try Again Later", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    String errorMessage = "";

                    if (error instanceof NetworkError) {
                        errorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        errorMessage = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        errorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        errorMessage = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        errorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        errorMessage = "Connection TimeOut! Please check your internet connection.";
                    }
                    // An error type not matched above leaves errorMessage empty, so an empty toast
                    // is shown.
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
            // 5000 ms timeout, no retries, backoff 1.0: one attempt only.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));

            DorriNex.getInstance().addToRequestQueue(jsObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on position in the "ALL" array: element 0 must hold "city", 1 "region" and 2 "info",
     * and elements past index 2 are ignored. A missing key throws out of the loop, so later
     * elements are skipped. Errors inside a single list are caught by that list's save loop and do
     * not stop the next list.
     */
    protected void saveMasters(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("ALL");
            JSONArray jsonMembers;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (i == 0) {
                    jsonMembers = jsonObject.getJSONArray("city");
                    saveMastersForLoop(jsonMembers, commonClass.CITY_MASTER);
                } else if (i == 1) {
                    jsonMembers = jsonObject.getJSONArray("region");
                    saveCityPreferenceForLoop(jsonMembers, commonClass.CITY_PREFERENCES);
                } else if (i == 2) {
                    jsonMembers = jsonObject.getJSONArray("info");
                    saveMastersForLoop(jsonMembers, commonClass.ABOVE_APP_MASTER);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads region_code and region_name rather than ccode and cname. The flag is set only when
     * masterType is CITY_PREFERENCES, and only after every row has been saved.
     */
    private void saveCityPreferenceForLoop(JSONArray jsonMembers, int masterType) {
        try {
            for (int j = 0; j < jsonMembers.length(); j++) {
                JSONObject jo = jsonMembers.getJSONObject(j);
                String code = jo.getString("region_code");
                String name = jo.getString("region_name");
                db.saveMaster(code, name, masterType);
            }
            if (masterType == commonClass.CITY_PREFERENCES) {
                CheckTableCount.saveToPreferences(context, "CITY_PREFERENCES", "done");
                cityPreferenceFlag = "done";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ccode and cname from each member. Only CITY_MASTER and ABOVE_APP_MASTER set a flag;
     * any other master type stores rows without marking anything. A bad member ends the loop
     * before the flag lines, so the flag stays unset and the list is saved again on a later run.
     */
    protected void saveMastersForLoop(JSONArray jsonMembers, int masterType) {
        // This local instance hides the db field for the rest of the method.
        Database db = new Database(context);
        try {
            for (int j = 0; j < jsonMembers.length(); j++) {
                JSONObject jo = jsonMembers.getJSONObject(j);
                String code = jo.getString("ccode");
                String name = jo.getString("cname");
                db.saveMaster(code, name, masterType);
            }
            if (masterType == commonClass.CITY_MASTER) {
                CheckTableCount.saveToPreferences(context, "CITY_TABLE", "done");
                cityFlag = "done";
            } else if (masterType == commonClass.ABOVE_APP_MASTER) {
                CheckTableCount.saveToPreferences(context, "ABOVE_APP_TABLE", "done");
                referenceFlag = "done";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
