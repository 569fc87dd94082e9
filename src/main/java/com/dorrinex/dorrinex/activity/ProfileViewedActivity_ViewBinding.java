/*
 * Binds ProfileViewedActivity's toolbar by finding viewedToolbar under the given root view and
 * casting it to Toolbar; a missing or mistyped view fails with an error naming the field. unbind
 * nulls it and may run only once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ProfileViewedActivity_ViewBinding implements Unbinder {
  private ProfileViewedActivity target;

  @UiThread
  public ProfileViewedActivity_ViewBinding(ProfileViewedActivity target) {
    // The decor view is the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileViewedActivity_ViewBinding(ProfileViewedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.viewedToolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileViewedActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
