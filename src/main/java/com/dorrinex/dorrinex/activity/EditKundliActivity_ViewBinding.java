/*
 * Looks up EditKundliActivity's twelve house EditTexts by id and stores each on the activity field
 * of the same name. unbind sets all twelve back to null and drops the activity reference. A
 * binding can therefore be released only once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class EditKundliActivity_ViewBinding implements Unbinder {
  private EditKundliActivity target;

  @UiThread
  public EditKundliActivity_ViewBinding(EditKundliActivity target) {
    // With only the activity given, the search starts at its window's decor view, which covers the
    // whole content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditKundliActivity_ViewBinding(EditKundliActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not an EditText, so every one of the twelve
    // ids must be present under the source view.
    target.editTextHouseOne = Utils.findRequiredViewAsType(source, R.id.editTextHouseOne, "field 'editTextHouseOne'", EditText.class);
    target.editTextHouseTwo = Utils.findRequiredViewAsType(source, R.id.editTextHouseTwo, "field 'editTextHouseTwo'", EditText.class);
    target.editTextHouseThree = Utils.findRequiredViewAsType(source, R.id.editTextHouseThree, "field 'editTextHouseThree'", EditText.class);
    target.editTextHouseFour = Utils.findRequiredViewAsType(source, R.id.editTextHouseFour, "field 'editTextHouseFour'", EditText.class);
    target.editTextHouseFive = Utils.findRequiredViewAsType(source, R.id.editTextHouseFive, "field 'editTextHouseFive'", EditText.class);
    target.editTextHouseSix = Utils.findRequiredViewAsType(source, R.id.editTextHouseSix, "field 'editTextHouseSix'", EditText.class);
    target.editTextHouseSeven = Utils.findRequiredViewAsType(source, R.id.editTextHouseSeven, "field 'editTextHouseSeven'", EditText.class);
    target.editTextHouseEight = Utils.findRequiredViewAsType(source, R.id.editTextHouseEight, "field 'editTextHouseEight'", EditText.class);
    target.editTextHouseNine = Utils.findRequiredViewAsType(source, R.id.editTextHouseNine, "field 'editTextHouseNine'", EditText.class);
    target.editTextHouseTen = Utils.findRequiredViewAsType(source, R.id.editTextHouseTen, "field 'editTextHouseTen'", EditText.class);
    target.editTextHouseEleven = Utils.findRequiredViewAsType(source, R.id.editTextHouseEleven, "field 'editTextHouseEleven'", EditText.class);
    target.editTextHouseTwelve = Utils.findRequiredViewAsType(source, R.id.editTextHouseTwelve, "field 'editTextHouseTwelve'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditKundliActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's house fields are null, so reading them, as saveData does, would
    // throw a NullPointerException.
    target.editTextHouseOne = null;
    target.editTextHouseTwo = null;
    target.editTextHouseThree = null;
    target.editTextHouseFour = null;
    target.editTextHouseFive = null;
    target.editTextHouseSix = null;
    target.editTextHouseSeven = null;
    target.editTextHouseEight = null;
    target.editTextHouseNine = null;
    target.editTextHouseTen = null;
    target.editTextHouseEleven = null;
    target.editTextHouseTwelve = null;
  }
}
