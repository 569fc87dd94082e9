/*
 * Fetches the five kundli option lists (gana, nadd, nakshatra, gotra, raas) from the server in one
 * Volley POST, stores any not yet saved into local master tables, then sends the user to
 * SignUpActivity. The response callback in getKundliOptions reads a per-table "done" flag from
 * preferences into the shared fields. If any table is missing, it hands the response to
 * getValuesFromGson, which parses it with Gson and calls the matching save method for each missing
 * table. Each save method writes its rows through Database.saveMaster and only then sets its own
 * flag, so a later run skips tables already stored. After the status check passes and parsing
 * succeeds, the code also sets firstTime, stores database_version 3 and restarts the task at
 * SignUpActivity.
 */
package com.dorrinex.dorrinex.server;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.activity.SignUpActivity;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.Gana;
import com.dorrinex.dorrinex.modal.Gotra;
import com.dorrinex.dorrinex.modal.MyKundaliPreferenceAll;
import com.dorrinex.dorrinex.modal.Nadd;
import com.dorrinex.dorrinex.modal.Nakshaktra;
import com.dorrinex.dorrinex.modal.Raa;
import com.dorrinex.dorrinex.others.CheckTableCount;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KundliOptionsApiCall {
    private Context context;
    /**
     * Per-table flags filled in onResponse; getValuesFromGson decides which tables to save from
     * them, so they must be read before it runs.
     */
    String raasValue;
    String ganaValue;
    String gotraValue;
    String naddValue, nakshatraValue;
    private Gson gson = new Gson();
    /**
     * The parsed entries accumulate here and are never cleared, so a repeated call on the same
     * instance appends and the fixed indices in the save methods keep reading the first batch.
     */
    private List<MyKundaliPreferenceAll> kundliOption = new ArrayList<>();

    //contructor
    public KundliOptionsApiCall(Context context) {
        this.context = context;
    }

    public void getKundliOptions() {
        JSONObject params = new JSONObject();
        try {
            // The server is asked for all option tables at once by sending tname ALL.
            params.put("tname", "ALL");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request
                    .Method.POST, WebUrl.domainName +
                    WebUrl.KUNDLI_OPTIONS_DROP_DOWN, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only a status of "1" counts as success; any other value shows a toast
                        // and saves nothing.
                        if (response.getString("status").equals("1")) {

                            raasValue = CheckTableCount.readFromPreferences(context, "KUNDLI_RAAS_TABLE", "not done");
                            naddValue = CheckTableCount.readFromPreferences(context, "KUNDLI_NADD_TABLE", "not done");
                            nakshatraValue = CheckTableCount.readFromPreferences(context, "KUNDLI_NAKSHATRA_TABLE", "not done");
                            ganaValue = CheckTableCount.readFromPreferences(context, "KUNDLI_GANA_TABLE", "not done");
                            gotraValue = CheckTableCount.readFromPreferences(context, "KUNDLI_GOTRA_TABLE", "not done");
                            //check if kundli options are entered entered in database or not
                            if (!(raasValue.equals("done") & naddValue.equals("done") & nakshatraValue.equals("done") & ganaValue.equals("done") & gotraValue.equals("done"))) {
                                getValuesFromGson(response);
                            } else if (raasValue.equals("done") & naddValue.equals("done") & nakshatraValue.equals("done") & ganaValue.equals("done") & gotraValue.equals("done")) {
                                //rise the first time flag to true because it is first time
                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                // commit writes synchronously, so the flag is stored before the
                                // new activity starts.
                                editor.putBoolean("firstTime", true);
                                editor.commit();
                                DorriNex.saveToPreferences(context, "database_version", "3");
                                Intent intent = new Intent(context, SignUpActivity.class);
                                // NEW_TASK is needed to start an activity from a non-Activity
                                // context, and together with CLEAR_TASK it wipes the existing back
                                // stack so SignUpActivity becomes the root.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, "Network Issue Please Try Again Later", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A missing status key ends here with only a stack trace; no toast or
                        // navigation follows.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Covers timeouts and HTTP failures; nothing is saved and the user stays where
                    // they are.
                    Toast.makeText(context, "Please try again later", Toast.LENGTH_SHORT).show();
                }
            });
            // 5000 ms timeout, zero retries and a backoff multiplier of 1.0, so a slow server
            // fails after a single attempt.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //the response holds the kundli preference lists
    private void getValuesFromGson(JSONObject response) {

        try {
            // If this key is absent, JSONException jumps to the catch below, leaving every flag
            // unchanged and skipping navigation.
            JSONArray RESULTJSON = response.getJSONArray("my_kundali_preference_all");
            // Each save method reads one fixed index of this list, so the server must return at
            // least five entries in the order gana, nadd, nakshatra, gotra, raas; a shorter array
            // makes get throw IndexOutOfBoundsException, which the JSONException catch does not
            // handle.
            kundliOption.addAll(Arrays.asList(gson.fromJson(String.valueOf(RESULTJSON), MyKundaliPreferenceAll[].class)));
            //save whichever of nad, nakshatra, gana, gotra and raas are not stored yet
            if (!(naddValue.equals("done") & nakshatraValue.equals("done") & ganaValue.equals("done") & gotraValue.equals("done") & raasValue.equals("done"))) {
                // Only tables whose flag is not done are written. For example, if gana and raas
                // were stored on an earlier run, just nadd, nakshatra and gotra are saved now.
                if (!naddValue.equals("done")) {
                    saveNad(kundliOption);
                }
                if (!nakshatraValue.equals("done")) {
                    saveNakshatra(kundliOption);
                }
                if (!ganaValue.equals("done")) {
                    saveGana(kundliOption);
                }
                if (!gotraValue.equals("done")) {
                    saveGotra(kundliOption);
                }
                if (!raasValue.equals("done")) {
                    saveRaas(kundliOption);
                }
                //rise the first time flag to true
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("firstTime", true);
                editor.commit();
                DorriNex.saveToPreferences(context, "database_version", "3");
                // Navigation comes after the save calls return, so the flags they set are already
                // stored when SignUpActivity opens.
                Intent intent = new Intent(context, SignUpActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } else if (raasValue.equals("done") & naddValue.equals("done") & nakshatraValue.equals("done") & ganaValue.equals("done") & gotraValue.equals("done")) {
                //rise the first time flag to true
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("firstTime", true);
                editor.commit();
                DorriNex.saveToPreferences(context, "database_version", "3");
                Intent intent = new Intent(context, SignUpActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //save nakshatra into database
    private void saveNakshatra(List<MyKundaliPreferenceAll> kundliOption) {
        // Nakshatra rows sit at index 2 of the parsed list.
        List<Nakshaktra> mNakshatra = kundliOption.get(2).getNakshaktra();
        Database dbHelper = new Database(context);
        dbHelper.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < mNakshatra.size(); i++) {
            // Each entry's code, converted to text, and its name are passed to saveMaster together
            // with the nakshatra master table name.
            dbHelper.saveMaster(mNakshatra.get(i).getNakshaktraCode().toString(), mNakshatra.get(i).getNakshaktraName(), commonClass.KUNDLI_NAKSHATRA_MASTER);
        }
        // The flag is set only after the whole loop finishes, so an exception partway leaves it
        // not done and the table is saved again on a later run; an empty list still marks the
        // table done.
        CheckTableCount.saveToPreferences(context, "KUNDLI_NAKSHATRA_TABLE", "done");
    }

    //save nadd into database
    private void saveNad(List<MyKundaliPreferenceAll> kundliOption) {
        // Nadd rows are read from index 1.
        List<Nadd> naddList = kundliOption.get(1).getNadd();
        Database dbHelper = new Database(context);
        dbHelper.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < naddList.size(); i++) {
            dbHelper.saveMaster(naddList.get(i).getNaddCode().toString(), naddList.get(i).getNaddName(), commonClass.KUNDLI_NADD_MASTER);
        }
        // Marked done only after every nadd row has been passed to saveMaster.
        CheckTableCount.saveToPreferences(context, "KUNDLI_NADD_TABLE", "done");
    }

    //save Gotra into database
    private void saveGotra(List<MyKundaliPreferenceAll> kundliOption) {
        //index of gotra is 3
        List<Gotra> gotraList = kundliOption.get(3).getGotra();
        Database dbHelper = new Database(context);
        dbHelper.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < gotraList.size(); i++) {
            // Gotra codes are turned into strings before saving, the same as the other tables.
            dbHelper.saveMaster(gotraList.get(i).getGotraCode().toString(), gotraList.get(i).getGotraName(), commonClass.KUNDLI_GOTRA_MASTER);
        }
        // Once set, later calls to getKundliOptions skip this table.
        CheckTableCount.saveToPreferences(context, "KUNDLI_GOTRA_TABLE", "done");
    }

    //save gana into database
    private void saveGana(List<MyKundaliPreferenceAll> kundliOption) {
        //index of gana is 0
        List<Gana> ganalist = kundliOption.get(0).getGana();
        Database dbHelper = new Database(context);
        dbHelper.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < ganalist.size(); i++) {
            dbHelper.saveMaster(ganalist.get(i).getGanaCode().toString(), ganalist.get(i).getGanaName(), commonClass.KUNDLI_GANA_MASTER);
        }
        // Same rule as the other tables: the flag follows the completed loop.
        CheckTableCount.saveToPreferences(context, "KUNDLI_GANA_TABLE", "done");
    }

    //save raas into database
    private void saveRaas(List<MyKundaliPreferenceAll> kundliOption) {
        //rassi is at index 4
        List<Raa> rassiList = kundliOption.get(4).getRaas();
        Database dbHelper = new Database(context);
        dbHelper.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < rassiList.size(); i++) {
            dbHelper.saveMaster(rassiList.get(i).getRassCode().toString(), rassiList.get(i).getRassName(), commonClass.KUNDLI_RAAS_MASTER);
        }
        // Raas is the last table written; once all five flags are done, onResponse goes straight
        // to SignUpActivity without parsing.
        CheckTableCount.saveToPreferences(context, "KUNDLI_RAAS_TABLE", "done");
    }
}
