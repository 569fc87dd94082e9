/*
 * Shows filtered match results as a vertical list by copying each FilterListDataModel into a
 * DashboardFragmentData item for MyRecyclerViewAdapter. The results and an error flag come in
 * through the constructor, and onCreateView builds the list, picks a placeholder image for empty
 * or failed results, and wires the click listener. A row tap opens ViewFullProfileActivity, while
 * an image tap opens ProfileDetailActivity with the session password. Both handlers look up the
 * tapped item by adapter position in dataObject and read the reference number from parentheses in
 * the full name.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.modal.FilterListDataModel;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The filter results and error flag arrive through the constructor with arguments, which this
 * annotation allows. The no-argument constructor used on recreation starts with an empty list.
 */
@SuppressLint("ValidFragment")
public class FilterMatchListFragment extends Fragment {

    /**
     * Adapter items in the same order as filterList, so the click handlers can index it with the
     * adapter position.
     */
    ArrayList<DashboardFragmentData> dataObject;
    String errorResponse;
    MyRecyclerViewAdapter mAdapter;
    ProgressBar progressDialog;
    /**
     * Source results; the no-argument constructor supplies an empty list, so the loop below can
     * run without a null check.
     */
    ArrayList<FilterListDataModel> filterList;

    String matchListType;
    private RecyclerView mRecyclerView;
    private ImageView imageViewNetworkError;
    private HashMap<String, String> userDetail;
    private String matchUrl;

    /**
     * Passing an empty list and "" means a recreated fragment shows the no-result image rather
     * than the network-error image.
     */
    public FilterMatchListFragment() {
        this(new ArrayList<FilterListDataModel>(), "");
    }

    public FilterMatchListFragment(ArrayList<FilterListDataModel> filterList, String errorResponse) {
        this.filterList = filterList;
        this.errorResponse = errorResponse;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_matches, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_new_matches);
        progressDialog = (ProgressBar) rootView.findViewById(R.id.progressBar_pagination);
        imageViewNetworkError = (ImageView) rootView.findViewById(R.id.imageView_network_error);
        // A fresh list on each view creation keeps items from being added twice when the view is
        // rebuilt.
        dataObject = new ArrayList<DashboardFragmentData>();


        // Read once here so the image-click handler can forward the stored password.
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();

        // Convert the filter results into the items shown by the match list adapter
        for (int i = 0; i < filterList.size(); i++) {
            DashboardFragmentData dashboardFragmentData = new DashboardFragmentData();
            dashboardFragmentData.setColor(filterList.get(i).getColor());
            dashboardFragmentData.setDOB(filterList.get(i).getDoB());
            dashboardFragmentData.setFullname(filterList.get(i).getName());
            dashboardFragmentData.setImg_path(filterList.get(i).getImgPath());
            dashboardFragmentData.setHeight(filterList.get(i).getHeight());
            dashboardFragmentData.setInterestReceived(filterList.get(i).getIrstat());
            dashboardFragmentData.setInterestSendNoResponse(filterList.get(i).getIsstat());
            dashboardFragmentData.setLastLogin(filterList.get(i).getLastLogin());
            dashboardFragmentData.setStarFavourite(filterList.get(i).getFavstat());
            dashboardFragmentData.setUserID(filterList.get(i).getUserId());
            dashboardFragmentData.setMonthlyIncome(filterList.get(i).getMonthlyIncome());
            dashboardFragmentData.setQualification(filterList.get(i).getQualification());
            dataObject.add(dashboardFragmentData);

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MyRecyclerViewAdapter(getContext(), dataObject, R.drawable.add_button);
        mRecyclerView.setAdapter(mAdapter);

        // An empty result shows the no-result image over the list.
        if (filterList.size() == 0) {
            imageViewNetworkError.setVisibility(View.VISIBLE);
            imageViewNetworkError.setImageResource(R.drawable.no_result_found);
        }
        // This check runs after the empty check, so with no results and errorResponse "1" the
        // network-error image wins; errorResponse must not be null here.
        if (errorResponse.equals("1")) {
            imageViewNetworkError.setVisibility(View.VISIBLE);
            imageViewNetworkError.setImageResource(R.drawable.no_network);
        }

        mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Uses dataObject, not filterList, so the position matches the item the adapter
                // drew.
                DashboardFragmentData dataObject1 = dataObject.get(position);
                String profile_thumb = dataObject1.getImg_path();
                String fullname = dataObject1.getFullname();
                // The reference number is written in parentheses inside the full name
                String referenceNo = fullname.substring(fullname.indexOf("(") + 1, fullname.indexOf(")"));
                String userId = dataObject1.getUserID();
                Intent vfpIntent = new Intent(getContext(), ViewFullProfileActivity.class);
                vfpIntent.putExtra("reffrenceNo", referenceNo);
                vfpIntent.putExtra("user_id", userId);
                vfpIntent.putExtra("candidate_name", dataObject1.getFullname());
                // Fixed flag value passed to the receiving activity alongside the profile keys.
                vfpIntent.putExtra("flagMatchListCall", "3");
                startActivity(vfpIntent);

            }

            @Override
            public void onImageClick(int position, View v) {
                String fullname = dataObject.get(position).getFullname();
                // Same parenthesis rule as the row click; the name is read again because this
                // handler does not share the other's local variables.
                String referenceNo1 = fullname.substring(fullname.indexOf("(") + 1, fullname.indexOf(")"));
                DashboardFragmentData dataObject1 = dataObject.get(position);
                Intent profileviewIntent = new Intent(getActivity(), ProfileDetailActivity.class);
                profileviewIntent.putExtra("candidate_user_id", dataObject1.getUserID());
                // Taken from the session map loaded in onCreateView; if the key is absent, get
                // returns null and null is sent as the extra.
                profileviewIntent.putExtra("password", userDetail.get("password"));
                profileviewIntent.putExtra("refrence_id", referenceNo1);
                profileviewIntent.putExtra("type", "profileImage");
                startActivity(profileviewIntent);

            }
        });

        return rootView;

    }

}
