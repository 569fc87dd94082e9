/*
 * Lets the user edit five kundli filter fields (gana, nadd, nakshatra, gotra, raas) and save them
 * to the server. onCreate reads user_id and password from the session and fills each field from
 * intent extras. Tapping a field opens the right drawer with a searchable checkbox list of that
 * field's master names from the local Database. FLAG_FOR_SET_TEXT records which field the drawer's
 * OK button writes its comma-joined choice back into. The toolbar save item maps each field's
 * names back to ids and POSTs them as JSON arrays with the credentials, and the screen closes on
 * any server reply or network error.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dorrinex.dorrinex.adapter.MultiSelectRecyclerAdapter;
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

public class EditMyKundliPrefrenceActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.editMyKundliPreferenceToolbar)
    Toolbar editMyKundliPrefToolbar;

    @BindView(R.id.editMyKundliPrefGana)
    EditText editMyKundliPrefGana;

    @BindView(R.id.editMyKundliPrefNadd)
    EditText editMyKundliPrefNadd;

    @BindView(R.id.editMyKundliPrefNakshatra)
    EditText editMyKundliPrefNakshatra;

    @BindView(R.id.editMyKundliPrefGotra)
    EditText editMyKundliPrefGotra;

    @BindView(R.id.editMyKundliPrefRaas)
    EditText editMyKundliPrefRaas;
    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;
    @BindView(R.id.right_drawer_registration)
    DrawerLayout drawerLayout;
    /**
     * Holds "1" to "5" to pick the field setTextValue writes: gana, nadd, nakshatra, gotra, raas
     * in that order. It is static, so every instance of this activity shares it.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    LinearLayoutManager manager;
    RecyclerView drawerRecyclerview;
    EditText editTextSearch;
    String userId, password;
    TextInputLayout textInputLayout;
    TextView hintTextView;
    LinearLayout multipleSelectHeaderLayout;
    ImageView multiSelectOk, multiSelectCancel;
    MultiSelectRecyclerAdapter multipleSelectRecyclerAdapter;
    List<MultipleSelectDataModel> searchMultipleList = new ArrayList<>();
    /**
     * Names currently ticked in the open drawer. checkBoxMultiSelectListTest rebuilds it each time
     * a field is tapped, the adapter's check callbacks change it, and OK copies it into the field.
     */
    List<String> selectedListItem = new ArrayList<>();
    /**
     * Sorted master names for whichever field last opened the drawer.
     */
    private List<String> listItem = new ArrayList<>();
    /**
     * The watcher is kept so the one from the previous drawer opening can be removed before a new
     * one is added.
     */
    private TextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_kundli_prefrence);
        // Binding must follow setContentView and precede every use of the bound fields below.
        ButterKnife.bind(this);
        // Locked closed, so the drawer cannot be swiped open and opens only through
        // initializeDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        setupToolBar();
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(EditMyKundliPrefrenceActivity.this);
        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();
        // Both values are stored here and sent with every save request.
        userId = userDetail.get("user_id");
        password = userDetail.get("password");

        // Must run before any field can be clicked, because onClick relies on the drawer views it
        // looks up.
        rightDrawerInitalization();
        editMyKundliPrefGana.setOnClickListener(this);
        editMyKundliPrefNadd.setOnClickListener(this);
        editMyKundliPrefNakshatra.setOnClickListener(this);
        editMyKundliPrefGotra.setOnClickListener(this);
        editMyKundliPrefRaas.setOnClickListener(this);

        // Each field starts with the comma-separated names passed in by the caller under the
        // matching key.
        Bundle bundle = getIntent().getExtras();
        editMyKundliPrefGana.setText(bundle.getString("gana"));
        editMyKundliPrefNadd.setText(bundle.getString("nadd"));
        editMyKundliPrefNakshatra.setText(bundle.getString("nakshatra"));
        editMyKundliPrefGotra.setText(bundle.getString("gotra"));
        editMyKundliPrefRaas.setText(bundle.getString("raas"));
    }

    /**
     * Finds the search box, header, OK/cancel icons and list inside the navigation view. It also
     * gives the list a vertical LinearLayoutManager, which it needs before an adapter is attached.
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
        manager = new LinearLayoutManager(EditMyKundliPrefrenceActivity.this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    void setupToolBar() {
        setSupportActionBar(editMyKundliPrefToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Kundali Filter Criteria");
        // The navigation click goes through onBackPressed, so an open drawer is closed first
        // instead of leaving the screen.
        editMyKundliPrefToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        editMyKundliPrefToolbar.setNavigationOnClickListener(new View.OnClickListener() {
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

    /**
     * Home finishes without saving. The user_profile_ok item starts the save and keeps the screen
     * open until the server answers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.user_profile_ok:
                saveKundliPref();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a non-cancellable progress dialog, turns each field's names into ids, and sends one
     * POST. The dialog is dismissed in the response or error callback.
     */
    private void saveKundliPref() {

        final ProgressDialog pDialog = new ProgressDialog(EditMyKundliPrefrenceActivity.this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        CommonClass cc=new CommonClass();
        Database db=new Database(this);
        List<String> gana=new ArrayList<>();
        List<String> nadd=new ArrayList<>();
        List<String> nakshatra=new ArrayList<>();
        List<String> gotra=new ArrayList<>();
        List<String> raas=new ArrayList<>();

        // Each field is matched only against its own master table. For example, "A, B" becomes the
        // ids of A and B, and names with no match are dropped.
        gana=conversion(db.getAllIds(cc.KUNDLI_GANA_MASTER),editMyKundliPrefGana.getText().toString().trim());
        nadd=conversion(db.getAllIds(cc.KUNDLI_NADD_MASTER),editMyKundliPrefNadd.getText().toString().trim());
        nakshatra=conversion(db.getAllIds(cc.KUNDLI_NAKSHATRA_MASTER),editMyKundliPrefNakshatra.getText().toString().trim());
        gotra=conversion(db.getAllIds(cc.KUNDLI_GOTRA_MASTER),editMyKundliPrefGotra.getText().toString().trim());
        raas=conversion(db.getAllIds(cc.KUNDLI_RAAS_MASTER),editMyKundliPrefRaas.getText().toString().trim());

        JSONArray ganaArray=new JSONArray();
        JSONArray naddArray=new JSONArray();
        JSONArray nakshatraArray=new JSONArray();
        JSONArray gotraArray=new JSONArray();
        JSONArray raasArray=new JSONArray();

        // The ids are copied into JSON arrays in the order they appear in the field text.
        for(int i=0;i<gana.size();i++)
        {
            ganaArray.put(gana.get(i));
        }
        for(int i=0;i<nadd.size();i++)
        {
            naddArray.put(nadd.get(i));
        }
        for(int i=0;i<nakshatra.size();i++)
        {
            nakshatraArray.put(nakshatra.get(i));
        }
        for(int i=0;i<gotra.size();i++)
        {
            gotraArray.put(gotra.get(i));
        }
        for(int i=0;i<raas.size();i++)
        {
            raasArray.put(raas.get(i));
        }

        JSONObject params=new JSONObject();
        try
        {
            params.put("user_id",userId);
            params.put("password",password);
            params.put("gana",ganaArray);
            params.put("nadd",naddArray);
            params.put("nakshatra",nakshatraArray);
            params.put("gotra",gotraArray);
            params.put("raas",raasArray);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_KUNDLI_PREFERENCE, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Status "1" is success. Status "3" clears the local database and session
                        // before closing. Any other status shows a failure toast. All three
                        // branches finish the activity.
                        if (response.getString("status").equals("1")) {
                            Toast.makeText(EditMyKundliPrefrenceActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getString("status").equals("3")) {
                            new Database(EditMyKundliPrefrenceActivity.this).logout();
                            new SessionSharedPreffrence(EditMyKundliPrefrenceActivity.this).logoutUser();
                            finish();
                        } else {
                            Toast.makeText(EditMyKundliPrefrenceActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Placed after the try so the dialog closes even if the reply has no "status"
                    // key. In that case the activity stays open.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Stays empty for any VolleyError subclass not tested below, which then shows
                    // a blank toast.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(EditMyKundliPrefrenceActivity.this, message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    finish();
                }
            });
            // A 5000 ms timeout with 0 retries, so the request is sent once. Only the timeout path
            // reaches TimeoutError.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the app-wide singleton queue. Volley delivers both callbacks on the main
            // thread, so they can touch views and the dialog.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits the text on commas and trims each part. For each part, it takes the id of the first
     * table entry whose name is exactly equal, with matching case. For example, "B, A" against
     * [(1,A),(2,B)] gives ["2","1"]. Order follows the text, a repeated name gives a repeated id,
     * and unmatched names add nothing.
     */
    public List<String> conversion(List<DatabaseRetrieveTableValue> fullList,String value)
    {
        List<String> idList=new ArrayList<>();
        Database db=new Database(this);
        List<String> a=new ArrayList<>();
        String[] g=value.split(",");
        for(String s:g)
        {
            a.add(s);
        }
        Log.d("table Original",fullList.toString());
        for(int i=0;i<a.size();i++)
        {
            String x=a.get(i).trim();
            for(int j=0;j<fullList.size();j++) {
                if (x.equals(fullList.get(j).getValueName())) {
                    idList.add(fullList.get(j).getValueId());
                    break;
                }
            }
        }
        return idList;
    }

    /**
     * All five fields follow the same steps. Each hides the keyboard, opens the drawer, shows the
     * header and search box, and loads and sorts that field's master names. It then sets the flag,
     * builds models from the current field text, binds a new adapter, and attaches the search
     * filter.
     */
    @Override
    public void onClick(View v) {
        Database db=new Database(this);
        CommonClass cc = new CommonClass();
        List<DatabaseRetrieveTableValue> databaseRetrieveTableValues = new ArrayList<>();

        switch (v.getId()) {
            case R.id.editMyKundliPrefGana:
                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Gana");
                hintTextView.setText("Gana");
                listItem = db.getMaster(cc.KUNDLI_GANA_MASTER);
                // Must be set before OK can be pressed, since setTextValue uses it to pick which
                // field to overwrite.
                FLAG_FOR_SET_TEXT = "1";
                Collections.sort(listItem);
                // The field's current text is passed in so the returned models carry checked
                // state. checkBoxMultiSelectListTest reads that state to seed the selection.
                List<MultipleSelectDataModel> selectModel = Utilities.getSelectedList(listItem, editMyKundliPrefGana.getText().toString());
                checkBoxMultiSelectListTest(selectModel);
                textChangeMultipleItem(selectModel);

                break;

            case R.id.editMyKundliPrefNadd:
                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Naad");
                hintTextView.setText("Naad");
                listItem = db.getMaster(cc.KUNDLI_NADD_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                Collections.sort(listItem);
                List<MultipleSelectDataModel> listModel = Utilities.getSelectedList(listItem, editMyKundliPrefNadd.getText().toString());
                checkBoxMultiSelectListTest(listModel);
                textChangeMultipleItem(listModel);

                break;

            case R.id.editMyKundliPrefNakshatra:
                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Nakshatra");
                hintTextView.setText("Nakshatra");
                listItem = db.getMaster(cc.KUNDLI_NAKSHATRA_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                Collections.sort(listItem);
                List<MultipleSelectDataModel> nakshatraModel = Utilities.getSelectedList(listItem, editMyKundliPrefNakshatra.getText().toString());
                checkBoxMultiSelectListTest(nakshatraModel);
                textChangeMultipleItem(nakshatraModel);
                break;

            case R.id.editMyKundliPrefGotra:
                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Gotra");
                hintTextView.setText("Gotra");
                listItem = db.getMaster(cc.KUNDLI_GOTRA_MASTER);
                FLAG_FOR_SET_TEXT = "4";
                Collections.sort(listItem);
                List<MultipleSelectDataModel> gotraModel = Utilities.getSelectedList(listItem, editMyKundliPrefGotra.getText().toString());
                checkBoxMultiSelectListTest(gotraModel);
                textChangeMultipleItem(gotraModel);

                break;
            case R.id.editMyKundliPrefRaas:
                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Raas");
                hintTextView.setText("Raas");
                listItem=db.getMaster(cc.KUNDLI_RAAS_MASTER);
                FLAG_FOR_SET_TEXT="5";
                Collections.sort(listItem);
                List<MultipleSelectDataModel> raasModel = Utilities.getSelectedList(listItem, editMyKundliPrefRaas.getText().toString());
                checkBoxMultiSelectListTest(raasModel);
                textChangeMultipleItem(raasModel);
                break;
        }
    }

    /**
     * Replaces any earlier watcher so only one filter listener is attached to the shared search
     * box. It reads multipleSelectRecyclerAdapter when each key is typed, so it always filters the
     * adapter created most recently.
     */
    private void textChangeMultipleItem(final List<MultipleSelectDataModel> list) {

        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering goes through the adapter's own Filter, which changes what is shown.
                // selectedListItem is left as it is.
                multipleSelectRecyclerAdapter.getFilter().filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);

    }

    /**
     * Creates a fresh adapter for each drawer opening and seeds selectedListItem from the models
     * marked checked. It then wires check/uncheck to that list and OK/cancel to write or discard
     * it.
     */
    public void checkBoxMultiSelectListTest(final List<MultipleSelectDataModel> list) {
        selectedListItem.clear();
        multipleSelectRecyclerAdapter = new MultiSelectRecyclerAdapter(EditMyKundliPrefrenceActivity.this);
        multipleSelectRecyclerAdapter.updateList(list);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChecked()) {
                selectedListItem.add(list.get(i).getName());
            }
        }

        // Removes repeated names. A HashSet keeps no order, so the names written back by OK may
        // come out in a different order than the list shows.
        Set<String> uniqueSet = new HashSet<>(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(uniqueSet);

        multipleSelectRecyclerAdapter.setOnItemClickListener(new MultiSelectRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemCheck(String item) {
                // A check appends the name. An uncheck removes only its first occurrence.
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
        drawerRecyclerview.setAdapter(multipleSelectRecyclerAdapter);
        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the current selection into the field chosen by FLAG_FOR_SET_TEXT.
                setTextValue(selectedListItem, 0);
            }
        });

        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without writing, so the field keeps its old text. The selection is
                // rebuilt from that text on the next opening.
                drawerLayout.closeDrawer(GravityCompat.END);
            }
        });
    }

    /**
     * List.toString gives "[A, B]", which is reduced to "A, B", the same comma-separated form that
     * conversion later splits. An empty selection gives "[]", which clears the field. The drawer
     * closes only when the flag matches one of the five values.
     */
    private void setTextValue(List<String> model, int p) {
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            String s = getValueWithOutBrackets(model.toString());
            editMyKundliPrefGana.setText(s);
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")) {
            String s = getValueWithOutBrackets(model.toString());
            editMyKundliPrefNadd.setText(s);
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {
            String s = getValueWithOutBrackets(model.toString());
            editMyKundliPrefNakshatra.setText(s);
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {
            String s = getValueWithOutBrackets(model.toString());
            editMyKundliPrefGotra.setText(s);
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("5")) {
            String s = getValueWithOutBrackets(model.toString());
            editMyKundliPrefRaas.setText(s);
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Returns the text between the first '[' and the first ']'. For example, "[A, B]" becomes "A,
     * B".
     */
    String getValueWithOutBrackets(String s) {
        int k1 = s.indexOf("[");
        int k2 = s.indexOf("]");
        return s.substring(k1 + 1, k2);
    }

    /**
     * getCurrentFocus can be null when no view has focus. The caught exception then lets the
     * drawer open anyway.
     */
    private void initializeDrawer() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        drawerLayout.openDrawer(GravityCompat.END);
        drawerRecyclerview.setFocusable(false);
        // Clearing the search runs before onClick attaches the new watcher, so any old watcher
        // still sees this change against the previous adapter.
        editTextSearch.setText("");
    }

    /**
     * Back first closes an open drawer and only leaves the screen when the drawer is already
     * closed.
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
