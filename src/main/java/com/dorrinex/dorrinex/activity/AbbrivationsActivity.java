/*
 * Shows a fixed legend screen from its layout under a toolbar whose navigation arrow acts as the
 * back key, with no data loading.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;

/** The legend of the badge codes the match lists show (FV, IRNR, IRNS, IRL, ISNR, ISNS, ISL). */
public class AbbrivationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abbrivations);
        Toolbar toolbar = findViewById(R.id.screenToolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() only returns the toolbar-backed bar because setSupportActionBar
        // ran first; reordering these calls would leave it null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Abbreviations");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
