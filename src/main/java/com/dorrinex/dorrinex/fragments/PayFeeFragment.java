/*
 * Inflates the fee layout without attaching it to the container and returns it; no views are bound
 * and no data is loaded.
 */
package com.dorrinex.dorrinex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrinex.dorrinex.R;

public class PayFeeFragment extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_pay_fee,container,false);

        return view;
    }
}
