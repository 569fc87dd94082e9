/*
 * Butter Knife view binding for the divorce-proof screen: the constructor finds six views by id
 * under a root view and assigns them to the activity's fields, failing when a view is absent or
 * has another type. unbind clears those fields and the stored target, and it can succeed only
 * once.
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

public class DivorceProofActivity_ViewBinding implements Unbinder {
  private DivorceProofActivity target;

  @UiThread
  public DivorceProofActivity_ViewBinding(DivorceProofActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivorceProofActivity_ViewBinding(DivorceProofActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.uploadDivorceProof = Utils.findRequiredViewAsType(source, R.id.uploadDivorceProof, "field 'uploadDivorceProof'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", Button.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", LinearLayout.class);
    target.divorceProofRemove = Utils.findRequiredViewAsType(source, R.id.divorceProofRemove, "field 'divorceProofRemove'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivorceProofActivity target = this.target;
    // A second call finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.uploadDivorceProof = null;
    target.cancel = null;
    target.remove = null;
    target.pdfView = null;
    target.divorceProofRemove = null;
  }
}
