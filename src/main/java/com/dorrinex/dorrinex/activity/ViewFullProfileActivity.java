/*
 * Shows a member's full profile, or the user's own profile in bio mode, loaded from the server as
 * one JSON response, and lets the viewer add a remark, toggle favourite and interest, and answer a
 * received interest. onCreate reads the session credentials, picks a request shape from the intent
 * extras and calls viewProfileApiCall. On success that call hands the response to
 * jsonParsingViewProfile, which fills the bound views, stores status strings and sets the button
 * labels. The later actions post JSON bodies carrying user_id and password plus candidateUserId
 * and refrenceNo, which the parse step may overwrite. The favourite and interest buttons keep
 * their state in their label text: each tap compares the label to a fixed string to decide whether
 * to add or delete.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch serves the section headers, the photo, the remark row and the address,
 * favourite and interest buttons. The respond button is the only view given its own anonymous
 * listener in onCreate. Nearly every field below is a ButterKnife-bound view, so none may be
 * touched before ButterKnife.bind runs in onCreate.
 */
public class ViewFullProfileActivity extends AppCompatActivity implements View.OnClickListener {
    //    Parent Information Views
    @BindView(R.id.Current_Citytype_view_profile)
    TextView Current_Citytype_view_profile;
    /**
     * Respond-to-interest dialog, rebuilt on every respondToInterestDialog call. The callbacks in
     * respondToInterestApiCall and refreshDialog dismiss it through this field; in this class
     * those requests start only from that dialog's save button, so the field is set by then.
     */
    private AlertDialog dialog;

    /**
     * Written from typeofvisa of the last entry in Abroad Information, like the other abroad
     * fields that follow.
     */
    @BindView(R.id.Type_of_visa_view_profile)
    TextView Type_of_visa_view_profile;

    @BindView(R.id.abroad_remark_view_profile)
    TextView abroad_remark_view_profile;

    /**
     * Disabled before loading when the screen opens with flagUserId, and again when the server
     * answers status "0". When enabled, a tap opens ProfileDetailActivity with type "address".
     */
    @BindView(R.id.address_button_switch_activity)
    Button addressShow;

    /**
     * Parent location views, written from the last entry of Parents Information: parentcountry,
     * currentcity, currentcitytype and othernativelocations.
     */
    @BindView(R.id.parents_current_country_viewProfile)
    TextView parents_current_country_viewProfile;

    @BindView(R.id.parent_curent_city_view_profile)
    TextView parent_curent_city_view_profile;

    @BindView(R.id.native_location_view_profile)
    TextView native_location_view_profile;

    /**
     * Filled from businessrelatedwith of the first Business Information entry. That read sits
     * inside the Personal Information loop, so it only happens when that loop body runs.
     */
    @BindView(R.id.business_organization_view_profile)
    TextView business_organization_view_profile;
    //    Personal Remarks
    @BindView(R.id.personal_remark_view_profile)
    TextView personal_remark_view_profile;

    /**
     * Diet, smoking and drinking values all come from the last entry of Diet Information.
     */
    @BindView(R.id.smoking_habit_view_profile)
    TextView smoking_habit_view_profile;

    @BindView(R.id.drinks_alcohol_view_profile)
    TextView drinks_alcohol_view_profile;

    @BindView(R.id.country_view_profile)
    TextView country_view_profile;

    @BindView(R.id.year_of_stay_view_profile)
    TextView year_of_stay_view_profile;

    @BindView(R.id.citizen_of_view_profile)
    TextView citizen_of_view_profile;

    @BindView(R.id.type_of_stay_view_profile)
    TextView type_of_stay_view_profile;

    @BindView(R.id.diet_view_profile)
    TextView diet_view_profile;

    /**
     * Header row for the abroad section; each tap toggles abroad_cardview between shown and gone.
     */
    @BindView(R.id.aboard_information_linear_layout)
    LinearLayout aboard_information_linear_layout;

    @BindView(R.id.birthday_view_profile)
    TextView birthday_view_profile;

    @BindView(R.id.occupation_view_profile)
    TextView occupation_view_profile;

    /**
     * Religion, sign, height, body form, colour, spects, blood group and disability all come from
     * entry 0 of Personal Information.
     */
    @BindView(R.id.relegion_view_profile)
    TextView relegion_view_profile;

    /**
     * Shows every cname in the caste array joined with ", ", so a profile can list several castes
     * in this one view.
     */
    @BindView(R.id.caste_view_profile)
    TextView caste_view_profile;

    @BindView(R.id.subcaste_view_profile)
    TextView subcaste_view_profile;

    @BindView(R.id.sign_view_profile)
    TextView sign_view_profile;

    @BindView(R.id.height_view_profile)
    TextView height_view_profile;

    @BindView(R.id.bodyform_view_profile)
    TextView bodyform_view_profile;

    @BindView(R.id.diability_view_profile)
    TextView diability_view_profile;

    /**
     * Mother-tongue view, built by joining every mname in the mothertounge array with ", ".
     */
    @BindView(R.id.lang_view_profile)
    TextView lang_view_profile;

    @BindView(R.id.maritaldtaus_view_profile)
    TextView maritalstaus_view_profile;

    @BindView(R.id.organization_view_profile)
    TextView organization_view_profile;

    @BindView(R.id.position_view_profile)
    TextView position_view_profile;

    @BindView(R.id.service_status_view_profile)
    TextView service_status_view_profile;

    @BindView(R.id.experinece_view_profile)
    TextView experinece_view_profile;

    @BindView(R.id.organization_type_view_profile)
    TextView organization_type_view_profile;

    @BindView(R.id.college_view_profile)
    TextView college_view_profile;

    @BindView(R.id.color_view_profile)
    TextView color_view_profile;

    @BindView(R.id.hobbie_one_view_profile)
    TextView hobbie_one_view_profile;

    @BindView(R.id.qualificationOne_view_profile)
    TextView qualificationOne_view_profile;

    @BindView(R.id.year_view_profile)
    TextView year_view_profile;

    @BindView(R.id.university_view_profile)
    TextView university_view_profile;

    /**
     * First qualification row, always read from index 0 of Qualification Information whenever that
     * array is non-empty.
     */
    @BindView(R.id.qualification_otherInfo_view_profile)
    TextView qualification_otherInfo_view_profile;

    /**
     * Shows the full name string including any parenthesised suffix, unlike userNameInFullProfile,
     * which cuts the name at the first "(".
     */
    @BindView(R.id.name_view_profile)
    TextView name_view_profile;

    @BindView(R.id.spects_view_profile)
    TextView spects_view_profile;

    @BindView(R.id.blood_group_view_profile)
    TextView blood_group_view_profile;

    @BindView(R.id.disability_view_profile)
    TextView disability_view_profile;

    /**
     * Second qualification row; parsing fills it and reveals qualificationLayout2 only when the
     * array has at least two entries.
     */
    @BindView(R.id.qualification_two_view_pr)
    TextView qualification_two_view_pr;

    @BindView(R.id.college_two_view_profile)
    TextView college_two_view_profile;

    @BindView(R.id.year_two_view_profile)
    TextView year_two_view_profile;

    @BindView(R.id.univercity_two_view_profile)
    TextView univercity_two_view_profile;

    @BindView(R.id.qualification_otherInfo_two_view_profile)
    TextView qualification_otherInfo_two_view_profile;

    // Qualification three
    @BindView(R.id.qualification_three_view_pr)
    TextView qualification_three_view_pr;

    @BindView(R.id.college_three_view_profile)
    TextView college_three_view_profile;

    @BindView(R.id.year_three_view_profile)
    TextView year_three_view_profile;

    @BindView(R.id.univercity_three_view_profile)
    TextView univercity_three_view_profile;

    @BindView(R.id.qualification_otherInfo_three_view_profile)
    TextView qualification_otherInfo_three_view_profile;


    // Qualification four
    @BindView(R.id.qualification_four_view_pr)
    TextView qualification_four_view_pr;

    @BindView(R.id.college_four_view_profile)
    TextView college_four_view_profile;

    @BindView(R.id.year_four_view_profile)
    TextView year_four_view_profile;

    @BindView(R.id.univercity_four_view_profile)
    TextView univercity_four_view_profile;

    @BindView(R.id.qualification_otherInfo_four_view_profile)
    TextView qualification_otherInfo_four_view_profile;

    // Qualification five
    @BindView(R.id.qualification_five_view_pr)
    TextView qualification_five_view_pr;

    @BindView(R.id.college_five_view_profile)
    TextView college_five_view_profile;

    @BindView(R.id.year_five_view_profile)
    TextView year_five_view_profile;

    @BindView(R.id.univercity_five_view_profile)
    TextView univercity_five_view_profile;

    @BindView(R.id.qualification_otherInfo_five_view_profile)
    TextView qualification_otherInfo_five_view_profile;

    // Qualification six
    @BindView(R.id.qualification_six_view_pr)
    TextView qualification_six_view_pr;

    @BindView(R.id.college_six_view_profile)
    TextView college_six_view_profile;

    @BindView(R.id.year_six_view_profile)
    TextView year_six_view_profile;

    @BindView(R.id.univercity_six_view_profile)
    TextView univercity_six_view_profile;

    @BindView(R.id.qualification_otherInfo_six_view_profile)
    TextView qualification_otherInfo_six_view_profile;

    // Qualification seven
    @BindView(R.id.qualification_seven_view_pr)
    TextView qualification_seven_view_pr;

    @BindView(R.id.college_seven_view_profile)
    TextView college_seven_view_profile;

