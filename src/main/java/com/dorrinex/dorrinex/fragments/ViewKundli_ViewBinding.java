/*
 * Binds twelve TextViews, with ids textViewPositionOne through textViewPositionTwelve, into the
 * PositionOne to PositionTwelve fields of a ViewKundli instance, and clears them in unbind. Each
 * lookup throws if its id is missing from the source view or is not a TextView, so all twelve must
 * exist before construction. A binding can be unbound only once.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class ViewKundli_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check there relies on this.
   */
  private ViewKundli target;

  @UiThread
  public ViewKundli_ViewBinding(ViewKundli target, View source) {
    this.target = target;

    // Each id pairs with the field of the same ordinal name, so swapping an id here would route
    // text to a different view.
    target.PositionOne = Utils.findRequiredViewAsType(source, R.id.textViewPositionOne, "field 'PositionOne'", TextView.class);
    target.PositionTwo = Utils.findRequiredViewAsType(source, R.id.textViewPositionTwo, "field 'PositionTwo'", TextView.class);
    target.PositionThree = Utils.findRequiredViewAsType(source, R.id.textViewPositionThree, "field 'PositionThree'", TextView.class);
    target.PositionFour = Utils.findRequiredViewAsType(source, R.id.textViewPositionFour, "field 'PositionFour'", TextView.class);
    target.PositionFive = Utils.findRequiredViewAsType(source, R.id.textViewPositionFive, "field 'PositionFive'", TextView.class);
    target.PositionSix = Utils.findRequiredViewAsType(source, R.id.textViewPositionSix, "field 'PositionSix'", TextView.class);
    target.PositionSeven = Utils.findRequiredViewAsType(source, R.id.textViewPositionSeven, "field 'PositionSeven'", TextView.class);
    target.PositionEight = Utils.findRequiredViewAsType(source, R.id.textViewPositionEight, "field 'PositionEight'", TextView.class);
    target.PositionNine = Utils.findRequiredViewAsType(source, R.id.textViewPositionNine, "field 'PositionNine'", TextView.class);
    target.PositionTen = Utils.findRequiredViewAsType(source, R.id.textViewPositionTen, "field 'PositionTen'", TextView.class);
    target.PositionEleven = Utils.findRequiredViewAsType(source, R.id.textViewPositionEleven, "field 'PositionEleven'", TextView.class);
    target.PositionTwelve = Utils.findRequiredViewAsType(source, R.id.textViewPositionTwelve, "field 'PositionTwelve'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewKundli target = this.target;
    // Guards against a double unbind, which throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point ViewKundli must not use the Position fields, because they are all null.
    target.PositionOne = null;
    target.PositionTwo = null;
    target.PositionThree = null;
    target.PositionFour = null;
    target.PositionFive = null;
    target.PositionSix = null;
    target.PositionSeven = null;
    target.PositionEight = null;
    target.PositionNine = null;
    target.PositionTen = null;
    target.PositionEleven = null;
    target.PositionTwelve = null;
  }
}
