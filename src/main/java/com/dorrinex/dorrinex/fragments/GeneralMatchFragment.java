/*
 * Shows a scrollable, paged list of match profiles and opens a profile screen when a row or its
 * image is tapped. getData loads the first window (rows 1 to 500) through MatchesVolleyApiCall and
 * installs a new adapter and Paginate hook. Scrolling near the end calls loadNextDataFromApi,
 * which posts JSON for the next ten rows and updates the shared from/to window and the
 * loading/loadingDone flags that Paginate polls. A filter result arriving with request code 400
 * goes through callMethod to getDataFromActivity, which stores the filter fields and reloads. From
 * then on, later pages use the filter URL and fields instead of the defaults.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.StatedFragment;
import com.paginate.Paginate;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.MatchesVolleyApiCall;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.others.DorriNex;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * StatedFragment is the base class; the view fields below are filled by ButterKnife when
 * onCreateView binds them, and are only valid between that bind and the view's teardown.
 */
public class GeneralMatchFragment extends StatedFragment {
    /**
     * Replaced on every full reload; loadNextDataFromApi reuses its parseMethod to turn later
     * pages into list items.
     */
    MatchesVolleyApiCall matchesVolleyApiCall;
    /**
     * Session map read for the "user_id", "password" and "login_status" keys when building
     * requests and profile intents.
     */
    private HashMap<String, String> userDetail;
    @BindView(R.id.imageView_network_error)
    LinearLayout imageViewNetworkError;
    /**
     * Holds only the most recently parsed page; its size decides whether more pages are expected.
     */
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
    /**
     * Both values come back from the fragment arguments in onCreateView, so they are set even when
     * the fragment was created with the no-argument constructor.
     */
    String matchListType;
    String listUrl;

