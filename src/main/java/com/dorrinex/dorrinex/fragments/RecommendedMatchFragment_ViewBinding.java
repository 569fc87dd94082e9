/*
 * Links the five views of RecommendedMatchFragment to their layout ids, and clears them again once
 * on unbind.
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

public class RecommendedMatchFragment_ViewBinding implements Unbinder
{
  private RecommendedMatchFragment target;

  @UiThread
  public RecommendedMatchFragment_ViewBinding(RecommendedMatchFragment target, View source)
  {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type, so the
    // fragment never holds a wrong view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter_matches, "field 'mRecyclerView'", RecyclerView.class);
    target.progressDialog = Utils.findRequiredViewAsType(source, R.id.progressBar_pagination, "field 'progressDialog'", ProgressBar.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.imageView_network_error, "field 'imageViewNetworkError'", LinearLayout.class);
    target.imageAlert = Utils.findRequiredViewAsType(source, R.id.imageAlert, "field 'imageAlert'", ImageView.class);
    target.retryWhenNetConnect = Utils.findRequiredViewAsType(source, R.id.retryWhenNetConnect, "field 'retryWhenNetConnect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    RecommendedMatchFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment keeps no reference to views of a destroyed
    // layout.
    target.mRecyclerView = null;
    target.progressDialog = null;
    target.imageViewNetworkError = null;
    target.imageAlert = null;
    target.retryWhenNetConnect = null;
  }
}
