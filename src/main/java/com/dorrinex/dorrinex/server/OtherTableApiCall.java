/*
 * Fetches every remaining drop-down master list in one POST request, stores in the local database
 * only the lists whose preference flag is not yet "done", and then starts KundliOptionsApiCall.
 * The response listener first loads twelve flags from preferences into fields, and saveMasters
 * reads those same fields, so they must be loaded before it runs. Gson turns the "ALL" object into
 * one model holding a list per table. Each insert method walks its list through
 * Database.saveMaster with a master type from CommonClass, then marks its own flag "done". Request
 * failures only show a toast and start nothing further.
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
import com.google.gson.Gson;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.Bloodgroup;
import com.dorrinex.dorrinex.modal.Bodyform;
import com.dorrinex.dorrinex.modal.Colour;
import com.dorrinex.dorrinex.modal.Designation;
import com.dorrinex.dorrinex.modal.Drink;
import com.dorrinex.dorrinex.modal.Food;
import com.dorrinex.dorrinex.modal.OrganisationRelation;
import com.dorrinex.dorrinex.modal.OrganisationType;
import com.dorrinex.dorrinex.modal.QualificationGp;
import com.dorrinex.dorrinex.modal.ServiceStatu;
import com.dorrinex.dorrinex.modal.Sign;
import com.dorrinex.dorrinex.modal.Smoke;
import com.dorrinex.dorrinex.others.CheckTableCount;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherTableApiCall {
    private Context context;
    /**
     * Preference flag of each table, read in onResponse; any value other than "done" (the default
     * is "not done") makes saveMasters load that table again.
     */
    String blood_group, body_form, qualification_group, colour, moon_sign, smoking, drinking, diet, organization_relation, organization_type,
            designation, service_status;

    private Gson gson;
    /**
     * Replaced by the Gson result in saveMasters; the empty instance made in the constructor is
     * only the starting value.
     */
    private com.dorrinex.dorrinex.modal.ALL allRemainingTableList;

    public OtherTableApiCall(Context context) {
        allRemainingTableList = new com.dorrinex.dorrinex.modal.ALL();
        gson = new Gson();
        this.context = context;
    }

    /**
     * Sends {"tname":"ALL"} asynchronously, so this method returns before anything is saved and
     * results arrive on the listeners. A JSONException while building the body means the request
     * is never queued; the exception is only printed.
     */
    public void downloadRemainingData() {


        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("tname", "ALL");
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName + WebUrl.OTHER_TABLES_DROP_DOWN_DATA, jsonObj,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A status other than "1" shows a toast and saves nothing; a
                                // missing status key throws JSONException, which is printed with
                                // no toast.
                                if (response.getString("status").equals("1")) {
                                    blood_group = CheckTableCount.readFromPreferences(getContext(), "BLOOD_GROUP_TABLE", "not done");
                                    body_form = CheckTableCount.readFromPreferences(getContext(), "BODY_FORM_TABLE", "not done");
                                    qualification_group = CheckTableCount.readFromPreferences(getContext(), "QUALIFICATION_GROUP_TABLE", "not done");
                                    colour = CheckTableCount.readFromPreferences(getContext(), "COLOUR_TABLE", "not done");
                                    moon_sign = CheckTableCount.readFromPreferences(getContext(), "MOON_SIGN_TABLE", "not done");
                                    smoking = CheckTableCount.readFromPreferences(getContext(), "SMOKING_TABLE", "not done");
                                    drinking = CheckTableCount.readFromPreferences(getContext(), "DRINKING_TABLE", "not done");
                                    diet = CheckTableCount.readFromPreferences(getContext(), "DIET_INFO", "not done");
                                    organization_relation = CheckTableCount.readFromPreferences(getContext(), "ORGANIZATION_RELATION_TABLE", "not done");
                                    organization_type = CheckTableCount.readFromPreferences(getContext(), "ORGANIZATION_TYPE_TABLE", "not done");
                                    designation = CheckTableCount.readFromPreferences(getContext(), "DESIGNATION_TABLE", "not done");
                                    service_status = CheckTableCount.readFromPreferences(getContext(), "SERVICE_STATUS_TABLE", "not done");

                                    // The next step starts on both branches; only the else branch
                                    // saves. Example: BLOOD_GROUP_TABLE is "done" and the other
                                    // eleven flags are "not done", so the else branch runs and
                                    // saveMasters inserts the eleven other tables while skipping
                                    // blood groups.
                                    if (blood_group.equals("done") && body_form.equals("done") && colour.equals("done") && moon_sign.equals("done") && smoking.equals("done") && drinking.equals("done") &&
                                            diet.equals("done") && organization_relation.equals("done") && organization_type.equals("done") && designation.equals("done") && service_status.equals("done")
                                            && qualification_group.equals("done")) {

                                        if (blood_group.equals("done") && body_form.equals("done") && colour.equals("done") && moon_sign.equals("done") && smoking.equals("done") && drinking.equals("done") &&
                                                diet.equals("done") && organization_relation.equals("done") && organization_type.equals("done") && designation.equals("done") &&
                                                service_status.equals("done") && qualification_group.equals("done")) {
                                            KundliOptionsApiCall apiCall = new KundliOptionsApiCall(getContext());
                                            apiCall.getKundliOptions();
                                        }

                                    } else {
                                        // saveMasters catches its own JSONException, so
                                        // KundliOptionsApiCall still starts when the "ALL" object
                                        // is missing or only part of it was saved.
                                        saveMasters(response);
                                        KundliOptionsApiCall apiCall = new KundliOptionsApiCall(getContext());
                                        apiCall.getKundliOptions();

                                    }
                                } else {
                                    Toast.makeText(getContext(), "Please Try Again Later", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    String errorMessage = "";

                    // Checks run top to bottom and the first matching type sets the text; an error
                    // matching none of them leaves the message empty, and an empty toast is shown.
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
                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
            // 5000 ms timeout, 0 retries and backoff multiplier 1.0: a single attempt that fails
            // if no answer comes within 5 seconds.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));

            // The request is queued through the instance from DorriNex.getInstance(); the
            // listeners above run when it completes.
            DorriNex.getInstance().addToRequestQueue(jsObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Each table is checked against the flag loaded in onResponse, so a table already marked
     * "done" is left untouched while every other table is inserted and then flagged.
     */
    private void saveMasters(JSONObject response) {
        try {

            JSONObject jsonObject = response.getJSONObject("ALL");
            // The JSONObject is turned back into its string form so Gson can map it onto the ALL
            // model.
            allRemainingTableList = gson.fromJson(String.valueOf(jsonObject), com.dorrinex.dorrinex.modal.ALL.class);

            if (!blood_group.equals("done")) {
                insertInDataBase(allRemainingTableList.getBloodgroup());
            }
            if (!body_form.equals("done")) {
                insertBodyForm(allRemainingTableList.getBodyform());
            }
            if (!colour.equals("done")) {
                insertColour(allRemainingTableList.getColour());
            }
            if (!moon_sign.equals("done")) {
                insertMoonSign(allRemainingTableList.getSign());
            }
            if (!drinking.equals("done")) {
                insertDrinking(allRemainingTableList.getDrink());
            }
            if (!diet.equals("done")) {
                insertDietInfo(allRemainingTableList.getFood());
            }
            if (!designation.equals("done")) {
                insertDesignation(allRemainingTableList.getDesignation());
            }
            if (!organization_relation.equals("done")) {
                insertOrgRelation(allRemainingTableList.getOrganisationRelation());
            }
            if (!organization_type.equals("done")) {
                insertOrgType(allRemainingTableList.getOrganisationType());
            }
            if (!service_status.equals("done")) {
                insertServiceStatus(allRemainingTableList.getServiceStatus());
            }
            if (!smoking.equals("done")) {
                insertSmoking(allRemainingTableList.getSmoke());
            }
            if (!qualification_group.equals("done")) {
                insertQualificationGroup(allRemainingTableList.getQualificationGp());

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes each code as a string together with its name under QUALIFICATION_PREF_GROUP, then
     * sets QUALIFICATION_GROUP_TABLE to "done". The flag is written only after the loop, so an
     * exception mid-loop leaves it "not done" and the table is tried again on a later response.
     * The list and every code must be non-null, since size() and toString() are called on them; an
     * empty list stores nothing but still sets the flag.
     */
    private void insertQualificationGroup(List<QualificationGp> qualificationGp) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < qualificationGp.size(); i++) {
            // rCode.toString() turns an Integer code such as 3 into "3", the string form that
            // saveMaster is given.
            Integer rCode = qualificationGp.get(i).getQualificationGpCode();
            String rName = qualificationGp.get(i).getQualificationGpName();
            db.saveMaster(rCode.toString(), rName, commonClass.QUALIFICATION_PREF_GROUP);
        }

        CheckTableCount.saveToPreferences(getContext(), "QUALIFICATION_GROUP_TABLE", "done");
    }

    /**
     * Every database, preference and toast call in this class uses the context passed to the
     * constructor.
     */
    private Context getContext() {
        return context;
    }


    /**
     * Same pattern as insertQualificationGroup for blood groups: rows go under BLOOD_GROUP_MASTER
     * and BLOOD_GROUP_TABLE becomes "done" only after the last row is saved.
     */
    private void insertInDataBase(List<Bloodgroup> bloodgroup) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < bloodgroup.size(); i++) {
            Integer rCode = bloodgroup.get(i).getBloodGroupCode();
            String rName = bloodgroup.get(i).getBloodGroupName();
            db.saveMaster(rCode.toString(), rName, commonClass.BLOOD_GROUP_MASTER);
        }

        CheckTableCount.saveToPreferences(getContext(), "BLOOD_GROUP_TABLE", "done");
    }

    /**
     * Body form rows go under BODY_FORM_MASTER; BODY_FORM_TABLE is set to "done" only once the
     * whole list has been written.
     */
    private void insertBodyForm(List<Bodyform> bodyform) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < bodyform.size(); i++) {
            Integer rCode = bodyform.get(i).getBodyFormCode();
            String rName = bodyform.get(i).getBodyFormName();
            db.saveMaster(rCode.toString(), rName, commonClass.BODY_FORM_MASTER);
        }

        CheckTableCount.saveToPreferences(getContext(), "BODY_FORM_TABLE", "done");
    }

    /**
     * Colour rows go under COLOUR_MASTER, then COLOUR_TABLE is flagged "done"; a null list or code
     * throws before the flag is set.
     */
    private void insertColour(List<Colour> colour) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < colour.size(); i++) {
            Integer rCode = colour.get(i).getColorCode();
            String rName = colour.get(i).getColorName();
            db.saveMaster(rCode.toString(), rName, commonClass.COLOUR_MASTER);
        }
        CheckTableCount.saveToPreferences(getContext(), "COLOUR_TABLE", "done");
    }

    /**
     * Moon sign rows come from the Sign list and go under MOON_SIGN_MASTER; MOON_SIGN_TABLE is
     * flagged afterwards.
     */
    private void insertMoonSign(List<Sign> sign) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < sign.size(); i++) {
            Integer rCode = sign.get(i).getSignCode();
            String rName = sign.get(i).getSignName();
            db.saveMaster(rCode.toString(), rName, commonClass.MOON_SIGN_MASTER);
        }
        CheckTableCount.saveToPreferences(getContext(), "MOON_SIGN_TABLE", "done");
    }

    /**
     * Drink rows go under DRINKING_MASTER and DRINKING_TABLE is flagged "done" after the loop.
     */
    private void insertDrinking(List<Drink> drink) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < drink.size(); i++) {
            Integer rCode = drink.get(i).getDrinkCode();
            String rName = drink.get(i).getDrinkName();
            db.saveMaster(rCode.toString(), rName, commonClass.DRINKING_MASTER);
        }
        CheckTableCount.saveToPreferences(getContext(), "DRINKING_TABLE", "done");
    }

    /**
     * Smoke rows go under SMOKING_MASTER; SMOKING_TABLE is flagged "done" once every row is saved.
     */
    private void insertSmoking(List<Smoke> smoke) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < smoke.size(); i++) {
            Integer rCode = smoke.get(i).getSmokeCode();
            String rName = smoke.get(i).getSmokeName();
            db.saveMaster(rCode.toString(), rName, commonClass.SMOKING_MASTER);
        }
        CheckTableCount.saveToPreferences(getContext(), "SMOKING_TABLE", "done");
    }

    /**
     * Food rows go under the DIET_INFO master type; the preference key is also "DIET_INFO",
     * matching the key read in onResponse.
     */
    private void insertDietInfo(List<Food> food) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < food.size(); i++) {
            Integer rCode = food.get(i).getFoodCode();
            String rName = food.get(i).getFoodName();
            db.saveMaster(rCode.toString(), rName, commonClass.DIET_INFO);
        }
        CheckTableCount.saveToPreferences(getContext(), "DIET_INFO", "done");
    }

    /**
     * Organisation relation rows go under ORGANIZATION_RELATION_MASTER, then
     * ORGANIZATION_RELATION_TABLE is flagged "done".
     */
    private void insertOrgRelation(List<OrganisationRelation> organisationRelation) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < organisationRelation.size(); i++) {
            Integer rCode = organisationRelation.get(i).getOrganisationRelationCode();
            String rName = organisationRelation.get(i).getOrganisationRelationName();
            db.saveMaster(rCode.toString(), rName, commonClass.ORGANIZATION_RELATION_MASTER);
        }
        CheckTableCount.saveToPreferences(getContext(), "ORGANIZATION_RELATION_TABLE", "done");
    }

    /**
     * Organisation type rows go under ORGANIZATION_TYPE_MASTER, then ORGANIZATION_TYPE_TABLE is
     * flagged "done".
     */
    private void insertOrgType(List<OrganisationType> organisationType) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < organisationType.size(); i++) {
            Integer rCode = organisationType.get(i).getOrganisationTypeCode();
            String rName = organisationType.get(i).getOrganisationTypeName();
            db.saveMaster(rCode.toString(), rName, commonClass.ORGANIZATION_TYPE_MASTER);
        }
        CheckTableCount.saveToPreferences(getContext(), "ORGANIZATION_TYPE_TABLE", "done");
    }

    /**
     * Designation rows go under DESIGNATION_MASTER, then DESIGNATION_TABLE is flagged "done".
     */
    private void insertDesignation(List<Designation> designation) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < designation.size(); i++) {
            Integer rCode = designation.get(i).getDesignationCode();
            String rName = designation.get(i).getDesignationName();
            db.saveMaster(rCode.toString(), rName, commonClass.DESIGNATION_MASTER);
        }
        CheckTableCount.saveToPreferences(getContext(), "DESIGNATION_TABLE", "done");
    }

    /**
     * Service status rows come from the ServiceStatu list and go under SERVICE_STATUS_MASTER;
     * SERVICE_STATUS_TABLE is flagged last.
     */
    private void insertServiceStatus(List<ServiceStatu> serviceStatus) {
        Database db = new Database(getContext());
        db.getWritableDatabase();
        CommonClass commonClass = new CommonClass();
        for (int i = 0; i < serviceStatus.size(); i++) {
            Integer rCode = serviceStatus.get(i).getServiceStatusCode();
            String rName = serviceStatus.get(i).getServiceStatusName();
            db.saveMaster(rCode.toString(), rName, commonClass.SERVICE_STATUS_MASTER);
        }
        CheckTableCount.saveToPreferences(getContext(), "SERVICE_STATUS_TABLE", "done");
    }
}
