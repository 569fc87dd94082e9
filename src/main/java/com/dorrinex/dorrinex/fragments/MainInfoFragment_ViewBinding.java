/*
 * Connects a MainInfoFragment to the views of an inflated layout by looking up each view by
 * resource id under a root view and storing it in a field of the fragment, then clears those
 * fields again on unbind. The constructor does every lookup in one pass, and the whole bind fails
 * if any id is missing or has an unexpected view type. The binding keeps the fragment in its own
 * target field. That field is what lets unbind reach the fragment's fields and tells whether they
 * were already cleared. Construct before the fragment reads any bound field, and call unbind at
 * most once.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

/**
 * Implements ButterKnife's Unbinder, so a caller that holds only the Unbinder can release the
 * views without knowing which fields exist. The constructor's list of fields and unbind's list of
 * fields must stay in step: a field bound but never cleared keeps its view reachable after unbind.
 */
public class MainInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. It is non-null while the fragment's fields
   * are bound, and null once they have been cleared. unbind relies on that null to reject a second
   * call.
   */
  private MainInfoFragment target;

  /**
   * Meant to run on the main thread, after the fragment's layout has been inflated into source.
   * Each lookup searches under source, so source must be the root that contains every id listed
   * here. When a lookup fails, ButterKnife's Utils throws IllegalStateException, and the
   * description string passed with each call appears in that message. Example: if the layout lacks
   * R.id.yearMainInfoPage3, construction stops at that line with an error naming field
   * 'yearMainInfoPage3', and every field after it is left unassigned.
   */
  @UiThread
  public MainInfoFragment_ViewBinding(MainInfoFragment target, View source) {
    // The fragment is kept before any field is assigned, so unbind can always find it. If
    // construction throws partway through, no caller receives this binding, and so no unbind runs
    // for it.
    this.target = target;

    // Six TextViews are bound first. findRequiredViewAsType both finds the view and casts it to
    // the given class, so a view of another type under the same id fails the bind instead of being
    // stored.
    target.personalInfoTextView = Utils.findRequiredViewAsType(source, R.id.personalInfoTextView, "field 'personalInfoTextView'", TextView.class);
    target.qualificationTextView = Utils.findRequiredViewAsType(source, R.id.qualificationTextView, "field 'qualificationTextView'", TextView.class);
    target.abroadTextView = Utils.findRequiredViewAsType(source, R.id.abroadTextView, "field 'abroadTextView'", TextView.class);
    target.serviceTextView = Utils.findRequiredViewAsType(source, R.id.serviceTextView, "field 'serviceTextView'", TextView.class);
    target.businessTextView = Utils.findRequiredViewAsType(source, R.id.businessTextView, "field 'businessTextView'", TextView.class);
    target.otherTextView = Utils.findRequiredViewAsType(source, R.id.otherTextView, "field 'otherTextView'", TextView.class);
    // Six ImageViews follow, bound by ids that pair with the six TextViews above. Any click
    // handling on them lives in the fragment, not here.
    target.personalEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.personalEditInMainInfoPage, "field 'personalEditInMainInfoPage'", ImageView.class);
    target.qualificationEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.qualificationEditInMainInfoPage, "field 'qualificationEditInMainInfoPage'", ImageView.class);
    target.abroadEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.abroadEditInMainInfoPage, "field 'abroadEditInMainInfoPage'", ImageView.class);
    target.serviceEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.serviceEditInMainInfoPage, "field 'serviceEditInMainInfoPage'", ImageView.class);
    target.businessEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.businessEditInMainInfoPage, "field 'businessEditInMainInfoPage'", ImageView.class);
    target.otherEditInMainInfoPage = Utils.findRequiredViewAsType(source, R.id.otherEditInMainInfoPage, "field 'otherEditInMainInfoPage'", ImageView.class);
    // Five TableLayouts are bound here. The qualification tables are bound further down with their
    // own numbered rows, not in this group.
    target.personalInfoTableLayout = Utils.findRequiredViewAsType(source, R.id.personalInfoTableLayout, "field 'personalInfoTableLayout'", TableLayout.class);
    target.abroadTableLayout = Utils.findRequiredViewAsType(source, R.id.abroadTableLayout, "field 'abroadTableLayout'", TableLayout.class);
    target.serviceTableLayout = Utils.findRequiredViewAsType(source, R.id.serviceTableLayout, "field 'serviceTableLayout'", TableLayout.class);
    target.businessTableLayout = Utils.findRequiredViewAsType(source, R.id.businessTableLayout, "field 'businessTableLayout'", TableLayout.class);
    target.otherTableLayout = Utils.findRequiredViewAsType(source, R.id.otherTableLayout, "field 'otherTableLayout'", TableLayout.class);
    // These six use findRequiredView without a class argument. Each field receives a plain View,
    // so the layout may use any view type under these ids without breaking the bind.
    target.personalDividerInMainInfoPage = Utils.findRequiredView(source, R.id.personalDividerInMainInfoPage, "field 'personalDividerInMainInfoPage'");
    target.qualificationDividerInMainInfoPage = Utils.findRequiredView(source, R.id.qualificationDividerInMainInfoPage, "field 'qualificationDividerInMainInfoPage'");
    target.abroadDividerInMainInfoPage = Utils.findRequiredView(source, R.id.abroadDividerInMainInfoPage, "field 'abroadDividerInMainInfoPage'");
    target.serviceDividerInMainInfoPage = Utils.findRequiredView(source, R.id.serviceDividerInMainInfoPage, "field 'serviceDividerInMainInfoPage'");
    target.businessDividerInMainInfoPage = Utils.findRequiredView(source, R.id.businessDividerInMainInfoPage, "field 'businessDividerInMainInfoPage'");
    target.otherDividerInMainInfoPage = Utils.findRequiredView(source, R.id.otherDividerInMainInfoPage, "field 'otherDividerInMainInfoPage'");
    // A single ImageView bound apart from the six above, under its own id.
    target.editMyInfoPersonalInfoMain = Utils.findRequiredViewAsType(source, R.id.editMyInfoPersonalInfoMain, "field 'editMyInfoPersonalInfoMain'", ImageView.class);
    // A run of TextViews, from this line through generalRemarkMainInfoPage, is bound one per id.
    // All use the same TextView cast, so changing any of these layout elements to a non-TextView
    // type makes this constructor throw.
    target.maritalStatusMainInfoPage = Utils.findRequiredViewAsType(source, R.id.maritalStatusMainInfoPage, "field 'maritalStatusMainInfoPage'", TextView.class);
    target.religionMainInfoPage = Utils.findRequiredViewAsType(source, R.id.religionMainInfoPage, "field 'religionMainInfoPage'", TextView.class);
    target.casteMainInfoPage = Utils.findRequiredViewAsType(source, R.id.casteMainInfoPage, "field 'casteMainInfoPage'", TextView.class);
    target.subCasteMainInfoPage = Utils.findRequiredViewAsType(source, R.id.subCasteMainInfoPage, "field 'subCasteMainInfoPage'", TextView.class);
    target.motherTongueMainInfoPage = Utils.findRequiredViewAsType(source, R.id.motherTongueMainInfoPage, "field 'motherTongueMainInfoPage'", TextView.class);
    target.occupationMainInfoPage = Utils.findRequiredViewAsType(source, R.id.occupationMainInfoPage, "field 'occupationMainInfoPage'", TextView.class);
    target.monthlyIncomeMainInfoPage = Utils.findRequiredViewAsType(source, R.id.monthlyIncomeMainInfoPage, "field 'monthlyIncomeMainInfoPage'", TextView.class);
    target.workingCityMainInfoPage = Utils.findRequiredViewAsType(source, R.id.workingCityMainInfoPage, "field 'workingCityMainInfoPage'", TextView.class);
    target.colorMainInfoPage = Utils.findRequiredViewAsType(source, R.id.colorMainInfoPage, "field 'colorMainInfoPage'", TextView.class);
    target.bodyFormMainInfoPage = Utils.findRequiredViewAsType(source, R.id.bodyFormMainInfoPage, "field 'bodyFormMainInfoPage'", TextView.class);
    target.spectacleMainInfoPage = Utils.findRequiredViewAsType(source, R.id.spectacleMainInfoPage, "field 'spectacleMainInfoPage'", TextView.class);
    target.bloodGroupMainInfoPage = Utils.findRequiredViewAsType(source, R.id.bloodGroupMainInfoPage, "field 'bloodGroupMainInfoPage'", TextView.class);
    target.physicalDisabilityMainInfoPage = Utils.findRequiredViewAsType(source, R.id.physicalDisabilityMainInfoPage, "field 'physicalDisabilityMainInfoPage'", TextView.class);
    target.smokingMainInfoPage = Utils.findRequiredViewAsType(source, R.id.smokingMainInfoPage, "field 'smokingMainInfoPage'", TextView.class);
    target.drinkingMainInfoPage = Utils.findRequiredViewAsType(source, R.id.drinkingMainInfoPage, "field 'drinkingMainInfoPage'", TextView.class);
    target.moonSignMainInfoPage = Utils.findRequiredViewAsType(source, R.id.moonSignMainInfoPage, "field 'moonSignMainInfoPage'", TextView.class);
    target.dietInfoMainInfoPage = Utils.findRequiredViewAsType(source, R.id.dietInfoMainInfoPage, "field 'dietInfoMainInfoPage'", TextView.class);
    target.generalRemarkMainInfoPage = Utils.findRequiredViewAsType(source, R.id.generalRemarkMainInfoPage, "field 'generalRemarkMainInfoPage'", TextView.class);
    // The only RelativeLayout in the binding. The fragment receives it typed as RelativeLayout, so
    // the layout element must be a RelativeLayout or a subclass.
    target.qualificationFirstVisiblity = Utils.findRequiredViewAsType(source, R.id.qualificationFirstVisiblity, "field 'qualificationFirstVisiblity'", RelativeLayout.class);
    // The first of eight qualification groups. Each group is a TableLayout followed by five
    // TextViews in the same order: qualification, year, college, university and remark. This first
    // group has no numeric suffix, and the later ones carry suffixes 2 through 8.
    target.qualificationTableLayout = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout, "field 'qualificationTableLayout'", TableLayout.class);
    target.qualificationMainInfoPage = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage, "field 'qualificationMainInfoPage'", TextView.class);
    target.yearMainInfoPage = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage, "field 'yearMainInfoPage'", TextView.class);
    target.collegeMainInfoPage = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage, "field 'collegeMainInfoPage'", TextView.class);
    target.universityMainInfoPage = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage, "field 'universityMainInfoPage'", TextView.class);
    target.qualificationRemarkMainInfoPage = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage, "field 'qualificationRemarkMainInfoPage'", TextView.class);
    // Group 2 repeats the pattern exactly with suffix 2. Adding a ninth group means a new id in
    // the layout, a new field in the fragment, new lines here, and matching lines in unbind.
    target.qualificationTableLayout2 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout2, "field 'qualificationTableLayout2'", TableLayout.class);
    target.qualificationMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage2, "field 'qualificationMainInfoPage2'", TextView.class);
    target.yearMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage2, "field 'yearMainInfoPage2'", TextView.class);
    target.collegeMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage2, "field 'collegeMainInfoPage2'", TextView.class);
    target.universityMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage2, "field 'universityMainInfoPage2'", TextView.class);
    target.qualificationRemarkMainInfoPage2 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage2, "field 'qualificationRemarkMainInfoPage2'", TextView.class);
    // Group 3 has the same shape: table, then the five TextViews with suffix 3.
    target.qualificationTableLayout3 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout3, "field 'qualificationTableLayout3'", TableLayout.class);
    target.qualificationMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage3, "field 'qualificationMainInfoPage3'", TextView.class);
    target.yearMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage3, "field 'yearMainInfoPage3'", TextView.class);
    target.collegeMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage3, "field 'collegeMainInfoPage3'", TextView.class);
    target.universityMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage3, "field 'universityMainInfoPage3'", TextView.class);
    target.qualificationRemarkMainInfoPage3 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage3, "field 'qualificationRemarkMainInfoPage3'", TextView.class);
    // Group 4, same shape with suffix 4.
    target.qualificationTableLayout4 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout4, "field 'qualificationTableLayout4'", TableLayout.class);
    target.qualificationMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage4, "field 'qualificationMainInfoPage4'", TextView.class);
    target.yearMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage4, "field 'yearMainInfoPage4'", TextView.class);
    target.collegeMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage4, "field 'collegeMainInfoPage4'", TextView.class);
    target.universityMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage4, "field 'universityMainInfoPage4'", TextView.class);
    target.qualificationRemarkMainInfoPage4 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage4, "field 'qualificationRemarkMainInfoPage4'", TextView.class);
    // Group 5, same shape with suffix 5.
    target.qualificationTableLayout5 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout5, "field 'qualificationTableLayout5'", TableLayout.class);
    target.qualificationMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage5, "field 'qualificationMainInfoPage5'", TextView.class);
    target.yearMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage5, "field 'yearMainInfoPage5'", TextView.class);
    target.collegeMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage5, "field 'collegeMainInfoPage5'", TextView.class);
    target.universityMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage5, "field 'universityMainInfoPage5'", TextView.class);
    target.qualificationRemarkMainInfoPage5 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage5, "field 'qualificationRemarkMainInfoPage5'", TextView.class);
    // Group 6, same shape with suffix 6.
    target.qualificationTableLayout6 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout6, "field 'qualificationTableLayout6'", TableLayout.class);
    target.qualificationMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage6, "field 'qualificationMainInfoPage6'", TextView.class);
    target.yearMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage6, "field 'yearMainInfoPage6'", TextView.class);
    target.collegeMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage6, "field 'collegeMainInfoPage6'", TextView.class);
    target.universityMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage6, "field 'universityMainInfoPage6'", TextView.class);
    target.qualificationRemarkMainInfoPage6 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage6, "field 'qualificationRemarkMainInfoPage6'", TextView.class);
    // Group 7, same shape with suffix 7.
    target.qualificationTableLayout7 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout7, "field 'qualificationTableLayout7'", TableLayout.class);
    target.qualificationMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage7, "field 'qualificationMainInfoPage7'", TextView.class);
    target.yearMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage7, "field 'yearMainInfoPage7'", TextView.class);
    target.collegeMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage7, "field 'collegeMainInfoPage7'", TextView.class);
    target.universityMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage7, "field 'universityMainInfoPage7'", TextView.class);
    target.qualificationRemarkMainInfoPage7 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage7, "field 'qualificationRemarkMainInfoPage7'", TextView.class);
    // Group 8 is the last numbered group. Its fields are cleared last among the qualification
    // fields in unbind.
    target.qualificationTableLayout8 = Utils.findRequiredViewAsType(source, R.id.qualificationTableLayout8, "field 'qualificationTableLayout8'", TableLayout.class);
    target.qualificationMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.qualificationMainInfoPage8, "field 'qualificationMainInfoPage8'", TextView.class);
    target.yearMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.yearMainInfoPage8, "field 'yearMainInfoPage8'", TextView.class);
    target.collegeMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.collegeMainInfoPage8, "field 'collegeMainInfoPage8'", TextView.class);
    target.universityMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.universityMainInfoPage8, "field 'universityMainInfoPage8'", TextView.class);
    target.qualificationRemarkMainInfoPage8 = Utils.findRequiredViewAsType(source, R.id.qualificationRemarkMainInfoPage8, "field 'qualificationRemarkMainInfoPage8'", TextView.class);
    // Six TextViews bound by ids ending in MainInfoPage, from country through the abroad remark.
    // Like the rest, each is required and cast to TextView.
    target.countryMainInfoPage = Utils.findRequiredViewAsType(source, R.id.countryMainInfoPage, "field 'countryMainInfoPage'", TextView.class);
    target.typeOfVisaMainInfoPage = Utils.findRequiredViewAsType(source, R.id.typeOfVisaMainInfoPage, "field 'typeOfVisaMainInfoPage'", TextView.class);
    target.yearOfStayMainInfoPage = Utils.findRequiredViewAsType(source, R.id.yearOfStayMainInfoPage, "field 'yearOfStayMainInfoPage'", TextView.class);
    target.citizenOfMainInfoPage = Utils.findRequiredViewAsType(source, R.id.citizenOfMainInfoPage, "field 'citizenOfMainInfoPage'", TextView.class);
    target.typeOfStayMainInfoPage = Utils.findRequiredViewAsType(source, R.id.typeOfStayMainInfoPage, "field 'typeOfStayMainInfoPage'", TextView.class);
    target.abroadRemarkMainInfoPage = Utils.findRequiredViewAsType(source, R.id.abroadRemarkMainInfoPage, "field 'abroadRemarkMainInfoPage'", TextView.class);
    // Seven TextViews from orgName through orgAddress, bound the same way.
    target.orgNameMainInfoPage = Utils.findRequiredViewAsType(source, R.id.orgNameMainInfoPage, "field 'orgNameMainInfoPage'", TextView.class);
    target.orgIsRelatedWithMainInfoPage = Utils.findRequiredViewAsType(source, R.id.orgIsRelatedWithMainInfoPage, "field 'orgIsRelatedWithMainInfoPage'", TextView.class);
    target.orgTypeMainInfoPage = Utils.findRequiredViewAsType(source, R.id.orgTypeMainInfoPage, "field 'orgTypeMainInfoPage'", TextView.class);
    target.positionInOrgMainInfoPage = Utils.findRequiredViewAsType(source, R.id.positionInOrgMainInfoPage, "field 'positionInOrgMainInfoPage'", TextView.class);
    target.serviceStatusMainInfoPage = Utils.findRequiredViewAsType(source, R.id.serviceStatusMainInfoPage, "field 'serviceStatusMainInfoPage'", TextView.class);
    target.experienceMainInfoPage = Utils.findRequiredViewAsType(source, R.id.experienceMainInfoPage, "field 'experienceMainInfoPage'", TextView.class);
    target.orgAddressMainInfoPage = Utils.findRequiredViewAsType(source, R.id.orgAddressMainInfoPage, "field 'orgAddressMainInfoPage'", TextView.class);
    // Three TextViews whose ids carry a business prefix. They are distinct ids from the org fields
    // just above, so both sets must exist in the layout.
    target.businessOrgNameMainInfoPage = Utils.findRequiredViewAsType(source, R.id.businessOrgNameMainInfoPage, "field 'businessOrgNameMainInfoPage'", TextView.class);
    target.businessOrgIsRelatedWithMainInfoPage = Utils.findRequiredViewAsType(source, R.id.businessOrgIsRelatedWithMainInfoPage, "field 'businessOrgIsRelatedWithMainInfoPage'", TextView.class);
    target.businessOrgAddressMainInfoPage = Utils.findRequiredViewAsType(source, R.id.businessOrgAddressMainInfoPage, "field 'businessOrgAddressMainInfoPage'", TextView.class);
    // The scroll container is bound as androidx NestedScrollView. Replacing it in the layout with
    // a platform ScrollView would fail the type check here.
    target.mainInfoScrollview = Utils.findRequiredViewAsType(source, R.id.mainInfoScrollview, "field 'mainInfoScrollview'", NestedScrollView.class);
    // The remaining TextViews are bound after the scroll view. Order among lookups does not matter
    // for correctness, only that every id exists under source.
    target.familyMainInfoPage = Utils.findRequiredViewAsType(source, R.id.familyMainInfoPage, "field 'familyMainInfoPage'", TextView.class);
    // The field name and the id differ here: the field is diability, and the view is looked up by
    // R.id.disability. The error text names the field, so a failure here reports field 'diability'
    // while the layout must define disability.
    target.diability = Utils.findRequiredViewAsType(source, R.id.disability, "field 'diability'", TextView.class);
    target.propertyMainInfoPage = Utils.findRequiredViewAsType(source, R.id.propertyMainInfoPage, "field 'propertyMainInfoPage'", TextView.class);
    target.medicalSurgeryMainInfoPage = Utils.findRequiredViewAsType(source, R.id.medicalSurgeryMainInfoPage, "field 'medicalSurgeryMainInfoPage'", TextView.class);
    // The last lookup. Once the constructor returns, every field listed above holds a non-null
    // view of its declared type.
    target.hobbiesMainInfoPage = Utils.findRequiredViewAsType(source, R.id.hobbiesMainInfoPage, "field 'hobbiesMainInfoPage'", TextView.class);
  }

  /**
   * Releases the views. It is marked CallSuper, so any subclass that overrides it must call this
   * version, or the fields stay populated.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the fields can still be cleared after this.target is set to
    // null two lines down.
    MainInfoFragment target = this.target;
    // A second call finds target null and throws, so calling unbind twice on one binding is an
    // error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This marks the binding as spent before any field is touched, and it drops this object's own
    // reference to the fragment.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, in the same order. After
    // this, the fragment refers to none of these views, and any fragment code that reads one of
    // them afterward gets a NullPointerException.
    target.personalInfoTextView = null;
    target.qualificationTextView = null;
    target.abroadTextView = null;
    target.serviceTextView = null;
    target.businessTextView = null;
    target.otherTextView = null;
    target.personalEditInMainInfoPage = null;
    target.qualificationEditInMainInfoPage = null;
    target.abroadEditInMainInfoPage = null;
    target.serviceEditInMainInfoPage = null;
    target.businessEditInMainInfoPage = null;
    target.otherEditInMainInfoPage = null;
    // The five TableLayouts, in the same order as they were bound.
    target.personalInfoTableLayout = null;
    target.abroadTableLayout = null;
    target.serviceTableLayout = null;
    target.businessTableLayout = null;
    target.otherTableLayout = null;
    // The six plain View fields are cleared like the typed ones. Their looser type makes no
    // difference here.
    target.personalDividerInMainInfoPage = null;
    target.qualificationDividerInMainInfoPage = null;
    target.abroadDividerInMainInfoPage = null;
    target.serviceDividerInMainInfoPage = null;
    target.businessDividerInMainInfoPage = null;
    target.otherDividerInMainInfoPage = null;
    target.editMyInfoPersonalInfoMain = null;
    target.maritalStatusMainInfoPage = null;
    target.religionMainInfoPage = null;
    target.casteMainInfoPage = null;
    target.subCasteMainInfoPage = null;
    target.motherTongueMainInfoPage = null;
    target.occupationMainInfoPage = null;
    target.monthlyIncomeMainInfoPage = null;
    target.workingCityMainInfoPage = null;
    target.colorMainInfoPage = null;
    target.bodyFormMainInfoPage = null;
    target.spectacleMainInfoPage = null;
    target.bloodGroupMainInfoPage = null;
    target.physicalDisabilityMainInfoPage = null;
    target.smokingMainInfoPage = null;
    target.drinkingMainInfoPage = null;
    target.moonSignMainInfoPage = null;
    target.dietInfoMainInfoPage = null;
    target.generalRemarkMainInfoPage = null;
    // The RelativeLayout field is cleared just before the first qualification group, matching its
    // place in the constructor.
    target.qualificationFirstVisiblity = null;
    // The eight qualification groups are cleared one group at a time, table first, mirroring the
    // binding order.
    target.qualificationTableLayout = null;
    target.qualificationMainInfoPage = null;
    target.yearMainInfoPage = null;
    target.collegeMainInfoPage = null;
    target.universityMainInfoPage = null;
    target.qualificationRemarkMainInfoPage = null;
    target.qualificationTableLayout2 = null;
    target.qualificationMainInfoPage2 = null;
    target.yearMainInfoPage2 = null;
    target.collegeMainInfoPage2 = null;
    target.universityMainInfoPage2 = null;
    target.qualificationRemarkMainInfoPage2 = null;
    target.qualificationTableLayout3 = null;
    target.qualificationMainInfoPage3 = null;
    target.yearMainInfoPage3 = null;
    target.collegeMainInfoPage3 = null;
    target.universityMainInfoPage3 = null;
    target.qualificationRemarkMainInfoPage3 = null;
    target.qualificationTableLayout4 = null;
    target.qualificationMainInfoPage4 = null;
    target.yearMainInfoPage4 = null;
    target.collegeMainInfoPage4 = null;
    target.universityMainInfoPage4 = null;
    target.qualificationRemarkMainInfoPage4 = null;
    target.qualificationTableLayout5 = null;
    target.qualificationMainInfoPage5 = null;
    target.yearMainInfoPage5 = null;
    target.collegeMainInfoPage5 = null;
    target.universityMainInfoPage5 = null;
    target.qualificationRemarkMainInfoPage5 = null;
    target.qualificationTableLayout6 = null;
    target.qualificationMainInfoPage6 = null;
    target.yearMainInfoPage6 = null;
    target.collegeMainInfoPage6 = null;
    target.universityMainInfoPage6 = null;
    target.qualificationRemarkMainInfoPage6 = null;
    target.qualificationTableLayout7 = null;
    target.qualificationMainInfoPage7 = null;
    target.yearMainInfoPage7 = null;
    target.collegeMainInfoPage7 = null;
    target.universityMainInfoPage7 = null;
    target.qualificationRemarkMainInfoPage7 = null;
    // The eighth and last qualification group.
    target.qualificationTableLayout8 = null;
    target.qualificationMainInfoPage8 = null;
    target.yearMainInfoPage8 = null;
    target.collegeMainInfoPage8 = null;
    target.universityMainInfoPage8 = null;
    target.qualificationRemarkMainInfoPage8 = null;
    target.countryMainInfoPage = null;
    target.typeOfVisaMainInfoPage = null;
    target.yearOfStayMainInfoPage = null;
    target.citizenOfMainInfoPage = null;
    target.typeOfStayMainInfoPage = null;
    target.abroadRemarkMainInfoPage = null;
    target.orgNameMainInfoPage = null;
    target.orgIsRelatedWithMainInfoPage = null;
    target.orgTypeMainInfoPage = null;
    target.positionInOrgMainInfoPage = null;
    target.serviceStatusMainInfoPage = null;
    target.experienceMainInfoPage = null;
    target.orgAddressMainInfoPage = null;
    target.businessOrgNameMainInfoPage = null;
    target.businessOrgIsRelatedWithMainInfoPage = null;
    target.businessOrgAddressMainInfoPage = null;
    // Clearing the NestedScrollView field drops the fragment's reference to the scroll container
    // as well.
    target.mainInfoScrollview = null;
    target.familyMainInfoPage = null;
    // The differently named field is cleared by its field name. The id plays no part in unbind.
    target.diability = null;
    target.propertyMainInfoPage = null;
    target.medicalSurgeryMainInfoPage = null;
    // The final field. A field added to the constructor but left off this list would still point
    // at its view after unbind.
    target.hobbiesMainInfoPage = null;
  }
}
