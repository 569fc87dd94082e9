/*
 * Binds the views of a full-profile screen into fields of ViewFullProfileActivity, and later
 * releases them. A constructor finds every field in a view hierarchy by resource id and casts each
 * match to the declared widget type. The single-argument form passes the activity window's decor
 * view, so the whole window is searched. Lookups go through ButterKnife's required-view helper, so
 * an id missing from the hierarchy, or held by a widget of an incompatible type, throws and stops
 * the constructor. unbind() may succeed at most once: it drops the stored activity reference, then
 * sets every bound field back to null so the activity no longer holds its views.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrinex.dorrinex.R;

/**
 * Holds the activity only between construction and unbind(), and the Unbinder interface lets
 * callers release the bindings without knowing the field list. Every field is written directly as
 * target.name, so each bound field in ViewFullProfileActivity must be visible from this package,
 * which rules out private.
 */
public class ViewFullProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the start of the constructor until unbind() runs. unbind() treats null here as
   * the sign that the bindings were already cleared, and this reference is the only state the
   * binder keeps.
   */
  private ViewFullProfileActivity target;

  /**
   * Entry point for an activity, whose lookup root is the top of its window. That root contains
   * the profile layout only after the activity has set its content view, so calling this earlier
   * makes the first required lookup throw.
   */
  @UiThread
  public ViewFullProfileActivity_ViewBinding(ViewFullProfileActivity target) {
    // Passes the decor view to the two-argument constructor, so an id anywhere in the window is
    // found, whether it sits in the toolbar area or the content area.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so these bindings can also run against a hierarchy other than the
   * window, provided it contains every id listed below. It is marked for the main thread because
   * it reads views.
   */
  @UiThread
  public ViewFullProfileActivity_ViewBinding(ViewFullProfileActivity target, View source) {
    // Stored before any lookup. If a lookup later throws, the constructor never returns and no
    // binder is handed out, yet the activity keeps the fields assigned before the failing line.
    this.target = target;

    // Each call searches source for the id and throws IllegalStateException if nothing is found.
    // It then casts the view to the given class and also throws if the widget has another type.
    // The quoted text only names the field in that exception message. Example: if the layout lacks
    // personal_info_linear_layout, binding stops here and no later field is assigned.
    target.personal_info_linear_layout = Utils.findRequiredViewAsType(source, R.id.personal_info_linear_layout, "field 'personal_info_linear_layout'", LinearLayout.class);
    // The id is collapsingToolbarLayoutfullprofile while the field is
    // collapsingToolbarLayoutMyFullProfile, so renaming one does not rename the other. The layout
    // must declare a Material CollapsingToolbarLayout, or a subclass, at this id.
    target.collapsingToolbarLayoutMyFullProfile = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayoutfullprofile, "field 'collapsingToolbarLayoutMyFullProfile'", CollapsingToolbarLayout.class);
    // Each profile section has a wrapper, looked up as a LinearLayout. Because the cast accepts
    // subclasses, any LinearLayout subclass declared at these ids also passes. A plain FrameLayout
    // would throw.
    target.working_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.working_information_linear_layout, "field 'working_information_linear_layout'", LinearLayout.class);
    target.parent_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.parent_information_linear_layout, "field 'parent_information_linear_layout'", LinearLayout.class);
    target.diet_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.diet_information_linear_layout, "field 'diet_information_linear_layout'", LinearLayout.class);
    target.qualification_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.qualification_information_linear_layout, "field 'qualification_information_linear_layout'", LinearLayout.class);
    target.aboard_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.aboard_information_linear_layout, "field 'aboard_information_linear_layout'", LinearLayout.class);
    target.service_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.service_information_linear_layout, "field 'service_information_linear_layout'", LinearLayout.class);
    target.hobbies_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.hobbies_information_linear_layout, "field 'hobbies_information_linear_layout'", LinearLayout.class);
    target.medical_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.medical_information_linear_layout, "field 'medical_information_linear_layout'", LinearLayout.class);
    target.partner_preffrences_linear_layout = Utils.findRequiredViewAsType(source, R.id.partner_preffrences_linear_layout, "field 'partner_preffrences_linear_layout'", LinearLayout.class);
    target.qualification_preffrences_linear_layout = Utils.findRequiredViewAsType(source, R.id.qualification_preffrences_linear_layout, "field 'qualification_preffrences_linear_layout'", LinearLayout.class);
    target.location_preffernces_linear_layout = Utils.findRequiredViewAsType(source, R.id.location_preffernces_linear_layout, "field 'location_preffernces_linear_layout'", LinearLayout.class);
    target.view_kundali_linear_layout = Utils.findRequiredViewAsType(source, R.id.view_kundali_linear_layout, "field 'view_kundali_linear_layout'", LinearLayout.class);
    // Most fields in this run end in card_view or cardview, yet they are bound as TableLayout, so
    // the element at each of those ids must be a TableLayout. Changing the layout element to a
    // CardView at one of them would make the cast throw when the screen opens.
    target.basic_one_card_view = Utils.findRequiredViewAsType(source, R.id.basic_one_card_view, "field 'basic_one_card_view'", TableLayout.class);
    target.woking_cardview = Utils.findRequiredViewAsType(source, R.id.woking_cardview, "field 'woking_cardview'", TableLayout.class);
    target.parent_info_cardview = Utils.findRequiredViewAsType(source, R.id.parent_info_cardview, "field 'parent_info_cardview'", TableLayout.class);
    target.diet_cardview = Utils.findRequiredViewAsType(source, R.id.diet_cardview, "field 'diet_cardview'", TableLayout.class);
    // The first qualification container differs from qualificationLayout2 to qualificationLayout8
    // in two ways. It is a LinearLayout rather than a TableLayout, and its id,
    // profile_qualification_linear_layout, does not match the field name.
    target.qualification_linearLayout = Utils.findRequiredViewAsType(source, R.id.profile_qualification_linear_layout, "field 'qualification_linearLayout'", LinearLayout.class);
    target.abroad_cardview = Utils.findRequiredViewAsType(source, R.id.abroad_cardview, "field 'abroad_cardview'", TableLayout.class);
    target.service_cardview = Utils.findRequiredViewAsType(source, R.id.service_cardview, "field 'service_cardview'", TableLayout.class);
    target.hobies_cardview = Utils.findRequiredViewAsType(source, R.id.hobies_cardview, "field 'hobies_cardview'", TableLayout.class);
    target.physical_disability_cardview = Utils.findRequiredViewAsType(source, R.id.physical_disability_cardview, "field 'physical_disability_cardview'", TableLayout.class);
    target.partner_preffrences_cardview = Utils.findRequiredViewAsType(source, R.id.partner_preffrences_cardview, "field 'partner_preffrences_cardview'", TableLayout.class);
    target.partner_qualification_cardview = Utils.findRequiredViewAsType(source, R.id.partner_qualification_cardview, "field 'partner_qualification_cardview'", TableLayout.class);
    target.location_preffernces_cardview = Utils.findRequiredViewAsType(source, R.id.location_preffernces_cardview, "field 'location_preffernces_cardview'", TableLayout.class);
    // The only CardView among the section containers. Its id and type must stay aligned with the
    // layout or construction fails.
    target.view_kundali_cardview = Utils.findRequiredViewAsType(source, R.id.view_kundali_cardview, "field 'view_kundali_cardview'", CardView.class);
    // First of eight qualification slots. Slot one uses irregular names
    // (qualificationOne_view_profile, college_view_profile, year_view_profile,
    // university_view_profile). Slots two to eight follow a numbered pattern with the univercity
    // spelling, so a search and replace across slots needs care.
    target.qualificationOne_view_profile = Utils.findRequiredViewAsType(source, R.id.qualificationOne_view_profile, "field 'qualificationOne_view_profile'", TextView.class);
    target.college_view_profile = Utils.findRequiredViewAsType(source, R.id.college_view_profile, "field 'college_view_profile'", TextView.class);
    target.year_view_profile = Utils.findRequiredViewAsType(source, R.id.year_view_profile, "field 'year_view_profile'", TextView.class);
    target.university_view_profile = Utils.findRequiredViewAsType(source, R.id.university_view_profile, "field 'university_view_profile'", TextView.class);
    target.qualification_otherInfo_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_view_profile, "field 'qualification_otherInfo_view_profile'", TextView.class);
    // From slot two on, each slot binds the same six things in order: its TableLayout container,
    // then the qualification, college, year, univercity and other-info TextViews. Example: slot
    // five is qualificationLayout5 on qualification_layout_5, followed by the five views whose
    // names contain five.
    target.qualificationLayout2 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_2, "field 'qualificationLayout2'", TableLayout.class);
    target.qualification_two_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_two_view_pr, "field 'qualification_two_view_pr'", TextView.class);
    target.college_two_view_profile = Utils.findRequiredViewAsType(source, R.id.college_two_view_profile, "field 'college_two_view_profile'", TextView.class);
    target.year_two_view_profile = Utils.findRequiredViewAsType(source, R.id.year_two_view_profile, "field 'year_two_view_profile'", TextView.class);
    target.univercity_two_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_two_view_profile, "field 'univercity_two_view_profile'", TextView.class);
    target.qualification_otherInfo_two_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_two_view_profile, "field 'qualification_otherInfo_two_view_profile'", TextView.class);
    target.qualificationLayout3 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_3, "field 'qualificationLayout3'", TableLayout.class);
    target.qualification_three_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_three_view_pr, "field 'qualification_three_view_pr'", TextView.class);
    target.college_three_view_profile = Utils.findRequiredViewAsType(source, R.id.college_three_view_profile, "field 'college_three_view_profile'", TextView.class);
    target.year_three_view_profile = Utils.findRequiredViewAsType(source, R.id.year_three_view_profile, "field 'year_three_view_profile'", TextView.class);
    target.univercity_three_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_three_view_profile, "field 'univercity_three_view_profile'", TextView.class);
    target.qualification_otherInfo_three_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_three_view_profile, "field 'qualification_otherInfo_three_view_profile'", TextView.class);
    target.qualificationLayout4 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_4, "field 'qualificationLayout4'", TableLayout.class);
    target.qualification_four_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_four_view_pr, "field 'qualification_four_view_pr'", TextView.class);
    target.college_four_view_profile = Utils.findRequiredViewAsType(source, R.id.college_four_view_profile, "field 'college_four_view_profile'", TextView.class);
    target.year_four_view_profile = Utils.findRequiredViewAsType(source, R.id.year_four_view_profile, "field 'year_four_view_profile'", TextView.class);
    target.univercity_four_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_four_view_profile, "field 'univercity_four_view_profile'", TextView.class);
    target.qualification_otherInfo_four_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_four_view_profile, "field 'qualification_otherInfo_four_view_profile'", TextView.class);
    target.qualificationLayout5 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_5, "field 'qualificationLayout5'", TableLayout.class);
    target.qualification_five_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_five_view_pr, "field 'qualification_five_view_pr'", TextView.class);
    target.college_five_view_profile = Utils.findRequiredViewAsType(source, R.id.college_five_view_profile, "field 'college_five_view_profile'", TextView.class);
    target.year_five_view_profile = Utils.findRequiredViewAsType(source, R.id.year_five_view_profile, "field 'year_five_view_profile'", TextView.class);
    target.univercity_five_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_five_view_profile, "field 'univercity_five_view_profile'", TextView.class);
    target.qualification_otherInfo_five_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_five_view_profile, "field 'qualification_otherInfo_five_view_profile'", TextView.class);
    target.qualificationLayout6 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_6, "field 'qualificationLayout6'", TableLayout.class);
    target.qualification_six_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_six_view_pr, "field 'qualification_six_view_pr'", TextView.class);
    target.college_six_view_profile = Utils.findRequiredViewAsType(source, R.id.college_six_view_profile, "field 'college_six_view_profile'", TextView.class);
    target.year_six_view_profile = Utils.findRequiredViewAsType(source, R.id.year_six_view_profile, "field 'year_six_view_profile'", TextView.class);
    target.univercity_six_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_six_view_profile, "field 'univercity_six_view_profile'", TextView.class);
    target.qualification_otherInfo_six_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_six_view_profile, "field 'qualification_otherInfo_six_view_profile'", TextView.class);
    target.qualificationLayout7 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_7, "field 'qualificationLayout7'", TableLayout.class);
    target.qualification_seven_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_seven_view_pr, "field 'qualification_seven_view_pr'", TextView.class);
    target.college_seven_view_profile = Utils.findRequiredViewAsType(source, R.id.college_seven_view_profile, "field 'college_seven_view_profile'", TextView.class);
    target.year_seven_view_profile = Utils.findRequiredViewAsType(source, R.id.year_seven_view_profile, "field 'year_seven_view_profile'", TextView.class);
    target.univercity_seven_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_seven_view_profile, "field 'univercity_seven_view_profile'", TextView.class);
    target.qualification_otherInfo_seven_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_seven_view_profile, "field 'qualification_otherInfo_seven_view_profile'", TextView.class);
    // The eighth slot is the last. A ninth would need new layout ids, new activity fields, a
    // matching block here and matching clears in unbind().
    target.qualificationLayout8 = Utils.findRequiredViewAsType(source, R.id.qualification_layout_8, "field 'qualificationLayout8'", TableLayout.class);
    target.qualification_eight_view_pr = Utils.findRequiredViewAsType(source, R.id.qualification_eight_view_pr, "field 'qualification_eight_view_pr'", TextView.class);
    target.college_eight_view_profile = Utils.findRequiredViewAsType(source, R.id.college_eight_view_profile, "field 'college_eight_view_profile'", TextView.class);
    target.year_eight_view_profile = Utils.findRequiredViewAsType(source, R.id.year_eight_view_profile, "field 'year_eight_view_profile'", TextView.class);
    target.univercity_eight_view_profile = Utils.findRequiredViewAsType(source, R.id.univercity_eight_view_profile, "field 'univercity_eight_view_profile'", TextView.class);
    target.qualification_otherInfo_eight_view_profile = Utils.findRequiredViewAsType(source, R.id.qualification_otherInfo_eight_view_profile, "field 'qualification_otherInfo_eight_view_profile'", TextView.class);
    // Personal details start here. addRemark sits among them but is bound as a LinearLayout, so it
    // is a container rather than a text field.
    target.name_view_profile = Utils.findRequiredViewAsType(source, R.id.name_view_profile, "field 'name_view_profile'", TextView.class);
    target.addRemark = Utils.findRequiredViewAsType(source, R.id.addRemark, "field 'addRemark'", LinearLayout.class);
    target.caste_view_profile = Utils.findRequiredViewAsType(source, R.id.caste_view_profile, "field 'caste_view_profile'", TextView.class);
    target.subcaste_view_profile = Utils.findRequiredViewAsType(source, R.id.subcaste_view_profile, "field 'subcaste_view_profile'", TextView.class);
    // Birthday, height and the other values are bound only as TextView. This class does no
    // parsing, formatting or checking of what they display.
    target.birthday_view_profile = Utils.findRequiredViewAsType(source, R.id.birthday_view_profile, "field 'birthday_view_profile'", TextView.class);
    target.height_view_profile = Utils.findRequiredViewAsType(source, R.id.height_view_profile, "field 'height_view_profile'", TextView.class);
    target.spects_view_profile = Utils.findRequiredViewAsType(source, R.id.spects_view_profile, "field 'spects_view_profile'", TextView.class);
    target.lang_view_profile = Utils.findRequiredViewAsType(source, R.id.lang_view_profile, "field 'lang_view_profile'", TextView.class);
    target.relegion_view_profile = Utils.findRequiredViewAsType(source, R.id.relegion_view_profile, "field 'relegion_view_profile'", TextView.class);
    target.sign_view_profile = Utils.findRequiredViewAsType(source, R.id.sign_view_profile, "field 'sign_view_profile'", TextView.class);
    target.bodyform_view_profile = Utils.findRequiredViewAsType(source, R.id.bodyform_view_profile, "field 'bodyform_view_profile'", TextView.class);
    target.blood_group_view_profile = Utils.findRequiredViewAsType(source, R.id.blood_group_view_profile, "field 'blood_group_view_profile'", TextView.class);
    // The field maritalstaus_view_profile is looked up under the id maritaldtaus_view_profile. The
    // layout id must keep that exact spelling, and renaming the field alone does not change the
    // lookup.
    target.maritalstaus_view_profile = Utils.findRequiredViewAsType(source, R.id.maritaldtaus_view_profile, "field 'maritalstaus_view_profile'", TextView.class);
    target.color_view_profile = Utils.findRequiredViewAsType(source, R.id.color_view_profile, "field 'color_view_profile'", TextView.class);
    target.disability_view_profile = Utils.findRequiredViewAsType(source, R.id.disability_view_profile, "field 'disability_view_profile'", TextView.class);
    // Working details fill five TextViews. candidate_working_city_view_profile, bound further
    // down, is a separate id, so the screen has two distinct working-city text fields.
    target.occupation_view_profile = Utils.findRequiredViewAsType(source, R.id.occupation_view_profile, "field 'occupation_view_profile'", TextView.class);
    target.working_city_view_profile = Utils.findRequiredViewAsType(source, R.id.working_city_view_profile, "field 'working_city_view_profile'", TextView.class);
    target.working_country_view_profile = Utils.findRequiredViewAsType(source, R.id.working_country_view_profile, "field 'working_country_view_profile'", TextView.class);
    target.monthly_income_view_profile = Utils.findRequiredViewAsType(source, R.id.monthly_income_view_profile, "field 'monthly_income_view_profile'", TextView.class);
    target.city_type_view_profile = Utils.findRequiredViewAsType(source, R.id.city_type_view_profile, "field 'city_type_view_profile'", TextView.class);
    // Parent-location names mix styles: viewProfile versus view_profile, and a capitalised
    // Current_Citytype. The id strings copy these names exactly, so each must match the layout
    // character for character.
    target.parents_current_country_viewProfile = Utils.findRequiredViewAsType(source, R.id.parents_current_country_viewProfile, "field 'parents_current_country_viewProfile'", TextView.class);
    target.parent_curent_city_view_profile = Utils.findRequiredViewAsType(source, R.id.parent_curent_city_view_profile, "field 'parent_curent_city_view_profile'", TextView.class);
    target.Current_Citytype_view_profile = Utils.findRequiredViewAsType(source, R.id.Current_Citytype_view_profile, "field 'Current_Citytype_view_profile'", TextView.class);
    target.native_location_view_profile = Utils.findRequiredViewAsType(source, R.id.native_location_view_profile, "field 'native_location_view_profile'", TextView.class);
    target.diet_view_profile = Utils.findRequiredViewAsType(source, R.id.diet_view_profile, "field 'diet_view_profile'", TextView.class);
    target.smoking_habit_view_profile = Utils.findRequiredViewAsType(source, R.id.smoking_habit_view_profile, "field 'smoking_habit_view_profile'", TextView.class);
    target.drinks_alcohol_view_profile = Utils.findRequiredViewAsType(source, R.id.drinks_alcohol_view_profile, "field 'drinks_alcohol_view_profile'", TextView.class);
    // Abroad details span six TextViews, from country to remark. Each id is searched from the root
    // on its own, so none depends on its container being found first. A missing container would
    // still have stopped binding at its earlier line.
    target.country_view_profile = Utils.findRequiredViewAsType(source, R.id.country_view_profile, "field 'country_view_profile'", TextView.class);
    target.year_of_stay_view_profile = Utils.findRequiredViewAsType(source, R.id.year_of_stay_view_profile, "field 'year_of_stay_view_profile'", TextView.class);
    target.citizen_of_view_profile = Utils.findRequiredViewAsType(source, R.id.citizen_of_view_profile, "field 'citizen_of_view_profile'", TextView.class);
    target.Type_of_visa_view_profile = Utils.findRequiredViewAsType(source, R.id.Type_of_visa_view_profile, "field 'Type_of_visa_view_profile'", TextView.class);
    target.type_of_stay_view_profile = Utils.findRequiredViewAsType(source, R.id.type_of_stay_view_profile, "field 'type_of_stay_view_profile'", TextView.class);
    target.abroad_remark_view_profile = Utils.findRequiredViewAsType(source, R.id.abroad_remark_view_profile, "field 'abroad_remark_view_profile'", TextView.class);
    // Service details are five TextViews covering organization, position, experience, organization
    // type and status. Their ids equal their field names, including experinece_view_profile.
    target.organization_view_profile = Utils.findRequiredViewAsType(source, R.id.organization_view_profile, "field 'organization_view_profile'", TextView.class);
    target.position_view_profile = Utils.findRequiredViewAsType(source, R.id.position_view_profile, "field 'position_view_profile'", TextView.class);
    target.experinece_view_profile = Utils.findRequiredViewAsType(source, R.id.experinece_view_profile, "field 'experinece_view_profile'", TextView.class);
    target.organization_type_view_profile = Utils.findRequiredViewAsType(source, R.id.organization_type_view_profile, "field 'organization_type_view_profile'", TextView.class);
    target.service_status_view_profile = Utils.findRequiredViewAsType(source, R.id.service_status_view_profile, "field 'service_status_view_profile'", TextView.class);
    // hobbie_one_view_profile is the only hobby text bound. diability_view_profile,
    // disability_view_profile (above) and partner_disability_view_profile (below) are three
    // distinct ids, so edits must pick the right one.
    target.hobbie_one_view_profile = Utils.findRequiredViewAsType(source, R.id.hobbie_one_view_profile, "field 'hobbie_one_view_profile'", TextView.class);
    target.diability_view_profile = Utils.findRequiredViewAsType(source, R.id.diability_view_profile, "field 'diability_view_profile'", TextView.class);
    // Partner preferences include separate min and max fields for height and age difference. Each
    // end of a range is its own TextView, and nothing here relates one end to the other.
    target.caste_partner_view_profile = Utils.findRequiredViewAsType(source, R.id.caste_partner_view_profile, "field 'caste_partner_view_profile'", TextView.class);
    target.partner_subcaste_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_subcaste_view_profile, "field 'partner_subcaste_view_profile'", TextView.class);
    target.partner_height_max_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_height_max_view_profile, "field 'partner_height_max_view_profile'", TextView.class);
    target.partner_height_min_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_height_min_view_profile, "field 'partner_height_min_view_profile'", TextView.class);
    target.partenermin_age_differ_view_profile = Utils.findRequiredViewAsType(source, R.id.partenermin_age_differ_view_profile, "field 'partenermin_age_differ_view_profile'", TextView.class);
    target.max_age_diff_view_profile = Utils.findRequiredViewAsType(source, R.id.max_age_diff_view_profile, "field 'max_age_diff_view_profile'", TextView.class);
    target.min_monthly_inccome_view_profile = Utils.findRequiredViewAsType(source, R.id.min_monthly_inccome_view_profile, "field 'min_monthly_inccome_view_profile'", TextView.class);
    target.partner_disability_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_disability_view_profile, "field 'partner_disability_view_profile'", TextView.class);
    target.partner_occupation_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_occupation_view_profile, "field 'partner_occupation_view_profile'", TextView.class);
    // partner_relegion drops the view_profile suffix its neighbours use, and its id is exactly
    // partner_relegion.
    target.partner_relegion = Utils.findRequiredViewAsType(source, R.id.partner_relegion, "field 'partner_relegion'", TextView.class);
    target.partner_mother_tongue_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_mother_tongue_view_profile, "field 'partner_mother_tongue_view_profile'", TextView.class);
    target.partner_maritalstaus_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_maritalstaus_view_profile, "field 'partner_maritalstaus_view_profile'", TextView.class);
    target.partner_qualification_view_profile = Utils.findRequiredViewAsType(source, R.id.partner_qualification_view_profile, "field 'partner_qualification_view_profile'", TextView.class);
    target.parents_location_view_profile = Utils.findRequiredViewAsType(source, R.id.parents_location_view_profile, "field 'parents_location_view_profile'", TextView.class);
    target.userNameInFullProfile = Utils.findRequiredViewAsType(source, R.id.userNameInFullProfile, "field 'userNameInFullProfile'", TextView.class);
    target.candidate_working_city_view_profile = Utils.findRequiredViewAsType(source, R.id.candidate_working_city_view_profile, "field 'candidate_working_city_view_profile'", TextView.class);
    // The four action controls are typed Button although three ids contain switch_activity. A
    // Switch extends Button through CompoundButton and would pass the cast, but an ImageView or
    // plain View at these ids would throw.
    target.showInterest = Utils.findRequiredViewAsType(source, R.id.show_interest_view_profile_activity, "field 'showInterest'", Button.class);
    target.addToFavourite = Utils.findRequiredViewAsType(source, R.id.add_favourite_switch_activity, "field 'addToFavourite'", Button.class);
    target.addressShow = Utils.findRequiredViewAsType(source, R.id.address_button_switch_activity, "field 'addressShow'", Button.class);
    target.respondToInterest = Utils.findRequiredViewAsType(source, R.id.respond_to_interest, "field 'respondToInterest'", Button.class);
    // Both header containers are required lookups, so the layout must contain both
    // headerViewForNew and headerViewForActive, or binding fails.
    target.headerViewForNew = Utils.findRequiredViewAsType(source, R.id.headerViewForNew, "field 'headerViewForNew'", LinearLayout.class);
    target.headerViewForActive = Utils.findRequiredViewAsType(source, R.id.headerViewForActive, "field 'headerViewForActive'", LinearLayout.class);
    // These cards are CardView, unlike the TableLayout section containers above. Each maps to an
    // id ending in cardview_new, for example parentInfoCardNew to parent_info_cardview_new.
    target.parentInfoCardNew = Utils.findRequiredViewAsType(source, R.id.parent_info_cardview_new, "field 'parentInfoCardNew'", CardView.class);
    target.serviceInfoCardNew = Utils.findRequiredViewAsType(source, R.id.service_info_cardview_new, "field 'serviceInfoCardNew'", CardView.class);
    target.partnerPrefCardNew = Utils.findRequiredViewAsType(source, R.id.partner_pref_cardview_new, "field 'partnerPrefCardNew'", CardView.class);
    target.qualificationPrefCardNew = Utils.findRequiredViewAsType(source, R.id.qualification_pref_cardview_new, "field 'qualificationPrefCardNew'", CardView.class);
    target.locationPrefCardNew = Utils.findRequiredViewAsType(source, R.id.location_pref_cardview_new, "field 'locationPrefCardNew'", CardView.class);
    target.businessInfoCardviewNew = Utils.findRequiredViewAsType(source, R.id.business_info_cardview_new, "field 'businessInfoCardviewNew'", CardView.class);
    // Business details use the same three-part shape as other sections: a LinearLayout wrapper, a
    // TableLayout body and one TextView.
    target.business_information_linear_layout = Utils.findRequiredViewAsType(source, R.id.business_information_linear_layout, "field 'business_information_linear_layout'", LinearLayout.class);
    target.business_cardview = Utils.findRequiredViewAsType(source, R.id.business_cardview, "field 'business_cardview'", TableLayout.class);
    target.business_organization_view_profile = Utils.findRequiredViewAsType(source, R.id.business_organization_view_profile, "field 'business_organization_view_profile'", TextView.class);
    // Personal remark and family info each bind a LinearLayout, a TableLayout and a TextView, with
    // ids equal to the field names.
    target.personal_remark_linear_layout = Utils.findRequiredViewAsType(source, R.id.personal_remark_linear_layout, "field 'personal_remark_linear_layout'", LinearLayout.class);
    target.personal_remark_tablelayout = Utils.findRequiredViewAsType(source, R.id.personal_remark_tablelayout, "field 'personal_remark_tablelayout'", TableLayout.class);
    target.personal_remark_view_profile = Utils.findRequiredViewAsType(source, R.id.personal_remark_view_profile, "field 'personal_remark_view_profile'", TextView.class);
    target.family_info_linear_layout = Utils.findRequiredViewAsType(source, R.id.family_info_linear_layout, "field 'family_info_linear_layout'", LinearLayout.class);
    target.family_info_tablelayout = Utils.findRequiredViewAsType(source, R.id.family_info_tablelayout, "field 'family_info_tablelayout'", TableLayout.class);
    target.family_info_view_profile = Utils.findRequiredViewAsType(source, R.id.family_info_view_profile, "field 'family_info_view_profile'", TextView.class);
    // These cards hold the action buttons. respondToInterestCard is found under
    // viewProfileIntrestReceive, the only card in this group whose field name and id differ.
    target.viewProfileAddressCard = Utils.findRequiredViewAsType(source, R.id.viewProfileAddressCard, "field 'viewProfileAddressCard'", CardView.class);
    target.viewProfileAddFavourite = Utils.findRequiredViewAsType(source, R.id.viewProfileAddFavourite, "field 'viewProfileAddFavourite'", CardView.class);
    target.viewProfileShowIntrerst = Utils.findRequiredViewAsType(source, R.id.viewProfileShowIntrerst, "field 'viewProfileShowIntrerst'", CardView.class);
    target.respondToInterestCard = Utils.findRequiredViewAsType(source, R.id.viewProfileIntrestReceive, "field 'respondToInterestCard'", CardView.class);
    target.layoutForHideInBioView = Utils.findRequiredViewAsType(source, R.id.layoutForHideInBioView, "field 'layoutForHideInBioView'", LinearLayout.class);
    // Eight college rows are bound as TableRow handles, apart from the TextViews inside them, so a
    // whole row can be addressed as one view. They are numbered 1 to 8, like the qualification
    // slots.
    target.layoutCollege1 = Utils.findRequiredViewAsType(source, R.id.layoutCollege1, "field 'layoutCollege1'", TableRow.class);
    target.layoutCollege2 = Utils.findRequiredViewAsType(source, R.id.layoutCollege2, "field 'layoutCollege2'", TableRow.class);
    target.layoutCollege3 = Utils.findRequiredViewAsType(source, R.id.layoutCollege3, "field 'layoutCollege3'", TableRow.class);
    target.layoutCollege4 = Utils.findRequiredViewAsType(source, R.id.layoutCollege4, "field 'layoutCollege4'", TableRow.class);
    target.layoutCollege5 = Utils.findRequiredViewAsType(source, R.id.layoutCollege5, "field 'layoutCollege5'", TableRow.class);
    target.layoutCollege6 = Utils.findRequiredViewAsType(source, R.id.layoutCollege6, "field 'layoutCollege6'", TableRow.class);
    target.layoutCollege7 = Utils.findRequiredViewAsType(source, R.id.layoutCollege7, "field 'layoutCollege7'", TableRow.class);
    target.layoutCollege8 = Utils.findRequiredViewAsType(source, R.id.layoutCollege8, "field 'layoutCollege8'", TableRow.class);
    // University rows follow the same 1-to-8 numbering with the univercity spelling. With the
    // college run this makes sixteen TableRow bindings.
    target.layoutUnivercity1 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity1, "field 'layoutUnivercity1'", TableRow.class);
    target.layoutUnivercity2 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity2, "field 'layoutUnivercity2'", TableRow.class);
    target.layoutUnivercity3 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity3, "field 'layoutUnivercity3'", TableRow.class);
    target.layoutUnivercity4 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity4, "field 'layoutUnivercity4'", TableRow.class);
    target.layoutUnivercity5 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity5, "field 'layoutUnivercity5'", TableRow.class);
    target.layoutUnivercity6 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity6, "field 'layoutUnivercity6'", TableRow.class);
    target.layoutUnivercity7 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity7, "field 'layoutUnivercity7'", TableRow.class);
    target.layoutUnivercity8 = Utils.findRequiredViewAsType(source, R.id.layoutUnivercity8, "field 'layoutUnivercity8'", TableRow.class);
    // The last three bindings are a photo hint, the main detail container and a no-profile hint.
    // Lookups run in order, so a missing noProfileHint throws only after every field above has
    // been assigned.
    target.textPhotoHint = Utils.findRequiredViewAsType(source, R.id.textPhotoHint, "field 'textPhotoHint'", TextView.class);
    target.mainProfileDetailLayout = Utils.findRequiredViewAsType(source, R.id.mainProfileDetailLayout, "field 'mainProfileDetailLayout'", LinearLayout.class);
    target.noProfileHint = Utils.findRequiredViewAsType(source, R.id.noProfileHint, "field 'noProfileHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the resets below while the local still
    // reaches the activity.
    ViewFullProfileActivity target = this.target;
    // A repeat call finds the field already null and throws IllegalStateException with this
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder stops referencing the activity. From here on, any further
    // unbind() call fails the check above.
    this.target = null;

    // Each field the constructor assigned is reset in the same order, so the activity drops its
    // references to those views. Activity fields this class never bound are left as they are.
    // Example: after unbind(), name_view_profile and noProfileHint both read null.
    target.personal_info_linear_layout = null;
    target.collapsingToolbarLayoutMyFullProfile = null;
    target.working_information_linear_layout = null;
    target.parent_information_linear_layout = null;
    target.diet_information_linear_layout = null;
    target.qualification_information_linear_layout = null;
    target.aboard_information_linear_layout = null;
    target.service_information_linear_layout = null;
    target.hobbies_information_linear_layout = null;
    target.medical_information_linear_layout = null;
    target.partner_preffrences_linear_layout = null;
    target.qualification_preffrences_linear_layout = null;
    target.location_preffernces_linear_layout = null;
    target.view_kundali_linear_layout = null;
    target.basic_one_card_view = null;
    target.woking_cardview = null;
    target.parent_info_cardview = null;
    target.diet_cardview = null;
    target.qualification_linearLayout = null;
    target.abroad_cardview = null;
    target.service_cardview = null;
    target.hobies_cardview = null;
    target.physical_disability_cardview = null;
    target.partner_preffrences_cardview = null;
    target.partner_qualification_cardview = null;
    target.location_preffernces_cardview = null;
    target.view_kundali_cardview = null;
    // Qualification slots are cleared in whole groups, container first and then its text views,
    // matching construction. A field added to one block but not the other shows up when the two
    // are compared.
    target.qualificationOne_view_profile = null;
    target.college_view_profile = null;
    target.year_view_profile = null;
    target.university_view_profile = null;
    target.qualification_otherInfo_view_profile = null;
    target.qualificationLayout2 = null;
    target.qualification_two_view_pr = null;
    target.college_two_view_profile = null;
    target.year_two_view_profile = null;
    target.univercity_two_view_profile = null;
    target.qualification_otherInfo_two_view_profile = null;
    target.qualificationLayout3 = null;
    target.qualification_three_view_pr = null;
    target.college_three_view_profile = null;
    target.year_three_view_profile = null;
    target.univercity_three_view_profile = null;
    target.qualification_otherInfo_three_view_profile = null;
    target.qualificationLayout4 = null;
    target.qualification_four_view_pr = null;
    target.college_four_view_profile = null;
    target.year_four_view_profile = null;
    target.univercity_four_view_profile = null;
    target.qualification_otherInfo_four_view_profile = null;
    target.qualificationLayout5 = null;
    target.qualification_five_view_pr = null;
    target.college_five_view_profile = null;
    target.year_five_view_profile = null;
    target.univercity_five_view_profile = null;
    target.qualification_otherInfo_five_view_profile = null;
    target.qualificationLayout6 = null;
    target.qualification_six_view_pr = null;
    target.college_six_view_profile = null;
    target.year_six_view_profile = null;
    target.univercity_six_view_profile = null;
    target.qualification_otherInfo_six_view_profile = null;
    target.qualificationLayout7 = null;
    target.qualification_seven_view_pr = null;
    target.college_seven_view_profile = null;
    target.year_seven_view_profile = null;
    target.univercity_seven_view_profile = null;
    target.qualification_otherInfo_seven_view_profile = null;
    target.qualificationLayout8 = null;
    target.qualification_eight_view_pr = null;
    target.college_eight_view_profile = null;
    target.year_eight_view_profile = null;
    target.univercity_eight_view_profile = null;
    target.qualification_otherInfo_eight_view_profile = null;
    target.name_view_profile = null;
    target.addRemark = null;
    target.caste_view_profile = null;
    target.subcaste_view_profile = null;
    target.birthday_view_profile = null;
    target.height_view_profile = null;
    target.spects_view_profile = null;
    target.lang_view_profile = null;
    target.relegion_view_profile = null;
    target.sign_view_profile = null;
    target.bodyform_view_profile = null;
    target.blood_group_view_profile = null;
    // Cleared by field name, so the differing id maritaldtaus_view_profile plays no part here.
    target.maritalstaus_view_profile = null;
    target.color_view_profile = null;
    target.disability_view_profile = null;
    target.occupation_view_profile = null;
    target.working_city_view_profile = null;
    target.working_country_view_profile = null;
    target.monthly_income_view_profile = null;
    target.city_type_view_profile = null;
    target.parents_current_country_viewProfile = null;
    target.parent_curent_city_view_profile = null;
    target.Current_Citytype_view_profile = null;
    target.native_location_view_profile = null;
    target.diet_view_profile = null;
    target.smoking_habit_view_profile = null;
    target.drinks_alcohol_view_profile = null;
    target.country_view_profile = null;
    target.year_of_stay_view_profile = null;
    target.citizen_of_view_profile = null;
    target.Type_of_visa_view_profile = null;
    target.type_of_stay_view_profile = null;
    target.abroad_remark_view_profile = null;
    target.organization_view_profile = null;
    target.position_view_profile = null;
    target.experinece_view_profile = null;
    target.organization_type_view_profile = null;
    target.service_status_view_profile = null;
    target.hobbie_one_view_profile = null;
    target.diability_view_profile = null;
    target.caste_partner_view_profile = null;
    target.partner_subcaste_view_profile = null;
    target.partner_height_max_view_profile = null;
    target.partner_height_min_view_profile = null;
    target.partenermin_age_differ_view_profile = null;
    target.max_age_diff_view_profile = null;
    target.min_monthly_inccome_view_profile = null;
    target.partner_disability_view_profile = null;
    target.partner_occupation_view_profile = null;
    target.partner_relegion = null;
    target.partner_mother_tongue_view_profile = null;
    target.partner_maritalstaus_view_profile = null;
    target.partner_qualification_view_profile = null;
    target.parents_location_view_profile = null;
    target.userNameInFullProfile = null;
    target.candidate_working_city_view_profile = null;
    // Buttons and cards are only nulled. Listeners, visibility and text set elsewhere stay on the
    // views; unbinding removes only the activity's references.
    target.showInterest = null;
    target.addToFavourite = null;
    target.addressShow = null;
    target.respondToInterest = null;
    target.headerViewForNew = null;
    target.headerViewForActive = null;
    target.parentInfoCardNew = null;
    target.serviceInfoCardNew = null;
    target.partnerPrefCardNew = null;
    target.qualificationPrefCardNew = null;
    target.locationPrefCardNew = null;
    target.businessInfoCardviewNew = null;
    target.business_information_linear_layout = null;
    target.business_cardview = null;
    target.business_organization_view_profile = null;
    target.personal_remark_linear_layout = null;
    target.personal_remark_tablelayout = null;
    target.personal_remark_view_profile = null;
    target.family_info_linear_layout = null;
    target.family_info_tablelayout = null;
    target.family_info_view_profile = null;
    target.viewProfileAddressCard = null;
    target.viewProfileAddFavourite = null;
    target.viewProfileShowIntrerst = null;
    target.respondToInterestCard = null;
    target.layoutForHideInBioView = null;
    // Row handles are released like the other fields. The TableRow views stay in the layout; only
    // the activity's pointers to them are cleared.
    target.layoutCollege1 = null;
    target.layoutCollege2 = null;
    target.layoutCollege3 = null;
    target.layoutCollege4 = null;
    target.layoutCollege5 = null;
    target.layoutCollege6 = null;
    target.layoutCollege7 = null;
    target.layoutCollege8 = null;
    target.layoutUnivercity1 = null;
    target.layoutUnivercity2 = null;
    target.layoutUnivercity3 = null;
    target.layoutUnivercity4 = null;
    target.layoutUnivercity5 = null;
    target.layoutUnivercity6 = null;
    target.layoutUnivercity7 = null;
    target.layoutUnivercity8 = null;
    // Final resets. After this line the binder no longer references the activity, and none of the
    // activity's bound fields references a view.
    target.textPhotoHint = null;
    target.mainProfileDetailLayout = null;
    target.noProfileHint = null;
  }
}
