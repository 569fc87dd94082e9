/*
 * Builds a titled AlertDialog with one OK button; its null listener only lets the dialog close.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog telling the user the internet connection is lost.
 */
public class LossInternetConnection extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // dialog is built.
        return new AlertDialog.Builder(requireContext())
                .setTitle("No Internet Connection")
                .setMessage("Internet connection is lost. Please check your connection and try again.")
                .setPositiveButton("OK", null)
                .create();
    }
}
