/*
 * Connects BestMatchFragment's view fields to the inflated layout. The constructor looks up each
 * of the five ids in the source view and casts the result to the field's type, and unbind sets
 * those fields back to null. A binding can be cleared only once.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class BestMatchFragment_ViewBinding implements Unbinder {
  private BestMatchFragment target;

  @UiThread
  public BestMatchFragment_ViewBinding(BestMatchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type, and its message
    // names the field given here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter_matches, "field 'mRecyclerView'", RecyclerView.class);
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progressBar_pagination, "field 'progressDialog'", ProgressBar.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.imageView_network_error, "field 'imageViewNetworkError'", LinearLayout.class);
    target.imageAlert = Utils.findRequiredViewAsType(source, R.id.imageAlert, "field 'imageAlert'", ImageView.class);
    target.retryWhenNetConnect = Utils.findRequiredViewAsType(source, R.id.retryWhenNetConnect, "field 'retryWhenNetConnect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestMatchFragment target = this.target;
    // target also serves as the bound flag; clearing it right after the check makes a second
    // unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressDialog = null;
    target.imageViewNetworkError = null;
    target.imageAlert = null;
    target.retryWhenNetConnect = null;
  }
}
