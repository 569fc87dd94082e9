/*
 * Shows a member's saved partner-search preferences and lets active members open an editor for
 * them. Each time the fragment resumes, it posts the user id and stored password to the preference
 * endpoint. On success it turns the returned codes into readable names through lookup tables in
 * the local database and fills the bound text views. A reply with status 3 clears the local
 * database and session and closes the host activity. The edit icon passes the text currently shown
 * in those views to the editor, so the editor sees what the last successful load displayed.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.EditMyPreferenceActivity;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.CandidateWorkingCity;
import com.dorrinex.dorrinex.modal.Caste;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.MotherTongue;
import com.dorrinex.dorrinex.modal.ParentLivingCityItem;
import com.dorrinex.dorrinex.modal.Qualification;
import com.dorrinex.dorrinex.modal.Religion;
import com.dorrinex.dorrinex.modal.SearchCriteriaDataModel;
import com.dorrinex.dorrinex.modal.SubCaste;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects a "user_id" string in its arguments, and the session must hold a "login_status" entry,
 * because onCreateView and the click handler call equals on it directly.
 */
public class SearchCriteriaFragment extends Fragment {

    /**
     * Fifteen text views, one per preference, are filled by ButterKnife in onCreateView, so they
     * are null before that call.
     */
    @BindView(R.id.minHeightPreferencePage)
    TextView minHeightPreferencePage;
    @BindView(R.id.maxHeightPreferencePage)
    TextView maxHeightPreferencePage;
    @BindView(R.id.minAgeDiffPreferencePage)
    TextView minAgeDiffPreferencePage;
    @BindView(R.id.maxAgeDiffPreferencePage)
    TextView maxAgeDiffPreferencePage;
    @BindView(R.id.occupationPreferencePage)
    TextView occupationPreferencePage;
    @BindView(R.id.monthlyIncomePreferencePage)
    TextView monthlyIncomePreferencePage;
    @BindView(R.id.maritalStatusPreferencePage)
    TextView maritalStatusPreferencePage;
    @BindView(R.id.physicalDisabilityPreferencePage)
    TextView physicalDisabilityPreferencePage;
    @BindView(R.id.religionPreferencePage)
    TextView religionPreferencePage;
    @BindView(R.id.motherTonguePreferencePage)
    TextView motherTonguePreferencePage;
    @BindView(R.id.castePreferencePage)
    TextView castePreferencePage;
    @BindView(R.id.subCastePreferencePage)
    TextView subCastePreferencePage;
    @BindView(R.id.qualificationPreferencePage)
    TextView qualificationPreferencePage;
    @BindView(R.id.parentLivingLocationPreferencePage)
    TextView parentLivingLocationPreferencePage;
    @BindView(R.id.candidateWorkingLocationPreferencePage)
    TextView candidateWorkingLocationPreferencePage;
    /**
     * Tapping it opens the editor or shows a hint, and its image becomes an info icon for NEW
     * accounts.
     */
    @BindView(R.id.editMyPreference)
    ImageView editMyPreference;

    /**
     * userId comes from the fragment arguments, while loginStatus and password come from the
     * shared-preference session, and the last two are sent with every preference request.
     */
    String userId, loginStatus, password;
    ProgressBar progressBar;

    /**
     * Replaced on each successful load with the model Gson builds from the reply's my_preference
     * object.
     */
    SearchCriteriaDataModel searchCriteriaDataModel;
    private Gson gson;

    List<String> stringArray = new ArrayList<>();

    /**
     * Supplies the keys that name lookup tables for Database.getAllIds.
     */
    private CommonClass commonClass = new CommonClass();
    /**
     * Created in onCreateView and read by every lookup helper, so the helpers can only run once
     * the view has been created.
     */
    Database database;