    @BindView(R.id.year_seven_view_profile)
    TextView year_seven_view_profile;

    @BindView(R.id.univercity_seven_view_profile)
    TextView univercity_seven_view_profile;

    @BindView(R.id.qualification_otherInfo_seven_view_profile)
    TextView qualification_otherInfo_seven_view_profile;

    // Qualification eight
    @BindView(R.id.qualification_eight_view_pr)
    TextView qualification_eight_view_pr;

    @BindView(R.id.college_eight_view_profile)
    TextView college_eight_view_profile;

    @BindView(R.id.year_eight_view_profile)
    TextView year_eight_view_profile;

    @BindView(R.id.univercity_eight_view_profile)
    TextView univercity_eight_view_profile;

    @BindView(R.id.qualification_otherInfo_eight_view_profile)
    TextView qualification_otherInfo_eight_view_profile;

    /**
     * Tables for qualifications two to eight. Table n is made visible only when Qualification
     * Information has at least n entries, so a profile with three entries reveals tables 2 and 3
     * only.
     */
    @BindView(R.id.qualification_layout_2)
    TableLayout qualificationLayout2;
    @BindView(R.id.qualification_layout_3)
    TableLayout qualificationLayout3;
    @BindView(R.id.qualification_layout_4)
    TableLayout qualificationLayout4;
    @BindView(R.id.qualification_layout_5)
    TableLayout qualificationLayout5;
    @BindView(R.id.qualification_layout_6)
    TableLayout qualificationLayout6;
    @BindView(R.id.qualification_layout_7)
    TableLayout qualificationLayout7;
    @BindView(R.id.qualification_layout_8)
    TableLayout qualificationLayout8;

    /**
     * Not bound by ButterKnife: onCreate fetches it with findViewById. A tap opens
     * ProfileDetailActivity with type "profileImage".
     */
    SimpleDraweeView image_switch_activity;

    // partner basic Quality information
    @BindView(R.id.caste_partner_view_profile)
    TextView caste_partner_view_profile;

    /**
     * Always shows the literal "NA", because parsing sets it from a constant, not from the
     * response.
     */
    @BindView(R.id.partner_subcaste_view_profile)
    TextView partner_subcaste_view_profile;

    /**
     * Max and min height preference, taken from cp_heightmax and cp_heightmin of the last
     * Candidate Preferences entry.
     */
    @BindView(R.id.partner_height_max_view_profile)
    TextView partner_height_max_view_profile;

    @BindView(R.id.partner_height_min_view_profile)
    TextView partner_height_min_view_profile;

    @BindView(R.id.partenermin_age_differ_view_profile)
    TextView partenermin_age_differ_view_profile;

    @BindView(R.id.max_age_diff_view_profile)
    TextView max_age_diff_view_profile;

    @BindView(R.id.min_monthly_inccome_view_profile)
    TextView min_monthly_inccome_view_profile;

    @BindView(R.id.partner_disability_view_profile)
    TextView partner_disability_view_profile;

    @BindView(R.id.partner_occupation_view_profile)
    TextView partner_occupation_view_profile;

    @BindView(R.id.partner_relegion)
    TextView partner_relegion;

    @BindView(R.id.partner_mother_tongue_view_profile)
    TextView partner_mother_tongue_view_profile;

    @BindView(R.id.partner_maritalstaus_view_profile)
    TextView partner_maritalstaus_view_profile;

    /**
     * Fetched manually in onCreate; it must be assigned before setupToolBar runs, because that
     * method installs it as the support action bar.
     */
    Toolbar toolbar;


    // Partner Qualification information
    @BindView(R.id.partner_qualification_view_profile)
    TextView partner_qualification_view_profile;

    // Partner Location Information
    @BindView(R.id.parents_location_view_profile)
    TextView parents_location_view_profile;

    /**
     * Filled from cp_candidateworkinglocation, and parents_location_view_profile from
     * cp_parentlivinglocation, both from the last Location Preferences entry.
     */
    @BindView(R.id.candidate_working_city_view_profile)
    TextView candidate_working_city_view_profile;

    @BindView(R.id.working_country_view_profile)
    TextView working_country_view_profile;

    @BindView(R.id.working_city_view_profile)
    TextView working_city_view_profile;

    @BindView(R.id.city_type_view_profile)
    TextView city_type_view_profile;

    @BindView(R.id.monthly_income_view_profile)
    TextView monthly_income_view_profile;


    /**
     * Header row; each tap toggles woking_cardview.
     */
    @BindView(R.id.working_information_linear_layout)
    LinearLayout working_information_linear_layout;

    @BindView(R.id.parent_information_linear_layout)
    LinearLayout parent_information_linear_layout;

    /**
     * Toggled by medical_information_linear_layout, not by a header with a matching name.
     */
    @BindView(R.id.physical_disability_cardview)
    TableLayout physical_disability_cardview;

    /**
     * Toggled by personal_info_linear_layout.
     */
    @BindView(R.id.basic_one_card_view)
    TableLayout basic_one_card_view;

    @BindView(R.id.diet_information_linear_layout)
    LinearLayout diet_information_linear_layout;

    @BindView(R.id.qualification_information_linear_layout)
    LinearLayout qualification_information_linear_layout;

    /**
     * Toggled by qualification_information_linear_layout; it wraps the eight qualification tables.
     */
    @BindView(R.id.profile_qualification_linear_layout)
    LinearLayout qualification_linearLayout;

    @BindView(R.id.abroad_cardview)
    TableLayout abroad_cardview;

    @BindView(R.id.parent_info_cardview)
    TableLayout parent_info_cardview;

    @BindView(R.id.service_cardview)
    TableLayout service_cardview;

    @BindView(R.id.hobies_cardview)
    TableLayout hobies_cardview;

    @BindView(R.id.partner_qualification_cardview)
    TableLayout partner_qualification_cardview;

    @BindView(R.id.location_preffernces_cardview)
    TableLayout location_preffernces_cardview;

    @BindView(R.id.partner_preffrences_cardview)
    TableLayout partner_preffrences_cardview;

    @BindView(R.id.diet_cardview)
    TableLayout diet_cardview;

    @BindView(R.id.woking_cardview)
    TableLayout woking_cardview;

    /**
     * The label is the state. "Show Interest" sends SHOW_INTEREST, "Delete From Interest" sends
     * DELETE_INTEREST, and any other text makes a tap do nothing.
     */
    @BindView(R.id.show_interest_view_profile_activity)
    Button showInterest;

    @BindView(R.id.medical_information_linear_layout)
    LinearLayout medical_information_linear_layout;

    @BindView(R.id.qualification_preffrences_linear_layout)
    LinearLayout qualification_preffrences_linear_layout;

    @BindView(R.id.partner_preffrences_linear_layout)
    LinearLayout partner_preffrences_linear_layout;

    @BindView(R.id.location_preffernces_linear_layout)
    LinearLayout location_preffernces_linear_layout;

    @BindView(R.id.hobbies_information_linear_layout)
    LinearLayout hobbies_information_linear_layout;

    @BindView(R.id.service_information_linear_layout)
    LinearLayout service_information_linear_layout;

    @BindView(R.id.personal_info_linear_layout)
    LinearLayout personal_info_linear_layout;

    /**
     * candidateUserId is sent as interest_userid by every action. It comes from intent extras,
     * becomes the user's own id in bio mode, and may be replaced from the response in ref or
     * user-number mode. candidateName is set only by the flagMatchListCall path.
     */
    String candidateUserId, refrenceNo, candidateName;
    /**
     * Shared by every profile load: shown at the start of viewProfileApiCall and dismissed in each
     * of its callbacks.
     */
    ProgressDialog progressDialog;

    /**
     * Replaced in onCreate by the map returned from the session store; the empty map here is never
     * read.
     */
    HashMap<String, String> map = new HashMap<>();

    /**
     * The user's own id, sent as user_id in every request body and passed to ProfileDetailActivity
     * for the address view.
     */
    String userID;
    /**
     * loginStatus "NEW" selects the reduced header layout, and memberStatus "A" enables the
     * interest and respond cards. Both are read with equals, so both must be present in the
     * session map.
     */
    private String password, userName, memberStatus, loginStatus;

    /**
     * Reply code sent by respondToInterestApiCall: "2" for liked, "1" for not decided, "3" for not
     * suitable, "4" for kundali. It changes only when the user checks a different radio button,
     * because preselection runs before the listener is attached.
     */
    private String resType;

    /**
     * Tapping it opens ViewKundliDetailsActivity for candidateUserId, without going through the
     * toggle logic.
     */
    @BindView(R.id.view_kundali_linear_layout)
    LinearLayout view_kundali_linear_layout;

    @BindView(R.id.view_kundali_cardview)
    CardView view_kundali_cardview;

    /**
     * Session store read once in onCreate for credentials and statuses.
     */
    SessionSharedPreffrence sharedPreffrence;

    /**
     * Made visible only for memberStatus "A"; otherwise it keeps its layout default.
     */
    @BindView(R.id.viewProfileShowIntrerst)
    CardView viewProfileShowIntrerst;

    @BindView(R.id.viewProfileAddFavourite)
    CardView viewProfileAddFavourite;

    @BindView(R.id.viewProfileAddressCard)
    CardView viewProfileAddressCard;

    @BindView(R.id.business_information_linear_layout)
    LinearLayout business_information_linear_layout;

    @BindView(R.id.business_cardview)
    TableLayout business_cardview;

