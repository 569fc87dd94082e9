/*
 * Wires the views of a search criteria fragment to its fields and later releases them. The
 * constructor looks up each view by id under the given root view, checks its type and stores it in
 * the matching field of the target fragment. unbind drops the target and then sets each of those
 * fields back to null. The constructor must run on the UI thread before the fragment reads any of
 * these fields, and unbind can succeed only once per instance.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class SearchCriteriaFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; a null value marks that unbind has already run.
   */
  private SearchCriteriaFragment target;

  @UiThread
  public SearchCriteriaFragment_ViewBinding(SearchCriteriaFragment target, View source) {
    // Kept so that unbind can reach the same fragment later.
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view is of another type;
    // the quoted text names the field in that failure message. One image view and fifteen text
    // views are looked up here.
    target.editMyPreference = Utils.findRequiredViewAsType(source, R.id.editMyPreference, "field 'editMyPreference'", ImageView.class);
    target.minHeightPreferencePage = Utils.findRequiredViewAsType(source, R.id.minHeightPreferencePage, "field 'minHeightPreferencePage'", TextView.class);
    target.maxHeightPreferencePage = Utils.findRequiredViewAsType(source, R.id.maxHeightPreferencePage, "field 'maxHeightPreferencePage'", TextView.class);
    target.minAgeDiffPreferencePage = Utils.findRequiredViewAsType(source, R.id.minAgeDiffPreferencePage, "field 'minAgeDiffPreferencePage'", TextView.class);
    target.maxAgeDiffPreferencePage = Utils.findRequiredViewAsType(source, R.id.maxAgeDiffPreferencePage, "field 'maxAgeDiffPreferencePage'", TextView.class);
    target.occupationPreferencePage = Utils.findRequiredViewAsType(source, R.id.occupationPreferencePage, "field 'occupationPreferencePage'", TextView.class);
    target.monthlyIncomePreferencePage = Utils.findRequiredViewAsType(source, R.id.monthlyIncomePreferencePage, "field 'monthlyIncomePreferencePage'", TextView.class);
    target.maritalStatusPreferencePage = Utils.findRequiredViewAsType(source, R.id.maritalStatusPreferencePage, "field 'maritalStatusPreferencePage'", TextView.class);
    target.physicalDisabilityPreferencePage = Utils.findRequiredViewAsType(source, R.id.physicalDisabilityPreferencePage, "field 'physicalDisabilityPreferencePage'", TextView.class);
    target.religionPreferencePage = Utils.findRequiredViewAsType(source, R.id.religionPreferencePage, "field 'religionPreferencePage'", TextView.class);
    target.motherTonguePreferencePage = Utils.findRequiredViewAsType(source, R.id.motherTonguePreferencePage, "field 'motherTonguePreferencePage'", TextView.class);
    target.castePreferencePage = Utils.findRequiredViewAsType(source, R.id.castePreferencePage, "field 'castePreferencePage'", TextView.class);
    target.subCastePreferencePage = Utils.findRequiredViewAsType(source, R.id.subCastePreferencePage, "field 'subCastePreferencePage'", TextView.class);
    target.qualificationPreferencePage = Utils.findRequiredViewAsType(source, R.id.qualificationPreferencePage, "field 'qualificationPreferencePage'", TextView.class);
    target.parentLivingLocationPreferencePage = Utils.findRequiredViewAsType(source, R.id.parentLivingLocationPreferencePage, "field 'parentLivingLocationPreferencePage'", TextView.class);
    target.candidateWorkingLocationPreferencePage = Utils.findRequiredViewAsType(source, R.id.candidateWorkingLocationPreferencePage, "field 'candidateWorkingLocationPreferencePage'", TextView.class);
  }

  /**
   * Subclasses that override this must call through to it, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchCriteriaFragment target = this.target;
    // A second call finds the target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling each field leaves the fragment holding no references to these views once unbinding
    // is done.
    target.editMyPreference = null;
    target.minHeightPreferencePage = null;
    target.maxHeightPreferencePage = null;
    target.minAgeDiffPreferencePage = null;
    target.maxAgeDiffPreferencePage = null;
    target.occupationPreferencePage = null;
    target.monthlyIncomePreferencePage = null;
    target.maritalStatusPreferencePage = null;
    target.physicalDisabilityPreferencePage = null;
    target.religionPreferencePage = null;
    target.motherTonguePreferencePage = null;
    target.castePreferencePage = null;
    target.subCastePreferencePage = null;
    target.qualificationPreferencePage = null;
    target.parentLivingLocationPreferencePage = null;
    target.candidateWorkingLocationPreferencePage = null;
  }
}
