/*
 * Edits an organisation's name, "related with" value and address, and saves them to the server.
 * The "related with" value is picked from a right-side drawer that lists names from the local
 * ORGANIZATION_RELATION_MASTER table, with a case-insensitive prefix search over them. A tap on a
 * list item writes the name into the form and closes the drawer. On save, that name is mapped back
 * to its id through the same table, and the id is posted with the credentials and the other
 * fields. Server status handling follows the same pattern as the other profile editors.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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

public class EditBusinessInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.businessInfoToolbar)
    Toolbar businessInfoToolbar;
    @BindView(R.id.businessInfoOrg)
    EditText businessInfoOrg;
    @BindView(R.id.businessInfoRelatedWith)
    EditText businessInfoRelatedWith;
    @BindView(R.id.businessInfoAddress)
    EditText businessInfoAddress;
    @BindView(R.id.organisationRelatedWithHint)
    ImageView organisationRelatedWithHint;
    /**
     * Found with findViewById rather than ButterKnife, and locked closed in onCreate, so the
     * drawer opens only through initializeDrawer.
     */
    DrawerLayout drawerLayout;
    String loginStatus, userId, password;

    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;
    /**
     * This field and the drawer widgets below are looked up inside navigationView by
     * rightDrawerInitalization; onClick depends on them being set.
     */
    EditText editTextSearch;
    RecyclerView drawerRecyclerview;
    LinearLayoutManager manager;
    RightDrawerRecyclerAdapter recyclerAdapter;
    ImageView multiSelectOk;
    ImageView multiSelectCancel;
    TextInputLayout textInputLayout;
    TextView hintTextView;
    SearchCriteriaDataModel searchCriteriaDataModel;

    /**
     * Holds the current prefix matches; it is cleared before each filter pass and indexed by the
     * click handler set in searchName.
     */
    List<String> searchList = new ArrayList<>();
    /**
     * Kept so that textChange can detach the previous watcher. Without this, each opening of the
     * drawer would stack one more watcher on the search field.
     */
    private TextWatcher searchWatcher;
    /**
     * "1" tells setTextValue to write the tapped item into businessInfoRelatedWith. The field is
     * static, so its value is shared by every instance of this activity.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    private List<String> listItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_business_info);
        ButterKnife.bind(this);
        setupToolBar();

        drawerLayout = (DrawerLayout) findViewById(R.id.right_drawer_registration);
        // LOCK_MODE_LOCKED_CLOSED blocks the edge swipe, so the user cannot drag the drawer open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Session values are read under the same keys as in the abroad editor and are sent with
        // each save.
        HashMap<String, String> map = new SessionSharedPreffrence(this).getUserDetails();
        userId = map.get("user_id");
        loginStatus = map.get("login_status");
        password = map.get("password");

        rightDrawerInitalization();

        // As in the abroad editor, a launch without extras makes the getString calls throw; the
        // keys are "orgName", "orgRelatedWith" and "orgAddress".
        Bundle bundle = getIntent().getExtras();
        String orgName = bundle.getString("orgName");
        String orgRelatedWith = bundle.getString("orgRelatedWith");
        String orgAddress = bundle.getString("orgAddress");

        businessInfoOrg.setText(orgName);
        businessInfoRelatedWith.setText(orgRelatedWith);
        businessInfoAddress.setText(orgAddress);

        // Both the field and the hint icon are routed to this activity's onClick, which tells them
        // apart by view id.
        businessInfoRelatedWith.setOnClickListener(this);
        organisationRelatedWithHint.setOnClickListener(this);
    }


    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = (TextView) navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = (ImageView) navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = (ImageView) navigationView.findViewById(R.id.multiSelectCancel);
        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    private void setupToolBar() {
        setSupportActionBar(businessInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Business Information");
        businessInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        businessInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.user_profile_ok:
                updateBusinessInfo();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onClick(View v) {

        // A new Database and CommonClass are created on every click, and are only used in the
        // "related with" case.
        Database database = new Database(this);
        CommonClass commonClass = new CommonClass();
        switch (v.getId()) {
            case R.id.businessInfoRelatedWith:
                // The drawer is opened and its search text cleared before the new watcher is
                // attached. Clearing the text fires only the previous watcher, if there is one,
                // and initialFullList then replaces whatever that watcher showed.
                initializeDrawer();
                textInputLayout.setHint("Organisation Related with");
                // getMaster returns the display names of the relation master; these are the
                // strings that conversionSingle later matches against getAllIds.
                listItem = database.getMaster(commonClass.ORGANIZATION_RELATION_MASTER);
                FLAG_FOR_SET_TEXT = "1";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.organisationRelatedWithHint:
                String hint = "● If your option is not in list, choose option 'NOT IN LIST'";
                openHintDialog(hint);
        }
    }

    /**
     * Shows the hint in a dialog_hint layout. The dialog has no buttons, so back or a touch
     * outside closes it.
     */
    private void openHintDialog(String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditBusinessInfoActivity.this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(dialogLayout);
        AlertDialog dialog = builder.create();

        TextView dialogHintMessage = (TextView) dialogLayout.findViewById(R.id.dialogHintMessage);
        dialogHintMessage.setText(hint);
        dialog.show();

    }

    /**
     * Replaces any previous watcher so that filtering always runs against the list passed in most
     * recently.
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
                // An empty query shows the full list again; any other text rebuilds searchList
                // from matches.
                if (s.toString().equals("")) {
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
     * Case-insensitive prefix match: for example, "go" keeps "Government" but drops "Cargo". A new
     * adapter is built for every keystroke.
     */
    private void searchName(String filterString, List<String> list) {
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            if (list.get(i).toLowerCase().startsWith(filterString.toLowerCase())) {
                searchList.add(list.get(i));
            }
        }
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditBusinessInfoActivity.this, searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position refers to searchList, the filtered list, and not to the full list.
                setTextValue(searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the search box visible and lists every item. Clicks here index into the full list that
     * was passed in.
     */
    public void initialFullList(final List<String> listItem) {
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditBusinessInfoActivity.this, listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(listItem, position);
            }
        });
    }

    /**
     * Does nothing unless FLAG_FOR_SET_TEXT is "1". Otherwise it copies the chosen name into the
     * form and closes the end-side drawer.
     */
    private void setTextValue(List<String> list, int position) {
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            businessInfoRelatedWith.setText(list.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
    }
    /**
     * Hides the keyboard first so it does not cover the drawer, then clears any earlier search
     * text.
     */
    private void initializeDrawer() {
        closeKeyboard();
        drawerLayout.openDrawer(Gravity.END);
        editTextSearch.setText("");
        drawerRecyclerview.setFocusable(false);
    }

    private void closeKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // no view has focus, so there is no keyboard to hide
        }

    }

    private void updateBusinessInfo() {
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        CommonClass commonClass = new CommonClass();
        Database database = new Database(this);
        String org = businessInfoOrg.getText().toString().trim();
        String address = businessInfoAddress.getText().toString().trim();
        String relatedWithSet = businessInfoRelatedWith.getText().toString().trim();
        // getAllIds supplies id and name pairs for the same master table, so the name shown in the
        // form can be turned back into the id that is sent.
        List<DatabaseRetrieveTableValue> listRelation = database.getAllIds(commonClass.ORGANIZATION_RELATION_MASTER);
        // Text that matches no name, including an empty field, produces "" as the related-with
        // value sent.
        String relatedWith = conversionSingle(listRelation, relatedWithSet);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("logon_status", loginStatus);
            jsonObject.put("password", password);
            jsonObject.put("business_org_name", org);
            jsonObject.put("business_org_related_with", relatedWith);
            jsonObject.put("business_org_address", address);

            // Uses the same body layout as the abroad save: the credentials plus the three
            // business fields.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_BUSINESS_SAVE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // Status "1" and any unknown status each show a toast and then reach the
                        // finish call below; "3" logs the user out first.
                        if (response.getString("Status").equals("1")) {
                            Toast.makeText(EditBusinessInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                        } else if(response.getString("Status").equals("3")){
                            new Database(EditBusinessInfoActivity.this).logout();
                            new SessionSharedPreffrence(EditBusinessInfoActivity.this).logoutUser();
                            finish();
                        }
                        else {
                            Toast.makeText(EditBusinessInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                        }
                        finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Each Volley error type is mapped to a toast message, after which the dialog
                    // is dismissed and the screen closes.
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

                    Toast.makeText(EditBusinessInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    finish();
                }
            });

            // Same single five-second attempt as the abroad save.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            DorriNex.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Scans the whole list with an exact, case-sensitive comparison and keeps the last match. For
     * example, with pairs (5,"Owner") and (7,"Partner"), "Partner" gives "7", while "partner"
     * gives "".
     */
    private String conversionSingle(List<DatabaseRetrieveTableValue> list, String valsuetext) {
        String out = "";
        for (int i = 0; i < list.size(); i++) {
            if (valsuetext.equals(list.get(i).getValueName())) {
                out = list.get(i).getValueId();
            }
        }
        return out;
    }
}
