/*
 * Connects the eight @BindView fields of EditMyKundliPrefrenceActivity to their views by id,
 * searching the activity's decor view, and unbind sets them all back to null.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

public class EditMyKundliPrefrenceActivity_ViewBinding implements Unbinder {
  private EditMyKundliPrefrenceActivity target;

  @UiThread
  public EditMyKundliPrefrenceActivity_ViewBinding(EditMyKundliPrefrenceActivity target) {
    // The activity's decor view is used as the root, so every bound id must be somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyKundliPrefrenceActivity_ViewBinding(EditMyKundliPrefrenceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // name is used in that error message.
    target.editMyKundliPrefToolbar = Utils.findRequiredViewAsType(source, R.id.editMyKundliPreferenceToolbar, "field 'editMyKundliPrefToolbar'", Toolbar.class);
    target.editMyKundliPrefGana = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefGana, "field 'editMyKundliPrefGana'", EditText.class);
    target.editMyKundliPrefNadd = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefNadd, "field 'editMyKundliPrefNadd'", EditText.class);
    target.editMyKundliPrefNakshatra = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefNakshatra, "field 'editMyKundliPrefNakshatra'", EditText.class);
    target.editMyKundliPrefGotra = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefGotra, "field 'editMyKundliPrefGotra'", EditText.class);
    target.editMyKundliPrefRaas = Utils.findRequiredViewAsType(source, R.id.editMyKundliPrefRaas, "field 'editMyKundliPrefRaas'", EditText.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.right_drawer_registration, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyKundliPrefrenceActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMyKundliPrefToolbar = null;
    target.editMyKundliPrefGana = null;
    target.editMyKundliPrefNadd = null;
    target.editMyKundliPrefNakshatra = null;
    target.editMyKundliPrefGotra = null;
    target.editMyKundliPrefRaas = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
