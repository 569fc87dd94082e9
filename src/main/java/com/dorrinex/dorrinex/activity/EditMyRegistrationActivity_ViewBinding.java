/*
 * Binds the views of EditMyRegistrationActivity's layout to its fields and clears them again. The
 * two-argument constructor looks up each view by resource id under a root view, checks its class,
 * and stores it in the matching activity field. Unbind nulls all of those fields. A binding must
 * be built after the activity's content view exists and unbound no more than once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrinex.dorrinex.R;

public class EditMyRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. Unbind sets it to null and relies on that to reject a
   * repeated call.
   */
  private EditMyRegistrationActivity target;

  /**
   * Delegates with the window's decor view as the lookup root, which covers the whole content set
   * by setContentView.
   */
  @UiThread
  public EditMyRegistrationActivity_ViewBinding(EditMyRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyRegistrationActivity_ViewBinding(EditMyRegistrationActivity target, View source) {
    this.target = target;

    target.myRegistrationToolbar = Utils.findRequiredViewAsType(source, R.id.myRegistrationToolbar, "field 'myRegistrationToolbar'", Toolbar.class);
    target.firstNameMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.firstNameMyRegistrationPage, "field 'firstNameMyRegistrationPage'", EditText.class);
    target.middleNameMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.middleNameMyRegistrationPage, "field 'middleNameMyRegistrationPage'", EditText.class);
    target.lastNameMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.lastNameMyRegistrationPage, "field 'lastNameMyRegistrationPage'", EditText.class);
    // Gender is bound twice, as a TextView and as a Spinner in separate fields, so both ids must
    // exist in the layout.
    target.editRegGenderText = Utils.findRequiredViewAsType(source, R.id.editRegGenderText, "field 'editRegGenderText'", TextView.class);
    target.genderMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.genderMyRegistrationPage, "field 'genderMyRegistrationPage'", Spinner.class);
    target.birthDayMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.birthDayMyRegistrationPage, "field 'birthDayMyRegistrationPage'", EditText.class);
    target.heightMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.heightMyRegistrationPage, "field 'heightMyRegistrationPage'", EditText.class);
    target.mobileNumberMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.mobileNumberMyRegistrationPage, "field 'mobileNumberMyRegistrationPage'", EditText.class);
    target.emailIdMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.emailIdMyRegistrationPage, "field 'emailIdMyRegistrationPage'", EditText.class);
    target.addressMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.addressMyRegistrationPage, "field 'addressMyRegistrationPage'", EditText.class);
    target.cityMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.cityMyRegistrationPage, "field 'cityMyRegistrationPage'", EditText.class);
    target.nativeLoc1MyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.nativeLoc1MyRegistrationPage, "field 'nativeLoc1MyRegistrationPage'", EditText.class);
    target.nativeLoc2MyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.nativeLoc2MyRegistrationPage, "field 'nativeLoc2MyRegistrationPage'", EditText.class);
    target.nativeLoc3MyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.nativeLoc3MyRegistrationPage, "field 'nativeLoc3MyRegistrationPage'", EditText.class);
    target.otherAddressMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.otherAddressMyRegistrationPage, "field 'otherAddressMyRegistrationPage'", EditText.class);
    target.infoFromMyRegistrationPage = Utils.findRequiredViewAsType(source, R.id.infoFromMyRegistrationPage, "field 'infoFromMyRegistrationPage'", EditText.class);
    // The TextInputLayout containers for the first, middle and last name and the birth date are
    // bound apart from their EditText fields above. This lets the activity reach both the
    // container and the input for each of these.
    target.myRegInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.myRegInputLayoutFirstName, "field 'myRegInputLayoutFirstName'", TextInputLayout.class);
    target.myRegInputLayoutMiddleName = Utils.findRequiredViewAsType(source, R.id.myRegInputLayoutMiddleName, "field 'myRegInputLayoutMiddleName'", TextInputLayout.class);
    target.myRegInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.myRegInputLayoutLastName, "field 'myRegInputLayoutLastName'", TextInputLayout.class);
    target.myRegInputLayoutDob = Utils.findRequiredViewAsType(source, R.id.myRegInputLayoutDob, "field 'myRegInputLayoutDob'", TextInputLayout.class);
    // The three native location hint views are bound as ImageView. A layout that turns them into
    // another widget type must also change the class given here.
    target.myRegNativeLocation1Hint = Utils.findRequiredViewAsType(source, R.id.myRegNativeLocation1Hint, "field 'myRegNativeLocation1Hint'", ImageView.class);
    target.myRegNativeLocation2Hint = Utils.findRequiredViewAsType(source, R.id.myRegNativeLocation2Hint, "field 'myRegNativeLocation2Hint'", ImageView.class);
    target.myRegNativeLocation3Hint = Utils.findRequiredViewAsType(source, R.id.myRegNativeLocation3Hint, "field 'myRegNativeLocation3Hint'", ImageView.class);
  }

  /**
   * Copies target to a local and nulls the holder before clearing, so a second call throws
   * IllegalStateException instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditMyRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field, from the toolbar through the last hint view, back to null so the
    // activity drops its references to the views.
    target.myRegistrationToolbar = null;
    target.firstNameMyRegistrationPage = null;
    target.middleNameMyRegistrationPage = null;
    target.lastNameMyRegistrationPage = null;
    target.editRegGenderText = null;
    target.genderMyRegistrationPage = null;
    target.birthDayMyRegistrationPage = null;
    target.heightMyRegistrationPage = null;
    target.mobileNumberMyRegistrationPage = null;
    target.emailIdMyRegistrationPage = null;
    target.addressMyRegistrationPage = null;
    target.cityMyRegistrationPage = null;
    target.nativeLoc1MyRegistrationPage = null;
    target.nativeLoc2MyRegistrationPage = null;
    target.nativeLoc3MyRegistrationPage = null;
    target.otherAddressMyRegistrationPage = null;
    target.infoFromMyRegistrationPage = null;
    target.myRegInputLayoutFirstName = null;
    target.myRegInputLayoutMiddleName = null;
    target.myRegInputLayoutLastName = null;
    target.myRegInputLayoutDob = null;
    target.myRegNativeLocation1Hint = null;
    target.myRegNativeLocation2Hint = null;
    target.myRegNativeLocation3Hint = null;
  }
}
