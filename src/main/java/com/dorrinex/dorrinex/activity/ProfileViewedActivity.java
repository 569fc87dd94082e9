/*
 * Shows one ViewedFragment list. Its heading and endpoint are chosen by whichever flag extra is
 * present: "infotakenByMe", "addresstakenByMe" or "favList". The toolbar title comes from the
 * "title" extra, and the toolbar is set up only after the flags are checked so that title is
 * already filled in. The options menu's user_hint item opens AbbrivationsActivity.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.ViewedFragment;
import com.dorrinex.dorrinex.server.WebUrl;

public class ProfileViewedActivity extends AppCompatActivity {

   // ****************** Variables ******************
    @BindView(R.id.viewedToolbar)
    Toolbar toolbar;
    /**
     * Filled only inside a flag branch; with no flag present it stays null, and so does the
     * toolbar title.
     */
    String title;

    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;

    // ****************** Overriden functions ******************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_viewed);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("infotakenByMe")){
            title = getIntent().getStringExtra("title");
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            // Adds the fragment only on first creation; after recreation the FragmentManager
            // restores the existing fragment, so no duplicate is added.
            if (savedInstanceState == null) {
                mFragmentTransaction.add(R.id.viewedFrame,new ViewedFragment("Information Taken by me",WebUrl.domainName+WebUrl.PROFILES_VIEWED_BY_ME)).commit();
            }
        }
        // The flag checks are independent, so an intent carrying several flags adds several
        // fragments to the same frame.
        if (getIntent().hasExtra("addresstakenByMe")){
            title = getIntent().getStringExtra("title");
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            if (savedInstanceState == null) {
                mFragmentTransaction.add(R.id.viewedFrame,new ViewedFragment("Addresses Taken by me",WebUrl.domainName+WebUrl.ADDRESS_TAKEN_BY_ME)).commit();
            }
        }
        if (getIntent().hasExtra("favList")){
            title = getIntent().getStringExtra("title");
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            if (savedInstanceState == null) {
                mFragmentTransaction.add(R.id.viewedFrame,new ViewedFragment("My Favourites List",WebUrl.domainName+WebUrl.FAVOURITE_LIST)).commit();
            }
        }
        // Must run after the branches above, because it reads title.
        setupToolBar();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Only user_hint is handled here; every other item, including home, goes to the
            // superclass.
            case R.id.user_hint:
                Intent intent = new Intent(ProfileViewedActivity.this, AbbrivationsActivity.class);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    // ****************** Functions ******************
    void setupToolBar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
