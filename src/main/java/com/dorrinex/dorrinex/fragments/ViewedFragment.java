/*
 * Shows a scrolling list of profiles fetched from the endpoint in matchUrl. The first page, rows 1
 * to 500, is loaded through SimpleVolleyApiCall, and each later page is fetched here by a direct
 * Volley POST. onCreateView reads the arguments and session credentials, wires the RecyclerView
 * and starts the first load; that load's success callback builds the adapter and attaches
 * Paginate. Paginate's onLoadMore moves the from/to window and calls loadNextDataFromApi, and
 * Paginate polls the shared loading and loadingDone flags to decide whether to ask for more.
 * Network errors, empty results and a password mismatch each switch the screen to a different
 * state.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.paginate.Paginate;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.others.SimpleVolleyApiCall;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint check for fragments with a non-default constructor is silenced here; onCreateView reads
 * both values from the arguments rather than from the fields, which is what keeps a re-created
 * instance working.
 */
@SuppressLint("ValidFragment")
public class ViewedFragment extends Fragment {
    Context context;
    /**
     * Inclusive row range sent with each request; getDataFromApi resets it to 1 to 500 and
     * onLoadMore shifts it forward.
     */
    public int from = 1;
    public int to = 500;

    /**
     * Receives the rows parsed from the most recent paged response, replacing whatever it held
     * before.
     */
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
    String matchListType;
    private RecyclerView mRecyclerView;
    ProgressBar progressDialog;
    MyRecyclerViewAdapter mAdapter;
    private String userId, password, loginStatus;
    /**
     * Set from the size of each paged response; Paginate reads it through hasLoadedAllItems and
     * stops calling onLoadMore once it is true.
     */
    public boolean loadingDone = false;
    /**
     * True while a paged request is in flight so Paginate does not start a second one; the status
     * "1", status "0" and network-error paths of loadNextDataFromApi set it back to false.
     */
    boolean loading;
    Button retryWhenNetConnect;
    ImageView imageViewNetworkError;
    Paginate.Callbacks callbacks;
    private SimpleVolleyApiCall simpleVolleyApiCall;
    private String matchUrl;
    private HashMap<String, String> userDetail;

    /**
     * Empty constructor for re-creation by the system; such an instance gets its list type and URL
     * only from the arguments bundle.
     */
    public ViewedFragment() {
    }

    /**
     * The list type and endpoint are fixed per instance and reused by both the first load and the
     * paged loads; the arguments keep them for a re-creation.
     */
    public ViewedFragment(String matchListType, String matchUrl) {
        this.matchUrl = matchUrl;
        this.matchListType = matchListType;
        Bundle args = new Bundle();
        args.putString("matchListType", matchListType);
        args.putString("matchUrl", matchUrl);
        setArguments(args);
    }

