/*
 * Links the proceed button and name text of RenewalFragment to their layout ids, and nulls them on
 * unbind.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class RenewalFragment_ViewBinding implements Unbinder
{
  private RenewalFragment target;

  @UiThread
  public RenewalFragment_ViewBinding(RenewalFragment target, View source)
  {
    this.target = target;

    // Lookups fail at once if an id is missing or has another view type.
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'proceedButton'", Button.class);
    target.renewal_candidate_name = Utils.findRequiredViewAsType(source, R.id.renewal_candidate_name, "field 'renewal_candidate_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    RenewalFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proceedButton = null;
    target.renewal_candidate_name = null;
  }
}