    /**
     * The label is the state: "Add To Favourite" sends ADD_FAVOURITE, "Delete From Favourite"
     * sends DELETE_FAVOURITE, and parsing sets it from fstatus.
     */
    @BindView(R.id.add_favourite_switch_activity)
    Button addToFavourite;

    /**
     * Opens the respond dialog. Its card, respondToInterestCard, is shown only when rstatus is "Y"
     * and memberStatus is "A".
     */
    @BindView(R.id.respond_to_interest)
    Button respondToInterest;

    @BindView(R.id.viewProfileIntrestReceive)
    CardView respondToInterestCard;

    @BindView(R.id.personal_remark_linear_layout)
    LinearLayout personal_remark_linear_layout;

    @BindView(R.id.family_info_linear_layout)
    LinearLayout family_info_linear_layout;

    @BindView(R.id.personal_remark_tablelayout)
    TableLayout personal_remark_tablelayout;

    @BindView(R.id.family_info_tablelayout)
    TableLayout family_info_tablelayout;

    /**
     * Filled from familyinformation of the first Family Information entry.
     */
    @BindView(R.id.family_info_view_profile)
    TextView family_info_view_profile;

    /**
     * Text view inside the respond dialog; it is reassigned each time the dialog is built.
     */
    private TextView currentResponse;

    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button saveRespond, cancelRespond;
    /**
     * Current reply text, e.g. "Liked". Parsing sets it from CurrentStatus and refreshDialog
     * updates it, and the dialog uses it to preselect a radio button.
     */
    private String currentStatus;
    /**
     * "Y"/"N" flags from the last Activity Information entry: fstatus, istatus and rstatus. They
     * decide button labels and whether the respond card appears.
     */
    private String favStatus;
    private String InterestSendStatus;
    private String respondReceivedStatus;

    /**
     * Name shown in the collapsing header; everything from the first "(" onward is dropped.
     */
    @BindView(R.id.userNameInFullProfile)
    TextView userNameInFullProfile;

    /**
     * setupToolBar disables its title so the toolbar shows no title text.
     */
    @BindView(R.id.collapsingToolbarLayoutfullprofile)
    CollapsingToolbarLayout collapsingToolbarLayoutMyFullProfile;

    /**
     * These "_new" cards are made visible only for a login status other than "NEW"; for "NEW" they
     * keep their layout default.
     */
    @BindView(R.id.business_info_cardview_new)
    CardView businessInfoCardviewNew;
    @BindView(R.id.partner_pref_cardview_new)
    CardView partnerPrefCardNew;
    @BindView(R.id.location_pref_cardview_new)
    CardView locationPrefCardNew;
    @BindView(R.id.qualification_pref_cardview_new)
    CardView qualificationPrefCardNew;
    @BindView(R.id.service_info_cardview_new)
    CardView serviceInfoCardNew;
    @BindView(R.id.parent_info_cardview_new)
    CardView parentInfoCardNew;
    /**
     * Exactly one of the two headers is visible: the "New" one for login status "NEW", the
     * "Active" one otherwise and always in bio mode.
     */
    @BindView(R.id.headerViewForNew)
    LinearLayout headerViewForNew;
    @BindView(R.id.headerViewForActive)
    LinearLayout headerViewForActive;
    @BindView(R.id.textPhotoHint)
    TextView textPhotoHint;
    /**
     * Shown, and mainProfileDetailLayout hidden, when a profile load answers status "0".
     */
    @BindView(R.id.noProfileHint)
    TextView noProfileHint;
    @BindView(R.id.mainProfileDetailLayout)
    LinearLayout mainProfileDetailLayout;
    /**
     * Add-remark row. It is hidden for "NEW" users, in bio mode and when no profile is found, and
     * a tap opens openRemarkDialog.
     */
    @BindView(R.id.addRemark)
    LinearLayout addRemark;
    /**
     * Pre-fills the remark dialog. It holds remark_detail when the profile's remark flag is "1",
     * and is empty otherwise.
     */
    String remarkMessage = "";
    /**
     * Hidden only by visibilityForMyBio, so the user's own profile omits this block.
     */
    @BindView(R.id.layoutForHideInBioView)
    LinearLayout layoutForHideInBioView;

    /**
     * College rows 1 to 8, made visible for users whose login status is not "NEW" and in bio mode;
     * otherwise they keep their layout default.
     */
    @BindView(R.id.layoutCollege1)
    TableRow layoutCollege1;
    @BindView(R.id.layoutCollege2)
    TableRow layoutCollege2;
    @BindView(R.id.layoutCollege3)
    TableRow layoutCollege3;
    @BindView(R.id.layoutCollege4)
    TableRow layoutCollege4;
    @BindView(R.id.layoutCollege5)
    TableRow layoutCollege5;
    @BindView(R.id.layoutCollege6)
    TableRow layoutCollege6;
    @BindView(R.id.layoutCollege7)
    TableRow layoutCollege7;
    @BindView(R.id.layoutCollege8)
    TableRow layoutCollege8;


