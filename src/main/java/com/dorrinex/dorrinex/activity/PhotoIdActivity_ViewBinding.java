/*
 * Binds PhotoIdActivity's four annotated view fields. It finds each id under the given root view
 * and casts it to the field's type; a missing view or a wrong type fails with an error that names
 * the field. unbind nulls the same fields and can run only once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class PhotoIdActivity_ViewBinding implements Unbinder {
  private PhotoIdActivity target;

  @UiThread
  public PhotoIdActivity_ViewBinding(PhotoIdActivity target) {
    // Uses the window's decor view as the root, so it finds views only after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoIdActivity_ViewBinding(PhotoIdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarInPhotoIdActivity, "field 'toolbar'", Toolbar.class);
    target.uploadPhotoIdBtn = Utils.findRequiredViewAsType(source, R.id.uploadPhotoId, "field 'uploadPhotoIdBtn'", Button.class);
    target.messegeDorrinexPhotoId = Utils.findRequiredViewAsType(source, R.id.messegeDorrinexPhotoId, "field 'messegeDorrinexPhotoId'", Button.class);
    target.photoidMessegeLayout = Utils.findRequiredViewAsType(source, R.id.photoidMessegeLayout, "field 'photoidMessegeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoIdActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.uploadPhotoIdBtn = null;
    target.messegeDorrinexPhotoId = null;
    target.photoidMessegeLayout = null;
  }
}
