/*
 * Connects the fields of a FilterBestMatchesActivity to the views in its layout and later
 * disconnects them. The constructor looks up fifteen views by id under a root view and stores each
 * in a field of the activity: a toolbar, five text views, four edit texts, four spinners and a
 * checkbox. Call unbind() exactly once after construction. It drops the held activity and nulls
 * the same fifteen fields, so the activity no longer references its views.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class FilterBestMatchesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; it is null after unbind(), which is how a second unbind() is
   * detected.
   */
  private FilterBestMatchesActivity target;

  @UiThread
  public FilterBestMatchesActivity_ViewBinding(FilterBestMatchesActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the window;
    // the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterBestMatchesActivity_ViewBinding(FilterBestMatchesActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description if the id is absent under
    // source or the view has another type, so a layout missing any one of these views stops
    // binding.
    target.filterMatchListToolbar = Utils.findRequiredViewAsType(source, R.id.filterMatchListToolbar, "field 'filterMatchListToolbar'", Toolbar.class);
    target.filterMatchGana = Utils.findRequiredViewAsType(source, R.id.filterMatchGana, "field 'filterMatchGana'", TextView.class);
    target.filterMatchNadd = Utils.findRequiredViewAsType(source, R.id.filterMatchNadd, "field 'filterMatchNadd'", TextView.class);
    target.filterMatchNakshatra = Utils.findRequiredViewAsType(source, R.id.filterMatchNakshatra, "field 'filterMatchNakshatra'", TextView.class);
    target.filterMatchGotra = Utils.findRequiredViewAsType(source, R.id.filterMatchGotra, "field 'filterMatchGotra'", TextView.class);
    target.filterMatchSign = Utils.findRequiredViewAsType(source, R.id.filterMatchSign, "field 'filterMatchSign'", TextView.class);
    // Field names and ids differ here: the layout must provide the filterMatch-prefixed id, while
    // the activity keeps the shorter field name.
    target.firstNameStartWith = Utils.findRequiredViewAsType(source, R.id.filterMatchFirstNameStartWith, "field 'firstNameStartWith'", EditText.class);
    target.lastNameStartWith = Utils.findRequiredViewAsType(source, R.id.filterMatchLastNameStartWith, "field 'lastNameStartWith'", EditText.class);
    target.spinnerMatchCandidate = Utils.findRequiredViewAsType(source, R.id.filterMatchMatchCandidate, "field 'spinnerMatchCandidate'", Spinner.class);
    target.spinnerPhotoAvailability = Utils.findRequiredViewAsType(source, R.id.filterMatchPhotoAvailability, "field 'spinnerPhotoAvailability'", Spinner.class);
    target.keyWordSearch = Utils.findRequiredViewAsType(source, R.id.filterMatchKeywordSearch, "field 'keyWordSearch'", EditText.class);
    target.spinnerShowDetailsOf = Utils.findRequiredViewAsType(source, R.id.filterMatchShowDetailsOf, "field 'spinnerShowDetailsOf'", Spinner.class);
    // The sort spinner's id is filterSortBy, without the filterMatch prefix the other ids use.
    target.spinnerSortBy = Utils.findRequiredViewAsType(source, R.id.filterSortBy, "field 'spinnerSortBy'", Spinner.class);
    target.filterMatchRefNoOrUserNo = Utils.findRequiredViewAsType(source, R.id.filterMatchRefNoOrUserNo, "field 'filterMatchRefNoOrUserNo'", EditText.class);
    target.checkboxShowKundliFilter = Utils.findRequiredViewAsType(source, R.id.checkboxShowKundliFilter, "field 'checkboxShowKundliFilter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local before the member is cleared, so the fields below can
    // still be nulled.
    FilterBestMatchesActivity target = this.target;
    // A second call finds the member already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, in the same order.
    target.filterMatchListToolbar = null;
    target.filterMatchGana = null;
    target.filterMatchNadd = null;
    target.filterMatchNakshatra = null;
    target.filterMatchGotra = null;
    target.filterMatchSign = null;
    target.firstNameStartWith = null;
    target.lastNameStartWith = null;
    target.spinnerMatchCandidate = null;
    target.spinnerPhotoAvailability = null;
    target.keyWordSearch = null;
    target.spinnerShowDetailsOf = null;
    target.spinnerSortBy = null;
    target.filterMatchRefNoOrUserNo = null;
    target.checkboxShowKundliFilter = null;
  }
}
