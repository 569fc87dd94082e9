/*
 * Finds the widgets of the qualification editing screen in a view tree, stores each in the
 * activity's matching field, and clears them all on unbind. The screen has a toolbar, one primary
 * qualification row, and rows 2 through 8. Each of those rows has a LinearLayout container, five
 * EditText inputs and a remove ImageView, and the screen also has an add button and the drawer
 * views. The one-argument constructor roots the lookups at the window decor view. `unbind` nulls
 * `target` and then each bound field, so a second `unbind` throws. Every id must exist in the
 * layout with the expected widget class, or the constructor fails.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;

/**
 * Binds one activity at a time, with one constructor taking a lookup root and one that derives it
 * from the activity's window.
 */
public class EditQualificationInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, and unbind treats null as
   * already unbound.
   */
  private EditQualificationInfoActivity target;

  /**
   * Uses the decor view as root so all content-view ids are reachable; the layout must already be
   * set, since a missing id makes the delegated constructor throw.
   */
  @UiThread
  public EditQualificationInfoActivity_ViewBinding(EditQualificationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups work against a view subtree instead of the whole
   * window.
   */
  @UiThread
  public EditQualificationInfoActivity_ViewBinding(EditQualificationInfoActivity target,
      View source) {
    // Set first, so the binding always refers to the activity whose fields were filled.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing under source or the view is not the given class; each line below follows the same
    // rule.
    target.qualificationInfoToolbar = Utils.findRequiredViewAsType(source, R.id.qualificationInfoToolbar, "field 'qualificationInfoToolbar'", Toolbar.class);
    // The primary row binds only its five inputs (qualification, year, college, university,
    // remark); unlike rows 2 to 8 it has no container or remove icon bound.
    target.qualificationInfoQualification = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification, "field 'qualificationInfoQualification'", EditText.class);
    target.qualificationInfoYear = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear, "field 'qualificationInfoYear'", EditText.class);
    target.qualificationInfoCollege = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege, "field 'qualificationInfoCollege'", EditText.class);
    target.qualificationInfoUniversity = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity, "field 'qualificationInfoUniversity'", EditText.class);
    target.qualificationInfoRemark = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark, "field 'qualificationInfoRemark'", EditText.class);
    // From row 2 on, each row binds its LinearLayout container first and then the same five inputs
    // with the row number as suffix, for example editQualificationLayout2 followed by
    // qualificationInfoQualification2 through qualificationInfoRemark2.
    target.editQualificationLayout2 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout2, "field 'editQualificationLayout2'", LinearLayout.class);
    target.qualificationInfoQualification2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification2, "field 'qualificationInfoQualification2'", EditText.class);
    target.qualificationInfoYear2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear2, "field 'qualificationInfoYear2'", EditText.class);
    target.qualificationInfoCollege2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege2, "field 'qualificationInfoCollege2'", EditText.class);
    target.qualificationInfoUniversity2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity2, "field 'qualificationInfoUniversity2'", EditText.class);
    target.qualificationInfoRemark2 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark2, "field 'qualificationInfoRemark2'", EditText.class);
    // Row 3 follows the row 2 pattern exactly, container first and then its five inputs.
    target.editQualificationLayout3 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout3, "field 'editQualificationLayout3'", LinearLayout.class);
    target.qualificationInfoQualification3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification3, "field 'qualificationInfoQualification3'", EditText.class);
    target.qualificationInfoYear3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear3, "field 'qualificationInfoYear3'", EditText.class);
    target.qualificationInfoCollege3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege3, "field 'qualificationInfoCollege3'", EditText.class);
    target.qualificationInfoUniversity3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity3, "field 'qualificationInfoUniversity3'", EditText.class);
    target.qualificationInfoRemark3 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark3, "field 'qualificationInfoRemark3'", EditText.class);
    target.editQualificationLayout4 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout4, "field 'editQualificationLayout4'", LinearLayout.class);
    target.qualificationInfoQualification4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification4, "field 'qualificationInfoQualification4'", EditText.class);
    target.qualificationInfoYear4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear4, "field 'qualificationInfoYear4'", EditText.class);
    target.qualificationInfoCollege4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege4, "field 'qualificationInfoCollege4'", EditText.class);
    target.qualificationInfoUniversity4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity4, "field 'qualificationInfoUniversity4'", EditText.class);
    target.qualificationInfoRemark4 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark4, "field 'qualificationInfoRemark4'", EditText.class);
    // Row 5; rows 4 to 7 differ only in their numeric suffix, and their lookups need matching ids
    // in the layout.
    target.editQualificationLayout5 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout5, "field 'editQualificationLayout5'", LinearLayout.class);
    target.qualificationInfoQualification5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification5, "field 'qualificationInfoQualification5'", EditText.class);
    target.qualificationInfoYear5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear5, "field 'qualificationInfoYear5'", EditText.class);
    target.qualificationInfoCollege5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege5, "field 'qualificationInfoCollege5'", EditText.class);
    target.qualificationInfoUniversity5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity5, "field 'qualificationInfoUniversity5'", EditText.class);
    target.qualificationInfoRemark5 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark5, "field 'qualificationInfoRemark5'", EditText.class);
    target.editQualificationLayout6 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout6, "field 'editQualificationLayout6'", LinearLayout.class);
    target.qualificationInfoQualification6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification6, "field 'qualificationInfoQualification6'", EditText.class);
    target.qualificationInfoYear6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear6, "field 'qualificationInfoYear6'", EditText.class);
    target.qualificationInfoCollege6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege6, "field 'qualificationInfoCollege6'", EditText.class);
    target.qualificationInfoUniversity6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity6, "field 'qualificationInfoUniversity6'", EditText.class);
    target.qualificationInfoRemark6 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark6, "field 'qualificationInfoRemark6'", EditText.class);
    target.editQualificationLayout7 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout7, "field 'editQualificationLayout7'", LinearLayout.class);
    target.qualificationInfoQualification7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification7, "field 'qualificationInfoQualification7'", EditText.class);
    target.qualificationInfoYear7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear7, "field 'qualificationInfoYear7'", EditText.class);
    target.qualificationInfoCollege7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege7, "field 'qualificationInfoCollege7'", EditText.class);
    target.qualificationInfoUniversity7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity7, "field 'qualificationInfoUniversity7'", EditText.class);
    target.qualificationInfoRemark7 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark7, "field 'qualificationInfoRemark7'", EditText.class);
    // Row 8 is the highest suffix bound; adding a ninth row would need new ids in the layout, new
    // activity fields, lookups here and nulls in unbind.
    target.editQualificationLayout8 = Utils.findRequiredViewAsType(source, R.id.editQualificationLayout8, "field 'editQualificationLayout8'", LinearLayout.class);
    target.qualificationInfoQualification8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoQualification8, "field 'qualificationInfoQualification8'", EditText.class);
    target.qualificationInfoYear8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoYear8, "field 'qualificationInfoYear8'", EditText.class);
    target.qualificationInfoCollege8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoCollege8, "field 'qualificationInfoCollege8'", EditText.class);
    target.qualificationInfoUniversity8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoUniversity8, "field 'qualificationInfoUniversity8'", EditText.class);
    target.qualificationInfoRemark8 = Utils.findRequiredViewAsType(source, R.id.qualificationInfoRemark8, "field 'qualificationInfoRemark8'", EditText.class);
    // The add button is bound as Button, the only Button among these lookups.
    target.addNewQualification = Utils.findRequiredViewAsType(source, R.id.addNewQualification, "field 'addNewQualification'", Button.class);
    // Remove icons exist only for rows 2 to 8, one per row, with the suffix matching the row
    // container, so qualificationRemove2 pairs with editQualificationLayout2.
    target.qualificationRemove2 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove2, "field 'qualificationRemove2'", ImageView.class);
    target.qualificationRemove3 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove3, "field 'qualificationRemove3'", ImageView.class);
    target.qualificationRemove4 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove4, "field 'qualificationRemove4'", ImageView.class);
    target.qualificationRemove5 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove5, "field 'qualificationRemove5'", ImageView.class);
    target.qualificationRemove6 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove6, "field 'qualificationRemove6'", ImageView.class);
    target.qualificationRemove7 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove7, "field 'qualificationRemove7'", ImageView.class);
    target.qualificationRemove8 = Utils.findRequiredViewAsType(source, R.id.qualificationRemove8, "field 'qualificationRemove8'", ImageView.class);
    // Uses the same drawer ids as the personal-info binding; the quoted description uses the field
    // name, so a failure names the field and not the id.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view_right_drawer, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.right_drawer_registration, "field 'drawerLayout'", DrawerLayout.class);
  }

  /**
   * Subclasses overriding this must call it (CallSuper); a second call finds target null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditQualificationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is nulled, so once this line runs, the binding counts as unbound
    // and a later call throws.
    this.target = null;

    // Nulls the fields in the same order the constructor bound them, so a missing line is easy to
    // spot by comparing the two lists.
    target.qualificationInfoToolbar = null;
    target.qualificationInfoQualification = null;
    target.qualificationInfoYear = null;
    target.qualificationInfoCollege = null;
    target.qualificationInfoUniversity = null;
    target.qualificationInfoRemark = null;
    // Each row's container is cleared together with its five inputs, mirroring the row grouping
    // used in the constructor.
    target.editQualificationLayout2 = null;
    target.qualificationInfoQualification2 = null;
    target.qualificationInfoYear2 = null;
    target.qualificationInfoCollege2 = null;
    target.qualificationInfoUniversity2 = null;
    target.qualificationInfoRemark2 = null;
    target.editQualificationLayout3 = null;
    target.qualificationInfoQualification3 = null;
    target.qualificationInfoYear3 = null;
    target.qualificationInfoCollege3 = null;
    target.qualificationInfoUniversity3 = null;
    target.qualificationInfoRemark3 = null;
    target.editQualificationLayout4 = null;
    target.qualificationInfoQualification4 = null;
    target.qualificationInfoYear4 = null;
    target.qualificationInfoCollege4 = null;
    target.qualificationInfoUniversity4 = null;
    target.qualificationInfoRemark4 = null;
    target.editQualificationLayout5 = null;
    target.qualificationInfoQualification5 = null;
    target.qualificationInfoYear5 = null;
    target.qualificationInfoCollege5 = null;
    target.qualificationInfoUniversity5 = null;
    target.qualificationInfoRemark5 = null;
    target.editQualificationLayout6 = null;
    target.qualificationInfoQualification6 = null;
    target.qualificationInfoYear6 = null;
    target.qualificationInfoCollege6 = null;
    target.qualificationInfoUniversity6 = null;
    target.qualificationInfoRemark6 = null;
    target.editQualificationLayout7 = null;
    target.qualificationInfoQualification7 = null;
    target.qualificationInfoYear7 = null;
    target.qualificationInfoCollege7 = null;
    target.qualificationInfoUniversity7 = null;
    target.qualificationInfoRemark7 = null;
    // The last row; after this only the add button, the remove icons and the drawer views remain.
    target.editQualificationLayout8 = null;
    target.qualificationInfoQualification8 = null;
    target.qualificationInfoYear8 = null;
    target.qualificationInfoCollege8 = null;
    target.qualificationInfoUniversity8 = null;
    target.qualificationInfoRemark8 = null;
    // The button and the seven remove icons are cleared so the activity keeps no reference to them
    // once unbound.
    target.addNewQualification = null;
    target.qualificationRemove2 = null;
    target.qualificationRemove3 = null;
    target.qualificationRemove4 = null;
    target.qualificationRemove5 = null;
    target.qualificationRemove6 = null;
    target.qualificationRemove7 = null;
    target.qualificationRemove8 = null;
    // The drawer views close the list, matching the end of the constructor; every field bound
    // above is null after this method returns.
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
