/*
 * Shows the signed-in user's profile in six collapsible sections: personal, qualification, abroad,
 * service, other and business. Each time the fragment resumes, it posts the session's user id and
 * password to the profile endpoint with Volley. It maps the returned "my_info" object onto
 * MainInfoDataModel with Gson. Coded values are turned into display names by looking them up in
 * master tables held by the local Database. Header taps expand or collapse a section, and edit
 * icons copy the already-translated on-screen text into a Bundle for the matching edit activity. A
 * login status of "ACTIVE" hides every edit icon and turns the top icon into a hint dialog.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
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
import com.dorrinex.dorrinex.activity.EditAbroadInfoActivity;
import com.dorrinex.dorrinex.activity.EditBusinessInfoActivity;
import com.dorrinex.dorrinex.activity.EditOtherInfoActivity;
import com.dorrinex.dorrinex.activity.EditPersonalInfoActivity;
import com.dorrinex.dorrinex.activity.EditQualificationInfoActivity;
import com.dorrinex.dorrinex.activity.EditServiceInfoActivity;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.Caste;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.MainInfoDataModel;
import com.dorrinex.dorrinex.modal.MotherTongue;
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
 * The fragment is its own click listener. initView registers it on every header and edit view, and
 * onClick tells them apart by view id. ButterKnife fills the bound fields in onCreateView, so that
 * call must happen before initView, before getAllData and before any click arrives.
 */
