/*
 * Hosts ChnagePasswordFragment in a container below a toolbar; the fragment holds the whole
 * password form and its logic. The activity supplies only the title and back navigation.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.ChnagePasswordFragment;

/**
 * Change password, opened from MyProfileActivity. The screen itself is ChnagePasswordFragment,
 * hosted here under a toolbar.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        Toolbar toolbar = findViewById(R.id.changePasswordToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Change Password");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // After a configuration change the FragmentManager restores the fragment it already holds.
        // Adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.changePasswordContainer, new ChnagePasswordFragment()).commit();
        }
    }
}
