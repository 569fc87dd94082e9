package com.dorrinex.dorrinex.activity;

import androidx.appcompat.app.AppCompatActivity;

// PLACEHOLDER (temporary, to be replaced by the real screen)
public class MessageDetailActivity extends AppCompatActivity {
    public android.widget.TextView messageDate, detailedMessage, messageSenderName;
}
