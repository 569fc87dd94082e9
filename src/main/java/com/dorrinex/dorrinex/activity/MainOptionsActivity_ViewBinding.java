/*
 * Connects thirty views of MainOptionsActivity to its fields and later disconnects them. Each
 * field takes the view found by id under a root view and checked against an expected class: ten
 * LinearLayout rows, ten CardView wrappers and ten TextView labels. unbind nulls the same thirty
 * fields and allows only one call. The binding must be built after the activity's layout is in
 * place, or the required lookups fail.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class MainOptionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the only record that unbinding
   * already happened.
   */
  private MainOptionsActivity target;

  @UiThread
  public MainOptionsActivity_ViewBinding(MainOptionsActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // setContentView must already have run for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainOptionsActivity_ViewBinding(MainOptionsActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class, failing rather than
    // returning null if the view is absent or of another type; the quoted text names the field in
    // that failure message.
    target.newlyAdded = Utils.findRequiredViewAsType(source, R.id.newlyAdded, "field 'newlyAdded'", LinearLayout.class);
    target.viewFilterMatchList = Utils.findRequiredViewAsType(source, R.id.viewFilterMatchList, "field 'viewFilterMatchList'", LinearLayout.class);
    target.profileViewed = Utils.findRequiredViewAsType(source, R.id.profileViewed, "field 'profileViewed'", LinearLayout.class);
    target.editSearchCriteria = Utils.findRequiredViewAsType(source, R.id.editSearchCriteria, "field 'editSearchCriteria'", LinearLayout.class);
    target.interestReceived = Utils.findRequiredViewAsType(source, R.id.interestReceived, "field 'interestReceived'", LinearLayout.class);
    target.editMyProfile = Utils.findRequiredViewAsType(source, R.id.editMyProfile, "field 'editMyProfile'", LinearLayout.class);
    target.searchUsingName = Utils.findRequiredViewAsType(source, R.id.searchUsingName, "field 'searchUsingName'", LinearLayout.class);
    target.searchMainMenu = Utils.findRequiredViewAsType(source, R.id.searchMainMenu, "field 'searchMainMenu'", LinearLayout.class);
    target.myFavouriteList = Utils.findRequiredViewAsType(source, R.id.myFavouriteList, "field 'myFavouriteList'", LinearLayout.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.sendMessage, "field 'sendMessage'", LinearLayout.class);
    // The card wrappers pair one to one with the rows above, in the same order, so a new entry
    // needs a row, a card and a label added together.
    target.newlyAddedCard = Utils.findRequiredViewAsType(source, R.id.newlyAddedCard, "field 'newlyAddedCard'", CardView.class);
    target.viewFilterMatchListCard = Utils.findRequiredViewAsType(source, R.id.viewFilterMatchListCard, "field 'viewFilterMatchListCard'", CardView.class);
    target.profileViewedCard = Utils.findRequiredViewAsType(source, R.id.profileViewedCard, "field 'profileViewedCard'", CardView.class);
    target.editSearchCriteriaCard = Utils.findRequiredViewAsType(source, R.id.editSearchCriteriaCard, "field 'editSearchCriteriaCard'", CardView.class);
    target.interestReceivedCard = Utils.findRequiredViewAsType(source, R.id.interestReceivedCard, "field 'interestReceivedCard'", CardView.class);
    target.editMyProfileCard = Utils.findRequiredViewAsType(source, R.id.editMyProfileCard, "field 'editMyProfileCard'", CardView.class);
    target.searchUsingNameCard = Utils.findRequiredViewAsType(source, R.id.searchUsingNameCard, "field 'searchUsingNameCard'", CardView.class);
    target.searchMainMenuCard = Utils.findRequiredViewAsType(source, R.id.searchMainMenuCard, "field 'searchMainMenuCard'", CardView.class);
    target.myFavouriteListCard = Utils.findRequiredViewAsType(source, R.id.myFavouriteListCard, "field 'myFavouriteListCard'", CardView.class);
    target.sendMessageCard = Utils.findRequiredViewAsType(source, R.id.sendMessageCard, "field 'sendMessageCard'", CardView.class);
    // Labels for the same entries; ten TextViews, matching the ten rows and ten cards.
    target.newAddedTxt = Utils.findRequiredViewAsType(source, R.id.newAddedTxt, "field 'newAddedTxt'", TextView.class);
    target.viewFilterTxt = Utils.findRequiredViewAsType(source, R.id.viewFilterTxt, "field 'viewFilterTxt'", TextView.class);
    target.profileViewedTxt = Utils.findRequiredViewAsType(source, R.id.profileViewedTxt, "field 'profileViewedTxt'", TextView.class);
    target.editSearchTxt = Utils.findRequiredViewAsType(source, R.id.editSearchTxt, "field 'editSearchTxt'", TextView.class);
    target.interestReceiveTxt = Utils.findRequiredViewAsType(source, R.id.interestReceiveTxt, "field 'interestReceiveTxt'", TextView.class);
    target.editMyProfileTxt = Utils.findRequiredViewAsType(source, R.id.editMyProfileTxt, "field 'editMyProfileTxt'", TextView.class);
    target.searchNameTxt = Utils.findRequiredViewAsType(source, R.id.searchNameTxt, "field 'searchNameTxt'", TextView.class);
    target.searchMainMenuTxt = Utils.findRequiredViewAsType(source, R.id.searchMainMenuTxt, "field 'searchMainMenuTxt'", TextView.class);
    target.favouriteListTxt = Utils.findRequiredViewAsType(source, R.id.favouriteListTxt, "field 'favouriteListTxt'", TextView.class);
    target.sendMessageTxt = Utils.findRequiredViewAsType(source, R.id.sendMessageTxt, "field 'sendMessageTxt'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be reached after the member is cleared.
    MainOptionsActivity target = this.target;
    // A second call finds target already null and throws, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding keeps no reference to the activity once unbinding
    // starts.
    this.target = null;

    // Nulling every bound field drops the activity's hold on these views; code that touches any of
    // them after unbind sees null.
    target.newlyAdded = null;
    target.viewFilterMatchList = null;
    target.profileViewed = null;
    target.editSearchCriteria = null;
    target.interestReceived = null;
    target.editMyProfile = null;
    target.searchUsingName = null;
    target.searchMainMenu = null;
    target.myFavouriteList = null;
    target.sendMessage = null;
    target.newlyAddedCard = null;
    target.viewFilterMatchListCard = null;
    target.profileViewedCard = null;
    target.editSearchCriteriaCard = null;
    target.interestReceivedCard = null;
    target.editMyProfileCard = null;
    target.searchUsingNameCard = null;
    target.searchMainMenuCard = null;
    target.myFavouriteListCard = null;
    target.sendMessageCard = null;
    target.newAddedTxt = null;
    target.viewFilterTxt = null;
    target.profileViewedTxt = null;
    target.editSearchTxt = null;
    target.interestReceiveTxt = null;
    target.editMyProfileTxt = null;
    target.searchNameTxt = null;
    target.searchMainMenuTxt = null;
    target.favouriteListTxt = null;
    target.sendMessageTxt = null;
  }
}
