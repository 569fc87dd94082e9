package com.dorrinex.dorrinex.activity.cc_avenue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrinex.dorrinex.R;

/**
 * Shows the outcome of a gateway payment: the transStatus text WebViewActivity read from the
 * merchant's response page.
 */
public class StatusActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        TextView transStatus = (TextView) findViewById(R.id.transStatus);
        transStatus.setText(getIntent().getStringExtra("transStatus"));
    }
}
