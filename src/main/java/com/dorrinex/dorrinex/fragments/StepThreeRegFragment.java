/*
 * Builds the third registration step, where the user picks partner preferences and then submits
 * the whole registration. onCreate reads the earlier steps' values from the arguments, and
 * onCreateView fills the two height fields from the local height list using the user's own height
 * and gender. Tapping a field opens a right-hand drawer that lists values from the local Database:
 * single-select lists use prefix search, multi-select lists use checkboxes. A pick is written back
 * into the tapped field, chosen by FLAG_FOR_SET_TEXT. On register, stepThreeApiCall turns the
 * display names into ids, posts them as JSON with Volley, saves the returned login session and
 * opens NewCredentialsActivity.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.NewCredentialsActivity;
import com.dorrinex.dorrinex.adapter.MultiSelectRecyclerAdapter;
import com.dorrinex.dorrinex.adapter.MultipleSelectRecyclerPrefrencesAdapter;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.MultipleSelectDataModel;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * gender and userId come through this constructor and, like the other registration values, through
 * the arguments; the lint check on fragment constructors is suppressed for this.
 */
@SuppressLint("ValidFragment")
public class StepThreeRegFragment extends Fragment implements View.OnClickListener {
    /**
     * onCreate always overwrites both values from the arguments under "gender" and "user_id".
     * gender is compared with "M" to choose the male or female height presets.
     */
    String gender,userId;
    @BindView(R.id.minimumHeightEdittextStepthree)
    EditText minimumHeightEdittextStepthree;
    @BindView(R.id.maximumHeightEdittextStepthree)
    EditText maximumHeightEdittextStepthree;
    @BindView(R.id.maximumAgeDiffrenceEdittextStepthree)
    EditText maximumAgeDiffrence_EdittextStepthree;
    @BindView(R.id.minimumAgeDifferenceEdittextStepthree)
    EditText minimumAgeDifferenceEdittextStepthree;
    @BindView(R.id.disability_step_three)
    Spinner disabilityEditext;
    @BindView(R.id.marital_status_step_three)
    EditText maritalStatusEdittext;
    @BindView(R.id.mother_tongue_step_three)
    EditText motherTongeEdittext;
    @BindView(R.id.religion_step_three)
    EditText religion_step_three;
    @BindView(R.id.caste_step_three)
    EditText casteEdittext;
    @BindView(R.id.subcaste_step_three)
    EditText subcasteEdittext;
    @BindView(R.id.qualification_step_three)
    EditText qualificationEdittext;
    @BindView(R.id.candidateworking_city_step_three)
    EditText CandidateWorkingEdittext;
    @BindView(R.id.btn_register)
    Button btn_register;

    /**
     * Its lock mode is LOCKED_CLOSED, so the user cannot swipe it open; it opens only through
     * openDrawer in initializeDrawer.
     */
    public DrawerLayout drawerLayout;
    NavigationView navigationView;
    RecyclerView drawerRecyclerview;
    EditText editTextSearch;
    /**
     * Shared working list that is reassigned to whichever master list the last tapped field
     * loaded: heights, max age, marital status and so on. In onCreateView it holds the height list
     * used for the presets.
     */
    private List<String> listItem = new ArrayList<>();
    /**
     * Static, so its value is shared by every instance of this fragment. It is a code ("1" to
     * "11") that tells setTextValue which field receives the drawer's pick, and each onClick case
     * sets it before the drawer list is shown.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * "1" marks a single-select list searched by textChange; "2" and "3" mark multi-select lists.
     * textChangeMultipleItem sends "2" to MultiSelectRecyclerAdapter and any other value to
     * MultipleSelectRecyclerPrefrencesAdapter, so each value must stay paired with the adapter
     * that onClick builds for it.
     */
    String filterType;
    LinearLayoutManager manager;
    String step_one_name;
    String step_one_last_name;
    String step_one_age;
    String step_one_city;
    String step_one_user_id;
    String step_one_email;
    String step_one_password;
    String step_maritialstatus;
    String step_physical_disability;
    String step_religion;
    String step_mothertounge;
    String step_caste;
    String step_subcaste;
    String step_qualificartion;
    String step_wcity;
    String step_height;
    TextInputLayout textInputLayout;
    ImageView multiSelectOk,multiSelectCancel;
    LinearLayout multipleSelectHeaderLayout;
    TextView hintTextView;
    MultipleSelectRecyclerPrefrencesAdapter multipleSelectRecyclerPrefrencesAdapter;
    MultiSelectRecyclerAdapter multipleSelectRecyclerAdapter;
    /**
     * Names ticked in the open multi-select drawer; the OK button passes this list to
     * setTextValue.
     */
    List<String> selectedListItem = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * Index in the height list of the preset minimum height for gender "M". onCreateView sets it
     * and the minimum-height case of onClick reads it, so it can be negative when the user's
     * height matched nothing.
     */
    int latestPosition;
    /**
     * Prefix-search results for single-select drawers. searchName fills it, and its click handler
     * reads the picked item from this same list, so positions line up with what is shown.
     */
    List<String> searchList = new ArrayList<>();
    /**
     * Only one watcher is attached to the search box at a time; textChange and
     * textChangeMultipleItem remove it before installing a new one.
     */
    TextWatcher searchWatcher;
    /**
     * Used when the system re-creates the fragment; onCreate reads gender and userId back from the
     * arguments bundle.
     */
    public StepThreeRegFragment() {
    }

