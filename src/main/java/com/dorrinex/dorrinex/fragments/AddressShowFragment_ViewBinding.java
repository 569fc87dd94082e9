/*
 * Binds the views of an AddressShowFragment's layout to that fragment's fields, then releases them
 * later. The constructor looks up each view by resource id under the given root view, casts it to
 * the field's declared type and stores it on the target. unbind clears the same fields and drops
 * the reference to the target. The two methods share one piece of state, the target reference, so
 * construction comes first and unbind may run only once after it. Every lookup is required, so the
 * layout passed in must contain each listed id.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and call unbind on it;
 * the fields assigned in the constructor match the fields nulled in unbind one for one.
 */
public class AddressShowFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it stays non-null from construction until unbind and is
   * null afterwards, which is how a second unbind is detected.
   */
  private AddressShowFragment target;

  /**
   * Runs on the main thread, as the annotation requires, because it reads views. source is the
   * root of the inflated layout. Each findRequiredViewAsType call searches it by id and throws an
   * IllegalStateException carrying the quoted field description if the view is absent or of
   * another type. A layout missing any of these ids therefore fails here rather than later with a
   * null field. Assignments run in order, so a failure part way leaves earlier fields set and
   * later ones untouched.
   */
  @UiThread
  public AddressShowFragment_ViewBinding(AddressShowFragment target, View source) {
    this.target = target;

    // Section containers, one per kind of address shown, each bound as a LinearLayout.
    target.homeAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.home_address_linear_layout, "field 'homeAddressLinearLayout'", LinearLayout.class);
    target.reletiveAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.reletive_address_info_linear_layout, "field 'reletiveAddressLinearLayout'", LinearLayout.class);
    target.propertyLinearLayout = Utils.findRequiredViewAsType(source, R.id.propertyInfo_linear_layout, "field 'propertyLinearLayout'", LinearLayout.class);
    target.serviceLinearLayout = Utils.findRequiredViewAsType(source, R.id.service_address_linear_layout, "field 'serviceLinearLayout'", LinearLayout.class);
    target.businessInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.business_info_address_linear_layout, "field 'businessInfoLinearLayout'", LinearLayout.class);
    // Table layouts for four of the sections; the property section has no table and is bound only
    // as its container and the single TextView on the next line.
    target.homeAddressTableLayout = Utils.findRequiredViewAsType(source, R.id.home_address_table_layout, "field 'homeAddressTableLayout'", TableLayout.class);
    target.reletiveAddressTableLayout = Utils.findRequiredViewAsType(source, R.id.reletive_address_table_layout, "field 'reletiveAddressTableLayout'", TableLayout.class);
    target.serviceAddressTableLayout = Utils.findRequiredViewAsType(source, R.id.service_address_table_layout, "field 'serviceAddressTableLayout'", TableLayout.class);
    target.businessInfoAddressTableLayout = Utils.findRequiredViewAsType(source, R.id.business_address_table_layout, "field 'businessInfoAddressTableLayout'", TableLayout.class);
    target.propertyInfo = Utils.findRequiredViewAsType(source, R.id.property_info_address, "field 'propertyInfo'", TextView.class);
    // The nine TextViews of the home address section, from name through email.
    target.name_address_view_profile = Utils.findRequiredViewAsType(source, R.id.name_address_view_profile, "field 'name_address_view_profile'", TextView.class);
    target.relation_address_view_profile = Utils.findRequiredViewAsType(source, R.id.relation_address_view_profile, "field 'relation_address_view_profile'", TextView.class);
    target.region_address_view_profile = Utils.findRequiredViewAsType(source, R.id.region_address_view_profile, "field 'region_address_view_profile'", TextView.class);
    target.city_address_view_profile = Utils.findRequiredViewAsType(source, R.id.city_address_view_profile, "field 'city_address_view_profile'", TextView.class);
    target.state_address_view_profile = Utils.findRequiredViewAsType(source, R.id.state_address_view_profile, "field 'state_address_view_profile'", TextView.class);
    target.country_adress_view_profile = Utils.findRequiredViewAsType(source, R.id.country_adress_view_profile, "field 'country_adress_view_profile'", TextView.class);
    target.address_view_profile = Utils.findRequiredViewAsType(source, R.id.address_view_profile, "field 'address_view_profile'", TextView.class);
    target.number_address_view_profile = Utils.findRequiredViewAsType(source, R.id.number_address_view_profile, "field 'number_address_view_profile'", TextView.class);
    target.email_address_view_profile = Utils.findRequiredViewAsType(source, R.id.email_address_view_profile, "field 'email_address_view_profile'", TextView.class);
    // Nine TextViews for the relative section, matching the home section field for field; each
    // field name and its id share the same spelling here, so renaming either means editing this
    // line as well.
    target.reletive_name_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_name_address_view_profile, "field 'reletive_name_address_view_profile'", TextView.class);
    target.reletive_relation_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_relation_address_view_profile, "field 'reletive_relation_address_view_profile'", TextView.class);
    target.reletive_relegion_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_relegion_address_view_profile, "field 'reletive_relegion_address_view_profile'", TextView.class);
    target.reletive_city_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_city_address_view_profile, "field 'reletive_city_address_view_profile'", TextView.class);
    target.reletive_state_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_state_address_view_profile, "field 'reletive_state_address_view_profile'", TextView.class);
    target.reletive_country_adress_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_country_adress_view_profile, "field 'reletive_country_adress_view_profile'", TextView.class);
    target.reletive_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_address_view_profile, "field 'reletive_address_view_profile'", TextView.class);
    target.reletive_number_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_number_address_view_profile, "field 'reletive_number_address_view_profile'", TextView.class);
    target.reletive_email_address_view_profile = Utils.findRequiredViewAsType(source, R.id.reletive_email_address_view_profile, "field 'reletive_email_address_view_profile'", TextView.class);
    // Seven TextViews for the organisation section: name, relation, position, total experience,
    // additional info, type and status.
    target.oragnisation_name_address_textview = Utils.findRequiredViewAsType(source, R.id.oragnisation_name_address_textview, "field 'oragnisation_name_address_textview'", TextView.class);
    target.organisation_related_with_address_view_profile = Utils.findRequiredViewAsType(source, R.id.organisation_related_with_address_view_profile, "field 'organisation_related_with_address_view_profile'", TextView.class);
    target.position_address_view_profile = Utils.findRequiredViewAsType(source, R.id.position_address_view_profile, "field 'position_address_view_profile'", TextView.class);
    target.total_exp_address_view_profile = Utils.findRequiredViewAsType(source, R.id.total_exp_address_view_profile, "field 'total_exp_address_view_profile'", TextView.class);
    target.additional_info_address_view_profile = Utils.findRequiredViewAsType(source, R.id.additional_info_address_view_profile, "field 'additional_info_address_view_profile'", TextView.class);
    target.organisation_type_address_view_profile = Utils.findRequiredViewAsType(source, R.id.organisation_type_address_view_profile, "field 'organisation_type_address_view_profile'", TextView.class);
    target.service_status_address_view_profile = Utils.findRequiredViewAsType(source, R.id.service_status_address_view_profile, "field 'service_status_address_view_profile'", TextView.class);
    // Three TextViews for the business section: name, relation and additional info.
    target.business_org_name_address = Utils.findRequiredViewAsType(source, R.id.business_org_name_address, "field 'business_org_name_address'", TextView.class);
    target.business_org_related_with_address = Utils.findRequiredViewAsType(source, R.id.business_org_related_with_address, "field 'business_org_related_with_address'", TextView.class);
    target.business_additional_info_address = Utils.findRequiredViewAsType(source, R.id.business_additional_info_address, "field 'business_additional_info_address'", TextView.class);
    // Here the field name and the id differ (info_title_textview is bound to R.id.info_title and
    // address_count_textview to R.id.address_count), so searching the layout by field name alone
    // will not find these ids.
    target.info_title_textview = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'info_title_textview'", TextView.class);
    target.address_count_textview = Utils.findRequiredViewAsType(source, R.id.address_count, "field 'address_count_textview'", TextView.class);
    target.addressCountZeroMessege = Utils.findRequiredViewAsType(source, R.id.addressCountZeroMessege, "field 'addressCountZeroMessege'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    // Proof displays: SimpleDraweeView is Fresco's image view, paired with LinearLayout and
    // RelativeLayout holders for the employment income, education and divorce proofs.
    // pdfViewIncome and pdfViewDivorce are bound as LinearLayout, so the layout must declare them
    // as LinearLayout or a subclass for the cast to succeed.
    target.employmentProofView = Utils.findRequiredViewAsType(source, R.id.employmentProofView, "field 'employmentProofView'", SimpleDraweeView.class);
    target.employmentIncomeProofLinearLayout = Utils.findRequiredViewAsType(source, R.id.employment_income_proof_linear_layout, "field 'employmentIncomeProofLinearLayout'", LinearLayout.class);
    target.employmentProofRelativeLayout = Utils.findRequiredViewAsType(source, R.id.employmentProofRelativeLayout, "field 'employmentProofRelativeLayout'", RelativeLayout.class);
    target.educationProofLinearLayout = Utils.findRequiredViewAsType(source, R.id.education_proof_linear_layout, "field 'educationProofLinearLayout'", LinearLayout.class);
    target.divorceProofView = Utils.findRequiredViewAsType(source, R.id.divorceProofView, "field 'divorceProofView'", SimpleDraweeView.class);
    target.pdfViewIncome = Utils.findRequiredViewAsType(source, R.id.pdfViewIncome, "field 'pdfViewIncome'", LinearLayout.class);
    target.pdfViewDivorce = Utils.findRequiredViewAsType(source, R.id.pdfViewDivorce, "field 'pdfViewDivorce'", LinearLayout.class);
    target.divorceProofLinearLayout = Utils.findRequiredViewAsType(source, R.id.divorce_proof_linear_layout, "field 'divorceProofLinearLayout'", LinearLayout.class);
    target.divorceProofRelativeLayout = Utils.findRequiredViewAsType(source, R.id.divorceProofRelativeLayout, "field 'divorceProofRelativeLayout'", RelativeLayout.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this version, so the fields still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the check and the clearing below work on one value even
    // though this.target is set to null before the fields are cleared.
    AddressShowFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this object no longer keeps the fragment
    // reachable.
    this.target = null;

    // Nulling each bound field lets the old view hierarchy be garbage collected while the fragment
    // instance lives on; fragment code that reads these fields after unbind gets null.
    target.homeAddressLinearLayout = null;
    target.reletiveAddressLinearLayout = null;
    target.propertyLinearLayout = null;
    target.serviceLinearLayout = null;
    target.businessInfoLinearLayout = null;
    target.homeAddressTableLayout = null;
    target.reletiveAddressTableLayout = null;
    target.serviceAddressTableLayout = null;
    target.businessInfoAddressTableLayout = null;
    target.propertyInfo = null;
    target.name_address_view_profile = null;
    target.relation_address_view_profile = null;
    target.region_address_view_profile = null;
    target.city_address_view_profile = null;
    target.state_address_view_profile = null;
    target.country_adress_view_profile = null;
    target.address_view_profile = null;
    target.number_address_view_profile = null;
    target.email_address_view_profile = null;
    target.reletive_name_address_view_profile = null;
    target.reletive_relation_address_view_profile = null;
    target.reletive_relegion_address_view_profile = null;
    target.reletive_city_address_view_profile = null;
    target.reletive_state_address_view_profile = null;
    target.reletive_country_adress_view_profile = null;
    target.reletive_address_view_profile = null;
    target.reletive_number_address_view_profile = null;
    target.reletive_email_address_view_profile = null;
    target.oragnisation_name_address_textview = null;
    target.organisation_related_with_address_view_profile = null;
    target.position_address_view_profile = null;
    target.total_exp_address_view_profile = null;
    target.additional_info_address_view_profile = null;
    target.organisation_type_address_view_profile = null;
    target.service_status_address_view_profile = null;
    target.business_org_name_address = null;
    target.business_org_related_with_address = null;
    target.business_additional_info_address = null;
    target.info_title_textview = null;
    target.address_count_textview = null;
    target.addressCountZeroMessege = null;
    target.layoutAddress = null;
    target.employmentProofView = null;
    target.employmentIncomeProofLinearLayout = null;
    target.employmentProofRelativeLayout = null;
    target.educationProofLinearLayout = null;
    target.divorceProofView = null;
    target.pdfViewIncome = null;
    target.pdfViewDivorce = null;
    target.divorceProofLinearLayout = null;
    // Last bound field; any binding added to the constructor needs a matching null assignment in
    // this list.
    target.divorceProofRelativeLayout = null;
  }
}