public class MainInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * Read from the session in onCreateView and compared with "ACTIVE" in onCreateView and in each
     * onClick branch. It must be non-null, because equals is called on it directly.
     */
    String loginStatus;
    /**
     * Section headers. Tapping one toggles its section's table, divider and edit icon together in
     * onClick.
     */
    @BindView(R.id.personalInfoTextView)
    TextView personalInfoTextView;
    @BindView(R.id.qualificationTextView)
    TextView qualificationTextView;
    @BindView(R.id.abroadTextView)
    TextView abroadTextView;
    @BindView(R.id.serviceTextView)
    TextView serviceTextView;
    @BindView(R.id.otherTextView)
    TextView otherTextView;
    @BindView(R.id.businessTextView)
    TextView businessTextView;
    /**
     * Section bodies that onClick switches between GONE and VISIBLE. The qualification header
     * works on qualificationFirstVisiblity instead of one of these tables.
     */
    @BindView(R.id.personalInfoTableLayout)
    TableLayout personalInfoTableLayout;
    /**
     * One table per qualification slot, eight in all. methodForQualification shows a slot only
     * when the server list has an entry at that position, and hides the rest.
     */
    @BindView(R.id.qualificationTableLayout)
    TableLayout qualificationTableLayout;
    @BindView(R.id.qualificationTableLayout2)
    TableLayout qualificationTableLayout2;
    @BindView(R.id.qualificationTableLayout3)
    TableLayout qualificationTableLayout3;
    @BindView(R.id.qualificationTableLayout4)
    TableLayout qualificationTableLayout4;
    @BindView(R.id.qualificationTableLayout5)
    TableLayout qualificationTableLayout5;
    @BindView(R.id.qualificationTableLayout6)
    TableLayout qualificationTableLayout6;
    @BindView(R.id.qualificationTableLayout7)
    TableLayout qualificationTableLayout7;
    @BindView(R.id.qualificationTableLayout8)
    TableLayout qualificationTableLayout8;
    @BindView(R.id.abroadTableLayout)
    TableLayout abroadTableLayout;
    @BindView(R.id.serviceTableLayout)
    TableLayout serviceTableLayout;
    @BindView(R.id.otherTableLayout)
    TableLayout otherTableLayout;
    @BindView(R.id.businessTableLayout)
    TableLayout businessTableLayout;
    /**
     * Personal section values. Coded fields get names looked up in master tables; free-text fields
     * are copied straight from the model.
     */
    @BindView(R.id.maritalStatusMainInfoPage)
    TextView maritalStatusMainInfoPage;
    @BindView(R.id.religionMainInfoPage)
    TextView religionMainInfoPage;
    @BindView(R.id.subCasteMainInfoPage)
    TextView subCasteMainInfoPage;
    @BindView(R.id.moonSignMainInfoPage)
    TextView moonSignMainInfoPage;
    @BindView(R.id.casteMainInfoPage)
    TextView casteMainInfoPage;
    @BindView(R.id.occupationMainInfoPage)
    TextView occupationMainInfoPage;
    @BindView(R.id.motherTongueMainInfoPage)
    TextView motherTongueMainInfoPage;
    @BindView(R.id.monthlyIncomeMainInfoPage)
    TextView monthlyIncomeMainInfoPage;
    @BindView(R.id.workingCityMainInfoPage)
    TextView workingCityMainInfoPage;
    @BindView(R.id.colorMainInfoPage)
    TextView colorMainInfoPage;
    @BindView(R.id.bodyFormMainInfoPage)
    TextView bodyFormMainInfoPage;
    @BindView(R.id.spectacleMainInfoPage)
    TextView spectacleMainInfoPage;
    @BindView(R.id.bloodGroupMainInfoPage)
    TextView bloodGroupMainInfoPage;
    /**
     * Filled from getDisability. Its text goes to the other-info edit screen under "disability",
     * while physicalDisabilityMainInfoPage goes to the personal edit screen under "disabilties".
     */
    @BindView(R.id.disability)
    TextView diability;
    @BindView(R.id.physicalDisabilityMainInfoPage)
    TextView physicalDisabilityMainInfoPage;
    @BindView(R.id.smokingMainInfoPage)
    TextView smokingMainInfoPage;
    @BindView(R.id.drinkingMainInfoPage)
    TextView drinkingMainInfoPage;
    @BindView(R.id.dietInfoMainInfoPage)
    TextView dietInfoMainInfoPage;
    @BindView(R.id.generalRemarkMainInfoPage)
    TextView generalRemarkMainInfoPage;
    /**
     * Wraps the whole qualification section. Its header toggles this container rather than the
     * slot tables, so each slot keeps the visibility that methodForQualification gave it.
     */
    @BindView(R.id.qualificationFirstVisiblity)
    RelativeLayout qualificationFirstVisiblity;
    /**
     * Five views per qualification slot: qualification, year, college, university and remark. The
     * set repeats with suffixes 2 to 8, and the qualification edit icon reads all forty of them.
     */
    @BindView(R.id.qualificationMainInfoPage)
    TextView qualificationMainInfoPage;
    @BindView(R.id.yearMainInfoPage)
    TextView yearMainInfoPage;
    @BindView(R.id.collegeMainInfoPage)
    TextView collegeMainInfoPage;
    @BindView(R.id.universityMainInfoPage)
    TextView universityMainInfoPage;
    @BindView(R.id.qualificationRemarkMainInfoPage)
    TextView qualificationRemarkMainInfoPage;
    @BindView(R.id.qualificationMainInfoPage2)
    TextView qualificationMainInfoPage2;
    @BindView(R.id.yearMainInfoPage2)
    TextView yearMainInfoPage2;
    @BindView(R.id.collegeMainInfoPage2)
    TextView collegeMainInfoPage2;
    @BindView(R.id.universityMainInfoPage2)
    TextView universityMainInfoPage2;
    @BindView(R.id.qualificationRemarkMainInfoPage2)
    TextView qualificationRemarkMainInfoPage2;
    @BindView(R.id.qualificationMainInfoPage3)
    TextView qualificationMainInfoPage3;
    @BindView(R.id.yearMainInfoPage3)
    TextView yearMainInfoPage3;
    @BindView(R.id.collegeMainInfoPage3)
    TextView collegeMainInfoPage3;
    @BindView(R.id.universityMainInfoPage3)
    TextView universityMainInfoPage3;
    @BindView(R.id.qualificationRemarkMainInfoPage3)
    TextView qualificationRemarkMainInfoPage3;
    @BindView(R.id.qualificationMainInfoPage4)
    TextView qualificationMainInfoPage4;
    @BindView(R.id.yearMainInfoPage4)
    TextView yearMainInfoPage4;
    @BindView(R.id.collegeMainInfoPage4)
    TextView collegeMainInfoPage4;
    @BindView(R.id.universityMainInfoPage4)
    TextView universityMainInfoPage4;
    @BindView(R.id.qualificationRemarkMainInfoPage4)
    TextView qualificationRemarkMainInfoPage4;
    @BindView(R.id.qualificationMainInfoPage5)
    TextView qualificationMainInfoPage5;
    @BindView(R.id.yearMainInfoPage5)
    TextView yearMainInfoPage5;
    @BindView(R.id.collegeMainInfoPage5)
    TextView collegeMainInfoPage5;
    @BindView(R.id.universityMainInfoPage5)
    TextView universityMainInfoPage5;
    @BindView(R.id.qualificationRemarkMainInfoPage5)
    TextView qualificationRemarkMainInfoPage5;
    @BindView(R.id.qualificationMainInfoPage6)
    TextView qualificationMainInfoPage6;
    @BindView(R.id.yearMainInfoPage6)
    TextView yearMainInfoPage6;
    @BindView(R.id.collegeMainInfoPage6)
    TextView collegeMainInfoPage6;
    @BindView(R.id.universityMainInfoPage6)
    TextView universityMainInfoPage6;
    @BindView(R.id.qualificationRemarkMainInfoPage6)
    TextView qualificationRemarkMainInfoPage6;
    @BindView(R.id.qualificationMainInfoPage7)
    TextView qualificationMainInfoPage7;
    @BindView(R.id.yearMainInfoPage7)
    TextView yearMainInfoPage7;
    @BindView(R.id.collegeMainInfoPage7)
    TextView collegeMainInfoPage7;
    @BindView(R.id.universityMainInfoPage7)
    TextView universityMainInfoPage7;
    @BindView(R.id.qualificationRemarkMainInfoPage7)
    TextView qualificationRemarkMainInfoPage7;
    @BindView(R.id.qualificationMainInfoPage8)
    TextView qualificationMainInfoPage8;
    @BindView(R.id.yearMainInfoPage8)
    TextView yearMainInfoPage8;
    @BindView(R.id.collegeMainInfoPage8)
    TextView collegeMainInfoPage8;
    @BindView(R.id.universityMainInfoPage8)
    TextView universityMainInfoPage8;
    @BindView(R.id.qualificationRemarkMainInfoPage8)
    TextView qualificationRemarkMainInfoPage8;
    /**
     * Abroad section values. They are copied from the model as given, with no master lookup.
     */
    @BindView(R.id.countryMainInfoPage)
    TextView countryMainInfoPage;
    @BindView(R.id.typeOfVisaMainInfoPage)
    TextView typeOfVisaMainInfoPage;
    @BindView(R.id.yearOfStayMainInfoPage)
    TextView yearOfStayMainInfoPage;
    @BindView(R.id.citizenOfMainInfoPage)
    TextView citizenOfMainInfoPage;
    @BindView(R.id.typeOfStayMainInfoPage)
    TextView typeOfStayMainInfoPage;
    @BindView(R.id.abroadRemarkMainInfoPage)
    TextView abroadRemarkMainInfoPage;
    /**
     * Service section values. Relation, type, position and status are translated through
     * conversionText; name, experience and address are shown raw.
     */
    @BindView(R.id.orgNameMainInfoPage)
    TextView orgNameMainInfoPage;
    @BindView(R.id.orgIsRelatedWithMainInfoPage)
    TextView orgIsRelatedWithMainInfoPage;
    @BindView(R.id.orgTypeMainInfoPage)
    TextView orgTypeMainInfoPage;
    @BindView(R.id.positionInOrgMainInfoPage)
    TextView positionInOrgMainInfoPage;
    @BindView(R.id.serviceStatusMainInfoPage)
    TextView serviceStatusMainInfoPage;
    @BindView(R.id.experienceMainInfoPage)
    TextView experienceMainInfoPage;
    @BindView(R.id.orgAddressMainInfoPage)
    TextView orgAddressMainInfoPage;
    /**
     * Other section values, all free text from the model.
     */
    @BindView(R.id.familyMainInfoPage)
    TextView familyMainInfoPage;
    @BindView(R.id.propertyMainInfoPage)
    TextView propertyMainInfoPage;
    @BindView(R.id.medicalSurgeryMainInfoPage)
    TextView medicalSurgeryMainInfoPage;
    @BindView(R.id.hobbiesMainInfoPage)
    TextView hobbiesMainInfoPage;
    /**
     * Business section values. Only the relation field is translated through a master table.
     */
    @BindView(R.id.businessOrgNameMainInfoPage)
    TextView businessOrgNameMainInfoPage;
    @BindView(R.id.businessOrgIsRelatedWithMainInfoPage)
    TextView businessOrgIsRelatedWithMainInfoPage;
    @BindView(R.id.businessOrgAddressMainInfoPage)
    TextView businessOrgAddressMainInfoPage;
    /**
     * Dividers under each section header. They are hidden and shown together with their section's
     * table.
     */
    @BindView(R.id.personalDividerInMainInfoPage)
    View personalDividerInMainInfoPage;
    @BindView(R.id.qualificationDividerInMainInfoPage)
    View qualificationDividerInMainInfoPage;
    @BindView(R.id.abroadDividerInMainInfoPage)
    View abroadDividerInMainInfoPage;
    @BindView(R.id.serviceDividerInMainInfoPage)
    View serviceDividerInMainInfoPage;
    @BindView(R.id.otherDividerInMainInfoPage)
    View otherDividerInMainInfoPage;
    @BindView(R.id.businessDividerInMainInfoPage)
    View businessDividerInMainInfoPage;
    /**
     * Per-section edit icons. When the status is "ACTIVE" they are set to INVISIBLE, which keeps
     * their layout space; onClick sets GONE on collapse, which removes that space.
     */
    @BindView(R.id.personalEditInMainInfoPage)
    ImageView personalEditInMainInfoPage;
    @BindView(R.id.qualificationEditInMainInfoPage)
    ImageView qualificationEditInMainInfoPage;
    @BindView(R.id.abroadEditInMainInfoPage)
    ImageView abroadEditInMainInfoPage;
    @BindView(R.id.serviceEditInMainInfoPage)
    ImageView serviceEditInMainInfoPage;
    @BindView(R.id.otherEditInMainInfoPage)
    ImageView otherEditInMainInfoPage;
    @BindView(R.id.businessEditInMainInfoPage)
    ImageView businessEditInMainInfoPage;
    /**
     * Scrolled to the bottom when the other section is expanded, so the newly shown rows come into
     * view.
     */
    @BindView(R.id.mainInfoScrollview)
    NestedScrollView mainInfoScrollview;
    /**
     * Top icon. When the status is "ACTIVE" its image becomes a gray info icon, and a tap opens
     * the hint dialog instead of the personal edit screen.
     */
    @BindView(R.id.editMyInfoPersonalInfoMain)
    ImageView editMyInfoPersonalInfoMain;
    /**
     * Created in onCreateView. Every master-table lookup in this fragment reads through it via
     * getAllIds.
     */
    Database database;
    /**
     * Taken from the session in onCreateView and sent in the body of every profile request.
     */
    String userId, password;
    /**
     * Scratch list shared by the single-value lookups in workingAfterSuccess. Each lookup calls
     * clear and then replaces the reference, so the clear empties the list that the previous
     * getAllIds call returned.
     */
    List<DatabaseRetrieveTableValue> itemList = new ArrayList<>();
    /**
     * Replaced with a new instance on every successful response. All display code reads the latest
     * values from it.
     */
    MainInfoDataModel mainInfoDataModel;
    /**
     * Supplies the master-table keys passed to database.getAllIds.
     */
    private CommonClass commonClass = new CommonClass();
    /**
     * Created in onCreateView and used in workingAfterSuccess to map the "my_info" JSON onto
     * MainInfoDataModel.
     */
    private Gson gson;


    /**
     * Inflates the layout, binds views, reads the session, registers listeners and applies the
     * "ACTIVE" restriction. Loading is left to onResume, so it also repeats when the user comes
     * back from an edit screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_info, container, false);
        // Must run before initView and any field access, because it assigns every @BindView field
        // from the inflated view.
        ButterKnife.bind(this, view);
        gson = new Gson();
        database = new Database(getActivity());
        // Reads the keys "user_id", "login_status" and "password" from the session map. These
        // values feed the request body and the "ACTIVE" checks.
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> user = sessionSharedPreffrence.getUserDetails();
        userId = user.get("user_id");
        loginStatus = user.get("login_status");
        password = user.get("password");

        // Listeners are attached to the edit icons even in the "ACTIVE" case. The block below only
        // makes those icons invisible, and an invisible view does not take taps.
        initView();
        // An "ACTIVE" status means the user may not edit here. All six section edit icons are made
        // invisible from the start.
        if (loginStatus.equals("ACTIVE")) {
            personalEditInMainInfoPage.setVisibility(View.INVISIBLE);
            qualificationEditInMainInfoPage.setVisibility(View.INVISIBLE);
            abroadEditInMainInfoPage.setVisibility(View.INVISIBLE);
            serviceEditInMainInfoPage.setVisibility(View.INVISIBLE);
            businessEditInMainInfoPage.setVisibility(View.INVISIBLE);
            otherEditInMainInfoPage.setVisibility(View.INVISIBLE);
            // Swaps the top icon's image to signal that it now opens the hint dialog rather than
            // the edit screen.
            editMyInfoPersonalInfoMain.setImageResource(R.drawable.ic_info_gray);
        }
        return view;
    }

    /**
     * Runs after the first onCreateView and again each time the fragment resumes. A return from an
     * edit activity therefore refetches and redraws the profile.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAllData();
    }

    /**
     * Shows a blocking progress dialog, posts {"user_id", "password"} as JSON, and hands a
     * successful reply to workingAfterSuccess. Both the success and error listeners dismiss the
     * dialog.
     */
    void getAllData() {
        final ProgressDialog pDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot dismiss it. It stays until one of the response
        // listeners calls dismiss.
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            // The endpoint is WebUrl.domainName joined with the MY_PROFILE_MY_INFO path, and the
            // JSON body goes as a POST.
            JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.MY_PROFILE_MY_INFO,
                    jsonObject,
                    response -> {
                        try {
                            // Status "1" fills the screen, and status "3" ends the session. Any
                            // other status only shows a toast and leaves the previous values on
                            // screen. org.json's getString coerces numbers to text, so a numeric 1
                            // also matches.
                            if (response.getString("status").equals("1")) {
                                workingAfterSuccess(response);
                            } else if (response.getString("status").equals("3")) {
                                // Clears local database data and the stored session, then finishes
                                // the hosting activity so the user leaves the profile screen.
                                new Database(getActivity()).logout();
                                new SessionSharedPreffrence(getActivity()).logoutUser();
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), "Try again later", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch so the dialog is dismissed whether or not a
                        // JSONException was caught while reading "status".
                        pDialog.dismiss();
                    },
                    error -> {
                        // Maps the Volley error type to a toast message. An error type not listed
                        // leaves the message empty, and an empty toast is still shown. In Volley,
                        // NoConnectionError extends NetworkError, so the first branch already
                        // takes it.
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
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    });
            // Sets a 5000 ms timeout with 0 retries. A slow server therefore produces a
            // TimeoutError after about five seconds instead of a repeated request.
            getRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding request to request queue
            DorriNex.getInstance().addToRequestQueue(getRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the reply into the model, then fills the sections in order: personal, qualification
     * (via methodForQualification), abroad, service, other and business. Any getter whose result
     * has toString or equals called on it must return non-null, or a NullPointerException ends the
     * fill partway.
     */
    void workingAfterSuccess(JSONObject response) {
        // If "my_info" is missing, the catch below leaves this empty model in place, and the
        // lookups that follow run against its default values.
        mainInfoDataModel = new MainInfoDataModel();
        JSONObject jsonObject;
        try {
            jsonObject = response.getJSONObject("my_info");
            // Gson matches the JSON keys in "my_info" to MainInfoDataModel fields and builds the
            // model from that JSON text.
            mainInfoDataModel = gson.fromJson(String.valueOf(jsonObject), MainInfoDataModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Start Setting Personal Info Data
        itemList = database.getAllIds(commonClass.MARITAL_STATUS_MASTER);
        // Each single-value lookup scans the master rows and keeps the name of the last row whose
        // getValueId equals the user's id. For example, with marital status "2" and rows
        // ("1","Single"), ("2","Married"), the result is "Married".
        String conversionTextForMaritalStatus = "";
        for (int i = 0; i < itemList.size(); i++) {
            // toString turns the model value into text so it can be compared with the master rows'
            // string ids. A null value would throw here.
            if (mainInfoDataModel.getMaritalStatus().toString().equals(itemList.get(i).getValueId())) {
                conversionTextForMaritalStatus = itemList.get(i).getValueName();

            }
        }
        // As with the fields below, an unmatched id clears the view.
        if (!conversionTextForMaritalStatus.equals("")) {
            maritalStatusMainInfoPage.setText(conversionTextForMaritalStatus);
        } else {
            maritalStatusMainInfoPage.setText("");
        }
        // Empties the list from the previous lookup before the reference is replaced with the next
        // master table.
        itemList.clear();
        // Religion uses the same scan-and-match pattern, against the religion master table.
        itemList = database.getAllIds(commonClass.RELIGION_MASTER);
        String conversionTextRelegion = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getReligion().toString().equals(itemList.get(i).getValueId())) {
                conversionTextRelegion = itemList.get(i).getValueName();

            }
        }
        if (!conversionTextRelegion.equals("")) {
            religionMainInfoPage.setText(conversionTextRelegion);
        } else {
            religionMainInfoPage.setText("");
        }
        itemList.clear();
        // Moon sign uses the same scan-and-match pattern, against its own master table.
        itemList = database.getAllIds(commonClass.MOON_SIGN_MASTER);
        String conversionTextMoonSign = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getMoonSign().toString().equals(itemList.get(i).getValueId())) {
                conversionTextMoonSign = itemList.get(i).getValueName();

            }
        }
        if (!conversionTextMoonSign.equals("")) {
            moonSignMainInfoPage.setText(conversionTextMoonSign);
        } else {
            moonSignMainInfoPage.setText("");
        }
        // Caste, sub-caste and mother tongue arrive as lists, not single ids. Each helper returns
        // all matched names joined by commas, for example "Name1,Name2".
        StringBuilder rtValueForCaste = getCaste(mainInfoDataModel.getCaste());
        StringBuilder rtValueForSubCaste = getSubCaste(mainInfoDataModel.getSubCaste());
        StringBuilder rtValueForMotherTongue = getMotherTongue(mainInfoDataModel.getMotherTongue());

        // trim treats an empty or whitespace-only builder as no value, so the view gets an empty
        // string.
        if (rtValueForCaste.toString().trim().equals("")) {
            casteMainInfoPage.setText("");
        } else {
            casteMainInfoPage.setText(rtValueForCaste);
        }
        if (rtValueForSubCaste.toString().trim().equals("")) {
            subCasteMainInfoPage.setText("");
        } else {
            subCasteMainInfoPage.setText(rtValueForSubCaste);
        }
        if (rtValueForMotherTongue.toString().trim().equals("")) {
            motherTongueMainInfoPage.setText("");
        } else {
            motherTongueMainInfoPage.setText(rtValueForMotherTongue);
        }
        itemList.clear();
        // Occupation uses the same scan, with the id turned to text through toString.
        itemList = database.getAllIds(commonClass.OCCUPATION_MASTER);
        String conversionTextForCocuppation = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getOccupation().toString().equals(itemList.get(i).getValueId())) {
                conversionTextForCocuppation = itemList.get(i).getValueName();
            }
        }
        if (!conversionTextForCocuppation.equals("")) {
            occupationMainInfoPage.setText(conversionTextForCocuppation);
        } else {
            occupationMainInfoPage.setText("");
        }
        itemList.clear();
        // Working city is compared with equals directly, without toString, so only a value equal
        // to the row's string id matches.
        itemList = database.getAllIds(commonClass.CITY_MASTER);
        String conversionTextForWorkingCity = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getWorkingCity().equals(itemList.get(i).getValueId())) {
                conversionTextForWorkingCity = itemList.get(i).getValueName();
            }
        }
        if (!conversionTextForWorkingCity.equals("")) {
            workingCityMainInfoPage.setText(conversionTextForWorkingCity);
        } else {
            workingCityMainInfoPage.setText("");
        }
        itemList.clear();
        // Color, body form and blood group below follow the same toString-and-scan pattern, each
        // against its own master table.
        itemList = database.getAllIds(commonClass.COLOUR_MASTER);
        String conversionForColor = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getColor().toString().equals(itemList.get(i).getValueId())) {
                conversionForColor = itemList.get(i).getValueName();
            }
        }
        if (!conversionForColor.equals("")) {
            colorMainInfoPage.setText(conversionForColor);
        } else {
            colorMainInfoPage.setText("");
        }
        itemList.clear();
        itemList = database.getAllIds(commonClass.BODY_FORM_MASTER);
        String conversionForBodyForm = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getBodyForm().toString().equals(itemList.get(i).getValueId())) {
                conversionForBodyForm = itemList.get(i).getValueName();
            }
        }
        if (!conversionForBodyForm.equals("")) {
            bodyFormMainInfoPage.setText(conversionForBodyForm);
        } else {
            bodyFormMainInfoPage.setText("");
        }

        itemList.clear();
        itemList = database.getAllIds(commonClass.BLOOD_GROUP_MASTER);
        String conversionForBloodGroup = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getBloodGroup().toString().equals(itemList.get(i).getValueId())) {
                conversionForBloodGroup = itemList.get(i).getValueName();
            }
        }
        if (!conversionForBloodGroup.equals("")) {
            bloodGroupMainInfoPage.setText(conversionForBloodGroup);
        } else {
            bloodGroupMainInfoPage.setText("");
        }
        itemList.clear();
        // Smoking, drinking and diet are compared with equals directly, without toString, each
        // against its own master table.
        itemList = database.getAllIds(commonClass.SMOKING_MASTER);
        String conversionForSmoking = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getSmoking().equals(itemList.get(i).getValueId())) {
                conversionForSmoking = itemList.get(i).getValueName();
            }
        }
        if (!conversionForSmoking.equals("")) {
            smokingMainInfoPage.setText(conversionForSmoking);
        } else {
            smokingMainInfoPage.setText("");
        }
        itemList.clear();
        itemList = database.getAllIds(commonClass.DRINKING_MASTER);
        String conversionForDrinks = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getDrinks().equals(itemList.get(i).getValueId())) {
                conversionForDrinks = itemList.get(i).getValueName();
            }
        }
        if (!conversionForDrinks.equals("")) {
            drinkingMainInfoPage.setText(conversionForDrinks);
        } else {
            drinkingMainInfoPage.setText("");
        }
        itemList.clear();
        itemList = database.getAllIds(commonClass.DIET_INFO);
        String conversionForDiet = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.getDietInformation().equals(itemList.get(i).getValueId())) {
                conversionForDiet = itemList.get(i).getValueName();
            }
        }
        if (!conversionForDiet.equals("")) {
            dietInfoMainInfoPage.setText(conversionForDiet);
        } else {
            dietInfoMainInfoPage.setText("");
        }
        // String.valueOf turns the income into text. If the getter returns a null object, the view
        // shows the four-letter text "null".
        monthlyIncomeMainInfoPage.setText(String.valueOf(mainInfoDataModel.getMonthlyIncome()));
        // Free-text personal fields are set from the model as given, with no lookup.
        diability.setText(mainInfoDataModel.getDisability());
        physicalDisabilityMainInfoPage.setText(mainInfoDataModel.getPhysicalDisability());
        generalRemarkMainInfoPage.setText(mainInfoDataModel.getGeneralRemark());

        // Maps the code "N" to "NO" and "Y" to "YES". Any other value, including an empty one,
        // shows "SELECT". This display text is what goes to the personal edit screen as
        // "spectacles".
        if (mainInfoDataModel.getSpects().equals("N")) {
            spectacleMainInfoPage.setText("NO");
        } else if (mainInfoDataModel.getSpects().equals("Y")) {
            spectacleMainInfoPage.setText("YES");
        } else {
            spectacleMainInfoPage.setText("SELECT");
        }
        // Qualification slots are filled before the abroad, service, other and business sections.
        methodForQualification();
        // Abroad values are shown exactly as the server sends them; no master table is consulted.
        countryMainInfoPage.setText(mainInfoDataModel.getCountry());
        typeOfVisaMainInfoPage.setText(mainInfoDataModel.getTypeOfVisa());
        yearOfStayMainInfoPage.setText(mainInfoDataModel.getYearOfStay());
        citizenOfMainInfoPage.setText(mainInfoDataModel.getCitizenOf());
        typeOfStayMainInfoPage.setText(mainInfoDataModel.getTypeOfStay());
        abroadRemarkMainInfoPage.setText(mainInfoDataModel.getRemark());

        // Each coded service value goes through String.valueOf and trim before conversionText.
        // Surrounding spaces therefore do not block a match, and a null becomes "null", which
        // matches no id and shows as empty.
        String rtTextForOrgRelatedWith = conversionText(database.getAllIds(commonClass.ORGANIZATION_RELATION_MASTER), String.valueOf(mainInfoDataModel.getOrgRelatedWith()).trim());
        String rtTextForOrgType = conversionText(database.getAllIds(commonClass.ORGANIZATION_TYPE_MASTER), String.valueOf(mainInfoDataModel.getOrgType()).trim());
        String rtTextForDesignation = conversionText(database.getAllIds(commonClass.DESIGNATION_MASTER), String.valueOf(mainInfoDataModel.getOrgPosition()).trim());
        String rtTextForServiceStatus = conversionText(database.getAllIds(commonClass.SERVICE_STATUS_MASTER), String.valueOf(mainInfoDataModel.getServiceStauts()).trim());
        // Organisation name, experience and address are free text and skip the lookup.
        orgNameMainInfoPage.setText(mainInfoDataModel.getOrgName());
        orgIsRelatedWithMainInfoPage.setText(rtTextForOrgRelatedWith);
        orgTypeMainInfoPage.setText(rtTextForOrgType);
        positionInOrgMainInfoPage.setText(rtTextForDesignation);
        serviceStatusMainInfoPage.setText(rtTextForServiceStatus);
        experienceMainInfoPage.setText(mainInfoDataModel.getExperience());
        orgAddressMainInfoPage.setText(mainInfoDataModel.getOrgAddress());
        // Other-section values are free text copied straight from the model.
        familyMainInfoPage.setText(mainInfoDataModel.getFamily());
        propertyMainInfoPage.setText(mainInfoDataModel.getProperty());
        medicalSurgeryMainInfoPage.setText(mainInfoDataModel.getMedicalSurgery());
        hobbiesMainInfoPage.setText(mainInfoDataModel.getHobbies());
        // The business relation is looked up in the same organisation-relation master table as the
        // service relation, using the same trim-and-convert step.
        String rtBusinessOrgRelatedWith = conversionText(database.getAllIds(commonClass.ORGANIZATION_RELATION_MASTER), String.valueOf(mainInfoDataModel.getBusinessorgRelatedWith()).trim());
        businessOrgNameMainInfoPage.setText(mainInfoDataModel.getBusinessOrgName());
        businessOrgAddressMainInfoPage.setText(mainInfoDataModel.getBusinessArgAddress());
        businessOrgIsRelatedWithMainInfoPage.setText(rtBusinessOrgRelatedWith);
    }


    /**
     * Builds a comma-joined list of sub-caste names. The outer loop walks master rows and the
     * inner loop walks the user's codes, so names follow master-table order. For example, rows
     * ("10","X"), ("20","Y") with user codes ["20","10"] give "X,Y". A code listed twice yields
     * the name twice, and an empty list on either side gives an empty builder.
     */
    private StringBuilder getSubCaste(List<SubCaste> subCasteList) {
        List<DatabaseRetrieveTableValue> itemList;
        // This local list shadows the itemList field, so this lookup leaves the shared field
        // untouched.
        itemList = database.getAllIds(commonClass.SUB_CASTE_MASTER);
        StringBuilder stringBuilder = new StringBuilder();
        // With an empty master table the loops are skipped and the empty builder is returned. The
        // caller then blanks the view.
        if (!itemList.isEmpty()) {
            for (int i = 0; i < itemList.size(); i++) {
                for (int j = 0; j < subCasteList.size(); j++) {
                    // A comma separates each matched name from the name before it in the output.
                    if (j == subCasteList.size() - 1) {
                        if (subCasteList.get(j).getSubCasteCode().equals(itemList.get(i).getValueId())) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(itemList.get(i).getValueName());
                        }
                    } else {
                        if (subCasteList.get(j).getSubCasteCode().equals(itemList.get(i).getValueId())) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(itemList.get(i).getValueName());
                        }
                    }
                }
            }
        }
        return stringBuilder;
    }


    /**
     * Same nested matching as getSubCaste, using the caste master table and getCasteCode. For
     * example, rows ("1","A"), ("2","B") with user codes ["2"] give "B". A null casteList would
     * throw at size().
     */
    private StringBuilder getCaste(List<Caste> casteList) {
        List<DatabaseRetrieveTableValue> itemList;
        itemList = database.getAllIds(commonClass.CASTE_MASTER);
        StringBuilder stringBuilder = new StringBuilder();
        if (!itemList.isEmpty()) {
            for (int i = 0; i < itemList.size(); i++) {
                for (int j = 0; j < casteList.size(); j++) {
                    if (j == casteList.size() - 1) {
                        if (casteList.get(j).getCasteCode().equals(itemList.get(i).getValueId())) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(itemList.get(i).getValueName());
                        }
                    } else {
                        if (casteList.get(j).getCasteCode().equals(itemList.get(i).getValueId())) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(itemList.get(i).getValueName());
                        }
                    }
                }
            }
        }
        return stringBuilder;
    }

    /**
     * Same nested matching as getCaste, using the mother-tongue master table and getLanguageCode,
     * with names joined by commas in master-table order.
     */
    private StringBuilder getMotherTongue(List<MotherTongue> motherTongueList) {
        List<DatabaseRetrieveTableValue> itemList;
        itemList = database.getAllIds(commonClass.M_TONGUE_MASTER);
        StringBuilder stringBuilder = new StringBuilder();
        if (!itemList.isEmpty()) {
            for (int i = 0; i < itemList.size(); i++) {
                for (int j = 0; j < motherTongueList.size(); j++) {
                    if (j == motherTongueList.size() - 1) {
                        if (motherTongueList.get(j).getLanguageCode().equals(itemList.get(i).getValueId())) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(itemList.get(i).getValueName());
                        }
                    } else {
                        if (motherTongueList.get(j).getLanguageCode().equals(itemList.get(i).getValueId())) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(itemList.get(i).getValueName());
                        }
                    }
                }
            }
        }
        return stringBuilder;
    }

    /**
     * Registers this fragment as the click listener for the six section headers, the six section
     * edit icons and the top icon. It is called once from onCreateView, after binding.
     */
    void initView() {
        personalInfoTextView.setOnClickListener(this);
        qualificationTextView.setOnClickListener(this);
        abroadTextView.setOnClickListener(this);
        serviceTextView.setOnClickListener(this);
        otherTextView.setOnClickListener(this);
        businessTextView.setOnClickListener(this);
        personalEditInMainInfoPage.setOnClickListener(this);
        qualificationEditInMainInfoPage.setOnClickListener(this);
        abroadEditInMainInfoPage.setOnClickListener(this);
        serviceEditInMainInfoPage.setOnClickListener(this);
        otherEditInMainInfoPage.setOnClickListener(this);
        businessEditInMainInfoPage.setOnClickListener(this);
        editMyInfoPersonalInfoMain.setOnClickListener(this);
    }

    /**
     * Header branches toggle their section, and edit branches copy on-screen text into a Bundle
     * and start the matching edit activity. The top icon either opens the hint dialog or the
     * personal edit screen, depending on login status.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.personalInfoTextView:
                // isShown is true only when this view and all its ancestors are VISIBLE. A table
                // whose parent is hidden therefore counts as not shown, and the tap makes it
                // VISIBLE.
                if (personalInfoTableLayout.isShown()) {
                    personalInfoTableLayout.setVisibility(View.GONE);
                    personalDividerInMainInfoPage.setVisibility(View.GONE);
                    personalEditInMainInfoPage.setVisibility(View.GONE);
                } else {
                    personalInfoTableLayout.setVisibility(View.VISIBLE);
                    personalDividerInMainInfoPage.setVisibility(View.VISIBLE);
                    personalEditInMainInfoPage.setVisibility(View.VISIBLE);
                }
                // Applied after the toggle, so in the "ACTIVE" case expanding a section never
                // reveals its edit icon. Collapsing first sets GONE, and this line then turns it
                // into INVISIBLE.
                if (loginStatus.equals("ACTIVE")) {
                    personalEditInMainInfoPage.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.qualificationTextView:
                // Toggles the container around all qualification slots. The visibility of
                // individual slots set in methodForQualification is left as it was.
                if (qualificationFirstVisiblity.isShown()) {
                    qualificationFirstVisiblity.setVisibility(View.GONE);
                    qualificationDividerInMainInfoPage.setVisibility(View.GONE);
                    qualificationEditInMainInfoPage.setVisibility(View.GONE);
                } else {
                    qualificationFirstVisiblity.setVisibility(View.VISIBLE);
                    qualificationDividerInMainInfoPage.setVisibility(View.VISIBLE);
                    qualificationEditInMainInfoPage.setVisibility(View.VISIBLE);
                }
                if (loginStatus.equals("ACTIVE")) {
                    qualificationEditInMainInfoPage.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.abroadTextView:
                if (abroadTableLayout.isShown()) {
                    abroadTableLayout.setVisibility(View.GONE);
                    abroadDividerInMainInfoPage.setVisibility(View.GONE);
                    abroadEditInMainInfoPage.setVisibility(View.GONE);
                } else {
                    abroadTableLayout.setVisibility(View.VISIBLE);
                    abroadDividerInMainInfoPage.setVisibility(View.VISIBLE);
                    abroadEditInMainInfoPage.setVisibility(View.VISIBLE);
                }
                if (loginStatus.equals("ACTIVE")) {
                    abroadEditInMainInfoPage.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.serviceTextView:
                if (serviceTableLayout.isShown()) {
                    serviceTableLayout.setVisibility(View.GONE);
                    serviceDividerInMainInfoPage.setVisibility(View.GONE);
                    serviceEditInMainInfoPage.setVisibility(View.GONE);
                } else {
                    serviceTableLayout.setVisibility(View.VISIBLE);
                    serviceDividerInMainInfoPage.setVisibility(View.VISIBLE);
                    serviceEditInMainInfoPage.setVisibility(View.VISIBLE);
                }
                if (loginStatus.equals("ACTIVE")) {
                    serviceEditInMainInfoPage.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.otherTextView:
                if (otherTableLayout.isShown()) {
                    otherTableLayout.setVisibility(View.GONE);
                    otherDividerInMainInfoPage.setVisibility(View.GONE);
                    otherEditInMainInfoPage.setVisibility(View.GONE);
                } else {
                    otherTableLayout.setVisibility(View.VISIBLE);
                    otherDividerInMainInfoPage.setVisibility(View.VISIBLE);
                    otherEditInMainInfoPage.setVisibility(View.VISIBLE);
                    // Posting defers the scroll until after the next layout pass, when the newly
                    // visible table has been measured. fullScroll(FOCUS_DOWN) then moves the view
                    // to the bottom.
                    mainInfoScrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            mainInfoScrollview.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                }
                if (loginStatus.equals("ACTIVE")) {
                    otherEditInMainInfoPage.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.businessTextView:
                if (businessTableLayout.isShown()) {
                    businessTableLayout.setVisibility(View.GONE);
                    businessDividerInMainInfoPage.setVisibility(View.GONE);
                    businessEditInMainInfoPage.setVisibility(View.GONE);
                } else {
                    businessTableLayout.setVisibility(View.VISIBLE);
                    businessDividerInMainInfoPage.setVisibility(View.VISIBLE);
                    businessEditInMainInfoPage.setVisibility(View.VISIBLE);
                }
                if (loginStatus.equals("ACTIVE")) {
                    businessEditInMainInfoPage.setVisibility(View.INVISIBLE);
                }
                break;
            // The section edit icon and the top icon (when not "ACTIVE") both use
            // goToPersonalEditPage.
            case R.id.personalEditInMainInfoPage:
                goToPersonalEditPage();
                break;
            case R.id.qualificationEditInMainInfoPage:
                // Packs the visible text of all eight slots under keys with suffixes 2 to 8,
                // spelled as they stand, such as "univercity". Qualification values are master
                // names, not ids. Hidden slots send "" because hideQualificationBlock cleared
                // their text.
                Bundle qualificationBundle = new Bundle();
                qualificationBundle.putString("qualification", qualificationMainInfoPage.getText().toString().trim());
                qualificationBundle.putString("year", yearMainInfoPage.getText().toString().trim());
                qualificationBundle.putString("college", collegeMainInfoPage.getText().toString().trim());
                qualificationBundle.putString("univercity", universityMainInfoPage.getText().toString().trim());
                qualificationBundle.putString("remark", qualificationRemarkMainInfoPage.getText().toString().trim());
                qualificationBundle.putString("qualification2", qualificationMainInfoPage2.getText().toString().trim());
                qualificationBundle.putString("year2", yearMainInfoPage2.getText().toString().trim());
                qualificationBundle.putString("college2", collegeMainInfoPage2.getText().toString().trim());
                qualificationBundle.putString("univercity2", universityMainInfoPage2.getText().toString().trim());
                qualificationBundle.putString("remark2", qualificationRemarkMainInfoPage2.getText().toString().trim());
                qualificationBundle.putString("qualification3", qualificationMainInfoPage3.getText().toString().trim());
                qualificationBundle.putString("year3", yearMainInfoPage3.getText().toString().trim());
                qualificationBundle.putString("college3", collegeMainInfoPage3.getText().toString().trim());
                qualificationBundle.putString("univercity3", universityMainInfoPage3.getText().toString().trim());
                qualificationBundle.putString("remark3", qualificationRemarkMainInfoPage3.getText().toString().trim());
                qualificationBundle.putString("qualification4", qualificationMainInfoPage4.getText().toString().trim());
                qualificationBundle.putString("year4", yearMainInfoPage4.getText().toString().trim());
                qualificationBundle.putString("college4", collegeMainInfoPage4.getText().toString().trim());
                qualificationBundle.putString("univercity4", universityMainInfoPage4.getText().toString().trim());
                qualificationBundle.putString("remark4", qualificationRemarkMainInfoPage4.getText().toString().trim());
                qualificationBundle.putString("qualification5", qualificationMainInfoPage5.getText().toString().trim());
                qualificationBundle.putString("year5", yearMainInfoPage5.getText().toString().trim());
                qualificationBundle.putString("college5", collegeMainInfoPage5.getText().toString().trim());
                qualificationBundle.putString("univercity5", universityMainInfoPage5.getText().toString().trim());
                qualificationBundle.putString("remark5", qualificationRemarkMainInfoPage5.getText().toString().trim());
                qualificationBundle.putString("qualification6", qualificationMainInfoPage6.getText().toString().trim());
                qualificationBundle.putString("year6", yearMainInfoPage6.getText().toString().trim());
                qualificationBundle.putString("college6", collegeMainInfoPage6.getText().toString().trim());
                qualificationBundle.putString("univercity6", universityMainInfoPage6.getText().toString().trim());
                qualificationBundle.putString("remark6", qualificationRemarkMainInfoPage6.getText().toString().trim());
                qualificationBundle.putString("qualification7", qualificationMainInfoPage7.getText().toString().trim());
                qualificationBundle.putString("year7", yearMainInfoPage7.getText().toString().trim());
                qualificationBundle.putString("college7", collegeMainInfoPage7.getText().toString().trim());
                qualificationBundle.putString("univercity7", universityMainInfoPage7.getText().toString().trim());
                qualificationBundle.putString("remark7", qualificationRemarkMainInfoPage7.getText().toString().trim());
                qualificationBundle.putString("qualification8", qualificationMainInfoPage8.getText().toString().trim());
                qualificationBundle.putString("year8", yearMainInfoPage8.getText().toString().trim());
                qualificationBundle.putString("college8", collegeMainInfoPage8.getText().toString().trim());
                qualificationBundle.putString("univercity8", universityMainInfoPage8.getText().toString().trim());
                qualificationBundle.putString("remark8", qualificationRemarkMainInfoPage8.getText().toString().trim());
                // The intent uses the clicked view's context, and the Bundle is attached as extras
                // before the activity starts.
                Intent qualificationIntent = new Intent(v.getContext(), EditQualificationInfoActivity.class);
                qualificationIntent.putExtras(qualificationBundle);
                startActivity(qualificationIntent);
                break;
            case R.id.abroadEditInMainInfoPage:
                // Abroad values are copied from the views as displayed and trimmed. The keys are
                // "country", "typeOfVisa", "typeOfStay", "citizenOf", "yearOfStay" and "remark".
                Bundle abroadBundle = new Bundle();
                abroadBundle.putString("country", countryMainInfoPage.getText().toString().trim());
                abroadBundle.putString("typeOfVisa", typeOfVisaMainInfoPage.getText().toString().trim());
                abroadBundle.putString("typeOfStay", typeOfStayMainInfoPage.getText().toString().trim());
                abroadBundle.putString("citizenOf", citizenOfMainInfoPage.getText().toString().trim());
                abroadBundle.putString("yearOfStay", yearOfStayMainInfoPage.getText().toString().trim());
                abroadBundle.putString("remark", abroadRemarkMainInfoPage.getText().toString().trim());
                Intent abroadIntent = new Intent(v.getContext(), EditAbroadInfoActivity.class);
                abroadIntent.putExtras(abroadBundle);
                startActivity(abroadIntent);
                break;

            case R.id.serviceEditInMainInfoPage:
                // Sends the translated names for relation, type, position and status, not their
                // ids. Experience goes under the key "experiance", spelled as it stands.
                Bundle serviceBundle = new Bundle();
                serviceBundle.putString("orgName", orgNameMainInfoPage.getText().toString().trim());
                serviceBundle.putString("orgRelatedWith", orgIsRelatedWithMainInfoPage.getText().toString().trim());
                serviceBundle.putString("orgType", orgTypeMainInfoPage.getText().toString().trim());
                serviceBundle.putString("positionInOrg", positionInOrgMainInfoPage.getText().toString().trim());
                serviceBundle.putString("serviceStatus", serviceStatusMainInfoPage.getText().toString().trim());
                serviceBundle.putString("experiance", experienceMainInfoPage.getText().toString().trim());
                serviceBundle.putString("orgAddress", orgAddressMainInfoPage.getText().toString().trim());
                Intent serviceIntent = new Intent(v.getContext(), EditServiceInfoActivity.class);
                serviceIntent.putExtras(serviceBundle);
                startActivity(serviceIntent);
                break;

            case R.id.otherEditInMainInfoPage:
                // The "disability" extra comes from the view bound to R.id.disability, not from
                // the physical disability view used by the personal screen.
                Bundle otherBundle = new Bundle();
                otherBundle.putString("family", familyMainInfoPage.getText().toString().trim());
                otherBundle.putString("property", propertyMainInfoPage.getText().toString().trim());
                otherBundle.putString("surgery", medicalSurgeryMainInfoPage.getText().toString().trim());
                otherBundle.putString("hobbies", hobbiesMainInfoPage.getText().toString().trim());
                otherBundle.putString("disability", diability.getText().toString().trim());
                Intent otherIntent = new Intent(v.getContext(), EditOtherInfoActivity.class);
                otherIntent.putExtras(otherBundle);
                startActivity(otherIntent);
                break;
            case R.id.businessEditInMainInfoPage:
                // Sends the business name, translated relation name and address under the same
                // keys the service bundle uses: "orgName", "orgRelatedWith" and "orgAddress".
                Bundle businessBundle = new Bundle();
                businessBundle.putString("orgName", businessOrgNameMainInfoPage.getText().toString().trim());
                businessBundle.putString("orgRelatedWith", businessOrgIsRelatedWithMainInfoPage.getText().toString().trim());
                businessBundle.putString("orgAddress", businessOrgAddressMainInfoPage.getText().toString().trim());
                Intent businessIntent = new Intent(v.getContext(), EditBusinessInfoActivity.class);
                businessIntent.putExtras(businessBundle);
                startActivity(businessIntent);
                break;
            // In the "ACTIVE" case, a tap explains how to request changes instead of opening the
            // editor. Otherwise it behaves like the personal section's edit icon.
            case R.id.editMyInfoPersonalInfoMain:
                if (loginStatus.equals("ACTIVE")) {
                    // The message starts with a Unicode bullet character, and the pieces are
                    // joined at compile time into one line of dialog text.
                    String hintMessage = "\u25cf To change your own information in Step1 & Step2, send your" +
                            " changes using option 'Send Message to Us' in Member Menu" +
                            " or send mail to DorriNex";
                    openUserHintDialog(hintMessage);
                } else {
                    goToPersonalEditPage();
                }
                break;
        }

    }

    /**
     * Shows the message in a dialog built from the dialog_hint layout. No buttons are added, so
     * the dialog closes through the standard AlertDialog cancel actions, such as back or a tap
     * outside.
     */
    private void openUserHintDialog(String hintMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the dialog supplies its own container when setView
        // attaches the view.
        View layoutView = getActivity().getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(layoutView);
        AlertDialog dialog = builder.create();
        TextView hintTextView = layoutView.findViewById(R.id.dialogHintMessage);
        hintTextView.setText(hintMessage);
        dialog.show();

    }

    /**
     * Sends the personal section's displayed text, with coded fields already converted to names,
     * to EditPersonalInfoActivity. The key spellings "maritialStatus" and "disabilties" stand as
     * written.
     */
    private void goToPersonalEditPage() {
        Bundle editBundle = new Bundle();
        editBundle.putString("maritialStatus", maritalStatusMainInfoPage.getText().toString().trim());
        editBundle.putString("religion", religionMainInfoPage.getText().toString().trim());
        editBundle.putString("caste", casteMainInfoPage.getText().toString().trim());
        editBundle.putString("subCaste", subCasteMainInfoPage.getText().toString().trim());
        editBundle.putString("moonSign", moonSignMainInfoPage.getText().toString().trim());
        editBundle.putString("occupation", occupationMainInfoPage.getText().toString().trim());
        editBundle.putString("motherTongue", motherTongueMainInfoPage.getText().toString().trim());
        editBundle.putString("monthlyIncome", monthlyIncomeMainInfoPage.getText().toString().trim());
        editBundle.putString("workingCity", workingCityMainInfoPage.getText().toString().trim());
        editBundle.putString("color", colorMainInfoPage.getText().toString().trim());
        editBundle.putString("bodyForm", bodyFormMainInfoPage.getText().toString().trim());
        editBundle.putString("spectacles", spectacleMainInfoPage.getText().toString().trim());
        editBundle.putString("bloodGroup", bloodGroupMainInfoPage.getText().toString().trim());
        editBundle.putString("disabilties", physicalDisabilityMainInfoPage.getText().toString().trim());
        editBundle.putString("smoking", smokingMainInfoPage.getText().toString().trim());
        editBundle.putString("drinking", drinkingMainInfoPage.getText().toString().trim());
        editBundle.putString("diet", dietInfoMainInfoPage.getText().toString().trim());
        editBundle.putString("generalRemark", generalRemarkMainInfoPage.getText().toString().trim());
        Intent personalEditIntent = new Intent(getActivity(), EditPersonalInfoActivity.class);
        personalEditIntent.putExtras(editBundle);
        startActivity(personalEditIntent);
    }

    /**
     * Fills the eight fixed qualification blocks from the list, in list order. Entries beyond the
     * eighth are not shown. Blocks without an entry are hidden and their text is cleared.
     */
    private void methodForQualification() {
        // Holds the translated qualification name for whichever slot is being filled and is
        // reassigned for each slot.
        String rtValue;
        itemList.clear();
        itemList = database.getAllIds(commonClass.QUALIFICATION_MASTER);
        // Slot n is filled when the list has at least n entries. For example, with 3 entries slots
        // 1 to 3 are filled and hideQualificationBlock hides and clears slots 4 to 8.
        if (mainInfoDataModel.getQualificationInfo().size() >= 1) {
            qualificationTableLayout.setVisibility(View.VISIBLE);
            // The slot's qualification id goes through String.valueOf and is looked up in the
            // qualification master table. An id with no matching row shows as empty text.
            rtValue = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER), String.valueOf(mainInfoDataModel.getQualificationInfo().get(0).getQualification()));
            qualificationMainInfoPage.setText(rtValue);
            // String.valueOf turns the year into text, so a numeric year such as 2015 shows as
            // "2015".
            yearMainInfoPage.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(0).getYear()));
            collegeMainInfoPage.setText(mainInfoDataModel.getQualificationInfo().get(0).getCollege());
            universityMainInfoPage.setText(mainInfoDataModel.getQualificationInfo().get(0).getUniversity());
            qualificationRemarkMainInfoPage.setText(mainInfoDataModel.getQualificationInfo().get(0).getRemark());
        } else {
            hideQualificationBlock(qualificationTableLayout, qualificationMainInfoPage, yearMainInfoPage, collegeMainInfoPage, universityMainInfoPage, qualificationRemarkMainInfoPage);
        }
        if (mainInfoDataModel.getQualificationInfo().size() >= 2) {
            qualificationTableLayout2.setVisibility(View.VISIBLE);
            rtValue = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER), String.valueOf(mainInfoDataModel.getQualificationInfo().get(1).getQualification()));
            qualificationMainInfoPage2.setText(rtValue);
            yearMainInfoPage2.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(1).getYear()));
            collegeMainInfoPage2.setText(mainInfoDataModel.getQualificationInfo().get(1).getCollege());
            universityMainInfoPage2.setText(mainInfoDataModel.getQualificationInfo().get(1).getUniversity());
            qualificationRemarkMainInfoPage2.setText(mainInfoDataModel.getQualificationInfo().get(1).getRemark());
        } else {
            hideQualificationBlock(qualificationTableLayout2, qualificationMainInfoPage2, yearMainInfoPage2, collegeMainInfoPage2, universityMainInfoPage2, qualificationRemarkMainInfoPage2);
        }
        if (mainInfoDataModel.getQualificationInfo().size() >= 3) {
            qualificationTableLayout3.setVisibility(View.VISIBLE);
            rtValue = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER), String.valueOf(mainInfoDataModel.getQualificationInfo().get(2).getQualification()));
            qualificationMainInfoPage3.setText(rtValue);
            yearMainInfoPage3.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(2).getYear()));
            collegeMainInfoPage3.setText(mainInfoDataModel.getQualificationInfo().get(2).getCollege());
            universityMainInfoPage3.setText(mainInfoDataModel.getQualificationInfo().get(2).getUniversity());
            qualificationRemarkMainInfoPage3.setText(mainInfoDataModel.getQualificationInfo().get(2).getRemark());
        } else {
            hideQualificationBlock(qualificationTableLayout3, qualificationMainInfoPage3, yearMainInfoPage3, collegeMainInfoPage3, universityMainInfoPage3, qualificationRemarkMainInfoPage3);
        }

        if (mainInfoDataModel.getQualificationInfo().size() >= 4) {
            qualificationTableLayout4.setVisibility(View.VISIBLE);
            rtValue = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER), String.valueOf(mainInfoDataModel.getQualificationInfo().get(3).getQualification()));
            qualificationMainInfoPage4.setText(rtValue);
            yearMainInfoPage4.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(3).getYear()));
            collegeMainInfoPage4.setText(mainInfoDataModel.getQualificationInfo().get(3).getCollege());
            universityMainInfoPage4.setText(mainInfoDataModel.getQualificationInfo().get(3).getUniversity());
            qualificationRemarkMainInfoPage4.setText(mainInfoDataModel.getQualificationInfo().get(3).getRemark());
        } else {
            hideQualificationBlock(qualificationTableLayout4, qualificationMainInfoPage4, yearMainInfoPage4, collegeMainInfoPage4, universityMainInfoPage4, qualificationRemarkMainInfoPage4);
        }

        if (mainInfoDataModel.getQualificationInfo().size() >= 5) {
            qualificationTableLayout5.setVisibility(View.VISIBLE);
            rtValue = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER), String.valueOf(mainInfoDataModel.getQualificationInfo().get(4).getQualification()));
            qualificationMainInfoPage5.setText(rtValue);
            yearMainInfoPage5.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(4).getYear()));
            collegeMainInfoPage5.setText(mainInfoDataModel.getQualificationInfo().get(4).getCollege());
            universityMainInfoPage5.setText(mainInfoDataModel.getQualificationInfo().get(4).getUniversity());
            qualificationRemarkMainInfoPage5.setText(mainInfoDataModel.getQualificationInfo().get(4).getRemark());
        } else {
            hideQualificationBlock(qualificationTableLayout5, qualificationMainInfoPage5, yearMainInfoPage5, collegeMainInfoPage5, universityMainInfoPage5, qualificationRemarkMainInfoPage5);
        }
        if (mainInfoDataModel.getQualificationInfo().size() >= 6) {
            qualificationTableLayout6.setVisibility(View.VISIBLE);
            rtValue = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER), String.valueOf(mainInfoDataModel.getQualificationInfo().get(5).getQualification()));
            qualificationMainInfoPage6.setText(rtValue);
            yearMainInfoPage6.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(5).getYear()));
            collegeMainInfoPage6.setText(mainInfoDataModel.getQualificationInfo().get(5).getCollege());
            universityMainInfoPage6.setText(mainInfoDataModel.getQualificationInfo().get(5).getUniversity());
            qualificationRemarkMainInfoPage6.setText(mainInfoDataModel.getQualificationInfo().get(5).getRemark());
        } else {
            hideQualificationBlock(qualificationTableLayout6, qualificationMainInfoPage6, yearMainInfoPage6, collegeMainInfoPage6, universityMainInfoPage6, qualificationRemarkMainInfoPage6);
        }

        if (mainInfoDataModel.getQualificationInfo().size() >= 7) {
            qualificationTableLayout7.setVisibility(View.VISIBLE);
            rtValue = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER), String.valueOf(mainInfoDataModel.getQualificationInfo().get(6).getQualification()));
            qualificationMainInfoPage7.setText(rtValue);
            yearMainInfoPage7.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(6).getYear()));
            collegeMainInfoPage7.setText(mainInfoDataModel.getQualificationInfo().get(6).getCollege());
            universityMainInfoPage7.setText(mainInfoDataModel.getQualificationInfo().get(6).getUniversity());
            qualificationRemarkMainInfoPage7.setText(mainInfoDataModel.getQualificationInfo().get(6).getRemark());
        } else {
            hideQualificationBlock(qualificationTableLayout7, qualificationMainInfoPage7, yearMainInfoPage7, collegeMainInfoPage7, universityMainInfoPage7, qualificationRemarkMainInfoPage7);
        }
        if (mainInfoDataModel.getQualificationInfo().size() >= 8) {
            qualificationTableLayout8.setVisibility(View.VISIBLE);
            rtValue = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER), String.valueOf(mainInfoDataModel.getQualificationInfo().get(7).getQualification()));
            qualificationMainInfoPage8.setText(rtValue);
            yearMainInfoPage8.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(7).getYear()));
            collegeMainInfoPage8.setText(mainInfoDataModel.getQualificationInfo().get(7).getCollege());
            universityMainInfoPage8.setText(mainInfoDataModel.getQualificationInfo().get(7).getUniversity());
            qualificationRemarkMainInfoPage8.setText(mainInfoDataModel.getQualificationInfo().get(7).getRemark());
        } else {
            hideQualificationBlock(qualificationTableLayout8, qualificationMainInfoPage8, yearMainInfoPage8, collegeMainInfoPage8, universityMainInfoPage8, qualificationRemarkMainInfoPage8);
        }
    }

    /**
     * Hides the slot table and empties every view passed in. Clearing matters because the edit
     * icon reads these views. Without it, a slot filled on an earlier refresh would keep stale
     * text after the list shrank.
     */
    private void hideQualificationBlock(TableLayout tableLayout, TextView... textViews) {
        tableLayout.setVisibility(View.GONE);
        for (TextView textView : textViews) {
            textView.setText("");
        }
    }

    /**
     * Returns the name of the last row whose getValueId equals the given id, or "" when nothing
     * matches or the list is empty. For example, rows ("1","A"), ("1","B") with id "1" give "B".
     * The second parameter is an id string that shadows the model field of the same name. Callers
     * pass String.valueOf results, so it is not null.
     */
    private String conversionText(List<DatabaseRetrieveTableValue> itemList, String mainInfoDataModel) {
        String rtItem = "";
        for (int i = 0; i < itemList.size(); i++) {
            if (mainInfoDataModel.equals(itemList.get(i).getValueId())) {
                rtItem = itemList.get(i).getValueName();
            }
        }
        return rtItem;
    }

}