    /**
     * Keeps the values in fields only until onCreate reads them again from the arguments, which
     * must be set because onCreate calls getString on them directly.
     */
    public StepThreeRegFragment(String gender,String userId) {
        this.gender = gender;
        this.userId = userId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // "user_id" is read twice: into userId, which is sent to the server, and into
        // step_one_user_id.
        gender = bundle.getString("gender");
        userId = bundle.getString("user_id");
        step_one_name = bundle.getString("name");



        step_one_last_name = bundle.getString("l_name");

        step_one_age = bundle.getString("age");

        step_one_city = bundle.getString("city");

        step_one_user_id = bundle.getString("user_id");

        step_one_email = bundle.getString("email");

        step_one_password = bundle.getString("password");

        step_maritialstatus = bundle.getString("maritialstatus");


        step_physical_disability = bundle.getString("physical_disability");

        step_religion = bundle.getString("religion");

        step_mothertounge = bundle.getString("mothertounge");

        step_caste = bundle.getString("caste");


        step_subcaste = bundle.getString("subcaste");

        step_qualificartion = bundle.getString("qualificartion");

        step_wcity = bundle.getString("wcity");

        step_height = bundle.getString("height");



    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_step_three_reg, container, false);
        ButterKnife.bind(this, v);

        // Keeps the keyboard hidden when the step opens, because every field here is filled from
        // the drawer or the spinner, not by typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);


        spinnercall();
        navigationView = (NavigationView) v.findViewById(R.id.navigation_view_right_drawer);

