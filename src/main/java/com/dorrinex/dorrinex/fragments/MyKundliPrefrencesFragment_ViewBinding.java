/*
 * Links each of the six view fields of MyKundliPrefrencesFragment to the view with the matching id
 * under the given root, and clears those fields again on unbind.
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

public class MyKundliPrefrencesFragment_ViewBinding implements Unbinder {
  private MyKundliPrefrencesFragment target;

  @UiThread
  public MyKundliPrefrencesFragment_ViewBinding(MyKundliPrefrencesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is of another type, so the layout must contain all six ids.
    target.viewMyKundliPrefGana = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefGana, "field 'viewMyKundliPrefGana'", TextView.class);
    target.viewMyKundliPrefNadd = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefNadd, "field 'viewMyKundliPrefNadd'", TextView.class);
    target.viewMyKundliPrefNakshatra = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefNakshatra, "field 'viewMyKundliPrefNakshatra'", TextView.class);
    target.viewMyKundliPrefGotra = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefGotra, "field 'viewMyKundliPrefGotra'", TextView.class);
    target.viewMyKundliPrefRaas = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefRaas, "field 'viewMyKundliPrefRaas'", TextView.class);
    target.viewMyKundliPrefEdit = Utils.findRequiredViewAsType(source, R.id.viewMyKundliPrefEdit, "field 'viewMyKundliPrefEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKundliPrefrencesFragment target = this.target;
    // A second unbind finds target already null and throws. Clearing target before nulling the
    // fields is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMyKundliPrefGana = null;
    target.viewMyKundliPrefNadd = null;
    target.viewMyKundliPrefNakshatra = null;
    target.viewMyKundliPrefGotra = null;
    target.viewMyKundliPrefRaas = null;
    target.viewMyKundliPrefEdit = null;
  }
}
