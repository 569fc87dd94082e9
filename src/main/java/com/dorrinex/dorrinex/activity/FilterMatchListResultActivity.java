/*
 * Shows a match list, handed in by the starting intent, in a FilterMatchListFragment under a
 * toolbar whose up arrow acts as back. The intent must carry a bundle extra "filter_list_data"
 * holding the parcelable list "filterList", plus the string extra "error_call" that the fragment
 * receives with it.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.FilterMatchListFragment;

/** The result of the search criterion filter: the list FilterMatchListActivity hands on, with its error flag. */
public class FilterMatchListResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_frame);
        Toolbar toolbar = findViewById(R.id.screenToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Filtered Match List");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only on first creation; after a configuration change the fragment manager restores the
        // fragment itself, and adding again would stack a second copy over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.screenFrame, new FilterMatchListFragment(
                    getIntent().getBundleExtra("filter_list_data").getParcelableArrayList("filterList"),
                    getIntent().getStringExtra("error_call"))).commit();
        }
    }
}
