/*
 * Runs the second registration step: the user fills profile fields, most of them picked from lists
 * read from the local Database and shown in a right-side drawer with prefix search, and Saripaar
 * validation of the @NotEmpty fields controls whether the form is sent. Tapping a field loads its
 * list, sets the shared FLAG_FOR_SET_TEXT so setTextValue knows which field a tapped row fills,
 * and wires initlis and textChange to that list. When validation passes, stepTwoApicall maps each
 * chosen name back to its id, posts one JSON object through Volley, and on success replaces this
 * fragment with StepThreeRegFragment, forwarding the step-one arguments plus the chosen ids.
 * Arguments must be set before onCreate, and the drawer widgets must be initialized in
 * onCreateView before any field is clicked.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.QualificationDialog;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint check is suppressed because the constructor the steps call takes arguments.
 */
@SuppressLint("ValidFragment")
public class StepTwoRegFragment extends Fragment implements View.OnClickListener, Validator.ValidationListener {

    /**
     * Found by widgetInitialization through findViewById rather than by ButterKnife, so it is null
     * until that call in onCreateView, which runs before the click listener is attached.
     */
    Button btn_steptwo_next;

    @BindView(R.id.monthly_income)
    EditText monthlyIncomeEdittext;

    @BindView(R.id.relegion__two)
    @NotEmpty
    EditText religionEdittext;

    @BindView(R.id.mother_tongue_step_two)
    @NotEmpty
    EditText motherTongueEdittext;

    @BindView(R.id.cast_step_two)
    @NotEmpty
    EditText casteEdittext;

    @BindView(R.id.subcast_step_two)
    @NotEmpty
    EditText subCasteEdittext;

    @BindView(R.id.marital_status_step_two)
    @NotEmpty
    EditText maritalStatusEdittext;

    /**
     * Filled by spinnerCall from the database; the selected text is sent as-is as
     * physical_disability and is not converted to an id like the other choices.
     */
    @BindView(R.id.disability_step_two)
    Spinner disabilitySpinnertext;

    @BindView(R.id.occupation_step_two)
    @NotEmpty
    EditText occupationEdittext;

    @BindView(R.id.workin_city_step_two)
    EditText workingCityEdittext;

    //QUALIFICATION DIALOG
    @BindView(R.id.qualification_step_two)
    @NotEmpty
    EditText qualificationEdittext;

    @BindView(R.id.qualification_two_step_two)
    EditText qualificationTwoEdittext;

    @BindView(R.id.qualification_dialog_university)
    EditText univercityOfQualificationEditText;

    @BindView(R.id.qualification_dialog_college)
    EditText collegeOfQualificationEdittext;

    /**
     * Set only through yearPickerOne, so its value is a year between year minus 50 and year; it is
     * required, unlike the second year field.
     */
    @BindView(R.id.qualification_dialog_year)
    @NotEmpty
    EditText yearOfQualificationEditText;

    @BindView(R.id.qualification_dialog_remark)
    EditText remarkOfQualificationEditText;


    @BindView(R.id.qualification_dialog_university_two)
    EditText univercityOfQualificationEditTextTwo;

    @BindView(R.id.qualification_dialog_college_two)
    EditText collegeOfQualificationEdittextTwo;

    /**
     * Optional; when left empty the request sends year2 as "0".
     */
    @BindView(R.id.qualification_dialog_year_two)
    EditText yearOfQualificationEditTextTwo;

    @BindView(R.id.qualification_dialog_remark_two)
    EditText remarkOfQualificationEditTextTwo;


    /**
     * Locked closed in onCreateView, so it opens only when a picker field calls initializeDrawer.
     */
    public DrawerLayout drawerLayout;
    RecyclerView drawerRecyclerview;
    NavigationView navigationView;

    TextInputLayout textInputLayout;

    String religionValue;
    String maritalStatusValue;

