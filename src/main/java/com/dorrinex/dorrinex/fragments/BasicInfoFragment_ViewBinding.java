/*
 * Connects each view field of BasicInfoFragment to the view with the matching id in the inflated
 * layout, and later clears those fields. The constructor runs when the fragment binds itself to
 * its root view and assigns all sixteen fields; unbind sets the same fields to null and can
 * succeed only once per binding.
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

public class BasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which marks the binding as spent.
   */
  private BasicInfoFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class;
   * the quoted field name goes into that error message.
   */
  @UiThread
  public BasicInfoFragment_ViewBinding(BasicInfoFragment target, View source) {
    this.target = target;

    target.firstNameBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.firstNameBasicInfoPage, "field 'firstNameBasicInfoPage'", TextView.class);
    target.middleNameBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.middleNameBasicInfoPage, "field 'middleNameBasicInfoPage'", TextView.class);
    target.lastNameBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.lastNameBasicInfoPage, "field 'lastNameBasicInfoPage'", TextView.class);
    target.genderBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.genderBasicInfoPage, "field 'genderBasicInfoPage'", TextView.class);
    target.birthdayBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.birthdayBasicInfoPage, "field 'birthdayBasicInfoPage'", TextView.class);
    target.heightBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.heightBasicInfoPage, "field 'heightBasicInfoPage'", TextView.class);
    target.mobileBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.mobileBasicInfoPage, "field 'mobileBasicInfoPage'", TextView.class);
    target.emailBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.emailBasicInfoPage, "field 'emailBasicInfoPage'", TextView.class);
    target.addressBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.addressBasicInfoPage, "field 'addressBasicInfoPage'", TextView.class);
    target.cityBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.cityBasicInfoPage, "field 'cityBasicInfoPage'", TextView.class);
    target.nativeLocation1BasicInfoPage = Utils.findRequiredViewAsType(source, R.id.nativeLocation1BasicInfoPage, "field 'nativeLocation1BasicInfoPage'", TextView.class);
    target.nativeLocation2BasicInfoPage = Utils.findRequiredViewAsType(source, R.id.nativeLocation2BasicInfoPage, "field 'nativeLocation2BasicInfoPage'", TextView.class);
    target.nativeLocation3BasicInfoPage = Utils.findRequiredViewAsType(source, R.id.nativeLocation3BasicInfoPage, "field 'nativeLocation3BasicInfoPage'", TextView.class);
    target.otherAddressBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.otherAddressBasicInfoPage, "field 'otherAddressBasicInfoPage'", TextView.class);
    target.infoFromBasicInfoPage = Utils.findRequiredViewAsType(source, R.id.infoFromBasicInfoPage, "field 'infoFromBasicInfoPage'", TextView.class);
    target.editMyRegistration = Utils.findRequiredViewAsType(source, R.id.editMyRegistration, "field 'editMyRegistration'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfoFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old view tree be freed while the fragment itself lives on.
    target.firstNameBasicInfoPage = null;
    target.middleNameBasicInfoPage = null;
    target.lastNameBasicInfoPage = null;
    target.genderBasicInfoPage = null;
    target.birthdayBasicInfoPage = null;
    target.heightBasicInfoPage = null;
    target.mobileBasicInfoPage = null;
    target.emailBasicInfoPage = null;
    target.addressBasicInfoPage = null;
    target.cityBasicInfoPage = null;
    target.nativeLocation1BasicInfoPage = null;
    target.nativeLocation2BasicInfoPage = null;
    target.nativeLocation3BasicInfoPage = null;
    target.otherAddressBasicInfoPage = null;
    target.infoFromBasicInfoPage = null;
    target.editMyRegistration = null;
  }
}