    /**
     * Inflates and binds the layout, then reads the session status, password and user id. It sets
     * up the edit icon, and the data load itself waits for onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_criteria, container, false);
        // Binding must come before any access to the @BindView fields below, which stay null until
        // it runs.
        ButterKnife.bind(this, view);

        gson = new Gson();
        database = new Database(getActivity());

        HashMap<String, String> userDetails = new SessionSharedPreffrence(getActivity()).getUserDetails();
        loginStatus = userDetails.get("login_status");
        password = userDetails.get("password");

        // Only the exact value NEW swaps the icon, and every other status keeps the image set in
        // the layout.
        if (loginStatus.equals("NEW")) {
            editMyPreference.setImageResource(R.drawable.ic_info_gray);
        }

        // getArguments must be non-null and carry user_id, or the call throws here.
        userId = getArguments().getString("user_id");

        editMyPreference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only ACTIVE opens the editor, and NEW or any other status falls through to the
                // hint dialog.
                if (loginStatus.equals("ACTIVE")) {

                    // Values come from the displayed text rather than from
                    // searchCriteriaDataModel. The editor therefore receives resolved names, such
                    // as a comma-joined religion list, and not raw codes.
                    Bundle bundle = new Bundle();
                    bundle.putString("minHeight", minHeightPreferencePage.getText().toString().trim());
                    bundle.putString("maxHeight", maxHeightPreferencePage.getText().toString().trim());
                    bundle.putString("minAge", minAgeDiffPreferencePage.getText().toString().trim());
                    bundle.putString("maxAge", maxAgeDiffPreferencePage.getText().toString().trim());
                    bundle.putString("occupation", occupationPreferencePage.getText().toString().trim());
                    bundle.putString("monthlyIncome", monthlyIncomePreferencePage.getText().toString().trim());
                    bundle.putString("maritialStatus", maritalStatusPreferencePage.getText().toString().trim());
                    bundle.putString("physicalDisability", physicalDisabilityPreferencePage.getText().toString().trim());
                    bundle.putString("religion", religionPreferencePage.getText().toString().trim());
                    bundle.putString("motherTongue", motherTonguePreferencePage.getText().toString().trim());
                    bundle.putString("caste", castePreferencePage.getText().toString().trim());
                    bundle.putString("subCaste", subCastePreferencePage.getText().toString().trim());
                    bundle.putString("qualification", qualificationPreferencePage.getText().toString().trim());
                    bundle.putString("parentLiving", parentLivingLocationPreferencePage.getText().toString().trim());
                    bundle.putString("workingLocation", candidateWorkingLocationPreferencePage.getText().toString().trim());
                    // user_id is added next to the bundle, and putExtras copies the bundle's keys
                    // into the same extras.
                    Intent intent = new Intent(getActivity(), EditMyPreferenceActivity.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    openUserHintDialog("● Editable only for Active Members. You can contact Sample Matrimony to set new criteria to view new Match-List");
                }

            }
        });

        return view;
    }

    /**
     * Shows a message in the dialog_hint layout. No buttons are added, so the dialog closes only
     * through the default cancel behaviour of AlertDialog.
     */
    private void openUserHintDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the dialog window, not an existing view group, hosts
        // this layout.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();

        TextView dialogHintMessage = (TextView) dialogView.findViewById(R.id.dialogHintMessage);

        dialogHintMessage.setText(message);

