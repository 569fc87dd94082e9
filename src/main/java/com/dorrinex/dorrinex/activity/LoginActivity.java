package com.dorrinex.dorrinex.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.LoginFragment;

/**
 * Hosts LoginFragment, which logs in, opens the main screen and finishes this activity.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.loginContainer, new LoginFragment()).commit();
        }
    }
}
