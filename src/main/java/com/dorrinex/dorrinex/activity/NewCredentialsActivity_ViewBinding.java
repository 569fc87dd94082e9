/*
 * Looks up the eight views of NewCredentialsActivity by id, stores them in the activity's fields,
 * and clears those fields again on unbind. The one-argument constructor searches from the window's
 * decor view. Each lookup goes through ButterKnife's required-view helper, which throws when the
 * id is absent or the view has the wrong type, so binding fails at once rather than leaving a null
 * field.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class NewCredentialsActivity_ViewBinding implements Unbinder {
  private NewCredentialsActivity target;

  @UiThread
  public NewCredentialsActivity_ViewBinding(NewCredentialsActivity target) {
    // The decor view is the root of the whole window, so any id set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCredentialsActivity_ViewBinding(NewCredentialsActivity target, View source) {
    this.target = target;

    target.userNumber = Utils.findRequiredViewAsType(source, R.id.usernumber, "field 'userNumber'", TextView.class);
    target.matchedProfiles = Utils.findRequiredViewAsType(source, R.id.matchedProfiles, "field 'matchedProfiles'", TextView.class);
    target.passwordCredential = Utils.findRequiredViewAsType(source, R.id.password_credential, "field 'passwordCredential'", TextView.class);
    target.credentialRateDianamic = Utils.findRequiredViewAsType(source, R.id.credentialRateDianamic, "field 'credentialRateDianamic'", TextView.class);
    target.matchingListCount = Utils.findRequiredViewAsType(source, R.id.matchingListCount, "field 'matchingListCount'", TextView.class);
    target.click_button_for_match_list = Utils.findRequiredViewAsType(source, R.id.click_button_for_match_list, "field 'click_button_for_match_list'", Button.class);
    target.uploadProfilePic = Utils.findRequiredViewAsType(source, R.id.upload_profile_pic, "field 'uploadProfilePic'", LinearLayout.class);
    target.uploadKundli = Utils.findRequiredViewAsType(source, R.id.upload_kundli, "field 'uploadKundli'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCredentialsActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNumber = null;
    target.matchedProfiles = null;
    target.passwordCredential = null;
    target.credentialRateDianamic = null;
    target.matchingListCount = null;
    target.click_button_for_match_list = null;
    target.uploadProfilePic = null;
    target.uploadKundli = null;
  }
}