    LinearLayoutManager manager;
    /**
     * The search box inside the drawer, shared by every list; textChange swaps the watcher on it
     * each time a different field is opened.
     */
    EditText editTextSearch;
    Validator validator;
    String errorMsg;
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * Taken once when the fragment object is created; both year pickers use it as their upper
     * bound.
     */
    int year = Calendar.getInstance().get(Calendar.YEAR);
    int errorflag = 0;
    /**
     * Holds the filtered rows while the search box has text. The watcher clears it before each
     * refill, and the adapter shows this same list, so a tapped position in a filtered view
     * indexes into it.
     */
    List<String> searchList = new ArrayList<String>();
    /**
     * The watcher currently attached to editTextSearch, kept so textChange can remove it before
     * adding one for a new list.
     */
    TextWatcher searchWatcher;
    List<QualificationDialog> list = new ArrayList<QualificationDialog>();
    /**
     * The list for the field opened last; it is replaced on every picker click and captured by the
     * item and search listeners installed for that click.
     */
    private List<String> listItem = new ArrayList<>();
    String gender;
    String userId;
    private ProgressDialog progressDialog;
    /**
     * Selects which field setTextValue fills: "1" monthly income up to "7" occupation, "9" working
     * city, and "10" and "11" the two qualifications. Because it is static, every instance of this
     * fragment shares one value, and that value outlives the fragment; the starting "0" matches no
     * branch, so a tapped row fills nothing.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    @BindView(R.id.step2CasteHint)
    ImageView step2CasteHint;
    @BindView(R.id.step2SubCasteHint)
    ImageView step2SubCasteHint;
    @BindView(R.id.step2WorkingCityHint)
    ImageView step2WorkingCityHint;

    /**
     * Set in onClick just before openInfoHintDialog shows it.
     */
    String hintMessage;

    /**
     * Step-one values read from the arguments in onCreate and handed unchanged to step three in
     * the success callback.
     */
    String step_one_name, step_one_last_name, step_one_age, step_one_city, step_one_user_id, step_one_email, step_one_password, step_one_height;

    /**
     * Used when the system re-creates the fragment; onCreate reads gender and userId back from the
     * arguments bundle.
     */
    public StepTwoRegFragment() {
    }

    /**
     * Both values are overwritten in onCreate from the arguments bundle, so the bundle decides
     * what is sent.
     */
    public StepTwoRegFragment(String gender, String userId) {
        this.gender = gender;
        this.userId = userId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires setArguments before creation. These step-one values, gender among them, are passed
        // on unchanged to step three.
        Bundle args = getArguments();

        // The same "user_id" key fills both userId, which goes into the request, and
        // step_one_user_id, which goes into the step-three bundle.
        gender = args.getString("gender");
        userId = args.getString("user_id");
        step_one_name = args.getString("name");
        step_one_last_name = args.getString("l_name");
        step_one_age = args.getString("age");
        step_one_city = args.getString("city");
        step_one_user_id = args.getString("user_id");
        step_one_email = args.getString("email");
        step_one_password = args.getString("password");
        step_one_height = args.getString("height");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_step_two_reg, container, false);

        // Assigns every @BindView field from root; the listener registrations below and the
        // Validator's later scan of annotated fields depend on this running first.
        ButterKnife.bind(this, root);

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Keeps the soft keyboard hidden when the step opens, because most fields open a drawer or
        // dialog instead of taking typed input.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Must run before the button's click listener is set below, or btn_steptwo_next would
        // still be null.
        widgetInitialization(root);
        // rightDrawerInitalization reads navigationView, so this lookup must come before that
        // call.
        navigationView = root.findViewById(R.id.navigation_view_right_drawer);

        drawerLayout = root.findViewById(R.id.right_drawer_registration);
        // Stops the user from swiping the drawer open; initializeDrawer can still open it from
        // code, which DrawerLayout allows in this lock mode.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        rightDrawerInitalization();
        spinnerCall();

