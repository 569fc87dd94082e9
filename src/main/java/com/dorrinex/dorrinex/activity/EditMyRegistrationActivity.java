/*
 * Lets a signed-in user edit their registration details and post them to the server. onCreate
 * fills the form from the launching Intent's extras and locks the name, gender and birthday fields
 * when the session login status is "NEW". Height, city, the three native locations and "info from"
 * are picked from a right-hand drawer list backed by the local Database. FLAG_FOR_SET_TEXT records
 * which field opened the drawer, so a tapped row is written back to that field. The toolbar
 * confirm action turns the displayed names into ids through Database.getAllIds and sends one JSON
 * POST, which closes the screen or logs the user out depending on the reply.
 */
package com.dorrinex.dorrinex.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the picker fields and the three hint icons, so every such tap is
 * handled by the single onClick switch below.
 */
public class EditMyRegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.myRegistrationToolbar)
    Toolbar myRegistrationToolbar;
    @BindView(R.id.birthDayMyRegistrationPage)
    EditText birthDayMyRegistrationPage;
    @BindView(R.id.heightMyRegistrationPage)
    EditText heightMyRegistrationPage;
    @BindView(R.id.cityMyRegistrationPage)
    EditText cityMyRegistrationPage;
    @BindView(R.id.nativeLoc1MyRegistrationPage)
    EditText nativeLoc1MyRegistrationPage;
    @BindView(R.id.nativeLoc2MyRegistrationPage)
    EditText nativeLoc2MyRegistrationPage;
    @BindView(R.id.nativeLoc3MyRegistrationPage)
    EditText nativeLoc3MyRegistrationPage;
    @BindView(R.id.infoFromMyRegistrationPage)
    EditText infoFromMyRegistrationPage;
    @BindView(R.id.firstNameMyRegistrationPage)
    EditText firstNameMyRegistrationPage;
    @BindView(R.id.middleNameMyRegistrationPage)
    EditText middleNameMyRegistrationPage;
    @BindView(R.id.lastNameMyRegistrationPage)
    EditText lastNameMyRegistrationPage;
    @BindView(R.id.mobileNumberMyRegistrationPage)
    EditText mobileNumberMyRegistrationPage;
    @BindView(R.id.emailIdMyRegistrationPage)
    EditText emailIdMyRegistrationPage;
    @BindView(R.id.addressMyRegistrationPage)
    EditText addressMyRegistrationPage;
    @BindView(R.id.otherAddressMyRegistrationPage)
    EditText otherAddressMyRegistrationPage;
    /**
     * Holds "MALE" at index 0 and "FEMALE" at index 1, as set up in spinnerCall. onCreate and
     * updateMyRegistration both depend on that order.
     */
    @BindView(R.id.genderMyRegistrationPage)
    Spinner genderMyRegistrationPage;
    @BindView(R.id.editRegGenderText)
    TextView editRegGenderText;
    @BindView(R.id.myRegNativeLocation1Hint)
    ImageView myRegNativeLocation1Hint;
    @BindView(R.id.myRegNativeLocation2Hint)
    ImageView myRegNativeLocation2Hint;
    @BindView(R.id.myRegNativeLocation3Hint)
    ImageView myRegNativeLocation3Hint;

    //Text input for input Layout show hint
    @BindView(R.id.myRegInputLayoutDob)
    TextInputLayout myRegInputLayoutDob;
    @BindView(R.id.myRegInputLayoutFirstName)
    TextInputLayout myRegInputLayoutFirstName;
    @BindView(R.id.myRegInputLayoutMiddleName)
    TextInputLayout myRegInputLayoutMiddleName;
    @BindView(R.id.myRegInputLayoutLastName)
    TextInputLayout myRegInputLayoutLastName;

    //edit Text for search text in the right Drawrer
    TextInputLayout textInputLayout;
    EditText editTextSearch;
    /**
     * Filtered copy of the drawer list. The search watcher clears it and searchName refills it,
     * and filtered row taps index into it by position.
     */
    List<String> searchList = new ArrayList<>();
    String hintMessage;
    /**
     * Kept so textChange can detach the previous watcher before adding a new one. Without that,
     * each drawer opening would stack another watcher bound to an older list.
     */
    private TextWatcher searchWatcher;

    //Right DrawerMenu created
    private Gson gson;
    NavigationView navigationView;
    private DrawerLayout drawerLayout;
    RecyclerView drawerRecyclerview;
    LinearLayoutManager manager;
    RightDrawerRecyclerAdapter recyclerAdapter;

    private List<String> listItem = new ArrayList<>();

    String loginStatus;
    Database database;
    /**
     * Routing code for drawer row taps: "1" height, "2" parent city, "3" to "5" native locations
     * one to three, "6" info from. It is static, so its value is shared by every instance of this
     * activity.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    String userId;
    String password;
    /**
     * Looked up from the navigation view in rightDrawerInitalization, but nothing else in this
     * class reads it.
     */
    LinearLayout multipleSelectHeaderLayout;

    /*--------------------------------On Create method of the Activity --------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_registration);
        ButterKnife.bind(this);

        //Tool Bar Created On The Activity
        setupToolBar();
        drawerLayout = (DrawerLayout) findViewById(R.id.right_drawer_registration);
        navigationView = (NavigationView) findViewById(R.id.navigation_view_right_drawer);
        // While locked closed, the drawer cannot be swiped open by the user. It opens only through
        // initializeDrawer's openDrawer call and closes after a row is tapped or Back is pressed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        gson = new Gson();

        // The stored password and login status are reused below. Both are sent in the update
        // request, and login status also decides which fields may be edited.
        HashMap<String, String> userDetail = new SessionSharedPreffrence(EditMyRegistrationActivity.this).getUserDetails();
        password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");


        database = new Database(this);
        //Method to set gender spinner in the activity
        spinnerCall();

        //Receive id of the user by intent
        userId = getIntent().getStringExtra("user_id");
        //Get Profile detail by intent
        final Bundle mybundle = getIntent().getExtras();
        // Every value shown in the form comes from extras supplied by the launching screen. These
        // keys must match the ones that screen puts into the Intent.
        String firstName = mybundle.getString("firstName");
        String lastName = mybundle.getString("lastName");
        String middleName = mybundle.getString("middleName");
        String birthday = mybundle.getString("birthday");
        String height = mybundle.getString("height");
        String mobile = mybundle.getString("mobile");
        String email = mybundle.getString("email");
        String address = mybundle.getString("address");
        String city = mybundle.getString("city");
        String nativeLocationOne = mybundle.getString("locationOne");
        String getNativeLocationTwo = mybundle.getString("locationTwo");
        String nativeLocationThree = mybundle.getString("locationThree");
        String otherAddress = mybundle.getString("otherAddress");
        String infoFrom = mybundle.getString("infoFrom");
        String gender = mybundle.getString("gender");


        // Matches only these exact spellings. Any other value leaves the spinner on its default
        // first item, MALE.
        if (gender.equals("MALE") || gender.equals("Male")) {
            genderMyRegistrationPage.setSelection(0);
        } else if (gender.equals("FEMALE") || gender.equals("Female")) {
            genderMyRegistrationPage.setSelection(1);
        }

        //Set all profile detail text as per intent
        firstNameMyRegistrationPage.setText(firstName);
        middleNameMyRegistrationPage.setText(middleName);
        lastNameMyRegistrationPage.setText(lastName);
        birthDayMyRegistrationPage.setText(birthday);
        heightMyRegistrationPage.setText(height);
        mobileNumberMyRegistrationPage.setText(mobile);
        emailIdMyRegistrationPage.setText(email);
        addressMyRegistrationPage.setText(address);
        cityMyRegistrationPage.setText(city);
        nativeLoc1MyRegistrationPage.setText(nativeLocationOne);
        nativeLoc2MyRegistrationPage.setText(getNativeLocationTwo);
        nativeLoc3MyRegistrationPage.setText(nativeLocationThree);
        otherAddressMyRegistrationPage.setText(otherAddress);
        infoFromMyRegistrationPage.setText(infoFrom);

        // For a "NEW" login, setting a null key listener stops typing into the three name fields,
        // and the gender spinner stops taking taps. Birthday is locked because the else branch,
        // which attaches its date-picker click listener, is skipped.
        if (loginStatus.equals("NEW")) {
            firstNameMyRegistrationPage.setKeyListener(null);
            lastNameMyRegistrationPage.setKeyListener(null);
            middleNameMyRegistrationPage.setKeyListener(null);
            genderMyRegistrationPage.setClickable(false);

            myRegInputLayoutFirstName.setHint("First Name (Not Editable)");
            myRegInputLayoutMiddleName.setHint("Middle Name (Not Editable)");
            myRegInputLayoutLastName.setHint("Last Name (Not Editable)");
            editRegGenderText.setText("Gender (Not Editable)");
            myRegInputLayoutDob.setHint("Date of Birth (Not Editable)");
        } else {
            birthDayMyRegistrationPage.setOnClickListener(EditMyRegistrationActivity.this);
        }

        //OnClick listener for all setText for the Activity
        heightMyRegistrationPage.setOnClickListener(EditMyRegistrationActivity.this);
        cityMyRegistrationPage.setOnClickListener(EditMyRegistrationActivity.this);
        nativeLoc1MyRegistrationPage.setOnClickListener(EditMyRegistrationActivity.this);
        nativeLoc2MyRegistrationPage.setOnClickListener(EditMyRegistrationActivity.this);
        nativeLoc3MyRegistrationPage.setOnClickListener(EditMyRegistrationActivity.this);
        infoFromMyRegistrationPage.setOnClickListener(EditMyRegistrationActivity.this);

        // All three hint icons open the same dialog text, which onClick sets in hintMessage.
        myRegNativeLocation1Hint.setOnClickListener(EditMyRegistrationActivity.this);
        myRegNativeLocation2Hint.setOnClickListener(EditMyRegistrationActivity.this);
        myRegNativeLocation3Hint.setOnClickListener(EditMyRegistrationActivity.this);

        // Must run before any drawer field is tapped, because onClick relies on textInputLayout,
        // editTextSearch and drawerRecyclerview, which this call assigns.
        rightDrawerInitalization();

        //Put cursor at end of the name
        firstNameMyRegistrationPage.setSelection(firstNameMyRegistrationPage.getText().toString().trim().length());
        // Each position is the trimmed text length. This puts the cursor right after the visible
        // content and never past the end of the text.
        middleNameMyRegistrationPage.setSelection(middleNameMyRegistrationPage.getText().toString().trim().length());
        lastNameMyRegistrationPage.setSelection(lastNameMyRegistrationPage.getText().toString().trim().length());
        heightMyRegistrationPage.setSelection(heightMyRegistrationPage.getText().toString().trim().length());
        mobileNumberMyRegistrationPage.setSelection(mobileNumberMyRegistrationPage.getText().toString().trim().length());
        emailIdMyRegistrationPage.setSelection(emailIdMyRegistrationPage.getText().toString().trim().length());
        addressMyRegistrationPage.setSelection(addressMyRegistrationPage.getText().toString().trim().length());
        cityMyRegistrationPage.setSelection(cityMyRegistrationPage.getText().toString().trim().length());
        nativeLoc1MyRegistrationPage.setSelection(nativeLoc1MyRegistrationPage.getText().toString().trim().length());
        nativeLoc2MyRegistrationPage.setSelection(nativeLoc2MyRegistrationPage.getText().toString().trim().length());
        nativeLoc3MyRegistrationPage.setSelection(nativeLoc3MyRegistrationPage.getText().toString().trim().length());
        otherAddressMyRegistrationPage.setSelection(otherAddressMyRegistrationPage.getText().toString().trim().length());
    }

    /**
     * Hides the soft keyboard and binds the two-item gender adapter. onCreate calls it before
     * applying the intent gender, so setSelection has items to select.
     */
    public void spinnerCall() {

        InputMethodManager imm2 = (InputMethodManager) getSystemService(EditMyRegistrationActivity.INPUT_METHOD_SERVICE);
        try {
            // The empty catch absorbs failures here, such as when no view has focus and
            // getCurrentFocus returns null. In that case the keyboard step is simply skipped.
            imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }

        //Gender spinner created
        List<String> listGender = new ArrayList<>();
        listGender.add("MALE");
        listGender.add("FEMALE");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditMyRegistrationActivity.this, R.layout.simple_spinner_item, listGender);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderMyRegistrationPage.setAdapter(adapter);

    }

   /*--------------------------------Methods related to right Drawer for Listing of all items -------------*/

    void rightDrawerInitalization() {
        // The search box, header and list are found inside the navigation view's own hierarchy,
        // not the activity layout, so these ids must exist in the drawer's layout.
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));

        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        multipleSelectHeaderLayout = (LinearLayout) navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);

        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(EditMyRegistrationActivity.this);
        drawerRecyclerview.setLayoutManager(manager);
        // Only the layout manager is set here. The adapter is replaced each time initlis or
        // searchName builds a new list.
        drawerRecyclerview.setHasFixedSize(true);
    }

    /*--------------------- Methods related to tool Bar on on Action bar activity ------------------*/

    void setupToolBar() {
        setSupportActionBar(myRegistrationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Registration");
        // The cancel icon replaces the up arrow. Its click goes through onBackPressed, so an open
        // drawer closes before the screen is left.
        myRegistrationToolbar.setNavigationIcon(R.drawable.ic_cancle_option);  //set cancel icon in tool bar
        myRegistrationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();  // when press X button create back press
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
        // Returning true marks the item as handled. Any other id falls through to the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.user_profile_ok: {
                // Starts the save. The activity stays open until the server reply or error
                // arrives.
                updateMyRegistration();


                return true;
            }
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Gathers the form, maps each picked name to its id through the local master tables, and posts
     * the result as JSON. The reply then decides what happens next: a toast and finish, a logout,
     * or nothing. The progress dialog cannot be cancelled, so the user stays blocked until one of
     * the response callbacks dismisses it.
     */
    private void updateMyRegistration() {
        final ProgressDialog progressDialog = new ProgressDialog(EditMyRegistrationActivity.this, R.style.progressDialogTheme);
        progressDialog.setMessage("Please wait....");
        progressDialog.setCancelable(false);
        progressDialog.show();

        String birthday = "", month = "", year = "";
        // Expects three "/"-separated parts, as written by mDateSetListener. For "05/Mar/1998"
        // that gives day "05", month "Mar" and year "1998". An empty field sends all three as "".
        if (!birthDayMyRegistrationPage.getText().toString().equals("")) {
            String[] dob = birthDayMyRegistrationPage.getText().toString().split("/");
            birthday = dob[0];
            month = dob[1];
            year = dob[2];
        }

        // Converts a drawer height label to its centimetre figure. A value that already has no
        // "cm" is sent unchanged.
        String height = getHeightInCm(heightMyRegistrationPage.getText().toString());

        String genderStr = genderMyRegistrationPage.getSelectedItem().toString();
        // Only "MALE" becomes "M". Anything else, including FEMALE, becomes "F".
        genderStr = genderStr.equals("MALE") ? "M" : "F";

        CommonClass commonClass = new CommonClass();

        List<DatabaseRetrieveTableValue> listForRefrenceIdFromDb = new ArrayList<>();
        String cityMaster = cityMyRegistrationPage.getText().toString().trim();
        // Each name is turned into an id by a linear scan of the table's rows. An exact,
        // case-sensitive match on the trimmed text sets the id, and the loop does not stop early,
        // so the last match wins. No match leaves the id as "".
        listForRefrenceIdFromDb = database.getAllIds(commonClass.CITY_MASTER);

        String city = "";
        for (int i = 0; i < listForRefrenceIdFromDb.size(); i++) {
            if (cityMaster.equals(listForRefrenceIdFromDb.get(i).getValueName())) {
                city = listForRefrenceIdFromDb.get(i).getValueId();
            }
        }
        // The list is replaced by the next getAllIds call anyway. Clearing it first keeps stale
        // rows from surviving if that step is changed.
        listForRefrenceIdFromDb.clear();

        String nativeLoc1master = nativeLoc1MyRegistrationPage.getText().toString().trim();
        // The three native locations are looked up in the same city table as the parent city, each
        // by a separate fresh query.
        listForRefrenceIdFromDb = database.getAllIds(commonClass.CITY_MASTER);
        String nativeLoc1 = "";
        for (int i = 0; i < listForRefrenceIdFromDb.size(); i++) {
            if (nativeLoc1master.equals(listForRefrenceIdFromDb.get(i).getValueName())) {
                nativeLoc1 = listForRefrenceIdFromDb.get(i).getValueId();
            }
        }
        listForRefrenceIdFromDb.clear();

        String nativeLoc2master = nativeLoc2MyRegistrationPage.getText().toString().trim();
        listForRefrenceIdFromDb = database.getAllIds(commonClass.CITY_MASTER);
        String nativeLoc2 = "";
        for (int i = 0; i < listForRefrenceIdFromDb.size(); i++) {
            if (nativeLoc2master.equals(listForRefrenceIdFromDb.get(i).getValueName())) {
                nativeLoc2 = listForRefrenceIdFromDb.get(i).getValueId();
            }
        }
        listForRefrenceIdFromDb.clear();

        String nativeLoc3master = nativeLoc3MyRegistrationPage.getText().toString().trim();
        listForRefrenceIdFromDb = database.getAllIds(commonClass.CITY_MASTER);
        String nativeLoc3 = "";
        for (int i = 0; i < listForRefrenceIdFromDb.size(); i++) {
            if (nativeLoc3master.equals(listForRefrenceIdFromDb.get(i).getValueName())) {
                nativeLoc3 = listForRefrenceIdFromDb.get(i).getValueId();
            }
        }

        listForRefrenceIdFromDb.clear();
        String infoFrom = infoFromMyRegistrationPage.getText().toString().trim();
        // "Info from" ids come from a different table, ABOVE_APP_MASTER. This matches the list
        // onClick shows for this field.
        listForRefrenceIdFromDb = database.getAllIds(commonClass.ABOVE_APP_MASTER);
        String info_from_id = "";
        for (int i = 0; i < listForRefrenceIdFromDb.size(); i++) {
            if (infoFrom.equals(listForRefrenceIdFromDb.get(i).getValueName())) {
                info_from_id = listForRefrenceIdFromDb.get(i).getValueId();
            }
        }

        String mobileNumber = mobileNumberMyRegistrationPage.getText().toString();

        // The keys below form the request body the update endpoint reads. Ids that were not found
        // go as empty strings, not as missing keys.
        JSONObject profileObject = new JSONObject();
        try {
            profileObject.put("user_id", userId);
            profileObject.put("logon_status", loginStatus);
            profileObject.put("password", password);
            profileObject.put("first_name", firstNameMyRegistrationPage.getText().toString().trim());
            profileObject.put("middle_name", middleNameMyRegistrationPage.getText().toString().trim());
            profileObject.put("last_name", lastNameMyRegistrationPage.getText().toString().trim());
            profileObject.put("gender", genderStr + "");
            profileObject.put("day", birthday);
            profileObject.put("month", month);
            profileObject.put("year", year);
            profileObject.put("height", height + "");
            profileObject.put("email", emailIdMyRegistrationPage.getText().toString() + "");
            profileObject.put("phone", mobileNumber + "");
            profileObject.put("address", addressMyRegistrationPage.getText().toString() + "");
            profileObject.put("parent_city", city + "");
            profileObject.put("native_location_one", nativeLoc1 + "");
            profileObject.put("native_location_two", nativeLoc2 + "");
            profileObject.put("native_location_three", nativeLoc3 + "");
            profileObject.put("other_address", otherAddressMyRegistrationPage.getText().toString() + "");
            profileObject.put("info_from", info_from_id);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_REGISTRATION_UPDATE, profileObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // "Status" is compared as a string. "1" and "0" both finish the screen
                        // with different toasts, while any other value keeps the screen open.
                        if (response.getString("Status").equals("1")) {
                            Toast.makeText(EditMyRegistrationActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getString("Status").equals("0")) {
                            Toast.makeText(EditMyRegistrationActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getString("Status").equals("3")) {
                            // Status "3" clears both the local database login and the
                            // shared-preference session before closing, so the user is signed out
                            // on this device.
                            new Database(EditMyRegistrationActivity.this).logout();
                            new SessionSharedPreffrence(EditMyRegistrationActivity.this).logoutUser();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after the try/catch, so the dialog is dismissed even when "Status" is
                    // missing and a JSONException is caught.
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A timeout gets an extra early dismiss. Every error, including a timeout,
                    // then shows the connection toast and finishes the activity.
                    if (error instanceof TimeoutError) {
                        Toast.makeText(EditMyRegistrationActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                    Toast.makeText(EditMyRegistrationActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                    finish();
                    progressDialog.dismiss();
                }
            });
            // The request waits 5000 ms and is never retried, because the retry count is 0. One
            // slow reply therefore goes straight to the error listener.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request joins the queue held by the DorriNex singleton, and its callbacks run
            // later on the main thread.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*--------------------------- Methods related to date picker  ----------------------------------*/

    public void setUpDatePicker() {
        // Same keyboard-hiding step as spinnerCall, so the soft keyboard does not cover the date
        // dialog.
        InputMethodManager imm2 = (InputMethodManager) getSystemService(EditMyRegistrationActivity.INPUT_METHOD_SERVICE);
        try {
            imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }

        Calendar cal = Calendar.getInstance();
        int year1 = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The dialog opens 26 years before today, with today's month and day. For example, run on
        // 10 March of year Y, it opens at 10 March of Y minus 26.
        DatePickerDialog dlg = new DatePickerDialog(EditMyRegistrationActivity.this, R.style.DatePickerTheme, mDateSetListener, year1 - 26, month, day);
        // Dates after today are disabled in the picker itself. onDateSet repeats the check as
        // well.
        dlg.getDatePicker().setMaxDate(cal.getTimeInMillis());

        // A custom title view replaces the dialog's default title, with centred text sized in dp
        // and a fixed colour.
        TextView title = new TextView(EditMyRegistrationActivity.this);
        title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        title.setPadding(10, 20, 10, 20);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setText("Set Your Birthday");
        title.setTextColor(Color.parseColor("#FF5733"));
        dlg.setCustomTitle(title);
        dlg.show();
    }

    /**
     * Writes the chosen date into the birthday field as "dd/MMM/yyyy", for example "05/Mar/1998".
     * This is the form updateMyRegistration later splits on "/".
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // c keeps the current time of day but takes the picked date. objCalendar is created
            // after it, so picking today makes c no later than now, and the date is accepted.
            Calendar c = Calendar.getInstance();
            c.set(year, month, dayOfMonth);
            Calendar objCalendar = Calendar.getInstance();

            // Builds the same date separately for formatting. Setting month and day before year on
            // a calendar that starts at today can roll over if today's year lacks that day. For 29
            // February this means today's year sees it as 1 March before the year is set.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendar.set(Calendar.YEAR, year);

            Date out = calendar.getTime();

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");

            String date = sdf.format(out);
            // A future date clears the field rather than keeping the earlier value.
            if (c.getTime().after(objCalendar.getTime())) {
                Toast.makeText(EditMyRegistrationActivity.this, "Please Choose Valid Date", Toast.LENGTH_SHORT).show();
                birthDayMyRegistrationPage.setText("");
            } else {
                birthDayMyRegistrationPage.setText(date);
            }
        }
    };

    /*--------------------------------------- Calandar Date Picker Ends --------------------------*/


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Reset on every click. The hint icons show this same text.
        hintMessage = "\u25cf Different Native Locations, you are concerned with";
        // This local Database shadows the field of the same name within onClick.
        Database database = new Database(EditMyRegistrationActivity.this);
        CommonClass commonClass = new CommonClass();
        switch (id) {
            case R.id.birthDayMyRegistrationPage: {
                setUpDatePicker();
                break;
            }
            case R.id.heightMyRegistrationPage: {
                // initializeDrawer clears the search box first. That can fire the previous watcher
                // with its old list, but the initlis call below installs the new list regardless.
                initializeDrawer();
                textInputLayout.setHint("Height");
                // Height rows are kept unsorted, in the order getHeight returns them. Every other
                // field's list is sorted alphabetically before display.
                listItem = database.getHeight();
                // The flag is set before the list and watcher are built, so row taps from either
                // adapter route to the height field.
                FLAG_FOR_SET_TEXT = "1";
                initlis(listItem);
                textChange(listItem);
                break;
            }
            case R.id.cityMyRegistrationPage: {
                initializeDrawer();
                textInputLayout.setHint("Parent Living City(District)");
                // Fetches city names, which match the names getAllIds scans on save. This keeps a
                // picked city resolvable to an id.
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            }
            case R.id.nativeLoc1MyRegistrationPage: {
                initializeDrawer();
                textInputLayout.setHint("Native Location 1");
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            }
            case R.id.nativeLoc2MyRegistrationPage: {
                initializeDrawer();
                textInputLayout.setHint("Native Location 2");
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "4";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);

                break;
            }
            case R.id.nativeLoc3MyRegistrationPage: {
                initializeDrawer();
                textInputLayout.setHint("Native Location 3");
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "5";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            }
            case R.id.infoFromMyRegistrationPage: {
                initializeDrawer();
                textInputLayout.setHint("Info From");
                // Uses the ABOVE_APP_MASTER table, the same one updateMyRegistration searches for
                // the info_from id.
                listItem = database.getMaster(commonClass.ABOVE_APP_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            }
            // The three hint cases are identical. Only the icon that was tapped differs.
            case R.id.myRegNativeLocation1Hint: {
                openHintDialog(hintMessage);

                break;
            }
            case R.id.myRegNativeLocation2Hint: {
                openHintDialog(hintMessage);

                break;
            }
            case R.id.myRegNativeLocation3Hint: {
                openHintDialog(hintMessage);

                break;
            }
        }
    }

    /**
     * Shows the given text in a one-off dialog built from the dialog_hint layout. The dialog has
     * no buttons of its own in this code, so it is dismissed by the standard outside-tap or Back
     * behaviour.
     */
    private void openHintDialog(String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditMyRegistrationActivity.this);
        // Inflated with no parent, so the dialog takes the layout as its whole content view.
        View alertView = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(alertView);
        final AlertDialog dialog = builder.create();
        TextView txtHintMessage = (TextView) alertView.findViewById(R.id.dialogHintMessage);
        txtHintMessage.setText(hint);
        dialog.show();

    }


    /**
     * Binds live filtering of the drawer search box to the given list. The old watcher is removed
     * first, so exactly one watcher stays active and it always filters the list last shown.
     */
    public void textChange(final List<String> listItem) {

        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // An empty query shows the full list again through initlis. Any other text
                // rebuilds searchList from scratch, so results never pile up across keystrokes.
                if (s.toString().equals("")) {
                    searchList.clear();
                    initlis(listItem);
                } else {
                    searchList.clear();
                    searchName(s.toString(), listItem);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Appends to searchList every entry whose lowercase form starts with the lowercase query,
     * keeping list order. For query "ra", "Rampur" matches and "Agra" does not. It then shows the
     * matches in a fresh adapter. The caller must clear searchList beforehand, or earlier matches
     * stay in the list.
     */
    private void searchName(CharSequence charSequence, final List<String> listItem1) {

        String filterString = charSequence.toString();
        for (int i = 0; i < listItem1.size(); i++) {
            String nameMathch = listItem1.get(i);
            if (nameMathch.toLowerCase().startsWith(filterString.toLowerCase())) {
                searchList.add(listItem1.get(i));
            }
        }
        // A new adapter is built for each keystroke. Row positions therefore refer to this
        // searchList, not the full list.
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditMyRegistrationActivity.this, searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);

        // Same routing by FLAG_FOR_SET_TEXT as in initlis. Each branch fills its field and closes
        // the drawer.
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (FLAG_FOR_SET_TEXT.equals("1")) {

                    String heightStr = searchList.get(pos);
                    // Filtered height taps are stored already in centimetres, for example "168".
                    // Unfiltered taps in initlis store the full label, which updateMyRegistration
                    // converts when saving.
                    heightStr = getHeightInCm(heightStr);
                    heightMyRegistrationPage.setText(heightStr);
                    drawerLayout.closeDrawer(Gravity.END);

                }
                if (FLAG_FOR_SET_TEXT.equals("2")) {
                    cityMyRegistrationPage.setText(searchList.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);

                }
                if (FLAG_FOR_SET_TEXT.equals("3")) {
                    nativeLoc1MyRegistrationPage.setText(searchList.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("4")) {
                    nativeLoc2MyRegistrationPage.setText(searchList.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("5")) {
                    nativeLoc3MyRegistrationPage.setText(searchList.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("6")) {
                    infoFromMyRegistrationPage.setText(searchList.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
        recyclerAdapter.notifyDataSetChanged();

    }

    /**
     * Cuts the trimmed text between "- " and "cm". With "5ft 6in - 168cm" it gives "168". If
     * "- " is absent the start becomes 0. Text without "cm" is already in centimetres.
     */
    String getHeightInCm(String hieghtStr) {
        // With no "cm" at all, the string is returned as it is, which covers a field that is empty
        // or already numeric.
        if (hieghtStr.indexOf("cm") < 0) {
            return hieghtStr;
        }
        hieghtStr = hieghtStr.substring(hieghtStr.indexOf("- ") + 1, hieghtStr.indexOf("cm")).trim();
        return hieghtStr;
    }


    /*--------------------------------- Methods related to Right Drawer listing  -----------------------*/

    public void initializeDrawer() {
        // Hides the keyboard, opens the drawer from the end edge and empties the search box.
        // Callers then load the list and watcher into it.
        InputMethodManager imm2 = (InputMethodManager) getSystemService(EditMyRegistrationActivity.INPUT_METHOD_SERVICE);
        try {
            imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        // Clearing the search text makes each drawer opening start unfiltered, whatever was typed
        // last time.
        editTextSearch.setText("");

    }

    /**
     * Shows the given list in a new adapter. A tapped row's position indexes into that same list,
     * and its text goes to the field chosen by FLAG_FOR_SET_TEXT.
     */
    public void initlis(final List<String> listItem) {
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditMyRegistrationActivity.this, listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);

        // The listener keeps its own list reference, so the positions it receives match the list
        // that this adapter displays.
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (FLAG_FOR_SET_TEXT.equals("1")) {
                    // Puts the raw height label in the field. It is reduced to centimetres only on
                    // save or through a filtered tap.
                    heightMyRegistrationPage.setText(listItem.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("2")) {
                    cityMyRegistrationPage.setText(listItem.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("3")) {
                    nativeLoc1MyRegistrationPage.setText(listItem.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("4")) {
                    nativeLoc2MyRegistrationPage.setText(listItem.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("5")) {
                    nativeLoc3MyRegistrationPage.setText(listItem.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("6")) {
                    infoFromMyRegistrationPage.setText(listItem.get(pos));
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
    }

    /*----------------------------------- Right drawer for Listing items-------------------------------*/
    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is already closed does it leave
        // the activity.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
