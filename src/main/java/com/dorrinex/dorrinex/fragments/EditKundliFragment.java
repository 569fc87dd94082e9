/*
 * Edits one kundli record: fields are pre-filled from the first Info handed to the constructor,
 * and the gana, gotra, nadd and nakshatra values are picked from a right-side drawer listing rows
 * of a local Database master table, which a search box filters by prefix. A field click opens the
 * drawer, loads that table, sets FLAG_FOR_SET_TEXT to name the target field and rebuilds the
 * adapter and search watcher; a row tap writes the text into that field. Both buttons first read
 * the fields back with getTextFromEditText, turning each picked name into its table id. "Save and
 * edit" forwards the values to EditKundliActivity, while "save" posts them with the session
 * credentials through Volley; each path finishes the host activity.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import android.widget.Spinner;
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
import com.dorrinex.dorrinex.activity.EditKundliActivity;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.Info;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the four picker fields and both buttons, so onClick dispatches
 * on the view id.
 */
public class EditKundliFragment extends Fragment implements View.OnClickListener {
    /**
     * The annotated views are assigned by ButterKnife.bind in onCreateView and stay null until
     * that call.
     */
    @BindView(R.id.birth_place_edit_kundli)
    EditText birthPlaceEditKundli;
    @BindView(R.id.birth_date_time_edit_kundli)
    EditText birthDateTimeEditKundli;
    @BindView(R.id.mangal_edit_kundli)
    EditText mangalEditKundli;
    @BindView(R.id.gana_edit_kundli)
    EditText ganaEditKundli;
    @BindView(R.id.gotra_edit_kundli)
    EditText gotraEditKundli;
    @BindView(R.id.naad_edit_kundli)
    EditText naadEditKundli;
    @BindView(R.id.nakshatra_edit_kundli)
    EditText nakshatraEditKundli;
    /**
     * Charan is picked from a spinner, not the drawer, and its selected string is sent as it is
     * rather than converted to an id.
     */
    @BindView(R.id.charan_edit_kundli)
    Spinner charanEditKundli;
    @BindView(R.id.remark_edit_kundli)
    EditText remarkEditKundli;
    @BindView(R.id.save_and_edit_kundli_button)
    Button saveAndEditKundliButton;
    @BindView(R.id.save_details_button)
    Button saveDetailsButton;
    // Field filled by a drawer selection: "1" gana, "2" gotra, "3" nadd, "4" nakshatra
    private static String FLAG_FOR_SET_TEXT="0";
    private TextInputLayout textInputLayout;
    public DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private EditText editTextSearch;
    /**
     * Kept so textChange can detach the previous watcher; otherwise every field click would add
     * one more, each filtering its own stale list on every keystroke.
     */
    private TextWatcher searchWatcher;
    /**
     * Filtered rows for the current search text, refilled in place; the tap listener built in
     * searchName reads it by position, so it must match the rows the adapter shows.
     */
    private List<String> searchList = new ArrayList<>();
    private RecyclerView drawerRecyclerview;
    private RightDrawerRecyclerAdapter recyclerAdapter;
    private LinearLayoutManager manager;
    /**
     * Master rows for the field clicked last, replaced on each picker click.
     */
    List<String> kundliDataList = new ArrayList<>();
    /**
     * Session values read once in onCreateView and sent with every save request.
     */
    String loginStatus;
    String password;
    String userId;
    /**
     * Filled by getTextFromEditText; each idOF field holds a table id, or null when the field's
     * text matches no row.
     */
    String birthpalace, mangal, birthPlaceTime, idOFGotra, idOFGana, idOFNakshatra, idOFNadd, idOFCharan, remark;
    /**
     * Only element 0 is read for pre-filling; the whole list is handed on unchanged to
     * EditKundliActivity.
     */
    List<Info> kundliDetailsFromViewKundli = new ArrayList<>();
    RightDrawerFragmentKundli rightDrawerFragmentKundli;
    /**
     * When Android recreates the fragment it calls the no-argument constructor, so this list is
     * lost and falls back to the empty default, leaving the fields blank.
     */
    @SuppressLint("ValidFragment")
    public EditKundliFragment(List<Info> kundliDetailsFromViewKundli) {
        this.kundliDetailsFromViewKundli = kundliDetailsFromViewKundli;

    }

    /**
     * Leaves the list empty, so setValuesInEditText fills nothing.
     */
    public EditKundliFragment() {

    }

