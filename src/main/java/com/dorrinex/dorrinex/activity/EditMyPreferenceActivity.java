package com.dorrinex.dorrinex.activity;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER (temporary, to be replaced by the real screen)
public class EditMyPreferenceActivity extends AppCompatActivity {
    public androidx.appcompat.widget.Toolbar myPreferenceToolbar;
    public android.widget.EditText myPrefMinHeight, myPrefMaxHeight, myPrefMinAgeDiff, myPrefMaxAgeDiff, myPrefOccupation, myPrefMonthlyIncome, myPrefMaritialStatus, myPrefReligion, myPrefMotherTongue, myPrefCaste, myPrefSubCaste, myPrefQualification, myPrefLivingLocation, myPrefWorkingLocation;
    public android.widget.Spinner myPrefPhysicalDisability;
}
