/*
 * Shows a scrolling list of match profiles fetched from the URL and list type passed in its
 * arguments, and pages in further results as the user scrolls. onCreateView reads the arguments,
 * sets up the RecyclerView and calls getData. The MatchesVolleyApiCall callback from getData
 * installs the adapter, attaches Paginate and chooses between the list, no-results and no-network
 * views. Paginate calls onLoadMore, which moves the static from/to window forward and posts
 * loadNextDataFromApi; that response clears loading and sets loadingDone. onResume registers a
 * connectivity receiver that onPause unregisters, and may reload the list when a saved preference
 * flag is set.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.paginate.Paginate;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.MatchesVolleyApiCall;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's ValidFragment check is suppressed because the class has a constructor with parameters
 * besides the empty one.
 */
@SuppressLint("ValidFragment")
public class NewMatchesFragment extends Fragment {
    /**
     * Set false in onCreateView, true in onResume and false again by the connectivity receiver; in
     * the shown code it only guards the first getData call in onCreateView.
     */
    boolean loaded = false;
    /**
     * The no-argument constructor lets the framework recreate the fragment; the list type and URL
     * then come back from the arguments Bundle, which onCreateView reads.
     */
    public NewMatchesFragment() {
    }
    String matchListType;
    private String matchUrl;
    private RecyclerView mRecyclerView;
    private MyRecyclerViewAdapter mAdapter;
    private ImageView imageViewNetworkError;
    private Button retryWhenNetConnect;
    private HashMap<String, String> userDetail;
    ProgressBar progressDialog;
    /**
     * True while a next-page request is in flight; Paginate reads it through isLoading, so it does
     * not fire onLoadMore again until a response or an error clears it.
     */
    boolean loading;
    /**
     * from, to and loadingDone are static, so every instance of this fragment shares one paging
     * window and one end-of-list flag; getData resets them to 1, 500 and false.
     */
    public static int from;
    public static int to;
    public static boolean loadingDone;
    /**
     * Replaced by the parsed page on each successful next-page response; its size decides
     * loadingDone.
     */
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
    MatchesVolleyApiCall matchesVolleyApiCall;

