/*
 * Looks up nine views of MyProfileActivity by id and stores them in its fields, then sets them
 * back to null on unbind. The header image is not among them, because the activity looks that one
 * up itself. Each lookup fails with an error naming the field if the id is missing or the view has
 * another type, so the layout must contain all nine.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // The window's decor view is the search root, so the lookups cover the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    // The target is kept only so unbind can reach it. Unbind clears it, which allows one unbind
    // per binding.
    this.target = target;

    target.collapsingToolbarLayoutMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayoutMyProfileActivity, "field 'collapsingToolbarLayoutMyProfileActivity'", CollapsingToolbarLayout.class);
    target.uploadPhotoInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.uploadPhotoInMyProfileActivity, "field 'uploadPhotoInMyProfileActivity'", TextView.class);
    target.statisticsInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.statisticsInMyProfileActivity, "field 'statisticsInMyProfileActivity'", TextView.class);
    target.changePasswordInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.changePasswordInMyProfileActivity, "field 'changePasswordInMyProfileActivity'", TextView.class);
    target.myBioInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.myBioInMyProfileActivity, "field 'myBioInMyProfileActivity'", TextView.class);
    target.userNoViewProfile = Utils.findRequiredViewAsType(source, R.id.userNoViewProfile, "field 'userNoViewProfile'", TextView.class);
    target.toolbarInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.toolbarInMyProfileActivity, "field 'toolbarInMyProfileActivity'", Toolbar.class);
    target.tabLayoutInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.tabLayoutInMyProfileActivity, "field 'tabLayoutInMyProfileActivity'", TabLayout.class);
    target.viewpagerInMyProfileActivity = Utils.findRequiredViewAsType(source, R.id.viewpagerInMyProfileActivity, "field 'viewpagerInMyProfileActivity'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileActivity target = this.target;
    // Reached on a second unbind call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to its views; any later use of the
    // fields gets null.
    target.collapsingToolbarLayoutMyProfileActivity = null;
    target.uploadPhotoInMyProfileActivity = null;
    target.statisticsInMyProfileActivity = null;
    target.changePasswordInMyProfileActivity = null;
    target.myBioInMyProfileActivity = null;
    target.userNoViewProfile = null;
    target.toolbarInMyProfileActivity = null;
    target.tabLayoutInMyProfileActivity = null;
    target.viewpagerInMyProfileActivity = null;
  }
}
