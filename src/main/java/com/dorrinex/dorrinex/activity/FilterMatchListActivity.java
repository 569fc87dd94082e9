/*
 * Shows a match-search form, fills it with the user's saved filter from the server, and posts the
 * edited criteria to get a filtered match list that FilterMatchListResultActivity then displays.
 * onCreate reads the user id and password from the session and requests the saved values.
 * setAllTextData turns the stored ids into display names by looking them up in the local master
 * tables. Tapping a field opens the right-hand drawer with either a single-pick list (heights,
 * birth years, occupation, income, marital status, religion) or a checkbox list (mother tongue,
 * caste, sub caste, qualification, the two locations). The static FLAG_FOR_SET_TEXT records which
 * field the drawer writes back to. The toolbar OK item runs filterData, which maps names back to
 * ids, puts defaults in empty fields, and on success passes the parsed list on.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.MultiSelectRecyclerAdapter;
import com.dorrinex.dorrinex.adapter.MultipleSelectRecyclerPrefrencesAdapter;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.FilterInitialValueModel;
import com.dorrinex.dorrinex.modal.FilterListDataModel;
import com.dorrinex.dorrinex.modal.MultipleSelectDataModel;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that all fourteen tappable fields registered in onCreate
 * share one onClick, which switches on the view id to pick the drawer list and target field.
 */
