/*
 * Connects SearchByName's seven @BindView fields to their views and clears them again. The
 * constructor looks up each view by id in the inflated layout and casts it to the field's type.
 * unbind nulls every field and the stored target, so the binding can be released only once.
 */
package com.dorrinex.dorrinex.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class SearchByName_ViewBinding implements Unbinder {
  private SearchByName target;

  @UiThread
  public SearchByName_ViewBinding(SearchByName target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.showNameButton = Utils.findRequiredViewAsType(source, R.id.name_search_button, "field 'showNameButton'", Button.class);
    target.listRelativeLayout = Utils.findRequiredViewAsType(source, R.id.list_search_by_name_reletive_layout, "field 'listRelativeLayout'", RelativeLayout.class);
    target.credential_layout = Utils.findRequiredViewAsType(source, R.id.credential_layout, "field 'credential_layout'", LinearLayout.class);
    target.searchNameAgain = Utils.findRequiredViewAsType(source, R.id.searchNameAgain, "field 'searchNameAgain'", LinearLayout.class);
    target.nameFirst = Utils.findRequiredViewAsType(source, R.id.first_name_start_with, "field 'nameFirst'", EditText.class);
    target.nameLast = Utils.findRequiredViewAsType(source, R.id.last_name_start_with, "field 'nameLast'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_new_matches, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchByName target = this.target;
    // A second unbind finds target null and throws; SearchByName avoids this by nulling its
    // unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeat.
    this.target = null;

    target.showNameButton = null;
    target.listRelativeLayout = null;
    target.credential_layout = null;
    target.searchNameAgain = null;
    target.nameFirst = null;
    target.nameLast = null;
    target.mRecyclerView = null;
  }
}
