/*
 * Lets the user choose filters for a match list and returns them to the calling screen instead of
 * running the search itself. The intent extras that launched the screen decide which list is being
 * filtered, and that choice fixes filteringTab and webUrl. Four spinners are filled from local
 * Database lists, and the user's kundli preferences are fetched from the server and shown as
 * comma-joined text. When the confirm menu item is pressed, spinner labels are mapped to server
 * codes, and every filter plus the tab, URL and password is put in an Intent. The screen then
 * finishes with result code 100. The up item and the toolbar's cancel icon leave without setting a
 * result.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.GanaItem;
import com.dorrinex.dorrinex.modal.GotraItem;
import com.dorrinex.dorrinex.modal.MyKundliPrefrencesModel;
import com.dorrinex.dorrinex.modal.NaddItem;
import com.dorrinex.dorrinex.modal.NakshatraItem;
import com.dorrinex.dorrinex.modal.RassItem;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterBestMatchesActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; every view field below is null until that call.
     */
    @BindView(R.id.filterMatchRefNoOrUserNo)
    EditText filterMatchRefNoOrUserNo;
    @BindView(R.id.filterSortBy)
    Spinner spinnerSortBy;

    @BindView(R.id.filterMatchPhotoAvailability)
    Spinner spinnerPhotoAvailability;

    @BindView(R.id.filterMatchMatchCandidate)
    Spinner spinnerMatchCandidate;

    @BindView(R.id.filterMatchShowDetailsOf)
    Spinner spinnerShowDetailsOf;

    @BindView(R.id.filterMatchFirstNameStartWith)
    EditText firstNameStartWith;

    @BindView(R.id.filterMatchLastNameStartWith)
    EditText lastNameStartWith;

    @BindView(R.id.filterMatchKeywordSearch)
    EditText keyWordSearch;

    @BindView(R.id.filterMatchListToolbar)
    Toolbar filterMatchListToolbar;

    @BindView(R.id.checkboxShowKundliFilter)
    CheckBox checkboxShowKundliFilter;
    @BindView(R.id.filterMatchSign)
    TextView filterMatchSign;
    @BindView(R.id.filterMatchGotra)
    TextView filterMatchGotra;
    @BindView(R.id.filterMatchNakshatra)
    TextView filterMatchNakshatra;
    @BindView(R.id.filterMatchNadd)
    TextView filterMatchNadd;
    @BindView(R.id.filterMatchGana)
    TextView filterMatchGana;



    Gson gson;
    /**
     * Session data read in onCreate. It supplies userId and password for the kundli request, and
     * the password for the returned result.
     */
    private HashMap<String, String> userDetail;
    String userId,password;
    /**
     * Set in onCreate from the first matching intent extra and returned unchanged in the result.
     * It stays null if the intent carries none of the expected extras.
     */
    String filteringTab;
    /**
     * Full endpoint, domain plus path, returned to the caller alongside filteringTab; null in the
     * same case.
     */
    String webUrl;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_best_matches);
        // Must run before any method below touches the bound views, or those views would still be
        // null.
        ButterKnife.bind(this);

        gson = new Gson();
        setupToolBar();

        // Each spinner's entries come from a local Database list. The labels compared in
        // searchFilterdCandidateList must match these entries exactly, or the mapped code stays
        // empty.
        spinnerForMatchCandidate();
        spinnerForPhotoAvailability();
        spinnerForShowDetailsFor();
        spinnerForSortedBy();

        spinnerShowDetailsOf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is treated as reference number, and any other position switches the
                // hint to user number.
                if (i == 0){
                    filterMatchRefNoOrUserNo.setHint("Refrence Number");
                }else {
                    filterMatchRefNoOrUserNo.setHint("User Number");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        userDetail = new SessionSharedPreffrence(this).getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");
        // Checked in this order, and the first extra present wins. For example, an intent carrying
        // both bestMatch and generalMatch filters the best-side perfect match list.
        if (getIntent().hasExtra("bestMatch")) {
            filteringTab = "Perfect_Match_List_Best";
            webUrl = WebUrl.domainName + WebUrl.PERFECT_MATCHlIST_BEST_SIDE;
        } else if (getIntent().hasExtra("oneSideMatch")) {
            filteringTab = "Perfect_Match_List_OneSide";
            webUrl = WebUrl.domainName + WebUrl.PERFECT_MATCHlIST_ONE_SIDE;
        } else if (getIntent().hasExtra("recommendedMatch")) {
            filteringTab = "Recommended_Match_List";
            webUrl = WebUrl.domainName + WebUrl.RECOMMENDED_MATCHLIST;
        } else if (getIntent().hasExtra("generalMatch")) {
            filteringTab = "General_Match_List";
            webUrl = WebUrl.domainName + WebUrl.MATCHES_URL;
        }else if (getIntent().hasExtra("generalList")) {
            filteringTab = "General_List";
            webUrl = WebUrl.domainName + WebUrl.GENERAL_LIST_URL;
        }
        // Runs after userId and password are read, since both go into the request body.
        getKundliPrefrencesDetails();


    }

    /**
     * Only the selected position of this spinner is used later. The order of the entries from
     * database.filterSortBy() therefore defines what sort codes 1 to 4 mean.
     */
    private void spinnerForSortedBy() {
        Database database = new Database(this);
        ArrayAdapter arrayAdapternew = new ArrayAdapter(this, R.layout.simple_spinner_item, database.filterSortBy());
        arrayAdapternew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerSortBy.setAdapter(arrayAdapternew);
    }

    private void spinnerForShowDetailsFor() {
        Database database = new Database(this);
        ArrayAdapter arrayAdapternew = new ArrayAdapter(this, R.layout.simple_spinner_item, database.showDetailsFor());
        arrayAdapternew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerShowDetailsOf.setAdapter(arrayAdapternew);
    }

    private void spinnerForPhotoAvailability() {
        Database database = new Database(this);
        ArrayAdapter arrayAdapternew = new ArrayAdapter(this, R.layout.simple_spinner_item, database.photoAvailability());
        arrayAdapternew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerPhotoAvailability.setAdapter(arrayAdapternew);
    }

    private void spinnerForMatchCandidate() {
        Database database = new Database(this);
        ArrayAdapter arrayAdapternew = new ArrayAdapter(this, R.layout.simple_spinner_item, database.matchCandidateList());
        arrayAdapternew.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerMatchCandidate.setAdapter(arrayAdapternew);

    }

    private void setupToolBar() {
        this.setSupportActionBar(filterMatchListToolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("Filter Matches");
        // Replaces the up arrow with a cancel icon; tapping it behaves like the system back
        // button.
        filterMatchListToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        filterMatchListToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The confirm item from the inflated registration menu returns the filters; home
            // simply closes the screen.
            case R.id.user_profile_ok:
                searchFilterdCandidateList();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the result without validating any field; empty text boxes are sent as empty strings.
     */
    private void searchFilterdCandidateList() {

        String firstNameStartWithString = firstNameStartWith.getText().toString().trim();
        String lastNameStartWithString = lastNameStartWith.getText().toString().trim();
        String keyWordSearchTagetString = keyWordSearch.getText().toString().trim();
        // Spinner selections are mapped to the filter codes the server expects
        String matchCandidate = "";
        // A label not in this chain leaves matchCandidate as an empty string. The photo and
        // show-details mappings below behave the same way.
        if (spinnerMatchCandidate.getSelectedItem().toString().equals("All Matched Candidates")){
            matchCandidate = "%";
        }else if (spinnerMatchCandidate.getSelectedItem().toString().equals("Newly Added in my MatchList")){
            matchCandidate = "N";
        }else if (spinnerMatchCandidate.getSelectedItem().toString().equals("Whose information is taken by me earlier")){
            matchCandidate = "I";
        }else if (spinnerMatchCandidate.getSelectedItem().toString().equals("Whose Address is taken by me")){
            matchCandidate = "A";
        }

        String photoAvailability = "";
        if (spinnerPhotoAvailability.getSelectedItem().toString().equals("All Candidates")){
            photoAvailability = "%";
        }else if (spinnerPhotoAvailability.getSelectedItem().toString().equals("Candidate With Photo Only")){
            photoAvailability = "%.%";
        }else if (spinnerPhotoAvailability.getSelectedItem().toString().equals("Candidate Without Photo")){
            photoAvailability = "N";
        }

        String showDetailsOf = "";
        if (spinnerShowDetailsOf.getSelectedItem().toString().equals("Refrence No")){
            showDetailsOf = "R";
        }else if (spinnerShowDetailsOf.getSelectedItem().toString().equals("User Number")){
            showDetailsOf = "U";
        }

        String sortedBy = "";
        // Maps position to a one-based code: position 0 gives "1" and position 3 gives "4". A
        // fifth or later entry would leave sortedBy empty.
        if (spinnerSortBy.getSelectedItemPosition() == 0){
            sortedBy = "1";
        }else if (spinnerSortBy.getSelectedItemPosition() == 1){
            sortedBy = "2";
        }else if (spinnerSortBy.getSelectedItemPosition() == 2){
            sortedBy = "3";
        }else if (spinnerSortBy.getSelectedItemPosition() == 3){
            sortedBy = "4";
        }
        // Not trimmed, unlike the name and keyword fields, so surrounding spaces reach the caller.
        String refrence = filterMatchRefNoOrUserNo.getText().toString();
        String kundliShow = "";
        // The checkbox state is sent as the string YES or NO rather than as a boolean.
        if  (checkboxShowKundliFilter.isChecked())
            kundliShow = "YES";
        else
            kundliShow = "NO";

        // These extra keys are what the caller reads from the result. Renaming a key on one side
        // only makes that filter disappear.
        Intent intent = new Intent();
        intent.putExtra("filteringTab",filteringTab);
        intent.putExtra("webUrl",webUrl);
        intent.putExtra("firstNameStart",firstNameStartWithString);
        intent.putExtra("lastNameStart",lastNameStartWithString);
        intent.putExtra("matchCandidate",matchCandidate);
        intent.putExtra("photoAvailability",photoAvailability);
        intent.putExtra("keywordSearch",keyWordSearchTagetString);
        intent.putExtra("showDetailsOf",showDetailsOf);
        intent.putExtra("refrenceNo",refrence);
        intent.putExtra("sortedBy",sortedBy);
        intent.putExtra("filterByKundali",kundliShow);
        intent.putExtra("password",password);

        // Returns result code 100 rather than RESULT_OK, so the caller's check must use the same
        // value.
        setResult(100,intent);
        finish();

    }

    /**
     * Fetches the user's saved kundli preferences for display only. The response does not change
     * what searchFilterdCandidateList returns.
     */
    void getKundliPrefrencesDetails(){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);

            JsonObjectRequest mykundliDetailsRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_KUNDLI_PREFRENCES, jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // Status "1" fills the text views. Status "3" clears both the local
                        // database login and the session preferences, then closes the screen. Any
                        // other status shows a short toast. A missing key throws JSONException,
                        // which is only logged.
                        if (response.getString("status").equals("1")){
                            setDataKundliPrefrenceDetails(response.getJSONObject("my_kundali_Preference"));
                        }else if (response.getString("status").equals("3")){
                            new Database(FilterBestMatchesActivity.this).logout();
                            new SessionSharedPreffrence(FilterBestMatchesActivity.this).logoutUser();
                            finish();
                        }else {
                            Toast.makeText(FilterBestMatchesActivity.this, "No Data Available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Each listed Volley error type maps to one of two messages; an unlisted type
                    // leaves the message empty, and an empty toast still shows. In Volley,
                    // NoConnectionError extends NetworkError, so it is caught by the first branch
                    // with the same text.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your Internet connection!";
                    }
                    Toast.makeText(FilterBestMatchesActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
            DorriNex.getInstance().addToRequestQueue(mykundliDetailsRequest);
            // Sets a 5000 ms timeout with no retries.
            mykundliDetailsRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        } catch (JSONException e) {

        }

    }

    /**
     * Gson maps the single preference object, which is wrapped in a one-element list, so
     * list.get(0) is always that object.
     */
    private void setDataKundliPrefrenceDetails(JSONObject my_kundali_preference) {

        List<MyKundliPrefrencesModel> list = new ArrayList<>();
        MyKundliPrefrencesModel[] tempModelArray = new MyKundliPrefrencesModel[]{gson.fromJson(String.valueOf(my_kundali_preference),MyKundliPrefrencesModel.class)};
        list.addAll(Arrays.asList(tempModelArray));

        List<GanaItem> ganaList  = list.get(0).getGana();
        List<NaddItem> naddList = list.get(0).getNadd();
        List<NakshatraItem> nakshatraList = list.get(0).getNakshatra();
        List<GotraItem> gotraList = list.get(0).getGotra();
        List<RassItem> rassList = list.get(0).getRass();

        StringBuilder ganaStringBuilder = new StringBuilder();
        // Joins the names with commas and no trailing separator: names A, B and C give "A,B,C".
        // One name gives just that name, and an empty list gives empty text. The four loops below
        // follow the same pattern.
        for (int i = 0 ; i < ganaList.size();i++){
            if (i == ganaList.size()-1){
                ganaStringBuilder.append(ganaList.get(i).getGanaName());
            }else {
                ganaStringBuilder.append(ganaList.get(i).getGanaName());
                ganaStringBuilder.append(",");
            }
        }

        StringBuilder naddStringBuilder = new StringBuilder();
        for (int i = 0 ; i < naddList.size();i++){
            if (i == naddList.size()-1){
                naddStringBuilder.append(naddList.get(i).getNaddName());
            }else {
                naddStringBuilder.append(naddList.get(i).getNaddName());
                naddStringBuilder.append(",");
            }
        }

        StringBuilder nakshatraStringBuilder = new StringBuilder();
        for (int i = 0 ; i < nakshatraList.size();i++){
            if (i == nakshatraList.size()-1){
                nakshatraStringBuilder.append(nakshatraList.get(i).getNakshaktraName());
            }else {
                nakshatraStringBuilder.append(nakshatraList.get(i).getNakshaktraName());
                nakshatraStringBuilder.append(",");
            }
        }

        StringBuilder gotraStringBuilder = new StringBuilder();
        for (int i = 0 ; i < gotraList.size();i++){
            if (i == gotraList.size()-1){
                gotraStringBuilder.append(gotraList.get(i).getGotraName());
            }else {
                gotraStringBuilder.append(gotraList.get(i).getGotraName());
                gotraStringBuilder.append(",");
            }
        }

        StringBuilder rassStringBuilder = new StringBuilder();

        for (int i = 0 ; i < rassList.size();i++){
            if (i == rassList.size()-1){
                rassStringBuilder.append(rassList.get(i).getRassName());
            }else {
                rassStringBuilder.append(rassList.get(i).getRassName());
                rassStringBuilder.append(",");
            }
        }


        filterMatchGana.setText(ganaStringBuilder);
        filterMatchNadd.setText(naddStringBuilder);
        filterMatchNakshatra.setText(nakshatraStringBuilder);
        filterMatchGotra.setText(gotraStringBuilder);
        // Rass names are shown in the sign field.
        filterMatchSign.setText(rassStringBuilder);

    }
}
