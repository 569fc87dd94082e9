/*
 * Lets the user search profiles by the start of a first name, a last name or both. The button
 * sends both prefixes with the saved session credentials as a Volley POST. The response is parsed
 * into DashboardFragmentData rows shown in the recycler view, and tapping a row or its image opens
 * a profile screen. The form (credential_layout) and the result list (listRelativeLayout) swap
 * visibility: the list replaces the form after a successful response, and the form returns when
 * "search again" is tapped. ButterKnife fills the view fields in onCreateView and clears them in
 * onDestroyView.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchByName extends Fragment {
    /**
     * Rows read by the adapter and both click handlers; after the first response it refers to the
     * same object as resultList.
     */
    ArrayList<DashboardFragmentData> list = new ArrayList<>();
    /**
     * Appended to by parseSearchList and returned as is, so callers get this field itself.
     */
    ArrayList<DashboardFragmentData> resultList = new ArrayList<>();
    private MyRecyclerViewAdapter mAdapter;
    @BindView(R.id.name_search_button)
    Button showNameButton;

    @BindView(R.id.list_search_by_name_reletive_layout)
    RelativeLayout listRelativeLayout;
    @BindView(R.id.credential_layout)
    LinearLayout credential_layout;
    @BindView(R.id.searchNameAgain)
    LinearLayout searchNameAgain;
    @BindView(R.id.first_name_start_with)
     EditText nameFirst;
    @BindView(R.id.last_name_start_with)
     EditText nameLast;

    @BindView(R.id.recycler_view_new_matches)
    RecyclerView mRecyclerView;
    /**
     * Read once per view creation; user_id, password and login_status go with every search, and
     * the password is also passed on image taps.
     */
    HashMap<String, String> userDetail;
    String userId, password, loginStatus;
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_by_name, container, false);
        // Assigns all @BindView fields, so it must run before any of them is touched below.
        unbinder = ButterKnife.bind(this, view);
        credential_layout.setVisibility(View.VISIBLE);

       userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
       userId = userDetail.get("user_id");
       password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(manager);

        showNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String first_name_start_with = nameFirst.getText().toString();
                String last_name_start_with  =  nameLast.getText().toString();
                // At least one prefix is required; if only one is typed, the other is sent as an
                // empty string.
                if(first_name_start_with.isEmpty() && last_name_start_with.isEmpty()){
                    Toast.makeText(getContext(), "Fields can't be empty..", Toast.LENGTH_SHORT).show();
                }else {
                    getSearchList(first_name_start_with, last_name_start_with);
                }
            }
        });
        searchNameAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings back the form without clearing the results or the typed prefixes.
                credential_layout.setVisibility(View.VISIBLE);
                listRelativeLayout.setVisibility(View.GONE);
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice throws, so the reference is dropped after the first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void getSearchList(String fname, String lname) {
        // Not cancelable, so it stays up until the response or error listener dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading..");
        progressDialog.show();
        JSONObject credentials = new JSONObject();
        try {

            credentials.put("user_id", userId);
            credentials.put("password", password);
            credentials.put("fname", fname);
            credentials.put("lname", lname);
            credentials.put("login_status", loginStatus);

            // Posts the credentials JSON to the domain plus the search path; both listeners run on
            // the main thread.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.SEARCH_BY_NAME, credentials, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // From the second search on, list and resultList are one object, so this clear
                    // also empties what parseSearchList appends to; without it old rows would pile
                    // up.
                    list.clear();
                    list = parseSearchList(response);

                    // A new adapter is made for each response, using the add_button drawable.
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    credential_layout.setVisibility(View.GONE);
                    listRelativeLayout.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter
                            .MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {

                            DashboardFragmentData dto = list.get(position);
                            dto.getImg_path();
                            String fullName = dto.getFullname();
                            // Takes the text between the first "(" and the first ")", e.g. "Name
                            // (AB12)" gives "AB12"; the full name must carry the reference in
                            // parentheses.
                            String refNumber = fullName.substring(fullName.indexOf("(") + 1, fullName.indexOf(")"));
                            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                            intent.putExtra("reffrenceNo", refNumber);
                            intent.putExtra("user_id", dto.getUserID());
                            intent.putExtra("candidate_name", dto.getFullname());
                            // Flag "3" tells the profile screen the call came from this search.
                            intent.putExtra("flagMatchListCall", "3");
                            startActivity(intent);

                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData dto = list.get(position);
                            String fullName = dto.getFullname();
                            String refNumber = fullName.substring(fullName.indexOf("(") + 1, fullName.indexOf(")"));
                            // Opens the profile image view, passing the session password along
                            // with the candidate id and reference.
                            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                            intent.putExtra("candidate_user_id",dto.getUserID());
                            intent.putExtra("password",userDetail.get("password"));
                            intent.putExtra("refrence_id",refNumber);
                            intent.putExtra("type","profileImage");
                            startActivity(intent);
                        }
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    String errorMsg = "";
                    // NoConnectionError is a subclass of NetworkError in Volley, so it must be
                    // tested first to get its own message; types not listed leave the message
                    // empty.
                    if (error instanceof NoConnectionError) {
                        errorMsg = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        errorMsg = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        errorMsg = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        errorMsg = "Please try again after some time!!";
                    } else if (error instanceof NetworkError) {
                        errorMsg = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        errorMsg = "Please check your internet connection.";
                    }

                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });

            //Set the Time to timeout the Connection is not Found After 5 sec
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // With the 5000 ms policy and zero retries, one timeout goes straight to the error
            // listener; the request runs on the app-wide queue.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private ArrayList<DashboardFragmentData> parseSearchList(JSONObject response) {
        try {
            // Results sit under a key containing a space.
            JSONArray dataArray = response.getJSONArray("Searched Candidates");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                // getString throws if any key is missing, which ends the loop; rows parsed before
                // that are still returned.
                String userId = dataObject.getString("user_id");
                String candidateName = dataObject.getString("name");
                String height = dataObject.getString("height");
                String monthlyIncome = dataObject.getString("monthly_income");
                String DOB = dataObject.getString("DoB");
                String lastLogin = dataObject.getString("last_login");
                String qualification = dataObject.getString("qualification");
                String imgPath = dataObject.getString("img_path");
                String color = dataObject.getString("color");
                // This response has no favourite / interest flags: "N" hides those badges.
                DashboardFragmentData object1 = new DashboardFragmentData(userId, candidateName, height, monthlyIncome, lastLogin, DOB, qualification, imgPath, "N", "N", "N", color);
                resultList.add(object1);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

        return resultList;
    }
}
