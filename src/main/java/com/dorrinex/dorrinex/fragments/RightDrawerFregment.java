/*
 * Builds a right-drawer view from the registration drawer layout, keeps handles to its recycler
 * views and search field, and sets up only the matches list with a vertical list layout manager.
 */
package com.dorrinex.dorrinex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;

public class RightDrawerFregment extends Fragment{


    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Looked up from the layout but not given an adapter or listener here.
     */
    RecyclerView recyclerView;
    EditText searchText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // With a null parent the root view's layout parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.drawer_registration_fragment,null);
           recyclerView = (RecyclerView)view.findViewById(R.id.registration_drawer_recycler);
          searchText = (EditText)view.findViewById(R.id.search_edittext);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.recycler_view_new_matches);

        // use a linear layout manager
        mRecyclerView.setHasFixedSize(true);
        // Needs an attached activity, since the manager takes its context.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        return  view;
    }
}
