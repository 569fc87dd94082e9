/*
 * Hosts the payment screen. It binds the toolbar, makes it the action bar titled "Payment" with an
 * up arrow that acts as Back, and puts an OnlinePaymentMainFragment into the payFrame container.
 * ButterKnife.bind must run before setupToolBar, because the toolbar field is null until binding.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.OnlinePaymentMainFragment;

public class PaymentMenuActivity extends AppCompatActivity {
    @BindView(R.id.paymentToolbar)
    Toolbar paymentToolbar;
    FragmentTransaction mFragmentTransaction;
    FragmentManager mFragmentManager;
    OnlinePaymentMainFragment onlinePaymentMainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_menu);
        ButterKnife.bind(this);
        // setupToolBar relies on paymentToolbar, which is set by the bind call just above.
        setupToolBar();

        onlinePaymentMainFragment = new OnlinePaymentMainFragment();

        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in payFrame, so after the commit the container
        // holds only this new fragment.
        mFragmentTransaction.replace(R.id.payFrame, onlinePaymentMainFragment);
        mFragmentTransaction.commit();
    }

    private void setupToolBar() {
        setSupportActionBar(paymentToolbar);
        // getSupportActionBar returns the toolbar installed one line earlier; calling it before
        // setSupportActionBar would not refer to this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Payment");
        paymentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves exactly like the system Back button.
                onBackPressed();

            }
        });
    }
}
