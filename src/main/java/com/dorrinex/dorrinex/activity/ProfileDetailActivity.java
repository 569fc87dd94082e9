/*
 * Hosts one profile fragment in profile_container, chosen by the "type" extra. "profileImage"
 * shows ProfileImageFragment and "address" shows AddressShowFragment, each given a user id, a
 * reference id and a password read from that variant's own extra keys. Any other type, or no type
 * at all, leaves the container empty. The toolbar's up arrow acts as back.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.AddressShowFragment;
import com.dorrinex.dorrinex.fragments.ProfileImageFragment;

public class ProfileDetailActivity extends AppCompatActivity implements View.OnClickListener{

    // ****************** Views ******************
    @BindView(R.id.profile_container)
    FrameLayout frameContainer;
    /**
     * Not bound by annotation; it is assigned by findViewById in onCreate.
     */
    Toolbar toolbar;

    // ****************** Overriden functions ******************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail_switch);

        // Looked up before setupToolBar needs it, since it is not part of the ButterKnife binding.
        toolbar = findViewById(R.id.toolbarInProfileDetailActivity);
        setupToolBar();
        ButterKnife.bind(this);
        // Fragments handling logic here depending on the extras sent to the activity .......

        if (getIntent().hasExtra("type")){
            String type = getIntent().getStringExtra("type");
            if (type.equals("profileImage")){
                String candidate_user_id = getIntent().getStringExtra("candidate_user_id");
                String password = getIntent().getStringExtra("password");
                // Extra keys must match the sender exactly, including the spelling "refrence_id".
                String reference_id = getIntent().getStringExtra("refrence_id");
                // replace is not guarded by savedInstanceState, so on recreation a new fragment
                // replaces the one the FragmentManager restored.
                getSupportFragmentManager().beginTransaction().replace(R.id.profile_container,new ProfileImageFragment(candidate_user_id,reference_id,password)).commit();
            }
            if (type.equals("address")){
                // The address variant reads its ids from "user_id" and "interest_userid" instead
                // of the keys used for profileImage.
                String candidate_user_id = getIntent().getStringExtra("user_id");
                String password = getIntent().getStringExtra("password");
                String reference_id = getIntent().getStringExtra("interest_userid");
                getSupportFragmentManager().beginTransaction().replace(R.id.profile_container,new AddressShowFragment(candidate_user_id,reference_id,password)).commit();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so a click routed here does nothing.
        switch (v.getId()){

        }
    }

    void setupToolBar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
