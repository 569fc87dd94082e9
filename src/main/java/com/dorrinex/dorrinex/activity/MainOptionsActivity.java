/*
 * Runs the main dashboard shown after login: a grid of ten tiles and a navigation drawer, each of
 * which opens another screen. onCreate reads the stored session once, builds the drawer header and
 * menu from it, empties the app cache directory, and wires the tiles last, dimming and locking
 * some of them for a "NEW" login status. A connectivity receiver is registered only between
 * onResume and onPause, and it fetches the header photo through Volley whenever the network
 * reports connected. Back closes an open drawer or asks for exit confirmation. The remaining
 * helpers turn lists of codes into comma-joined names using lookup tables from the local Database.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.CandidateWorkingCity;
import com.dorrinex.dorrinex.modal.Caste;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.MotherTongue;
import com.dorrinex.dorrinex.modal.ParentLivingCityItem;
import com.dorrinex.dorrinex.modal.Qualification;
import com.dorrinex.dorrinex.modal.Religion;
import com.dorrinex.dorrinex.modal.SubCaste;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces, so this one instance handles drawer item selection and the
 * tile clicks registered in onCreate.
 */
public class MainOptionsActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Supplies the table-name constants that the lookup helpers at the end of the class pass to
     * db.getAllIds.
     */
    private CommonClass commonClass = new CommonClass();
    private DrawerLayout drawerLayout;
    NavigationView navigationView;
    TextView txt_name;
    TextView loginStatus;
    BroadcastReceiver broadcastReceiver;
    SimpleDraweeView header_image_view;
    PointF focusPoint;
    String memberStatus;
    /**
     * Built with the activity as context at field initialisation, before onCreate runs; it is used
     * for logout and for the code-to-name lookup tables.
     */
    public Database db=new Database(this);
    /**
     * Tile views are filled in by ButterKnife.bind in onCreate and are null before that call. The
     * LinearLayouts take the clicks, the CardViews below are what gets dimmed, and the TextViews
     * supply labels and titles.
     */
    @BindView(R.id.viewFilterMatchList)
    LinearLayout viewFilterMatchList;
    @BindView(R.id.newlyAdded)
    LinearLayout newlyAdded;
    @BindView(R.id.profileViewed)
    LinearLayout profileViewed;
    @BindView(R.id.editSearchCriteria)
    LinearLayout editSearchCriteria;
    @BindView(R.id.searchUsingName)
    LinearLayout searchUsingName;
    @BindView(R.id.searchMainMenu)
    LinearLayout searchMainMenu;
    @BindView(R.id.editMyProfile)
    LinearLayout editMyProfile;
    @BindView(R.id.myFavouriteList)
    LinearLayout myFavouriteList;
    @BindView(R.id.interestReceived)
    LinearLayout interestReceived;
    @BindView(R.id.sendMessage)
    LinearLayout sendMessage;

    /**
     * Card wrappers of the tiles; setOptionDisable dims seven of them to 40% opacity for a "NEW"
     * login status.
     */
    @BindView(R.id.viewFilterMatchListCard)
    CardView viewFilterMatchListCard;
    @BindView(R.id.newlyAddedCard)
    CardView newlyAddedCard;
    @BindView(R.id.profileViewedCard)
    CardView profileViewedCard;
    @BindView(R.id.editSearchCriteriaCard)
    CardView editSearchCriteriaCard;
    @BindView(R.id.searchUsingNameCard)
    CardView searchUsingNameCard;
    @BindView(R.id.searchMainMenuCard)
    CardView searchMainMenuCard;
    @BindView(R.id.editMyProfileCard)
    CardView editMyProfileCard;
    @BindView(R.id.myFavouriteListCard)
    CardView myFavouriteListCard;
    @BindView(R.id.interestReceivedCard)
    CardView interestReceivedCard;

    @BindView(R.id.sendMessageCard)
    CardView sendMessageCard;
    /**
     * Tile labels; favouriteListTxt and profileViewedTxt are read back as screen titles in
     * onClick, and newAddedTxt is relabelled for a "NEW" login status.
     */
    @BindView(R.id.sendMessageTxt)
    TextView sendMessageTxt;
    @BindView(R.id.newAddedTxt)
    TextView newAddedTxt;
    @BindView(R.id.viewFilterTxt)
    TextView viewFilterTxt;
    @BindView(R.id.interestReceiveTxt)
    TextView interestReceiveTxt;
    @BindView(R.id.favouriteListTxt)
    TextView favouriteListTxt;
    @BindView(R.id.editSearchTxt)
    TextView editSearchTxt;
    @BindView(R.id.profileViewedTxt)
    TextView profileViewedTxt;
    @BindView(R.id.searchMainMenuTxt)
    TextView searchMainMenuTxt;
    @BindView(R.id.searchNameTxt)
    TextView searchNameTxt;
    @BindView(R.id.editMyProfileTxt)
    TextView editMyProfileTxt;

    private Toolbar toolbar;
    SessionSharedPreffrence preffrence;
    LinearLayout navigationHeaderLinearLayout;
    /**
     * Snapshot of the session map, taken once in getPreferences; name, login_status and
     * memberStatus are all read from this copy, while LoadProfileImage reads the session anew on
     * each call.
     */
    HashMap<String, String> userData;
    String userId,password;
    /**
     * Assigned in navigationItemsOperation and read later by setOptionDisable, so the drawer must
     * be set up before the tiles are restricted.
     */
    private String logStatus;

    /**
     * The call order here matters: getPreferences fills userData, which setNavigation reads for
     * the header and menu, and setNavigation sets logStatus, which setOptionDisable reads at the
     * end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_options);
        ButterKnife.bind(this);

        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getPreferences();
        setNavigation();
        // The cache directory is emptied every time the dashboard is created, not only on
        // confirmed exit.
        deleteCache(this);

        // Forwards an incoming "sent_interest_view_full_profile" launch straight to the full
        // profile screen with flag "3". This dashboard is still built first and stays underneath,
        // so back returns here. The literal's equals takes a launch without "messageType", or with a
        // null one (a plain notification), as no forward.
        if(getIntent().hasExtra("messageType") && "sent_interest_view_full_profile".equals(getIntent().getStringExtra("messageType"))){
            // Extras are renamed on the way through: ref_no becomes reffrenceNo and
            // interested_user_id becomes user_id, while candidate_name keeps its key.
            Intent intent=new Intent(this,ViewFullProfileActivity.class);
            intent.putExtra("flagMatchListCall","3");
            intent.putExtra("reffrenceNo",getIntent().getStringExtra("ref_no"));
            intent.putExtra("candidate_name",getIntent().getStringExtra("candidate_name"));
            intent.putExtra("user_id",getIntent().getStringExtra("interested_user_id"));
            startActivity(intent);
        }

        // Reload the header photo once the network comes back
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Bundle extras = intent.getExtras();

                // "networkInfo" is the key under which a CONNECTIVITY_ACTION broadcast carries its
                // NetworkInfo; only the CONNECTED state starts a photo load, and every other state
                // leaves the header image as it is.
                NetworkInfo info = extras.getParcelable("networkInfo");

                NetworkInfo.State state = info.getState();
                if (state == NetworkInfo.State.CONNECTED) {

                    LoadProfileImage();
                }
            }
        };

        // The listeners must be set before setOptionDisable runs, because setOnClickListener makes
        // a view clickable again and would undo the setClickable(false) calls made there.
        newlyAdded.setOnClickListener(this);
        viewFilterMatchList.setOnClickListener(this);
        profileViewed.setOnClickListener(this);
        editSearchCriteria.setOnClickListener(this);
        interestReceived.setOnClickListener(this);
        editMyProfile.setOnClickListener(this);
        searchUsingName.setOnClickListener(this);
        searchMainMenu.setOnClickListener(this);
        myFavouriteList.setOnClickListener(this);
        sendMessage.setOnClickListener(this);

        setOptionDisable();
    }

    /**
     * For a "NEW" login status, seven tiles stop taking clicks and their cards drop to 0.4 alpha.
     * newlyAdded, editMyProfile and sendMessage stay active, and the newlyAdded tile is relabelled
     * "View Matchlist". Any other status leaves every tile as laid out.
     */
    private void setOptionDisable() {
        if(logStatus.equals("NEW"))
        {
            newAddedTxt.setText("View Matchlist");
            editSearchCriteria.setClickable(false);
            viewFilterMatchList.setClickable(false);
            myFavouriteList.setClickable(false);
            interestReceived.setClickable(false);
            searchUsingName.setClickable(false);
            searchMainMenu.setClickable(false);
            profileViewed.setClickable(false);
            editSearchCriteriaCard.setAlpha(.4f);
            viewFilterMatchListCard.setAlpha(.4f);
            myFavouriteListCard.setAlpha(.4f);
            interestReceivedCard.setAlpha(.4f);
            searchUsingNameCard.setAlpha(.4f);
            searchMainMenuCard.setAlpha(.4f);
            profileViewedCard.setAlpha(.4f);
        }
    }

    /**
     * The header is looked up from index 0 of the NavigationView's headers; tapping it opens the
     * profile screen and closes the drawer. txt_name and loginStatus must be found before
     * initializeDrawer, which writes into them.
     */
    private void setNavigation() {
        navigationView = findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        navigationHeaderLinearLayout=headerView.findViewById(R.id.navigationHeaderLinearLayout);
        navigationHeaderLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent profileIntent = new Intent(v.getContext(), MyProfileActivity.class);
                startActivity(profileIntent);
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        txt_name =  headerView.findViewById(R.id.txt_name);
        loginStatus =  headerView.findViewById(R.id.txt_sec_info);
        header_image_view =  headerView.findViewById(R.id.profile_pic_header);
        navigationView.setNavigationItemSelectedListener(this);
        initializeDrawer();
        navigationItemsOperation();
    }

    /**
     * Copies user_id, memberStatus and password out of the session map into fields; a key missing
     * from the map yields null here.
     */
    private void getPreferences() {
        preffrence=new SessionSharedPreffrence(this);
        userData=preffrence.getUserDetails();
        userId=userData.get("user_id");
        memberStatus=userData.get("memberStatus");
        password=userData.get("password");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the last connectivity
        // state at once, and a connected device therefore loads the header photo on every resume.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is registered exactly once
        // while the screen is in the foreground and gets no broadcasts in the background.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Fetches the current user's photo path from the server and shows it in the drawer header. It
     * reads user_id and password from the session on each call rather than from the fields, and
     * its only caller in this class is the connectivity receiver.
     */
    void LoadProfileImage() {
        SessionSharedPreffrence userSession = new SessionSharedPreffrence(this);
        HashMap<String, String> user = userSession.getUserDetails();
        String user_id, password;
        user_id = user.get("user_id");
        password = user.get("password");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",user_id);
            jsonObject.put("password",password);
            // POSTs {"user_id", "password"} as JSON to WebUrl.domainName + WebUrl.User_Photo; the
            // listener runs once the request is taken from the app-wide queue and answered.
            JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, WebUrl.domainName+WebUrl.User_Photo, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only a status string of "1" updates the image; any other status is
                        // ignored, and a missing key throws JSONException, which is caught below.
                        if(response.getString("status").equals("1")){
                            JSONObject imageJson=response.getJSONObject("candidate_photo");
                            // The full image address is WebUrl.domainImageName followed by the
                            // returned img_path, with no separator added.
                            Uri imageUrl= Uri.parse(WebUrl.domainImageName+imageJson.getString("img_path"));
                            // Fresco focus point (0.5, 0.2): horizontally centred and 20% down
                            // from the top, so a cropped photo keeps its upper middle, such as a
                            // face, in view.
                            focusPoint = new PointF();
                            focusPoint.set(0.5f,0.2f);
                            header_image_view.getHierarchy().setActualImageFocusPoint(focusPoint);
                            header_image_view.setImageURI(imageUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            int socketTimeout = 5000;// 5 seconds, no retries
            // 5000 ms socket timeout with 0 retries; the backoff multiplier has no effect when
            // nothing is retried.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            // Queued on the singleton request queue held by DorriNex; Volley delivers the
            // listeners on the main thread, so the views can be touched directly.
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Sets logStatus from the session map and adjusts the drawer menu. For "NEW", nine items are
     * disabled and retitled with "(For Active)", and the new-matchlist item is renamed "View
     * MatchList". The two checks are independent, so the promo code item can be disabled by either
     * one.
     */
    private void navigationItemsOperation() {
        Menu menu = navigationView.getMenu();
        logStatus=userData.get("login_status");
        MenuItem newSearch=menu.findItem(R.id.manu_search);
        MenuItem viewFilterMatchlist=menu.findItem(R.id.menu_match_list);
        MenuItem menu_filter_match_list = menu.findItem(R.id.menu_filter_match_list);
        MenuItem menuMyFavList=menu.findItem(R.id.menu_my_fav_list);
        MenuItem viewMatchList=menu.findItem(R.id.menu_new_matchlist);
        MenuItem addressTakenByMe=menu.findItem(R.id.menu_address_taken_by_me);
        MenuItem profileviewdByme=menu.findItem(R.id.menu_profile_viewed_by_me);
        MenuItem interestRecieved=menu.findItem(R.id.menu_interest_received);
        MenuItem promoCode=menu.findItem(R.id.generate_Promo_code);
        MenuItem intrestSend=menu.findItem(R.id.menu_interest_sent);
        if(logStatus.equals("NEW"))
        {
            newSearch.setEnabled(false);
            viewFilterMatchlist.setEnabled(false);
            menu_filter_match_list.setEnabled(false);
            promoCode.setEnabled(false);
            menuMyFavList.setEnabled(false);
            addressTakenByMe.setEnabled(false);
            profileviewdByme.setEnabled(false);
            interestRecieved.setEnabled(false);
            intrestSend.setEnabled(false);
            viewMatchList.setTitle("View MatchList");
            newSearch.setTitle("Search(For Active)");
            viewFilterMatchlist.setTitle("View Filtered MatchList(For Active)");
            menu_filter_match_list.setTitle("Instant Temporary Filter(For Active)");
            menuMyFavList.setTitle("My Favourite List (For Active)");
            addressTakenByMe.setTitle("Addresses Taken By Me(For Active)");
            profileviewdByme.setTitle("Profiles Viewed By Me(For Active)");
            interestRecieved.setTitle("Interest Received(For Active)");
            intrestSend.setTitle("Interest Sent(For Active)");
        }
        // A memberStatus of "Z" disables only the promo code item, whatever the login status is.
        if (memberStatus.equals("Z")){
            promoCode.setEnabled(false);
        }
    }

    /**
     * Handles a drawer item tap by closing the drawer and then opening the matching screen after a
     * short delay.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem menuItem) {
        // Flips the checked state, so tapping the same item twice unchecks it.
        if (menuItem.isChecked()) {
            menuItem.setChecked(false);
        } else {
            menuItem.setChecked(true);
        }
        drawerLayout.closeDrawers();
        // Handler() binds to the looper of the calling main thread; the switch runs 220 ms later,
        // while the drawer closes, and captures menuItem, which is why that parameter is final.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                switch (menuItem.getItemId()) {
                    case R.id.menu_edit_profile:
                        Intent i1 = new Intent(MainOptionsActivity.this, MyProfileActivity.class);
                        MainOptionsActivity.this.startActivity(i1);
                        break;
                    case R.id.manu_search:
                        Intent menu_search = new Intent(MainOptionsActivity.this, SearchTabActivity.class);
                        MainOptionsActivity.this.startActivity(menu_search);
                        break;

                    case R.id.generate_Promo_code:
                        Intent promoCode = new Intent(MainOptionsActivity.this, PromoCodeActivity.class);
                        MainOptionsActivity.this.startActivity(promoCode);
                        break;
                    case R.id.menu_aboutus:
                        Intent i3 = new Intent(MainOptionsActivity.this, AboutUsActivity.class);
                        MainOptionsActivity.this.startActivity(i3);
                        break;
                    case R.id.menu_filter_match_list:
                        Intent filterMatchList = new Intent(MainOptionsActivity.this, FilterMatchListActivity.class);
                        MainOptionsActivity.this.startActivity(filterMatchList);
                        break;
                    case R.id.menu_contact_us:
                        Intent i5 = new Intent(MainOptionsActivity.this, AboutUsWebViewActivity.class);
                        i5.putExtra("contactUs","contactUs");
                        MainOptionsActivity.this.startActivity(i5);
                        break;
                    case R.id.menu_cancel_membership:
                        Intent cancelmmebership = new Intent(MainOptionsActivity.this, CancelMembershipActivity.class);
                        MainOptionsActivity.this.startActivity(cancelmmebership);
                        break;
                    // Clears the local database session and the shared-preference session, then
                    // finishes this screen; no login screen is started from here.
                    case R.id.menu_logout:
                        Toast.makeText(getApplicationContext(), "Logout", Toast.LENGTH_SHORT).show();
                        db.logout();
                        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(MainOptionsActivity.this);
                        sessionSharedPreffrence.logoutUser();
                        finish();
                        break;
                    case R.id.menu_match_list:
                        Intent viewMatchList = new Intent(MainOptionsActivity.this, MatchListTabActivity.class);
                        MainOptionsActivity.this.startActivity(viewMatchList);
                        break;
                    // The three ProfileViewedActivity cases differ only in the flag extra key
                    // (favList, addresstakenByMe, infotakenByMe), and each passes the item's
                    // current title as "title".
                    case R.id.menu_my_fav_list: {
                        Intent address_taken_by_me = new Intent(MainOptionsActivity.this, ProfileViewedActivity.class);
                        address_taken_by_me.putExtra("favList", "favList");
                        address_taken_by_me.putExtra("title", menuItem.getTitle().toString());
                        MainOptionsActivity.this.startActivity(address_taken_by_me);
                        break;
                    }
                    case R.id.menu_address_taken_by_me: {
                        Intent address_taken_by_me = new Intent(MainOptionsActivity.this, ProfileViewedActivity.class);
                        address_taken_by_me.putExtra("addresstakenByMe", "addresstakenByMe");
                        address_taken_by_me.putExtra("title", menuItem.getTitle().toString());
                        MainOptionsActivity.this.startActivity(address_taken_by_me);
                        break;
                    }
                    case R.id.menu_profile_viewed_by_me: {
                        Intent view_by_me = new Intent(MainOptionsActivity.this, ProfileViewedActivity.class);
                        view_by_me.putExtra("infotakenByMe", "infotakenByMe");
                        view_by_me.putExtra("title", menuItem.getTitle().toString());
                        MainOptionsActivity.this.startActivity(view_by_me);
                        break;
                    }
                    case R.id.menu_online_payment:
                        Intent paymentMenuIntent = new Intent(MainOptionsActivity.this, PaymentMenuActivity.class);
                        MainOptionsActivity.this.startActivity(paymentMenuIntent);
                        break;
                    case R.id.matchList_tatistics:
                        Intent statisticsIntent = new Intent(MainOptionsActivity.this, StatisticsActivity.class);
                        MainOptionsActivity.this.startActivity(statisticsIntent);
                        break;
                    // Passes the menu title under "titleName", so for a "NEW" status the next
                    // screen receives the renamed "View MatchList".
                    case R.id.menu_new_matchlist: {

                        Intent newMatchlist = new Intent(MainOptionsActivity.this, NewMatchListActivity.class);
                        newMatchlist.putExtra("titleName", menuItem.getTitle().toString());
                        MainOptionsActivity.this.startActivity(newMatchlist);
                        break;
                    }

                    case R.id.menu_message: {
                        Intent message = new Intent(MainOptionsActivity.this, MessageActivity.class);
                        MainOptionsActivity.this.startActivity(message);
                        break;
                    }
                    case R.id.menu_interest_received: {
                        Intent interestReceiveTabActivity = new Intent(MainOptionsActivity.this, InterestReceiveTabActivity.class);
                        MainOptionsActivity.this.startActivity(interestReceiveTabActivity);
                        break;
                    }
                    case R.id.menu_interest_sent: {
                        Intent interestReceiveTabActivity = new Intent(MainOptionsActivity.this, IntrestSendTabActivity.class);
                        MainOptionsActivity.this.startActivity(interestReceiveTabActivity);
                        break;
                    }
                    case R.id.menu_register_sms: {
                        Intent interestReceiveTabActivity = new Intent(MainOptionsActivity.this, RegisterSmsActivity.class);
                        MainOptionsActivity.this.startActivity(interestReceiveTabActivity);
                        break;
                    }
                    // Any menu item id not listed above, for example one added to the menu without
                    // a case here, only shows this toast.
                    default:
                        Toast.makeText(getApplicationContext(), "Select proper tab..", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, 220);
        // Returning true tells NavigationView that the selection was handled, so it shows the item
        // as selected.
        return true;
    }

    /**
     * Attaches a hamburger toggle to the toolbar and fills the header text. It depends on toolbar
     * from onCreate, and on txt_name, loginStatus and userData being set before it is called. The
     * overridden drawer callbacks only call through to the superclass.
     */
    public void initializeDrawer() {
        drawerLayout = findViewById(R.id.activity_dash_board);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

        };

        // setDrawerListener replaces any earlier listener, and syncState aligns the toggle icon
        // with the drawer's current open or closed state.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        txt_name.setText(userData.get("name"));
        loginStatus.setText(userData.get("login_status"));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open start drawer with animation; otherwise it shows the exit dialog
        // instead of finishing the activity directly.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, true);
        } else if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            openExitDialog();
        }
    }


    /**
     * Empties the app cache directory through deleteDir. The boolean result is ignored and any
     * exception is swallowed, so callers go on whether or not deletion succeeds.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first: every child of a directory is removed before the directory itself. It
     * returns false at the first child that cannot be deleted and leaves the remaining ones in
     * place. For the cache root, the root directory itself is also deleted when it ends up empty.
     * A null or non-existent path returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Shows a borderless, transparent-background dialog from R.layout.dialog_exit.
     * setCancelable(false) means back presses and outside taps don't close it, so only the two
     * buttons do.
     */
    private void openExitDialog() {
        final Dialog alert = new Dialog(this);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        alert.setContentView(R.layout.dialog_exit);
        alert.setCancelable(false);

        alert.findViewById(R.id.tvExitOk).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming exit clears the cache again, dismisses the dialog before finishing,
                // and closes only this activity.
                deleteCache(MainOptionsActivity.this);
                alert.dismiss();
                finish();
            }
        });

        alert.findViewById(R.id.tvExitCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Maps each of the ten registered tiles to its screen. editSearchCriteria and editMyProfile
     * both open MyProfileActivity. The two ProfileViewedActivity tiles pass a flag extra plus the
     * tile's visible label as "title". Tiles locked by setOptionDisable never reach this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewFilterMatchList:
               startActivity(new Intent(this,MatchListTabActivity.class));
                break;
            case R.id.newlyAdded:
                startActivity(new Intent(this,MainNavigationActivity.class));
                break;
            case R.id.profileViewed:
                Intent viewByme=new Intent(this,ProfileViewedActivity.class);
                viewByme.putExtra("infotakenByMe","infotakenByMe");
                viewByme.putExtra("title",profileViewedTxt.getText().toString());
                startActivity(viewByme);
                break;

            case R.id.editSearchCriteria:
                startActivity(new Intent(this,MyProfileActivity.class));
                break;

            case R.id.searchUsingName:
                startActivity(new Intent(this,SearchTabActivity.class));
                break;

            case R.id.searchMainMenu:
                startActivity(new Intent(this,FilterMatchListActivity.class));
                break;

            case R.id.editMyProfile:
                startActivity(new Intent(this,MyProfileActivity.class));
                break;

            case R.id.myFavouriteList:
                Intent favList=new Intent(this,ProfileViewedActivity.class);
                favList.putExtra("favList","favList");
                favList.putExtra("title",favouriteListTxt.getText().toString());
                startActivity(favList);

                break;
            case R.id.interestReceived:
                startActivity(new Intent(this,InterestReceiveTabActivity.class));
                break;

            case R.id.sendMessage:
                startActivity(new Intent(this,MessageActivity.class));
                break;
        }
    }

    /**
     * Converts working-city codes to names using the CITY_PREFERENCES lookup table. It compares
     * every table row with every input item, so names come out in table order, not input order. A
     * comma follows a name unless the matching item is the last one in the input list. Example:
     * table [(A, "Goa"), (B, "Pune")] and input [A, B] give "Goa,Pune". Codes without a table row
     * are skipped, an input code listed twice gives its name twice, and an empty table or empty
     * input returns an empty builder.
     */
    private StringBuilder getCandidateWorkingCity(List<CandidateWorkingCity> candidateWorkingCities) {
        List<DatabaseRetrieveTableValue> cityList = db.getAllIds(commonClass.CITY_PREFERENCES);
        StringBuilder workingCityNameFromId =new StringBuilder();;
        if (!cityList.isEmpty()) {
            for (int i = 0; i <cityList.size(); i++) {
                for(int j=0;j<candidateWorkingCities.size();j++) {
                    if (j==candidateWorkingCities.size() - 1) {
                        if (candidateWorkingCities.get(j).getCandidateWorkingCityCode().equals(cityList.get(i).getValueId())) {
                            workingCityNameFromId.append(cityList.get(i).getValueName());
                        }
                    }else {
                        if (candidateWorkingCities.get(j).getCandidateWorkingCityCode().equals(cityList.get(i).getValueId())) {
                            workingCityNameFromId.append(cityList.get(i).getValueName());
                            workingCityNameFromId.append(",");
                        }
                    }
                }
            }
        }
        return workingCityNameFromId;
    }

    /**
     * Same nested lookup as getCandidateWorkingCity, over the same CITY_PREFERENCES table,
     * matching parent-living-city codes; a comma is left out only when the match is the last input
     * item.
     */
    private StringBuilder getParentLivingCity(List<ParentLivingCityItem> parentLivingCityItems) {
        List<DatabaseRetrieveTableValue> cityList = db.getAllIds(commonClass.CITY_PREFERENCES);
        StringBuilder parentLivingCityFromId =new StringBuilder();;
        if (!cityList.isEmpty()) {
            for (int i = 0; i <cityList.size(); i++) {
                for(int j=0;j<parentLivingCityItems.size();j++) {
                    if (j==parentLivingCityItems.size() - 1) {
                        if (parentLivingCityItems.get(j).getParentLivingCityCode().equals(cityList.get(i).getValueId())) {
                            parentLivingCityFromId.append(cityList.get(i).getValueName());
                        }
                    }else {
                        if (parentLivingCityItems.get(j).getParentLivingCityCode().equals(cityList.get(i).getValueId())) {
                            parentLivingCityFromId.append(cityList.get(i).getValueName());
                            parentLivingCityFromId.append(",");
                        }
                    }
                }
            }
        }
        return parentLivingCityFromId;
    }

    /**
     * Same code-to-name join, using the QUALIFICATION_PREF_GROUP table and qualification codes;
     * the local list is named cityList, but here it holds qualification rows.
     */
    private StringBuilder getQualification(List<Qualification> qualificationList) {
        List<DatabaseRetrieveTableValue> cityList = db.getAllIds(commonClass.QUALIFICATION_PREF_GROUP);
        StringBuilder qualificationListFromId =new StringBuilder();
        if (!cityList.isEmpty()) {
            for (int i = 0; i <cityList.size(); i++) {
                for(int j=0;j<qualificationList.size();j++) {
                    if (j==qualificationList.size() - 1) {
                        if (qualificationList.get(j).getQualificationCode().equals(cityList.get(i).getValueId())) {
                            qualificationListFromId.append(cityList.get(i).getValueName());
                        }
                    }else {
                        if (qualificationList.get(j).getQualificationCode().equals(cityList.get(i).getValueId())) {
                            qualificationListFromId.append(cityList.get(i).getValueName());
                            qualificationListFromId.append(",");
                        }
                    }
                }
            }
        }
        return qualificationListFromId;
    }

    /**
     * Same code-to-name join, using the SUB_CASTE_MASTER table; output order follows the table
     * rows, and the comma depends on the input item's position.
     */
    private StringBuilder getSubCaste(List<SubCaste> subCastes) {
        List<DatabaseRetrieveTableValue> cityList = db.getAllIds(commonClass.SUB_CASTE_MASTER);
        StringBuilder subCasteListFromId =new StringBuilder();
        if (!cityList.isEmpty()) {
            for (int i = 0; i <cityList.size(); i++) {
                for(int j=0;j<subCastes.size();j++) {
                    if (j==subCastes.size() - 1) {
                        if (subCastes.get(j).getSubCasteCode().equals(cityList.get(i).getValueId())) {
                            subCasteListFromId.append(cityList.get(i).getValueName());
                        }
                    }else {
                        if (subCastes.get(j).getSubCasteCode().equals(cityList.get(i).getValueId())) {
                            subCasteListFromId.append(cityList.get(i).getValueName());
                            subCasteListFromId.append(",");
                        }
                    }
                }
            }
        }
        return subCasteListFromId;
    }

    /**
     * Same code-to-name join, using the CASTE_MASTER table and caste codes; an empty table returns
     * an empty builder without reading the input list.
     */
    private StringBuilder getCaste(List<Caste> casteList) {
        List<DatabaseRetrieveTableValue> cityList = db.getAllIds(commonClass.CASTE_MASTER);
        StringBuilder casteListFromId =new StringBuilder();
        if (!cityList.isEmpty()) {
            for (int i = 0; i <cityList.size(); i++) {
                for(int j=0;j<casteList.size();j++) {
                    if (j==casteList.size() - 1) {
                        if (casteList.get(j).getCasteCode().equals(cityList.get(i).getValueId())) {
                            casteListFromId.append(cityList.get(i).getValueName());
                        }
                    }else {
                        if (casteList.get(j).getCasteCode().equals(cityList.get(i).getValueId())) {
                            casteListFromId.append(cityList.get(i).getValueName());
                            casteListFromId.append(",");
                        }
                    }
                }
            }
        }
        return casteListFromId;
    }

    /**
     * Package-private, unlike the helpers above; same code-to-name join, using the
     * MOTHER_TONGUE_PREFERENCE table and language codes.
     */
    StringBuilder getMotherTongue(List<MotherTongue> motherTongueList) {
        List<DatabaseRetrieveTableValue> cityList = db.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE);
        StringBuilder motherTongueListFromId =new StringBuilder();
        if (!cityList.isEmpty()) {
            for (int i = 0; i <cityList.size(); i++) {
                for(int j=0;j<motherTongueList.size();j++) {
                    if (j==motherTongueList.size() - 1) {
                        if (motherTongueList.get(j).getLanguageCode().equals(cityList.get(i).getValueId())) {
                            motherTongueListFromId.append(cityList.get(i).getValueName());
                        }
                    }else {
                        if (motherTongueList.get(j).getLanguageCode().equals(cityList.get(i).getValueId())) {
                            motherTongueListFromId.append(cityList.get(i).getValueName());
                            motherTongueListFromId.append(",");
                        }
                    }
                }
            }
        }
        return motherTongueListFromId;
    }

    /**
     * Package-private; same code-to-name join, using the RELIGION_MASTER table and religion codes,
     * with names in table-row order.
     */
    StringBuilder getReligion(List<Religion> religionList) {
        List<DatabaseRetrieveTableValue> cityList = db.getAllIds(commonClass.RELIGION_MASTER);
        StringBuilder religionListFromId =new StringBuilder();
        if (!cityList.isEmpty()) {
            for (int i = 0; i <cityList.size(); i++) {
                for(int j=0;j<religionList.size();j++) {
                    if (j==religionList.size() - 1) {
                        if (religionList.get(j).getReligionCode().equals(cityList.get(i).getValueId())) {
                            religionListFromId.append(cityList.get(i).getValueName());
                        }
                    }else {
                        if (religionList.get(j).getReligionCode().equals(cityList.get(i).getValueId())) {
                            religionListFromId.append(cityList.get(i).getValueName());
                            religionListFromId.append(",");
                        }
                    }
                }
            }
        }
        return religionListFromId;
    }
}
