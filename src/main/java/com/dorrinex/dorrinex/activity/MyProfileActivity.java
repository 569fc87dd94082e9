/*
 * Shows the logged-in user's profile screen. It reads the stored user id, password and login
 * status, loads the header photo from the server, and pages through five profile fragments that
 * all get the same id and password bundle. onCreate fixes the order of setup: views are bound
 * before the toolbar is set up, and fragments are built before the view pager gets them. The tab
 * layout and pager are linked both ways, so tapping a tab or swiping keeps them in step. Two
 * seconds after creation a hint dialog appears, with text chosen by whether the login status is
 * NEW, and the header photo is requested again on every resume.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.MyProfileViewPagerAdapter;
import com.dorrinex.dorrinex.fragments.BasicInfoFragment;
import com.dorrinex.dorrinex.fragments.MainInfoFragment;
import com.dorrinex.dorrinex.fragments.MyKundliPrefrencesFragment;
import com.dorrinex.dorrinex.fragments.SearchCriteriaFragment;
import com.dorrinex.dorrinex.fragments.ViewKundliDetailsFragment;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.collapsingToolbarLayoutMyProfileActivity)
    CollapsingToolbarLayout collapsingToolbarLayoutMyProfileActivity;
    @BindView(R.id.uploadPhotoInMyProfileActivity)
    TextView uploadPhotoInMyProfileActivity;
    @BindView(R.id.statisticsInMyProfileActivity)
    TextView statisticsInMyProfileActivity;
    @BindView(R.id.changePasswordInMyProfileActivity)
    TextView changePasswordInMyProfileActivity;
    @BindView(R.id.myBioInMyProfileActivity)
    TextView myBioInMyProfileActivity;
    @BindView(R.id.userNoViewProfile)
    TextView userNoViewProfile;
    @BindView(R.id.toolbarInMyProfileActivity)
    Toolbar toolbarInMyProfileActivity;
    @BindView(R.id.tabLayoutInMyProfileActivity)
    TabLayout tabLayoutInMyProfileActivity;
    @BindView(R.id.viewpagerInMyProfileActivity)
    ViewPager viewpagerInMyProfileActivity;
    /**
     * Not bound by annotation; onCreate assigns it with findViewById, so it is null until then.
     */
    SimpleDraweeView parallaxHeaderImageInMyProfileActivity;

    /**
     * Set again each time a photo response succeeds, then applied to the header image's hierarchy.
     */
    PointF focusPoint;
    BasicInfoFragment basicInfoFragment;
    MainInfoFragment mainInfoFragment;
    SearchCriteriaFragment searchCriteriaFragment;
    ViewKundliDetailsFragment viewKundliDetailsFragment;
    MyKundliPrefrencesFragment myKundliPrefrencesFragment;
    /**
     * One Bundle instance is given to all five fragments as their arguments.
     */
    Bundle bundle;
    String userID,password;
    /**
     * userNo reads the same user_id key as userID; loginStatus decides which hint dialog text is
     * shown.
     */
    String userNo,loginStatus;
    MyProfileViewPagerAdapter myProfileViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // Binding has to come before setupToolBar and the later setup calls, because they all use
        // the annotated fields.
        ButterKnife.bind(this);

        setupToolBar();
        parallaxHeaderImageInMyProfileActivity = findViewById(R.id.parallaxHeaderImageInMyProfileActivity);
        HashMap<String, String> user = new SessionSharedPreffrence(this).getUserDetails();
        userID = user.get("user_id");
        password = user.get("password");
        userNo=user.get("user_id");
        loginStatus=user.get("login_status");
        userNoViewProfile.setText("User No: " + userNo);
        // The same request is also sent from onResume, each time the screen comes back to the
        // foreground.
        LoadProfileImage();

        // initFragment must run before setUpViewPager, which adds these fragment fields to the
        // adapter; in the other order the adapter would be handed null fields.
        initFragment();
        setUpTabLayout();
        setUpViewPager();
        initClickListener();

        // Only the exact status NEW gets the registration hint, and any other status gets the hint
        // about editing rules; both appear after 2000 ms.
        if(loginStatus.equals("NEW")){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openDialoghHintForNew("\u25cf Complete remaining details of registration form using option Edit My Profile-> Step1,Step2 in Member Menu. Also Upload Photo using Edit Profile-> Photo Gallery option.\n\u25cf To activate membership make payment.\n\u25cf Membership will be activated within 48 hours after we received your payment.\n\u25cf After Paid Membership you can view complete details with Photo and Address.");
                }
            }, 2000);
        }else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openDialoghHintForNew("\u25cf To change your own information in Step1 & Step2, send your changes using option 'Send Message to Us' in Member Menu or send mail to DorriNex. You can change your Search Criteria using Step 3");
                }
            }, 2000);
        }
    }
    /**
     * Builds an AlertDialog from the dialog_hint layout and puts the given text into its message
     * view.
     */
    private void openDialoghHintForNew(String hint) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(MyProfileActivity.this);

        final View dialog_hint = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(dialog_hint);

        final AlertDialog alertDialog = builder.create();

        TextView messageForNew = dialog_hint.findViewById(R.id.dialogHintMessage);
        messageForNew.setText(hint);


        // The call comes 2000 ms after onCreate, so the activity may already be closing; showing a
        // dialog then would attach it to a window that is going away.
        if (!isFinishing()){
            alertDialog.show();
        }
    }
    /**
     * Posts the stored user id and password as JSON to the photo endpoint. On status 1 it shows
     * the returned img_path, under the image domain, in the header. Status 3 stays silent, any
     * other status shows a retry toast, and a network failure shows a connection toast.
     */
    void LoadProfileImage(){
        // Credentials are read again from the session here, not from the userID and password
        // fields.
        HashMap<String, String> user = new SessionSharedPreffrence(this).getUserDetails();
        final String userID = user.get("user_id");
        final String password = user.get("password");
        JSONObject params = new JSONObject();
        try {
            params.put("user_id",userID);
            params.put("password",password);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName+WebUrl.User_Photo, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        if(response.getString("status").equals("1")){
                            JSONObject jsonObject = response.getJSONObject("candidate_photo");
                            String finalImage = jsonObject.getString("img_path");
                            // img_path is appended directly to WebUrl.domainImageName with no
                            // separator added, so any slash must come from one of the two strings.
                            Uri uri = Uri.parse(WebUrl.domainImageName+finalImage);
                            focusPoint = new PointF();
                            // Coordinates are fractions of the image size: 0.5 is the horizontal
                            // centre and 0.2 is one fifth down from the top. Fresco uses this
                            // point when the actual image's scale type is focus crop.
                            focusPoint.set(0.5f, 0.2f);
                            parallaxHeaderImageInMyProfileActivity.getHierarchy().setActualImageFocusPoint(focusPoint);
                            parallaxHeaderImageInMyProfileActivity.setImageURI(uri);
                        }else if(!response.getString("status").equals("3")){
                            Toast.makeText(MyProfileActivity.this, "Try again later", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(MyProfileActivity.this, "Please check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
            // A 5000 ms timeout with 0 retries means a slow request fails once and goes straight
            // to the error toast.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The request goes on the shared app-wide queue. Volley delivers responses on the main
            // thread, so the listeners above can touch views directly.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the collapsing layout's title and disables it, so only the header image and toolbar
     * show. The toolbar's up arrow is routed to onBackPressed.
     */
    void setupToolBar() {
        collapsingToolbarLayoutMyProfileActivity.setTitle("");
        collapsingToolbarLayoutMyProfileActivity.setTitleEnabled(false);
        setSupportActionBar(toolbarInMyProfileActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarInMyProfileActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Creates the five fragments and gives each the same Bundle holding user_id and password.
     */
    void initFragment() {
        basicInfoFragment = new BasicInfoFragment();
        mainInfoFragment = new MainInfoFragment();
        searchCriteriaFragment = new SearchCriteriaFragment();
        viewKundliDetailsFragment = new ViewKundliDetailsFragment();
        myKundliPrefrencesFragment = new MyKundliPrefrencesFragment();
        bundle = new Bundle();
        // userID and password must already be set, which onCreate does before calling this.
        bundle.putString("user_id", userID);
        bundle.putString("password", password);

        basicInfoFragment.setArguments(bundle);
        mainInfoFragment.setArguments(bundle);
        searchCriteriaFragment.setArguments(bundle);
        viewKundliDetailsFragment.setArguments(bundle);
        myKundliPrefrencesFragment.setArguments(bundle);



    }

    /**
     * Adds five tabs in the same order that setUpViewPager adds the fragments, so tab position n
     * selects page n. Reordering one list without the other would pair labels with the wrong
     * pages.
     */
    public void setUpTabLayout() {
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("Step 1"));
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("Step 2"));
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("Step 3"));
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("My Kundali"));
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("Kundali Filter Criteria"));

        tabLayoutInMyProfileActivity.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // This is the tab-to-pager direction of the link; the pager-to-tab direction is
                // added in setUpViewPager.
                viewpagerInMyProfileActivity.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * The adapter is attached before the fragments are added to it, so the pager has to be told
     * afterwards that the page count changed.
     */
    void setUpViewPager() {
        myProfileViewPagerAdapter = new MyProfileViewPagerAdapter(getSupportFragmentManager());
        viewpagerInMyProfileActivity.setAdapter(myProfileViewPagerAdapter);

        //For Fragment Adapter
        myProfileViewPagerAdapter.addFrag(basicInfoFragment);
        myProfileViewPagerAdapter.addFrag(mainInfoFragment);
        myProfileViewPagerAdapter.addFrag(searchCriteriaFragment);
        myProfileViewPagerAdapter.addFrag(viewKundliDetailsFragment);
        myProfileViewPagerAdapter.addFrag(myKundliPrefrencesFragment);

        // Swiping the pager moves the tab selection and indicator to match.
        viewpagerInMyProfileActivity.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
                tabLayoutInMyProfileActivity));

        // Without this call the pager would not pick up the five pages added after setAdapter.
        myProfileViewPagerAdapter.notifyDataSetChanged();

        viewpagerInMyProfileActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * All four text views send clicks to onClick below, which branches on the view id.
     */
    void initClickListener() {
        uploadPhotoInMyProfileActivity.setOnClickListener(this);
        statisticsInMyProfileActivity.setOnClickListener(this);
        changePasswordInMyProfileActivity.setOnClickListener(this);
        myBioInMyProfileActivity.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadPhotoInMyProfileActivity:
                photoDialog();
                break;
            case R.id.statisticsInMyProfileActivity:
                Intent intent = new Intent(v.getContext(), StatisticsActivity.class);
                // Statistics gets only user_id, while change password gets both user_id and
                // password.
                intent.putExtra("user_id",userID);
                startActivity(intent);
                break;
            case R.id.changePasswordInMyProfileActivity:
                Intent i = new Intent(v.getContext(), ChangePasswordActivity.class);
                i.putExtra("user_id",userID);
                i.putExtra("password",password);
                startActivity(i);
                break;
            case R.id.myBioInMyProfileActivity:
                Intent myBio = new Intent(v.getContext(), ViewFullProfileActivity.class);
                // Only this marker extra is passed, with the same string as key and value; no user
                // id is sent.
                myBio.putExtra("my_bio_view","my_bio_view");
                startActivity(myBio);
                break;

        }
    }
    /**
     * Shows a dialog with six options. Each one starts its upload screen, passing no extras, and
     * then dismisses the dialog so it is not left open behind the new activity.
     */
    private void photoDialog() {
        final Dialog dialog = new Dialog(MyProfileActivity.this);
        dialog.setContentView(R.layout.dialog_photos);
        dialog.setTitle("Photos");

        final TextView adhar = dialog.findViewById(R.id.dialog_photo_adhar);
        final TextView mainPhoto = dialog.findViewById(R.id.dialog_main_photo);
        final TextView gallery = dialog.findViewById(R.id.dialog_photo_galary);
        final TextView education = dialog.findViewById(R.id.dialog_photo_education);
        final TextView income = dialog.findViewById(R.id.dialog_photo_income);
        final TextView divorce = dialog.findViewById(R.id.dialog_photo_divorce);

        adhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this, PhotoIdActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        mainPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this, MainPhotoActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this, UserGalleryActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this, EducationProofActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this, IncomeProofActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        divorce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this, DivorceProofActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Only defers to the default behaviour; the toolbar's up arrow also ends up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the header photo again whenever the screen returns, so a photo changed in a
        // screen opened from here shows up on return.
        LoadProfileImage();
    }
}