    @BindView(R.id.imageAlert)
    ImageView imageAlert;
    @BindView(R.id.recycler_view_filter_matches)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar_pagination)
    ProgressBar progressDialog;
    @BindView(R.id.retryWhenNetConnect)
    Button retryWhenNetConnect;

    private LinearLayoutManager mLayoutManager;
    MyRecyclerViewAdapter mAdapter;
    /**
     * Reported to Paginate through isLoading; true from the start of a page request until its
     * response or error handler runs.
     */
    boolean loading;
    /**
     * Reported to Paginate through hasLoadedAllItems; reset to false by each full reload.
     */
    public boolean loadingDone;
    Context context;
    Paginate.Callbacks callbacks;

    /**
     * Filter settings stored by getDataFromActivity. While filterWebUrl is null, paging sends
     * fixed defaults to listUrl instead.
     */
    String filterWebUrl, filteringTab, firstNameStart, lastNameStart, matchCandidate,
            photoAvailability, keywordSearch, showDetailsOf, sortedBy, refrenceNo, filterByKundali;
    /**
     * Row window of the current request. A full load uses 1 to 500, and each further page moves it
     * forward by ten rows.
     */
    public int from, to;
    private String loginStatus, password;
    /**
     * Needed so the framework can re-create the fragment; the list type and URL are then read from
     * the arguments.
     */
    public GeneralMatchFragment() {
    }

    /**
     * Only the two strings go into the arguments Bundle; context is held in a field and is used
     * later for the layout managers.
     */
    @SuppressLint("ValidFragment")
    public GeneralMatchFragment(String matchListType, String listUrl, Context context) {
        this.matchListType = matchListType;
        this.listUrl = listUrl;
        Bundle args = new Bundle();
        args.putString("matchListType", matchListType);
        args.putString("listUrl", listUrl);
        setArguments(args);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.filtered_list_ui, container, false);

        // Reading from the arguments rather than the fields covers both construction paths.
        matchListType = getArguments().getString("matchListType");

        listUrl = getArguments().getString("listUrl");
        // Must run before any view field is touched; it assigns them through
        // GeneralMatchFragment_ViewBinding.
        ButterKnife.bind(this, rootView);
        {
            getActivity().setTitle(R.string.app_name);
        }

        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // userDetail must be loaded before paging or a row tap, since both read session values
        // from it.
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
        getData();

        // Paginate checks isLoading and hasLoadedAllItems and calls onLoadMore only when both are
        // false. The same callbacks object is attached again after every full load.
        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                // Load next page of data from the server
                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {
                // Indicate whether new page loading is in progress or not
                return loading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                // Indicate whether all data (pages) are loaded or not
                return loadingDone;
            }
        };
        // A retry repeats the whole first load, which resets the window to 1 to 500 and
        // loadingDone to false.
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        return rootView;

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts a full, unfiltered reload using listUrl and matchListType. The results replace the
     * adapter, and the callbacks switch between list, no-result and no-network views.
     */
    void getData() {


        loadingDone = false;
        from = 1;
        to = 500;
        try {

            matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int parseFrom, int parseTo) {

                    // Each success creates a fresh adapter over the returned list, so earlier
                    // pages are dropped.
                    imageViewNetworkError.setVisibility(View.GONE);
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);

                    // Triggers onLoadMore when the list is scrolled to within one item of its end.
                    // No loading row is added, because progressBar_pagination shows progress
                    // instead.
                    Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();
                    progressDialog.setVisibility(View.GONE);

                    // A null list and an empty list are handled alike: both show the no-result
                    // image with the retry button hidden.
                    if(list == null){
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                        retryWhenNetConnect.setVisibility(View.GONE);
                    }
                    else{
                        if (list.size() == 0) {
                            imageViewNetworkError.setVisibility(View.VISIBLE);
                            imageAlert.setImageResource(R.drawable.no_result_found);
                            retryWhenNetConnect.setVisibility(View.GONE);
                        } else {
                            retryWhenNetConnect.setVisibility(View.GONE);
                            imageViewNetworkError.setVisibility(View.GONE);
                        }
                    }
                    // This method will be called when item in RecyclerView is clicked
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData temp = list.get(position);
                            temp.getImg_path();
                            String name = temp.getFullname();
                            // The reference number is the text between the first "(" and the first
                            // ")" of the full name. For example, "Name (AB12)" gives "AB12". The
                            // name must contain both characters in that order.
                            String refrenceNo = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
                            Intent gotoProfile = new Intent(getContext(), ViewFullProfileActivity.class);
                            // ViewFullProfileActivity reads these extra keys, including the
                            // "reffrenceNo" spelling and the "3" flag.
                            gotoProfile.putExtra("reffrenceNo", refrenceNo).putExtra("user_id", temp.getUserID())
                                    .putExtra("candidate_name", temp.getFullname())
                                    .putExtra("flagMatchListCall", "3");
                            startActivity(gotoProfile);

                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData temp = list.get(position);
                            String name = temp.getFullname();
                            String refrenceNo = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
                            Intent imageIntent = new Intent(getActivity(), ProfileDetailActivity.class);
                            // Passes the session password along with the candidate id and
                            // reference so the image screen can make its own request.
                            imageIntent.putExtra("candidate_user_id", temp.getUserID())
                                    .putExtra("password", userDetail.get("password"))
                                    .putExtra("refrence_id", refrenceNo)
                                    .putExtra("type", "profileImage");
                            startActivity(imageIntent);
                        }
                    });
                }

                @Override
                public void onError() {
                    // A failed first load shows the no-network image and offers the retry button.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_network);
                    retryWhenNetConnect.setVisibility(View.VISIBLE);
                }

                @Override
                public void onZero() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_result_found);
                    retryWhenNetConnect.setVisibility(View.GONE);
                }

                @Override
                public void passwordMissMatch() {
                    // A server-reported password mismatch clears the local database and session,
                    // then closes the host activity.
                    new Database(getActivity()).logout();
                    new SessionSharedPreffrence(getActivity()).logoutUser();
                    getActivity().finish();
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the next page for Paginate. It sets loading first so Paginate will not fire again
     * while this request is pending.
     */
    private void loadNextDataFromApi() {
        loading = true;

        // This advances the window by ten rows. After a full load of 1 to 500 it asks for 501 to
        // 510, then 511 to 520, and so on.
        from = to + 1;
        to = to + 10;
        progressDialog.setVisibility(View.VISIBLE);
        String user_id = userDetail.get("user_id");
        String password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");
        JSONObject sendFilteredData = new JSONObject();

        try {

            sendFilteredData.put("user_id", user_id);
            sendFilteredData.put("password", password);
            sendFilteredData.put("login_status", loginStatus);
            sendFilteredData.put("from", from);
            sendFilteredData.put("to", to);
            // Filter mode begins once getDataFromActivity has stored a filter URL. Otherwise each
            // field gets a default, such as "%" for report_of and photo_available, "R" for r_u,
            // "1" for sort_by and "NO" for kundali_match.
            boolean filtered = filterWebUrl != null;
            sendFilteredData.put("report_of", filtered ? matchCandidate : "%");
            sendFilteredData.put("photo_available", filtered ? photoAvailability : "%");
            sendFilteredData.put("first_name_start_with", filtered ? firstNameStart : "");
            sendFilteredData.put("last_name_start_with", filtered ? lastNameStart : "");
            sendFilteredData.put("keyword_search", filtered ? keywordSearch : "");
            sendFilteredData.put("r_u", filtered ? showDetailsOf : "R");
            sendFilteredData.put("ref_no", filtered ? refrenceNo : "");
            sendFilteredData.put("sort_by", filtered ? sortedBy : "1");
            sendFilteredData.put("kundali_match", filtered ? filterByKundali : "NO");

            System.out.println("In GeneralMatchFragment");

            // The same "filtered" test picks the endpoint, so the body and the URL always match
            // each other.
            JsonObjectRequest reqGetMatchData = new JsonObjectRequest(Request.Method.POST, filtered ? filterWebUrl : listUrl, sendFilteredData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Status "1" means a page arrived. More than three parsed rows
                                // keeps paging on, and three or fewer ends it. For example, 10
                                // rows means continue, while 2 rows sets loadingDone.
                                if (response.getString("status").equals("1")) {
                                    loading = false;
                                    forLoadingList = matchesVolleyApiCall.parseMethod(response);
                                    mAdapter.notifyDataSetChanged();
                                    if (forLoadingList.size() > 3) {
                                        loadingDone = false;
                                    } else {
                                        loadingDone = true;
                                    }
                                    progressDialog.setVisibility(View.GONE);

                                } else if (response.getString("status").equals("0")) {
                                    loading = false;
                                    progressDialog.setVisibility(View.GONE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                loading = false;
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // No error type has its own handling; every error falls through to the common
                    // reset below.
                    if (error instanceof NetworkError) {

                    } else if (error instanceof ServerError) {

                    } else if (error instanceof AuthFailureError) {

                    } else if (error instanceof ParseError) {

                    } else if (error instanceof NoConnectionError) {

                    } else if (error instanceof TimeoutError) {

                    }
                    loading = false;
                    // Rolls the window back so the next attempt asks for the same rows. If 501 to
                    // 510 fails, to becomes 500, and the next call requests 501 to 510 again.
                    to = from - 1;
                    progressDialog.setVisibility(View.GONE);
                }
            });
            // Allows 5000 ms per attempt with zero retries, so a timeout goes straight to the
            // error listener.
            reqGetMatchData.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request goes through the application-wide Volley queue held by DorriNex.
            DorriNex.getInstance().addToRequestQueue(reqGetMatchData);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Applies a filter from the filter screen. It stores every field for later paging, resets the
     * window to 1 to 500 and loadingDone, then starts a filtered first load through
     * sendDataForWebCall.
     */
    public void getDataFromActivity(String filterWebUrl, String filteringTab, String firstNameStart, String lastNameStart,
                                    String matchCandidate, String photoAvailability, String keywordSearch, String showDetailsOf,
                                    String refrenceNo, String sortedBy, String kundaliMatch, String password) {
        this.filterWebUrl = filterWebUrl;
        this.filteringTab = filteringTab;
        this.firstNameStart = firstNameStart;
        this.lastNameStart = lastNameStart;
        this.matchCandidate = matchCandidate;
        this.photoAvailability = photoAvailability;
        this.keywordSearch = keywordSearch;
        this.showDetailsOf = showDetailsOf;
        this.sortedBy = sortedBy;
        this.refrenceNo = refrenceNo;
        this.filterByKundali = kundaliMatch;
        this.password = password;

        loadingDone = false;
        from = 1;
        to = 500;
        // Session details are read again here, because this method can run from onActivityResult.
        SessionSharedPreffrence session = new SessionSharedPreffrence(getContext());
        userDetail = session.getUserDetails();
        String user_id = userDetail.get("user_id");
        try {
             matchesVolleyApiCall = new MatchesVolleyApiCall(filterWebUrl, filteringTab, getContext(), from, to);
             matchesVolleyApiCall.sendDataForWebCall(password, firstNameStart, lastNameStart, matchCandidate, photoAvailability, keywordSearch, showDetailsOf, sortedBy, refrenceNo, kundaliMatch, user_id, new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int parseFrom, int parseTo) {

                    imageViewNetworkError.setVisibility(View.GONE);
                    // The layout manager is replaced along with the adapter, so the filtered list
                    // starts at the top.
                    mLayoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);

                    Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();
                    progressDialog.setVisibility(View.GONE);

                    // Only an empty list is checked here. The retry button's visibility is not
                    // changed by any of these filter-load callbacks.
                    if (list.size() == 0) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                    }
                    // This method will be called when item in RecyclerView is clicked
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData temp = list.get(position);
                            temp.getImg_path();
                            String name = temp.getFullname();
                            String refrenceNo = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
                            Intent gotoProfile = new Intent(getContext(), ViewFullProfileActivity.class);
                            gotoProfile.putExtra("reffrenceNo", refrenceNo).putExtra("user_id", temp.getUserID())
                                    .putExtra("candidate_name", temp.getFullname())
                                    .putExtra("flagMatchListCall", "3");
                            startActivity(gotoProfile);

                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData temp = list.get(position);
                            String name = temp.getFullname();
                            String refrenceNo = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
                            Intent imageIntent = new Intent(getActivity(), ProfileDetailActivity.class);
                            imageIntent.putExtra("candidate_user_id", temp.getUserID())
                                    .putExtra("password", userDetail.get("password"))
                                    .putExtra("refrence_id", refrenceNo)
                                    .putExtra("type", "profileImage");
                            startActivity(imageIntent);
                        }
                    });
                }

                // Shows the no-network image for a failed filtered load.
                @Override
                public void onError() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_network);
                }

                @Override
                public void onZero() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_result_found);
                }

                // Handles a password mismatch the same way as the unfiltered load: local data and
                // session are cleared and the activity is closed.
                @Override
                public void passwordMissMatch() {
                    new Database(getActivity()).logout();
                    new SessionSharedPreffrence(getActivity()).logoutUser();
                    getActivity().finish();
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request code 400 is handled, and only when result data is present. Its extras carry the
     * filter settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 400: {
                if (data != null) callMethod(data);
            }
        }
    }

    /**
     * Maps the result extras onto getDataFromActivity's parameters in order. The "webUrl" extra
     * becomes filterWebUrl, and "filterByKundali" becomes kundaliMatch.
     */
    private void callMethod(Intent data) {

        getDataFromActivity(data.getStringExtra("webUrl"), data.getStringExtra("filteringTab"), data.getStringExtra("firstNameStart")
                , data.getStringExtra("lastNameStart"), data.getStringExtra("matchCandidate"), data.getStringExtra("photoAvailability")
                , data.getStringExtra("keywordSearch"), data.getStringExtra("showDetailsOf"), data.getStringExtra("refrenceNo")
                , data.getStringExtra("sortedBy"), data.getStringExtra("filterByKundali"), data.getStringExtra("password"));
    }
}
