/*
 * Connects the third registration step's layout to a StepThreeRegFragment. The constructor fills
 * thirteen fields from views found in the given root, and unbind sets them back to null. Binding
 * must finish before the fragment touches any of these fields, and unbind succeeds only once per
 * binding.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class StepThreeRegFragment_ViewBinding
    implements Unbinder
{

    /**
     * Non-null exactly from construction until the first unbind. unbind relies on this to detect a
     * repeated call.
     */
    private StepThreeRegFragment target;

    @UiThread
    public StepThreeRegFragment_ViewBinding(StepThreeRegFragment target, View view)
    {
        this.target = target;
        // A missing id, or a view of a different class, makes this throw IllegalStateException,
        // and every later assignment in the constructor is skipped.
        target.minimumHeightEdittextStepthree = Utils.findRequiredViewAsType(view, R.id.minimumHeightEdittextStepthree, "field 'minimumHeightEdittextStepthree'", EditText.class);
        target.maximumHeightEdittextStepthree = Utils.findRequiredViewAsType(view, R.id.maximumHeightEdittextStepthree, "field 'maximumHeightEdittextStepthree'", EditText.class);
        target.minimumAgeDifferenceEdittextStepthree = Utils.findRequiredViewAsType(view, R.id.minimumAgeDifferenceEdittextStepthree, "field 'minimumAgeDifferenceEdittextStepthree'", EditText.class);
        // The field name and the id differ here by an underscore. Renaming either side means
        // editing this call and the matching line in unbind.
        target.maximumAgeDiffrence_EdittextStepthree = Utils.findRequiredViewAsType(view, R.id.maximumAgeDiffrenceEdittextStepthree, "field 'maximumAgeDiffrence_EdittextStepthree'", EditText.class);
        target.motherTongeEdittext = Utils.findRequiredViewAsType(view, R.id.mother_tongue_step_three, "field 'motherTongeEdittext'", EditText.class);
        target.maritalStatusEdittext = Utils.findRequiredViewAsType(view, R.id.marital_status_step_three, "field 'maritalStatusEdittext'", EditText.class);
        target.religion_step_three = Utils.findRequiredViewAsType(view, R.id.religion_step_three, "field 'religion_step_three'", EditText.class);
        target.casteEdittext = Utils.findRequiredViewAsType(view, R.id.caste_step_three, "field 'casteEdittext'", EditText.class);
        target.subcasteEdittext = Utils.findRequiredViewAsType(view, R.id.subcaste_step_three, "field 'subcasteEdittext'", EditText.class);
        target.qualificationEdittext = Utils.findRequiredViewAsType(view, R.id.qualification_step_three, "field 'qualificationEdittext'", EditText.class);
        target.CandidateWorkingEdittext = Utils.findRequiredViewAsType(view, R.id.candidateworking_city_step_three, "field 'CandidateWorkingEdittext'", EditText.class);
        // The disability input is bound as a Spinner, while the other inputs here are EditText
        // views. Changing the layout widget means changing this class argument and the fragment's
        // field type together.
        target.disabilityEditext = Utils.findRequiredViewAsType(view, R.id.disability_step_three, "field 'disabilityEditext'", Spinner.class);
        target.btn_register = Utils.findRequiredViewAsType(view, R.id.btn_register, "field 'btn_register'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        StepThreeRegFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Clearing the target first makes a second unbind throw from the check above rather
            // than clear the fields again.
            this.target = null;
            target.minimumHeightEdittextStepthree = null;
            target.maximumHeightEdittextStepthree = null;
            target.minimumAgeDifferenceEdittextStepthree = null;
            target.maximumAgeDiffrence_EdittextStepthree = null;
            target.motherTongeEdittext = null;
            target.maritalStatusEdittext = null;
            target.religion_step_three = null;
            target.casteEdittext = null;
            target.subcasteEdittext = null;
            target.qualificationEdittext = null;
            target.CandidateWorkingEdittext = null;
            target.disabilityEditext = null;
            target.btn_register = null;
            return;
        }
    }
}
