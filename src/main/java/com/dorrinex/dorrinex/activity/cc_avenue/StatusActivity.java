package com.dorrinex.dorrinex.activity.cc_avenue;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER (temporary, to be replaced by the real screen)
public class StatusActivity extends AppCompatActivity {
}
