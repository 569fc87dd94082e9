/*
 * Lets the user edit personal profile fields and saves them to a server. onCreate fills the text
 * fields from intent extras, builds the spinners from master tables in the local Database and then
 * selects the spinner rows that match the incoming values. Tapping a text field opens a right-hand
 * drawer that lists master values. FLAG_FOR_SET_TEXT records which field the drawer belongs to, so
 * that setTextValue writes the chosen value back into that field. Caste, sub caste and mother
 * tongue use a checkbox list, and the other fields use a single-select list. On the menu's confirm
 * item, updatePersonalInfo maps the displayed names back to ids through the same master tables and
 * sends them in one JSON POST through Volley.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.MultiSelectRecyclerAdapter;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every drawer-backed text field and for the four hint icons;
 * onClick dispatches on the view id.
 */
public class EditPersonalInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Rows currently shown by the single-select search. searchName rebuilds this list on each
     * keystroke, and the item click reads from it.
     */
    List<String> searchList = new ArrayList<>();
    /**
     * Filtered rows built by searchNameMultiple.
     */
    List<MultipleSelectDataModel> searchMultipleList = new ArrayList<>();
    /**
     * Names checked in the multi-select drawer. checkBoxMultiSelectListTest rebuilds it each time
     * that drawer opens, the check and uncheck callbacks change it, and OK writes it into the
     * field.
     */
    List<String> selectedListItem = new ArrayList<>();
    /**
     * These three session values are read once in onCreate and sent with every save request.
     */
    String userId;
    String loginStatus;
    String password;
    String hintMessage;
    @BindView(R.id.right_drawer_registration)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;
    @BindView(R.id.personalInfoToolbar)
    Toolbar personalInfoToolbar;
    @BindView(R.id.personalInfoSpectacles)
    Spinner personalInfoSpectacles;
    @BindView(R.id.personalInfoPhysicalDisability)
    Spinner personalInfoPhysicalDisability;
    @BindView(R.id.personalInfoDiet)
    Spinner personalInfoDiet;
    @BindView(R.id.personalInfoSmoking)
    Spinner personalInfoSmoking;
    @BindView(R.id.personalInfoDrinking)
    Spinner personalInfoDrinking;
    @BindView(R.id.personalInfoRemark)
    EditText personalInfoRemark;
    @BindView(R.id.personalInfoMonthlyIncome)
    EditText personalInfoMonthlyIncome;
    @BindView(R.id.personalInfoWorkingCity)
    EditText personalInfoWorkingCity;
    @BindView(R.id.personalInfoColor)
    EditText personalInfoColor;
    @BindView(R.id.personalInfoBodyForm)
    EditText personalInfoBodyForm;
    @BindView(R.id.personalInfoBloodGroup)
    EditText personalInfoBloodGroup;
    @BindView(R.id.personalInfoCaste)
    EditText personalInfoCaste;
    @BindView(R.id.personalInfoSubCaste)
    EditText personalInfoSubCaste;
    @BindView(R.id.personalInfoMotherTongue)
    EditText personalInfoMotherTongue;
    @BindView(R.id.personalRemarkHint)
    ImageView personalRemarkHint;
    @BindView(R.id.subCasteHint)
    ImageView subCasteHint;
    @BindView(R.id.casteHint)
    ImageView casteHint;
    @BindView(R.id.workingCityHint)
    ImageView workingCityHint;
    @BindView(R.id.personalInfoMaritialStatus)
    EditText personalInfoMaritialStatus;
    @BindView(R.id.personalInfoReligion)
    EditText personalInfoReligion;
    @BindView(R.id.personalInfoOccupation)
    EditText personalInfoOccupation;
    @BindView(R.id.personalInfoMoonSign)
    EditText personalInfoMoonSign;
    /**
     * Master names for the field whose drawer is open. Most cases sort and reorder this list in
     * place before showing it.
     */
    private List<String> listItem = new ArrayList<>();
    /**
     * Drawer code that setTextValue switches on: 1 marital status, 2 religion, 3 caste, 4 sub
     * caste, 5 mother tongue, 6 occupation, 7 monthly income, 8 working city, 9 color, 10 blood
     * group, 11 body form, 12 moon sign. With "0" no branch matches, so a selection writes
     * nothing. Being static, the value is shared by every instance of this screen.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    RightDrawerRecyclerAdapter recyclerAdapter;
    MultiSelectRecyclerAdapter multipleSelectRecyclerAdapter;
    TextInputLayout textInputLayout;
    EditText editTextSearch;
    TextView hintTextView;
    LinearLayout multipleSelectHeaderLayout;
    /**
     * Checkbox rows for the multi-select drawer. onClick replaces it with a new empty list on
     * every click, before choosing a case.
     */
    List<MultipleSelectDataModel> modelList;
    RecyclerView drawerRecyclerview;
    ImageView multiSelectOk, multiSelectCancel;
    LinearLayoutManager manager;
    /**
     * The single watcher on the drawer's search box. textChange and textChangeMultipleItem remove
     * it before adding their own, so only the watcher of the latest drawer reacts to typing.
     */
    private TextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_info);
        ButterKnife.bind(this);
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(this);
        HashMap<String, String> values = preffrence.getUserDetails();
        userId = values.get("user_id");
        loginStatus = values.get("login_status");
        password = values.get("password");
        // Locked closed so the drawer cannot be swiped open; only openDrawer in initializeDrawer
        // shows it, and it always opens with a list prepared by onClick.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setupToolBar();
        // Must run before any field click, because onClick and the list helpers use the drawer
        // views looked up here.
        rightDrawerInitalization();

        personalInfoMaritialStatus.setOnClickListener(this);
        personalInfoReligion.setOnClickListener(this);
        personalInfoCaste.setOnClickListener(this);
        personalInfoSubCaste.setOnClickListener(this);
        personalInfoMotherTongue.setOnClickListener(this);
        personalInfoOccupation.setOnClickListener(this);
        personalInfoMonthlyIncome.setOnClickListener(this);
        personalInfoWorkingCity.setOnClickListener(this);
        personalInfoColor.setOnClickListener(this);
        personalInfoBodyForm.setOnClickListener(this);
        personalInfoBloodGroup.setOnClickListener(this);
        personalInfoMoonSign.setOnClickListener(this);
        personalRemarkHint.setOnClickListener(this);
        casteHint.setOnClickListener(this);
        subCasteHint.setOnClickListener(this);
        workingCityHint.setOnClickListener(this);


        // Each extra is read with getString. The disability, diet, smoking, drinking and
        // spectacles values are later compared with equals, so those keys need non-null strings.
        Bundle bundle = this.getIntent().getExtras();
        String maritialStatus = bundle.getString("maritialStatus");
        String moonSign = bundle.getString("moonSign");
        String religion = bundle.getString("religion");
        String occupation = bundle.getString("occupation");
        String monthlyIncome = bundle.getString("monthlyIncome");
        String color = bundle.getString("color");
        String bodyForm = bundle.getString("bodyForm");
        String bloodGroup = bundle.getString("bloodGroup");
        String caste = bundle.getString("caste");
        String subCaste = bundle.getString("subCaste");
        String motherTongue = bundle.getString("motherTongue");
        String workingCity = bundle.getString("workingCity");
        String spectacles = bundle.getString("spectacles");
        String disabilities = bundle.getString("disabilties");
        String smoking = bundle.getString("smoking");
        String drinking = bundle.getString("drinking");
        String diet = bundle.getString("diet");
        String generalRemark = bundle.getString("generalRemark");


        // These adapters must exist before the setSelection calls below, because a selection
        // position refers to the adapter's items.
        spinnerCall();
        spinnerSpects();
        spinnerSmoking();
        spinnerDrink();
        spinnerDietInfo();

        // Text fields receive the display names as they are; ids are looked up again from these
        // names only at save time.
        personalInfoMaritialStatus.setText(maritialStatus);
        personalInfoMoonSign.setText(moonSign);
        personalInfoReligion.setText(religion);
        personalInfoOccupation.setText(occupation);
        personalInfoMonthlyIncome.setText(monthlyIncome);
        personalInfoColor.setText(color);
        personalInfoBodyForm.setText(bodyForm);
        personalInfoBloodGroup.setText(bloodGroup);
        personalInfoCaste.setText(caste);
        personalInfoSubCaste.setText(subCaste);
        personalInfoMotherTongue.setText(motherTongue);
        personalInfoWorkingCity.setText(workingCity);
        personalInfoRemark.setText(generalRemark);

        // Positions 0, 1 and 2 follow the row order of getPhysicalD(). A value other than these
        // three leaves the spinner on its default first item.
        if (disabilities.equals("No") || disabilities.equals("NO")) {
            personalInfoPhysicalDisability.setSelection(0);
        } else if (disabilities.equals("Yes") || disabilities.equals("YES")) {
            personalInfoPhysicalDisability.setSelection(1);
        } else if (disabilities.equals("Small Disorder") || disabilities.equals("SMALL DISORDER")) {
            personalInfoPhysicalDisability.setSelection(2);
        }
        Database db = new Database(this);
        CommonClass cc = new CommonClass();
        List<DatabaseRetrieveTableValue> diettable = new ArrayList<>();
        // The index found in getAllIds selects a row in the adapter built from getMaster in
        // spinnerDietInfo, so both calls must return DIET_INFO rows in the same order. The loop
        // has no break, so if a name repeats, the last matching index is the one selected.
        diettable = db.getAllIds(cc.DIET_INFO);
        if (!diet.equals("")) {
            for (int i = 0; i < diettable.size(); i++) {
                if (diet.equals(diettable.get(i).getValueName())) {
                    personalInfoDiet.setSelection(i);
                }
            }
        }
        diettable.clear();

        // Same name-to-position match as diet, against the smoking table, which spinnerSmoking
        // also used.
        List<DatabaseRetrieveTableValue> smoketable = db.getAllIds(cc.SMOKING_MASTER);
        if (!smoking.equals("")) {
            for (int i = 0; i < smoketable.size(); i++) {
                if (smoking.equals(smoketable.get(i).getValueName())) {
                    personalInfoSmoking.setSelection(i);
                }
            }
        }
        smoketable.clear();
        // Same match again for drinking. An empty value skips the loop and keeps the first item.
        List<DatabaseRetrieveTableValue> drinkingTable = db.getAllIds(cc.DRINKING_MASTER);
        if (!drinking.equals("")) {
            for (int i = 0; i < drinkingTable.size(); i++) {
                if (drinking.equals(drinkingTable.get(i).getValueName())) {
                    personalInfoDrinking.setSelection(i);
                }
            }
        }
        // The items are fixed in spinnerSpects as SELECT, NO, YES, so NO selects 1, YES selects 2
        // and SELECT selects 0. Any other text stays on SELECT.
        if (spectacles.equals("No") || spectacles.equals("NO")) {
            personalInfoSpectacles.setSelection(1);
        } else if (spectacles.equals("Yes") || spectacles.equals("YES")) {
            personalInfoSpectacles.setSelection(2);
        } else if (spectacles.equals("Select") || spectacles.equals("SELECT")) {
            personalInfoSpectacles.setSelection(0);
        }


        // Moves each cursor to the end of the trimmed text. The trimmed length is never greater
        // than the full length, so the index stays in range. For example, "Hindu " has length 6,
        // and the cursor goes to 5, just before the trailing space.
        personalInfoMonthlyIncome.setSelection(personalInfoMonthlyIncome.getText().toString().trim().length());
        personalInfoMaritialStatus.setSelection(personalInfoMaritialStatus.getText().toString().trim().length());
        personalInfoReligion.setSelection(personalInfoReligion.getText().toString().trim().length());
        personalInfoCaste.setSelection(personalInfoCaste.getText().toString().trim().length());
        personalInfoSubCaste.setSelection(personalInfoSubCaste.getText().toString().trim().length());
        personalInfoMotherTongue.setSelection(personalInfoMotherTongue.getText().toString().trim().length());
        personalInfoOccupation.setSelection(personalInfoOccupation.getText().toString().trim().length());
        personalInfoMonthlyIncome.setSelection(personalInfoMonthlyIncome.getText().toString().trim().length());
        personalInfoWorkingCity.setSelection(personalInfoWorkingCity.getText().toString().trim().length());
        personalInfoColor.setSelection(personalInfoColor.getText().toString().trim().length());
        personalInfoBodyForm.setSelection(personalInfoBodyForm.getText().toString().trim().length());
        personalInfoBloodGroup.setSelection(personalInfoBloodGroup.getText().toString().trim().length());
        personalInfoRemark.setSelection(personalInfoRemark.getText().toString().trim().length());

    }

    /**
     * Diet items keep the database order from getMaster. Unlike the drawer lists, they are not
     * sorted, which the position matching in onCreate depends on.
     */
    private void spinnerDietInfo() {
        closeKeyboard();
        Database db = new Database(this);
        List<String> table = new ArrayList<>();
        CommonClass cc = new CommonClass();
        table = db.getMaster(cc.DIET_INFO);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_spinner_item, table);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoDiet.setAdapter(adapter);
    }


    /**
     * Drinking items come from DRINKING_MASTER in database order, the same table that onCreate and
     * updatePersonalInfo match against.
     */
    private void spinnerDrink() {
        closeKeyboard();
        Database db = new Database(this);
        List<String> table = new ArrayList<>();
        CommonClass cc = new CommonClass();
        table = db.getMaster(cc.DRINKING_MASTER);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_spinner_item, table);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoDrinking.setAdapter(adapter);
    }

    /**
     * Smoking items come from SMOKING_MASTER in database order, the same table used for matching
     * in onCreate and for ids at save time.
     */
    private void spinnerSmoking() {
        closeKeyboard();
        Database db = new Database(this);
        List<String> table = new ArrayList<>();
        CommonClass cc = new CommonClass();
        table = db.getMaster(cc.SMOKING_MASTER);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_spinner_item, table);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoSmoking.setAdapter(adapter);
    }

    /**
     * The order here is shared with onCreate, which picks positions 0 to 2, and with
     * updatePersonalInfo, which maps the selected text to "-2", "N" or "Y".
     */
    private void spinnerSpects() {
        closeKeyboard();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("SELECT");
        arrayList.add("NO");
        arrayList.add("YES");
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_spinner_item, arrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoSpectacles.setAdapter(adapter);
    }

    /**
     * Looks up the drawer's child views once. Every later drawer opening reuses these same views,
     * so each caller resets their visibility, hint and adapter itself.
     */
    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = navigationView.findViewById(R.id.hintTextview);
        multipleSelectHeaderLayout = navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        multiSelectOk = navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = navigationView.findViewById(R.id.multiSelectCancel);
        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(EditPersonalInfoActivity.this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    /**
     * Disability items come from getPhysicalD(). The selected item is later sent as display text,
     * not as an id.
     */
    private void spinnerCall() {
        closeKeyboard();
        Database db = new Database(this);
        List<String> table = new ArrayList<>();
        table = db.getPhysicalD();
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.simple_spinner_item, table);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoPhysicalDisability.setAdapter(adapter);

    }

    /**
     * getCurrentFocus() returns null when no view has focus, as in onCreate. The resulting
     * exception is swallowed by the empty catch, so the call simply does nothing then.
     */
    private void closeKeyboard() {
        try {
            InputMethodManager ipmgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            ipmgr.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * The navigation icon goes through onBackPressed, so an open drawer is closed first instead of
     * the screen being left.
     */
    void setupToolBar() {
        setSupportActionBar(personalInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Personal Information");
        personalInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        personalInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the user_profile_ok item that starts the save.
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }


    /**
     * Home leaves without saving; user_profile_ok starts the request, and the response or error
     * callback then closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.user_profile_ok:
                updatePersonalInfo();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads every field, turns names into master-table ids and sends one POST. The non-cancelable
     * progress dialog stays up until a Volley callback dismisses it.
     */
    private void updatePersonalInfo() {
        ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        CommonClass cc = new CommonClass();
        Database db = new Database(this);

        String maritalStatus = personalInfoMaritialStatus.getText().toString().trim();
        String religion = personalInfoReligion.getText().toString().trim();
        String occupation = personalInfoOccupation.getText().toString().trim();
        String monthlyIncome = personalInfoMonthlyIncome.getText().toString().trim();
        String color = personalInfoColor.getText().toString().trim();
        String bodyForm = personalInfoBodyForm.getText().toString().trim();
        String workingCity = personalInfoWorkingCity.getText().toString().trim();
        String bloodGroup = personalInfoBloodGroup.getText().toString().trim();
        String moonSign = personalInfoMoonSign.getText().toString().trim();
        String caste = personalInfoCaste.getText().toString().trim();
        String subCaste = personalInfoSubCaste.getText().toString().trim();
        String motherTongue = personalInfoMotherTongue.getText().toString().trim();
        // Disability goes to the server as its display text, untrimmed. The other spinners are
        // mapped to ids below.
        String physicalDisability = personalInfoPhysicalDisability.getSelectedItem().toString();
        String diet = personalInfoDiet.getSelectedItem().toString().trim();
        String smoke = personalInfoSmoking.getSelectedItem().toString().trim();
        String drink = personalInfoDrinking.getSelectedItem().toString().trim();
        String generalRemark = personalInfoRemark.getText().toString().trim();
        String specs = personalInfoSpectacles.getSelectedItem().toString().trim();


        // Each id starts as an empty string. A name not found in its table is therefore sent as
        // "".
        String maritalId = "";
        String religionId = "";
        String smokingId = "";
        String drinkingId = "";
        String occupationId = "";
        String colorId = "";
        String bodyFormId = "";
        String bloodGroupId = "";
        String specsId = "";
        String cityId = "";
        String dietId = "";
        String moonId = "";


        List<DatabaseRetrieveTableValue> maritialTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> religionTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> dietTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> smokeTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> drinkTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> motherTongueTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> occupationTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> colorTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> bodyFormTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> bloodGroupTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> casteTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> subCasteTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> workingCityTable = new ArrayList<>();
        List<DatabaseRetrieveTableValue> moonSignTable = new ArrayList<>();

        // getAllIds returns name and id pairs for each master table; they are used here for the
        // reverse lookup from displayed name to id.
        maritialTable = db.getAllIds(cc.MARITAL_STATUS_MASTER);
        religionTable = db.getAllIds(cc.RELIGION_MASTER);
        dietTable = db.getAllIds(cc.DIET_INFO);
        smokeTable = db.getAllIds(cc.SMOKING_MASTER);
        drinkTable = db.getAllIds(cc.DRINKING_MASTER);
        motherTongueTable = db.getAllIds(cc.M_TONGUE_MASTER);


        occupationTable = db.getAllIds(cc.OCCUPATION_MASTER);
        colorTable = db.getAllIds(cc.COLOUR_MASTER);
        bodyFormTable = db.getAllIds(cc.BODY_FORM_MASTER);
        bloodGroupTable = db.getAllIds(cc.BLOOD_GROUP_MASTER);
        casteTable = db.getAllIds(cc.CASTE_MASTER);
        subCasteTable = db.getAllIds(cc.SUB_CASTE_MASTER);
        workingCityTable = db.getAllIds(cc.CITY_MASTER);
        moonSignTable = db.getAllIds(cc.MOON_SIGN_MASTER);

        // Single-value fields go through conversionSingle. Monthly income is not converted and is
        // sent as the text shown in the field.
        maritalId = conversionSingle(maritialTable, maritalStatus);
        religionId = conversionSingle(religionTable, religion);
        smokingId = conversionSingle(smokeTable, smoke);
        dietId = conversionSingle(dietTable, diet);
        drinkingId = conversionSingle(drinkTable, drink);

        occupationId = conversionSingle(occupationTable, occupation);
        colorId = conversionSingle(colorTable, color);
        bodyFormId = conversionSingle(bodyFormTable, bodyForm);
        bloodGroupId = conversionSingle(bloodGroupTable, bloodGroup);
        moonId = conversionSingle(moonSignTable, moonSign);
        cityId = conversionSingle(workingCityTable, workingCity);

        // Spectacles are coded directly rather than through a table: "N", "Y", or "-2" for SELECT.
        if (specs.equals("No") || specs.equals("NO")) {
            specsId = "N";
        } else if (specs.equals("Yes") || specs.equals("YES")) {
            specsId = "Y";
        } else if (specs.equals("Select") || specs.equals("SELECT")) {
            specsId = "-2";
        }


        // These fields hold comma-separated names written by setTextValue. conversion splits them
        // and returns the id for each name it finds. For example, "Hindi, Marathi" yields the ids
        // of Hindi and Marathi.
        List<String> motherTongues = conversion(motherTongueTable, motherTongue);
        List<String> castes = conversion(casteTable, caste);
        List<String> subCastes = conversion(subCasteTable, subCaste);


        // Multi-value fields are sent as JSON arrays of id strings; all other fields are sent as
        // plain strings.
        JSONArray mtArray = new JSONArray();
        JSONArray casteArray = new JSONArray();
        JSONArray subCasteArray = new JSONArray();


        for (int i = 0; i < motherTongues.size(); i++) {
            mtArray.put(motherTongues.get(i));
        }
        for (int j = 0; j < castes.size(); j++) {
            casteArray.put(castes.get(j));
        }
        for (int k = 0; k < subCastes.size(); k++) {
            subCasteArray.put(subCastes.get(k));
        }


        // The keys are the server's field names and must match exactly what the save endpoint
        // reads.
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", userId);
            params.put("logon_status", loginStatus);
            params.put("password", password);
            params.put("monthly_income", monthlyIncome);
            params.put("religion", religionId);
            params.put("mother_tongue", mtArray);
            params.put("caste", casteArray);
            params.put("sub_caste", subCasteArray);
            params.put("marital_status", maritalId);
            params.put("occupation", occupationId);
            params.put("body_form", bodyFormId);
            params.put("color", colorId);
            params.put("spects", specsId);
            params.put("physical_disability", physicalDisability);
            params.put("blood_group", bloodGroupId);
            params.put("moon_sign", moonId);
            params.put("diet_information", dietId);
            params.put("smoking", smokingId);
            params.put("drinks", drinkingId);
            params.put("working_city", cityId);
            params.put("general_remark", generalRemark);


            // Volley delivers both callbacks on the main thread, so they can show toasts and
            // finish the activity directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_PERSONAL_SAVE, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only the literal string "1" under "Status" counts as saved. A "3" under
                        // "Status" clears the local database and session before closing the
                        // screen.
                        if(response.getString("Status").equals("1")){

                            // Each of the three status branches finishes the screen. Any status
                            // other than "1" or "3" shows the not-saved toast.
                            Toast.makeText(EditPersonalInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();

                        }else if (response.getString("Status").equals("3")){

                            Database db = new Database(EditPersonalInfoActivity.this);
                            db.logout();
                            SessionSharedPreffrence preffrence = new SessionSharedPreffrence(EditPersonalInfoActivity.this);
                            preffrence.logoutUser();
                            finish();

                        }else {

                            Toast.makeText(EditPersonalInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        // A response without "Status" makes getString throw. The exception is
                        // logged here, no branch runs, and the screen stays open.
                        e.printStackTrace();
                    }
                    // Placed after the try, so the dialog is dismissed on every success-path
                    // outcome, including the JSONException case.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Picks a toast text from the Volley error subclass. Error types not listed
                    // keep the empty message.
                    String error1 = "";
                    if (error instanceof NetworkError) {
                        error1 = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        error1 = " Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        error1 = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        error1 = " Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        error1 = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        error1 = "Please check your internet connection.";
                    }
                    Toast.makeText(EditPersonalInfoActivity.this, error1, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    // Any request failure also closes the screen, so the user's unsaved edits are
                    // dropped.
                    finish();
                }
            });

            // 5000 ms timeout and zero retries, so the POST is attempted only once; the 1f backoff
            // multiplier has no effect without retries.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    1f));
            // Queued on the application-wide request queue held by the DorriNex instance.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            // JSONObject.put declares JSONException, which is why the whole build-and-send block
            // sits in this try.
            e.printStackTrace();
        }


    }

    /**
     * Linear scan with an exact, case-sensitive name match. There is no break, so the last match
     * wins, and "" is returned when nothing matches. For example, with rows (Single, 1) and
     * (Married, 2), "Married" gives "2" and "married" gives "".
     */
    private String conversionSingle(List<DatabaseRetrieveTableValue> maritialTable, String maritalStatus) {
        String maritalStatusId = "";

        for (int i = 0; i < maritialTable.size(); i++) {
            if (maritalStatus.equals(maritialTable.get(i).getValueName())) {
                maritalStatusId = maritialTable.get(i).getValueId();
            }
        }
        return maritalStatusId;
    }

    /**
     * Splits the text on commas, trims each part and takes the first row whose name equals it.
     * Parts with no match are dropped, so the result can be shorter than the number of names. For
     * example, "A, B, X" with A→10 and B→20 gives ["10", "20"].
     */
    public List<String> conversion(List<DatabaseRetrieveTableValue> maritialTable, String status) {

        List<String> maritalStatusId = new ArrayList<>();


        Database db = new Database(this);

        List<String> newTable = new ArrayList<>();

        String[] items;
        items = status.split(",");
        for (String s : items) {
            newTable.add(s);
        }
        Log.d("table Original", maritialTable.toString());
        String temp = "";


        for (int i = 0; i < newTable.size(); i++) {
            temp = newTable.get(i).trim();
            for (int j = 0; j < maritialTable.size(); j++) {
                if (temp.equals(maritialTable.get(j).getValueName())) {

                    maritalStatusId.add(maritialTable.get(j).getValueId());
                    break;
                }
            }

        }

        return maritalStatusId;
    }

    /**
     * Filters the single-select drawer list as the search text changes.
     */
    public void textChange(final List<String> list) {
        // Each call replaces the watcher that an earlier drawer attached to the same search field.
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        // Empty search text restores the whole list through initialFullList. Any other text clears
        // modelList and filters through searchName.
        searchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.toString().equals("")) {
                    searchList.clear();
                    initialFullList(list);
                } else {
                    modelList.clear();
                    searchName(s.toString(), list);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Collects rows whose lowercased name starts with s into searchMultipleList, then shows them
     * in a newly built MultiSelectRecyclerAdapter.
     */
    private void searchNameMultiple(String s, List<MultipleSelectDataModel> list) {
        searchMultipleList.clear();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName().toLowerCase();
            if (name.startsWith(s)) {
                searchMultipleList.add(list.get(i));
            }
        }
        multipleSelectRecyclerAdapter = new MultiSelectRecyclerAdapter(this);
        multipleSelectRecyclerAdapter.updateList(searchMultipleList);
        drawerRecyclerview.setAdapter(multipleSelectRecyclerAdapter);
    }

    /**
     * Prefix match against the lowercased names, using the lowercased query. The
     * click listener indexes searchList, so a tap selects from the filtered rows.
     */
    private void searchName(String s, List<String> list) {
        // Cleared first so rows from the previous keystroke do not remain.
        searchList.clear();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).toLowerCase();
            if (name.startsWith(s.toLowerCase())) {
                searchList.add(list.get(i));
            }

        }
        // Each keystroke builds a new adapter and attaches a new click listener rather than
        // updating the existing adapter.
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditPersonalInfoActivity.this, searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                setTextValue(searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the full single-select list in the drawer.
     */
    public void initialFullList(final List<String> list) {
        // The same drawer serves both modes, so single-select hides the OK/Cancel header that a
        // multi-select opening may have shown.
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditPersonalInfoActivity.this, list);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position is an index into the full list passed in, because this adapter
                // shows that whole list.
                setTextValue(list, position);
            }
        });
    }

    /**
     * Shared first step for every field that opens the drawer; the caller then sets the hint, list
     * and search watcher.
     */
    private void initializeDrawer() {
        closeKeyboard();
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        // This runs while the previous drawer's watcher is still attached, so that older list is
        // redrawn first; the caller replaces both the list and the watcher right afterwards.
        editTextSearch.setText("");
    }

    @Override
    public void onClick(View v) {

        // Created on every click, including clicks on hint icons that never use them.
        Database db = new Database(this);
        CommonClass cc = new CommonClass();
        modelList = new ArrayList<>();

        switch (v.getId()) {
            // The four hint icons only show a fixed message in a dialog and never open the drawer.
            case R.id.workingCityHint:

                hintMessage = "● If your working city is not in list, select option 'NOT IN LIST' (Given at the top) and write working city, region, state, country in 'General Remark'";
                openHintDialog(hintMessage);
                break;
            case R.id.casteHint:

                hintMessage = "● If your caste is not in list, select option 'NOT IN LIST' and write caste in 'General Remark'";
                openHintDialog(hintMessage);
                break;
            case R.id.subCasteHint:

                hintMessage = "● If your sub caste is not in list, select option 'NOT IN LIST' and write sub caste in 'General Remark'";
                openHintDialog(hintMessage);
                break;
            case R.id.personalRemarkHint:


                hintMessage = "● Write something about yourself which includes Look/Personality, Nature, Achievements, Extracurricular Activities, Carrier Growth, Future Planning in following General Remark";
                openHintDialog(hintMessage);
                break;


            // Single-select pattern: open the drawer, set the hint, load the names, set the flag,
            // sort alphabetically, move special entries to the top, show the list and attach the
            // search.
            case R.id.personalInfoBloodGroup:

                initializeDrawer();
                textInputLayout.setHint("Blood Group");
                listItem = db.getMaster(cc.BLOOD_GROUP_MASTER);
                FLAG_FOR_SET_TEXT = "10";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.personalInfoBodyForm:

                initializeDrawer();
                textInputLayout.setHint("Body Form");
                listItem = db.getMaster(cc.BODY_FORM_MASTER);
                FLAG_FOR_SET_TEXT = "11";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            // Multi-select pattern: show the OK/Cancel header, pre-check the names already in the
            // field through Utilities.getSelectedList, and filter through the adapter's Filter.
            case R.id.personalInfoCaste:

                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Caste");
                hintTextView.setText("Caste");
                listItem = db.getMaster(cc.CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, personalInfoCaste.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;


            case R.id.personalInfoColor:

                initializeDrawer();
                textInputLayout.setHint("Color");
                listItem = db.getMaster(cc.COLOUR_MASTER);
                FLAG_FOR_SET_TEXT = "9";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.personalInfoMaritialStatus:
                initializeDrawer();
                textInputLayout.setHint("Marital Status");
                listItem = db.getMaster(cc.MARITAL_STATUS_MASTER);
                FLAG_FOR_SET_TEXT = "1";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            // Monthly income is not sorted or reordered, so it appears in database order; working
            // city below is handled the same way.
            case R.id.personalInfoMonthlyIncome:

                initializeDrawer();
                textInputLayout.setHint("Monthly Income");
                listItem = db.getMaster(cc.INCOME_MASTER);
                FLAG_FOR_SET_TEXT = "7";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.personalInfoMoonSign:

                initializeDrawer();
                textInputLayout.setHint("Moon Sign");
                listItem = db.getMaster(cc.MOON_SIGN_MASTER);
                FLAG_FOR_SET_TEXT = "12";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;

            // Mother tongue uses the same multi-select steps as caste, with flag "5".
            case R.id.personalInfoMotherTongue:

                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Mother Tongue");
                hintTextView.setText("Mother Tongue");
                listItem = db.getMaster(cc.M_TONGUE_MASTER);
                FLAG_FOR_SET_TEXT = "5";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, personalInfoMotherTongue.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.personalInfoOccupation:

                initializeDrawer();
                textInputLayout.setHint("Occupation");
                listItem = db.getMaster(cc.OCCUPATION_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.personalInfoReligion:
                initializeDrawer();
                textInputLayout.setHint("Religion");
                listItem = db.getMaster(cc.RELIGION_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            // Sub caste uses the multi-select steps with flag "4", pre-checked from the sub caste
            // field.
            case R.id.personalInfoSubCaste:

                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Sub Caste");
                hintTextView.setText("Sub Caste");
                listItem = db.getMaster(cc.SUB_CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "4";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, personalInfoSubCaste.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;
            case R.id.personalInfoWorkingCity:

                initializeDrawer();
                textInputLayout.setHint("Candidate Working City(District)");
                listItem = db.getMaster(cc.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "8";
                initialFullList(listItem);
                textChange(listItem);
                break;

        }
    }

    /**
     * Multi-select search goes through multipleSelectRecyclerAdapter's Filter, so
     * checkBoxMultiSelectListTest must have created that adapter first; onClick calls them in that
     * order.
     */
    private void textChangeMultipleItem(final List<MultipleSelectDataModel> list) {
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                multipleSelectRecyclerAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Inflates dialog_hint and sets its message. No buttons are added, so the dialog is closed by
     * cancelling it, for example with back.
     */
    private void openHintDialog(String hintMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditPersonalInfoActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView hintTextView = view.findViewById(R.id.dialogHintMessage);
        hintTextView.setText(hintMessage);
        dialog.show();
    }

    /**
     * Shows the multi-select list in the drawer and tracks the checked items.
     */
    public void checkBoxMultiSelectListTest(final List<MultipleSelectDataModel> list) {
        // Starts empty, then takes the names already checked. A HashSet removes duplicates, but it
        // does not keep their order.
        selectedListItem.clear();
        multipleSelectRecyclerAdapter = new MultiSelectRecyclerAdapter(EditPersonalInfoActivity.this);
        multipleSelectRecyclerAdapter.updateList(list);


        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChecked()) {
                selectedListItem.add(list.get(i).getName().trim());

            }
        }
        final Set set = new HashSet();
        set.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(set);
        // Check and uncheck callbacks keep selectedListItem in step with the checkboxes; remove
        // drops one matching occurrence.
        multipleSelectRecyclerAdapter.setOnItemClickListener(new MultiSelectRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemCheck(String item) {
                selectedListItem.add(item.trim());
            }

            @Override
            public void onItemUnCheck(String item) {
                selectedListItem.remove(item.trim());
            }
        });
        drawerRecyclerview.setAdapter(multipleSelectRecyclerAdapter);


        // Listeners are reassigned each time the drawer opens. OK passes the whole selection with
        // position 0, which setTextValue ignores for flags 3 to 5.
        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setTextValue(selectedListItem, 0);
            }
        });
        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });

    }


    /**
     * Works in place on the given list and returns it. Scanning from the start, the first name
     * containing "NOT IN LIST" is swapped to index 0 and the scan stops; each name containing
     * "ANY" found earlier is swapped to index 1. For example, [ANY, B, NOT IN LIST] becomes [B,
     * ANY, NOT IN LIST] at i=0, is unchanged at i=1, and becomes [NOT IN LIST, ANY, B] at i=2.
     */
    @SuppressWarnings("unchecked")
    private List moveFirstPosition(List<String> list) {
        String temp = "";
        for (int i = 0; i < list.size(); i++) {
            temp = list.get(i);
            if (temp.contains("NOT IN LIST")) {
                Collections.swap(list, i, 0);
                break;
            } else if (temp.contains("ANY")) {
                Collections.swap(list, i, 1);
            }
        }
        return list;
    }

    /**
     * Writes the drawer's choice into the field chosen by FLAG_FOR_SET_TEXT and closes the drawer.
     * Single-select codes take list.get(position). Codes 3, 4 and 5 join the whole list instead:
     * ["Hindi", "Marathi"] becomes "[Hindi, Marathi]" and then "Hindi, Marathi", which conversion
     * later splits on commas.
     */
    private void setTextValue(List<String> list, int position) {

        if (FLAG_FOR_SET_TEXT.equals("1")) {
            personalInfoMaritialStatus.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("3")) {
            String caste = list.toString();
            String newCaste = getValueWithOutBrackets(caste);
            personalInfoCaste.setText(newCaste);
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("4")) {
            String subcaste = list.toString();
            String newSubCaste = getValueWithOutBrackets(subcaste);
            personalInfoSubCaste.setText(newSubCaste);
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("5")) {
            String motherTongue = list.toString();
            String newmotherTongue = getValueWithOutBrackets(motherTongue);
            personalInfoMotherTongue.setText(newmotherTongue);
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("2")) {
            personalInfoReligion.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("6")) {
            personalInfoOccupation.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("7")) {
            personalInfoMonthlyIncome.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("8")) {
            personalInfoWorkingCity.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("9")) {
            personalInfoColor.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("10")) {
            personalInfoBloodGroup.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("11")) {
            personalInfoBodyForm.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);

        }

        if (FLAG_FOR_SET_TEXT.equals("12")) {
            personalInfoMoonSign.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);

        }

    }

    /**
     * Returns the text between the first "[" and the first "]". It is only given List.toString
     * output, so "[]" yields "" and "[A, B]" yields "A, B".
     */
    String getValueWithOutBrackets(String str) {
        int start = str.indexOf("[");
        int end = str.indexOf("]");
        String newStr = str.substring(start + 1, end);
        return newStr;
    }

    /**
     * With the drawer open, back only closes it; a second back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else super.onBackPressed();
    }
}
