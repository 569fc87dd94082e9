/*
 * Downloads the step-two profile master lists in one POST request, stores the lists whose tables
 * need filling, then starts StepThreeApiCall. The response callback in downloadStepTwoData reads
 * nine per-table "done" preferences. If any is not done, it passes the response to saveMasters.
 * saveMasters picks each table by its position in the "ALL" array and decides whether to write it
 * from Database.checkTableCount rather than from the preferences. saveMastersForLoop then writes
 * the code/name pairs and sets the table's preference, plus an instance flag, to "done".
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

public class StepTwoApiCall {
    /**
     * Supplies the master ids that saveMastersForLoop compares masterId against to choose the
     * preference key.
     */
    private CommonClass commonClass = new CommonClass();
    private Context context;
    /**
     * Each is set to "done" by saveMastersForLoop alongside its preference. They live only in this
     * instance, so a new StepTwoApiCall starts with all of them null.
     */
    String religionValueFlag, motherTongueFlag, casteFlag, occupationFlag, qualificationFlag, incomeFlag, incomeNewFlag, subCasteFlag;
    /**
     * Assigned in downloadStepTwoData; saveMasters and saveMastersForLoop each open their own
     * Database instead.
     */
    Database database;

    public StepTwoApiCall(Context context) {
        this.context = context;
    }

    /**
     * Unlike step three, the response is not checked for a "status" value: any successful response
     * goes straight to the flag test.
     */
    public void downloadStepTwoData() {
        final JSONObject jo = new JSONObject();
        try {
            database = new Database(context);
            jo.put("tname", "ALL");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.STEP_TWO_DROP_DOWN_DATA, jo, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    // Preferences persist across runs and default to "not done", so a key is
                    // "done" only after saveMastersForLoop has finished that table.
                    String RELIGION_TABLE = CheckTableCount.readFromPreferences(context, "RELIGION_TABLE", "not done");
                    String MTONGUE_TABLE = CheckTableCount.readFromPreferences(context, "M_TONGUE_TABLE", "not done");
                    String CASTE_TABLE = CheckTableCount.readFromPreferences(context, "CASTE_TABLE", "not done");
                    String SUB_CASTE_TABLE = CheckTableCount.readFromPreferences(context, "SUB_CASTE_TABLE", "not done");
                    String MARITAL_STATUS_TABLE = CheckTableCount.readFromPreferences(context, "MARITAL_STATUS_TABLE", "not done");
                    String OCCUPATION_TABLE = CheckTableCount.readFromPreferences(context, "OCCUPATION_TABLE", "not done");
                    String QUALIFICATION_TABLE = CheckTableCount.readFromPreferences(context, "QUALIFICATION_TABLE", "not done");
                    String INCOME_TABLE = CheckTableCount.readFromPreferences(context, "INCOME_TABLE", "not done");
                    String NEW_INCOME_TABLE = CheckTableCount.readFromPreferences(context, "MONTHLY_INCOME_NEW_TABLE", "not done");


                    // Example: on a fresh install all nine keys read "not done", so saveMasters
                    // runs and then step three starts. Once all nine are "done", the response is
                    // not used and step three starts directly.
                    if (RELIGION_TABLE.equals("done") && MTONGUE_TABLE.equals("done")
                            && CASTE_TABLE.equals("done") && SUB_CASTE_TABLE.equals("done")
                            && MARITAL_STATUS_TABLE.equals("done") && OCCUPATION_TABLE.equals("done")
                            && QUALIFICATION_TABLE.equals("done") && INCOME_TABLE.equals("done")
                            && NEW_INCOME_TABLE.equals("done")) {
                        if (RELIGION_TABLE.equals("done") && MTONGUE_TABLE.equals("done") && CASTE_TABLE.equals("done") && SUB_CASTE_TABLE.equals("done") && OCCUPATION_TABLE.equals("done")
                                && QUALIFICATION_TABLE.equals("done") && INCOME_TABLE.equals("done")
                                && NEW_INCOME_TABLE.equals("done")) {
                            StepThreeApiCall stepThreeApiCall = new StepThreeApiCall(context);
                            stepThreeApiCall.downloadStepThreeData();
                        }
                    } else {
                        // saveMasters catches its own JSONException, so a malformed list still
                        // lets step three start after the lists that did parse are saved.
                        saveMasters(response);
                        StepThreeApiCall stepThreeApiCall = new StepThreeApiCall(context);
                        stepThreeApiCall.downloadStepThreeData();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A request error only shows a toast; step three is not started, so the chain
                    // ends here.
                    errorMessage(error);
                }
            });

            // Set the RetryPolicy
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

            // Add the request to the RequestQueue.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the first matching Volley error type in the order written and shows its text as a
     * short toast on the stored Context.
     */
    void errorMessage(VolleyError error) {
        String message = "";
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
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    protected void saveMasters(JSONObject response) {
        Database database = new Database(context);
        CommonClass commonClass = new CommonClass();
        try {
            // Read by position: entry j must carry the list for the table tested under j, and
            // entries past index 8 are ignored. A missing key throws JSONException and stops the
            // loop; lists saved before that point stay saved and marked.
            JSONArray ja = response.getJSONArray("ALL");
            for (int j = 0; j < ja.length(); j++) {
                JSONObject jo = ja.getJSONObject(j);
                if (j == 0) {
                    // The write decision comes from checkTableCount, not the preferences. If it
                    // returns true for a table whose preference is still "not done", the list is
                    // skipped and the preference stays unset. The callback then takes the
                    // saveMasters branch again on every later run.
                    if (!database.checkTableCount(commonClass.RELIGION_MASTER)) {
                        JSONArray ja2 = jo.getJSONArray("religion");
                        saveMastersForLoop(ja2, commonClass.RELIGION_MASTER);
                    }
                } else if (j == 1) {
                    if (!database.checkTableCount(commonClass.M_TONGUE_MASTER)) {
                        JSONArray ja2 = jo.getJSONArray("mothertongue");
                        saveMastersForLoop(ja2, commonClass.M_TONGUE_MASTER);
                    }
                } else if (j == 2) {
                    if (!database.checkTableCount(commonClass.CASTE_MASTER)) {
                        JSONArray ja2 = jo.getJSONArray("caste");
                        saveMastersForLoop(ja2, commonClass.CASTE_MASTER);
                    }
                } else if (j == 3) {
                    if (!database.checkTableCount(commonClass.SUB_CASTE_MASTER)) {
                        JSONArray ja2 = jo.getJSONArray("subcaste");
                        saveMastersForLoop(ja2, commonClass.SUB_CASTE_MASTER);
                    }
                } else if (j == 4) {
                    if (!database.checkTableCount(commonClass.MARITAL_STATUS_MASTER)) {
                        JSONArray ja2 = jo.getJSONArray("maritalstatus");
                        saveMastersForLoop(ja2, commonClass.MARITAL_STATUS_MASTER);
                    }
                } else if (j == 5) {
                    if (!database.checkTableCount(commonClass.OCCUPATION_MASTER)) {
                        JSONArray ja2 = jo.getJSONArray("occupation");
                        saveMastersForLoop(ja2, commonClass.OCCUPATION_MASTER);
                    }
                } else if (j == 6) {
                    if (!database.checkTableCount(commonClass.QUALIFICATION_MASTER)) {
                        JSONArray ja2 = jo.getJSONArray("qualification");
                        saveMastersForLoop(ja2, commonClass.QUALIFICATION_MASTER);
                    }
                } else if (j == 7) {
                    if (!database.checkTableCount(commonClass.INCOME_MASTER)) {
                        JSONArray ja2 = jo.getJSONArray("monthlyincome");
                        saveMastersForLoop(ja2, commonClass.INCOME_MASTER);
                    }
                } else if (j == 8) {
                    if (!database.checkTableCount(commonClass.MONTHLY_INCOME_NEW)) {
                        JSONArray ja2 = jo.getJSONArray("monthlyincomenew");
                        saveMastersForLoop(ja2, commonClass.MONTHLY_INCOME_NEW);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores every ccode/cname pair under masterId, then marks the matching preference done. Other
     * master ids save rows but mark nothing.
     */
    protected void saveMastersForLoop(JSONArray ja, int masterId) {
        // Saves every row before touching the flags, so a JSONException part way through leaves
        // the preference and instance flag unset while the rows already written stay.
        Database db = new Database(context);
        try {
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                db.saveMaster(jo.getString("ccode"), jo.getString("cname"), masterId);
            }
            // Comparisons use the CommonClass constants, so a masterId must equal one of them
            // exactly for its table to be marked; two constants with the same value would both
            // resolve to the first branch.
            if (masterId == commonClass.RELIGION_MASTER) {
                CheckTableCount.saveToPreferences(context, "RELIGION_TABLE", "done");
                religionValueFlag = "done";
            } else if (masterId == commonClass.M_TONGUE_MASTER) {
                CheckTableCount.saveToPreferences(context, "M_TONGUE_TABLE", "done");
                motherTongueFlag = "done";
            } else if (masterId == commonClass.CASTE_MASTER) {
                CheckTableCount.saveToPreferences(context, "CASTE_TABLE", "done");
                casteFlag = "done";
            } else if (masterId == commonClass.SUB_CASTE_MASTER) {
                CheckTableCount.saveToPreferences(context, "SUB_CASTE_TABLE", "done");
                subCasteFlag = "done";
            } else if (masterId == commonClass.MARITAL_STATUS_MASTER) {
                // The marital status sets the preference but no instance flag.
                CheckTableCount.saveToPreferences(context, "MARITAL_STATUS_TABLE", "done");
            } else if (masterId == commonClass.OCCUPATION_MASTER) {
                CheckTableCount.saveToPreferences(context, "OCCUPATION_TABLE", "done");
                occupationFlag = "done";
            } else if (masterId == commonClass.QUALIFICATION_MASTER) {
                CheckTableCount.saveToPreferences(context, "QUALIFICATION_TABLE", "done");
                qualificationFlag = "done";
            } else if (masterId == commonClass.INCOME_MASTER) {
                CheckTableCount.saveToPreferences(context, "INCOME_TABLE", "done");
                incomeFlag = "done";
            } else if (masterId == commonClass.MONTHLY_INCOME_NEW) {
                CheckTableCount.saveToPreferences(context, "MONTHLY_INCOME_NEW_TABLE", "done");
                incomeNewFlag = "done";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
