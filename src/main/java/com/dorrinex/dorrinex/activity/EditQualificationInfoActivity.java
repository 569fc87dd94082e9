/*
 * Lets the user edit up to eight education entries, each made of a qualification, year, college,
 * university and remark, starting from values passed in as intent extras, and sends all of them to
 * the server in one JSON POST. Entry one is always on screen. Entries two to eight sit in their
 * own layouts, which onCreate makes visible when that entry's qualification extra is non-empty,
 * and the add button reveals the first one not shown. Tapping a qualification field opens a
 * searchable right-hand drawer filled from the local qualification master table. Tapping a year
 * field opens a year picker dialog, and the static flags FLAG_FOR_SET_TEXT and
 * FLAG_FOR_TIME_PICKER record which entry receives the pick. On save, qualification names are
 * mapped back to master ids and sent with the session's user id, login status and password.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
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
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its qualification fields, year fields, remove icons and add
 * button, so every view action meets in onClick and is told apart by view id. Views come from
 * ButterKnife bindings, except the drawer's inner views, which are looked up by hand.
 */
public class EditQualificationInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Fields for the eight rows: row one's ids carry no number and rows two to eight end in 2 to
     * 8. Every per-row switch and flag value in this class follows that numbering.
     */
    @BindView(R.id.qualificationInfoYear) EditText qualificationInfoYear;
    @BindView(R.id.qualificationInfoQualification) EditText qualificationInfoQualification;
    @BindView(R.id.qualificationInfoCollege) EditText qualificationInfoCollege;
    @BindView(R.id.qualificationInfoUniversity) EditText qualificationInfoUniversity;
    @BindView(R.id.qualificationInfoRemark) EditText qualificationInfoRemark;
    @BindView(R.id.qualificationInfoYear2) EditText qualificationInfoYear2;
    @BindView(R.id.qualificationInfoQualification2) EditText qualificationInfoQualification2;
    @BindView(R.id.qualificationInfoCollege2) EditText qualificationInfoCollege2;
    @BindView(R.id.qualificationInfoUniversity2) EditText qualificationInfoUniversity2;
    @BindView(R.id.qualificationInfoRemark2) EditText qualificationInfoRemark2;
    @BindView(R.id.qualificationInfoYear3) EditText qualificationInfoYear3;
    @BindView(R.id.qualificationInfoQualification3) EditText qualificationInfoQualification3;
    @BindView(R.id.qualificationInfoCollege3) EditText qualificationInfoCollege3;
    @BindView(R.id.qualificationInfoUniversity3) EditText qualificationInfoUniversity3;
    @BindView(R.id.qualificationInfoRemark3) EditText qualificationInfoRemark3;
    @BindView(R.id.qualificationInfoYear4) EditText qualificationInfoYear4;
    @BindView(R.id.qualificationInfoQualification4) EditText qualificationInfoQualification4;
    @BindView(R.id.qualificationInfoCollege4) EditText qualificationInfoCollege4;
    @BindView(R.id.qualificationInfoUniversity4) EditText qualificationInfoUniversity4;
    @BindView(R.id.qualificationInfoRemark4) EditText qualificationInfoRemark4;
    @BindView(R.id.qualificationInfoYear5) EditText qualificationInfoYear5;
    @BindView(R.id.qualificationInfoQualification5) EditText qualificationInfoQualification5;
    @BindView(R.id.qualificationInfoCollege5) EditText qualificationInfoCollege5;
    @BindView(R.id.qualificationInfoUniversity5) EditText qualificationInfoUniversity5;
    @BindView(R.id.qualificationInfoRemark5) EditText qualificationInfoRemark5;
    @BindView(R.id.qualificationInfoYear6) EditText qualificationInfoYear6;
    @BindView(R.id.qualificationInfoQualification6) EditText qualificationInfoQualification6;
    @BindView(R.id.qualificationInfoCollege6) EditText qualificationInfoCollege6;
    @BindView(R.id.qualificationInfoUniversity6) EditText qualificationInfoUniversity6;
    @BindView(R.id.qualificationInfoRemark6) EditText qualificationInfoRemark6;
    @BindView(R.id.qualificationInfoYear7) EditText qualificationInfoYear7;
    @BindView(R.id.qualificationInfoQualification7) EditText qualificationInfoQualification7;
    @BindView(R.id.qualificationInfoCollege7) EditText qualificationInfoCollege7;
    @BindView(R.id.qualificationInfoUniversity7) EditText qualificationInfoUniversity7;
    @BindView(R.id.qualificationInfoRemark7) EditText qualificationInfoRemark7;
    @BindView(R.id.qualificationInfoYear8) EditText qualificationInfoYear8;
    @BindView(R.id.qualificationInfoQualification8) EditText qualificationInfoQualification8;
    @BindView(R.id.qualificationInfoCollege8) EditText qualificationInfoCollege8;
    @BindView(R.id.qualificationInfoUniversity8) EditText qualificationInfoUniversity8;
    @BindView(R.id.qualificationInfoRemark8) EditText qualificationInfoRemark8;
    /**
     * Containers for rows two to eight. Row one has no container binding here, so it cannot be
     * hidden or removed from this class.
     */
    @BindView(R.id.editQualificationLayout2) LinearLayout editQualificationLayout2;
    @BindView(R.id.editQualificationLayout3) LinearLayout editQualificationLayout3;
    @BindView(R.id.editQualificationLayout4) LinearLayout editQualificationLayout4;
    @BindView(R.id.editQualificationLayout5) LinearLayout editQualificationLayout5;
    @BindView(R.id.editQualificationLayout6) LinearLayout editQualificationLayout6;
    @BindView(R.id.editQualificationLayout7) LinearLayout editQualificationLayout7;
    @BindView(R.id.editQualificationLayout8) LinearLayout editQualificationLayout8;
    @BindView(R.id.addNewQualification) Button addNewQualification;
    /**
     * Remove icons exist only for rows two to eight, which matches the containers above.
     */
    @BindView(R.id.qualificationRemove2) ImageView qualificationRemove2;
    @BindView(R.id.qualificationRemove3) ImageView qualificationRemove3;
    @BindView(R.id.qualificationRemove4) ImageView qualificationRemove4;
    @BindView(R.id.qualificationRemove5) ImageView qualificationRemove5;
    @BindView(R.id.qualificationRemove6) ImageView qualificationRemove6;
    @BindView(R.id.qualificationRemove7) ImageView qualificationRemove7;
    @BindView(R.id.qualificationRemove8) ImageView qualificationRemove8;
    @BindView(R.id.qualificationInfoToolbar) Toolbar qualificationInfoToolbar;
    /**
     * Right-hand drawer that hosts the searchable qualification list. Its inner views are found
     * inside navigationView by rightDrawerInitalization.
     */
    @BindView(R.id.right_drawer_registration) DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view_right_drawer) NavigationView navigationView ;

        /**
         * Multi-select header inside the drawer. initialFullList hides it each time the full list
         * is shown.
         */
        LinearLayout multipleSelectHeaderLayout;
    ImageView multiSelectOk,multiSelectCancel;

    /**
     * Current year, read once when the activity object is created. The year picker's range and
     * starting value are both derived from it.
     */
    int years = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Name of the row that the add button will reveal. It is a field, so it keeps its last value
     * between clicks.
     */
    String errorFlag;
    LinearLayoutManager manager;
    TextInputLayout textInputLayout;
    TextView hintTextView;
    EditText editTextSearch;
    RecyclerView drawerRecyclerview;
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * Filtered results for the drawer search. The watcher clears it before each refill, and the
     * item click listener set in searchName reads it.
     */
    List<String> searchList=new ArrayList<>();
    int flag=0;
    /**
     * Master qualification names last loaded for the drawer, sorted and with an ANY entry moved to
     * the front.
     */
    private List<String> listItem=new ArrayList<>();
    /**
     * Watcher currently attached to the drawer search box. It is kept so that textChange can
     * detach it before adding the next one.
     */
    private TextWatcher searchWatcher;
    /**
     * Static, so every instance of this activity shares it: "1" to "8" name the row whose
     * qualification field receives a drawer pick, and the initial "0" targets no row.
     */
    static String FLAG_FOR_SET_TEXT="0";
    /**
     * Static row selector for the year dialog, "1" to "8". The dialog's OK handler reads it when
     * the button is pressed, not when the dialog is opened.
     */
    static String FLAG_FOR_TIME_PICKER="0";
    /**
     * Session credentials copied in onCreate and sent with every save request.
     */
    String userId,loginStatus,password;
    /**
     * Values received as intent extras. Only onCreate, settingVisibility and setTexteOfViews read
     * them; the save path reads the on-screen fields through local variables of the same names.
     */
    String qualification, year, college, univercity, remark, qualification2, year2, college2, univercity2, remark2,
            qualification3, year3, college3, univercity3, remark3, qualification4, year4, college4, univercity4, remark4,
            qualification5, year5, college5, univercity5, remark5, qualification6, year6, college6, univercity6, remark6,
            qualification7, year7, college7, univercity7, remark7, qualification8, year8, college8, univercity8, remark8;
    /**
     * Order matters here: ButterKnife.bind must fill the view fields before setupToolBar and
     * rightDrawerInitalization touch them. The forty extras must be read into fields before
     * settingVisibility and setTexteOfViews use them. The activity must be started with extras,
     * and settingVisibility calls equals on qualification2 to qualification8, so those keys must
     * be present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_qualification_info);
        ButterKnife.bind(this);
        setupToolBar();

        // Session values are copied into fields here because saveQualification sends them with
        // every request.
        HashMap<String, String> map = new SessionSharedPreffrence(this).getUserDetails();
        userId = map.get("user_id");
        loginStatus = map.get("login_status");
        password = map.get("password");

        rightDrawerInitalization();

        // Entry n reads the keys qualificationN, yearN, collegeN, univercityN and remarkN, while
        // entry one uses the same keys with no number. The university key is spelled univercity,
        // and whatever starts this activity must use that spelling.
        Bundle bundle = getIntent().getExtras();
        qualification = bundle.getString("qualification");
        year = bundle.getString("year");
        college = bundle.getString("college");
        univercity = bundle.getString("univercity");
        remark = bundle.getString("remark");

        qualification2 = bundle.getString("qualification2");
        year2 = bundle.getString("year2");
        college2 = bundle.getString("college2");
        univercity2 = bundle.getString("univercity2");
        remark2 = bundle.getString("remark2");

        qualification3 = bundle.getString("qualification3");
        year3 = bundle.getString("year3");
        college3 = bundle.getString("college3");
        univercity3 = bundle.getString("univercity3");
        remark3 = bundle.getString("remark3");

        qualification4 = bundle.getString("qualification4");
        year4 = bundle.getString("year4");
        college4 = bundle.getString("college4");
        univercity4 = bundle.getString("univercity4");
        remark4 = bundle.getString("remark4");

        qualification5 = bundle.getString("qualification5");
        year5 = bundle.getString("year5");
        college5 = bundle.getString("college5");
        univercity5 = bundle.getString("univercity5");
        remark5 = bundle.getString("remark5");

        qualification6 = bundle.getString("qualification6");
        year6 = bundle.getString("year6");
        college6 = bundle.getString("college6");
        univercity6 = bundle.getString("univercity6");
        remark6 = bundle.getString("remark6");

        qualification7 = bundle.getString("qualification7");
        year7 = bundle.getString("year7");
        college7 = bundle.getString("college7");
        univercity7 = bundle.getString("univercity7");
        remark7 = bundle.getString("remark7");

        qualification8 = bundle.getString("qualification8");
        year8 = bundle.getString("year8");
        college8 = bundle.getString("college8");
        univercity8 = bundle.getString("univercity8");
        remark8 = bundle.getString("remark8");

        // settingVisibility looks only at the qualification extras. An entry with an empty
        // qualification therefore keeps the layout's own visibility even when its year or college
        // extras hold text, and setTexteOfViews still writes those values into its fields.
        settingVisibility();
        setTexteOfViews();

        // Qualification and year fields act as buttons: a click opens the drawer or the year
        // dialog, routed through onClick.
        qualificationInfoQualification.setOnClickListener(this);
        qualificationInfoQualification2.setOnClickListener(this);
        qualificationInfoQualification3.setOnClickListener(this);
        qualificationInfoQualification4.setOnClickListener(this);
        qualificationInfoQualification5.setOnClickListener(this);
        qualificationInfoQualification6.setOnClickListener(this);
        qualificationInfoQualification7.setOnClickListener(this);
        qualificationInfoQualification8.setOnClickListener(this);

        addNewQualification.setOnClickListener(this);

        // Row one has no remove icon; only rows two to eight can be cleared and hidden.
        qualificationRemove2.setOnClickListener(this);
        qualificationRemove3.setOnClickListener(this);
        qualificationRemove4.setOnClickListener(this);
        qualificationRemove5.setOnClickListener(this);
        qualificationRemove6.setOnClickListener(this);
         qualificationRemove7.setOnClickListener(this);
        qualificationRemove8.setOnClickListener(this);

        qualificationInfoYear.setOnClickListener(this);
        qualificationInfoYear2.setOnClickListener(this);
        qualificationInfoYear3.setOnClickListener(this);
        qualificationInfoYear4.setOnClickListener(this);
        qualificationInfoYear5.setOnClickListener(this);
        qualificationInfoYear6.setOnClickListener(this);
        qualificationInfoYear7.setOnClickListener(this);
        qualificationInfoYear8.setOnClickListener(this);

        // Places the cursor at the end of the prefilled text, for the first row's fields only. The
        // trimmed length is used, so with trailing spaces the cursor lands before them. That index
        // never exceeds the text length, so the call stays in range.
        qualificationInfoYear.setSelection(qualificationInfoYear.getText().toString().trim().length());
        qualificationInfoCollege.setSelection(qualificationInfoCollege.getText().toString().trim().length());
        qualificationInfoUniversity.setSelection(qualificationInfoUniversity.getText().toString().trim().length());
        qualificationInfoRemark.setSelection(qualificationInfoRemark.getText().toString().trim().length());

    }

    /**
     * Copies the forty extras into the matching fields. EditText.setText(null) shows an empty box,
     * so a missing year or remark extra just leaves that field blank.
     */
    private void setTexteOfViews() {
        qualificationInfoQualification.setText(qualification);
        qualificationInfoYear.setText(year);
        qualificationInfoCollege.setText(college);
        qualificationInfoUniversity.setText(univercity);
        qualificationInfoRemark.setText(remark);

        qualificationInfoQualification2.setText(qualification2);
        qualificationInfoYear2.setText(year2);
        qualificationInfoCollege2.setText(college2);
        qualificationInfoUniversity2.setText(univercity2);
        qualificationInfoRemark2.setText(remark2);

        qualificationInfoQualification3.setText(qualification3);
        qualificationInfoYear3.setText(year3);
        qualificationInfoCollege3.setText(college3);
        qualificationInfoUniversity3.setText(univercity3);
        qualificationInfoRemark3.setText(remark3);

        qualificationInfoQualification4.setText(qualification4);
        qualificationInfoYear4.setText(year4);
        qualificationInfoCollege4.setText(college4);
        qualificationInfoUniversity4.setText(univercity4);
        qualificationInfoRemark4.setText(remark4);

        qualificationInfoQualification5.setText(qualification5);
        qualificationInfoYear5.setText(year5);
        qualificationInfoCollege5.setText(college5);
        qualificationInfoUniversity5.setText(univercity5);
        qualificationInfoRemark5.setText(remark5);

        qualificationInfoQualification6.setText(qualification6);
        qualificationInfoYear6.setText(year6);
        qualificationInfoCollege6.setText(college6);
        qualificationInfoUniversity6.setText(univercity6);
        qualificationInfoRemark6.setText(remark6);

        qualificationInfoQualification7.setText(qualification7);
        qualificationInfoYear7.setText(year7);
        qualificationInfoCollege7.setText(college7);
        qualificationInfoUniversity7.setText(univercity7);
        qualificationInfoRemark7.setText(remark7);

        qualificationInfoQualification8.setText(qualification8);
        qualificationInfoYear8.setText(year8);
        qualificationInfoCollege8.setText(college8);
        qualificationInfoUniversity8.setText(univercity8);
        qualificationInfoRemark8.setText(remark8);
    }

    /**
     * Only ever makes rows visible and never hides one. A row whose qualification extra is empty
     * keeps the visibility given by the inflated layout.
     */
    private void settingVisibility() {
        if (!qualification2.equals("")){
            editQualificationLayout2.setVisibility(View.VISIBLE);
        }
        if (!qualification3.equals("")){
            editQualificationLayout3.setVisibility(View.VISIBLE);
        }
        if (!qualification4.equals("")){
            editQualificationLayout4.setVisibility(View.VISIBLE);
        }
        if (!qualification5.equals("")){
            editQualificationLayout5.setVisibility(View.VISIBLE);
        }
        if (!qualification6.equals("")){
            editQualificationLayout6.setVisibility(View.VISIBLE);
        }
        if (!qualification7.equals("")){
            editQualificationLayout7.setVisibility(View.VISIBLE);
        }
        if (!qualification8.equals("")){
            editQualificationLayout8.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the drawer's search box, hint, multi-select header and list inside navigationView
     * and caches them in fields, so it has to run before any onClick opens the drawer. No adapter
     * is set here: initialFullList or searchName installs a new one each time the shown list
     * changes.
     */
    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = (TextView) navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = (ImageView) navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = (ImageView) navigationView.findViewById(R.id.multiSelectCancel);
        multipleSelectHeaderLayout = (LinearLayout) navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    /**
     * Installs a single search watcher bound to the given list. The previous watcher is removed
     * first. Without that, every opening of the drawer would stack another watcher, and each
     * keystroke would rebuild the list once for every earlier opening, using older lists.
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
                // An empty query restores the whole list; any other query rebuilds the filtered
                // list from scratch. searchList is cleared in both branches because searchName
                // only appends to it.
                if (s.toString().equals("")) {
                    searchList.clear();
                    initialFullList(list);
                } else {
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
      * Keeps the entries whose lower-cased text starts with the lower-cased query, so this is a
      * case-insensitive prefix test, not a substring test. Example: query "b" against ["BA",
      * "MBA", "BCOM"] keeps "BA" and "BCOM" but not "MBA". A fresh adapter is built over
      * searchList on every keystroke.
      */
     private void searchName(String search,final List<String> list) {
        for(int i=0;i<list.size();i++){
            if(list.get(i).toLowerCase().startsWith(search.toLowerCase())){
                searchList.add(list.get(i));
            }
        }
        recyclerAdapter=new RightDrawerRecyclerAdapter(this,searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the searchList field itself, which holds the filtered rows now on screen,
                // so position indexes the filtered list and not the full master list.
                setTextValue(searchList,position);

            }
        });
        recyclerAdapter.notifyDataSetChanged();
     }

    /**
     * Writes the chosen name into the qualification field picked by FLAG_FOR_SET_TEXT and closes
     * the drawer. The field holds the display name; saveQualification later maps it back to an id.
     * A flag outside "1" to "8", such as the initial "0", matches no branch, so nothing is written
     * and the drawer stays open.
     */
    private void setTextValue(List<String> list,int pos) {
        if (FLAG_FOR_SET_TEXT.equals("1")){
            qualificationInfoQualification.setText(list.get(pos));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")){
            qualificationInfoQualification2.setText(list.get(pos));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")){
            qualificationInfoQualification3.setText(list.get(pos));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("4")){
            qualificationInfoQualification4.setText(list.get(pos));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("5")){
            qualificationInfoQualification5.setText(list.get(pos));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("6")){
            qualificationInfoQualification6.setText(list.get(pos));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("7")){
            qualificationInfoQualification7.setText(list.get(pos));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("8")){
            qualificationInfoQualification8.setText(list.get(pos));
            drawerLayout.closeDrawer(GravityCompat.END);
        }

     }

     /**
      * Shows the unfiltered list: hides the multi-select header, shows the search input and binds
      * a new adapter directly to the list it is given. Clicks look up the same list, so positions
      * match the full sorted order built in onClick.
      */
     public void initialFullList(final List<String> list){
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter=new RightDrawerRecyclerAdapter(this,list);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(list, position);
            }
        });
    }
    /**
     * Hides the soft keyboard, opens the drawer from the end edge and resets the search box.
     * getCurrentFocus() returns null when no view has focus; the resulting exception is caught and
     * ignored, so the drawer still opens.
     */
    private void initializeDrawer() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }catch (Exception ex){}
        drawerLayout.openDrawer(GravityCompat.END);
        drawerRecyclerview.setFocusable(false);
        // This reset runs before onClick calls textChange, so a watcher left from an earlier
        // opening can react to it. initialFullList, called right after, sets the adapter again for
        // the new list.
        editTextSearch.setText("");
    }

    /**
     * The toolbar's navigation click goes to onBackPressed, so with the drawer open the cancel
     * icon closes the drawer instead of leaving the screen.
     */
    private void setupToolBar() {
        setSupportActionBar(qualificationInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Qualification Information");
        qualificationInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        qualificationInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the ok item that onOptionsItemSelected turns into a save.
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    /**
     * The ok item starts the save, and home finishes the activity without saving. Any other id is
     * passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.user_profile_ok:
                saveQualification();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads every field, converts each qualification name to its master id, builds one flat JSON
     * object with keys ending in _one to _eight, and POSTs it. A progress dialog that cannot be
     * cancelled covers the screen until the response or error callback dismisses it. Field values
     * are sent as read; a blank college, for example, goes out as an empty string.
     */
    private void saveQualification() {
        final ProgressDialog progressSendEmailLogin = new ProgressDialog(this, R.style.progressDialogTheme);
        progressSendEmailLogin.setMessage("Please wait...");
        progressSendEmailLogin.setCancelable(false);
        progressSendEmailLogin.show();
        JSONObject jsonObject = new JSONObject();
        CommonClass cc = new CommonClass();
        Database database = new Database(this);
        // These local qualification variables shadow the fields of the same names, which still
        // hold the original extras. conversionSingle returns "" both for a blank field and for a
        // name missing from the master table, so the checks below treat those cases alike. Each
        // slot loads the master list from the database again.
        String qualification = conversionSingle(database.getAllIds(cc.QUALIFICATION_MASTER), qualificationInfoQualification.getText().toString().trim());
        String qualification2 = conversionSingle(database.getAllIds(cc.QUALIFICATION_MASTER), qualificationInfoQualification2.getText().toString().trim());
        String qualification3 = conversionSingle(database.getAllIds(cc.QUALIFICATION_MASTER), qualificationInfoQualification3.getText().toString().trim());
        String qualification4 = conversionSingle(database.getAllIds(cc.QUALIFICATION_MASTER), qualificationInfoQualification4.getText().toString().trim());
        String qualification5 = conversionSingle(database.getAllIds(cc.QUALIFICATION_MASTER), qualificationInfoQualification5.getText().toString().trim());
        String qualification6 = conversionSingle(database.getAllIds(cc.QUALIFICATION_MASTER), qualificationInfoQualification6.getText().toString().trim());
        String qualification7 = conversionSingle(database.getAllIds(cc.QUALIFICATION_MASTER), qualificationInfoQualification7.getText().toString().trim());
        String qualification8 = conversionSingle(database.getAllIds(cc.QUALIFICATION_MASTER), qualificationInfoQualification8.getText().toString().trim());

        // Years, colleges, universities and remarks are read untrimmed, unlike the qualification
        // names above.
        String year1 = qualificationInfoYear.getText().toString();
        String year2 = qualificationInfoYear2.getText().toString();
        String year3 = qualificationInfoYear3.getText().toString();
        String year4 = qualificationInfoYear4.getText().toString();
        String year5 = qualificationInfoYear5.getText().toString();
        String year6 = qualificationInfoYear6.getText().toString();
        String year7 = qualificationInfoYear7.getText().toString();
        String year8 = qualificationInfoYear8.getText().toString();

        String college1 = qualificationInfoCollege.getText().toString();
        String college2 = qualificationInfoCollege2.getText().toString();
        String college3 = qualificationInfoCollege3.getText().toString();
        String college4 = qualificationInfoCollege4.getText().toString();
        String college5 = qualificationInfoCollege5.getText().toString();
        String college6 = qualificationInfoCollege6.getText().toString();
        String college7 = qualificationInfoCollege7.getText().toString();
        String college8 = qualificationInfoCollege8.getText().toString();

        String univercity1 = qualificationInfoUniversity.getText().toString();
        String univercity2 = qualificationInfoUniversity2.getText().toString();
        String univercity3 = qualificationInfoUniversity3.getText().toString();
        String univercity4 = qualificationInfoUniversity4.getText().toString();
        String univercity5 = qualificationInfoUniversity5.getText().toString();
        String univercity6 = qualificationInfoUniversity6.getText().toString();
        String univercity7 = qualificationInfoUniversity7.getText().toString();
        String univercity8 = qualificationInfoUniversity8.getText().toString();

        String remark1 = qualificationInfoRemark.getText().toString();
        String remark2 = qualificationInfoRemark2.getText().toString();
        String remark3 = qualificationInfoRemark3.getText().toString();
        String remark4 = qualificationInfoRemark4.getText().toString();
        String remark5 = qualificationInfoRemark5.getText().toString();
        String remark6 = qualificationInfoRemark6.getText().toString();
        String remark7 = qualificationInfoRemark7.getText().toString();
        String remark8 = qualificationInfoRemark8.getText().toString();

        try {

            // The login status, read from the session under login_status, is sent under the key
            // logon_status.
            jsonObject.put("user_id", userId);
            jsonObject.put("logon_status", loginStatus);
            jsonObject.put("password", password);
            // Entry one is always sent as it is, even when its id is empty. Only entries two to
            // eight get the "0" substitution below.
            jsonObject.put("qualification_one", qualification);
            jsonObject.put("year_one", year1);
            jsonObject.put("college_one", college1);
            jsonObject.put("university_one", univercity1);
            jsonObject.put("remark_one", remark1);


            // When entry two has no resolved id, both its qualification and its year become "0",
            // whatever year the field shows. College, university and remark are sent unchanged
            // either way. Example: a removed row two, with all fields cleared, sends
            // qualification_two "0", year_two "0" and three empty strings. Entries three to eight
            // follow the same rule.
            if (qualification2.equals("")){
                jsonObject.put("qualification_two", "0");
                jsonObject.put("year_two", "0");
            }else {
                jsonObject.put("qualification_two", qualification2);
                jsonObject.put("year_two", year2);
            }
             jsonObject.put("college_two", college2);
            jsonObject.put("university_two", univercity2);
            jsonObject.put("remark_two", remark2);



            if (qualification3.equals("")){
                jsonObject.put("qualification_three", "0");
                jsonObject.put("year_three", "0");
            }else {
                jsonObject.put("qualification_three", qualification3);
                jsonObject.put("year_three", year3);
            }
            jsonObject.put("college_three", college3);
            jsonObject.put("university_three", univercity3);
            jsonObject.put("remark_three", remark3);


            if (qualification4.equals("")){
                jsonObject.put("qualification_four", "0");
                jsonObject.put("year_four", "0");
            }else {
                jsonObject.put("qualification_four", qualification4);
                jsonObject.put("year_four", year4);
            }
            jsonObject.put("college_four", college4);
            jsonObject.put("university_four", univercity4);
            jsonObject.put("remark_four", remark4);



            if (qualification5.equals("")){
                jsonObject.put("qualification_five", "0");
                jsonObject.put("year_five", "0");
            }else {
                jsonObject.put("qualification_five", qualification5);
                jsonObject.put("year_five", year5);
            }
            jsonObject.put("college_five", college5);
            jsonObject.put("university_five", univercity5);
            jsonObject.put("remark_five", remark5);


            if (qualification6.equals("")){
                jsonObject.put("qualification_six", "0");
                jsonObject.put("year_six", "0");
            }else {
                jsonObject.put("qualification_six", qualification6);
                jsonObject.put("year_six", year6);
            }
            jsonObject.put("college_six", college6);
            jsonObject.put("university_six", univercity6);
            jsonObject.put("remark_six", remark6);


            if (qualification7.equals("")){
                jsonObject.put("qualification_seven", "0");
                jsonObject.put("year_seven", "0");
            }else {
                jsonObject.put("qualification_seven", qualification7);
                jsonObject.put("year_seven", year7);
            }
            jsonObject.put("college_seven", college7);
            jsonObject.put("university_seven", univercity7);
            jsonObject.put("remark_seven", remark7);


            if (qualification8.equals("")){
                jsonObject.put("qualification_eight", "0");
                jsonObject.put("year_eight", "0");
            }else {
                jsonObject.put("qualification_eight", qualification8);
                jsonObject.put("year_eight", year8);
            }
            jsonObject.put("college_eight", college8);
            jsonObject.put("university_eight", univercity8);
            jsonObject.put("remark_eight", remark8);


            // Only the Status string of the response is checked: "1" means saved, "3" logs the
            // user out locally, and any other value shows a failure toast. Each of these three
            // branches finishes the activity.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,WebUrl.MY_PROFILE_MY_QUALIFICATION_SAVE, jsonObject,new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("Status").equals("1")){
                            Toast.makeText(EditQualificationInfoActivity.this,"Data is Saved Successfully",Toast.LENGTH_SHORT).show();
                            finish();
                        }else if (response.getString("Status").equals("3")) {
                            // For status "3", the local database is cleared and the session logged
                            // out before the activity finishes, and no toast is shown.
                            Database database = new Database(EditQualificationInfoActivity.this);
                            database.logout();
                            new SessionSharedPreffrence(EditQualificationInfoActivity.this).logoutUser();
                            finish();
                        }
                        else {
                            Toast.makeText(EditQualificationInfoActivity.this,"Data is Not Saved",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the response has no Status key, getString throws a JSONException that is
                    // only printed and the activity stays open. The dialog is still dismissed
                    // because this call comes after the catch.
                    progressSendEmailLogin.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Maps the Volley error type to a toast text. In Volley, NoConnectionError is
                    // a subclass of NetworkError, so it takes the first branch and gets the same
                    // text. Any error type not listed leaves message empty, and an empty toast is
                    // shown.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = " Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = " Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }
                    Toast.makeText(EditQualificationInfoActivity.this,message,Toast.LENGTH_SHORT).show();
                    // The activity finishes on every error, so the edits on screen are dropped and
                    // the user returns to the previous screen.
                    finish();
                    progressSendEmailLogin.dismiss();

                }
            });
            // Sets a 5000 ms timeout, zero retries and a backoff multiplier of 1. That means one
            // attempt only: if no response arrives within five seconds, the error listener
            // receives a TimeoutError.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
            // The request goes to the queue held by the DorriNex singleton. Both callbacks run
            // later, after this method has already returned.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        }catch (JSONException ex){ex.printStackTrace();}

    }

    /**
     * Finds the id for a display name by exact, case-sensitive comparison with each row's value
     * name. The loop does not stop at a match, so if two rows share a name, the last one's id is
     * returned. No match returns "". Example: rows ("7", "BA") and ("9", "MA") with valueText "MA"
     * give "9", while "ma" gives "".
     */
    private String conversionSingle(List<DatabaseRetrieveTableValue> listOfData, String valueText) {
        String valueId = "";
        for (int i = 0; i < listOfData.size(); i++) {
            if (valueText.equals(listOfData.get(i).getValueName())) {
                valueId = listOfData.get(i).getValueId();
            }
        }
        return valueId;
    }

    /**
     * Single dispatcher for every clickable view, chosen by id. A Database and a CommonClass are
     * created on each click, but only the qualification cases use them.
     */
    @Override
    public void onClick(View v) {
        Database database=new Database(this);
        CommonClass cc=new CommonClass();
        switch (v.getId()) {

            // Each qualification case follows the same order: open and reset the drawer, set the
            // hint, load the master names, record the target row in FLAG_FOR_SET_TEXT, sort, move
            // an ANY entry to the top, show the full list, then bind the search watcher to that
            // list. The flag is set before any item can be tapped, because setTextValue reads it
            // at tap time.
            case R.id.qualificationInfoQualification:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(cc.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "1";
                // Collections.sort uses String's natural order, which compares UTF-16 code units,
                // so every name starting with an upper-case letter sorts before one starting with
                // a lower-case letter.
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification2:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(cc.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification3:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(cc.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification4:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(cc.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "4";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification5:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(cc.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "5";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification6:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(cc.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                Collections.sort(listItem);
                initialFullList(listItem);
                listItem = moveFirstPosition(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification7:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(cc.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "7";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification8:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(cc.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "8";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;

            // The scan runs from row two upward and reveals the first row not shown. So after
            // removing row three while row four is shown, the next add brings back row three, not
            // row five.
            case R.id.addNewQualification:

                // Reveals the first hidden qualification block
                if (!editQualificationLayout2.isShown()) {
                    flag = 1;
                    errorFlag = "layout2";
                } else if (!editQualificationLayout3.isShown()) {
                    flag = 1;
                    errorFlag = "layout3";
                } else if (!editQualificationLayout4.isShown()) {
                    flag = 1;
                    errorFlag = "layout4";
                } else if (!editQualificationLayout5. isShown()) {
                    flag = 1;
                    errorFlag = "layout5";
                } else if (!editQualificationLayout6. isShown()) {
                    flag = 1;
                    errorFlag = "layout6";
                } else if (!editQualificationLayout7.isShown()) {
                    flag = 1;
                    errorFlag = "layout7";
                } else if (!editQualificationLayout8.isShown()) {
                    flag = 1;
                    errorFlag = "layout8";
                }
                // errorFlag is null only before the first add click. When all seven extra rows are
                // already shown, no branch above matches and errorFlag keeps the name from the
                // previous click. The switch then sets that already visible row visible again, so
                // the button has no visible effect.
                if (errorFlag != null) {
                switch (errorFlag) {
                    case "layout2":
                        editQualificationLayout2.setVisibility(View.VISIBLE);
                        break;
                    case "layout3":
                        editQualificationLayout3.setVisibility(View.VISIBLE);
                        break;
                    case "layout4":
                        editQualificationLayout4.setVisibility(View.VISIBLE);
                        break;
                    case "layout5":
                         editQualificationLayout5.setVisibility(View.VISIBLE);
                        break;
                    case "layout6":
                        editQualificationLayout6.setVisibility(View.VISIBLE);
                        break;
                    case "layout7":
                        editQualificationLayout7.setVisibility(View.VISIBLE);
                        break;
                    case "layout8":
                        editQualificationLayout8.setVisibility(View.VISIBLE);
                        break;
                }
                }

                break;

            // Removing a row hides it and blanks all five of its fields. The cleared qualification
            // makes saveQualification send "0" for that row's qualification and year, and empty
            // strings for the other three.
            case R.id.qualificationRemove2:
                editQualificationLayout2.setVisibility(View.GONE);
                qualificationInfoQualification2.setText("");
                qualificationInfoYear2.setText("");
                qualificationInfoCollege2.setText("");
                qualificationInfoUniversity2.setText("");
                qualificationInfoRemark2.setText("");
                break;
            case R.id.qualificationRemove3:
                editQualificationLayout3.setVisibility(View.GONE);
                qualificationInfoQualification3.setText("");
                qualificationInfoYear3.setText("");
                qualificationInfoCollege3.setText("");
                qualificationInfoUniversity3.setText("");
                qualificationInfoRemark3.setText("");
                break;
            case R.id.qualificationRemove4:
                editQualificationLayout4.setVisibility(View.GONE);
                qualificationInfoQualification4.setText("");
                qualificationInfoYear4.setText("");
                qualificationInfoCollege4.setText("");
                qualificationInfoUniversity4.setText("");
                qualificationInfoRemark4.setText("");
                break;
            case R.id.qualificationRemove5:
                editQualificationLayout5.setVisibility(View.GONE);
                qualificationInfoQualification5.setText("");
                qualificationInfoYear5.setText("");
                qualificationInfoCollege5.setText("");
                qualificationInfoUniversity5.setText("");
                qualificationInfoRemark5.setText("");
                break;
            case R.id.qualificationRemove6:
                editQualificationLayout6.setVisibility(View.GONE);
                qualificationInfoQualification6.setText("");
                qualificationInfoYear6.setText("");
                qualificationInfoCollege6.setText("");
                qualificationInfoUniversity6.setText("");
                qualificationInfoRemark6.setText("");
                break;
            case R.id.qualificationRemove7:
                editQualificationLayout7.setVisibility(View.GONE);
                qualificationInfoQualification7.setText("");
                qualificationInfoYear7.setText("");
                qualificationInfoCollege7.setText("");
                qualificationInfoUniversity7.setText("");
                qualificationInfoRemark7.setText("");
                break;
            case R.id.qualificationRemove8:
                editQualificationLayout8.setVisibility(View.GONE);
                qualificationInfoQualification8.setText("");
                qualificationInfoYear8.setText("");
                qualificationInfoCollege8.setText("");
                qualificationInfoUniversity8.setText("");
                qualificationInfoRemark8.setText("");
                break;
            // The year cases only record the target row in the static FLAG_FOR_TIME_PICKER and
            // open the picker. Each click builds a new dialog.
            case R.id.qualificationInfoYear:
                FLAG_FOR_TIME_PICKER="1";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear2:
                FLAG_FOR_TIME_PICKER="2";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear3:
                FLAG_FOR_TIME_PICKER="3";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear4:
                FLAG_FOR_TIME_PICKER="4";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear5:
                FLAG_FOR_TIME_PICKER="5";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear6:
                FLAG_FOR_TIME_PICKER="6";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear7:
                FLAG_FOR_TIME_PICKER="7";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear8:
                FLAG_FOR_TIME_PICKER="8";
                yearPickerOne();
                break;
        }
    }

    // Moves the first entry containing "ANY" to the top of the list
    private List moveFirstPosition(List<String> list) {
        // This is a swap, not a shift: the old first item moves to where the ANY entry was, so the
        // sorted order breaks at that spot. Example: ["BA", "BCOM", "MA ANY"] becomes ["MA ANY",
        // "BCOM", "BA"]. The match is case-sensitive. The list is changed in place and the same
        // object is returned; with no match, it comes back unchanged.
        for(int i=0;i<list.size();i++){
            if(list.get(i).contains("ANY")){
                Collections.swap(list, i, 0);
                break;
            }
        }
        return list;
    }

    /**
     * Builds a new dialog on each call, with a wheel covering the 51 years from years-50 up to
     * years and starting at years-6. For example, with years equal to Y, the wheel opens on Y-6
     * and cannot go past Y. setValue comes after the range calls because NumberPicker clamps the
     * value into its current range.
     */
    private void yearPickerOne() {
        hideKey();
        final Dialog d = new Dialog(EditQualificationInfoActivity.this);
        d.setTitle("Year");
        d.setContentView(R.layout.year_dialog);
        Button yearOkBtn=(Button)d.findViewById(R.id.yearDialogOkBtn);
        Button yearCancelBtn=(Button)d.findViewById(R.id.yearDialogCancelBtn);
        final NumberPicker numberPicker = (NumberPicker) d.findViewById(R.id.numberPicker1);
        numberPicker.setMaxValue((years));
        numberPicker.setMinValue(years-50);
        // With wrapping off, scrolling stops at both ends instead of cycling from the oldest year
        // to the newest. Blocking descendant focus keeps the picker's own text box from taking
        // focus and raising the keyboard.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setValue(years-6);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        yearOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the picked year into the row recorded by the last year click; cancel
                // leaves the field as it was. FLAG_FOR_TIME_PICKER is static, so its value also
                // carries over into other instances of this activity.
                switch (FLAG_FOR_TIME_PICKER){
                    case "1":
                        qualificationInfoYear.setText(String.valueOf(numberPicker.getValue()));
                        break;
                    case "2":
                        qualificationInfoYear2.setText(String.valueOf(numberPicker.getValue()));
                        break;
                    case "3":
                        qualificationInfoYear3.setText(String.valueOf(numberPicker.getValue()));
                        break;
                    case "4":
                        qualificationInfoYear4.setText(String.valueOf(numberPicker.getValue()));
                        break;
                    case "5":
                        qualificationInfoYear5.setText(String.valueOf(numberPicker.getValue()));
                        break;
                    case "6":
                        qualificationInfoYear6.setText(String.valueOf(numberPicker.getValue()));
                        break;
                    case "7":
                        qualificationInfoYear7.setText(String.valueOf(numberPicker.getValue()));
                        break;
                    case "8":
                        qualificationInfoYear8.setText(String.valueOf(numberPicker.getValue()));
                        break;
                }
                // The dialog is dismissed after the write even when the flag matches no row, so OK
                // always closes it.
                d.dismiss();
            }
        });
        yearCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }
    /**
     * Same keyboard hiding as in initializeDrawer. Here it runs before the year dialog appears, so
     * the keyboard does not stay over the picker.
     */
    private void hideKey(){
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }catch (Exception ex){}
    }
    /**
     * Back first closes the right-hand drawer if it is open. Only a back press with the drawer
     * closed leaves the activity, and leaving this way does not save.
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
