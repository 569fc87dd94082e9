/*
 * Connects ViewKundliDetailsFragment to its layout. The constructor looks up each of eleven views
 * by id in the inflated source view and writes it straight into the matching package-private field
 * of the fragment, and unbind nulls those fields again. findRequiredViewAsType throws an exception
 * naming the field when an id is absent or the view has another type, so the layout must contain
 * all eleven.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ViewKundliDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind and is null afterwards, which unbind uses to
   * detect a second call.
   */
  private ViewKundliDetailsFragment target;

  @UiThread
  public ViewKundliDetailsFragment_ViewBinding(ViewKundliDetailsFragment target, View source) {
    this.target = target;

    // The string argument only labels the field in the error raised for a missing or mistyped
    // view.
    target.detailKundliBirthPlace = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliBirthPlace, "field 'detailKundliBirthPlace'", TextView.class);
    target.detailKundliBirthTime = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliBirthTime, "field 'detailKundliBirthTime'", TextView.class);
    target.detailKundliMangal = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliMangal, "field 'detailKundliMangal'", TextView.class);
    target.detailKundliGana = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliGana, "field 'detailKundliGana'", TextView.class);
    target.detailKundliNadd = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliNadd, "field 'detailKundliNadd'", TextView.class);
    target.detailKundliNakshatra = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliNakshatra, "field 'detailKundliNakshatra'", TextView.class);
    target.detailKundliGotra = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliGotra, "field 'detailKundliGotra'", TextView.class);
    target.detailKundliCharan = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliCharan, "field 'detailKundliCharan'", TextView.class);
    target.detailKundliRemark = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliRemark, "field 'detailKundliRemark'", TextView.class);
    target.viewKundliBtn = Utils.findRequiredViewAsType(source, R.id.fragdetailKundliViewKundliBtn, "field 'viewKundliBtn'", Button.class);
    target.editKundliBtn = Utils.findRequiredViewAsType(source, R.id.fragKundliEdit, "field 'editKundliBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewKundliDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the fragment.
    this.target = null;

    // After this point the fragment must not touch these fields, because they are all null.
    target.detailKundliBirthPlace = null;
    target.detailKundliBirthTime = null;
    target.detailKundliMangal = null;
    target.detailKundliGana = null;
    target.detailKundliNadd = null;
    target.detailKundliNakshatra = null;
    target.detailKundliGotra = null;
    target.detailKundliCharan = null;
    target.detailKundliRemark = null;
    target.viewKundliBtn = null;
    target.editKundliBtn = null;
  }
}
