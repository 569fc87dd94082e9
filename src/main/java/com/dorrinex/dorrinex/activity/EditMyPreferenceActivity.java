/*
 * Fills fourteen text fields from parallel key and field arrays, and fills a disability spinner
 * from the database. A tap on any field opens a right-hand drawer. That drawer is shared by every
 * field: single-choice fields get a prefix-filtered list, and list fields get a checkbox list
 * whose ticks collect in selectedListItem. Height fields send centimetres, single fields send one
 * master id, the spinner sends its text, and list fields send arrays of ids. The activity finishes
 * after the save request answers, whether it succeeded or failed.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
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
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Edits the partner preferences that SearchCriteriaFragment shows; it passes user_id and the texts
 * on screen as extras. Single-choice fields pick from the right drawer, list fields tick several
 * names there. OK maps the names back to master ids, saves through MY_PROFILE_MY_PREFRENCES_SAVE
 * and closes; the fragment reloads on resume.
 */
public class EditMyPreferenceActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.myPreferenceToolbar)
    Toolbar myPreferenceToolbar;
    @BindView(R.id.myPrefMinHeight)
    EditText myPrefMinHeight;
    @BindView(R.id.myPrefMaxHeight)
    EditText myPrefMaxHeight;
    @BindView(R.id.myPrefMinAgeDiff)
    EditText myPrefMinAgeDiff;
    @BindView(R.id.myPrefMaxAgeDiff)
    EditText myPrefMaxAgeDiff;
    @BindView(R.id.myPrefOccupation)
    EditText myPrefOccupation;
    @BindView(R.id.myPrefMonthlyIncome)
    EditText myPrefMonthlyIncome;
    @BindView(R.id.myPrefMaritialStatus)
    EditText myPrefMaritialStatus;
    @BindView(R.id.myPrefPhysicalDisability)
    Spinner myPrefPhysicalDisability;
    @BindView(R.id.myPrefReligion)
    EditText myPrefReligion;
    @BindView(R.id.myPrefMotherTongue)
    EditText myPrefMotherTongue;
    @BindView(R.id.myPrefCaste)
    EditText myPrefCaste;
    @BindView(R.id.myPrefSubCaste)
    EditText myPrefSubCaste;
    @BindView(R.id.myPrefQualification)
    EditText myPrefQualification;
    @BindView(R.id.myPrefLivingLocation)
    EditText myPrefLivingLocation;
    @BindView(R.id.myPrefWorkingLocation)
    EditText myPrefWorkingLocation;

    /**
     * Views inside the right drawer, found once in onCreate and reused by every field; openDrawer
     * reconfigures them each time.
     */
    DrawerLayout drawerLayout;
    TextInputLayout textInputLayout;
    EditText editTextSearch;
    LinearLayout multipleSelectHeaderLayout;
    ImageView multiSelectOk, multiSelectCancel;
    RecyclerView drawerRecyclerview;
    /** The search watcher of the drawer opened last; replaced when another drawer opens. */
    TextWatcher searchWatcher;
    /**
     * Names ticked in the current multi-select drawer. multipleChoice rebuilds it from the field's
     * text each time the drawer opens, and OK writes it back.
     */
    List<String> selectedListItem = new ArrayList<>();
    /**
     * userId comes from the intent extra, while password and loginStatus come from the stored
     * session.
     */
    String userId, password, loginStatus;
    Database db;
    /**
     * Holds the master table constants passed to the Database lookups.
     */
    CommonClass cc = new CommonClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_preference);
        ButterKnife.bind(this);

        setSupportActionBar(myPreferenceToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Preference");
        myPreferenceToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        myPreferenceToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Session values are read once here and reused by savePreferences.
        HashMap<String, String> user = new SessionSharedPreffrence(this).getUserDetails();
        password = user.get("password");
        loginStatus = user.get("login_status");
        userId = getIntent().getStringExtra("user_id");
        db = new Database(this);

        drawerLayout = findViewById(R.id.right_drawer_registration);
        // Locked closed, the drawer cannot be swiped open; only openDrawer opens it, from a field
        // tap.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        NavigationView navigationView = findViewById(R.id.navigation_view_right_drawer);
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);
        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        multipleSelectHeaderLayout = navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        multiSelectOk = navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = navigationView.findViewById(R.id.multiSelectCancel);
        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);
        drawerRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        Bundle bundle = getIntent().getExtras();
        // keys[i] fills fields[i]. For example, "parentLiving" at index 12 fills
        // myPrefLivingLocation. The two arrays must stay the same length and order.
        String[] keys = {"minHeight", "maxHeight", "minAge", "maxAge", "occupation", "monthlyIncome", "maritialStatus",
                "religion", "motherTongue", "caste", "subCaste", "qualification", "parentLiving", "workingLocation"};
        EditText[] fields = {myPrefMinHeight, myPrefMaxHeight, myPrefMinAgeDiff, myPrefMaxAgeDiff, myPrefOccupation,
                myPrefMonthlyIncome, myPrefMaritialStatus, myPrefReligion, myPrefMotherTongue, myPrefCaste, myPrefSubCaste,
                myPrefQualification, myPrefLivingLocation, myPrefWorkingLocation};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(bundle.getString(keys[i]));
            // This activity is the click listener only for these fourteen EditTexts, which is why
            // onClick can cast its view to EditText.
            fields[i].setOnClickListener(this);
        }
        List<String> disability = db.getPhysicalD();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, disability);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        myPrefPhysicalDisability.setAdapter(adapter);
        // indexOf returns -1 when the passed disability text is missing or not in the list;
        // Math.max turns that into the first entry instead of an invalid selection.
        myPrefPhysicalDisability.setSelection(Math.max(0, disability.indexOf(bundle.getString("physicalDisability"))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The OK item saves and closes the screen, since savePreferences finishes the activity
        // once the request answers.
        if (item.getItemId() == R.id.user_profile_ok) {
            savePreferences();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        EditText field = (EditText) v;
        switch (v.getId()) {
            // Minimum and maximum height share one height list.
            case R.id.myPrefMinHeight:
            case R.id.myPrefMaxHeight:
                singleChoice(field, db.getHeight());
                break;
            case R.id.myPrefMinAgeDiff:
                singleChoice(field, db.getMaster(cc.MIN_AGE_ACTIVE));
                break;
            case R.id.myPrefMaxAgeDiff:
                singleChoice(field, db.getMaster(cc.MAX_AGE_ACTIVE));
                break;
            case R.id.myPrefOccupation:
                singleChoice(field, db.getMaster(cc.OCCUPATION_PREF));
                break;
            case R.id.myPrefMonthlyIncome:
                singleChoice(field, db.getMaster(cc.INCOME_MASTER));
                break;
            case R.id.myPrefMaritialStatus:
                singleChoice(field, db.getMaster(cc.MARITIAL_STATUS_PREF));
                break;
            default:
                // Every other registered field is a list field: religion, mother tongue, caste,
                // sub caste, qualification, and living and working location. table() picks the
                // master table for it.
                multipleChoice(field, db.getMaster(table(v.getId())));
        }
    }

    /** The master table of a list field. */
    private int table(int id) {
        switch (id) {
            case R.id.myPrefReligion:
                return cc.RELIGION_PREFERENCE;
            case R.id.myPrefMotherTongue:
                return cc.MOTHER_TONGUE_PREFERENCE;
            case R.id.myPrefCaste:
                return cc.CASTE_MASTER;
            case R.id.myPrefSubCaste:
                return cc.SUB_CASTE_MASTER;
            case R.id.myPrefQualification:
                return cc.QUALIFICATION_PREF_GROUP;
            default:
                // Living and working location both land here and share CITY_PREFERENCES, as does
                // any unlisted id.
                return cc.CITY_PREFERENCES;
        }
    }

    /** Opens the drawer for the field, with the field's hint and a search box. */
    private void openDrawer(EditText field, boolean multiple, TextWatcher watcher) {
        textInputLayout.setHint(field.getHint());
        multipleSelectHeaderLayout.setVisibility(multiple ? View.VISIBLE : View.GONE);
        // The old watcher is removed before the box is cleared, so clearing it does not re-filter
        // the previous field's list. Swapping in the new watcher afterwards keeps exactly one
        // filter attached.
        editTextSearch.removeTextChangedListener(searchWatcher);
        editTextSearch.setText("");
        searchWatcher = watcher;
        editTextSearch.addTextChangedListener(watcher);
        drawerLayout.openDrawer(Gravity.END);
    }

    private void singleChoice(final EditText field, final List<String> list) {
        openDrawer(field, false, new Watcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<String> found = new ArrayList<>();
                for (String name : list) {
                    // Case-insensitive prefix match. Typing "hi" keeps "Hindi" but not "Delhi".
                    if (name.toLowerCase().startsWith(s.toString().toLowerCase())) {
                        found.add(name);
                    }
                }
                // The adapter gets the filtered list, so positions in the click handler refer to
                // found, not the full list.
                showList(field, found);
            }
        });
        // Shows the full list until something is typed.
        showList(field, list);
    }

    private void showList(final EditText field, final List<String> list) {
        RightDrawerRecyclerAdapter adapter = new RightDrawerRecyclerAdapter(this, list);
        adapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // list here is the same list given to the adapter, so a tapped position maps to
                // the name shown in that row.
                field.setText(list.get(position));
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
        drawerRecyclerview.setAdapter(adapter);
    }

    /** Ticks the names the field holds; OK writes the ticked names back comma-joined. */
    private void multipleChoice(final EditText field, List<String> list) {
        List<MultipleSelectDataModel> models = Utilities.getSelectedList(list, field.getText().toString());
        // Selection restarts from the names the field currently holds, dropping any ticks left by
        // a cancelled earlier drawer.
        selectedListItem.clear();
        for (MultipleSelectDataModel model : models) {
            if (model.getChecked()) {
                selectedListItem.add(model.getName());
            }
        }
        final MultipleSelectRecyclerPrefrencesAdapter adapter = new MultipleSelectRecyclerPrefrencesAdapter(this);
        adapter.updateList(models);
        adapter.setOnItemClickListener(new MultipleSelectRecyclerPrefrencesAdapter.OnItemClickListenerPrefrence() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemCheck(String name) {
                // Each check adds the name and each uncheck removes one occurrence of it; the list
                // keeps tick order, and OK writes the names in that order.
                selectedListItem.add(name);
            }

            @Override
            public void onItemUnCheck(String name) {
                selectedListItem.remove(name);
            }
        });
        openDrawer(field, true, new Watcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is delegated to the adapter's own Filter, unlike the prefix match used
                // for single-choice fields.
                adapter.getFilter().filter(s);
            }
        });
        drawerRecyclerview.setAdapter(adapter);
        // OK and cancel listeners are replaced on every open, so they always act on the field that
        // opened the drawer.
        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joined with "," and no space; ids() splits on the same comma and trims each
                // piece when saving.
                field.setText(TextUtils.join(",", selectedListItem));
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without touching the field; the ticks are discarded when the
                // drawer next opens.
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
    }

    /** The id of the master row with this name; the text itself when none has it (e.g. a number). */
    private String id(int table, String name) {
        // Linear scan of the table's rows, comparing the trimmed name exactly and
        // case-sensitively; the first match wins.
        for (DatabaseRetrieveTableValue row : db.getAllIds(table)) {
            if (row.getValueName().equals(name.trim())) {
                return row.getValueId();
            }
        }
        return name.trim();
    }

    private JSONArray ids(int table, EditText field) {
        JSONArray array = new JSONArray();
        for (String name : field.getText().toString().split(",")) {
            // Skips empty pieces, so an empty field gives an empty array rather than [""], and
            // "Hindu,,Jain" gives two ids.
            if (!name.trim().isEmpty()) {
                array.put(id(table, name));
            }
        }
        return array;
    }

    /** "5ft 6in - 168cm" gives "168"; a height already in centimetres is kept. */
    private String heightInCm(EditText field) {
        String height = field.getText().toString().trim();
        // For "5ft 6in - 168cm", indexOf("- ") is 8, so the start index is 10, and "cm" is at 13,
        // giving substring(10, 13) = "168".
        return height.contains("cm") ? height.substring(height.indexOf("- ") + 2, height.indexOf("cm")) : height;
    }

    private void savePreferences() {
        // The dialog cannot be dismissed by the user; it stays up until one of the response
        // listeners dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", userId);
            params.put("password", password);
            params.put("logon_status", loginStatus);
            params.put("minheight", heightInCm(myPrefMinHeight));
            params.put("maxheight", heightInCm(myPrefMaxHeight));
            // Single-choice fields send one id looked up in their master table, or their raw text
            // when no row matches.
            params.put("minagediff", id(cc.MIN_AGE_ACTIVE, myPrefMinAgeDiff.getText().toString()));
            params.put("maxagediff", id(cc.MAX_AGE_ACTIVE, myPrefMaxAgeDiff.getText().toString()));
            params.put("occupation", id(cc.OCCUPATION_PREF, myPrefOccupation.getText().toString()));
            params.put("monthlyincome", id(cc.INCOME_MASTER, myPrefMonthlyIncome.getText().toString()));
            params.put("maritalstatus", id(cc.MARITIAL_STATUS_PREF, myPrefMaritialStatus.getText().toString()));
            // The disability spinner sends its displayed text, not a master id.
            params.put("physicaldisability", myPrefPhysicalDisability.getSelectedItem().toString());
            // List fields are sent as JSON arrays of ids, one per comma-separated name.
            params.put("religion", ids(cc.RELIGION_PREFERENCE, myPrefReligion));
            params.put("mothertounge", ids(cc.MOTHER_TONGUE_PREFERENCE, myPrefMotherTongue));
            params.put("caste", ids(cc.CASTE_MASTER, myPrefCaste));
            params.put("subcaste", ids(cc.SUB_CASTE_MASTER, myPrefSubCaste));
            params.put("qualification", ids(cc.QUALIFICATION_PREF_GROUP, myPrefQualification));
            params.put("plocation", ids(cc.CITY_PREFERENCES, myPrefLivingLocation));
            params.put("wlocation", ids(cc.CITY_PREFERENCES, myPrefWorkingLocation));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_PREFRENCES_SAVE, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Accepts either "Status" or "status"; the capitalised key is read first,
                        // and when neither is present the result is "" and the save is reported as
                        // not saved.
                        String status = response.optString("Status", response.optString("status"));
                        if (status.equals("1")) {
                            Toast.makeText(EditMyPreferenceActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                        } else if (status.equals("3")) {
                            // Status "3" logs the user out without a message; the screen still
                            // finishes below.
                            new Database(EditMyPreferenceActivity.this).logout();
                            new SessionSharedPreffrence(EditMyPreferenceActivity.this).logoutUser();
                        } else {
                            Toast.makeText(EditMyPreferenceActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                        }
                        pDialog.dismiss();
                        // The screen closes on every outcome, so edits are lost when the save
                        // fails.
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EditMyPreferenceActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                pDialog.dismiss();
                finish();
            }
        });
        // 5000 ms timeout and zero retries, so Volley never resends this POST on its own.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        DorriNex.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only leaves the screen when none is open.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /** A TextWatcher that only needs onTextChanged. */
    private abstract static class Watcher implements TextWatcher {
        /**
         * Empty bodies let each anonymous watcher override onTextChanged alone.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