    /**
     * University rows 1 to 8, shown under the same conditions as the college rows.
     */
    @BindView(R.id.layoutUnivercity1)
    TableRow layoutUnivercity1;
    @BindView(R.id.layoutUnivercity2)
    TableRow layoutUnivercity2;
    @BindView(R.id.layoutUnivercity3)
    TableRow layoutUnivercity3;
    @BindView(R.id.layoutUnivercity4)
    TableRow layoutUnivercity4;
    @BindView(R.id.layoutUnivercity5)
    TableRow layoutUnivercity5;
    @BindView(R.id.layoutUnivercity6)
    TableRow layoutUnivercity6;
    @BindView(R.id.layoutUnivercity7)
    TableRow layoutUnivercity7;
    @BindView(R.id.layoutUnivercity8)
    TableRow layoutUnivercity8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_full_profile);
        // Must follow setContentView and come before any use of a bound field; setupToolBar below
        // already reads collapsingToolbarLayoutMyFullProfile.
        ButterKnife.bind(this);

        // These two views are fetched by hand rather than bound. toolbar has to be set before
        // setupToolBar passes it to setSupportActionBar.
        image_switch_activity = (SimpleDraweeView) findViewById(R.id.image_switch_activity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolBar();

        sharedPreffrence = new SessionSharedPreffrence(ViewFullProfileActivity.this);
        // The window mode keeps the soft keyboard hidden on entry, and the explicit hide call
        // closes any keyboard already open.
        ViewFullProfileActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Built once and reused for every profile load; tapping outside does not close it.
        progressDialog = new ProgressDialog(ViewFullProfileActivity.this, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Credentials and statuses come from the stored session; later request bodies read these
        // fields, not the map.
        map = sharedPreffrence.getUserDetails();
        userID = map.get("user_id");
        password = map.get("password");
        userName = map.get("name");
        loginStatus = map.get("login_status");
        memberStatus = map.get("memberStatus");

        // "NEW" shows the reduced header and hides the remark row. Any other value shows the
        // active header, the photo hint, the six "_new" cards and all sixteen college and
        // university rows.
        if (loginStatus.equals("NEW")) {
            headerViewForActive.setVisibility(View.GONE);
            addRemark.setVisibility(View.GONE);
            headerViewForNew.setVisibility(View.VISIBLE);

        } else {
            headerViewForActive.setVisibility(View.VISIBLE);
            headerViewForNew.setVisibility(View.GONE);
            textPhotoHint.setVisibility(View.VISIBLE);
            parentInfoCardNew.setVisibility(View.VISIBLE);
            serviceInfoCardNew.setVisibility(View.VISIBLE);
            businessInfoCardviewNew.setVisibility(View.VISIBLE);
            partnerPrefCardNew.setVisibility(View.VISIBLE);
            qualificationPrefCardNew.setVisibility(View.VISIBLE);
            locationPrefCardNew.setVisibility(View.VISIBLE);

            layoutCollege1.setVisibility(View.VISIBLE);
            layoutCollege2.setVisibility(View.VISIBLE);
            layoutCollege3.setVisibility(View.VISIBLE);
            layoutCollege4.setVisibility(View.VISIBLE);
            layoutCollege5.setVisibility(View.VISIBLE);
            layoutCollege6.setVisibility(View.VISIBLE);
            layoutCollege7.setVisibility(View.VISIBLE);
            layoutCollege8.setVisibility(View.VISIBLE);

            layoutUnivercity1.setVisibility(View.VISIBLE);
            layoutUnivercity2.setVisibility(View.VISIBLE);
            layoutUnivercity3.setVisibility(View.VISIBLE);
            layoutUnivercity4.setVisibility(View.VISIBLE);
            layoutUnivercity5.setVisibility(View.VISIBLE);
            layoutUnivercity6.setVisibility(View.VISIBLE);
            layoutUnivercity7.setVisibility(View.VISIBLE);
            layoutUnivercity8.setVisibility(View.VISIBLE);

        }


        // Only memberStatus "A" reveals the show-interest card; nothing here hides it for other
        // values.
        if (memberStatus.equals("A")) {
            viewProfileShowIntrerst.setVisibility(View.VISIBLE);
        }

        // The extras are tested one after another, not as else-if. An intent with two of these
        // flags sends two loads into the same views. Flags: 3 is a full profile by id, 2 a search
        // by user number, 1 a search by reference, 4 the user's own bio.
        if (getIntent().hasExtra("flagMatchListCall")) {
            if (getIntent().hasExtra("reffrenceNo")) {
                refrenceNo = getIntent().getStringExtra("reffrenceNo");
            }
            if (getIntent().hasExtra("user_id")) {
                candidateUserId = getIntent().getStringExtra("user_id");
            }
            if (getIntent().hasExtra("candidate_name")) {
                candidateName = getIntent().getStringExtra("candidate_name");

            }
            // Flag 3 sends candidateUserId as interest_userid together with login_status.
            viewProfileApiCall(WebUrl.domainName + WebUrl.FULL_PROFILE_SHOW, candidateUserId, 3);
        }
        // Sends userIdValue as "user". After parsing, candidateUserId and refrenceNo are replaced
        // by values from the response, because this flag is one of the two the parse step checks.
        if (getIntent().hasExtra("flagUserNumber")) {
            candidateUserId = getIntent().getStringExtra("userIdValue");
            viewProfileApiCall(WebUrl.domainName + WebUrl.SEARCH_BY_USER_NUMBER, candidateUserId, 2);
        }
        // Same endpoint and body as the user-number path, but the address, favourite and interest
        // buttons are disabled first. The parse step does not replace candidateUserId in this
        // mode.
        if (getIntent().hasExtra("flagUserId")) {
            candidateUserId = getIntent().getStringExtra("userIdValue");
            addressShow.setEnabled(false);
            addToFavourite.setEnabled(false);
            showInterest.setEnabled(false);
            viewProfileApiCall(WebUrl.domainName + WebUrl.SEARCH_BY_USER_NUMBER, candidateUserId, 2);
        }
        // Sends the reference as "ref"; parsing then fills candidateUserId and refrenceNo from the
        // response.
        if (getIntent().hasExtra("flagRefNo")) {
            refrenceNo = getIntent().getStringExtra("reference");
            viewProfileApiCall(WebUrl.domainName + WebUrl.SEARCH_BY_REF, refrenceNo, 1);
        }

        // visibilityForMyBio has to run first: it sets candidateUserId to the user's own id, which
        // this call then sends.
        if (getIntent().hasExtra("my_bio_view")) {
            visibilityForMyBio();
            viewProfileApiCall(WebUrl.domainName + WebUrl.FULL_PROFILE_SHOW, candidateUserId, 4);

        }

        // Every listener registered here is this activity, so each view must have a case in
        // onClick for a tap to do anything.
        personal_info_linear_layout.setOnClickListener(this);
        working_information_linear_layout.setOnClickListener(this);
        parent_information_linear_layout.setOnClickListener(this);
        diet_information_linear_layout.setOnClickListener(this);
        qualification_information_linear_layout.setOnClickListener(this);
        aboard_information_linear_layout.setOnClickListener(this);
        service_information_linear_layout.setOnClickListener(this);
        hobbies_information_linear_layout.setOnClickListener(this);
        medical_information_linear_layout.setOnClickListener(this);
        partner_preffrences_linear_layout.setOnClickListener(this);
        qualification_preffrences_linear_layout.setOnClickListener(this);
        location_preffernces_linear_layout.setOnClickListener(this);
        view_kundali_linear_layout.setOnClickListener(this);
        business_information_linear_layout.setOnClickListener(this);
        personal_remark_linear_layout.setOnClickListener(this);
        family_info_linear_layout.setOnClickListener(this);
        addRemark.setOnClickListener(this);
        image_switch_activity.setOnClickListener(this);
        addToFavourite.setOnClickListener(this);
        showInterest.setOnClickListener(this);
        addressShow.setOnClickListener(this);

        // Respond uses its own listener, so it has no case in the onClick switch.
        respondToInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respondToInterestDialog();
            }
        });

    }


    /**
     * Forces the active header whatever the login status, hides the remark row and the bio-hidden
     * block, and reveals every college and university row. Because candidateUserId becomes the
     * user's own id, any later action on this screen targets the user's own profile.
     */
    private void visibilityForMyBio() {
        headerViewForActive.setVisibility(View.VISIBLE);
        headerViewForNew.setVisibility(View.GONE);
        layoutForHideInBioView.setVisibility(View.GONE);
        candidateUserId = userID;
        addRemark.setVisibility(View.GONE);

        layoutCollege1.setVisibility(View.VISIBLE);
        layoutCollege2.setVisibility(View.VISIBLE);
        layoutCollege3.setVisibility(View.VISIBLE);
        layoutCollege4.setVisibility(View.VISIBLE);
        layoutCollege5.setVisibility(View.VISIBLE);
        layoutCollege6.setVisibility(View.VISIBLE);
        layoutCollege7.setVisibility(View.VISIBLE);
        layoutCollege8.setVisibility(View.VISIBLE);

        layoutUnivercity1.setVisibility(View.VISIBLE);
        layoutUnivercity2.setVisibility(View.VISIBLE);
        layoutUnivercity3.setVisibility(View.VISIBLE);
        layoutUnivercity4.setVisibility(View.VISIBLE);
        layoutUnivercity5.setVisibility(View.VISIBLE);
        layoutUnivercity6.setVisibility(View.VISIBLE);
        layoutUnivercity7.setVisibility(View.VISIBLE);
        layoutUnivercity8.setVisibility(View.VISIBLE);


    }

    /**
     * Turns off the collapsing title, installs the toolbar as the action bar and makes the up
     * arrow call onBackPressed. It needs toolbar and the bound views to be set already.
     */
    void setupToolBar() {
        collapsingToolbarLayoutMyFullProfile.setTitle("");
        collapsingToolbarLayoutMyFullProfile.setTitleEnabled(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Header taps toggle their table: a table reported as shown becomes GONE, and any other
     * becomes VISIBLE. isShown is also false when an ancestor is hidden, so in that case a tap
     * makes the table VISIBLE.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.personal_info_linear_layout:
                // A table that starts GONE becomes VISIBLE on the first tap and GONE on the
                // second; the same pattern repeats for every header case.
                if (!basic_one_card_view.isShown()) {
                    basic_one_card_view.setVisibility(View.VISIBLE);
                } else if (basic_one_card_view.isShown()) {
                    basic_one_card_view.setVisibility(View.GONE);
                }
                break;
            case R.id.working_information_linear_layout:
                if (!woking_cardview.isShown()) {
                    woking_cardview.setVisibility(View.VISIBLE);
                } else if (woking_cardview.isShown()) {
                    woking_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.medical_information_linear_layout:
                if (!physical_disability_cardview.isShown()) {
                    physical_disability_cardview.setVisibility(View.VISIBLE);
                } else if (physical_disability_cardview.isShown()) {
                    physical_disability_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.parent_information_linear_layout:
                if (!parent_info_cardview.isShown()) {
                    parent_info_cardview.setVisibility(View.VISIBLE);
                } else if (parent_info_cardview.isShown()) {
                    parent_info_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.diet_information_linear_layout:
                if (!diet_cardview.isShown()) {
                    diet_cardview.setVisibility(View.VISIBLE);
                } else if (diet_cardview.isShown()) {
                    diet_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.aboard_information_linear_layout:
                if (!abroad_cardview.isShown()) {
                    abroad_cardview.setVisibility(View.VISIBLE);
                } else if (abroad_cardview.isShown()) {
                    abroad_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.service_information_linear_layout:
                if (!service_cardview.isShown()) {
                    service_cardview.setVisibility(View.VISIBLE);
                } else if (service_cardview.isShown()) {
                    service_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.family_info_linear_layout:
                if (!family_info_tablelayout.isShown()) {
                    family_info_tablelayout.setVisibility(View.VISIBLE);
                } else if (family_info_tablelayout.isShown()) {
                    family_info_tablelayout.setVisibility(View.GONE);
                }
                break;
            case R.id.hobbies_information_linear_layout:
                if (!hobies_cardview.isShown()) {
                    hobies_cardview.setVisibility(View.VISIBLE);
                } else if (hobies_cardview.isShown()) {
                    hobies_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.qualification_preffrences_linear_layout:
                if (!partner_qualification_cardview.isShown()) {
                    partner_qualification_cardview.setVisibility(View.VISIBLE);
                } else if (partner_qualification_cardview.isShown()) {
                    partner_qualification_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.partner_preffrences_linear_layout:
                if (!partner_preffrences_cardview.isShown()) {
                    partner_preffrences_cardview.setVisibility(View.VISIBLE);
                } else if (partner_preffrences_cardview.isShown()) {
                    partner_preffrences_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.location_preffernces_linear_layout:
                if (!location_preffernces_cardview.isShown()) {
                    location_preffernces_cardview.setVisibility(View.VISIBLE);
                } else if (location_preffernces_cardview.isShown()) {
                    location_preffernces_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.qualification_information_linear_layout:
                if (!qualification_linearLayout.isShown()) {
                    qualification_linearLayout.setVisibility(View.VISIBLE);
                } else if (qualification_linearLayout.isShown()) {
                    qualification_linearLayout.setVisibility(View.GONE);
                }
                break;
            // Passes the candidate id as interest_user_id, plus a "viewKundli" marker extra.
            case R.id.view_kundali_linear_layout:

                Intent viewKundli = new Intent(ViewFullProfileActivity.this, ViewKundliDetailsActivity.class);
                viewKundli.putExtra("viewKundli", "viewKundli");
                viewKundli.putExtra("interest_user_id", candidateUserId);
                startActivity(viewKundli);
                break;
            case R.id.business_information_linear_layout:
                if (!business_cardview.isShown()) {
                    business_cardview.setVisibility(View.VISIBLE);
                } else if (business_cardview.isShown()) {
                    business_cardview.setVisibility(View.GONE);
                }
                break;
            // Passes both the user's own id and the candidate id, with type "address", to
            // ProfileDetailActivity.
            case R.id.address_button_switch_activity:
                Intent addressIntent = new Intent(ViewFullProfileActivity.this, ProfileDetailActivity.class);
                addressIntent.putExtra("user_id", userID);
                addressIntent.putExtra("interest_userid", candidateUserId);
                addressIntent.putExtra("type", "address");
                startActivity(addressIntent);
                break;
            // Sends the candidate id, the user's password and refrenceNo, which is null unless an
            // extra or the parse step set it.
            case R.id.image_switch_activity:
                Intent candidateDetailIntent = new Intent(ViewFullProfileActivity.this, ProfileDetailActivity.class);
                candidateDetailIntent.putExtra("candidate_user_id", candidateUserId);
                candidateDetailIntent.putExtra("password", password);
                candidateDetailIntent.putExtra("refrence_id", refrenceNo);
                candidateDetailIntent.putExtra("type", "profileImage");
                startActivity(candidateDetailIntent);
                break;
            // Whether this adds or deletes depends on the button label at the moment of the tap.
            case R.id.add_favourite_switch_activity:
                addFavouriteFunctionality();
                break;
            case R.id.show_interest_view_profile_activity:
                showInterestFunctionality();
                break;
            case R.id.personal_remark_linear_layout:
                if (!personal_remark_tablelayout.isShown()) {
                    personal_remark_tablelayout.setVisibility(View.VISIBLE);
                } else if (personal_remark_tablelayout.isShown()) {
                    personal_remark_tablelayout.setVisibility(View.GONE);
                }
                break;
            // Opens the remark dialog, pre-filled with remarkMessage from the last parse.
            case R.id.addRemark:
                openRemarkDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a non-cancelable remark dialog, pre-fills the last saved remark, keeps OK disabled
     * while the field is empty and, on OK, sends the text through addRemarkOfUser.
     */
    private void openRemarkDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ViewFullProfileActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_remark, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog mDialog = dialogBuilder.create();
        // Back and outside taps cannot close it; only OK or Cancel do, and each also hides the
        // keyboard.
        mDialog.setCancelable(false);

        final EditText dialogRemarkEditText = (EditText) dialogView.findViewById(R.id.dialog_remark);
        final Button okButton = (Button) dialogView.findViewById(R.id.dialogRemarkOk);
        Button cancelButton = (Button) dialogView.findViewById(R.id.dialogRemarkCancel);

        // The cursor goes at the trimmed length, so for "Nice " (length 5) it lands at 4, before
        // the trailing space. Trimming never lengthens the text, so the index stays in range.
        if (!remarkMessage.isEmpty()) {
            dialogRemarkEditText.setText(remarkMessage);
            dialogRemarkEditText.setSelection(dialogRemarkEditText.getText().toString().trim().length());
        }

        dialogRemarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i is the start offset of the coming edit, so an edit that starts at offset 0
                // briefly disables OK before onTextChanged sets the final state.
                if (i == 0) {
                    okButton.setEnabled(false);
                } else {
                    okButton.setEnabled(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged runs after beforeTextChanged for the same edit, so it decides the
                // final state. OK is disabled only when the field is left empty.
                if (charSequence.length() == 0) {
                    okButton.setEnabled(false);
                } else {
                    okButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyboard();
                // The remark is sent as typed, without trimming, so a remark of only spaces is
                // accepted.
                String remarkText = dialogRemarkEditText.getText().toString();
                addRemarkOfUser(remarkText);
                mDialog.dismiss();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyboard();
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * getCurrentFocus can return null when nothing has focus; the catch absorbs the resulting
     * exception so the dialog buttons still close the dialog.
     */
    private void closeKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * Posts the remark for candidateUserId. On success it reloads the profile so remarkMessage
     * holds the saved text.
     */
    private void addRemarkOfUser(String remarkText) {
        // Uses its own non-cancelable dialog, separate from progressDialog, because the success
        // path starts a reload that shows the shared one.
        final ProgressDialog pDialog = new ProgressDialog(ViewFullProfileActivity.this, R.style.progressDialogTheme);
        pDialog.setMessage("Adding Remark...");
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserId);
            jsonObject.put("my_candidate_remark", remarkText);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.SAVE_REMARK, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String remarkStatus = response.getString("Status");
                                // This endpoint reports with the key "Status" (capital S). A
                                // missing key goes to the catch with no toast.
                                if (remarkStatus.equals("1")) {
                                    Toast.makeText(ViewFullProfileActivity.this, "Remark Added", Toast.LENGTH_SHORT).show();
                                    // The reload always uses flag 3, which matches the match-list
                                    // entry path, whatever flag opened the screen.
                                    viewProfileApiCall(WebUrl.domainName + WebUrl.FULL_PROFILE_SHOW, candidateUserId, 3);
                                } else {
                                    Toast.makeText(ViewFullProfileActivity.this, "Try again after sometime!!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Placed after the try/catch so the dialog closes both on a parsed
                            // reply and on a JSONException.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Four Volley error types map to messages; any other type leaves msg empty, so
                    // the toast is blank.
                    String msg = "";
                    if (error instanceof NetworkError) {
                        msg = "Please check your Internet connection!";
                    } else if (error instanceof ServerError) {
                        msg = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        msg = "Please check your Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        msg = "Please check your internet connection.";
                    }
                    Toast.makeText(ViewFullProfileActivity.this, msg, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    // Any failure of this request closes the whole activity after the toast.
                    finish();
                }
            });
            // A 5000 ms timeout with zero retries means one attempt only; the backoff multiplier
            // has no effect without retries.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the shared progress dialog and posts a body shaped by apiCallFlag. Flags 3 and 4 send
     * user_id, password, login_status and interest_userid=id; 2 sends id as "user"; 1 sends it as
     * "ref". For example, flag 2 with id "42" posts user_id, password and "user":"42".
     */
    public void viewProfileApiCall(String url, String id, final int apiCallFlag) {

        // Shown before the request; every callback path below dismisses it, and so do the early
        // status checks.
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();

        try {

            if (apiCallFlag == 3) {
                jsonObject.put("user_id", userID);
                jsonObject.put("password", password);
                jsonObject.put("login_status", loginStatus);
                jsonObject.put("interest_userid", id);
            }

            if (apiCallFlag == 2) {
                jsonObject.put("user_id", userID);
                jsonObject.put("password", password);
                jsonObject.put("user", id);
            }

            if (apiCallFlag == 1) {
                jsonObject.put("user_id", userID);
                jsonObject.put("password", password);
                jsonObject.put("ref", id);
            }
            if (apiCallFlag == 4) {
                jsonObject.put("user_id", userID);
                jsonObject.put("password", password);
                jsonObject.put("login_status", loginStatus);
                jsonObject.put("interest_userid", id);
            }

//Volley Network Call
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getString("status");
                                // A missing "status" key throws JSONException, and the catch
                                // block then dismisses the progress dialog.
                                if (status.equals("1")) {
                                    jsonParsingViewProfile(response);
                                } else if (response.getString("status").equals("0")) {
                                    progressDialog.dismiss();
                                    addRemark.setVisibility(View.GONE);
                                    mainProfileDetailLayout.setVisibility(View.GONE);
                                    noProfileHint.setVisibility(View.VISIBLE);
                                    addressShow.setEnabled(false);
                                    addToFavourite.setEnabled(false);
                                    showInterest.setEnabled(false);
                                } else if (response.getString("Status").equals("0")) {
                                    progressDialog.dismiss();
                                    Toast.makeText(ViewFullProfileActivity.this, "Please check your given Username/Ref. Number or You may not have access to this profile or specified profile is either cancelled or deactivated", Toast.LENGTH_SHORT).show();
                                }
                                // Closes the dialog for every branch above, including a status
                                // that matches none of them.
                                progressDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    // Shows the VolleyError's own toString text, not a mapped message.
                    Toast.makeText(ViewFullProfileActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                }
            });

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Uses the application-wide queue, as addRemarkOfUser does.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the views from the "Profile" array one section at a time. Most sections loop over
     * their entries but write the same views each pass, so the last entry wins: Hobbies entries
     * "Reading" then "Music" display "Music". A missing key anywhere throws JSONException and ends
     * parsing at the catch, leaving later sections and the button labels as they were.
     */
    public void jsonParsingViewProfile(JSONObject jsonObject) {

        try {
            // A response without "Profile" throws at once, so no view changes.
            JSONArray jsonArray = jsonObject.getJSONArray("Profile");

            // Each pass reads one profile object and then requires every named section array below
            // in it.
            for (int i = 0; i <= jsonArray.length(); i++) {
                JSONObject eachObject = jsonArray.getJSONObject(i);

                // occupation, monthlyincome, workingcountry, workingcitytype and workingcity are
                // all required in each working entry.
                JSONArray workingArray = eachObject.getJSONArray("Working Information");
                for (int j = 0; j < workingArray.length(); j++) {

                    JSONObject jsonObject1 = workingArray.getJSONObject(j);

                    String occupation = jsonObject1.getString("occupation");
                    String mIncome = jsonObject1.getString("monthlyincome");
                    String wCountry = jsonObject1.getString("workingcountry");
                    String wCityType = jsonObject1.getString("workingcitytype");
                    String wCIty = jsonObject1.getString("workingcity");

                    occupation_view_profile.setText(occupation);
                    working_country_view_profile.setText(wCountry);
                    working_city_view_profile.setText(wCIty);
                    monthly_income_view_profile.setText(mIncome);
                    city_type_view_profile.setText(wCityType);


                }
                // Parent country, city, city type and native locations come from the last entry.
                JSONArray parentArray = eachObject.getJSONArray("Parents Information");
                for (int j = 0; j < parentArray.length(); j++) {

                    JSONObject jsonObject1 = parentArray.getJSONObject(j);

                    String parentCountry = jsonObject1.getString("parentcountry");
                    String parentCurrentCity = jsonObject1.getString("currentcity");
                    String parentCurrentCityType = jsonObject1.getString("currentcitytype");
                    String parentNativeLocation = jsonObject1.getString("othernativelocations");

                    parents_current_country_viewProfile.setText(parentCountry);
                    parent_curent_city_view_profile.setText(parentCurrentCity);
                    Current_Citytype_view_profile.setText(parentCurrentCityType);
                    native_location_view_profile.setText(parentNativeLocation);
                }

                // The last diet entry sets all three diet views.
                JSONArray dietArray = eachObject.getJSONArray("Diet Information");
                for (int j = 0; j < dietArray.length(); j++) {

                    JSONObject jsonObject1 = dietArray.getJSONObject(j);
                    String dietInFormation = jsonObject1.getString("diet");
                    String smokingHabbit = jsonObject1.getString("smokinghabit");
                    String drinksAlcohol = jsonObject1.getString("drinks");

                    diet_view_profile.setText(dietInFormation);
                    smoking_habit_view_profile.setText(smokingHabbit);
                    drinks_alcohol_view_profile.setText(drinksAlcohol);
                }


                // Every pass fills the same fixed slots: row one from index 0 and rows two to
                // eight from indexes 1 to 7. The result therefore does not change with the number
                // of passes, and entries beyond the eighth are never shown.
                JSONArray qualificationArray = eachObject.getJSONArray("Qualification Information");
                for (int j = 0; j < qualificationArray.length(); j++) {

                    // Reads index 0 rather than j, which keeps row one tied to the first entry.
                    JSONObject jsonObject1 = qualificationArray.getJSONObject(0);
                    String qualificationInformation = jsonObject1.getString("qualification");
                    String collegeName = jsonObject1.getString("collegename");
                    String qualifiCationYear = jsonObject1.getString("year");
                    String qualificationUniversity = jsonObject1.getString("university");
                    String qualificationOtherInfo = jsonObject1.getString("otherinfo");

                    qualificationOne_view_profile.setText(qualificationInformation);
                    college_view_profile.setText(collegeName);
                    year_view_profile.setText(qualifiCationYear);
                    university_view_profile.setText(qualificationUniversity);
                    qualification_otherInfo_view_profile.setText(qualificationOtherInfo);

                    // Example: with three entries, tables 2 and 3 are revealed and filled from
                    // indexes 1 and 2, and tables 4 to 8 are left untouched.
                    if (qualificationArray.length() >= 2) {
                        qualificationLayout2.setVisibility(View.VISIBLE);
                        JSONObject qualificationArrayObject = qualificationArray.getJSONObject(1);
                        String qualificationTwo = qualificationArrayObject.getString("qualification");
                        String collegeNameTwo = qualificationArrayObject.getString("collegename");
                        String qualifiCationyearTwo = qualificationArrayObject.getString("year");
                        String qualificationUniversityTwo = qualificationArrayObject.getString("university");
                        String qualificationOtherInfoTwo = qualificationArrayObject.getString("otherinfo");

                        qualification_two_view_pr.setText(qualificationTwo);
                        college_two_view_profile.setText(collegeNameTwo);
                        year_two_view_profile.setText(qualifiCationyearTwo);
                        univercity_two_view_profile.setText(qualificationUniversityTwo);
                        qualification_otherInfo_two_view_profile.setText(qualificationOtherInfoTwo);

                    }
                    // Each later threshold repeats this pattern: reaching length n reveals table n
                    // and reads index n-1.
                    if (qualificationArray.length() >= 3) {
                        qualificationLayout3.setVisibility(View.VISIBLE);
                        JSONObject qualificationArrayObject = qualificationArray.getJSONObject(2);

                        String qualificationThree = qualificationArrayObject.getString("qualification");
                        String collegeNameThree = qualificationArrayObject.getString("collegename");
                        String qualifiCationyearThree = qualificationArrayObject.getString("year");
                        String qualificationUniversityThree = qualificationArrayObject.getString("university");
                        String qualificationOtherInfoThree = qualificationArrayObject.getString("otherinfo");

                        qualification_three_view_pr.setText(qualificationThree);
                        college_three_view_profile.setText(collegeNameThree);
                        year_three_view_profile.setText(qualifiCationyearThree);
                        univercity_three_view_profile.setText(qualificationUniversityThree);
                        qualification_otherInfo_three_view_profile.setText(qualificationOtherInfoThree);
                    }
                    if (qualificationArray.length() >= 4) {
                        qualificationLayout4.setVisibility(View.VISIBLE);
                        JSONObject qualificationArrayObject = qualificationArray.getJSONObject(3);

                        String qualificationFour = qualificationArrayObject.getString("qualification");
                        String collegeNameFour = qualificationArrayObject.getString("collegename");
                        String qualifiCationyearFour = qualificationArrayObject.getString("year");
                        String qualificationUniversityFour = qualificationArrayObject.getString("university");
                        String qualificationOtherInfoFour = qualificationArrayObject.getString("otherinfo");

                        qualification_four_view_pr.setText(qualificationFour);
                        college_four_view_profile.setText(collegeNameFour);
                        year_four_view_profile.setText(qualifiCationyearFour);
                        univercity_four_view_profile.setText(qualificationUniversityFour);
                        qualification_otherInfo_four_view_profile.setText(qualificationOtherInfoFour);
                    }
                    if (qualificationArray.length() >= 5) {
                        qualificationLayout5.setVisibility(View.VISIBLE);
                        JSONObject qualificationArrayObject = qualificationArray.getJSONObject(4);

                        String qualificationFive = qualificationArrayObject.getString("qualification");
                        String collegeNameFive = qualificationArrayObject.getString("collegename");
                        String qualifiCationyearFive = qualificationArrayObject.getString("year");
                        String qualificationUniversityFive = qualificationArrayObject.getString("university");
                        String qualificationOtherInfoFive = qualificationArrayObject.getString("otherinfo");

                        qualification_five_view_pr.setText(qualificationFive);
                        college_five_view_profile.setText(collegeNameFive);
                        year_five_view_profile.setText(qualifiCationyearFive);
                        univercity_five_view_profile.setText(qualificationUniversityFive);
                        qualification_otherInfo_five_view_profile.setText(qualificationOtherInfoFive);
                    }
                    if (qualificationArray.length() >= 6) {
                        qualificationLayout6.setVisibility(View.VISIBLE);
                        JSONObject qualificationArrayObject = qualificationArray.getJSONObject(5);

                        String qualificationSix = qualificationArrayObject.getString("qualification");
                        String collegeNameSix = qualificationArrayObject.getString("collegename");
                        String qualifiCationyearSix = qualificationArrayObject.getString("year");
                        String qualificationUniversitySix = qualificationArrayObject.getString("university");
                        String qualificationOtherInfoSix = qualificationArrayObject.getString("otherinfo");

                        qualification_six_view_pr.setText(qualificationSix);
                        college_six_view_profile.setText(collegeNameSix);
                        year_six_view_profile.setText(qualifiCationyearSix);
                        univercity_six_view_profile.setText(qualificationUniversitySix);
                        qualification_otherInfo_six_view_profile.setText(qualificationOtherInfoSix);
                    }
                    if (qualificationArray.length() >= 7) {

                        qualificationLayout7.setVisibility(View.VISIBLE);
                        JSONObject qualificationArrayObject = qualificationArray.getJSONObject(6);
                        String qualificationSeven = qualificationArrayObject.getString("qualification");
                        String collegeNameSeven = qualificationArrayObject.getString("collegename");
                        String qualifiCationyearSeven = qualificationArrayObject.getString("year");
                        String qualificationUniversitySeven = qualificationArrayObject.getString("university");
                        String qualificationOtherInfoSeven = qualificationArrayObject.getString("otherinfo");
                        qualification_seven_view_pr.setText(qualificationSeven);
                        college_seven_view_profile.setText(collegeNameSeven);
                        year_seven_view_profile.setText(qualifiCationyearSeven);
                        univercity_seven_view_profile.setText(qualificationUniversitySeven);
                        qualification_otherInfo_seven_view_profile.setText(qualificationOtherInfoSeven);
                    }
                    // Eight is the highest slot; a ninth entry has no table.
                    if (qualificationArray.length() >= 8) {
                        qualificationLayout8.setVisibility(View.VISIBLE);
                        JSONObject qualificationArrayObject = qualificationArray.getJSONObject(7);

                        String qualificationEight = qualificationArrayObject.getString("qualification");
                        String collegeNameEight = qualificationArrayObject.getString("collegename");
                        String qualifiCationyearEight = qualificationArrayObject.getString("year");
                        String qualificationUniversityEight = qualificationArrayObject.getString("university");
                        String qualificationOtherInfoEight = qualificationArrayObject.getString("otherinfo");

                        qualification_eight_view_pr.setText(qualificationEight);
                        college_eight_view_profile.setText(collegeNameEight);
                        year_eight_view_profile.setText(qualifiCationyearEight);
                        univercity_eight_view_profile.setText(qualificationUniversityEight);
                        qualification_otherInfo_eight_view_profile.setText(qualificationOtherInfoEight);
                    }

                }

                // Country, years of stay, citizenship, visa and stay type come from the last
                // abroad entry.
                JSONArray abroadArray = eachObject.getJSONArray("Abroad Information");
                for (int j = 0; j < abroadArray.length(); j++) {

                    JSONObject jsonObject1 = abroadArray.getJSONObject(j);
                    String country = jsonObject1.getString("country");
                    String yearofStay = jsonObject1.getString("yearofstay");
                    String citizenOf = jsonObject1.getString("citizenof");
                    String typeofVisa = jsonObject1.getString("typeofvisa");
                    String typeOfStay = jsonObject1.getString("typeofstay");

                    country_view_profile.setText(country);
                    year_of_stay_view_profile.setText(yearofStay);
                    citizen_of_view_profile.setText(citizenOf);
                    Type_of_visa_view_profile.setText(typeofVisa);
                    type_of_stay_view_profile.setText(typeOfStay);
                }

                // Organisation, position, experience, type and service status come from the last
                // service entry.
                JSONArray serviceArray = eachObject.getJSONArray("Service Information");
                for (int j = 0; j < serviceArray.length(); j++) {

                    JSONObject jsonObject1 = serviceArray.getJSONObject(j);

                    String organizationRelatedWith = jsonObject1.getString("organisationrelatedwith");
                    String positionInOrganization = jsonObject1.getString("positioninorganisation");
                    String totalExperience = jsonObject1.getString("totalexperience");
                    String organizationType = jsonObject1.getString("organisationtype");
                    String serviceStatus = jsonObject1.getString("servicestatus");

                    organization_view_profile.setText(organizationRelatedWith);
                    position_view_profile.setText(positionInOrganization);
                    experinece_view_profile.setText(totalExperience);
                    organization_type_view_profile.setText(organizationType);
                    service_status_view_profile.setText(serviceStatus);

                }

                // Only the last hobbies entry stays visible, because each pass overwrites the
                // single hobby view.
                JSONArray hobbiesArray = eachObject.getJSONArray("Hobbies");
                for (int j = 0; j < hobbiesArray.length(); j++) {

                    JSONObject jsonObject1 = hobbiesArray.getJSONObject(j);

                    String hobbies = jsonObject1.getString("hobbies");

                    hobbie_one_view_profile.setText(hobbies);
                }

                // Only the last medicaldisability value stays visible.
                JSONArray medicalDisability = eachObject.getJSONArray("Medical Disability");
                for (int j = 0; j < medicalDisability.length(); j++) {

                    JSONObject jsonObject1 = medicalDisability.getJSONObject(j);

                    String medicalDisab = jsonObject1.getString("medicaldisability");

                    diability_view_profile.setText(medicalDisab);

                }

                // Partner preferences: every value except sub-caste comes from the last entry, and
                // sub-caste is fixed to "NA".
                JSONArray candidatePreferences = eachObject.getJSONArray("Candidate Preferences");
                for (int j = 0; j < candidatePreferences.length(); j++) {
                    JSONObject candidatePrefobject = candidatePreferences.getJSONObject(j);

                    String partnerCaste = candidatePrefobject.getString("cp_caste");
                    String partnerSubCaste = "NA";
                    String partnerMaxHeight = candidatePrefobject.getString("cp_heightmax");
                    String partnerMinHeight = candidatePrefobject.getString("cp_heightmin");
                    String partnerMinAgeDiffer = candidatePrefobject.getString("cp_minagediff");
                    String partnerMaxAgeDiffer = candidatePrefobject.getString("cp_maxagediff");
                    String partnerMinMonthlyIncome = candidatePrefobject.getString("cp_monthlyincome");
                    String partnerDisability = candidatePrefobject.getString("cp_physicaldisability");
                    String partnerOCcupation = candidatePrefobject.getString("cp_occupation");
                    String partnerRelegion = candidatePrefobject.getString("cp_religion");
                    String partnerMotherTongue = candidatePrefobject.getString("cp_mothertounge");
                    String partnerMaritalStatus = candidatePrefobject.getString("cp_maritialstatus");

                    caste_partner_view_profile.setText(partnerCaste);
                    partner_subcaste_view_profile.setText(partnerSubCaste);
                    partner_height_max_view_profile.setText(partnerMaxHeight);
                    partner_height_min_view_profile.setText(partnerMinHeight);
                    partenermin_age_differ_view_profile.setText(partnerMinAgeDiffer);
                    max_age_diff_view_profile.setText(partnerMaxAgeDiffer);
                    min_monthly_inccome_view_profile.setText(partnerMinMonthlyIncome);
                    partner_disability_view_profile.setText(partnerDisability);
                    partner_occupation_view_profile.setText(partnerOCcupation);
                    partner_relegion.setText(partnerRelegion);
                    partner_mother_tongue_view_profile.setText(partnerMotherTongue);
                    partner_maritalstaus_view_profile.setText(partnerMaritalStatus);

                }

                // Only the last cp_qualification value is shown.
                JSONArray qualificationPreferences = eachObject.getJSONArray("Qualification Preferences");
                for (int j = 0; j < qualificationPreferences.length(); j++) {
                    JSONObject pQualificationObject = qualificationPreferences.getJSONObject(j);

                    String pQualification = pQualificationObject.getString("cp_qualification");

                    partner_qualification_view_profile.setText(pQualification);
                }

                // Parent-living and working-location preferences come from the last entry.
                JSONArray locationPreferences = eachObject.getJSONArray("Location Preferences");
                for (int j = 0; j < locationPreferences.length(); j++) {
                    JSONObject pLocationObject = locationPreferences.getJSONObject(j);

                    String pLocationParent = pLocationObject.getString("cp_parentlivinglocation");
                    String pWorkingCity = pLocationObject.getString("cp_candidateworkinglocation");

                    parents_location_view_profile.setText(pLocationParent);
                    candidate_working_city_view_profile.setText(pWorkingCity);

                }

                // Personal details, business, remark, family and photo are all read inside the
                // following loop, so they are set only when its body runs.
                JSONArray personalArray = eachObject.getJSONArray("Personal Information");
                // advances the profile index too, so the outer loop ends after this block
                for (; i < personalArray.length(); i++) {
                    // Always reads entry 0, so every pass shows the same person.
                    JSONObject personalObject = personalArray.getJSONObject(0);

                    // The header drops everything from the first "(" onward: "A B (xyz)" becomes
                    // "A B " with the trailing space kept, because the cut ends at the index of
                    // "(".
                    String name = personalObject.getString("name");
                    String nam = "";
                    if (name.contains("(")) {
                        int userNameIndex = name.indexOf("(");
                        nam = name.substring(0, userNameIndex);
                    } else {
                        nam = personalObject.getString("name");
                    }
                    userNameInFullProfile.setText(nam);


                    // In ref and user-number modes the ids come from the response. refrenceNo is
                    // the text from 9 characters past "(" up to ")": for "N (123456789XYZ)", "("
                    // is at 2, so the start is 12 and the result is "XYZ".
                    if (getIntent().hasExtra("flagRefNo") || getIntent().hasExtra("flagUserNumber")) {
                        candidateUserId = personalObject.getString("interest_userid");
                        String nameWithRef = personalObject.getString("name");
                        refrenceNo = nameWithRef.substring(nameWithRef.indexOf("(") + 9, nameWithRef.indexOf(")"));

                    }

                    // Joins every cname with ", ": entries "X" and "Y" give "X, Y"; an empty array
                    // gives empty text.
                    StringBuilder casteBuilder = new StringBuilder();
                    JSONArray arrCaste = personalObject.getJSONArray("caste");
                    for (int test = 0; test < arrCaste.length(); test++) {
                        String element = arrCaste.getJSONObject(test).getString("cname");

                        if (casteBuilder.length() > 0) {
                            casteBuilder.append(", " + element);
                        } else {
                            casteBuilder.append(element);
                        }
                    }
                    caste_view_profile.setText(casteBuilder);
                    // Same joining rule, applied to mname values.
                    StringBuilder motherTongue = new StringBuilder();
                    JSONArray mtounge = personalObject.getJSONArray("mothertounge");
                    for (int test = 0; test < mtounge.length(); test++) {

                        String element = mtounge.getJSONObject(test).getString("mname");
                        if (motherTongue.length() > 0) {
                            motherTongue.append(", " + element);
                        } else {
                            motherTongue.append(element);
                        }
                    }
                    lang_view_profile.setText(motherTongue);
                    // Same joining rule, applied to scname values.
                    StringBuilder scaste = new StringBuilder();
                    JSONArray subc = personalObject.getJSONArray("subcaste");
                    for (int test = 0; test < subc.length(); test++) {

                        String element = subc.getJSONObject(test).getString("scname");
                        if (scaste.length() > 0) {
                            scaste.append(", " + element);
                        } else {
                            scaste.append(element);
                        }
                    }

                    subcaste_view_profile.setText(scaste);
                    String relegion = personalObject.getString("religion");
                    String birthdate = personalObject.getString("birthdate");
                    String sign = personalObject.getString("sign");
                    String maritialstatus = personalObject.getString("maritialstatus");
                    String height = personalObject.getString("height");
                    String bodyForm = personalObject.getString("bodyform");
                    String color = personalObject.getString("color");
                    String spects = personalObject.getString("spects");
                    String bloogGroup = personalObject.getString("bloodgroup");
                    String disability = personalObject.getString("anydisability");

                    name_view_profile.setText(name);
                    birthday_view_profile.setText(birthdate);
                    height_view_profile.setText(height);
                    spects_view_profile.setText(spects);
                    relegion_view_profile.setText(relegion);
                    sign_view_profile.setText(sign);
                    bodyform_view_profile.setText(bodyForm);
                    blood_group_view_profile.setText(bloogGroup);
                    maritalstaus_view_profile.setText(maritialstatus);
                    color_view_profile.setText(color);
                    disability_view_profile.setText(disability);

                    // Business, remark, family and photo each read only entry 0; an empty array
                    // throws and ends the parse.
                    JSONArray businessArray = eachObject.getJSONArray("Business Information");
                    JSONObject businessObject = businessArray.getJSONObject(0);

                    String business = businessObject.getString("businessrelatedwith");
                    business_organization_view_profile.setText(business);

                    JSONArray remarkArray = eachObject.getJSONArray("Personal Remark");
                    JSONObject remarkObject = remarkArray.getJSONObject(0);

                    String remark = remarkObject.getString("remark");
                    personal_remark_view_profile.setText(remark);

                    JSONArray familyInformation = eachObject.getJSONArray("Family Information");
                    JSONObject familyObject = familyInformation.getJSONObject(0);

                    String familyInfo = familyObject.getString("familyinformation");
                    family_info_view_profile.setText(familyInfo);

                    JSONArray candidatePhoto = eachObject.getJSONArray("Candidate Photo");
                    JSONObject imageobj = candidatePhoto.getJSONObject(0);

                    String imagePath = imageobj.getString("img_path");
                    // The image URI is WebUrl.domainImageName followed by img_path, with no
                    // separator added.
                    Uri uri = Uri.parse(WebUrl.domainImageName + imagePath);
                    // The focus point (0.5, 0.2) centres the crop horizontally and 20% from the
                    // top. The aspect ratio 1.33 is width over height, so a 400 px wide view is
                    // about 300 px tall.
                    PointF pointF = new PointF();
                    pointF.set(0.5f, 0.2f);
                    image_switch_activity.setAspectRatio(1.33f);
                    image_switch_activity.getHierarchy().setActualImageFocusPoint(pointF);
                    image_switch_activity.setImageURI(uri);

                    // A remark flag of "1" loads remark_detail for the dialog; any other value
                    // clears it.
                    String remarkStatus = personalObject.getString("remark");
                    if (remarkStatus.equals("1")) {
                        remarkMessage = personalObject.getString("remark_detail");
                    } else {
                        remarkMessage = "";
                    }

                }

                // The four status fields take their values from the last entry; an empty array
                // leaves them as they were from any earlier load.
                JSONArray activeInformation = eachObject.getJSONArray("Activity Information");
                for (int j = 0; j < activeInformation.length(); j++) {

                    JSONObject jsonObject1 = activeInformation.getJSONObject(j);

                    favStatus = jsonObject1.getString("fstatus");
                    InterestSendStatus = jsonObject1.getString("istatus");
                    respondReceivedStatus = jsonObject1.getString("rstatus");
                    currentStatus = jsonObject1.getString("CurrentStatus");
                }

                // The respond card is only ever shown here, never hidden, so it stays visible
                // across reloads once shown.
                if (respondReceivedStatus.equals("Y") && memberStatus.equals("A")) {
                    respondToInterestCard.setVisibility(View.VISIBLE);
                }
                // Values other than "Y" or "N" leave the label, and so the add/delete choice,
                // unchanged.
                if (favStatus.equals("Y")) {
                    addToFavourite.setText(R.string.delete_from_favourite_switch_activity);
                } else if (favStatus.equals("N")) {

                    addToFavourite.setText(R.string.add_to_favourite_switch_activity);
                }
                if (InterestSendStatus.equals("Y")) {
                    showInterest.setText(R.string.delete_from_interest_switch_activity);
                } else if (InterestSendStatus.equals("N")) {
                    showInterest.setText(R.string.show_interest_switch_activity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the first word of the user's own name as user_mname: "A B C" gives "A". The current
     * label decides between show and delete.
     */
    public void showInterestFunctionality() {
        String secondName = userName;
        String[] parts = secondName.split(" ");
        secondName = parts[0];

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserId);
            jsonObject.put("user_refno", refrenceNo);
            jsonObject.put("user_mname", secondName);

            // Compared with literal text, so the string resources must render exactly "Show
            // Interest" and "Delete From Interest" for a tap to send anything.
            if (showInterest.getText().equals("Show Interest")) {
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.SHOW_INTEREST, jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // The server's "Y" or "N" decides the new label; any other
                                    // value leaves it unchanged.
                                    if (response.getString("status").equals("Y")) {
                                        showInterest.setText(R.string.delete_from_interest_switch_activity);
                                    } else if (response.getString("status").equals("N")) {
                                        showInterest.setText(R.string.show_interest_switch_activity);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ViewFullProfileActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                });

                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
            } else if (showInterest.getText().equals("Delete From Interest")) {
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.DELETE_INTEREST, jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Any successful reply resets the label, whatever the body
                                // contains.
                                showInterest.setText(R.string.show_interest_switch_activity);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ViewFullProfileActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                });

                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same add/delete scheme as interest, but user_mname is candidateName. That field is set only
     * in match-list mode; elsewhere it is null, and JSONObject.put with a null value leaves the
     * key out.
     */
    public void addFavouriteFunctionality() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserId);
            jsonObject.put("user_refno", refrenceNo);
            jsonObject.put("user_mname", candidateName);

            // The literals "Add To Favourite" and "Delete From Favourite" must match the rendered
            // string resources, or a tap does nothing.
            if (addToFavourite.getText().equals("Add To Favourite")) {
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.ADD_FAVOURITE, jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // The label flips on any successful reply; the body is not
                                // inspected.
                                addToFavourite.setText(R.string.delete_from_favourite_switch_activity);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ViewFullProfileActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                });

                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
            } else if (addToFavourite.getText().equals("Delete From Favourite")) {
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.DELETE_FAVOURITE, jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                addToFavourite.setText(R.string.add_to_favourite_switch_activity);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ViewFullProfileActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                });

                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh dialog on each call and stores its widgets in fields that the API callbacks
     * later update. currentStatus preselects a radio button: index 0 for "Liked", 1 "Not Decided",
     * 2 "Not Suitable", 3 "Kundli Not Matching", so the layout's child order must match.
     */
    public void respondToInterestDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ViewFullProfileActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_respond_to_interest, null);
        dialogBuilder.setView(dialogView);
        dialog = dialogBuilder.create();

        saveRespond = (Button) dialogView.findViewById(R.id.save_respond);
        cancelRespond = (Button) dialogView.findViewById(R.id.cancel_respond);
        currentResponse = (TextView) dialogView.findViewById(R.id.current_response_textview);
        radioGroup = (RadioGroup) dialogView.findViewById(R.id.radio_group);

        // This label has no space before the colon; a successful reply later rewrites it as "My
        // Current Response : ".
        currentResponse.setText("My Current Response:" + currentStatus);
        // Any other status text, after trimming, leaves every radio button unchecked.
        if (currentStatus.trim().equals("Kundli Not Matching")) {
            RadioButton radiobutton = (RadioButton) radioGroup.getChildAt(3);
            radiobutton.setChecked(true);
        }
        if (currentStatus.trim().equals("Liked")) {
            RadioButton radiobutton = (RadioButton) radioGroup.getChildAt(0);
            radiobutton.setChecked(true);
        }
        if (currentStatus.trim().equals("Not Suitable")) {
            RadioButton radiobutton = (RadioButton) radioGroup.getChildAt(2);
            radiobutton.setChecked(true);
        }
        if (currentStatus.trim().equals("Not Decided")) {
            RadioButton radiobutton = (RadioButton) radioGroup.getChildAt(1);
            radiobutton.setChecked(true);
        }

        // Attached after preselection, so the setChecked calls above do not change resType.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.liked:
                        resType = "2";
                        break;
                    case R.id.not_dicided:
                        resType = "1";
                        break;
                    case R.id.kundali:
                        resType = "4";
                        break;
                    case R.id.not_suitable:
                        resType = "3";
                        break;
                }

            }
        });
        // Save leaves the dialog open; only the request's callbacks close it.
        saveRespond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                respondToInterestApiCall(resType);
            }
        });
        cancelRespond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the reply code as reptype. On "Y" it shows zrepstatus, asks refreshDialog for the
     * updated status and closes the dialog; any other status closes it with a "Not Allowed" toast.
     */
    public void respondToInterestApiCall(String resType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserId);
            jsonObject.put("reptype", resType);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.RESPOND_TO_INTEREST, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("status").equals("Y")) {
                                    currentResponse.setText("My Current Response : " + response.getString("zrepstatus"));

                                    refreshDialog();
                                    // The dialog closes right after refreshDialog is queued;
                                    // currentStatus updates later, in time for the next opening of
                                    // the dialog.
                                    dialog.dismiss();

                                } else {
                                    dialog.dismiss();
                                    Toast.makeText(ViewFullProfileActivity.this, "Not Allowed", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // A JSONException here leaves the dialog open.
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failure closes the dialog without any message.
                    dialog.dismiss();
                }
            });

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the current reply and stores CurrentStatus, so the next respondToInterestDialog
     * preselects the matching radio button. It reads "Status" with a capital S and ignores any
     * value other than "1".
     */
    private void refreshDialog() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserId);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.REFRESH_DIALOG, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("Status").equals("1")) {
                                    JSONObject jsonObject1 = response.getJSONObject("Current Response");
                                    currentStatus = jsonObject1.getString("CurrentStatus");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Closes the shared dialog field, which respondToInterestApiCall has already
                    // dismissed by the time this request runs.
                    dialog.dismiss();
                }
            });

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
