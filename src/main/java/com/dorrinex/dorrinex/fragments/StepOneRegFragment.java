/*
 * The first registration step: it collects a user's personal details, checks them with Saripaar
 * field annotations and posts them as JSON through Volley. On a success status it replaces itself
 * with StepTwoRegFragment and passes the entered details in a Bundle. City, referral source and
 * height are picked from a right-side drawer that lists values from the local Database, and a
 * search box filters that list. The static FLAG_FOR_SET_TEXT records which field the drawer is
 * filling, so each drawer opening in onClick sets it before the user can pick. The birth date
 * comes from a DatePickerDialog as dd/MMM/yyyy text, which postData splits back into day, month
 * and year.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.server.WebUrl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler and as the Saripaar listener, so the next button's validate() call
 * comes back to onValidationSucceeded or onValidationFailed in this class.
 */
public class StepOneRegFragment extends Fragment implements View.OnClickListener, Validator.ValidationListener {

    @BindView(R.id.edit_reg_step1_firstname)
    @NotEmpty
    EditText edit_reg_step1_firstname;

    @BindView(R.id.edit_reg_step1_middlename)
    @NotEmpty
    EditText edit_reg_step1_middlename;

    @BindView(R.id.edit_reg_step1_lastname)
    @NotEmpty
    EditText edit_reg_step1_lastname;

    @BindView(R.id.register_gender_spinner)
    Spinner register_gender_spinner;

    @BindView(R.id.step_1_password)
    @NotEmpty
    @Password(min = 1)
    EditText step_1_password;

    @BindView(R.id.step_1_confirm_password)
    @ConfirmPassword
    EditText step_1_confirm_password;

    /**
     * Filled by mDateSetListener in dd/MMM/yyyy form, which postData splits on "/".
     */
    @BindView(R.id.edit_reg_step1_dob)
    @NotEmpty
    EditText edit_reg_step1_dob;

    /**
     * Length(min = 10) counts characters of the text, not digits only.
     */
    @BindView(R.id.edit_reg_step1_contact_no)
    @NotEmpty
    @Length(min = 10)
    EditText edit_reg_step1_contact_no;

    @BindView(R.id.edit_reg_step1_eamil)
    @NotEmpty
    @Email
            EditText edit_reg_step1_email;

    @BindView(R.id.edit_text_reg_step1_height)
    @NotEmpty
    EditText edit_text_reg_step1_height;

    @BindView(R.id.edit_reg_step1_parent_address)
    EditText parentAddress;

    @BindView(R.id.edit_reg_step1_other_address)
    EditText otherAddress;

    /**
     * An EditText used like a picker: tapping it opens the drawer. postData turns its text into an
     * id only when the text exactly matches a city master name.
     */
    @BindView(R.id.city_text_edittext)
    @NotEmpty
    EditText spinner_city;

    /**
     * Optional field. When it is left blank, postData sends info_from "6".
     */
    @BindView(R.id.about_resimbandh_edittext)
    EditText spinner_about_resimbandh;


    /**
     * Looked up with findViewById rather than bound. It is locked closed, so only the openDrawer
     * call in initializeDrawer shows it.
     */
    public DrawerLayout drawerLayout;

    @BindView(R.id.btn_stepone_next)
    Button stepOneNextButton;

    /**
     * Static, so every instance of this fragment shares it. "1" means the drawer fills the city,
     * "2" the referral source and "3" the height. It stays "0" until a drawer is opened.
     */
    static String FLAG_FOR_SET_TEXT="0";

    @BindView(R.id.step1ParentCityHint)
    ImageView step1ParentCityHint;

    NavigationView navigationView;
    EditText editTextSearch;
    TextInputLayout textInputLayout;
    RecyclerView drawerRecyclerview;
    LinearLayoutManager manager;
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * Set by postData only when the referral text matches a master entry, and otherwise keeps its
     * earlier value, which is null at first.
     */
    public String value;
    String age;
    String info_from;
    CommonClass CC = new CommonClass();