    private Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_viewed_by_me, container, false);
        // Precondition: arguments must have been set, since getArguments() is dereferenced
        // directly.
        matchListType = getArguments().getString("matchListType");
        matchUrl = getArguments().getString("matchUrl");
        mRecyclerView = view.findViewById(R.id.recycler_view_profile_viewed_by_me);
        progressDialog = view.findViewById(R.id.progressBar_pagination);
        imageViewNetworkError = view.findViewById(R.id.imageView_network_error);
        retryWhenNetConnect = view.findViewById(R.id.retryWhenNetConnect);
        // Session credentials are read once per view creation; loadNextDataFromApi sends user_id,
        // password and login_status from them with every paged request.
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts the first load before callbacks is assigned below; onSuccess reads that field
        // when it builds Paginate, so the assignment must have happened by the time the result
        // arrives.
        getDataFromApi();

        // Paginate calls onLoadMore when the user nears the end of the list, provided isLoading
        // and hasLoadedAllItems both return false.
        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Set before the request is sent so a scroll event arriving meanwhile does not
                // start a duplicate page.
                loading = true;
                // The window moves past the previous end: after the first load (1 to 500) this
                // gives from 501 and to 510, then 511 to 520 on the next call.
                from = to + 1;
                to = to + 10;

                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return loadingDone;
            }
        };
        // Retry reruns the whole first load, which also resets the window to 1 to 500.
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromApi();
            }
        });
        return view;
    }

    /**
     * Loads the first page and rebuilds the adapter and Paginate from it. Resetting from and to
     * first means a retry after paging has started begins again at row 1.
     */
    void getDataFromApi() {
        from = 1;
        to = 500;
        simpleVolleyApiCall = new SimpleVolleyApiCall(from, to, matchUrl, matchListType, getContext());
        simpleVolleyApiCall.getDataSet(new SimpleVolleyApiCall.VolleyCallBack() {
            @Override
            public void onSuccess(final ArrayList<DashboardFragmentData> list, int from1, int to1) {

                // A fresh adapter over the returned list replaces any earlier one, so a retry
                // discards the rows shown before.
                mAdapter = new MyRecyclerViewAdapter(getActivity(), list, R.drawable.add_button);
                mRecyclerView.setAdapter(mAdapter);
                // Paginate is attached each time data arrives. A threshold of 1 asks for more when
                // the list is within one item of its end, and no loading row is added;
                // loadNextDataFromApi shows progressDialog instead.
                Paginate.with(mRecyclerView, callbacks).setLoadingTriggerThreshold(1).addLoadingListItem(false).build();
                progressDialog.setVisibility(View.GONE);

                imageViewNetworkError.setVisibility(View.INVISIBLE);

                // A null list and an empty list both show the no-result image with no retry
                // button; only a non-empty list hides the image.
                if (list == null) {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_me);
                    retryWhenNetConnect.setVisibility(View.GONE);
                } else {
                    if (list.size() == 0) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageViewNetworkError.setImageResource(R.drawable.no_result_me);
                        retryWhenNetConnect.setVisibility(View.GONE);
                    } else {
                        retryWhenNetConnect.setVisibility(View.GONE);
                        imageViewNetworkError.setVisibility(View.GONE);
                    }

                }

                mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        // Rows are looked up by adapter position in the list this callback
                        // captured.
                        DashboardFragmentData fragmentData = list.get(position);
                        String imageLink = fragmentData.getImg_path();
                        String fullName = fragmentData.getFullname();
                        // The reference number is shown in parentheses inside the full name
                        String referneceNo = fullName.substring(fullName.indexOf("(") + 1, fullName.indexOf(")"));
                        Intent viewProfile = new Intent(getContext(), ViewFullProfileActivity.class);
                        viewProfile.putExtra("reffrenceNo", referneceNo);
                        viewProfile.putExtra("user_id", fragmentData.getUserID());
                        viewProfile.putExtra("candidate_name", fragmentData.getFullname());
                        viewProfile.putExtra("flagMatchListCall", "3");
                        startActivity(viewProfile);
                    }

                    @Override
                    public void onImageClick(int position, View v) {
                        DashboardFragmentData fragmentData = list.get(position);
                        String fullName = fragmentData.getFullname();
                        // Same extraction as for item clicks: for "Name (M1024)" the brackets sit
                        // at indexes 5 and 11, so substring(6, 11) yields "M1024"; a name lacking
                        // either bracket makes substring throw.
                        String referneceNo = fullName.substring(fullName.indexOf("(") + 1, fullName.indexOf(")"));

                        Intent intent1 = new Intent(getActivity(), ProfileDetailActivity.class);
                        intent1.putExtra("candidate_user_id", fragmentData.getUserID());
                        intent1.putExtra("password", userDetail.get("password"));
                        intent1.putExtra("refrence_id", referneceNo);
                        intent1.putExtra("type", "profileImage");
                        startActivity(intent1);
                    }
                });
            }

            @Override
            public void onError() {
                // A failed first load shows the no-network image and the retry button, the only
                // state in which retry is made visible.
                imageViewNetworkError.setVisibility(View.VISIBLE);
                imageViewNetworkError.setImageResource(R.drawable.no_network);
                retryWhenNetConnect.setVisibility(View.VISIBLE);
            }

            @Override
            public void zeroResult() {
                // Same no-result screen as an empty list in onSuccess.
                imageViewNetworkError.setVisibility(View.VISIBLE);
                imageViewNetworkError.setImageResource(R.drawable.no_result_me);
                retryWhenNetConnect.setVisibility(View.GONE);
            }

            @Override
            public void passwordMissMatch() {
                // Clears both the local database login and the session preferences, then closes
                // the host activity.
                new Database(getActivity()).logout();
                new SessionSharedPreffrence(getActivity()).logoutUser();
                getActivity().finish();
            }
        });


    }

    /**
     * Fetches the page for the current from/to window from the same endpoint as the first load. It
     * parses the result with the SimpleVolleyApiCall created by getDataFromApi, so getDataFromApi
     * must have run first.
     */
    private void loadNextDataFromApi() {
        // Hidden again on status "1", on status "0" and on a network error.
        progressDialog.setVisibility(View.VISIBLE);
        String user_id = userDetail.get("user_id");
        String password = userDetail.get("password");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("password", password);
            jsonObject.put("login_status", loginStatus);
            jsonObject.put("from", from);
            jsonObject.put("to", to);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, matchUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("status").equals("1")) {
                            forLoadingList = simpleVolleyApiCall.parseMethod(response);
                            loading = false;
                            // matchListType doubles as the JSON key of the result array. More than
                            // three entries keeps paging open, so 4 rows leave loadingDone false,
                            // while 3 or fewer set it true and Paginate stops.
                            if (response.getJSONArray(matchListType).length() > 3) {
                                loadingDone = false;
                            } else {
                                loadingDone = true;
                            }
                            progressDialog.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();

                        } else if (response.getString("status").equals("0")) {
                            // Status "0" only clears the loading state and leaves loadingDone
                            // unchanged, so Paginate may call onLoadMore again.
                            loading = false;
                            progressDialog.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Clearing loading lets Paginate call onLoadMore again on a later scroll.
                    loading = false;
                    progressDialog.setVisibility(View.GONE);

                }
            });
            // 5000 ms timeout with zero retries, so a slow page fails after about five seconds and
            // goes to onErrorResponse.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request is handed to the queue held by the DorriNex singleton.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
