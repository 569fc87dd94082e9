/*
 * Shows the online payment menu and sends each button to its screen. onCreateView reads the login
 * and member status from the session to decide whether the renewal button is shown, then wires
 * four buttons. The help button opens AboutUsWebViewActivity. Each of the other three replaces
 * whatever sits in the payFrame container with a new payment fragment and pushes that change on
 * the back stack, so Back returns to this menu.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.AboutUsWebViewActivity;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.HashMap;

public class OnlinePaymentMainFragment extends Fragment {

    @BindView(R.id.payRegFee)
    Button payRegFee;
    @BindView(R.id.payRenualFee)
    Button payRenualFee;
    @BindView(R.id.howToPay)
    Button howToPay;
    @BindView(R.id.paySendPayDetails)
    Button paySendPayDetails;
    /**
     * All three click handlers share these fields, and each click fetches the manager and begins a
     * fresh transaction, so no transaction is reused after its commit.
     */
    FragmentTransaction mFragmentTransaction;
    FragmentManager mFragmentManager;
    String loginStatus, memberStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_online_payment_options, container, false);
        // Binding must come after inflation and before the listeners below, since it fills the
        // button fields from this view.
        ButterKnife.bind(OnlinePaymentMainFragment.this, view);

        HashMap<String, String> userDetail;

        userDetail = new SessionSharedPreffrence(getActivity()).getUserDetails();
        // Both keys must be present in the session map; a missing one gives null, and the equals
        // call below would then throw.
        loginStatus = userDetail.get("login_status");
        memberStatus = userDetail.get("memberStatus");

        // Renewal is offered only to active members
        if(loginStatus.equals("ACTIVE") & memberStatus.equals("A")){
            // Nothing here hides the button, so for any other status it keeps whatever visibility
            // the layout gives it.
            payRenualFee.setVisibility(View.VISIBLE);
        }

        howToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutUsWebViewActivity.class);
                intent.putExtra("paymentWeb", "");
                startActivity(intent);
            }
        });

        payRegFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentManager = getFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                // getFragmentManager returns the manager that holds this fragment, so payFrame
                // must be a container it manages; the back-stack entry lets Back undo the replace
                // and show this menu again.
                mFragmentTransaction.replace(R.id.payFrame, new OnlinePaymentFragment()).addToBackStack("regfee").commit();
            }
        });

        payRenualFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentManager = getFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.payFrame, new RenewalFragment()).addToBackStack("sendPay").commit();
            }
        });

        paySendPayDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentManager = getFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.payFrame, new SendPaymentDetails()).addToBackStack("renue").commit();
            }
        });
        return view;
    }


}