        drawerLayout = (DrawerLayout) v.findViewById(R.id.right_drawer_registration);
        // LOCKED_CLOSED blocks only the swipe gesture, so openDrawer called from code still works.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        minimumAgeDifferenceEdittextStepthree.setText("0");
        // Must run before any field listener fires, because onClick and the drawer helpers use the
        // views this looks up (editTextSearch, drawerRecyclerview and the rest).
        rightDrawerInitalization();

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepThreeApiCall(WebUrl.domainName+WebUrl.registeStep3rurl);
            }
        });
        Database db = new Database(getContext());
        listItem = db.getHeight();
        // Finds the first height entry whose text contains the user's own height. Without a match
        // it stays -1.
        int minimumHeight = -1;
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains(step_height)) {
               minimumHeight=i;
                break;
            }
        }
        // Male users get a minimum 9 entries below their own height and a maximum at their own
        // height; the others get their own height as the minimum and the last entry as the
        // maximum.
        if (gender.equals("M")) {
            for (int j = 0; j < listItem.size(); j++) {
                // Example: own height at index 12 gives latestPosition 3, so the minimum shows
                // entry 3. Own height at index 5 or unmatched (-1) gives a negative value, and the
                // first entry is shown instead. The result does not depend on j, so each pass
                // writes the same text.
                latestPosition = minimumHeight - 9;
                if(latestPosition>=0){
                    minimumHeightEdittextStepthree.setText(listItem.get(latestPosition));
                }else{
                    minimumHeightEdittextStepthree.setText(listItem.get(0));
                }

            }
            // Every matching entry overwrites the field, so the last entry containing the user's
            // height is the one that stays.
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).contains(step_height)) {
                    maximumHeightEdittextStepthree.setText(listItem.get(i));
                }
            }
        } else {
            // As for the male maximum, the last matching entry wins here.
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).contains(step_height)) {
                    minimumHeightEdittextStepthree.setText(listItem.get(i));
                }
            }
            // Assumes the height list is not empty; get(size-1) on an empty list throws
            // IndexOutOfBoundsException.
            maximumHeightEdittextStepthree.setText(listItem.get(listItem.size()-1));
        }

        // Each listener routes to onClick, which opens the drawer for that field. The minimum-age
        // field gets no listener and keeps the "0" set above.
        minimumHeightEdittextStepthree.setOnClickListener(this);
        maximumHeightEdittextStepthree.setOnClickListener(this);
        maximumAgeDiffrence_EdittextStepthree.setOnClickListener(this);
        motherTongeEdittext.setOnClickListener(this);
        maritalStatusEdittext.setOnClickListener(this);
        religion_step_three.setOnClickListener(this);
        casteEdittext.setOnClickListener(this);
        subcasteEdittext.setOnClickListener(this);
        maritalStatusEdittext.setOnClickListener(this);
        CandidateWorkingEdittext.setOnClickListener(this);
        qualificationEdittext.setOnClickListener(this);

        return v;
    }


    public void spinnercall() {
        try{
            // getCurrentFocus returns null when no view has focus; the resulting
            // NullPointerException is swallowed by the empty catch, so the keyboard step is simply
            // skipped.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(getActivity()
                    .getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){}

        Database db = new Database(getContext());
        // The spinner shows the physical-disability names from the database. stepThreeApiCall
        // sends the selected name's text, not an id.
        ArrayAdapter dataAdapter = new ArrayAdapter(getContext(), R.layout.simple_spinner_item,db.getPhysicalD());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        disabilityEditext.setAdapter(dataAdapter);

    }


    /*
Register Api Call
 */
    public void stepThreeApiCall(String url) {

        // The dialog stays up until a Volley listener dismisses it.
        progressDialog = new ProgressDialog(getContext(),R.style.progressDialogTheme);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        CommonClass commonClass = new CommonClass();
        Database db = new Database(getContext());
        List<String> maxAgeDiffValueList = new ArrayList<>();
        List<DatabaseRetrieveTableValue> maxAge = db.getAllIds(commonClass.MAX_AGE);
        String maxAgeValue = "";
        // A blank field sends "7". Otherwise the field text is matched exactly against the max-age
        // table names, the last matching row's id is sent, and with no match the value stays an
        // empty string.
        if(maximumAgeDiffrence_EdittextStepthree.getText().toString().equals("")){
            maxAgeValue = "7";
        }else{
            for (int i = 0; i <maxAge.size() ; i++) {
                if(maximumAgeDiffrence_EdittextStepthree.getText().toString().equals(maxAge.get(i).getValueName())){
                    maxAgeValue = maxAge.get(i).getValueId();
                }
            }
        }


        //Minimum Age Difference
        String minAgeDiffValue;
        // The minimum age difference is sent as typed text, not as a table id.
        if (minimumAgeDifferenceEdittextStepthree.getText().toString().trim().equals("")) {
            minAgeDiffValue = "0";
        } else {
            minAgeDiffValue = minimumAgeDifferenceEdittextStepthree.getText().toString();
        }
        // Both fields must contain "- " and "cm" in the height-list format; getHeightInCm cuts the
        // number between them.
        String maximumHeightInCM = getHeightInCm(maximumHeightEdittextStepthree.getText().toString());
        String minHeightInCM = getHeightInCm(minimumHeightEdittextStepthree.getText().toString());

        // getSelectedItem returns null on an empty spinner, so this needs the disability list to
        // have at least one row.
        String physicalDisability = disabilityEditext.getSelectedItem().toString();

        String maritalStatusId;

        // A blank marital status sends "1".
        if (maritalStatusEdittext.getText().toString().trim().equals("")) {
            maritalStatusId = "1";
        } else {
            maritalStatusId = db.getMasterID(maritalStatusEdittext.getText().toString(), commonClass.MARITIAL_STATUS_PREF);
        }

        //CASTE CODES
        List<String> castCodes = conversion(db.getAllIds(commonClass.CASTE_MASTER), casteEdittext.getText().toString());

        //Sub Caste Codes
        List<String> subCastCodes = conversion(db.getAllIds(commonClass.SUB_CASTE_MASTER), subcasteEdittext.getText().toString().trim());

        //Mother Tongue Preferences Codes
        List<String> motherTongueCodes = conversion(db.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE), motherTongeEdittext.getText().toString());

        //Religion Codes
        List<String> religionCodes = conversion(db.getAllIds(commonClass.RELIGION_PREFERENCE), religion_step_three.getText().toString());

        //Qualification Codes
        List<String> qualificationCodes = conversion(db.getAllIds(commonClass.QUALIFICATION_PREFERENCES), qualificationEdittext.getText().toString());

        //City Codes
        List<String> cityCodes = conversion(db.getAllIds(commonClass.CITY_PREFERENCES), CandidateWorkingEdittext.getText().toString());

        // Each id list feeds one JSON array. Religion and qualification fall back to a single
        // default id when nothing matched; the other four are sent as empty arrays.
        JSONArray jsonArrayCaste = new JSONArray();
        JSONArray jsonArraySubCaste = new JSONArray();
        JSONArray jsonArrayMothetTongue = new JSONArray();
        JSONArray jsonArrayQualification = new JSONArray();
        JSONArray jsonArrayCity = new JSONArray();
        JSONArray jsonArrayReligion = new JSONArray();

        //Religion Code
        if (religionCodes.size() != 0) {
            for (int i = 0; i < religionCodes.size(); i++) {
                jsonArrayReligion.put(religionCodes.get(i));
            }
        } else {
            jsonArrayReligion.put("2");
        }

        //Mother Tongue Codes
        if (motherTongueCodes.size() != 0) {
            for (int i = 0; i < motherTongueCodes.size(); i++) {
                jsonArrayMothetTongue.put(motherTongueCodes.get(i));
            }
        }


        //CASTE CODES
        if (castCodes.size() != 0) {
            for (int i = 0; i < castCodes.size(); i++) {
                jsonArrayCaste.put(castCodes.get(i));
            }
        }


        //SUB CASTE CODE
        if (subCastCodes.size() != 0) {
            for (int i = 0; i < subCastCodes.size(); i++) {
                jsonArraySubCaste.put(subCastCodes.get(i));
            }
        }


        //Qualification Code
        if (qualificationCodes.size() != 0) {
            for (int i = 0; i < qualificationCodes.size(); i++) {
                jsonArrayQualification.put(qualificationCodes.get(i));
            }
        } else {
            jsonArrayQualification.put("0");
        }


        //City Code
        if (cityCodes.size() != 0) {
            for (int i = 0; i < cityCodes.size(); i++) {
                jsonArrayCity.put(cityCodes.get(i));

            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Arrays are put as JSONArray values, so the server receives JSON lists. The scalar
            // fields go in as strings, and the heights are trimmed because getHeightInCm keeps the
            // space that follows "-".
            jsonObject.put("tag", "success");
            jsonObject.put("gender", gender);
            jsonObject.put("user_id", userId);
            jsonObject.put("maxagediff",maxAgeValue);
            jsonObject.put("maxheight",maximumHeightInCM.trim());
            jsonObject.put("religion",jsonArrayReligion);
            jsonObject.put("minagediff",minAgeDiffValue);
            jsonObject.put("minheight",minHeightInCM.trim());
            jsonObject.put("maritalstatus",maritalStatusId);
            jsonObject.put("physicaldisability",physicalDisability);
            jsonObject.put("qualification",jsonArrayQualification);
            jsonObject.put("mothertounge",jsonArrayMothetTongue);
            jsonObject.put("caste",jsonArrayCaste);
            jsonObject.put("subcaste",jsonArraySubCaste);
            jsonObject.put("wlocation",jsonArrayCity);
            // The password entered in step one goes with the preferences. The session saved on
            // success uses the password the server returns.
            jsonObject.put("password",step_one_password);


            // The response must carry password, userno, logon_status, refno and mcount. A missing
            // key throws JSONException, which is logged and closes the progress dialog; then
            // nothing is saved and no navigation happens.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A reply that arrives after the screen was left has no screen to go on from.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        String password = response.getString("password");
                        String user_id = response.getString("userno");
                        String logonStatus = response.getString("logon_status");
                        String ref_no = response.getString("refno");
                        String memberCount = response.getString("mcount");

                        new SessionSharedPreffrence(getContext()).createLoginSession(step_one_name, step_one_last_name
                                , step_one_city, user_id, ref_no, step_one_email, logonStatus, password,"N");

                        // CLEAR_TASK together with NEW_TASK makes NewCredentialsActivity the root
                        // of a fresh task, so Back cannot return to the registration screens.
                        // finish() also closes the hosting activity.
                        Intent ia = new Intent(getContext(), NewCredentialsActivity.class);
                        ia.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ia.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ia.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ia.putExtra("loginId", user_id);
                        ia.putExtra("password", password);
                        ia.putExtra("memberCount", memberCount);
                        startActivity(ia);
                        getActivity().finish();
                        progressDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) {
                        return;
                    }
                    errorMessage(error);
                    progressDialog.dismiss();
                }
            });
            // 5000 ms timeout, 0 retries, backoff multiplier 1: one attempt, and a slow server
            // ends as a TimeoutError in the error listener.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
            // The request goes on the app-wide queue held by DorriNex, and its listeners run on
            // the main thread.
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the Volley error type to a toast. NoConnectionError extends NetworkError, so it gets
     * the connection message. Any other subclass leaves the message empty, and an empty toast is
     * still shown.
     */
    void errorMessage(VolleyError error) {
        String message = "";
        if (error instanceof NetworkError) {
            message = "Please check your Internet connection!";
        } else if (error instanceof ServerError) {
            message = "Please try again after some time!!";
        } else if (error instanceof AuthFailureError) {
            message = "Please check your Internet connection!";
        } else if (error instanceof ParseError) {
            message = "Please try again after some time!!";
        } else if (error instanceof TimeoutError) {
            message = "Please check your Internet connection!";
        }


        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }



    /*
     * This method will find the selected value from recycler view
     * and compare the value with table and fetch the particular id
     * from the given table
     * */
    public List<String> conversion(List<DatabaseRetrieveTableValue> table, String selectedValue) {
        // The selected text is the comma-joined list that setTextValue writes, for example "A, B".
        // It splits into "A" and " B", and each piece is trimmed before matching.
        List<String> selectedIds = new ArrayList<>();
        Database database = new Database(getContext());
        String memberName[] = selectedValue.split(",");
        List<String> list = new ArrayList<>();
        for(String member:memberName) {
            System.out.println(member);
            list.add(member);
        }
        Log.d("table Original", table.toString());

        for (int i = 0; i < list.size(); i++) {
            String cast1 = list.get(i).trim();
            for (int j = 0; j < table.size(); j++) {
                // Matching is exact and case-sensitive against the row name, and only the first
                // matching row counts. Names with no row are dropped, so text with no known names
                // gives an empty list and the caller's default applies.
                if (cast1.equals(table.get(j).getValueName())) {
                    selectedIds.add(table.get(j).getValueId());
                    break;
                }
            }
        }
        return selectedIds;

    }

    /**
     * Clearing the search text fires the search watcher of the drawer opened last (textChange and
     * textChangeMultipleItem each replace the one before). The try block swallows the exception
     * raised when no view has focus.
     */
    public void initializeDrawer() {
        try{
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(getActivity()
                    .getCurrentFocus().getWindowToken(), 0);
        }catch (Exception e){}
        drawerLayout.openDrawer(GravityCompat.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.setText("");
    }

    /**
     * Case-insensitive prefix match. Results are appended to this.searchList, which the caller clears first.
     */
    private void searchName(String filter, List<String> searchList) {
        // The parameter shadows the field: it is the full list being searched, while matches go
        // into this.searchList, the field.
        for (int i = 0; i < searchList.size(); i++) {
            if (searchList.get(i).toLowerCase().startsWith(filter.toLowerCase())) {
                this.searchList.add(searchList.get(i));
            }
        }

        // A new adapter is built on every keystroke. Its click handler reads from the filtered
        // field list, so a tap on row 0 of the results picks the first match, not the first item
        // of the full list.
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), this.searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                setTextValue(StepThreeRegFragment.this.searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }


    void setTextValue(List<String> searchList, int position) {
        // Codes 1 to 4 and 6 take the single item at position. Codes 5 and 7 to 11 ignore position
        // and write all of searchList as "A, B, C", which conversion later splits on commas.
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            minimumHeightEdittextStepthree.setText(searchList.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")) {
            maximumHeightEdittextStepthree.setText(searchList.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {
            minimumAgeDifferenceEdittextStepthree.setText(searchList.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);

        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {
            maximumAgeDiffrence_EdittextStepthree.setText(searchList.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);

        }
        if (FLAG_FOR_SET_TEXT.equals("5")) {
            // List.toString() gives "[A, B]", and getValueWithOutBrackets strips the brackets. An
            // item that itself contains "]" would cut the text short.
            String motherTongue = getValueWithOutBrackets(searchList.toString());
            motherTongeEdittext.setText(motherTongue);
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("6")) {
            maritalStatusEdittext.setText(searchList.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("7")) {
            String religion = getValueWithOutBrackets(searchList.toString());
            religion_step_three.setText(religion);
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("8")) {
            String caste = getValueWithOutBrackets(searchList.toString());
            casteEdittext.setText(caste);
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("9")) {
            String subCaste = getValueWithOutBrackets(searchList.toString());
            subcasteEdittext.setText(subCaste);
            drawerLayout.closeDrawer(GravityCompat.END);
        }


        if (FLAG_FOR_SET_TEXT.equals("10")) {
            String qualificationvalue = getValueWithOutBrackets(searchList.toString());
            qualificationEdittext.setText(qualificationvalue);
            drawerLayout.closeDrawer(GravityCompat.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("11")) {
            String cityValue = getValueWithOutBrackets(searchList.toString());
            CandidateWorkingEdittext.setText(cityValue);
            drawerLayout.closeDrawer(GravityCompat.END);
        }


    }
    /**
     * Shows the unfiltered list and hides the multi-select header, so the single-select layout is
     * restored after a multi-select drawer.
     */
    public void initialFullList(List<String> searchList) {
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(),searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Uses the list passed in, so after a search is cleared, positions refer to the
                // full list again.
                setTextValue(searchList, position);
            }
        });
    }


    /**
     * Multi-select search delegates to the adapter's own Filter, which runs asynchronously and
     * keeps its own checked state.
     */
    private  void textChangeMultipleItem(){
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The choice is made when text changes, using filterType as it is at that moment.
                if(filterType.equals("2")){
                    multipleSelectRecyclerAdapter.getFilter().filter(s);
                }else{
                    multipleSelectRecyclerPrefrencesAdapter.getFilter().filter(s);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }
    /**
     * The watcher captures searchList, the full list of the drawer being opened, so later searches
     * always filter that original list and not earlier results.
     */
    private  void textChange(List<String> searchList){
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only type "1" drawers react. The field list is cleared first because searchName
                // appends to it.
                if(filterType.equals("1")){
                    if(s.toString().equals(""))
                    {
                        StepThreeRegFragment.this.searchList.clear();
                        initialFullList(searchList);
                    }else{
                        StepThreeRegFragment.this.searchList.clear();
                        searchName(s.toString(), searchList);
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    void rightDrawerInitalization() {
        // Looks up the drawer views once and keeps them in fields that the other drawer methods
        // reuse for every field.
        navigationView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.White));
        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = (TextView) navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = (ImageView) navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = (ImageView) navigationView.findViewById(R.id.multiSelectCancel);
        multipleSelectHeaderLayout = (LinearLayout) navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(getContext());
        drawerRecyclerview.setLayoutManager(manager);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
        // holds since the drawer's size comes from the layout.
        drawerRecyclerview.setHasFixedSize(true);
    }

    @Override
    public void onClick(View v) {
        Database db = new Database(getContext());
        List<String> listData = new ArrayList<>();
        CommonClass commonClass = new CommonClass();
        switch (v.getId()) {
            case R.id.minimumHeightEdittextStepthree:
                // initializeDrawer clears the search box first, which fires the previous drawer's
                // watcher. The adapter set later in each case replaces whatever that filtering
                // showed.
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Minimum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = db.getHeight();
                FLAG_FOR_SET_TEXT = "1";

                // The male list offers the heights from the first entry up to the preset minimum.
                // Example: latestPosition 3 gives entries 0 to 3.
                if(gender.equals("M")){

                    // Takes the last index whose text contains the entry at latestPosition, which
                    // is at least latestPosition itself. A negative latestPosition leaves 0, so
                    // only the first height is offered.
                    int minimumHeight = 0;
                    for (int i = 0; i < listItem.size(); i++) {
                        if(latestPosition>=0){
                            if (listItem.get(i).contains(listItem.get(latestPosition))) {
                                minimumHeight = i;
                            }
                        }else{
                            minimumHeight=0;
                        }
                    }


                    // The bound is inclusive: minimumHeight+1 items are copied.
                    for (int i = 0; i < minimumHeight+1 ; i++) {
                        listData.add(listItem.get(i));
                    }
                }else{
                    // For the female case only entries containing the current minimum text are
                    // listed, usually just that one height.
                    for (int i = 0; i < listItem.size(); i++) {
                        if (listItem.get(i).contains(minimumHeightEdittextStepthree.getText().toString().trim())) {
                            listData.add(listItem.get(i));
                        }
                    }
                }


                initialFullList(listData);
                textChange(listData);
                break;
            case R.id.maximumHeightEdittextStepthree:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Maximum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = db.getHeight();
                FLAG_FOR_SET_TEXT = "2";
                List<String> maxHeightList = new ArrayList<>();
                // Offers only entries containing the current maximum text; with an empty field,
                // contains("") matches every entry.
                for (int i = 0; i < listItem.size(); i++) {
                    if (listItem.get(i).contains(maximumHeightEdittextStepthree.getText().toString().trim())) {
                        maxHeightList.add(listItem.get(i));
                    }
                }
                initialFullList(maxHeightList);
                textChange(maxHeightList);
                break;
            case R.id.maximumAgeDiffrenceEdittextStepthree:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Maximum Age Difference");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                // Sets no multi-select header visibility beyond hiding it, and uses code "4" so
                // the pick goes to the max-age field, which stepThreeApiCall maps back to an id by
                // name.
                listItem = db.getMaster(commonClass.MAX_AGE);


                FLAG_FOR_SET_TEXT = "4";
                initialFullList(listItem);
                textChange(listItem);
                break;


            case R.id.marital_status_step_three:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Marital Status");
                textInputLayout.setVisibility(View.VISIBLE);
                listItem = db.getMaster(commonClass.MARITIAL_STATUS_PREF);
                FLAG_FOR_SET_TEXT = "6";
                // The list is sorted alphabetically, then the first entry containing "ANY" is
                // swapped to the top. The item that was first takes that entry's old place, so the
                // rest is not fully sorted.
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);

                break;
            case R.id.mother_tongue_step_three:
                initializeDrawer();
                // Type "2" pairs with checkBoxMultiSelectListTest, the adapter
                // textChangeMultipleItem filters for "2".
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Mother Tongue");
                hintTextView.setText("Mother Tongue");
                listItem = db.getMaster(commonClass.MOTHER_TONGUE_PREFERENCE);
                FLAG_FOR_SET_TEXT = "5";
                Collections.sort(listItem);

                listItem = moveFirstPosition(listItem);
                // The current field text decides which rows start checked, so reopening the drawer
                // keeps earlier choices.
                List<MultipleSelectDataModel> motherTongue = Utilities.getSelectedList(listItem, motherTongeEdittext.getText().toString());
                checkBoxMultiSelectListTest(motherTongue);
                textChangeMultipleItem();
                break;

            case R.id.religion_step_three:
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Religion");
                hintTextView.setText("Religion");
                listItem = db.getMaster(commonClass.RELIGION_PREFERENCE);
                FLAG_FOR_SET_TEXT = "7";
                Collections.sort(listItem);

                listItem = moveFirstPosition(listItem);
                List<MultipleSelectDataModel> religion = Utilities.getSelectedList(listItem, religion_step_three.getText().toString());
                checkBoxMultiSelectListTest(religion);
                textChangeMultipleItem();
                break;
            case R.id.caste_step_three:
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Caste");
                hintTextView.setText("Caste");
                listItem = db.getMaster(commonClass.CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "8";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                List<MultipleSelectDataModel> caste = Utilities.getSelectedList(listItem, casteEdittext.getText().toString());
                checkBoxMultiSelectListTest(caste);
                textChangeMultipleItem();
                break;
            case R.id.subcaste_step_three:
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Sub Caste");
                hintTextView.setText("Sub Caste");
                listItem = db.getMaster(commonClass.SUB_CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "9";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                List<MultipleSelectDataModel> subCaste = Utilities.getSelectedList(listItem, subcasteEdittext.getText().toString());
                checkBoxMultiSelectListTest(subCaste);
                textChangeMultipleItem();
                break;

            case R.id.qualification_step_three:
                initializeDrawer();
                // Type "3" pairs with checkBoxMultiSelectListPreferences, the adapter
                // textChangeMultipleItem uses for any value other than "2".
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Qualification");
                hintTextView.setText("Qualification");
                listItem = db.getMaster(commonClass.QUALIFICATION_PREFERENCES);
                // Here the "A0 - ANY" entry is moved first and the sort runs afterwards, so the
                // final order is the sorted order.
                listItem = moveFirstPositionPrefrences(listItem);
                Collections.sort(listItem);
                FLAG_FOR_SET_TEXT = "10";
                List<MultipleSelectDataModel> qualification = Utilities.getSelectedList(listItem, qualificationEdittext.getText().toString());
                checkBoxMultiSelectListPreferences(qualification);
                textChangeMultipleItem();
                break;
            case R.id.candidateworking_city_step_three:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Candidate Working City");
                hintTextView.setText("Candidate Working City");
                listItem = db.getMaster(commonClass.CITY_PREFERENCES);
                FLAG_FOR_SET_TEXT = "11";
                // City preferences are not sorted; only the first "ANY" entry is moved to the top.
                listItem = moveFirstPosition(listItem);
                List<MultipleSelectDataModel> candidateWorkingCity = Utilities.getSelectedList(listItem, CandidateWorkingEdittext.getText().toString());
                checkBoxMultiSelectListPreferences(candidateWorkingCity);
                textChangeMultipleItem();
                break;
        }
    }

    /**
     * Builds a checkbox drawer for a multi-select field and seeds selectedListItem with the rows
     * already checked. Checks and unchecks then update that list, and OK writes it to the field
     * chosen by FLAG_FOR_SET_TEXT.
     */
    public void checkBoxMultiSelectListPreferences(final List<MultipleSelectDataModel> list) {
        selectedListItem.clear();
        multipleSelectRecyclerPrefrencesAdapter = new MultipleSelectRecyclerPrefrencesAdapter(getActivity());
        multipleSelectRecyclerPrefrencesAdapter.updateList(list);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChecked()) {
                selectedListItem.add(list.get(i).getName());
            }
        }

        // Passing the names through a HashSet drops duplicates but also loses their order, so the
        // field text may come back in a different order.
        Set<String> selectedListTrimValue = new HashSet<>();
        selectedListTrimValue.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(selectedListTrimValue);
        // Names are stored as given, without trimming. checkBoxMultiSelectListTest trims them.
        multipleSelectRecyclerPrefrencesAdapter.setOnItemClickListener(new MultipleSelectRecyclerPrefrencesAdapter.OnItemClickListenerPrefrence() {
            @Override
            public void onItemCheck(String item) {
                selectedListItem.add(item);
            }

            @Override
            public void onItemUnCheck(String item) {
                selectedListItem.remove(item);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        drawerRecyclerview.setAdapter(multipleSelectRecyclerPrefrencesAdapter);


        // The OK and Cancel listeners are replaced on each open, so only the current drawer's list
        // is written. Position 0 is passed because the multi-select codes ignore it.
        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setTextValue(selectedListItem, 0);
            }
        });

        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.END);
            }
        });
    }
    /**
     * Same flow as checkBoxMultiSelectListPreferences, using MultiSelectRecyclerAdapter for type
     * "2" fields.
     */
    private void checkBoxMultiSelectListTest(final List<MultipleSelectDataModel> list) {
        selectedListItem.clear();
        multipleSelectRecyclerAdapter = new MultiSelectRecyclerAdapter(getActivity());
        multipleSelectRecyclerAdapter.updateList(list);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChecked()) {
                selectedListItem.add(list.get(i).getName());
            }
        }

        Set<String> selectedListTrimValue = new HashSet<>();
        selectedListTrimValue.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(selectedListTrimValue);
        multipleSelectRecyclerAdapter.setOnItemClickListener(new MultiSelectRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemCheck(String item) {
                // Trimming makes the name match the trimmed pieces conversion compares against the
                // tables.
                selectedListItem.add(item.trim());
            }

            @Override
            public void onItemUnCheck(String item) {
                selectedListItem.remove(item.trim());
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        drawerRecyclerview.setAdapter(multipleSelectRecyclerAdapter);

        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextValue(selectedListItem, 0);
            }
        });

        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.END);
            }
        });
    }
    /**
     * Swaps the first entry containing "A0 - ANY" into index 0 and changes the list in place. The
     * same list object is returned.
     */
    private List<String> moveFirstPositionPrefrences(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains("A0 - ANY")) {
                Collections.swap(list, i, 0);
                break;
            }
        }
        return list;
    }
    /**
     * Matches any entry containing "ANY" anywhere in its text, and only the first such entry is
     * moved.
     */
    private List moveFirstPosition(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains("ANY")) {
                Collections.swap(list, i, 0);
                break;
            }
        }
        return list;
    }
    /**
     * Example: "X - 165cm" has "- " at index 2, so the cut starts at 3 and ends before "cm",
     * giving " 165". Without "cm", indexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    String getHeightInCm(String list){
        return list.substring(list.indexOf("- ") + 1, list.indexOf("cm"));
    }
    /**
     * Returns the text between the first "[" and the first "]".
     */
    String getValueWithOutBrackets(String value){
        return value.substring(value.indexOf("[") + 1,value.indexOf("]"));
    }
}
