/*
 * Downloads the step-three preference master lists in one POST request, stores the ones not yet
 * marked as written, then starts OtherTableApiCall. The response callback in downloadStepThreeData
 * reads eight per-table "done" preferences. If any of them is missing, it passes the response to
 * saveMasters. saveMasters picks each table by its position in the "ALL" array and calls that
 * table's saver. The saver writes code/name pairs through Database.saveMaster and then stores
 * "done" under the table's preference key. Those keys are the only state kept between runs, and
 * saveMasters skips any table already marked done.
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
 * Holds no state besides the Context, which is used for the preferences, the database and the
 * toasts.
 */
public class StepThreeApiCall {
    Context context;

    public StepThreeApiCall(Context context) {
        this.context = context;
    }

    /**
     * Builds the body {"tname":"ALL"} and queues a POST; nothing else happens until Volley calls
     * one of the two listeners. The request is sent even when every table is already marked done,
     * because the flags are only checked inside the response callback.
     */
    public void downloadStepThreeData() {
        final JSONObject jo = new JSONObject();
        try {
            jo.put("tname", "ALL");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.STEP_THREE_DROP_DOWN_DATA, jo, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Any status other than "1" shows a toast and ends the chain here: no
                        // table is saved and OtherTableApiCall is not started. A missing "status"
                        // key throws JSONException, which is caught below with the same result but
                        // no toast.
                        if (response.getString("status").equals("1")){
                            Database database = new Database(context);

                            CommonClass commonClass = new CommonClass();

                            // Each key holds "done" once its table was fully written. The default
                            // "not done" makes a fresh install download everything.
                            // Only the keys below decide whether saveMasters runs.
                            String MAX_AGE_TABLE = CheckTableCount.readFromPreferences(context, "MAX_AGE_TABLE", "not done");
                            String QUALIFICATION_PREFERENCE_TABLE = CheckTableCount.readFromPreferences(context, "QUALIFICATION_PREFERENCES", "not done");
                            String OCCUPATION_PREF_TABLE = CheckTableCount.readFromPreferences(context, "OCCUPATION_PREF", "not done");

                            String MARITAL_STATUS_PREFE_TABLE = CheckTableCount.readFromPreferences(context, "MARITIAL_STATUS_PREF", "not done");
                            String RELIGION_PREFE_TABLE = CheckTableCount.readFromPreferences(context, "RELIGION_PREF", "not done");
                            String MT_PREFE_TABLE = CheckTableCount.readFromPreferences(context, "MOTHER_TONGUE_PREF", "not done");
                            String MIN_AGE_ACTIVE_TABLE = CheckTableCount.readFromPreferences(context, "MIN_AGE_ACTIVE", "not done");

                            String MAX_AGE_ACTIVE_TABLE = CheckTableCount.readFromPreferences(context, "MAX_AGE_ACTIVE", "not done");
                            // Example: with seven keys "done" and RELIGION_PREF still "not done",
                            // this test fails. saveMasters then runs and writes only the religion
                            // list at index 7, skipping the other seven.
                            if (MAX_AGE_TABLE.equals("done") && QUALIFICATION_PREFERENCE_TABLE.equals("done") &&
                                    OCCUPATION_PREF_TABLE.equals("done") && MARITAL_STATUS_PREFE_TABLE.equals("done") && RELIGION_PREFE_TABLE.equals("done") &&
                                    MT_PREFE_TABLE.equals("done") && MIN_AGE_ACTIVE_TABLE.equals("done") && MAX_AGE_ACTIVE_TABLE.equals("done")) {
                                if (MAX_AGE_TABLE.equals("done") && QUALIFICATION_PREFERENCE_TABLE.equals("done") &&
                                        OCCUPATION_PREF_TABLE.equals("done") && MARITAL_STATUS_PREFE_TABLE.equals("done") &&
                                        RELIGION_PREFE_TABLE.equals("done") && MT_PREFE_TABLE.equals("done") &&
                                        MIN_AGE_ACTIVE_TABLE.equals("done") && MAX_AGE_ACTIVE_TABLE.equals("done")) {
                                    // Both branches end by starting the next download stage, so
                                    // the chain goes on whether or not anything was written.
                                    OtherTableApiCall otherTableApiCall = new OtherTableApiCall(context);
                                    otherTableApiCall.downloadRemainingData();
                                }
                            } else {
                                // saveMasters runs to completion before the next stage is queued,
                                // so its rows are already in the database when OtherTableApiCall
                                // sends its request.
                                saveMasters(response);
                                OtherTableApiCall otherTableApiCall = new OtherTableApiCall(context);
                                otherTableApiCall.downloadRemainingData();
                            }
                        }
                        else {
                            Toast.makeText(context, "Please Try Again Later", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // Reached when "status" cannot be read; the chain stops and no message is
                        // shown.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String message = "";
                    // Maps the Volley error to a user message by testing the types in the order
                    // written, so an error matching an earlier type takes that branch.
                    if (error instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    // After any request error the chain stops here; nothing in this class retries
                    // or starts the next stage.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });

            // Set the RetryPolicy
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

            // Add the request to the RequestQueue.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            // Only jo.put declares JSONException in this block; if it throws, no request is
            // queued.
            e.printStackTrace();
        }
    }

    /**
     * Reads the eight flags itself, so which tables it writes does not depend on what the caller
     * checked; a table is written only when its flag is not "done".
     */
    protected void saveMasters(JSONObject response) {
        Database database = new Database(context);
        CommonClass commonClass = new CommonClass();
        String MAX_AGE_TABLE = CheckTableCount.readFromPreferences(context, "MAX_AGE_TABLE", "not done");
        String QUALIFICATION_PREFERENCE_TABLE = CheckTableCount.readFromPreferences(context, "QUALIFICATION_PREFERENCES", "not done");
        String OCCUPATION_PREF_TABLE = CheckTableCount.readFromPreferences(context, "OCCUPATION_PREF", "not done");
        String MARITIAL_STATUS_TABLE = CheckTableCount.readFromPreferences(context, "MARITIAL_STATUS_PREF", "not done");
        String RELIGION_PREF_TABLE = CheckTableCount.readFromPreferences(context, "RELIGION_PREF", "not done");
        String MT_PREFE_TABLE = CheckTableCount.readFromPreferences(context, "MOTHER_TONGUE_PREF", "not done");
        String MAX_AGE_ACTIVE_TABLE = CheckTableCount.readFromPreferences(context, "MAX_AGE_ACTIVE", "not done");
        String MIN_AGE_ACTIVE_TABLE = CheckTableCount.readFromPreferences(context, "MIN_AGE_ACTIVE", "not done");

        try {
            // The array is read by position, not by key: entry j must hold the list for the table
            // tested under j, and entries past index 7 are ignored. A missing "ALL" key or inner
            // key throws and ends the loop. Tables saved earlier in the loop keep their done
            // flags; later ones stay "not done".
            JSONArray ja = response.getJSONArray("ALL");
            for (int j = 0; j < ja.length(); j++) {
                JSONObject jo = ja.getJSONObject(j);
                if (j == 0) {
                    if (!QUALIFICATION_PREFERENCE_TABLE.equals("done")) {
                        JSONArray ja2 = jo.getJSONArray("qualification_new");
                        // The qualification flag is set inside the saver only when the type passed
                        // here is 18, so the value of this constant decides whether this list is
                        // ever marked done.
                        saveQualificationMastersForLoop(ja2, commonClass.QUALIFICATION_PREFERENCES);
                    }
                } else if (j == 1) {
                    if (!MAX_AGE_TABLE.equals("done")) {
                        JSONArray ja2 = jo.getJSONArray("max_age_diff");
                        saveMaxAgeForLoop(ja2, commonClass.MAX_AGE);
                    }
                } else if (j == 2) {
                    if (!MAX_AGE_ACTIVE_TABLE.equals("done")) {
                        JSONArray ja2 = jo.getJSONArray("max_age_diff_active");
                        saveMaxAgeActiveForLoop(ja2, commonClass.MAX_AGE_ACTIVE);
                    }
                } else if (j == 3) {
                    if (!MIN_AGE_ACTIVE_TABLE.equals("done")) {
                        JSONArray ja2 = jo.getJSONArray("min_age_diff_active");
                        saveMinAgeActiveForLoop(ja2, commonClass.MIN_AGE_ACTIVE);
                    }
                } else if (j == 4) {
                    if (!OCCUPATION_PREF_TABLE.equals("done")) {
                        JSONArray ja2 = jo.getJSONArray("occupation_pref");
                        saveOccupationPrefForLoop(ja2, commonClass.OCCUPATION_PREF);
                    }
                } else if (j == 5) {
                    if (!MARITIAL_STATUS_TABLE.equals("done")) {
                        JSONArray ja2 = jo.getJSONArray("maritalstatus");
                        saveMSPrefForLoop(ja2, commonClass.MARITIAL_STATUS_PREF);
                    }
                } else if (j == 6) {
                    if (!MT_PREFE_TABLE.equals("done")) {
                        JSONArray ja2 = jo.getJSONArray("mothertongue_pref");
                        // Mother tongue and religion reuse the ccode/cname saver; the masterType
                        // passed in selects which preference key that saver marks.
                        saveMSPrefForLoop(ja2, commonClass.MOTHER_TONGUE_PREFERENCE);
                    }
                } else if (j == 7) {
                    if (!RELIGION_PREF_TABLE.equals("done")) {
                        JSONArray ja2 = jo.getJSONArray("religion_pref");
                        saveMSPrefForLoop(ja2, commonClass.RELIGION_PREFERENCE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each min_age_diff_code_active/min_age_diff_name_active pair as a master row of
     * masterType. The MIN_AGE_ACTIVE flag is set only when masterType is 38. Any other value
     * stores the rows but leaves the flag "not done", so the list is written again on the next
     * run.
     */
    private void saveMinAgeActiveForLoop(JSONArray ja, int masterType) {
        Database db = new Database(context);
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                db.saveMaster(jo.getString("min_age_diff_code_active"), jo.getString("min_age_diff_name_active"), masterType);
            }
            // The flag is set after the loop, so a JSONException part way through leaves it unset
            // while the rows written before the failure stay in the database.
            if (masterType == 38) {
                CheckTableCount.saveToPreferences(context, "MIN_AGE_ACTIVE", "done");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the min-age saver, using the max_age_diff_*_active keys; MAX_AGE_ACTIVE is
     * marked only when masterType is 37.
     */
    private void saveMaxAgeActiveForLoop(JSONArray ja, int masterType) {
        Database db = new Database(context);
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                db.saveMaster(jo.getString("max_age_diff_code_active"), jo.getString("max_age_diff_name_active"), masterType);
            }
            if (masterType == 37) {
                CheckTableCount.saveToPreferences(context, "MAX_AGE_ACTIVE", "done");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by three lists that all use ccode/cname. masterType picks the flag that is set: 33
     * marks MARITIAL_STATUS_PREF, 34 MOTHER_TONGUE_PREF and 35 RELIGION_PREF. Any other value
     * saves rows and marks nothing.
     */
    private void saveMSPrefForLoop(JSONArray ja, int masterType) {
        Database db = new Database(context);
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                db.saveMaster(jo.getString("ccode"), jo.getString("cname"), masterType);
            }
            if (masterType == 33) {
                CheckTableCount.saveToPreferences(context, "MARITIAL_STATUS_PREF", "done");
            } else if (masterType == 34) {
                CheckTableCount.saveToPreferences(context, "MOTHER_TONGUE_PREF", "done");
            } else if (masterType == 35) {
                CheckTableCount.saveToPreferences(context, "RELIGION_PREF", "done");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes ccode/cname rows and marks OCCUPATION_PREF only when masterType is 32; a parse
     * failure part way leaves the flag unset.
     */
    private void saveOccupationPrefForLoop(JSONArray ja, int masterType) {
        Database db = new Database(context);
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                db.saveMaster(jo.getString("ccode"), jo.getString("cname"), masterType);
            }
            if (masterType == 32) {
                CheckTableCount.saveToPreferences(context, "OCCUPATION_PREF", "done");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes max_age_diff_code/max_age_diff_name rows and marks MAX_AGE_TABLE only when masterType
     * is 30.
     */
    protected void saveMaxAgeForLoop(JSONArray ja, int masterType) {
        Database db = new Database(context);
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                db.saveMaster(jo.getString("max_age_diff_code"), jo.getString("max_age_diff_name"), masterType);
            }
            if (masterType == 30) {
                CheckTableCount.saveToPreferences(context, "MAX_AGE_TABLE", "done");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes qualification_code/qualification_name rows and marks QUALIFICATION_PREFERENCES only
     * when masterType is 18. Because the flag comes after the loop, an interrupted list is fetched
     * and written again later.
     */
    protected void saveQualificationMastersForLoop(JSONArray ja, int masterType) {
        Database db = new Database(context);
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                db.saveMaster(jo.getString("qualification_code"), jo.getString("qualification_name"), masterType);
            }
            if (masterType == 18) {
                CheckTableCount.saveToPreferences(context, "QUALIFICATION_PREFERENCES", "done");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
