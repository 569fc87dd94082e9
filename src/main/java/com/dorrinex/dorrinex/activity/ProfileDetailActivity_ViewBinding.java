/*
 * Binds ProfileDetailActivity's frameContainer by finding profile_container under the given root
 * view and casting it to FrameLayout; a missing or mistyped view fails with an error naming the
 * field. unbind clears it and may run only once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ProfileDetailActivity_ViewBinding implements Unbinder {
  private ProfileDetailActivity target;

  @UiThread
  public ProfileDetailActivity_ViewBinding(ProfileDetailActivity target) {
    // Uses the decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileDetailActivity_ViewBinding(ProfileDetailActivity target, View source) {
    this.target = target;

    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.profile_container, "field 'frameContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDetailActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContainer = null;
  }
}
