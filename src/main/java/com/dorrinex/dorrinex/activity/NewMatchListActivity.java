/*
 * Builds a toolbar screen whose up arrow acts as back and whose title is the "titleName" extra,
 * then on first creation places a NewMatchesFragment in screenFrame, given a list key and a URL
 * made by joining WebUrl.domainName and MATCHlIST_DEFAULT_LIST.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.NewMatchesFragment;
import com.dorrinex.dorrinex.server.WebUrl;

/** The default match list, titled by the "titleName" extra. */
public class NewMatchListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_frame);
        Toolbar toolbar = findViewById(R.id.screenToolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("titleName"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // After rotation the fragment manager restores the fragment already added, so adding it
        // again here would stack a second copy in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.screenFrame,
                    new NewMatchesFragment("Perfect_Match_List_OneSide", WebUrl.domainName + WebUrl.MATCHlIST_DEFAULT_LIST)).commit();
        }
    }
}
