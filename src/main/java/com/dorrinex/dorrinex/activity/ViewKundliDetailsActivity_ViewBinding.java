/*
 * Connects the activity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one performs
 * the eleven lookups. Each lookup throws if the id is missing or the view has another type, and
 * the quoted field description names the field in the error. unbind nulls every field and the
 * stored target, so only the first call succeeds.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ViewKundliDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it both as the object to clear and as the
   * "already cleared" flag.
   */
  private ViewKundliDetailsActivity target;

  @UiThread
  public ViewKundliDetailsActivity_ViewBinding(ViewKundliDetailsActivity target) {
    // The decor view is the root of the whole window, so any view in the content layout or the
    // toolbar is found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewKundliDetailsActivity_ViewBinding(ViewKundliDetailsActivity target, View source) {
    this.target = target;

    // Field assignment order here does not matter; each lookup is independent and fails on its own
    // id.
    target.detailKundliBirthPlace = Utils.findRequiredViewAsType(source, R.id.detailKundliBirthPlace, "field 'detailKundliBirthPlace'", TextView.class);
    target.detailKundliBirthTime = Utils.findRequiredViewAsType(source, R.id.detailKundliBirthTime, "field 'detailKundliBirthTime'", TextView.class);
    target.detailKundliMangal = Utils.findRequiredViewAsType(source, R.id.detailKundliMangal, "field 'detailKundliMangal'", TextView.class);
    target.detailKundliGana = Utils.findRequiredViewAsType(source, R.id.detailKundliGana, "field 'detailKundliGana'", TextView.class);
    target.detailKundliNadd = Utils.findRequiredViewAsType(source, R.id.detailKundliNadd, "field 'detailKundliNadd'", TextView.class);
    target.detailKundliNakshatra = Utils.findRequiredViewAsType(source, R.id.detailKundliNakshatra, "field 'detailKundliNakshatra'", TextView.class);
    target.detailKundliGotra = Utils.findRequiredViewAsType(source, R.id.detailKundliGotra, "field 'detailKundliGotra'", TextView.class);
    target.detailKundliCharan = Utils.findRequiredViewAsType(source, R.id.detailKundliCharan, "field 'detailKundliCharan'", TextView.class);
    target.detailKundliRemark = Utils.findRequiredViewAsType(source, R.id.detailKundliRemark, "field 'detailKundliRemark'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.detailKundliViewKundliBtn = Utils.findRequiredViewAsType(source, R.id.detailKundliViewKundliBtn, "field 'detailKundliViewKundliBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewKundliDetailsActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.detailKundliBirthPlace = null;
    target.detailKundliBirthTime = null;
    target.detailKundliMangal = null;
    target.detailKundliGana = null;
    target.detailKundliNadd = null;
    target.detailKundliNakshatra = null;
    target.detailKundliGotra = null;
    target.detailKundliCharan = null;
    target.detailKundliRemark = null;
    target.toolbar = null;
    target.detailKundliViewKundliBtn = null;
  }
}
