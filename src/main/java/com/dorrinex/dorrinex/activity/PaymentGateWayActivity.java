/*
 * Displays the activity_payment_gate_way layout and nothing more; it holds no state and handles no
 * input.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrinex.dorrinex.R;

public class PaymentGateWayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gate_way);
    }


}