public class FilterMatchListActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * ButterKnife fills these views when ButterKnife.bind runs in onCreate, so they are null
     * before that call and usable in every method after it.
     */
    @BindView(R.id.filterMatchToolbar)                 Toolbar                               filterMatchToolbar;
    @BindView(R.id.navigation_view_right_drawer)       NavigationView                        navigationView;
    @BindView(R.id.right_drawer_registration)          DrawerLayout                          drawerLayout;
    @BindView(R.id.filterMatchCaste)                   EditText                              filterMatchCaste;
    @BindView(R.id.filterMatchSubCaste)                EditText                              filterMatchSubCaste;
    @BindView(R.id.filterMatchLivingLocation)          EditText                              filterMatchLivingLocation;
    @BindView(R.id.filterMatchWorkingLocation)         EditText                              filterMatchWorkingLocation;
    @BindView(R.id.filterMatchMinHeight)               EditText                              filterMatchMinHeight;
    @BindView(R.id.filterMatchMaxHeight)               EditText                              filterMatchMaxHeight;
    @BindView(R.id.filterMatchMinAgeDiff)              EditText                              filterMatchMinAgeDiff;
    @BindView(R.id.filterMatchMaxAgeDiff)              EditText                              filterMatchMaxAgeDiff;
    @BindView(R.id.filterMatchOccupation)              EditText                              filterMatchOccupation;
    @BindView(R.id.filterMatchMonthlyIncome)           EditText                              filterMatchMonthlyIncome;
    @BindView(R.id.filterMatchMaritialStatus)          EditText                              filterMatchMaritialStatus;
    @BindView(R.id.filterMatchReligion)                EditText                              filterMatchReligion;
    @BindView(R.id.filterMatchMotherTongue)            EditText                              filterMatchMotherTongue;
    @BindView(R.id.filterMatchQualification)           EditText                              filterMatchQualification;
    @BindView(R.id.filterMatchPhysicalDisability)      Spinner                               filterMatchPhysicalDisability;
    @BindView(R.id.filterMatchListOfMatchCandidate)    Spinner                               filterMatchListOfMatchCandidate;
    @BindView(R.id.filterMatchKeyword)                 EditText                              keyWordSearch;

    /**
     * The list currently shown in the drawer. Each onClick branch replaces it with the list for
     * the tapped field, and the single-pick click handlers read positions from it.
     */
    private   List<String>                              listItem               = new ArrayList<>();
    /**
     * Code of the field that the next drawer pick is written to: "1" to "8" are single-pick fields
     * (heights, birth years, occupation, income, marital status, religion), "9" to "14" are
     * multi-pick fields. onClick sets it before filling the drawer, and setTextValue reads it. It
     * is static, so every instance of this activity shares one value.
     */
    static String                                       FLAG_FOR_SET_TEXT      = "0";
    /** The search box watcher of the list shown in the drawer (one at a time). */
    TextWatcher searchWatcher;
    RecyclerView                                        drawerRecyclerview;
    TextView                                            hintTextView;
    EditText                                            editTextSearch;
    RightDrawerRecyclerAdapter                          recyclerAdapter;
    TextInputLayout                                     textInputLayout;
    LinearLayoutManager                                 manager;
    /**
     * Filtered drawer entries for the current search text. The single-pick watcher clears it on
     * every keystroke before searchName refills it, and the adapter built in searchName holds this
     * same list.
     */
    List<String>                                        searchList             = new ArrayList<>();
    /**
     * Read from the session in onCreate and sent with both server requests as the credentials.
     */
    String                                              password;
    String                                              userId;
    /**
     * Becomes "1" after any failed filter request and is never set back in this activity. A later
     * successful response passes it to the result screen as the error_call extra.
     */
    String                                              errorCall              ="0";
    Gson                                                gson                   = new Gson();
    private ArrayList<DashboardFragmentData>            results                = new ArrayList<>();
    LinearLayout                                        multipleSelectHeaderLayout;
    MultiSelectRecyclerAdapter                          multipleSelectRecyclerAdapter;
    ImageView                                           multiSelectOk,multiSelectCancel;
    /**
     * Chooses which adapter the multi-pick search watcher filters. Every onClick branch that
     * installs that watcher sets it to "3".
     */
    String                                              filterType;
    /**
     * Names ticked in the open checkbox list. checkBoxMultiSelectListPreferences seeds it from the
     * rows that start checked, the adapter callbacks add and remove names, and the OK button
     * writes the whole list into the target field.
     */
    List<String>                                        selectedListItem       = new ArrayList<>();
    MultipleSelectRecyclerPrefrencesAdapter             multipleSelectRecyclerPrefrencesAdapter;
    /**
     * Rows from the last successful filter response, replaced by each call to parseAfterSuccess.
     */
    private List<FilterListDataModel>                   filterList             = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_match_list);
        // Binding needs the layout from setContentView. Everything below uses the bound views.
        ButterKnife.bind(this);
        setupToolBar();
        SessionSharedPreffrence session = new SessionSharedPreffrence(this);
        HashMap<String, String> user = session.getUserDetails();
        userId = user.get("user_id");
        password = user.get("password");
        // Starts the async request for the saved filter. Volley delivers the response on the main
        // thread, so setAllTextData cannot run until onCreate returns, by which time the spinner
        // adapters below are already in place for its setSelection call.
        getAllTextData();
        spinnerDisability();
        spinnerListOfMatchCandidate();
        // Must run before any field can be tapped, because onClick and the watchers use the drawer
        // views looked up here.
        rightDrawerInitalization();
        // These fields act as pickers: a tap opens the drawer instead of only placing the cursor.
        filterMatchMinHeight.setOnClickListener(this);
        filterMatchMaxHeight.setOnClickListener(this);
        filterMatchMinAgeDiff.setOnClickListener(this);
        filterMatchMaxAgeDiff.setOnClickListener(this);
        filterMatchOccupation.setOnClickListener(this);
        filterMatchMonthlyIncome.setOnClickListener(this);
        filterMatchMaritialStatus.setOnClickListener(this);
        filterMatchReligion.setOnClickListener(this);
        filterMatchMotherTongue.setOnClickListener(this);
        filterMatchCaste.setOnClickListener(this);
        filterMatchSubCaste.setOnClickListener(this);
        filterMatchQualification.setOnClickListener(this);
        filterMatchLivingLocation.setOnClickListener(this);
        filterMatchWorkingLocation.setOnClickListener(this);

        // Puts the cursor after the trimmed text. At this point the fields still hold their layout
        // text, since the server values arrive later. The trimmed length is never longer than the
        // text, so the index stays in range.
        filterMatchQualification.setSelection(filterMatchQualification.getText().toString().trim().length());
        filterMatchMotherTongue.setSelection(filterMatchMotherTongue.getText().toString().trim().length());
        filterMatchCaste.setSelection(filterMatchCaste.getText().toString().trim().length());
        filterMatchSubCaste.setSelection(filterMatchSubCaste.getText().toString().trim().length());
        filterMatchLivingLocation.setSelection(filterMatchLivingLocation.getText().toString().trim().length());
        filterMatchWorkingLocation.setSelection(filterMatchWorkingLocation.getText().toString().trim().length());
    }

    /**
     * Posts the user id and password to fetch the saved filter and hands a status "1" response to
     * setAllTextData. The progress dialog cannot be cancelled and is closed from both the success
     * and the error listener.
     */
    private void getAllTextData() {
        final ProgressDialog pDialog = new ProgressDialog(this,R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject postData = new JSONObject();
        try {
            postData.put("user_id",userId);
            postData.put("password",password);
            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST,
                    WebUrl.FILTER_MATCH_LIST_INIITIAL_VALUE, postData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Any other status leaves the fields as they are, with no message
                                // shown.
                                if(response.getString("status").equals("1")) {
                                    setAllTextData(response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Called after the try/catch, so the dialog also closes when the
                            // response lacks "status".
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Error types not listed below keep the empty text, so the toast shows with no
                    // message.
                    String errorMessage = "";
                    if (volleyError instanceof NetworkError) {
                        errorMessage = "Please check your connection!";
                    } else if (volleyError instanceof ServerError) {
                        errorMessage = "Please try again after some time!!";
                    } else if (volleyError instanceof AuthFailureError) {
                        errorMessage = "Please check your connection!";
                    } else if (volleyError instanceof ParseError) {
                        errorMessage = "Please try again after some time!!";
                    } else if (volleyError instanceof NoConnectionError) {
                        errorMessage = "Please check your connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        errorMessage = "Please check your internet connection.";
                    }
                    Toast.makeText(FilterMatchListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
            // No retry policy is set here, so Volley's default timeout and retry apply, unlike the
            // filter request.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the "my_filtered_matchlist_initial_view" object with Gson and writes its values into
     * the form, converting stored ids to the names used by the drawer lists.
     */
    private void setAllTextData(JSONObject response) {
        JSONObject jsonObject = null;
        FilterInitialValueModel filterInitialValueModel = null;
        try {
            jsonObject = response.getJSONObject("my_filtered_matchlist_initial_view");
            filterInitialValueModel = new FilterInitialValueModel();
            filterInitialValueModel= gson.fromJson(String.valueOf(jsonObject), FilterInitialValueModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Heights and income are shown as the raw values from the server. filterData sends
        // non-"cm" height text unchanged and sends the income text as it stands.
        filterMatchMinHeight.setText(String.valueOf(filterInitialValueModel.getMinHeight()));
        filterMatchMaxHeight.setText(String.valueOf(filterInitialValueModel.getMaxHeight() ));
        filterMatchMonthlyIncome.setText(String.valueOf(filterInitialValueModel.getMonthlyIncome()));

        Database db = new Database(this);
        CommonClass commonClass= new CommonClass();

        // Single-value fields: the stored id is matched exactly against the master table ids, and
        // a missing match leaves the field empty.
        String occ=conversionText(db.getAllIds(commonClass.OCCUPATION_PREF),String.valueOf(filterInitialValueModel.getOccupation()).trim());
        String marVal=conversionText(db.getAllIds(commonClass.MARITIAL_STATUS_PREF),String.valueOf(filterInitialValueModel.getMaritalStatus()).trim());
        String religion=conversionText(db.getAllIds(commonClass.RELIGION_PREFERENCE),String.valueOf(filterInitialValueModel.getReligion()).trim());
        // Multi-value fields come as lists of objects. convertjsonstring pulls numeric codes out
        // of them, and conversionm turns the comma-joined codes into comma-joined names.
        String motherTongue=conversionm(db.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE),convertjsonstring(filterInitialValueModel.getMotherTongueMult(),"language_code"));
        String caste=conversionm(db.getAllIds(commonClass.CASTE_MASTER),convertjsonstring(filterInitialValueModel.getCasteMult(),"caste_code"));
        String Subcaste=conversionm(db.getAllIds(commonClass.SUB_CASTE_MASTER),convertjsonstring(filterInitialValueModel.getSubCasteMult(),"sub_caste_code"));
        String qualification=conversionm(db.getAllIds(commonClass.QUALIFICATION_PREF_GROUP),convertjsonstring(filterInitialValueModel.getQualificationMult(),"qualification_code"));
        // Location codes are read as strings, so convertjsonstringstr is used instead of the
        // numeric version. Both location fields use the same city table.
        String plivingLocation=conversionm(db.getAllIds(commonClass.CITY_PREFERENCES),convertjsonstringstr(filterInitialValueModel.getParentLivingLocationMult(),"parent_living_location_code"));
        String wlivingLocation=conversionm(db.getAllIds(commonClass.CITY_PREFERENCES),convertjsonstringstr(filterInitialValueModel.getWorkingLivingLocationMult(),"working_living_location_code"));

        String minYear = filterInitialValueModel.getMinAgeYear().trim();
        String maxYear = filterInitialValueModel.getMaxAgeYear().trim();
        String physicalDisability = filterInitialValueModel.getPhysicalDisability();

        // Sets positions 0, 1 and 2, so these three values must sit at those positions in the list
        // from getPhysicalD. Any other value leaves the spinner at its current selection.
        if (physicalDisability.equals("NO")) {
            filterMatchPhysicalDisability.setSelection(0);
        } else if (physicalDisability.equals("YES")) {
            filterMatchPhysicalDisability.setSelection(1);
        } else if (physicalDisability.equals("SMALL DISORDER")) {
            filterMatchPhysicalDisability.setSelection(2);
        }
        // Birth years are shown as trimmed text. filterData later posts the minimum field as
        // min_year and the maximum field as max_year.
        filterMatchMinAgeDiff.setText(minYear);
        filterMatchMaxAgeDiff.setText(maxYear);

        filterMatchOccupation.setText(occ);
        filterMatchMaritialStatus.setText(marVal);

        filterMatchReligion.setText(religion);

        filterMatchMotherTongue.setText(motherTongue);
        filterMatchCaste.setText(caste);
        filterMatchSubCaste.setText(Subcaste);
        filterMatchQualification.setText(qualification);
        filterMatchLivingLocation.setText(plivingLocation);
        filterMatchWorkingLocation.setText(wlivingLocation);
    }

    /**
     * Returns the name of the last row whose id equals s exactly. The loop does not stop at a
     * match, and neither side is trimmed. It returns "" when nothing matches or the list is empty.
     */
    private String conversionText(List<DatabaseRetrieveTableValue> getAllids,String s) {
        String listText = "";
        for(int i=0;i<getAllids.size();i++) {
            if (s.equals(getAllids.get(i).getValueId())){
                listText = getAllids.get(i).getValueName();
            }
        }
        return  listText;
    }


    /**
     * Maps a comma-separated id string to master names. Each id is trimmed and compared with the
     * trimmed row ids. The first matching row wins, and ids with no row are dropped. The matched
     * names are joined with commas.
     */
    public String conversionm(List<DatabaseRetrieveTableValue> getAllids,String s) {
        String pref="";
        Database db = new Database(this);
        List<String> array = new ArrayList<>();
        String[] arrofpref = s.split(",");
        for (String str : arrofpref){
            array.add(str);
        }
        // The output follows the order of ids in s, not the table order. With rows (1,A),(3,C) and
        // s "3, 1", it yields "C,A".
        for (int j = 0; j < array.size(); j++) {
            String ids = array.get(j).trim();
            for( int i=0 ;i < getAllids.size(); i++) {
                if (ids.equals(getAllids.get(i).getValueId().trim())) {
                    String Name = getAllids.get(i).getValueName();
                    if(!pref.isEmpty()) {
                        pref+=",";
                    }
                    pref +=Name;
                    break;
                }
            }
        }
        return pref;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        menu.findItem(R.id.user_hint_extra).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home : {
                finish();
                return true;
            }
            case R.id.user_hint_extra : {
                openDialogHint("\u25cf Set new Search Criteria temporarily to view new matched profiles instantly. You may get less Match List since only one option is selected at a time.");
                return true;
            }
            case R.id.user_profile_ok : {
                filterData();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows s in the dialog_hint layout. The builder's default keeps the dialog cancellable by
     * back or outside tap.
     */
    private void openDialogHint(String s) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with no parent because AlertDialog supplies the container once setView is
        // called.
        View dialogView = inflater.inflate(R.layout.dialog_hint, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        TextView messageTextview = (TextView) dialogView.findViewById(R.id.dialogHintMessage);
        messageTextview.setText(s);
        alertDialog.show();
    }

    /**
     * Builds the filter request from the form and posts it. Names shown in the fields are turned
     * back into master ids, empty fields get fixed defaults, and the response is routed on its
     * status: "1" opens results, "3" logs out, anything else shows a toast.
     */
    private void filterData() {
        final ProgressDialog pDialog = new ProgressDialog(this,R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        String minheight;
        String maxheight;
        // Text containing "cm", such as "5ft 7in - 170cm", is cut down to "170". Other text is
        // sent trimmed as it stands.
        if (filterMatchMinHeight.getText().toString().contains("cm")) {
            minheight = getHeightInCm(filterMatchMinHeight.getText().toString().trim());
        } else {
            minheight = filterMatchMinHeight.getText().toString().trim();
        }
        if (filterMatchMaxHeight.getText().toString().contains("cm")) {
            maxheight = getHeightInCm(filterMatchMaxHeight.getText().toString().trim());// convert in cm method
        } else {
            maxheight = filterMatchMaxHeight.getText().toString().trim();
        }

        // Sends the spinner's displayed text, not its position.
        String physicalDis = filterMatchPhysicalDisability.getSelectedItem().toString();
        String keyWord = keyWordSearch.getText().toString().trim();
        String reportType = "";
        // Maps the candidate spinner position to the report_of code: 0 to "%", 1 to "N", 2 to "I",
        // 3 to "A". Any other position leaves reportType empty.
        int selectedpos = filterMatchListOfMatchCandidate.getSelectedItemPosition();
        switch (selectedpos) {
            case 0: {
                reportType = "%";
                break;
            }
            case 1: {
                reportType = "N";
                break;
            }
            case 2: {
                reportType = "I";
                break;
            }
            case 3: {
                reportType = "A";
                break;
            }
        }
        CommonClass commonClass = new CommonClass();
        Database db = new Database(this);
        List<DatabaseRetrieveTableValue> getAllids =new ArrayList<>();
        getAllids = db.getAllIds(commonClass.OCCUPATION_PREF);
        String listTextOccupaition = "";
        // The whole field text must equal one master name exactly (a single pick).
        for(int i=0;i<getAllids.size();i++) {
            if (filterMatchOccupation.getText().toString().equals(getAllids.get(i).getValueName())){
                listTextOccupaition = getAllids.get(i).getValueId();
            }
        }
        // maxAge holds the Minimum Birth Year field and is posted as min_year below. minAge holds
        // the maximum field and is posted as max_year.
        String maxAge = filterMatchMinAgeDiff.getText().toString();
        String minAge = filterMatchMaxAgeDiff.getText().toString();

        getAllids.clear();
        getAllids = db.getAllIds(commonClass.INCOME_MASTER);
        // Income is sent as the field text itself, not converted to an id.
        String listIncomeOccupaition = filterMatchMonthlyIncome.getText().toString();

        getAllids.clear();
        getAllids = db.getAllIds(commonClass.MARITIAL_STATUS_PREF);
        // Same exact-name lookup as occupation. Text that matches no name leaves the value "", and
        // the non-empty-field branch below sends that.
        String listTextMarStatusOccupaition = "";
        for(int i=0;i<getAllids.size();i++) {
            if (filterMatchMaritialStatus.getText().toString().equals(getAllids.get(i).getValueName())){
                listTextMarStatusOccupaition = getAllids.get(i).getValueId();
            }
        }

        getAllids.clear();
        getAllids = db.getAllIds(commonClass.RELIGION_PREFERENCE);
        String listTextReligionOccupaition = "";
        for(int i=0;i<getAllids.size();i++) {
            if (filterMatchReligion.getText().toString().equals(getAllids.get(i).getValueName())){
                listTextReligionOccupaition = getAllids.get(i).getValueId();
            }
        }

        getAllids.clear();
        getAllids = db.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE);
        // Multi-pick fields hold comma-separated names, which ids() turns into comma-separated
        // ids. Names not found in the table are dropped.
        String listTextMotherTongueOccupaition = ids(getAllids, filterMatchMotherTongue.getText().toString());

        getAllids.clear();
        getAllids = db.getAllIds(commonClass.CASTE_MASTER);
        String listTextCasteOccupaition = ids(getAllids, filterMatchCaste.getText().toString());

        getAllids.clear();
        getAllids = db.getAllIds(commonClass.SUB_CASTE_MASTER);
        String listTextSubCasteOccupaition = ids(getAllids, filterMatchSubCaste.getText().toString());

        getAllids.clear();
        getAllids = db.getAllIds(commonClass.QUALIFICATION_PREF_GROUP);
        String listTextQualificationOccupaition = ids(getAllids, filterMatchQualification.getText().toString());

        getAllids.clear();
        // Both location fields look up the same city table, loaded once for each field.
        getAllids = db.getAllIds(commonClass.CITY_PREFERENCES);
        String listTextPreferedLocationOccupaition = ids(getAllids, filterMatchLivingLocation.getText().toString());

        getAllids.clear();
        getAllids = db.getAllIds(commonClass.CITY_PREFERENCES);
        String listTextPreferedworkingLocationOccupaition = ids(getAllids, filterMatchWorkingLocation.getText().toString());


        JSONObject postData = new JSONObject();
        try {
            // Defaults are decided by the raw field text, so a blank field sends 170 and 213.
            // Otherwise the value worked out above is sent.
            if (filterMatchMinHeight.getText().toString().equals("")) {
                postData.put("min_height", "170");
            } else {
                postData.put("min_height", minheight);
            }
            if (filterMatchMaxHeight.getText().toString().equals("")) {
                postData.put("max_height", "213");
            } else {
                postData.put("max_height", maxheight);
            }

            // Sent as fixed values on every request, whatever the form holds.
            postData.put("min_age_diff", "0");
            postData.put("max_age_diff", "6");

            // An empty Minimum or Maximum Birth Year field is replaced by fixed default years.
            if (filterMatchMinAgeDiff.getText().toString().equals("")) {
                postData.put("min_year", "1990");
            } else {
                postData.put("min_year", maxAge);
            }
            if (filterMatchMaxAgeDiff.getText().toString().equals("")) {
                postData.put("max_year", "1997");
            } else {
                postData.put("max_year", minAge);
            }

            // An empty occupation sends "-2". Text that matches no occupation name sends "".
            if(filterMatchOccupation.getText().toString().equals("")){
                postData.put("occupation", "-2");
            }else{
                postData.put("occupation", listTextOccupaition);
            }

            if (filterMatchMonthlyIncome.getText().toString().equals("")) {
                postData.put("monthly_income", "20000");
            } else {
                postData.put("monthly_income", listIncomeOccupaition);
            }
            if(filterMatchMaritialStatus.getText().toString().equals("")){
                postData.put("marital_status", "0");
            }else{
                postData.put("marital_status", listTextMarStatusOccupaition);
            }
            if(filterMatchReligion.getText().toString().equals("")){
                postData.put("religion", "0");
            }else{
                postData.put("religion", listTextReligionOccupaition);
            }

            if(filterMatchMotherTongue.getText().toString().equals("")){
                postData.put("mother_tongue", "0");
            }else{
                postData.put("mother_tongue", listTextMotherTongueOccupaition);
            }
            if(filterMatchCaste.getText().toString().equals("")){
                postData.put("caste", "0");
            }else{
                postData.put("caste", listTextCasteOccupaition);
            }
            if(filterMatchSubCaste.getText().toString().equals("")){
                postData.put("sub_caste", "0");
            }else{
                postData.put("sub_caste", listTextSubCasteOccupaition);
            }
            if(filterMatchQualification.getText().toString().equals("")){
                postData.put("qualification", "0");
            }else{
                postData.put("qualification", listTextQualificationOccupaition);
            }

            // Empty location fields send "0000", unlike the "0" used for the other multi-pick
            // fields.
            if(filterMatchLivingLocation.getText().toString().equals("")){
                postData.put("parent_living_location","0000");
            }else{
                postData.put("parent_living_location", listTextPreferedLocationOccupaition);
            }
            if(filterMatchWorkingLocation.getText().toString().equals("")) {
                postData.put("working_location","0000");
            }else{
                postData.put("working_location",listTextPreferedworkingLocationOccupaition);
            }
            // Sent even when empty, as the trimmed keyword text.
            postData.put("keyword_search",keyWord);
            postData.put("physical_disability", physicalDis);
            postData.put("report_of", reportType);

            // Credentials go with every filter request, taken from the session in onCreate.
            postData.put("user_id",userId);
            postData.put("password",password);

            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST,
                    WebUrl.FILTER_MATCH_LIST, postData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Only status "1" opens the result screen. The dialog is closed
                                // after this chain in every case.
                                if(response.getString("status").equals("1")) {
                                    parseAfterSuccess(response);
                                }else if(response.getString("status").equals("3")){
                                    // Status "3" clears the local database and the stored session,
                                    // then closes this screen.
                                    Database db = new Database(FilterMatchListActivity.this);
                                    db.logout();
                                    SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(FilterMatchListActivity.this);
                                    sessionSharedPreffrence.logoutUser();
                                    finish();
                                }else{
                                    Toast.makeText(FilterMatchListActivity.this, "Filtering Not done", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    String errorMessage = "";
                    if (volleyError instanceof NetworkError) {
                        errorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (volleyError instanceof ServerError) {
                        errorMessage = "The server could not be found. Please try again after some time!!";
                    } else if (volleyError instanceof AuthFailureError) {
                        errorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (volleyError instanceof ParseError) {
                        errorMessage = "Parsing error! Please try again after some time!!";
                    } else if (volleyError instanceof NoConnectionError) {
                        errorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        errorMessage = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(FilterMatchListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    // Marks that a filter request failed, so the next successful response reports
                    // it through the error_call extra.
                    errorCall ="1";
                    pDialog.dismiss();
                }
            });
            // 15000 ms timeout and 0 retries, so a request that times out is not sent again. The
            // backoff multiplier keeps Volley's default.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Turns the "my_filtered_matchlist" array into model objects with Gson and starts
     * FilterMatchListResultActivity, passing them as a parcelable list inside a bundle. A missing
     * array is logged and nothing is started.
     */
    private void parseAfterSuccess(JSONObject response) {
        JSONArray myMatchArray = new JSONArray();
        try {
            myMatchArray = response.getJSONArray("my_filtered_matchlist");
            FilterListDataModel[] filterListDataModels=gson.fromJson(String.valueOf(myMatchArray),FilterListDataModel[].class);
            // A fresh list on each call, so results from an earlier tap are not mixed in.
            filterList = new ArrayList<>();
            filterList.addAll(Arrays.asList(filterListDataModels));
            Bundle filterListBundle = new Bundle();
            filterListBundle.putParcelableArrayList("filterList",(ArrayList<? extends Parcelable>) filterList);
            // The result screen gets a "filter_match_list" marker, the bundle under
            // "filter_list_data" and the current errorCall.
            Intent intent = new Intent(FilterMatchListActivity.this,FilterMatchListResultActivity.class);
            intent.putExtra("filter_match_list", "filter_match_list");
            intent.putExtra("filter_list_data",filterListBundle);
            intent.putExtra("error_call", errorCall);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the trimmed text between "- " and "cm". For "5ft 7in - 170cm" it gives "170".
     * Without "- ", indexOf gives -1, so the cut starts at
     * index 0. Callers only pass text containing "cm", since a missing "cm" would throw.
     */
    String getHeightInCm(String rawHeight){
        // The +1 skips only the hyphen of "- ". The space after it is removed by trim.
        String heightcm = rawHeight.substring(rawHeight.indexOf("- ")+1, rawHeight.indexOf("cm") ).trim();
        return heightcm;
    }

    /**
     * Fills the candidate-list spinner from the local database. filterData maps its selected
     * position to report_of, so the order of the list matters.
     */
    private void spinnerListOfMatchCandidate(){
        Database db = new Database(this);
        ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_item, db.matchCandidateList());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filterMatchListOfMatchCandidate.setAdapter(dataAdapter);
    }

    /**
     * Opens the right drawer and clears its search box. The clear fires whatever watcher is still
     * attached from the previous field, which is why onClick calls this before setting up the new
     * list.
     */
    private void initializeDrawer(){
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.setText("");
    }

    /**
     * Fills the disability spinner from the local database. setAllTextData selects by position and
     * filterData sends the selected text.
     */
    private void spinnerDisability(){
        Database db = new Database(this);
        ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_item,db.getPhysicalD());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filterMatchPhysicalDisability.setAdapter(dataAdapter);
    }

    /**
     * Up arrow and navigation click both leave the screen: the click calls onBackPressed, and the
     * home menu id calls finish.
     */
    void setupToolBar() {
        setSupportActionBar(filterMatchToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search Criterion");
        filterMatchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Looks up the drawer's views inside the navigation view once. onClick and the list helpers
     * reuse these references every time the drawer opens.
     */
    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(FilterMatchListActivity.this,R.color.White));
        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
        hintTextView=(TextView)navigationView.findViewById(R.id.hintTextview);
        multiSelectOk =(ImageView) navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel =(ImageView) navigationView.findViewById(R.id.multiSelectCancel);
        multipleSelectHeaderLayout =(LinearLayout) navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager=new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    /**
     * Installs the search watcher for a single-pick list. Empty text shows the whole list again,
     * and other text lists the case-insensitive prefix matches. The previous watcher is removed
     * first, so typing never runs two handlers.
     */
    public void textChange(final List<String> listItem) {
        final TextWatcher nameTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // searchList is cleared in both branches because searchName only appends to it.
                if (s.toString().equals("")) {
                    searchList.clear();
                    initialFullList(listItem);
                } else {
                    searchList.clear();
                    searchName(s.toString(), listItem);
                }
            }
            public void afterTextChanged(Editable s) {}
        };
        editTextSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = nameTextWatcher;
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Case-insensitive prefix match: "ab" keeps "Abc" but not "Cab". A new adapter is set on each
     * keystroke, and clicks read positions from searchList, so a pick maps to the filtered entry.
     */
    private void searchName(String text, List<String> listItem) {
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).toLowerCase().startsWith(text.toLowerCase())) {
                searchList.add(listItem.get(i));
            }
        }
        recyclerAdapter = new RightDrawerRecyclerAdapter(FilterMatchListActivity.this, searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the full single-pick list: hides the multi-select header, shows the search box, and
     * maps clicks to positions in listItem.
     */
    public void initialFullList(final List<String> listItem) {
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(FilterMatchListActivity.this, listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(listItem, position);
            }
        });
    }

    /**
     * Writes a pick into the field chosen by FLAG_FOR_SET_TEXT and closes the drawer. Codes "1" to
     * "8" copy the entry at position. Codes "9" to "14" ignore position and write every entry of
     * the list, so the checkbox OK button passes 0.
     */
    private void setTextValue(List<String> listItem, int position) {
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            filterMatchMinHeight.setText(listItem.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")) {
            filterMatchMaxHeight.setText(listItem.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {
            filterMatchMinAgeDiff.setText(listItem.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {
            filterMatchMaxAgeDiff.setText(listItem.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("5")) {
            filterMatchOccupation.setText( listItem.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("6")) {
            filterMatchMonthlyIncome.setText(listItem.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("7")) {
            filterMatchMaritialStatus.setText(listItem.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("8")) {
            filterMatchReligion.setText(listItem.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("9")) {
            // List.toString gives "[a, b]", and the brackets are cut off to give "a, b". ids()
            // trims each name on the way back, so the space after each comma does not matter.
            String value=getValueWithOutBrackets(listItem.toString());
            filterMatchMotherTongue.setText(value);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("10")) {
            String value=getValueWithOutBrackets(listItem.toString());
            filterMatchCaste.setText(value);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("11")) {
            String value=getValueWithOutBrackets(listItem.toString());
            filterMatchSubCaste.setText(value);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("12")) {
            String value=getValueWithOutBrackets(listItem.toString());
            filterMatchQualification.setText(value);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("13")) {
            String value=getValueWithOutBrackets(listItem.toString());
            filterMatchLivingLocation.setText(value);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("14")) {
            String value=getValueWithOutBrackets(listItem.toString());
            filterMatchWorkingLocation.setText(value);
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public void onClick(View v) {
        Database db = new Database(this);
        CommonClass commonData = new CommonClass();
        List<String> fristPostList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.filterMatchMinHeight:
                // Must come first: clearing the search box can re-run the previous field's
                // watcher, which would put back the old list and hide the multi-select header. The
                // steps after this overwrite both.
                initializeDrawer();
                textInputLayout.setHint("Minimum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = db.getHeight();
                FLAG_FOR_SET_TEXT = "1";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.filterMatchMaxHeight:
                initializeDrawer();
                textInputLayout.setHint("Maximum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = db.getHeight();
                FLAG_FOR_SET_TEXT = "2";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.filterMatchMinAgeDiff:
                initializeDrawer();
                textInputLayout.setHint("Minimum Birth Year");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = getYearList();
                FLAG_FOR_SET_TEXT = "3";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.filterMatchMaxAgeDiff:
                initializeDrawer();
                textInputLayout.setHint("Maximum Birth Year");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = getYearList();
                FLAG_FOR_SET_TEXT = "4";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.filterMatchOccupation:
                initializeDrawer();
                textInputLayout.setHint("Occupation");
                listItem = db.getMaster(commonData.OCCUPATION_PREF);
                FLAG_FOR_SET_TEXT = "5";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.filterMatchMonthlyIncome:
                initializeDrawer();
                textInputLayout.setHint("Monthly Income");
                listItem = db.getMaster(commonData.INCOME_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.filterMatchMaritialStatus:
                initializeDrawer();
                textInputLayout.setHint("Marital Status");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = db.getMaster(commonData.MARITIAL_STATUS_PREF);
                FLAG_FOR_SET_TEXT = "7";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.filterMatchReligion:
                initializeDrawer();
                textInputLayout.setHint("Religion");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = db.getMaster(commonData.RELIGION_PREFERENCE);
                // Sorted alphabetically, then the first entry containing "ANY" is swapped to the
                // top. The swap moves the former first entry to ANY's old place: [A, B, ANY x, C]
                // becomes [ANY x, B, A, C].
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                FLAG_FOR_SET_TEXT = "8";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.filterMatchSubCaste:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Sub Caste");
                hintTextView.setText("Sub Caste");
                drawerRecyclerview.setFocusable(false);
                listItem = db.getMaster(commonData.SUB_CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "11";
                List<String> fristPostListSubCaste = new ArrayList<>();
                // This only aliases listItem, so the swap below works on the list returned by
                // getMaster.
                fristPostListSubCaste = listItem;
                listItem = moveFirstPositionPrefrences(fristPostListSubCaste);
                // Sorting after the swap reorders the whole list, including the "A0 - ANY" entry
                // moved up by the swap.
                Collections.sort(listItem);
                // Builds the checkbox rows from the list and the field's current text, so names
                // already in the field can start ticked.
                List<MultipleSelectDataModel>  multipleSelectListSubCaste = Utilities.getSelectedList(listItem, filterMatchSubCaste.getText().toString());
                checkBoxMultiSelectListPreferences(multipleSelectListSubCaste);
                textChangeMultipleItem(multipleSelectListSubCaste);
                break;
            case R.id.filterMatchCaste:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Caste");
                hintTextView.setText("Caste");
                drawerRecyclerview.setFocusable(false);
                listItem =db.getMaster(commonData.CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "10";
                List<String> fristPostListCaste = new ArrayList<>();
                fristPostListCaste = listItem;
                listItem = moveFirstPositionPrefrences(fristPostListCaste);
                Collections.sort(listItem);
                List<MultipleSelectDataModel>  multipleSelectList = Utilities.getSelectedList(listItem, filterMatchCaste.getText().toString());
                checkBoxMultiSelectListPreferences(multipleSelectList);
                textChangeMultipleItem(multipleSelectList);
                break;
            case R.id.filterMatchMotherTongue:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Mother Tongue");
                hintTextView.setText("Mother Tongue");
                drawerRecyclerview.setFocusable(false);
                listItem = db.getMaster(commonData.MOTHER_TONGUE_PREFERENCE);
                FLAG_FOR_SET_TEXT = "9";
                List<String> fristPostList1Mother = new ArrayList<>();
                fristPostList1Mother = listItem;
                listItem = moveFirstPositionPrefrences(fristPostList1Mother);
                Collections.sort(listItem);
                List<MultipleSelectDataModel>  multipleSelectListMotherTongue = Utilities.getSelectedList(listItem, filterMatchMotherTongue.getText().toString());
                checkBoxMultiSelectListPreferences(multipleSelectListMotherTongue);
                textChangeMultipleItem(multipleSelectListMotherTongue);
                break;
            case R.id.filterMatchQualification:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Qualification");
                hintTextView.setText("Qualification");
                drawerRecyclerview.setFocusable(false);
                listItem = db.getMaster(commonData.QUALIFICATION_PREF_GROUP);
                FLAG_FOR_SET_TEXT = "12";
                List<String> fristPostListQ = new ArrayList<>();
                fristPostListQ = listItem;
                listItem=moveFirstPositionPrefrences(fristPostListQ);
                Collections.sort(listItem);
                List<MultipleSelectDataModel> multipleSelectListQualification = Utilities.getSelectedList(listItem, filterMatchQualification.getText().toString());
                checkBoxMultiSelectListPreferences(multipleSelectListQualification);
                textChangeMultipleItem(multipleSelectListQualification);
                break;
            case R.id.filterMatchLivingLocation:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Parent Living Location");
                hintTextView.setText("Parent Living Location");
                drawerRecyclerview.setFocusable(false);
                listItem = db.getMaster(commonData.CITY_PREFERENCES);
                FLAG_FOR_SET_TEXT = "13";
                List<String> fristPostListLiving = new ArrayList<>();
                fristPostListLiving = listItem;
                // The location lists are not sorted, so the swap is what keeps the "A0 - ANY"
                // entry at the top.
                listItem=moveFirstPositionPrefrences(fristPostListLiving);
                List<MultipleSelectDataModel> multipleSelectListPreferedLiving = Utilities.getSelectedList(listItem, filterMatchLivingLocation.getText().toString());
                checkBoxMultiSelectListPreferences(multipleSelectListPreferedLiving);
                textChangeMultipleItem(multipleSelectListPreferedLiving);
                break;
            case R.id.filterMatchWorkingLocation:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Candidate Working location");
                hintTextView.setText("Candidate Working City");
                drawerRecyclerview.setFocusable(false);
                listItem = db.getMaster(commonData.CITY_PREFERENCES);
                FLAG_FOR_SET_TEXT = "14";
                List<String> fristPostListWorking = new ArrayList<>();
                fristPostListWorking = listItem;
                listItem=moveFirstPositionPrefrences(fristPostListWorking);
                List<MultipleSelectDataModel> multipleSelectListWorking = Utilities.getSelectedList(listItem, filterMatchWorkingLocation.getText().toString());
                checkBoxMultiSelectListPreferences(multipleSelectListWorking);
                textChangeMultipleItem(multipleSelectListWorking);
                break;
        }
    }

    /**
     * Swaps the first entry containing "A0 - ANY" to index 0, in place, and returns the same list.
     * It returns the list unchanged when there is no such entry.
     */
    private List<String> moveFirstPositionPrefrences(List<String> listItem) {
        String find = "A0 - ANY";
        for( int i=0 ;i < listItem.size(); i++) {
            if(listItem.get(i).contains(find)) {
                Collections.swap(listItem,i,0);
                break;
            }
        }
        return listItem;
    }

    /**
     * Same swap as moveFirstPositionPrefrences, but it matches any entry containing "ANY",
     * case-sensitively, and returns a raw List.
     */
    private List moveFirstPosition(List<String> getAllids) {
        String find = "ANY";
        for( int i=0 ;i < getAllids.size(); i++) {
            if (getAllids.get(i).contains(find)) {
                Collections.swap(getAllids,i,0);
                break;
            }
        }
        return getAllids;
    }

    /**
     * Shows a checkbox list in the drawer. selectedListItem is seeded from the rows that start
     * checked and is then kept in step by the adapter callbacks. OK writes the whole selection
     * into the field named by FLAG_FOR_SET_TEXT, and Cancel closes the drawer with the field
     * unchanged.
     */
    public void checkBoxMultiSelectListPreferences(List<MultipleSelectDataModel> listItem) {
        selectedListItem.clear();
        multipleSelectRecyclerPrefrencesAdapter = new MultipleSelectRecyclerPrefrencesAdapter(FilterMatchListActivity.this);
        multipleSelectRecyclerPrefrencesAdapter.updateList(listItem);
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).getChecked()) {
                selectedListItem.add(listItem.get(i).getName());
            }
        }
        // Removes duplicate names from the seed. The HashSet drops the original order, so the
        // names can come out reordered in the field after OK.
        Set<String> setItems = new HashSet<String>();
        setItems.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(setItems);
        // The duplicate removal above runs only once. From here on, a check appends and an uncheck
        // removes one matching entry.
        multipleSelectRecyclerPrefrencesAdapter.setOnItemClickListener(new MultipleSelectRecyclerPrefrencesAdapter.OnItemClickListenerPrefrence() {
            @Override
            public void onItemClick(int position) {}
            @Override
            public void onItemCheck(String sl) {
                selectedListItem.add(sl);
            }
            @Override
            public void onItemUnCheck(String sl) {
                selectedListItem.remove(sl);
            }
        });
        drawerRecyclerview.setAdapter(multipleSelectRecyclerPrefrencesAdapter);
        // Listeners are set again on each open, replacing the previous field's handlers, so OK and
        // Cancel always act on the list shown now.
        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextValue(selectedListItem, 0);
            }
        });
        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
    }

    /**
     * Installs the search watcher for a checkbox list. It filters the current adapter instead of
     * rebuilding the list, so ticks made before searching stay in selectedListItem. The previous
     * watcher is removed first, as in textChange.
     */
    private void textChangeMultipleItem(final List<MultipleSelectDataModel> multipleSelectList) {
        final TextWatcher nameTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every onClick branch that installs this watcher sets filterType to "3", so the
                // preferences adapter set in checkBoxMultiSelectListPreferences is the one
                // filtered.
                if (filterType.equals("2")) {
                    multipleSelectRecyclerAdapter.getFilter().filter(s);
                } else {
                    multipleSelectRecyclerPrefrencesAdapter.getFilter().filter(s);
                }
            }
            public void afterTextChanged(Editable s) {}
        };
        editTextSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = nameTextWatcher;
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /** The ids of the master rows named in a comma-separated text (a multi-pick field), comma-joined. */
    private String ids(List<DatabaseRetrieveTableValue> rows, String names) {
        List<String> ids = new ArrayList<>();
        // Names are matched in the order given, using the first row whose trimmed name matches, so
        // "B, A" yields B's id followed by A's.
        for (String name : names.split(",")) {
            for (DatabaseRetrieveTableValue row : rows) {
                if (row.getValueName().trim().equals(name.trim())) {
                    ids.add(row.getValueId());
                    break;
                }
            }
        }
        return TextUtils.join(",", ids);
    }

    /**
     * Returns the text between the first "[" and the first "]". Given "[x, y]" it returns "x, y".
     */
    String getValueWithOutBrackets(String listItem){
        return listItem.substring(listItem.indexOf("[") + 1, listItem.indexOf("]"));
    }

    /**
     * Joins with commas the integer value of key s from each list element. Each element's string
     * form is parsed again with Gson into a map, where JSON numbers come back as Double. Any
     * failure is printed, and the values joined so far are returned.
     */
    String convertjsonstring(List actualarray,String s) {
        String str="";
        try{
            for (int i = 0; i < actualarray.size(); i++) {
                HashMap objectMap = new HashMap<>();
                // intValue drops any fraction, so 12.0 becomes "12". A missing key or a non-number
                // value throws and ends the loop through the catch.
                String value = "" + ((Double) gson.fromJson("" +actualarray.get(i), objectMap.getClass()).get(s)).intValue();
                if(i!=0) {
                    value=str+","+ value;
                }
                str = value;
            }
        } catch(Exception e) {
            System.out.println(e);
        }
        return str;
    }


    /**
     * Like convertjsonstring, but it reads key s as a string. Each element's text is cut at its
     * first comma and closed with "}", so only its first key/value pair is parsed: "{k=v,
     * other=w}" becomes "{k=v}".
     */
    String convertjsonstringstr(List actualarray,String s) {
        String str="";
        try{
            for (int i = 0; i < actualarray.size(); i++) {
                HashMap objectMap = new HashMap<>();
                String strobj=""+actualarray.get(i);
                StringBuffer sb = new StringBuffer(strobj);
                // An element with no comma gives indexOf -1, which makes delete throw. The catch
                // then returns the values joined so far.
                sb.delete(strobj.indexOf(","),strobj.length());
                strobj=sb.toString()+"}";
                // The value must be a string. A number or other type fails the cast and ends the
                // loop through the catch.
                String value = ""+(String)gson.fromJson(""+strobj.trim(), objectMap.getClass()).get(s);
                if(i!=0) {
                    value=str+","+ value;
                }
                str = value;
            }
        } catch(Exception e) {
            System.out.println("str"+e);
        }
        return str;
    }

    /**
     * Birth years offered in the drawer, as strings, from 1950 upward.
     */
    public List getYearList() {
        List list = new LinkedList();
        int startyear = 1950;
        // Date.getYear counts from 1900, so adding 1900 gives the current calendar year.
        int endyear = new Date().getYear() + 1900;
        // The bound excludes current year minus 18, so the last entry is current year minus 19.
        // For current year Y the list runs 1950 to Y-19.
        for (int i = startyear; i < endyear - 18; i++) {
            list.add(i+"");
        }
        return list;
    }
}
