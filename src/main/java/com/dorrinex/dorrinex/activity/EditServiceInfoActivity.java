/*
 * Edits one user's service details. onCreate fills the form from intent extras and the local
 * master tables. Each of the three lookup fields opens a right-hand drawer that lists master
 * values, and the toolbar's OK item posts the form to the server with Volley. A drawer pick flows
 * through textChange, initialFullList and searchName into setTextValue, which reads the static
 * FLAG_FOR_SET_TEXT to know which field asked, so onClick must set that flag before the list is
 * shown. On save, conversionSingle maps the shown names back to master ids, and the server's
 * Status decides whether the screen closes, logs out or reports failure.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.core.view.GravityCompat;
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
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.SearchCriteriaDataModel;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditServiceInfoActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.serviceInfoToolbar)
    Toolbar serviceInfoToolbar;
    @BindView(R.id.serviceInfoOrg)
    EditText serviceInfoOrg;
    @BindView(R.id.serviceInfoRelatedWith)
    EditText serviceInfoRelatedWith;
    @BindView(R.id.serviceInfoOrgType)
    EditText serviceInfoOrgType;
    @BindView(R.id.serviceInfoPosition)
    EditText serviceInfoPosition;
    @BindView(R.id.serviceInfoStatus)
    Spinner serviceInfoStatus;
    @BindView(R.id.serviceInfoExperiance)
    EditText serviceInfoExperiance;
    @BindView(R.id.serviceInfoAddress)
    EditText serviceInfoAddress;
    /**
     * Holds the right-hand picker drawer; onCreate looks it up instead of binding it.
     */
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;
    EditText editTextSearch;
    TextInputLayout textInputLayout;
    RecyclerView drawerRecyclerview;
    LinearLayoutManager manager;
    /**
     * A new instance replaces this each time the drawer list changes, in initialFullList and
     * searchName.
     */
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * Session credentials, read once in onCreate and sent with every save request.
     */
    String userId, loginStatus, password;
    SearchCriteriaDataModel searchCriteriaDataModel;
    /**
     * Filtered matches for the current search text. The watcher clears it before each refill, so
     * searchName only appends to an empty list.
     */
    List<String> searchList = new ArrayList<>();
    /**
     * Master values for whichever lookup field was tapped last.
     */
    private List<String> listItem = new ArrayList<>();
    /**
     * Kept so textChange can detach the previous watcher, leaving only one watcher filtering the
     * search box at a time.
     */
    private TextWatcher searchWatcher;
    /**
     * Static, so every instance of this screen shares it. "1" targets related-with, "2"
     * organisation type and "3" position, and any other value makes setTextValue do nothing. It
     * starts as "0", so nothing is written until onClick picks a field.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    @BindView(R.id.serviceRelatedWithHint)
    ImageView serviceRelatedWithHint;
    @BindView(R.id.serviceOrganisationTypeHint)
    ImageView serviceOrganisationTypeHint;
    @BindView(R.id.servicePositionHint)
    ImageView servicePositionHint;
    String hintMessage;
    TextView hintTextView;
    LinearLayout multipleSelectHeaderLayout;
    ImageView multiSelectOk, multiSelectCancel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_service_info);
        ButterKnife.bind(this);
        setupToolBar();
        drawerLayout = findViewById(R.id.right_drawer_registration);
        // Locking the drawer closed stops the user from swiping it open; initializeDrawer still
        // opens it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        HashMap<String, String> user = new SessionSharedPreffrence(this).getUserDetails();
        userId = user.get("user_id");
        loginStatus = user.get("login_status");
        password = user.get("password");
        // The spinner adapter must exist before the status selection below, because setSelection
        // indexes into it.
        spinnerServiceStatus();
        rightDrawerInitalization();
        // The launching screen must pass all seven string extras. An empty serviceStatus leaves
        // the spinner on its first entry.
        Bundle bundle = getIntent().getExtras();
        String orgName = bundle.getString("orgName");
        String orgRelatedWith = bundle.getString("orgRelatedWith");
        String orgType = bundle.getString("orgType");
        String positionInOrg = bundle.getString("positionInOrg");
        String serviceStatus = bundle.getString("serviceStatus");
        String experiance = bundle.getString("experiance");
        String orgAddress = bundle.getString("orgAddress");
        Database db = new Database(this);
        CommonClass commonClass = new CommonClass();
        List<DatabaseRetrieveTableValue> statusList = new ArrayList<>();
        // The loop matches names from getAllIds but selects by index in the spinner built from
        // getMaster, so both queries must return the status rows in the same order. If two rows
        // share a name, the later index wins.
        statusList = db.getAllIds(commonClass.SERVICE_STATUS_MASTER);
        if (!serviceStatus.equals("")) {
            for (int i = 0; i < statusList.size(); i++) {
                if (serviceStatus.equals(statusList.get(i).getValueName())) {
                    serviceInfoStatus.setSelection(i);
                }
            }
        }
        serviceInfoOrg.setText(orgName);
        serviceInfoRelatedWith.setText(orgRelatedWith);
        serviceInfoOrgType.setText(orgType);
        serviceInfoPosition.setText(positionInOrg);
        serviceInfoExperiance.setText(experiance);
        serviceInfoAddress.setText(orgAddress);
        serviceInfoRelatedWith.setOnClickListener(this);
        serviceInfoOrgType.setOnClickListener(this);
        serviceInfoPosition.setOnClickListener(this);
        serviceRelatedWithHint.setOnClickListener(this);
        servicePositionHint.setOnClickListener(this);
        serviceOrganisationTypeHint.setOnClickListener(this);
        // Places each cursor at the end of the trimmed text. For example, "ABC " gives position 3,
        // before the trailing space.
        serviceInfoOrg.setSelection(serviceInfoOrg.getText().toString().trim().length());
        serviceInfoRelatedWith.setSelection(serviceInfoRelatedWith.getText().toString().trim().length());
        serviceInfoOrgType.setSelection(serviceInfoOrgType.getText().toString().trim().length());
        serviceInfoPosition.setSelection(serviceInfoPosition.getText().toString().trim().length());
        serviceInfoExperiance.setSelection(serviceInfoExperiance.getText().toString().trim().length());
        serviceInfoAddress.setSelection(serviceInfoAddress.getText().toString().trim().length());


    }

    /**
     * Fills the status spinner with names from the service-status master table. On save,
     * conversionSingle turns the chosen name back into an id.
     */
    private void spinnerServiceStatus() {
        closeKeyboard();
        Database db = new Database(this);
        CommonClass commonClass = new CommonClass();
        List<String> statusList = new ArrayList<>();
        statusList = db.getMaster(commonClass.SERVICE_STATUS_MASTER);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, statusList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serviceInfoStatus.setAdapter(dataAdapter);
    }

    /**
     * Caches the views inside the drawer so onClick and the search helpers can reuse them. The
     * recycler gets its adapter later, one per lookup field.
     */
    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = navigationView.findViewById(R.id.multiSelectCancel);
        multipleSelectHeaderLayout = navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    /**
     * Uses a cancel icon as the navigation button and routes it through onBackPressed, so a tap
     * closes an open drawer before it leaves the screen.
     */
    private void setupToolBar() {
        setSupportActionBar(serviceInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Service Information");
        serviceInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        serviceInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }
    /**
     * The OK item starts the save; the request callbacks close the screen, not this method.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.user_profile_ok:
                updateServiceInfo();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the form, converts the three lookup texts and the spinner choice into master ids, and
     * posts everything with the session credentials. The progress dialog cannot be cancelled and
     * stays up until a callback dismisses it.
     */
    private void updateServiceInfo() {
        // 1 for Success
        // 3 for Logout
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        final CommonClass commonClass = new CommonClass();
        final Database db = new Database(this);
        String organisationName = serviceInfoOrg.getText().toString().trim();
        String organisationAddress = serviceInfoAddress.getText().toString().trim();
        String experiance = serviceInfoExperiance.getText().toString().trim();
        // Each lookup text is trimmed and then compared exactly with the master names. A text that
        // matches no name is sent as an empty id.
        String relatedWith = conversionSingle(db.getAllIds(commonClass.ORGANIZATION_RELATION_MASTER),
                serviceInfoRelatedWith.getText().toString().trim());
        String orgType = conversionSingle(db.getAllIds(commonClass.ORGANIZATION_TYPE_MASTER),
                serviceInfoOrgType.getText().toString().trim());
        String positionInOrg = conversionSingle(db.getAllIds(commonClass.DESIGNATION_MASTER),
                serviceInfoPosition.getText().toString().trim());
        // Reads the selected spinner item here. The local variable shadows the field, hence
        // this.serviceInfoStatus.
        String serviceInfoStatus = conversionSingle(db.getAllIds(commonClass.SERVICE_STATUS_MASTER),
                this.serviceInfoStatus.getSelectedItem().toString().trim());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("logon_status", loginStatus);
            jsonObject.put("password", password);
            jsonObject.put("service_org_name", organisationName);
            jsonObject.put("service_org_related_with", relatedWith);
            jsonObject.put("service_org_type", orgType);
            jsonObject.put("service_org_position", positionInOrg);
            jsonObject.put("service_stauts", serviceInfoStatus);
            jsonObject.put("service_experience", experiance);
            jsonObject.put("service_org_address", organisationAddress);
            // Only the callbacks finish the activity. Status "1" shows success, "3" clears the
            // local database and the session as a logout, and any other value reports failure; all
            // three close the screen.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.MY_PROFILE_MY_SERVICE_SAVE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("Status").equals("1")) {
                            Toast.makeText(EditServiceInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            if (response.getString("Status").equals("3")) {
                                Database database = new Database(EditServiceInfoActivity.this);
                                database.logout();
                                new SessionSharedPreffrence(EditServiceInfoActivity.this).logoutUser();
                                finish();
                            } else {
                                Toast.makeText(EditServiceInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Dismissed after the branch, so it also closes when Status is missing and a
                    // JSONException is logged. In that case the screen stays open.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Maps the Volley error class to a user message. An error type not listed
                    // leaves the toast text empty, and the screen closes in every case.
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
                    Toast.makeText(EditServiceInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                    finish();
                    pDialog.dismiss();
                }
            });
            // A 5000 ms timeout with zero retries means one attempt, after which onErrorResponse
            // fires, for example with TimeoutError.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the app-wide Volley queue held by DorriNex.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the id of the row whose name equals name exactly (case-sensitive), or "" when none
     * does. The loop does not stop at a match, so duplicate names resolve to the last one: rows
     * (7,"IT") and (9,"IT") with "IT" give "9".
     */
    private String conversionSingle(List<DatabaseRetrieveTableValue> databaseRetrieveTableValues, String name) {
        String orgRelatedWithId = "";
        for (int i = 0; i < databaseRetrieveTableValues.size(); i++) {
            if (name.equals(databaseRetrieveTableValues.get(i).getValueName())) {
                orgRelatedWithId = databaseRetrieveTableValues.get(i).getValueId();

            }
        }
        return orgRelatedWithId;

    }

    /**
     * Attaches a search watcher bound to list: empty text restores the full list, and other text
     * shows prefix matches. Removing the old watcher first matters, because each lookup field
     * passes a different list and a stale watcher would refill the drawer with the wrong values.
     */
    public void textChange(final List<String> list) {
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // searchList is cleared on both paths so results never pile up across keystrokes.
                if (str.equals("")) {
                    searchList.clear();
                    initialFullList(list);
                } else {
                    searchList.clear();
                    searchName(s.toString(), list);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Keeps the items whose lower-cased text starts with the lower-cased query. For example, "ma"
     * keeps "Manager" but not "Team Manager". Clicks index into searchList, so the position
     * matches the filtered rows shown.
     */
    private void searchName(String str, List<String> listItems) {
        for (int i = 0; i < listItems.size(); i++) {
            if (listItems.get(i).toLowerCase().startsWith(str.toLowerCase())) {
                searchList.add(listItems.get(i));
            }
        }
        recyclerAdapter = new RightDrawerRecyclerAdapter(this, searchList);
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
     * Shows the unfiltered list in single-select mode by hiding the multi-select header and
     * showing the search box. Clicks index into list itself.
     */
    public void initialFullList(final List<String> list) {
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(this, list);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(list, position);
            }
        });

    }

    /**
     * Opens the drawer and clears the search box. Clearing fires any watcher still attached from
     * an earlier field with its old list, which is why onClick calls initialFullList afterwards
     * with the new one.
     */
    private void initializeDrawer() {
        closeKeyboard();
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.setText("");
    }

    /**
     * Hides the soft keyboard for the focused view. Any exception, such as when no view has focus,
     * is ignored, so callers never fail here.
     */
    private void closeKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }


    /**
     * Each lookup field follows the same order: open and clear the drawer, set its hint, load the
     * master values, set FLAG_FOR_SET_TEXT, show the full list, then attach the search watcher.
     * The hint icons only open an explanatory dialog.
     */
    @Override
    public void onClick(View v) {
        Database db = new Database(this);
        CommonClass commonClass = new CommonClass();
        switch (v.getId()) {
            case R.id.serviceInfoRelatedWith:
                initializeDrawer();
                textInputLayout.setHint("Organisation Related with");
                listItem = db.getMaster(commonClass.ORGANIZATION_RELATION_MASTER);
                // Must be set before any item can be clicked, because setTextValue reads it to
                // pick the target field.
                FLAG_FOR_SET_TEXT = "1";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.serviceInfoOrgType:
                initializeDrawer();
                textInputLayout.setHint("Organisation Type");
                listItem = db.getMaster(commonClass.ORGANIZATION_TYPE_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.serviceInfoPosition:
                initializeDrawer();
                textInputLayout.setHint("Position");
                listItem = db.getMaster(commonClass.DESIGNATION_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.serviceRelatedWithHint:
                hintMessage = "\u25CF If your option is not in list, choose option 'NOT IN LIST'";
                openHintDialog(hintMessage);
                break;
            case R.id.serviceOrganisationTypeHint:
                hintMessage = "\u25CF If your option is not in list, choose option 'NOT IN LIST'";
                openHintDialog(hintMessage);
                break;
            case R.id.servicePositionHint:
                hintMessage = "\u25CF If your option is not in list choose option 'NOT IN LIST'";
                openHintDialog(hintMessage);
                break;
        }
    }

    /**
     * Inflates the hint layout and shows it in a dialog that has no buttons of its own.
     */
    private void openHintDialog(String message) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        mBuilder.setView(view);
        final AlertDialog dialog = mBuilder.create();
        TextView dialogHintMessage = view.findViewById(R.id.dialogHintMessage);
        dialogHintMessage.setText(message);
        dialog.show();
    }

    // Writes the chosen drawer item into the field selected by FLAG_FOR_SET_TEXT
    private void setTextValue(List<String> list, int position) {
        // Both callers pass the same list their adapter shows, full or filtered, so position
        // always refers to that list. Each matching branch also closes the drawer.
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            serviceInfoRelatedWith.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")) {
            serviceInfoOrgType.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {
            serviceInfoPosition.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Back closes an open drawer instead of leaving the screen. Only a press made while the drawer
     * is closed finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