        btn_steptwo_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks every @NotEmpty field and then calls back either onValidationSucceeded,
                // which sends the request, or onValidationFailed.
                validator.validate();

            }
        });


        // The fragment itself is the listener for every picker field and hint icon, so one switch
        // in onClick dispatches on the view id.
        monthlyIncomeEdittext.setOnClickListener(this);
        religionEdittext.setOnClickListener(this);
        motherTongueEdittext.setOnClickListener(this);
        casteEdittext.setOnClickListener(this);
        subCasteEdittext.setOnClickListener(this);
        maritalStatusEdittext.setOnClickListener(this);
        occupationEdittext.setOnClickListener(this);
        workingCityEdittext.setOnClickListener(this);
        qualificationEdittext.setOnClickListener(this);
        qualificationTwoEdittext.setOnClickListener(this);

        yearOfQualificationEditText.setOnClickListener(this);
        yearOfQualificationEditTextTwo.setOnClickListener(this);
        step2CasteHint.setOnClickListener(this);
        step2SubCasteHint.setOnClickListener(this);
        step2WorkingCityHint.setOnClickListener(this);
        return root;
    }


    private void spinnerCall() {

        // Loads the disability values from the local database; the spinner shows them in the order
        // the database returns them.
        Database db = new Database(getContext());

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, db.getPhysicalD());

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        disabilitySpinnertext.setAdapter(spinnerArrayAdapter);


    }

    // Step two registration API call
    public void stepTwoApicall(String url) {

        Database db = new Database(getContext());
        CommonClass cc = new CommonClass();


        // Not cancelable, so it blocks the screen until one of the Volley callbacks below
        // dismisses it.
        progressDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();


        // Read before the request is built and also captured by the success callback for the
        // step-three bundle.
        String physical_disability = disabilitySpinnertext.getSelectedItem().toString().trim();

        //DATABASE
        String lang = conversionSingle(db.getAllIds(cc.M_TONGUE_MASTER), motherTongueEdittext.getText().toString().trim());
        // conversionSingle turns each displayed name back into its id; a name not found in the
        // table yields "", and that empty id is still sent.
        String caste = conversionSingle(db.getAllIds(cc.CASTE_MASTER), casteEdittext.getText().toString().trim());
        String subCaste = conversionSingle(db.getAllIds(cc.SUB_CASTE_MASTER), subCasteEdittext.getText().toString().trim());
        String occupation = conversionSingle(db.getAllIds(cc.OCCUPATION_MASTER), occupationEdittext.getText().toString().trim());
        String qualificatiOne = conversionSingle(db.getAllIds(cc.QUALIFICATION_MASTER),qualificationEdittext.getText().toString().trim());
        String qualificatiTwo = conversionSingle(db.getAllIds(cc.QUALIFICATION_MASTER),qualificationTwoEdittext.getText().toString().trim());
        String religion = conversionSingle(db.getAllIds(cc.RELIGION_MASTER), religionEdittext.getText().toString().trim());
        String maritialstatus = conversionSingle(db.getAllIds(cc.MARITAL_STATUS_MASTER), maritalStatusEdittext.getText().toString().trim());

        String wcity;

        // The working city is optional: empty text sends a fixed id string. Unlike the other
        // fields, the text is not trimmed before lookup, so it must match the stored name exactly.
        if (workingCityEdittext.getText().toString().equals("")) {
            wcity = "0001000120050007";
        } else {
            wcity = conversionSingle(db.getAllIds(cc.CITY_MASTER), workingCityEdittext.getText().toString());
        }


        // The monthly income is optional; an empty field sends "0" instead of an id.
        String incomeValueSingle = "0";

        if (monthlyIncomeEdittext.getText().toString().equals("")) {
            incomeValueSingle = "0";
        } else {
            incomeValueSingle = conversionSingle(db.getAllIds(cc.MONTHLY_INCOME_NEW), monthlyIncomeEdittext.getText().toString().trim());
        }
        // Mother tongue, caste and subcaste are each sent as a one-element array of objects, for
        // example "caste": [{"caste": "<id>"}], while the other fields are plain strings.
        JSONArray arr_lang = new JSONArray();
        JSONArray arr_scast = new JSONArray();
        JSONArray arr_caste = new JSONArray();

        try {
            JSONObject obj_caste = new JSONObject();
            obj_caste.put("caste", caste);
            arr_caste.put(obj_caste);

            JSONObject obj_scaste = new JSONObject();
            obj_scaste.put("subcaste", subCaste);
            arr_scast.put(obj_scaste);

            JSONObject obj_lang = new JSONObject();
            obj_lang.put("lang", lang);
            arr_lang.put(obj_lang);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject params = new JSONObject();
        try {
            params.put("tag", "success");
            params.put("maritialstatus", maritialstatus);
            params.put("physical_disability", physical_disability);
            params.put("gender", gender);
            params.put("user_id", userId);
            params.put("wcity", wcity);
            params.put("occupation", occupation);
            params.put("monthlyincome", incomeValueSingle);
            params.put("religion", religion);
            params.put("mothertounge", arr_lang);
            params.put("caste", arr_caste);
            params.put("subcaste", arr_scast);

            params.put("qualification1", qualificatiOne);
            // Sent as raw text; @NotEmpty ensures it is present, and only the year picker can fill
            // it.
            params.put("year1", yearOfQualificationEditText.getText().toString());

            // Optional fields get placeholders when empty: "0" for year2 and qualification2, and
            // "NA" for the remarks, universities and colleges. Each else-if tests the reverse of
            // its if, so exactly one branch runs.
            if (!yearOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                params.put("year2", yearOfQualificationEditTextTwo.getText().toString());

            } else if (yearOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                params.put("year2", "0");
            }


            if (!remarkOfQualificationEditText.getText().toString().isEmpty()) {
                params.put("qremark1", remarkOfQualificationEditText.getText().toString());

            } else if (remarkOfQualificationEditText.getText().toString().isEmpty()) {
                params.put("qremark1", "NA");
            }


            if (!remarkOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                params.put("qremark2", remarkOfQualificationEditTextTwo.getText().toString());

            } else if (remarkOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                params.put("qremark2", "NA");
            }


            // When the field has text, the looked-up id is sent, which may still be "" if the name
            // was not found in the table.
            if (!qualificationTwoEdittext.getText().toString().isEmpty()) {
                params.put("qualification2", qualificatiTwo);

            } else if (qualificationTwoEdittext.getText().toString().isEmpty()) {
                params.put("qualification2", "0");
            }


            if (!univercityOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                params.put("university2", univercityOfQualificationEditTextTwo.getText().toString());

            } else if (univercityOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                params.put("university2", "NA");
            }


            if (!collegeOfQualificationEdittextTwo.getText().toString().isEmpty()) {
                params.put("college2", collegeOfQualificationEdittextTwo.getText().toString());

            } else if (collegeOfQualificationEdittextTwo.getText().toString().isEmpty()) {
                params.put("college2", "NA");
            }


            if (!collegeOfQualificationEdittext.getText().toString().isEmpty()) {
                params.put("college1", collegeOfQualificationEdittext.getText().toString());
            } else if (collegeOfQualificationEdittext.getText().toString().isEmpty()) {
                params.put("college1", "NA");
            }

            if (!univercityOfQualificationEditText.getText().toString().isEmpty()) {
                params.put("university1", univercityOfQualificationEditText.getText().toString());
            } else if (univercityOfQualificationEditText.getText().toString().isEmpty()) {
                params.put("university1", "NA");
            }

             // The step-one password is sent again with this step's data.
             params.put("password", step_one_password);


            // wcity is assigned in two branches and is not effectively final, so this final copy
            // is what the anonymous callback can capture.
            final String finalWcity = wcity;
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    // A reply that arrives after the screen was left has no screen to go on from.
                    if (getActivity() == null) {
                        return;
                    }

                    // The response body is only logged. Any response Volley delivers as a success
                    // moves on to step three, even while the app is in the background.
                    Log.d("responseVolley", response.toString());

                    // Step three receives gender and userId through its constructor and everything
                    // else through the bundle built below.
                    StepThreeRegFragment st = new StepThreeRegFragment(gender, userId);
                    Bundle bundle = new Bundle();

                    bundle.putString("name", step_one_name);
                    bundle.putString("l_name", step_one_last_name);
                    bundle.putString("age", step_one_age);
                    bundle.putString("city", step_one_city);
                    bundle.putString("user_id", step_one_user_id);
                    bundle.putString("gender", gender);
                    bundle.putString("email", step_one_email);
                    bundle.putString("password", step_one_password);


                    bundle.putString("maritialstatus", maritialstatus);
                    bundle.putString("physical_disability", physical_disability);
                    bundle.putString("religion", religion);
                    bundle.putString("mothertounge", lang);
                    bundle.putString("caste", caste);
                    bundle.putString("subcaste", subCaste);
                    // The key is spelled as written here, so whatever reads this bundle must use
                    // the same spelling.
                    bundle.putString("qualificartion",qualificatiOne);
                    bundle.putString("wcity", finalWcity);
                    bundle.putString("height", step_one_height);

                    st.setArguments(bundle);

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                    ft.replace(R.id.steps, st, "stepThree");
                    // The reply can arrive after the activity has saved its state, where a plain
                    // commit would throw IllegalStateException; this call allows the transaction
                    // anyway.
                    ft.commitAllowingStateLoss();
                    progressDialog.dismiss();

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Returns before touching the context when the fragment is no longer attached,
                    // matching the guard in the success path.
                    if (getActivity() == null) {
                        return;
                    }
                    errorMessage(error);
                    progressDialog.dismiss();

                }
            });
            // Uses a 5000 ms timeout with zero retries, so a slow server produces one
            // TimeoutError, handled by errorMessage, and the registration POST is never sent
            // twice.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the app-wide request queue that DorriNex.getInstance() exposes.
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * The only view this step looks up by hand; everything else is bound by ButterKnife.
     */
    private void widgetInitialization(View root) {
        btn_steptwo_next = root.findViewById(R.id.btn_steptwo_next);
    }

    //RIGHT DRAWER INTIALIZATION
    public void initializeDrawer() {

        // getCurrentFocus() returns null when no view has focus, and the resulting exception is
        // swallowed, so hiding the keyboard is simply skipped in that case.
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception e) {

        }

        // Opens from the end edge; this works even though the drawer is locked closed.
        drawerLayout.openDrawer(GravityCompat.END);
        drawerRecyclerview.setFocusable(false);
        // Clears the last query so each opening starts with the full list. This runs before
        // textChange installs the new watcher, so any reaction from the old watcher is replaced
        // right after by initlis.
        editTextSearch.setText("");
    }



    /**
     * Keeps rows that start with the query, ignoring case: "ab" keeps "Abc" but not "Cab". It
     * appends to searchList, so callers clear that list first, and it builds a new adapter on
     * every keystroke.
     */
    private void searchName(String v, List<String> list_search) {
        String name1;

        for (int i = 0; i < list_search.size(); i++) {

            name1 = list_search.get(i);
            if (name1.toLowerCase().startsWith(v.toLowerCase()))
                searchList.add(list_search.get(i));
        }

        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), searchList);

        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position refers to searchList, the filtered rows now on screen, not to the
                // full list.
                setTextValue(searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the tapped row into the field named by FLAG_FOR_SET_TEXT and closes the drawer. The
     * tests are separate ifs, but the flag holds one value, so at most one runs; an unknown flag
     * leaves both the fields and the drawer unchanged.
     */
    void setTextValue(List<String> listValue, int position){


        if (FLAG_FOR_SET_TEXT.equals("1")) {
            monthlyIncomeEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);

        }

        if (FLAG_FOR_SET_TEXT.equals("2")) {
            religionEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);


        }

        if (FLAG_FOR_SET_TEXT.equals("3")) {
            motherTongueEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {
            casteEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);

        }


        if (FLAG_FOR_SET_TEXT.equals("5")) {
            subCasteEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);

        }

        if (FLAG_FOR_SET_TEXT.equals("6")) {
            maritalStatusEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);


        }

        if (FLAG_FOR_SET_TEXT.equals("7")) {
            occupationEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("9")) {
            workingCityEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }


        if (FLAG_FOR_SET_TEXT.equals("10")) {
            qualificationEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("11")) {
            qualificationTwoEdittext.setText(listValue.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }


    }

    /**
     * Shows the full list with a fresh adapter whose item clicks index into listValue; a new
     * adapter needs no notifyDataSetChanged call.
     */
    public void initlis(final List<String> listValue) {

        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), listValue);

        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(listValue, position);
            }
        });
    }

    /**
     * Attaches one search watcher for listValue, first removing the previous one so that watchers
     * from fields opened earlier do not also rebuild the list on each keystroke.
     */
    public void textChange(final List<String> listValue) {
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {

                                                    @Override
                                                    public void afterTextChanged(Editable s) {

                                                    }

                                                    @Override
                                                    public void beforeTextChanged(CharSequence s, int start,
                                                                                  int count, int after) {

                                                    }

                                                    @Override
                                                    public void onTextChanged(CharSequence s, int start, int before,
                                                                              int count) {
                                                        // reset listview

                                                        if (s.toString().equals("")) {
                                                            // An empty query restores the full, unfiltered list.
                                                            searchList.clear();

                                                            initlis(listValue);
                                                        } else {
                                                            searchList.clear();
                                                            // searchList is cleared just above because
                                                            // searchName only appends to it.
                                                            searchName(s.toString(), listValue);
                                                        }
                                                    }
                                                };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    //RIGHT DRAWER WIDGET INITIALIZE
    void rightDrawerInitalization() {
        // Relies on navigationView already being found in onCreateView; every widget below is
        // looked up inside it.
        navigationView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.White));

        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);

        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(getContext());
        drawerRecyclerview.setLayoutManager(manager);
        // Fixed size is allowed because the row count changes only by swapping in a new adapter.
        drawerRecyclerview.setHasFixedSize(true);
    }

    @Override
    public void onClick(View view) {
        // Each list case opens the drawer, sets the search hint, reloads the list fresh from the
        // database, sets the flag, then installs the item and search listeners for that list. The
        // flag must be set before any row can be tapped.
        switch (view.getId()) {


            // This list is not sorted and keeps the database order.
            case R.id.monthly_income:
                initializeDrawer();
                textInputLayout.setHint("Monthly Income");
                listItem = new Database(getContext()).getMaster(new CommonClass().MONTHLY_INCOME_NEW);
                FLAG_FOR_SET_TEXT = "1";
                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.relegion__two:
                initializeDrawer();
                textInputLayout.setHint("Religion");
                listItem = new Database(getContext()).getMaster(new CommonClass().RELIGION_MASTER);
                FLAG_FOR_SET_TEXT = "2";

                // The list is sorted alphabetically, then moveFirstPosition lifts the first entry
                // containing "ANY" to the top.
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);

                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.mother_tongue_step_two:
                initializeDrawer();
                textInputLayout.setHint("Mother Tongue");
                listItem = new Database(getContext()).getMaster(new CommonClass().M_TONGUE_MASTER);
                FLAG_FOR_SET_TEXT = "3";

                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);

                initlis(listItem);
                textChange(listItem);

                break;

            case R.id.cast_step_two:
                initializeDrawer();
                textInputLayout.setHint("Caste");
                listItem = new Database(getContext()).getMaster(new CommonClass().CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "4";

                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);

                initlis(listItem);
                textChange(listItem);

                break;

            case R.id.subcast_step_two:
                initializeDrawer();
                textInputLayout.setHint("Sub Caste");
                listItem = new Database(getContext()).getMaster(new CommonClass().SUB_CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "5";

                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);

                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.marital_status_step_two:
                initializeDrawer();
                textInputLayout.setHint("Marital Status");
                listItem = new Database(getContext()).getMaster(new CommonClass().MARITAL_STATUS_MASTER);
                FLAG_FOR_SET_TEXT = "6";

                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);

                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.occupation_step_two:
                initializeDrawer();
                textInputLayout.setHint("Occupation");
                listItem = new Database(getContext()).getMaster(new CommonClass().OCCUPATION_MASTER);
                FLAG_FOR_SET_TEXT = "7";

                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);

                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.workin_city_step_two:
                initializeDrawer();
                textInputLayout.setHint("Working City(District)");
                listItem = new Database(getContext()).getMaster(new CommonClass().CITY_MASTER);
                FLAG_FOR_SET_TEXT = "9";
                // The city list is sorted but, unlike the other sorted lists, does not go through
                // moveFirstPosition.
                Collections.sort(listItem);

                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.qualification_step_two:
                initializeDrawer();
                textInputLayout.setHint("Qualification");
                listItem = new Database(getContext()).getMaster(new CommonClass().QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "10";

                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);

                initlis(listItem);
                textChange(listItem);

                break;
            case R.id.qualification_two_step_two:
                initializeDrawer();
                textInputLayout.setHint("Qualification");
                listItem = new Database(getContext()).getMaster(new CommonClass().QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "11";

                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);

                initlis(listItem);
                textChange(listItem);

                break;
            // The hint icons show a one-line message in a dialog and do not touch the drawer or
            // the flag.
            case R.id.step2CasteHint:
                hintMessage = "\u25CF If your caste is not in list, choose option 'NOT IN LIST'";
                openInfoHintDialog(hintMessage);
                break;

            case R.id.step2SubCasteHint:
                hintMessage = "\u25CF If your subcaste is not in list, choose option 'NOT IN LIST'";
                openInfoHintDialog(hintMessage);
                break;

            case R.id.step2WorkingCityHint:
                hintMessage = "\u25CF If your working city is not in list, choose option 'NOT IN LIST'";
                openInfoHintDialog(hintMessage);
                break;

            // The year fields open number-picker dialogs instead of the drawer.
            case R.id.qualification_dialog_year:
                yearPickerOne();
                break;

            case R.id.qualification_dialog_year_two:
                yearPickerTwo();
                break;


        }

    }

    /**
     * Shows msg in the dialog_hint layout; the dialog has no buttons of its own, so it closes
     * through the default cancel behavior of AlertDialog.
     */
    private void openInfoHintDialog(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        TextView hintMsgText = (TextView) dialogView.findViewById(R.id.dialogHintMessage);
        hintMsgText.setText(msg);
        alertDialog.show();

    }


    /**
     * Swaps the first item containing "ANY" (a case-sensitive substring test) into index 0 and
     * changes the list in place. The swap sends the old first item to the vacated slot: sorted
     * ["AB","AC","ANY","B"] becomes ["ANY","AC","AB","B"]. A list without a match comes back
     * unchanged.
     */
    private List moveFirstPosition(List<String> listData) {

        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).contains("ANY")) {
                Collections.swap(listData, i, 0);
                break;
            }
        }
        return listData;
    }


    /**
     * Opens a year dialog for the first qualification; only OK writes the picked value into the
     * field, and Cancel leaves the field as it was.
     */
    private void yearPickerOne() {
        try {
            // If nothing has focus, the lookup throws and the exception is ignored, so the dialog
            // still opens.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception e) {

        }
        final Dialog d = new Dialog(getActivity());
        d.setTitle("Year");
        d.setContentView(R.layout.year_dialog);
        Button yearDialogOkBtn = (Button) d.findViewById(R.id.yearDialogOkBtn);
        Button yearDialogCancelBtn = (Button) d.findViewById(R.id.yearDialogCancelBtn);

        final NumberPicker nopicker = (NumberPicker) d.findViewById(R.id.numberPicker1);

        // The range is year minus 50 to year, 51 values in all; with wrapping off, scrolling stops
        // at both ends.
        nopicker.setMaxValue(year);
        nopicker.setMinValue(year - 50);
        nopicker.setWrapSelectorWheel(false);
        // Pre-selects six years back; pressing OK without scrolling stores that value.
        nopicker.setValue(year - 6);
        // Blocks focus on the picker's inner text field, so a year can be chosen only by
        // scrolling, not by typing.
        nopicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        yearDialogOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearOfQualificationEditText.setText(String.valueOf(nopicker.getValue()));
                d.dismiss();
            }
        });

        yearDialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        d.show();
    }

    /**
     * Same dialog as yearPickerOne, with the same range and default, but OK writes to the second
     * year field.
     */
    private void yearPickerTwo() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception e) {

        }
        final Dialog d = new Dialog(getActivity());
        d.setTitle("Year");
        d.setContentView(R.layout.year_dialog);
        Button yearDialogOkBtn = (Button) d.findViewById(R.id.yearDialogOkBtn);
        Button yearDialogCancelBtn = (Button) d.findViewById(R.id.yearDialogCancelBtn);

        final NumberPicker nopicker = (NumberPicker) d.findViewById(R.id.numberPicker1);

        nopicker.setMaxValue(year);
        nopicker.setMinValue(year - 50);
        nopicker.setWrapSelectorWheel(false);
        nopicker.setValue(year - 6);
        nopicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        yearDialogOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearOfQualificationEditTextTwo.setText(String.valueOf(nopicker.getValue()));
                d.dismiss();
            }
        });

        yearDialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        d.show();
    }


    /**
     * Maps the Volley error type to a toast: network, auth, no-connection and timeout errors ask
     * the user to check the connection, while server and parse errors ask them to retry later. Any
     * other error type leaves the message as "".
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
        } else if (error instanceof NoConnectionError) {
            message = "Please check your Internet connection!";
        } else if (error instanceof TimeoutError) {
            message = "Please check your Internet connection!";
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Returns the id of the row whose name equals value exactly, with case counted. The loop does
     * not stop at a match, so when names repeat, the last row wins, and no match returns "". For
     * example, rows {7,"X"} and {9,"X"} give "9" for "X", and "x" gives "".
     */
    private String conversionSingle(List<DatabaseRetrieveTableValue> list, String value) {

        String output = "";

        for (int i = 0; i < list.size(); i++) {

            if (value.equals(list.get(i).getValueName())) {
                output = list.get(i).getValueId();
            }
        }

        return output;

    }

    @Override
    public void onValidationSucceeded() {
        // Reached only when every @NotEmpty field has text; the full URL is built from the two
        // WebUrl parts.
        stepTwoApicall(WebUrl.domainName + WebUrl.registeStep2rurl);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // EditTexts show their message inline; any other view gets a long toast instead.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());


            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
        // After marking the fields, also shows a general alert whose text comes entirely from its
        // layout.
        openHintDialog();
    }

    /**
     * Inflates dialog_credentials_alert and shows it as-is; no text or buttons are set here.
     */
    private void openHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_credentials_alert, null);
        builder.setView(dialogView);
        AlertDialog al = builder.create();
        al.show();
    }
}
