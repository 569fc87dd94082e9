/*
 * Inflates the detail layout, binds the three text views with ButterKnife, then copies the
 * "sender_name", "message_date" and "message" intent extras into them in that order.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;

/**
 * Shows one inbox message: the sender, date and text MessageActivity puts in the extras.
 */
public class MessageDetailActivity extends AppCompatActivity {

    @BindView(R.id.message_date)
    TextView messageDate;
    @BindView(R.id.detailed_message)
    TextView detailedMessage;
    @BindView(R.id.message_sender_name)
    TextView messageSenderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Must follow setContentView, because ButterKnife finds the views in the inflated layout;
        // before it the bound fields are null and the setText calls below would throw.
        ButterKnife.bind(this);

        // A missing extra gives null, and TextView shows null as empty text.
        messageSenderName.setText(getIntent().getStringExtra("sender_name"));
        messageDate.setText(getIntent().getStringExtra("message_date"));
        detailedMessage.setText(getIntent().getStringExtra("message"));
    }
}