    /**
     * Stores both values in the arguments Bundle as well as the fields, because onCreateView reads
     * them back through getArguments(), which also works after recreation through the empty
     * constructor.
     */
    public NewMatchesFragment(String matchListType, String matchUrl) {
        this.matchListType = matchListType;
        this.matchUrl = matchUrl;
        Bundle args = new Bundle();
        args.putString("matchListType", matchListType);
        args.putString("matchUrl", matchUrl);
        setArguments(args);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_matches, container, false);
        matchListType = getArguments().getString("matchListType");
        matchUrl = getArguments().getString("matchUrl");
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_new_matches);
        progressDialog = (ProgressBar) view.findViewById(R.id.progressBar_pagination);
        imageViewNetworkError = (ImageView) view.findViewById(R.id.imageView_network_error);
        retryWhenNetConnect = (Button) view.findViewById(R.id.retryWhenNetConnect);

        // The stored user details supply user_id, password and login_status for next-page
        // requests, and the password for the photo screen.
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // loaded is forced to false just above, so the first list load always runs when the view
        // is created.
        loaded = false;
        if (!loaded)
            getData("");

        // Reads the NetworkInfo extra stored under "networkInfo"; both the connected branch and
        // the other branch only reset loaded to false and start no reload here.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                NetworkInfo info = (NetworkInfo) extras.getParcelable("networkInfo");
                NetworkInfo.State state = info.getState();

                if (state == NetworkInfo.State.CONNECTED) {

                    loaded = false;

                } else {
                    loaded = false;
                }

            }
        };

        // Example: after getData sets from=1 and to=500, the first onLoadMore sets from=501 and
        // to=510 and posts that window; the next call asks for 511 to 520.
        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                loading = true;
                from = to + 1;
                to = to + 10;

                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            // Stays false until a next-page response returns four or fewer items.
            @Override
            public boolean hasLoadedAllItems() {
                return loadingDone;
            }
        };

        // Retry restarts from the first window through getData, which attaches Paginate again
        // because fromWhere is not "resume".
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("");
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loaded = true;

        // Only the one-sided perfect-match list reloads on resume, and only when PreferenceUpdated
        // is true; that getData("resume") path clears the flag on success and attaches no new
        // Paginate.
        if (matchListType.equals("Perfect_Match_List_OneSide")) {
            boolean prefUpdate = DorriNex.readFromPreferences(getActivity(), "PreferenceUpdated", false);
            if (prefUpdate) {
                getData("resume");
            }
        }

        // Registered here and unregistered in onPause, so the receiver is active only while the
        // fragment is resumed; the two calls must stay paired, since unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    BroadcastReceiver broadcastReceiver;

    Paginate.Callbacks callbacks;

    /**
     * Loads the first window, items 1 to 500, from scratch: it resets the shared paging state and
     * builds a MatchesVolleyApiCall whose callback replaces the adapter with the returned list.
     * fromWhere "resume" clears PreferenceUpdated instead of attaching Paginate; any other value,
     * such as "", attaches it.
     */
    void getData(final String fromWhere) {
        loadingDone = false;
        from = 1;
        to = 500;
        // The catch covers the JSONException declared by building or starting the request; the
        // exception is only printed, so the screen keeps its current state.
        try {
            matchesVolleyApiCall = new MatchesVolleyApiCall(matchUrl, matchListType, getContext(), from, to);
            final MatchesVolleyApiCall.VolleyCallBack callBack = new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int flagRefreshPagination, int successStatus) {


                    // A new adapter is created on every successful load, so the list shown before
                    // and its click listener are replaced.
                    mAdapter = new MyRecyclerViewAdapter(getActivity(), list,R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);

                    if (fromWhere.equals("resume")) {
                        DorriNex.saveToPreferences(getActivity(), "PreferenceUpdated", false);
                    } else {
                        // Paginate watches the RecyclerView scroll and calls callbacks.onLoadMore
                        // near the end of the list, checking isLoading and hasLoadedAllItems; the
                        // loading-item flag takes the value loading has at this moment.
                        Paginate.with(mRecyclerView, callbacks)
                                .setLoadingTriggerThreshold(1)
                                .addLoadingListItem(loading)
                                .build();
                    }

                    // A null or empty list shows the no-results image and leaves the RecyclerView
                    // visibility unchanged; a non-empty list hides the error image and the retry
                    // button and shows the list.
                    progressDialog.setVisibility(View.GONE);
                    if (list == null) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                    } else {
                        if (list.size() == 0) {
                            imageViewNetworkError.setVisibility(View.VISIBLE);
                            imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                        } else {
                            if (list.size() > 0) {
                                imageViewNetworkError.setVisibility(View.GONE);
                                retryWhenNetConnect.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // Both handlers read from the list captured by this callback, so each position
                    // indexes the first-page list given to the adapter.
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData dashboardFragmentData = list.get(position);
                            dashboardFragmentData.getImg_path();
                            // Example: a full name of "Name (R1)" yields the reference "R1"; a
                            // name with no ")" makes substring throw
                            // StringIndexOutOfBoundsException.
                            String name = dashboardFragmentData.getFullname();
                            // Reference number is shown in brackets inside the full name
                            String reff = name.substring(name.indexOf("(") + 1, name.indexOf(")"));

                            Intent fullProfileIntent = new Intent(getContext(), ViewFullProfileActivity.class);
                            fullProfileIntent.putExtra("reffrenceNo", reff);
                            fullProfileIntent.putExtra("user_id", dashboardFragmentData.getUserID());
                            fullProfileIntent.putExtra("candidate_name", dashboardFragmentData.getFullname());
                            fullProfileIntent.putExtra("flagMatchListCall", "3");
                            startActivity(fullProfileIntent);

                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData dashboardFragmentData = list.get(position);
                            String name = list.get(position).getFullname();
                            String reff = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
                            // Opens ProfileDetailActivity for the profile image, passing the
                            // signed-in user's stored password with the candidate id and the
                            // reference parsed as in onItemClick.
                            Intent photoIntent = new Intent(getActivity(), ProfileDetailActivity.class);
                            photoIntent.putExtra("candidate_user_id", dashboardFragmentData.getUserID());
                            photoIntent.putExtra("password", userDetail.get("password"));
                            photoIntent.putExtra("refrence_id", reff);
                            photoIntent.putExtra("type", "profileImage");
                            startActivity(photoIntent);
                        }
                    });

                }

                @Override
                public void onError() {
                    // A network failure hides the list and shows the retry button, which calls
                    // getData again.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);

                    imageViewNetworkError.setImageResource(R.drawable.no_network);
                    retryWhenNetConnect.setVisibility(View.VISIBLE);
                }

                @Override
                public void onZero() {
                    // A zero-result answer only shows the no-results image; the list and retry
                    // visibility stay as they were.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                }

                @Override
                public void passwordMissMatch() {
                    // A password mismatch signs the user out of both the local database and the
                    // session preferences, then closes the hosting activity.
                    new Database(getActivity()).logout();
                    new SessionSharedPreffrence(getActivity()).logoutUser();
                    getActivity().finish();
                }
            };
            matchesVolleyApiCall.getDataSet(callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the current from/to window to matchUrl with the stored credentials and fixed filter
     * values, and shows the pagination spinner until the response or the error arrives.
     */
    private void loadNextDataFromApi() {
        progressDialog.setVisibility(View.VISIBLE);

        String userId = userDetail.get("user_id");
        String password = userDetail.get("password");
        String loginStatus = userDetail.get("login_status");

        JSONObject params = new JSONObject();
        try {
            params.put("user_id", userId);
            params.put("password", password);
            params.put("from", from);
            params.put("to", to);
            params.put("report_of", "%");
            params.put("photo_available", "%");
            params.put("first_name_start_with", "");
            params.put("last_name_start_with", "");
            params.put("keyword_search", "");
            params.put("r_u", "R");
            params.put("ref_no", "");
            params.put("sort_by", "1");
            params.put("kundali_match", "NO");
            params.put("login_status", loginStatus);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    matchUrl, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Status "1" parses the page and decides whether more remain;
                                // status "0" only stops loading, so loadingDone is unchanged and
                                // Paginate may try again.
                                if (response.getString("status").equals("1")) {
                                    loading = false;
                                    forLoadingList = matchesVolleyApiCall.parseMethod(response);
                                    // Five or more items keep paging open; four or fewer mark the
                                    // list as fully loaded. Example: a page of 3 sets loadingDone
                                    // to true, so hasLoadedAllItems stops further loads.
                                    if (forLoadingList.size() > 4) {
                                        loadingDone = false;
                                    } else {
                                        loadingDone = true;
                                    }
                                    progressDialog.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();

                                } else if (response.getString("status").equals("0")) {
                                    loading = false;
                                    progressDialog.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Clearing loading after a parse error lets Paginate call
                                // onLoadMore again.
                                loading = false;
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loading = false;
                    // Moves the window back so the failed page is requested again. Example: a
                    // failed from=501, to=510 sets to=500, and the next onLoadMore recomputes 501
                    // to 510.
                    to = from - 1;
                    progressDialog.setVisibility(View.GONE);
                }
            });

            // A 5000 ms timeout with no retries, so a timeout goes straight to the error listener.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
