package com.dorrinex.dorrinex.activity;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER (temporary, to be replaced by the real screen)
public class FilterMatchListResultActivity extends AppCompatActivity {
}
