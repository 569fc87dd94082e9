/*
 * Binds twenty-two views of the second registration step onto a StepTwoRegFragment and releases
 * them in unbind. The fields fall into three groups. The first is the personal and work inputs.
 * The second is two sets of four qualification details (college, year, university, remark), where
 * the second set ends in Two. The third is three ImageView hints. The constructor must finish
 * before the fragment reads any of them, and unbind reverses it exactly once.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class StepTwoRegFragment_ViewBinding
    implements Unbinder
{

    /**
     * Non-null from construction until the first unbind; unbind's null check depends on it.
     */
    private StepTwoRegFragment target;

    @UiThread
    public StepTwoRegFragment_ViewBinding(StepTwoRegFragment target, View view)
    {
        this.target = target;
        // Throws IllegalStateException when an id is absent from the root view or has an
        // unexpected class. Fields later in the constructor are then left unassigned.
        target.monthlyIncomeEdittext = Utils.findRequiredViewAsType(view, R.id.monthly_income, "field 'monthlyIncomeEdittext'", EditText.class);
        // Several ids here differ from their field names, for example relegion__two, cast_step_two
        // and workin_city_step_two. The layout must define the id exactly as written; the field
        // name matters only inside the fragment.
        target.religionEdittext = Utils.findRequiredViewAsType(view, R.id.relegion__two, "field 'religionEdittext'", EditText.class);
        target.motherTongueEdittext = Utils.findRequiredViewAsType(view, R.id.mother_tongue_step_two, "field 'motherTongueEdittext'", EditText.class);
        target.casteEdittext = Utils.findRequiredViewAsType(view, R.id.cast_step_two, "field 'casteEdittext'", EditText.class);
        target.subCasteEdittext = Utils.findRequiredViewAsType(view, R.id.subcast_step_two, "field 'subCasteEdittext'", EditText.class);
        target.maritalStatusEdittext = Utils.findRequiredViewAsType(view, R.id.marital_status_step_two, "field 'maritalStatusEdittext'", EditText.class);
        target.occupationEdittext = Utils.findRequiredViewAsType(view, R.id.occupation_step_two, "field 'occupationEdittext'", EditText.class);
        // The only Spinner in this binding; the other inputs are EditText. The fragment's field
        // must be typed to accept a Spinner.
        target.disabilitySpinnertext = Utils.findRequiredViewAsType(view, R.id.disability_step_two, "field 'disabilitySpinnertext'", Spinner.class);
        target.workingCityEdittext = Utils.findRequiredViewAsType(view, R.id.workin_city_step_two, "field 'workingCityEdittext'", EditText.class);
        target.qualificationEdittext = Utils.findRequiredViewAsType(view, R.id.qualification_step_two, "field 'qualificationEdittext'", EditText.class);
        target.qualificationTwoEdittext = Utils.findRequiredViewAsType(view, R.id.qualification_two_step_two, "field 'qualificationTwoEdittext'", EditText.class);
        // These qualification_dialog_ ids are searched in the same root view as everything else.
        // The views must therefore be part of this fragment's layout at bind time, or the lookup
        // throws.
        target.collegeOfQualificationEdittext = Utils.findRequiredViewAsType(view, R.id.qualification_dialog_college, "field 'collegeOfQualificationEdittext'", EditText.class);
        target.yearOfQualificationEditText = Utils.findRequiredViewAsType(view, R.id.qualification_dialog_year, "field 'yearOfQualificationEditText'", EditText.class);
        target.univercityOfQualificationEditText = Utils.findRequiredViewAsType(view, R.id.qualification_dialog_university, "field 'univercityOfQualificationEditText'", EditText.class);
        target.remarkOfQualificationEditText = Utils.findRequiredViewAsType(view, R.id.qualification_dialog_remark, "field 'remarkOfQualificationEditText'", EditText.class);
        target.collegeOfQualificationEdittextTwo = Utils.findRequiredViewAsType(view, R.id.qualification_dialog_college_two, "field 'collegeOfQualificationEdittextTwo'", EditText.class);
        target.yearOfQualificationEditTextTwo = Utils.findRequiredViewAsType(view, R.id.qualification_dialog_year_two, "field 'yearOfQualificationEditTextTwo'", EditText.class);
        target.univercityOfQualificationEditTextTwo = Utils.findRequiredViewAsType(view, R.id.qualification_dialog_university_two, "field 'univercityOfQualificationEditTextTwo'", EditText.class);
        target.remarkOfQualificationEditTextTwo = Utils.findRequiredViewAsType(view, R.id.qualification_dialog_remark_two, "field 'remarkOfQualificationEditTextTwo'", EditText.class);
        // The three hint images are bound as ImageView, so replacing them with another widget
        // means changing the class argument as well.
        target.step2WorkingCityHint = Utils.findRequiredViewAsType(view, R.id.step2WorkingCityHint, "field 'step2WorkingCityHint'", ImageView.class);
        target.step2CasteHint = Utils.findRequiredViewAsType(view, R.id.step2CasteHint, "field 'step2CasteHint'", ImageView.class);
        target.step2SubCasteHint = Utils.findRequiredViewAsType(view, R.id.step2SubCasteHint, "field 'step2SubCasteHint'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A local copy lets the fields be cleared after this.target is reset.
        StepTwoRegFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Reset first, so a repeated unbind throws from the check above.
            this.target = null;
            // Every bound field is nulled so the fragment stops referencing the destroyed view
            // tree. Adding a binding in the constructor needs a matching line here.
            target.monthlyIncomeEdittext = null;
            target.religionEdittext = null;
            target.motherTongueEdittext = null;
            target.casteEdittext = null;
            target.subCasteEdittext = null;
            target.maritalStatusEdittext = null;
            target.occupationEdittext = null;
            target.disabilitySpinnertext = null;
            target.workingCityEdittext = null;
            target.qualificationEdittext = null;
            target.qualificationTwoEdittext = null;
            target.collegeOfQualificationEdittext = null;
            target.yearOfQualificationEditText = null;
            target.univercityOfQualificationEditText = null;
            target.remarkOfQualificationEditText = null;
            target.collegeOfQualificationEdittextTwo = null;
            target.yearOfQualificationEditTextTwo = null;
            target.univercityOfQualificationEditTextTwo = null;
            target.remarkOfQualificationEditTextTwo = null;
            target.step2WorkingCityHint = null;
            target.step2CasteHint = null;
            target.step2SubCasteHint = null;
            return;
        }
    }
}