    /**
     * Order matters: the spinner gets its adapter before setValuesInEditText picks an index in it,
     * and the drawer views are looked up before any click listener can use them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_kundli, container, false);
        ButterKnife.bind(this, view);
        // The keyboard is hidden on entry so it does not pop up for the first EditText in the
        // form.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager inputManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        HashMap<String, String> user = sessionSharedPreffrence.getUserDetails();
        loginStatus = user.get("login_status");
        password = user.get("password");
        userId = user.get("user_id");
        drawerLayout = (DrawerLayout) view.findViewById(R.id.right_drawer_kundli);
        navigationView = (NavigationView) view.findViewById(R.id.navigation_view_right_drawer_kundli);
        // Locking it closed stops a swipe from opening the drawer; it only opens through
        // openDrawer in initializeDrawer, and a locked drawer can still be opened from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        charanSpinner();
        rightDrawerInitalization();
        setValuesInEditText();
        gotraEditKundli.setOnClickListener(this);
        naadEditKundli.setOnClickListener(this);
        nakshatraEditKundli.setOnClickListener(this);
        ganaEditKundli.setOnClickListener(this);
        saveAndEditKundliButton.setOnClickListener(this);
        saveDetailsButton.setOnClickListener(this);
        return view;
    }

    /**
     * setValuesInEditText reloads the same database.charan() list and relies on it having this
     * order to map a saved charan to a spinner index.
     */
    private void charanSpinner() {
        Database database = new Database(getActivity());
        List<String> list = database.charan();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        charanEditKundli.setAdapter(dataAdapter);

    }
    /**
     * Must run before any picker click, since initializeDrawer, initlis and textChange all use the
     * views found here inside navigationView.
     */
    void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.White));
        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(getContext());
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    /**
     * Hides the keyboard, opens the drawer and clears the search box, in that order.
     */
    public void initializeDrawer() {
        // getCurrentFocus() returns null when no view has focus; the empty catch swallows the
        // resulting exception so the drawer still opens.
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        // The new master list is loaded only after this call. Clearing the search box fires
        // watcher added by an earlier field click, and it may show an older list. The initlis
        // call that follows in onClick must stay after this one so the current list wins.
        drawerLayout.openDrawer(GravityCompat.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.setText("");
    }

    /**
     * Each picker case runs the same steps: open the drawer, load its master table, set the hint
     * and flag, show the full list, then install a search watcher bound to that list. For example,
     * tapping gotra sets the flag to "2", so the next drawer tap writes into gotraEditKundli.
     */
    @Override
    public void onClick(View v) {
        int id=v.getId();
        Database database = new Database(getContext());
        database.getReadableDatabase();
        CommonClass cc=new CommonClass();
        switch (id)
        {
            case R.id.gotra_edit_kundli:
                initializeDrawer();
                kundliDataList = database.getMaster(cc.KUNDLI_GOTRA_MASTER);
                textInputLayout.setHint("Gotra");
                FLAG_FOR_SET_TEXT="2";
                initlis(kundliDataList);
                textChange(kundliDataList);
                break;
            case R.id.naad_edit_kundli:
                initializeDrawer();
                kundliDataList = database.getMaster(cc.KUNDLI_NADD_MASTER);
                textInputLayout.setHint("Nadd");
                FLAG_FOR_SET_TEXT="3";
                initlis(kundliDataList);
                textChange(kundliDataList);
                break;
            case R.id.nakshatra_edit_kundli:
                initializeDrawer();
                kundliDataList = database.getMaster(cc.KUNDLI_NAKSHATRA_MASTER);
                textInputLayout.setHint("Nakshatra");
                FLAG_FOR_SET_TEXT="4";
                initlis(kundliDataList);
                textChange(kundliDataList);
                break;
            case R.id.gana_edit_kundli:
                initializeDrawer();
                kundliDataList = database.getMaster(cc.KUNDLI_GANA_MASTER);
                textInputLayout.setHint("Gana");
                FLAG_FOR_SET_TEXT="1";
                initlis(kundliDataList);
                textChange(kundliDataList);
                break;
            case R.id.save_and_edit_kundli_button:
                saveAndEditButtonAction();
                break;
            case R.id.save_details_button:
                saveButtonAction();
                break;
        }

    }


    /**
     * Replaces the drawer adapter with one over the given list; the tap listener reads
     * FLAG_FOR_SET_TEXT when the tap happens, not when the adapter is built, and uses the position
     * as an index into this list.
     */
    public void initlis(final List<String> list) {
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), list);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Only one branch can match because the flag holds one value; with the initial "0"
                // none matches, so the tap neither writes nor closes the drawer.
                if (FLAG_FOR_SET_TEXT.equals("1")) {
                    ganaEditKundli.setText(list.get(postion));
                    drawerLayout.closeDrawer(GravityCompat.END);

                }
                if (FLAG_FOR_SET_TEXT.equals("2")) {
                    gotraEditKundli.setText(list.get(postion));
                    drawerLayout.closeDrawer(GravityCompat.END);

                }
                if (FLAG_FOR_SET_TEXT.equals("3")) {
                    naadEditKundli.setText(list.get(postion));
                    drawerLayout.closeDrawer(GravityCompat.END);

                }
                if (FLAG_FOR_SET_TEXT.equals("4")) {
                    nakshatraEditKundli.setText(list.get(postion));
                    drawerLayout.closeDrawer(GravityCompat.END);

                }

            }
        });
    }
    /**
     * Swaps in a watcher bound to the given list, first removing the old one so only the current
     * field's list is filtered.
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

                // Empty search text brings back the full list through initlis; any other text is
                // filtered. searchList is cleared first in both branches because searchName only
                // appends to it.
                if (s.toString().equals(""))
                {
                    searchList.clear();
                    initlis(list);
                }
                else
                {
                    searchList.clear();
                    searchName(s.toString(),list);
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
            }

        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Keeps the rows whose lower-cased text starts with the lower-cased query, in list order. For
     * example, with rows "Alpha", "beta", "Gamma" and query "B", only "beta" remains. No match
     * leaves an empty drawer.
     */
    private void searchName(String name,final List<String> list)
    {

        for (int i=0;i<list.size();i++)
        {
            if (list.get(i).toLowerCase().startsWith(name.toLowerCase())) {
                searchList.add(list.get(i));
            }
        }
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        // This listener reads searchList rather than the full list, so a position maps to the
        // filtered row that was tapped.
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (FLAG_FOR_SET_TEXT.equals("1")) {
                    ganaEditKundli.setText(searchList.get(postion));
                    drawerLayout.closeDrawer(GravityCompat.END);

                }
                if (FLAG_FOR_SET_TEXT.equals("2")) {
                    gotraEditKundli.setText(searchList.get(postion));
                    drawerLayout.closeDrawer(GravityCompat.END);

                }
                if (FLAG_FOR_SET_TEXT.equals("3")) {
                    naadEditKundli.setText(searchList.get(postion));
                    drawerLayout.closeDrawer(GravityCompat.END);

                }
                if (FLAG_FOR_SET_TEXT.equals("4")) {
                    nakshatraEditKundli.setText(searchList.get(postion));
                    drawerLayout.closeDrawer(GravityCompat.END);

                }
            }
        });
        recyclerAdapter.notifyDataSetChanged();

    }

    /**
     * Sends ids, not names, for the picker fields, plus the charan string and the original list.
     * The "editKundli" extra marks where the launch came from, and the host activity is finished
     * so Back does not return to this form.
     */
    void saveAndEditButtonAction()
    {
        getTextFromEditText();
        Intent intent = new Intent(getContext(), EditKundliActivity.class);
        intent.putExtra("editKundli", "editKundli");
        intent.putExtra("birthplace", birthpalace);
        intent.putExtra("mangal", mangal);
        intent.putExtra("birthplaceTime", birthPlaceTime);
        intent.putExtra("idGotra", idOFGotra);
        intent.putExtra("idGana", idOFGana);
        intent.putExtra("idNadd", idOFNadd);
        intent.putExtra("idNakshatra", idOFNakshatra);
        intent.putExtra("idCharan", idOFCharan);
        intent.putExtra("remark",remark);
        Bundle bundle = new Bundle();
        // The cast holds only when the list passed to the constructor is an ArrayList whose
        // elements are Parcelable; any other List type throws ClassCastException here.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) kundliDetailsFromViewKundli);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().finish();
    }
    private void saveButtonAction()
    {
        saveKundliOnly();


    }
    /**
     * The progress dialog cannot be cancelled, so it stays until one of the Volley listeners
     * dismisses it. Fields are read after the dialog is shown, and each value goes into the JSON
     * body under its own key. A null id makes JSONObject.put drop that key, so an unmatched picker
     * name is left out of the body.
     */
    private void saveKundliOnly() {
        final ProgressDialog pDialog = new ProgressDialog(getActivity(), R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        getTextFromEditText();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",userId);
            jsonObject.put("logon_status",loginStatus);
            jsonObject.put("password",password);
            jsonObject.put("birth_place",birthpalace);
            jsonObject.put("birth_time",birthPlaceTime);
            jsonObject.put("mangal",mangal);
            jsonObject.put("remark",remark);
            jsonObject.put("gana",idOFGana);
            jsonObject.put("nadd",idOFNadd);
            jsonObject.put("nakshatra",idOFNakshatra);
            jsonObject.put("gotra",idOFGotra);
            jsonObject.put("charan",idOFCharan);

            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, WebUrl.KUNLI_SAVE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only status "1" counts as saved; any other value shows the failure
                        // toast. Both outcomes finish the host activity.
                        if (response.getString("status").equals("1"))
                        {
                            Toast.makeText(getActivity(), "Kundali Saved Successfully", Toast.LENGTH_SHORT).show();
                          getActivity().finish();
                        }
                        else
                        {
                            Toast.makeText(getActivity(), "Kundali Not Saved", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Error types outside these branches leave the message empty, so an empty
                    // toast is shown; in every case the dialog is dismissed and the host activity
                    // finished.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your internet connection.";

                    }
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    getActivity().finish();
                }
            });
            // Sets a 5000 ms timeout and zero retries, so a slow POST fails after about five
            // seconds and is not sent again.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the app-wide Volley queue, whose listeners run on the main thread, so they
            // can touch the views and show toasts.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * All text is trimmed before use, so surrounding spaces never stop a picked name from matching
     * its row in conversion.
     */
    void getTextFromEditText()
    {
        Database database=new Database(getContext());
        CommonClass cc=new CommonClass();
        birthpalace = birthPlaceEditKundli.getText().toString().trim();
        mangal = mangalEditKundli.getText().toString().trim();
        birthPlaceTime = birthDateTimeEditKundli.getText().toString().trim();
        idOFGotra=conversion(database.getAllIds(cc.KUNDLI_GOTRA_MASTER),gotraEditKundli.getText().toString().trim());
        idOFGana=conversion(database.getAllIds(cc.KUNDLI_GANA_MASTER),ganaEditKundli.getText().toString().trim());
        idOFNadd=conversion(database.getAllIds(cc.KUNDLI_NADD_MASTER),naadEditKundli.getText().toString().trim());
        idOFNakshatra=conversion(database.getAllIds(cc.KUNDLI_NAKSHATRA_MASTER),nakshatraEditKundli.getText().toString().trim());
        // getSelectedItem() returns null when the charan spinner has no items, so this line needs
        // the charan list to be non-empty.
        idOFCharan = charanEditKundli.getSelectedItem().toString().trim();
        remark = remarkEditKundli.getText().toString().trim();

    }
    /**
     * Linear scan for the first row whose name exactly equals the value, matching case. For
     * example, with rows ("3","A") and ("5","B") and the value "B", it returns "5"; "b" or any
     * unlisted text returns null.
     */
    public String conversion(List<DatabaseRetrieveTableValue> data,String value) {
        String id=null;

        for (int i = 0; i < data.size(); i++) {
            if (value.equals(data.get(i).getValueName()))
            {
                id = data.get(i).getValueId();
                Log.d("jhdgjsh", id);
              break;
            }
        }
        return id;
    }
    /**
     * Does nothing when the list is null or empty; otherwise it copies the first record's text
     * into the fields.
     */
    void setValuesInEditText()
    {
        if (kundliDetailsFromViewKundli!=null && kundliDetailsFromViewKundli.size()>0) {
            birthPlaceEditKundli.setText(kundliDetailsFromViewKundli.get(0).getBirthPlace());
            birthDateTimeEditKundli.setText(kundliDetailsFromViewKundli.get(0).getBirthTime());
            mangalEditKundli.setText(kundliDetailsFromViewKundli.get(0).getMangal());
            ganaEditKundli.setText(kundliDetailsFromViewKundli.get(0).getGana());
            gotraEditKundli.setText(kundliDetailsFromViewKundli.get(0).getGotra());
            naadEditKundli.setText(kundliDetailsFromViewKundli.get(0).getNadd());
            nakshatraEditKundli.setText(kundliDetailsFromViewKundli.get(0).getNakshatra());
            remarkEditKundli.setText(kundliDetailsFromViewKundli.get(0).getRemark());
            String charan = kundliDetailsFromViewKundli.get(0).getCharan();
            List<String> charanList = new ArrayList<>();
            Database database = new Database(getActivity());
            charanList = database.charan();
            // With an empty charan the spinner stays on its first item. The loop does not break,
            // so if the list holds the same value twice, the last index wins; a value at the third
            // position gives setSelection(2).
            if (!charan.equals("")) {
                for (int i = 0; i < charanList.size(); i++) {
                    if (charan.equals(charanList.get(i))) {
                        charanEditKundli.setSelection(i);
                    }
                }
            }

        }

    }
}
