/*
 * Supplies the Kundli right-drawer panel by inflating its layout into the given container without
 * attaching it; it holds no state.
 */
package com.dorrinex.dorrinex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrinex.dorrinex.R;

public class RightDrawerFragmentKundli extends Fragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_right_drawer_kundli, container, false);
    }
}
