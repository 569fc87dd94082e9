/*
 * Wires the views of the first registration step into the fields of a StepOneRegFragment, then
 * releases them. The constructor looks up each id in the supplied root view and writes the cast
 * result straight into the fragment's fields. The fragment can read those fields only after the
 * constructor has run. unbind succeeds once per binding: it sets every bound field back to null,
 * and a second call throws.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class StepOneRegFragment_ViewBinding
    implements Unbinder
{

    /**
     * Fragment whose fields are filled in. It also serves as the bound flag: it is non-null from
     * construction until the first unbind.
     */
    private StepOneRegFragment target;

    @UiThread
    public StepOneRegFragment_ViewBinding(StepOneRegFragment target, View view)
    {
        this.target = target;
        // Each lookup throws IllegalStateException if the id is missing from the view tree or the
        // view is not of the requested class. The quoted description only names the field in that
        // message. A single missing view stops the constructor, so every field after it stays
        // unset.
        target.edit_reg_step1_firstname = Utils.findRequiredViewAsType(view, R.id.edit_reg_step1_firstname, "field 'edit_reg_step1_firstname'", EditText.class);
        target.edit_reg_step1_middlename = Utils.findRequiredViewAsType(view, R.id.edit_reg_step1_middlename, "field 'edit_reg_step1_middlename'", EditText.class);
        target.edit_reg_step1_lastname = Utils.findRequiredViewAsType(view, R.id.edit_reg_step1_lastname, "field 'edit_reg_step1_lastname'", EditText.class);
        target.edit_reg_step1_dob = Utils.findRequiredViewAsType(view, R.id.edit_reg_step1_dob, "field 'edit_reg_step1_dob'", EditText.class);
        target.edit_reg_step1_contact_no = Utils.findRequiredViewAsType(view, R.id.edit_reg_step1_contact_no, "field 'edit_reg_step1_contact_no'", EditText.class);
        target.edit_reg_step1_email = Utils.findRequiredViewAsType(view, R.id.edit_reg_step1_eamil, "field 'edit_reg_step1_email'", EditText.class);
        target.edit_text_reg_step1_height = Utils.findRequiredViewAsType(view, R.id.edit_text_reg_step1_height, "field 'edit_text_reg_step1_height'", EditText.class);
        target.step_1_password = Utils.findRequiredViewAsType(view, R.id.step_1_password, "field 'step_1_password'", EditText.class);
        target.step_1_confirm_password = Utils.findRequiredViewAsType(view, R.id.step_1_confirm_password, "field 'step_1_confirm_password'", EditText.class);
        // Both this field and the next are bound as EditText views, whatever their names suggest,
        // so the fragment's declared field types must accept an EditText.
        target.spinner_city = Utils.findRequiredViewAsType(view, R.id.city_text_edittext, "field 'spinner_city'", EditText.class);
        target.spinner_about_resimbandh = Utils.findRequiredViewAsType(view, R.id.about_resimbandh_edittext, "field 'spinner_about_resimbandh'", EditText.class);
        target.parentAddress = Utils.findRequiredViewAsType(view, R.id.edit_reg_step1_parent_address, "field 'parentAddress'", EditText.class);
        target.otherAddress = Utils.findRequiredViewAsType(view, R.id.edit_reg_step1_other_address, "field 'otherAddress'", EditText.class);
        target.register_gender_spinner = Utils.findRequiredViewAsType(view, R.id.register_gender_spinner, "field 'register_gender_spinner'", Spinner.class);
        target.termsConditionText = Utils.findRequiredViewAsType(view, R.id.termsConditionText, "field 'termsConditionText'", TextView.class);
        target.step1ParentCityHint = Utils.findRequiredViewAsType(view, R.id.step1ParentCityHint, "field 'step1ParentCityHint'", ImageView.class);
        target.stepOneNextButton = Utils.findRequiredViewAsType(view, R.id.btn_stepone_next, "field 'stepOneNextButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Reading into a local lets the fields still be cleared through it after this.target has
        // been reset.
        StepOneRegFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Reset before the fields are cleared, so any later unbind fails the null check above
            // and throws instead of clearing again.
            this.target = null;
            // Nulling each reference stops the fragment from holding the old view hierarchy. A new
            // binding must be created before these fields are used again.
            target.edit_reg_step1_firstname = null;
            target.edit_reg_step1_middlename = null;
            target.edit_reg_step1_lastname = null;
            target.edit_reg_step1_dob = null;
            target.edit_reg_step1_contact_no = null;
            target.edit_reg_step1_email = null;
            target.edit_text_reg_step1_height = null;
            target.step_1_password = null;
            target.step_1_confirm_password = null;
            target.spinner_city = null;
            target.spinner_about_resimbandh = null;
            target.parentAddress = null;
            target.otherAddress = null;
            target.register_gender_spinner = null;
            target.termsConditionText = null;
            target.step1ParentCityHint = null;
            target.stepOneNextButton = null;
            return;
        }
    }
}