    //Instance of Saripaar Validator
    Validator validator;

    /**
     * Shared result buffer for the drawer search. The watcher clears it before each search, and
     * the search adapter indexes clicks into it.
     */
    List<String> searchList = new ArrayList<>();

    /**
     * Kept so textChange can detach the previous watcher before it attaches a new one.
     */
    TextWatcher searchWatcher;

    @BindView(R.id.termsConditionText)
    TextView termsConditionText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView =   inflater.inflate(R.layout.fragment_step_one_reg, container, false);
        // Binding must follow the inflate, because ButterKnife resolves the @BindView ids inside
        // itemView.
        ButterKnife.bind(this, itemView);

        //creating instance of the validator
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Keeps the keyboard hidden when the screen opens, and the next line also dismisses any
        // keyboard already showing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

        drawerLayout=(DrawerLayout)itemView.findViewById(R.id.right_drawer_registration);
        navigationView=(NavigationView)itemView.findViewById(R.id.navigation_view_right_drawer);
        // LOCK_MODE_LOCKED_CLOSED stops the drawer from being swiped open but still allows it to
        // be opened from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //call of register gender spinner
        spinnerCall();
        //Right search drawer initalization
        rightDrawerInitalization();

        //DOB Set Listener
        itemView.findViewById(R.id.edit_reg_step1_dob).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpDatePicker();
            }
        });


          //setting terms and condition textview
        SpannableString ss = new SpannableString("By clicking next, you agree to the Terms & Conditions");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dialogTermsWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Offsets 35 to 53 cover exactly "Terms & Conditions": the prefix "By clicking next, you
        // agree to the " is 35 characters and the phrase is 18. Any change to the text needs new
        // offsets.
        ss.setSpan(clickableSpan, 35, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsConditionText.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        termsConditionText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a coloured box from flashing over the link when it is
        // tapped.
        termsConditionText.setHighlightColor(Color.TRANSPARENT);



        //onclick event of buttons
        stepOneNextButton.setOnClickListener(this);
        // These fields act as buttons, and onClick tells them apart by view id.
        spinner_city.setOnClickListener(this);
        edit_text_reg_step1_height.setOnClickListener(this);
        spinner_about_resimbandh.setOnClickListener(this);
        step1ParentCityHint.setOnClickListener(this);

        return itemView;
    }


    /*
    TermsandCondition dialog within the webview
    */
    @SuppressLint("SetJavaScriptEnabled")
    private void dialogTermsWebView(){
        // Builds a full-window dialog that loads the terms page into a WebView, with a progress
        // bar driven by the WebChromeClient.
        final Dialog mDialog=new Dialog(getActivity(), R.style.DatePickerTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.setContentView(R.layout.dialog_terms_webview);
        // Back and outside taps do not close the dialog, so the dismissWebView button is the only
        // way out.
        mDialog.setCancelable(false);
        WebView mWebView = (WebView)mDialog.findViewById(R.id.termsWebSite);
        final ProgressBar pbar = (ProgressBar) mDialog.findViewById(R.id.pB1);
        // Initialize the WebView
        WebSettings mWebSettings = mWebView.getSettings();

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(false);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE makes each opening fetch the page again instead of reading a stored copy.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebSettings.setDomStorageEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(true);
        // Hardware layers are used from API 19 up and software layers below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            // API Under 19
            mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }

        // Enable the progress bar
        // The onProgressChanged method enable the progress bar and deisable it when it finishes loading
        mWebView.setWebChromeClient(new WebChromeClient() {
            // On progress changed method
            public void onProgressChanged(WebView view, int progress) {
                // Enable the progress bar when the progress is less than 100
                if (progress < 100 && pbar.getVisibility() == View.GONE) pbar.setVisibility(View.VISIBLE);
                // Set the progress value to the progress bar
                pbar.setProgress(progress);
                // Disable the progress bar
                if (progress == 100) pbar.setVisibility(View.GONE);
            }
        });

        // Load the URL
        mWebView.loadUrl(WebUrl.domainImageName+"/termsandcond.html");




        // The dialog's close button, looked up in the inflated dialog_terms_webview layout.
        mDialog.findViewById(R.id.dismissWebView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.show();

    }


    /**
     * Select Birthdate
     */

    public void setUpDatePicker() {
        // getCurrentFocus() can return null when no view has focus. The exception is swallowed so
        // the picker still opens.
        try{
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    0);
        }catch (Exception e){

        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);// current year
        int month = calendar.get(Calendar.MONTH);// current month
        int day = calendar.get(Calendar.DAY_OF_MONTH);// current day
        // The picker starts 26 years before today on the same month and day. For example, opened
        // on 10 June 2024 it shows 10 June 1998.
        DatePickerDialog datePickerDialog =new DatePickerDialog(getActivity(),
                R.style.DatePickerTheme,
                mDateSetListener, year - 26, month, day);

        // Caps the picker at today. onDateSet still checks for future dates on its own.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        TextView tv = new TextView(getActivity());
        tv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        tv.setPadding(10, 20, 10, 20);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setText("Set Your Birthday");
        tv.setTextColor(Color.parseColor("#FF5733"));
        datePickerDialog.setCustomTitle(tv);
        datePickerDialog.show();
    }

    /**
     * Turns the picked date into dob text, or clears the field when the date lies after now.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker datePicker, int year,
                        int month, int day) {
                    // mCalnder keeps the current time of day, and so does today, which is created
                    // just after it. Picking today's date is therefore not counted as after today.
                    Calendar mCalnder = Calendar.getInstance();
                    mCalnder.set(year, month, day);

                    Calendar today = Calendar.getInstance();
                    // Calendar months are zero-based, so month 2 with day 5 and year 1998 formats
                    // as "05/Mar/1998". The MMM name follows the device's default locale.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.MONTH, month);
                    c.set(Calendar.DAY_OF_MONTH, day);
                    c.set(Calendar.YEAR, year);
                    Date newDate = c.getTime();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MMM/yyyy");
                    String dob = sdf1.format(newDate);

                    // A rejected date leaves the field empty, so the @NotEmpty check fails on the
                    // next validate.
                    if (mCalnder.getTime().after(today.getTime()))
                    {
                        Toast.makeText(getActivity(), "Please Choose Valid Date", Toast.LENGTH_SHORT).show();
                        edit_reg_step1_dob.setText("");
                    }
                    else
                    {
                        edit_reg_step1_dob.setText(dob);
                    }
                }
            };


    /*
    Sptinner Call
 */
    public void spinnerCall(){
        // postData maps "Male" to "M" and any other choice to "F", so these labels must match that
        // check.
        List<String> list=new ArrayList<>();
        list.add("Male");
        list.add("Female");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, list);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        register_gender_spinner.setAdapter(dataAdapter);

    }

    /**
     * Looks up the search box, hint layout and list inside the drawer's NavigationView. onClick
     * and the list helpers use these fields, so this must run in onCreateView before any tap.
     */
    void rightDrawerInitalization(){
        navigationView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.White));
        editTextSearch =(EditText)navigationView.findViewById(R.id.drawer_editext);// get the reference of Views
        textInputLayout =(TextInputLayout)navigationView.findViewById(R.id.textinput_register_One);
        drawerRecyclerview =(RecyclerView)navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(getContext());
        drawerRecyclerview.setLayoutManager(manager);
    }


    /**
     * Reads every field, converts the picked names to ids and posts one JSON object. The progress
     * dialog opened here is closed in both callbacks, except when the activity is gone by the time
     * a reply arrives.
     */
    void  postData(String Url){
        final ProgressDialog pDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // Opens a new Database helper on each call. Its master tables supply the city and
        // referral-source ids.
        Database db = new Database(getContext());
        final String fname = edit_reg_step1_firstname.getText().toString();
        String mname = edit_reg_step1_middlename.getText().toString();
        final String lname = edit_reg_step1_lastname.getText().toString();
        String dob = edit_reg_step1_dob.getText().toString();
        final String password = step_1_password.getText().toString();
        String phone = edit_reg_step1_contact_no.getText().toString();
        String heightText = edit_text_reg_step1_height.getText().toString();
        String paddress = parentAddress.getText().toString();
        String oaddress = otherAddress.getText().toString();
        // The height field can hold a full label picked from the unfiltered list or a bare number
        // picked from search results. getHeightInCm reduces both to centimetres, for example "5ft
        // 6in - 167cm" to "167", and leaves "167" as it is.
        final String height=getHeightInCm(heightText);
        final String email = edit_reg_step1_email.getText().toString();


        // Depends on the picker's dd/MMM/yyyy text: "05/Mar/1998" gives day "05", month "Mar" and
        // year "1998". The month is sent as its short name, not as a number.
        String[] date = dob.split("/");
        String day = date[0];
        String month=date[1];
        String year=date[2];

        String gender = register_gender_spinner.getSelectedItem().toString().trim();
        if(gender.equals("Male")){
            gender="M";
        }else{
            gender="F";
        }
        // An exact name match is needed. When no city master entry has the typed name,
        // conversionSingle returns "" and that empty id is sent as pcity.
        final String city=conversionSingle(db.getAllIds(CC.CITY_MASTER),spinner_city.getText().toString());
        String ainfo = spinner_about_resimbandh.getText().toString().trim();
        // An empty referral field sends the id "6" instead of looking it up.
        if(ainfo.equals("")){
            info_from="6";
        }else {
            // Scans the whole referral master list. getMasterID is called only for an entry equal
            // to the trimmed text.
            List<String> list= db.getMaster(CC.ABOVE_APP_MASTER);
            for (int j=0;j<list.size();j++) {
                if (ainfo.equals(list.get(j))) {
                    value = db.getMasterID(ainfo, CC.ABOVE_APP_MASTER);
                }
            }
            info_from=value;
        }

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("tag", "success");
            jsonBody.put("password", password);
            jsonBody.put("fname", fname);
            jsonBody.put("mname", mname);
            jsonBody.put("lname", lname);
            jsonBody.put("gender", gender);
            jsonBody.put("day", day);
            jsonBody.put("month", month);
            jsonBody.put("year", year);
            jsonBody.put("height", height);
            jsonBody.put("phone", phone);
            jsonBody.put("email", email);
            jsonBody.put("address", paddress);
            jsonBody.put("pcity", city);
            jsonBody.put("otheraddress", oaddress);
            jsonBody.put("info_from", info_from);
            jsonBody.put("agent_name", "agent_name");
            jsonBody.put("agent_addr", "agent_addr");
            // Volley delivers both callbacks on the main thread, so they can update views
            // directly.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Url, jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A reply that arrives after the screen was left has no screen to go on from.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        // Only status "1" moves on to step two. For any other status the dialog
                        // closes and no message is shown.
                        if (response.getString("status").equals("1")) {

                            // The sex and user_id from the reply go both to the constructor and
                            // into the Bundle.
                            StepTwoRegFragment regFragment = new StepTwoRegFragment(response.getString("sex"), response.getString("user_id"));

                            Bundle bundle = new Bundle();
                            bundle.putString("name",fname);
                            bundle.putString("l_name",lname);
                            bundle.putString("age",age);
                            bundle.putString("city",city);
                            bundle.putString("user_id",response.getString("user_id"));
                            bundle.putString("gender",response.getString("sex"));
                            bundle.putString("email", email);
                            bundle.putString("password", password);
                            bundle.putString("height", height);
                            regFragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.steps,regFragment,"stepTwo");
                            // commitAllowingStateLoss lets the transaction go through even if the
                            // activity has already saved its state while the request was in
                            // flight.
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the try block so the dialog also closes when the reply is
                    // missing an expected key.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Only ServerError gets its own message. Every other type listed here shows
                    // the connection message.
                    String result="";
                    if (error instanceof NetworkError) {
                        result="Please check your Internet connection!";
                    } else if (error instanceof ServerError) {
                        result="Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        result="Please check your Internet connection!";
                    } else if (error instanceof ParseError) {
                        result="Please check your Internet connection!";
                    } else if (error instanceof NoConnectionError) {
                        result="Please check your Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        result="Please check your Internet connection!";
                    }
                    Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
            // A 5000 ms timeout with zero retries means the request is sent once. The backoff
            // multiplier has no effect when there are no retries.
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            // The request runs on the queue held by the DorriNex singleton.
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //Returns the id of the entry whose name matches the given value
    private String conversionSingle(List<DatabaseRetrieveTableValue> list,String value){
        // Scans the whole list, so when a name appears more than once the last id wins. When
        // nothing matches, the result stays "".
        String toggleIds = "";
        for (int i =0;i<list.size();i++){
            if(value.equals(list.get(i).getValueName())){
                toggleIds= list.get(i).getValueId();
            }
        }
        return toggleIds;
    }



    @Override
    public void onClick(View v) {
        List<String> list;
        int id = v.getId();
        // Creates a new Database and CommonClass on each click. This local CC hides the field of
        // the same name.
        Database db = new Database(getContext());
        CommonClass CC = new CommonClass();
        switch (id)
        {
                case R.id.btn_stepone_next:
                    // Runs every annotation check. The result arrives through the
                    // ValidationListener methods below.
                    validator.validate();
                break;
            case R.id.city_text_edittext:
                // initializeDrawer clears the search text, which can fire the previous drawer's
                // watcher and reload the previous list. The initlis call that follows replaces
                // that adapter with the new list.
                initializeDrawer();
                textInputLayout.setHint("Parent Living City(District)");
                list=db.getMaster(CC.CITY_MASTER);
                FLAG_FOR_SET_TEXT="1";
                // City and referral lists are sorted alphabetically. The height list is not sorted
                // and keeps the order the database returns.
                Collections.sort(list);
                initlis(list);
                textChange(list);
                break;
            case R.id.about_resimbandh_edittext:
                initializeDrawer();
                textInputLayout.setHint("I came to know about Reshim Bandh");
                list=db.getMaster(CC.ABOVE_APP_MASTER);
                FLAG_FOR_SET_TEXT="2";
                Collections.sort(list);
                initlis(list);
                textChange(list);
                break;
            case R.id.edit_text_reg_step1_height:
                initializeDrawer();
                textInputLayout.setHint("Height");
                list=db.getHeight();
                FLAG_FOR_SET_TEXT="3";
                initlis(list);
                textChange(list);
                break;
            case R.id.step1ParentCityHint:
                // Last case in the switch, so it needs no break.
                openInfoHintDialog("● If your city is not in list, choose option 'NOT IN LIST'");
        }
    }

    /**
     * Shows a plain message in the dialog_hint layout. It has no buttons, so it is dismissed by
     * tapping outside or pressing back.
     */
    private void openInfoHintDialog(String message){
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(view);
        AlertDialog alert=builder.create();
        TextView hintMessage=view.findViewById(R.id.dialogHintMessage);
        hintMessage.setText(message);
        alert.show();
    }

    /**
     * Hides the keyboard, opens the right drawer and empties its search box before the caller
     * loads a list.
     */
    public void initializeDrawer(){
        try{
            InputMethodManager inputManager = (InputMethodManager)
                    getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    0);
        }catch (Exception e){

        }

        // Gravity.END is the right-hand side in left-to-right layouts, where the NavigationView
        // sits.
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.setText("");
    }

    /**
     * Adds matches to searchList without clearing it first. Callers clear it, so the list holds
     * only the current search results. The match ignores case.
     */
    private void searchName(String text,List<String> list){
        // A case-insensitive prefix match: "MU" and "mu" both match "Mumbai", but "bai" does not.
        for (int i = 0;i<list.size();i++) {
            //check if item starts with the searched text
            if (list.get(i).toLowerCase().startsWith(text.toLowerCase())) {
                //searched item will get add into the new list
                searchList.add(list.get(i));
            }
        }

        // Builds a new adapter on each keystroke. Click positions refer to searchList, not to the
        // full list.
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(FLAG_FOR_SET_TEXT.equals("1")){
                    spinner_city.setText(searchList.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }

                if(FLAG_FOR_SET_TEXT.equals("2")){
                    spinner_about_resimbandh.setText(searchList.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }

                // A height picked from search results is reduced to centimetres before it is
                // shown. A height picked from the full list in initlis keeps its whole label.
                if(FLAG_FOR_SET_TEXT.equals("3")){
                    String height=getHeightInCm(searchList.get(position));
                    edit_text_reg_step1_height.setText(height);
                    drawerLayout.closeDrawer(Gravity.END);
                }

            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Strips the unit from a height entry, keeping the text from just after the dash up to "cm".
     * For "5ft 6in - 167cm" it returns "167", trimmed. When there is no "- ",
     * indexOf gives -1, so the cut starts at index 0.
     */
    String getHeightInCm(String height){
        int startPosition = height.indexOf("- ");
        int endPosition = height.indexOf("cm");
        // a value already reduced to centimetres has no unit left
        if (endPosition < 0) {
            return height;
        }
        // For "5ft 6in - 167cm", "- " is at 8 and "cm" at 13, so the cut runs from 9 to 13, giving
        // " 167" and then "167". String.subSequence returns a String, so the cast holds.
        CharSequence result = height.subSequence(startPosition+1, endPosition);
        return ((String) result).trim();
    }

    /**
     * Shows the whole list passed in, and click positions index that list. The flag decides which
     * field receives the picked text.
     */
    public void initlis(final List<String> list) {
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), list);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(FLAG_FOR_SET_TEXT.equals("1")){
                    spinner_city.setText(list.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }

                if(FLAG_FOR_SET_TEXT.equals("2")){
                    spinner_about_resimbandh.setText(list.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }

                if(FLAG_FOR_SET_TEXT.equals("3")){
                    // Stores the full height label. postData later reduces it to centimetres with
                    // getHeightInCm.
                    edit_text_reg_step1_height.setText(list.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
    }

    public void textChange(final List<String> list){
        // Called each time a drawer opens. Each call replaces the previous watcher on the same
        // search field.
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence newText, int start, int before, int count) {
                // Empty text restores the full list through initlis. Any other text rebuilds
                // searchList from prefix matches.
                String text = newText.toString();
                if (text.equals("")){
                    searchList.clear();
                    //if searchText is empty show all the items
                    initlis(list);
                }else {
                    //we clear our recycler view and add only search item
                    searchList.clear();
                    searchName(newText.toString(),list);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }


    @Override
    public void onValidationSucceeded() {
        // Called only after every annotated field passes. The URL is the domain joined to the
        // step-one path.
        postData(WebUrl.domainName+WebUrl.registeStep1rurl);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failed field shows an inline error on the EditText itself. Failures on other view
        // types are shown as a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
        // One alert is shown for each failed validate, after all the errors have been marked.
        openHintDialog();
    }

    /**
     * Shows the dialog_credentials_alert layout without buttons. It closes by an outside tap or by
     * pressing back.
     */
    private void openHintDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_credentials_alert,null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