        dialog.show();
    }

    /**
     * Reloads on every resume, which also refreshes the page after the user returns from
     * EditMyPreferenceActivity.
     */
    @Override
    public void onResume() {
        super.onResume();

        getAllData();
    }

    /**
     * Posts the credentials to the preference endpoint through Volley. The reply is handed to
     * workingAfterSuccess, or it triggers logout, a toast or an error message.
     */
    void getAllData() {

        // Not cancelable, so the user waits until a callback dismisses it, and both listeners call
        // dismiss on their normal paths.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.progressDialogTheme);

        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The user id and password travel as the JSON body of a POST.
        final JSONObject loginObject = new JSONObject();
        try {
            loginObject.put("user_id", userId);
            loginObject.put("password", password);

            // JsonObjectRequest expects a JSON object in reply, and a body that does not parse
            // reaches the error listener as a ParseError.
            JsonObjectRequest preferenceJsonObject = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_PREFERENCE, loginObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The reply can arrive after the fragment has been detached, and then
                            // only the dialog is closed so that no view or context is used.
                            if (getActivity() == null) {
                                pDialog.dismiss();
                                return;
                            }
                            try {
                                // getString converts a numeric status to text, so both 1 and "1"
                                // in the JSON match here. A reply without a status field throws
                                // JSONException, which is printed, and the code then falls through
                                // to the dismiss.
                                if (response.getString("status").equals("1")) {

                                    workingAfterSuccess(response);
                                }

                                else if (response.getString("status").equals("3")) {
                                    // Status 3 clears the local database and the session, then
                                    // finishes the host activity, and the dismiss below still runs
                                    // afterwards.
                                    new Database(getActivity()).logout();
                                    new SessionSharedPreffrence(getActivity()).logoutUser();
                                    getActivity().finish();
                                }

                                else {
                                    // Any status other than 1 or 3 only shows this toast and
                                    // leaves the views unchanged.
                                    Toast.makeText(getActivity(), "Try again later", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Placed after the try block so that a JSONException still closes the
                            // dialog.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Branches are checked in order and the first matching Volley error class
                    // wins. Any class not listed leaves the message empty, so an empty toast is
                    // shown.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found.";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check Internet connection";
                    }

                    // getContext returns null once the fragment is detached, so the toast is
                    // skipped then, but the dialog is still dismissed.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }

                    pDialog.dismiss();
                }
            });

            // A 5000 ms timeout with zero retries means a slow reply fails once with TimeoutError
            // instead of being resent. The backoff multiplier has no effect when there are no
            // retries.
            preferenceJsonObject.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Sent through the app-wide request queue held by the DorriNex singleton.
            DorriNex.getInstance().addToRequestQueue(preferenceJsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from the Volley response listener, which Volley delivers on the main thread, so it can
     * write to views directly. It builds the model with Gson, fills the plain fields, then
     * resolves coded fields through the local lookup tables.
     */
    void workingAfterSuccess(JSONObject response){
        searchCriteriaDataModel = new SearchCriteriaDataModel();
        try {
            // A reply with status 1 but no my_preference object throws here, which leaves every
            // view as it was.
            JSONObject responseJSONObject = response.getJSONObject("my_preference");

            searchCriteriaDataModel = gson.fromJson(String.valueOf(responseJSONObject), SearchCriteriaDataModel.class);

            // String.valueOf accepts whatever type the getter returns, so these values are shown
            // exactly as received, without a lookup.
            minHeightPreferencePage.setText(String.valueOf(searchCriteriaDataModel.getMinHeight()));
            maxHeightPreferencePage.setText(String.valueOf(searchCriteriaDataModel.getMaxHeight()));
            monthlyIncomePreferencePage.setText(String.valueOf(searchCriteriaDataModel.getMonthlyIncome()));

            // This local commonClass hides the field of the same name, and it supplies the table
            // keys for the occupation, marital-status and age lookups below.
            CommonClass commonClass = new CommonClass();
            List<String> stringArray = new ArrayList<>();
            // Each helper reads one lookup table and returns the names of the selected codes
            // joined by commas, following the rules described on getCandidateWorkingCity.
            StringBuilder motherTongueStringBuilder = getMotherTongue(searchCriteriaDataModel.getMotherTongue());
            StringBuilder casteStringBuilder = getCaste(searchCriteriaDataModel.getCaste());
            StringBuilder subCasteStringBuilder = getSubCaste(searchCriteriaDataModel.getSubCaste());
            StringBuilder religionStringBuilder = getReligion(searchCriteriaDataModel.getReligion());
            StringBuilder qualificationStringBuilder = getQualification(searchCriteriaDataModel.getQualification());
            StringBuilder parentLivingCityStringBuilder = getParentLivingCity(searchCriteriaDataModel.getParentLivingCity());
            StringBuilder candidateWorkingCityStringBuilder = getCandidateWorkingCity(searchCriteriaDataModel.getCandidateWorkingCity());

            religionPreferencePage.setText(religionStringBuilder);
            motherTonguePreferencePage.setText(motherTongueStringBuilder);
            castePreferencePage.setText(casteStringBuilder);
            subCastePreferencePage.setText(subCasteStringBuilder);
            qualificationPreferencePage.setText(qualificationStringBuilder);
            parentLivingLocationPreferencePage.setText(parentLivingCityStringBuilder);
            candidateWorkingLocationPreferencePage.setText(candidateWorkingCityStringBuilder);

            //Occupation
            List<DatabaseRetrieveTableValue> occupationListData = database.getAllIds(commonClass.OCCUPATION_PREF);

            if(occupationListData.isEmpty()){

            }else {
                for (int i = 0; i < occupationListData.size(); i++) {
                    if (String.valueOf(searchCriteriaDataModel.getOccupation()).equals(occupationListData.get(i).getValueId())) {
                        occupationPreferencePage.setText(occupationListData.get(i).getValueName());
                    }
                }
            }
            occupationListData.clear();

            //Marital Status
            List<DatabaseRetrieveTableValue> maritalStatusValues = database.getAllIds(commonClass.MARITIAL_STATUS_PREF);

            if(maritalStatusValues.isEmpty()){

            }else {
                for (int i = 0; i < maritalStatusValues.size(); i++) {
                    if (String.valueOf(searchCriteriaDataModel.getMaritalStatus()).equals(maritalStatusValues.get(i).getValueId())) {
                        maritalStatusPreferencePage.setText(maritalStatusValues.get(i).getValueName());
                    }
                }
            }
            // Physical disability is shown as sent, with no table lookup.
            physicalDisabilityPreferencePage.setText(searchCriteriaDataModel.getPhysicalDisability());
            maritalStatusValues.clear();

            //Min age preference
            List<DatabaseRetrieveTableValue> ageList = database.getAllIds(commonClass.MIN_AGE_ACTIVE);

            if(ageList.isEmpty()){

            }else {
                for (int i = 0; i < ageList.size(); i++) {
                    if (searchCriteriaDataModel.getMinAgeDiff().startsWith(ageList.get(i).getValueId())) {
                        minAgeDiffPreferencePage.setText(ageList.get(i).getValueName());
                    }
                }
            }
            ageList.clear();

            //Max age preference
            List<DatabaseRetrieveTableValue> ageList1 = database.getAllIds(commonClass.MAX_AGE_ACTIVE);

            if(ageList1.isEmpty()){

            }else {
                for (int i = 0; i < ageList1.size(); i++) {
                    if (searchCriteriaDataModel.getMaxAgeDiff().equals(ageList1.get(i).getValueId())) {
                        maxAgeDiffPreferencePage.setText(ageList1.get(i).getValueName());
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Outer loop walks the lookup table and inner loop walks the selected codes, so names come out
     * in table order, not server order. A comma is placed between consecutive matches. For
     * example, selected [A, B] with table rows A then B gives
     * "NameA,NameB". Codes with no table row are dropped. An empty selection or an empty table
     * gives an empty result.
     */
    private StringBuilder getCandidateWorkingCity(List<CandidateWorkingCity> candidateWorkingCity) {
        // Reads the same CITY_PREFERENCES table as getParentLivingCity, so both location lists
        // resolve through one set of names.
        List<DatabaseRetrieveTableValue> cityPreferences = database.getAllIds(commonClass.CITY_PREFERENCES);

        StringBuilder stringBuilder = new StringBuilder();

        if(cityPreferences.isEmpty()){

        }else {
            for (int j = 0; j < cityPreferences.size(); j++) {
                for (int i = 0; i < candidateWorkingCity.size(); i++) {
                    // Both branches of the last-index test append in the same way, so a code's
                    // position in the selection does not change the output.
                    if (i == (candidateWorkingCity.size()-1)) {
                        if (candidateWorkingCity.get(i).getCandidateWorkingCityCode().equals(cityPreferences.get(j).getValueId())) {
                            // The comma goes in front of every match except the first, so the
                            // result never starts or ends with a comma.
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(cityPreferences.get(j).getValueName());
                        }
                    } else {
                        if (candidateWorkingCity.get(i).getCandidateWorkingCityCode().equals(cityPreferences.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(cityPreferences.get(j).getValueName());
                        }
                    }
                }

            }
        }

        return stringBuilder;
    }

    /**
     * Works the same way as getCandidateWorkingCity but on parent living-city codes: names follow
     * table order, are joined by commas, and unmatched codes are dropped. A code selected twice
     * appends its name twice, so [X, X] with one row X gives "NameX,NameX".
     */
    private StringBuilder getParentLivingCity(List<ParentLivingCityItem> parentLivingCityItem) {
        List<DatabaseRetrieveTableValue> cityPreferences = database.getAllIds(commonClass.CITY_PREFERENCES);

        StringBuilder stringBuilder = new StringBuilder();

        if(cityPreferences.isEmpty()){

        }else {
            for (int j = 0; j < cityPreferences.size(); j++) {
                for (int i = 0; i < parentLivingCityItem.size(); i++) {
                    if (i == (parentLivingCityItem.size()-1)) {
                        if (parentLivingCityItem.get(i).getParentLivingCityCode().equals(cityPreferences.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(cityPreferences.get(j).getValueName());
                        }
                    } else {
                        if (parentLivingCityItem.get(i).getParentLivingCityCode().equals(cityPreferences.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(cityPreferences.get(j).getValueName());
                        }
                    }
                }

            }
        }

        return stringBuilder;
    }

    /**
     * Resolves qualification codes against the QUALIFICATION_PREF_GROUP table with the same
     * table-order, comma-joined rule. If the table holds two rows with the same id and a selected
     * code matches it, the name appears twice.
     */
    private StringBuilder getQualification(List<Qualification> qualificationItem) {
        List<DatabaseRetrieveTableValue> qualificationGroup = database.getAllIds(commonClass.QUALIFICATION_PREF_GROUP);

        StringBuilder stringBuilder = new StringBuilder();

        if(qualificationGroup.isEmpty()){

        }else {
            for (int j = 0; j < qualificationGroup.size(); j++) {
                for (int i = 0; i < qualificationItem.size(); i++) {
                    if (i == (qualificationItem.size()-1)) {
                        if (qualificationItem.get(i).getQualificationCode().equals(qualificationGroup.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(qualificationGroup.get(j).getValueName());
                        }
                    } else {
                        if (qualificationItem.get(i).getQualificationCode().equals(qualificationGroup.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(qualificationGroup.get(j).getValueName());
                        }
                    }
                }

            }
        }

        return stringBuilder;
    }

    /**
     * Resolves sub-caste codes against SUB_CASTE_MASTER. An empty table skips both loops and
     * returns an empty builder even when codes were selected, and setting that on the view clears
     * it.
     */
    private StringBuilder getSubCaste(List<SubCaste> subCastesItem) {
        List<DatabaseRetrieveTableValue> subCasteGroup = database.getAllIds(commonClass.SUB_CASTE_MASTER);

        StringBuilder stringBuilder = new StringBuilder();

        if(subCasteGroup.isEmpty()){

        }else {
            for (int j = 0; j < subCasteGroup.size(); j++) {
                for (int i = 0; i < subCastesItem.size(); i++) {
                    if (i == (subCastesItem.size()-1)) {
                        if (subCastesItem.get(i).getSubCasteCode().equals(subCasteGroup.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(subCasteGroup.get(j).getValueName());
                        }
                    } else {
                        if (subCastesItem.get(i).getSubCasteCode().equals(subCasteGroup.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(subCasteGroup.get(j).getValueName());
                        }
                    }
                }

            }
        }

        return stringBuilder;
    }

    /**
     * Resolves caste codes against CASTE_MASTER. With selected codes [B, A] and table rows A then
     * B, row A matches at the second code and row B at the first, which gives "NameA,NameB".
     */
    private StringBuilder getCaste(List<Caste> casteItem) {
        List<DatabaseRetrieveTableValue> casteGroup = database.getAllIds(commonClass.CASTE_MASTER);

        StringBuilder stringBuilder = new StringBuilder();

        if(casteGroup.isEmpty()){

        }else {
            for (int j = 0; j < casteGroup.size(); j++) {
                for (int i = 0; i < casteItem.size(); i++) {
                    if (i == (casteItem.size()-1)) {
                        if (casteItem.get(i).getCasteCode().equals(casteGroup.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(casteGroup.get(j).getValueName());
                        }
                    } else {
                        if (casteItem.get(i).getCasteCode().equals(casteGroup.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(casteGroup.get(j).getValueName());
                        }
                    }
                }

            }
        }

        return stringBuilder;
    }

    /**
     * Uses the same algorithm as the other helpers, against MOTHER_TONGUE_PREFERENCE, matching on
     * getLanguageCode. It makes table size times selection size comparisons and reads the whole
     * table from the database on every load.
     */
    StringBuilder getMotherTongue(List<MotherTongue> motherTongeItem) {
        List<DatabaseRetrieveTableValue> motherTongueGetListItems = database.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE);

        StringBuilder stringBuilder = new StringBuilder();

        if(motherTongueGetListItems.isEmpty()){

        }else {
            for (int j = 0; j < motherTongueGetListItems.size(); j++) {
                for (int i = 0; i < motherTongeItem.size(); i++) {
                    if (i == (motherTongeItem.size()-1)) {
                        if (motherTongeItem.get(i).getLanguageCode().equals(motherTongueGetListItems.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(motherTongueGetListItems.get(j).getValueName());
                        }
                    }else {
                        if (motherTongeItem.get(i).getLanguageCode().equals(motherTongueGetListItems.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(motherTongueGetListItems.get(j).getValueName());
                        }
                    }
                }

            }
        }

        return stringBuilder;

    }

    /**
     * Resolves religion codes against RELIGION_MASTER. A null selection list throws on size() only
     * when the table is non-empty, because an empty table never reaches the inner loop.
     */
    StringBuilder getReligion(List<Religion> religionItemList) {
        List<DatabaseRetrieveTableValue> religionList = database.getAllIds(commonClass.RELIGION_MASTER);

        StringBuilder stringBuilder = new StringBuilder();

        if(religionList.isEmpty()){

        }else {
            for (int j = 0; j < religionList.size(); j++) {
                for (int i = 0; i < religionItemList.size(); i++) {
                    if (i == (religionItemList.size()-1)) {
                        // equals is called on the selected code, so a null code throws, while a
                        // null table id simply fails to match.
                        if (religionItemList.get(i).getReligionCode().equals(religionList.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(religionList.get(j).getValueName());
                        }
                    }else {
                        if (religionItemList.get(i).getReligionCode().equals(religionList.get(j).getValueId())) {
                            if (stringBuilder.length() > 0) stringBuilder.append(",");
                            stringBuilder.append(religionList.get(j).getValueName());
                        }
                    }
                }

            }
        }

        return stringBuilder;

    }

}
