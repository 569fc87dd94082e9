/*
 * Shows a paged list of match profiles in a RecyclerView and opens a profile screen when an entry
 * or its photo is tapped. The first page, entries 1 to 500, is fetched through
 * MatchesVolleyApiCall. getData fetches it with the stored list URL, and runs from onCreateView
 * and from the retry button. getDataFromActivity fetches it with filter values passed directly or
 * unpacked from a result Intent by callMethod. Each successful first page builds a new adapter and
 * attaches Paginate, whose callbacks read the loading and loadingDone flags and call
 * loadNextDataFromApi. That method posts a request for the next ten entries, and the from/to
 * window, filter fields and session map are shared between these paths.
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
import com.android.volley.RetryPolicy;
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
 * The non-default constructor below would otherwise trigger the ValidFragment lint check.
 */
@SuppressLint("ValidFragment")
public class FilteredListFragment extends StatedFragment {
    /**
     * Both values are also saved in the arguments bundle and re-read in onCreateView, so they
     * survive when the fragment is rebuilt through the no-argument constructor.
     */
    String matchListType, listUrl;

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.recycler_view_filter_matches)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar_pagination)
    ProgressBar progressDialog;
    @BindView(R.id.imageView_network_error)
    LinearLayout imageViewNetworkError;
    @BindView(R.id.imageAlert)
    ImageView imageAlert;
    @BindView(R.id.retryWhenNetConnect)
    Button retryWhenNetConnect;
    /**
     * Holds the caller from the latest first-page load; loadNextDataFromApi reuses its
     * parseMethod, so paging depends on getData or getDataFromActivity having run first.
     */
    MatchesVolleyApiCall matchesVolleyApiCall;
    /**
     * Replaced by a new adapter on every successful first page; paging responses call
     * notifyDataSetChanged on whichever adapter is current.
     */
    MyRecyclerViewAdapter mAdapter;


    /**
     * Only the two-argument constructor sets this, and it is used to build the
     * LinearLayoutManager.
     */
    Context context;
    /**
     * Receives the entries parsed from the latest paging response; its size decides whether more
     * pages are requested.
     */
    ArrayList<DashboardFragmentData> forLoadingList;
    /**
     * Created in onCreateView and handed to Paginate by each first-page success handler.
     */
    Paginate.Callbacks callbacks;


    private LinearLayoutManager mLayoutManager;
    /**
     * True while a next-page request is in flight; Paginate reads it through isLoading so it does
     * not start a second request.
     */
    boolean loading;
    /**
     * Filter values stored by getDataFromActivity; a non-null filterWebUrl makes paging send these
     * values to the filter URL instead of the default body to listUrl.
     */
    String filterWebUrl, filteringTab, firstNameStart, lastNameStart, matchCandidate, photoAvailability,
            keywordSearch, showDetailsOf, sortedBy, refrenceNo, filterByKundali, password;
    /**
     * Set to true once a page parses to 3 or fewer entries, which stops Paginate; every first-page
     * load resets it to false.
     */
    public boolean loadingDone;
    /**
     * The requested entry range: the first page asks for 1 to 500, and each next page moves to the
     * following ten, for example 501 to 510, then 511 to 520.
     */
    public int from, to;
    private String loginStatus;
    /**
     * Session map read with the keys user_id, password and login_status by paging, and for the
     * password by photo clicks.
     */
    private HashMap<String, String> userDetail;


    //Constructors
    public FilteredListFragment() {
        // The no-argument path only prepares the list; type, URL and context come from the
        // arguments bundle or stay unset.
        forLoadingList = new ArrayList<>();
    }

    @SuppressLint("ValidFragment")
    public FilteredListFragment(String urlType, String listUrl, Context context) {
        this.matchListType = urlType;
        this.listUrl = listUrl;
        Bundle args = new Bundle();
        args.putString("matchListType", urlType);
        args.putString("listUrl", listUrl);
        setArguments(args);
        this.context = context;
        this.forLoadingList = new ArrayList<>();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filtered_list_ui, container, false);
        // Reading from the arguments rather than the fields gives the same values whichever
        // constructor created the fragment.
        matchListType = getArguments().getString("matchListType");
        listUrl = getArguments().getString("listUrl");
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.app_name);

        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Getting values from shared preferences
        SessionSharedPreffrence sessionManagement = new SessionSharedPreffrence(getContext());
        // Loaded before any request is made, because loadNextDataFromApi and the photo click
        // handler read it later.
        userDetail = sessionManagement.getUserDetails();


        //calling method for display data
        getData();

        //For paging and scroll listener
        callbacks = new Paginate.Callbacks() {
            // Paginate calls this when the list scrolls to within one item of its end (trigger
            // threshold 1), but only while isLoading is false and hasLoadedAllItems is false.
            @Override
            public void onLoadMore() {
                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {
                return loading;
                // Indicate whether new page loading is in progress or not

            }

            @Override
            public boolean hasLoadedAllItems() {
                return loadingDone;
                // Indicate whether all data (pages) are loaded or not
            }
        };

        // Retry starts the first-page load again from scratch, resetting the window to 1 to 500.
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    //Loads the first page of the match list
    void getData() {
        // Resets paging so a fresh list can load further pages even if an earlier list had reached
        // its end.
        loadingDone = false;
        from = 1;
        to = 500;
        // A JSONException from building or starting the call is only printed, leaving the screen
        // as it was.
        try {
            matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int fromValue, int totalValue) {
                    // Each success replaces the adapter and re-attaches Paginate, so pagination
                    // restarts for the new list.
                    imageViewNetworkError.setVisibility(View.GONE);
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();

                    progressDialog.setVisibility(View.GONE);

                    // A null list and an empty list both show the no-result image with the retry
                    // button hidden; only onError shows retry.
                    if (list == null) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                        retryWhenNetConnect.setVisibility(View.GONE);
                    } else if (list.size() == 0) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                        retryWhenNetConnect.setVisibility(View.GONE);
                    } else {
                        retryWhenNetConnect.setVisibility(View.GONE);
                        imageViewNetworkError.setVisibility(View.GONE);
                    }

                    // The listener captures this page's list, so the clicked position indexes the
                    // entries the adapter was built with.
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData data = list.get(position);
                            String imagePath = data.getImg_path();
                            String fullName_refrence = data.getFullname();
                            // The reference number is the text between the first "(" and the first
                            // ")" of the full name; "Name (R12)" gives indexOf 5 and 9, so
                            // substring(6, 9) is "R12". Without both brackets in that order,
                            // substring throws.
                            String reffrenceNo = fullName_refrence.substring(fullName_refrence.indexOf("(") + 1, fullName_refrence.indexOf(")"));
                            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                            intent.putExtra("reffrenceNo", reffrenceNo);
                            intent.putExtra("user_id", data.getUserID());
                            intent.putExtra("candidate_name", data.getFullname());
                            intent.putExtra("flagMatchListCall", "3");
                            startActivity(intent);
                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData data = list.get(position);
                            String fullName_refrence = data.getFullname();
                            String reffrenceNo = fullName_refrence.substring(fullName_refrence.indexOf("(") + 1, fullName_refrence.indexOf(")"));
                            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                            intent.putExtra("candidate_user_id", data.getUserID());
                            intent.putExtra("password", userDetail.get("password"));
                            intent.putExtra("refrence_id", reffrenceNo);
                            intent.putExtra("type", "profileImage");
                            startActivity(intent);
                        }
                    });

                }

                @Override
                public void onError() {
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
                    Database database = new Database(getActivity());
                    database.logout();
                    SessionSharedPreffrence sessionManagement = new SessionSharedPreffrence(getActivity());
                    sessionManagement.logoutUser();
                    getActivity().finish();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    //Method for Paginate data
    private void loadNextDataFromApi() {
        // Requests the next page and hands the response to the parser.
        this.loading = true;
        // Advances the window by ten past the last requested entry: after 1 to 500 this asks for
        // 501 to 510.
        from = to + 1;
        to = to + 10;
        // The progress bar stays visible until a response or error arrives.
        progressDialog.setVisibility(View.VISIBLE);
        String userId = userDetail.get("user_id");
        String password = userDetail.get("password");


        loginStatus = userDetail.get("login_status");
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("user_id", userId);
            jsonBody.put("password", password);
            jsonBody.put("login_status", loginStatus);
            jsonBody.put("from", from);
            jsonBody.put("to", to);
            // Without a filter, the body falls back to fixed defaults: "%" for report_of and
            // photo_available, empty name, keyword and reference fields, "R" for r_u, "1" for
            // sort_by and "NO" for kundali_match.
            boolean filtered = filterWebUrl != null;
            jsonBody.put("report_of", filtered ? matchCandidate : "%");
            jsonBody.put("photo_available", filtered ? photoAvailability : "%");
            jsonBody.put("first_name_start_with", filtered ? firstNameStart : "");
            jsonBody.put("last_name_start_with", filtered ? lastNameStart : "");
            jsonBody.put("keyword_search", filtered ? keywordSearch : "");
            jsonBody.put("r_u", filtered ? showDetailsOf : "R");
            jsonBody.put("ref_no", filtered ? refrenceNo : "");
            jsonBody.put("sort_by", filtered ? sortedBy : "1");
            jsonBody.put("kundali_match", filtered ? filterByKundali : "NO");
            // The URL follows the same choice as the body: filterWebUrl when a filter is set,
            // otherwise listUrl.
            JsonObjectRequest volleyJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, filtered ? filterWebUrl : listUrl, jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        // Status "1" means a page arrived; its entries are parsed with the current
                        // caller's parseMethod before the adapter is notified.
                        if (jsonObject.getString("status").equals("1")) {
                            loading = false;
                            forLoadingList = matchesVolleyApiCall.parseMethod(jsonObject);
                            mAdapter.notifyDataSetChanged();

                            // More than 3 parsed entries keep paging open; a page of 10 leaves
                            // loadingDone false, while a page of 3 sets it true and Paginate stops
                            // asking.
                            if (forLoadingList.size() > 3)
                                loadingDone = false;
                            else
                                loadingDone = true;
                            progressDialog.setVisibility(View.GONE);
                        } else if (jsonObject.getString("status").equals("0")) {
                            loading = false;
                            progressDialog.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Clearing loading after a parse failure lets Paginate trigger another
                        // request.
                        loading = false;

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every error type ends up on the same path below.
                    if (error instanceof NetworkError) {
                    } else if (error instanceof ServerError) {
                    } else if (error instanceof AuthFailureError) {
                    } else if (error instanceof ParseError) {
                    } else if (error instanceof NoConnectionError) {
                    } else if (error instanceof TimeoutError) {
                    }
                    loading = false;
                    // Rolls the window back so the next attempt asks for the same range: a failed
                    // 501 to 510 sets to to 500, and the next call again requests 501 to 510.
                    to = from - 1;
                    progressDialog.setVisibility(View.GONE);
                }
            });

            // Waits 15 seconds with no retries and the default backoff multiplier.
            int socketTimeout = 15000;//15 seconds, no retries
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            volleyJsonObjectRequest.setRetryPolicy(policy);
            // The request goes onto the request queue held by the DorriNex singleton.
            DorriNex.getInstance().addToRequestQueue(volleyJsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     *
     * When u click on  Filter button this data get pass from activity to filtered fragment which set in recyclerview
     */
    public void getDataFromActivity(String filterUrl, String tabStatus, String firstNameStart, String lastNameStart, String matchCandidate, String photoAvaillability,
                                    String keywordSearch, String showDetailsStatus, String refrenceNUmber, String sortedBy, String kundali, String password) {

        // The filter values are kept in fields so that later pages sent by loadNextDataFromApi use
        // the same filter.
        this.filterWebUrl = filterUrl;
        this.filteringTab = tabStatus;
        this.firstNameStart = firstNameStart;
        this.lastNameStart = lastNameStart;
        this.matchCandidate = matchCandidate;
        this.photoAvailability = photoAvaillability;
        this.keywordSearch = keywordSearch;
        this.showDetailsOf = showDetailsStatus;
        this.sortedBy = sortedBy;
        this.refrenceNo = refrenceNUmber;
        this.filterByKundali = kundali;
        this.password = password;


        // Restarts paging at 1 to 500, as getData does, so the filtered list can page past an
        // earlier list's end.
        loadingDone = false;
        from = 1;
        to = 500;


        // Session user details
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
        String userId = userDetail.get("user_id");

        try {
            // The first filtered page uses the filter URL and tab status with the same 1 to 500
            // window.
            matchesVolleyApiCall = new MatchesVolleyApiCall(filterUrl, tabStatus, getContext(), from, to);
            matchesVolleyApiCall.sendDataForWebCall(password,
                    firstNameStart,
                    lastNameStart,
                    matchCandidate,
                    photoAvaillability,
                    keywordSearch,
                    showDetailsStatus, sortedBy, refrenceNUmber, kundali, userId, new MatchesVolleyApiCall.VolleyCallBack() {
                        @Override
                        public void onSuccess(final ArrayList<DashboardFragmentData> list, int fromValue, int totalValue) {
                            imageViewNetworkError.setVisibility(View.GONE);
                            // A new layout manager is attached before the new adapter, so the list
                            // starts from the top of the filtered results.
                            mLayoutManager = new LinearLayoutManager(context);
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                            mRecyclerView.setAdapter(mAdapter);
                            Paginate.with(mRecyclerView, callbacks)
                                    .setLoadingTriggerThreshold(1)
                                    .addLoadingListItem(false)
                                    .build();
                            progressDialog.setVisibility(View.GONE);
                            // Only an empty list shows the no-result image here; the retry
                            // button's visibility is left as it was.
                            if (list.size() == 0) {
                                imageViewNetworkError.setVisibility(View.VISIBLE);
                                imageAlert.setImageResource(R.drawable.no_result_found);
                            }
                            mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                                @Override
                                public void onItemClick(int position, View v) {
                                    DashboardFragmentData data = list.get(position);
                                    String imagePath = data.getImg_path();
                                    String fullName_refrence = data.getFullname();
                                    // Same extraction as in getData: the text between the first
                                    // "(" and ")" of the full name.
                                    String reffrenceNo = fullName_refrence.substring(fullName_refrence.indexOf("(") + 1, fullName_refrence.indexOf(")"));
                                    Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                                    intent.putExtra("reffrenceNo", reffrenceNo);
                                    intent.putExtra("user_id", data.getUserID());
                                    intent.putExtra("candidate_name", data.getFullname());
                                    intent.putExtra("flagMatchListCall", "3");
                                    startActivity(intent);
                                }

                                @Override
                                public void onImageClick(int position, View v) {
                                    DashboardFragmentData data = list.get(position);
                                    String fullName_refrence = data.getFullname();
                                    String reffrenceNo = fullName_refrence.substring(fullName_refrence.indexOf("(") + 1, fullName_refrence.indexOf(")"));
                                    Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                                    intent.putExtra("candidate_user_id", data.getUserID());
                                    intent.putExtra("password", userDetail.get("password"));
                                    intent.putExtra("refrence_id", reffrenceNo);
                                    intent.putExtra("type", "profileImage");
                                    startActivity(intent);
                                }
                            });


                        }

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

                        @Override
                        public void passwordMissMatch() {
                            Database database = new Database(getActivity());
                            database.logout();
                            SessionSharedPreffrence sessionManagement = new SessionSharedPreffrence(getActivity());
                            sessionManagement.logoutUser();
                            getActivity().finish();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 500 with a result Intent triggers a filtered reload; any other result
        // is ignored.
        if (requestCode == 500 && data != null)
            callMethod(data);
    }

    //Helping method: passes the filter extras on to getDataFromActivity
    private void callMethod(Intent data) {
        // Maps each named extra to the matching parameter in order; an absent extra arrives as
        // null.
        getDataFromActivity(
                data.getStringExtra("webUrl"),
                data.getStringExtra("filteringTab"),
                data.getStringExtra("firstNameStart"),
                data.getStringExtra("lastNameStart"),
                data.getStringExtra("matchCandidate"),
                data.getStringExtra("photoAvailability"),
                data.getStringExtra("keywordSearch"),
                data.getStringExtra("showDetailsOf"),
                data.getStringExtra("refrenceNo"),
                data.getStringExtra("sortedBy"),
                data.getStringExtra("filterByKundali"),
                data.getStringExtra("password")
        );

    }


}
