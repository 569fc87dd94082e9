/*
 * Opens a full profile from a typed reference number or user number. The spinner picks the kind of
 * id, and the show button, handled by the fragment's own onClick, hides the keyboard and starts
 * ViewFullProfileActivity with the typed text under extras matching that kind. initializeView must
 * run before spinnerCall and before the listener is set, since both use the fields it fills.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchByRefOrUserId extends Fragment implements View.OnClickListener{

    Spinner refOrUserIdSpinner;
    EditText idEditText;
    Button showButton;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not applied.
        View view = inflater.inflate(R.layout.search_by_ref_or_user_id, null);
        initializeView(view);
        spinnerCall();
        showButton.setOnClickListener(this);
        return view;
    }

    void initializeView(View view){
        refOrUserIdSpinner = (Spinner)view.findViewById(R.id.ref_or_user_id);
        idEditText = (EditText)view.findViewById(R.id.ref_or_user_id_edit_text);
        showButton = (Button)view.findViewById(R.id.show_button_ref);
    }

    void spinnerCall(){
        // Index 0 is a prompt; while it is selected, the button does nothing.
        List<String> list = new ArrayList<>();
        list.add("Select Type");
        list.add("Reference Number");
        list.add("User Number");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        refOrUserIdSpinner.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Compares the selected string with the list entries above, so the labels here must match
        // spinnerCall exactly.
        if(refOrUserIdSpinner.getSelectedItem().equals("Reference Number")){
            // Keeps the keyboard hidden when this window regains focus and closes it now, before
            // the next screen opens.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The text is passed unchanged, even when empty.
            String refNumberEdt = idEditText.getText().toString();
            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
            intent.putExtra("reference",refNumberEdt);
            // Flag "1" with key "reference" marks a reference lookup for the profile screen.
            intent.putExtra("flagRefNo","1");
            startActivity(intent);
        }

        // A separate check rather than an else; only one label can match, so at most one activity
        // starts.
        if(refOrUserIdSpinner.getSelectedItem().equals("User Number")){
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String refNumberEdt = idEditText.getText().toString();
            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
            intent.putExtra("userIdValue",refNumberEdt);
            // Flag "2" with key "userIdValue" marks a user-number lookup.
            intent.putExtra("flagUserNumber","2");
            startActivity(intent);
        }

    }
}
