/*
 * Shows a scrolling list of match profiles: rows 1 to 500 come through MatchesVolleyApiCall, and
 * further pages of 10 rows are fetched here as the user nears the end of the list. getData loads
 * the unfiltered list from listUrl. The public getDataFromActivity, also reached from a filter
 * result through onActivityResult and callMethod, stores filter values and loads from the filter
 * URL, and later pages then repeat those values. The fields from and to form the paging window
 * shared by the first load and loadNextDataFromApi, while loading and loadingDone tell Paginate
 * whether to ask for more. Tapping a row or its image opens a profile screen keyed by the
 * registration number read from the candidate's name, and a password mismatch logs the user out
 * and closes the host activity.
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
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.MatchesVolleyApiCall;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectMatchFragment extends StatedFragment {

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
     * Holds only the most recent page parsed in loadNextDataFromApi; its size decides loadingDone,
     * and it is not handed to the adapter here.
     */
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Replaced on each successful first load, in getData or getDataFromActivity; later pages only
     * call notifyDataSetChanged on it.
     */
    MyRecyclerViewAdapter mAdapter;
    String matchListType, listUrl;
    Context context;
    private String loginStatus, password;
    /**
     * getDataFromActivity stores these filter values. filterWebUrl stays null until then, and that
     * null makes loadNextDataFromApi send its default parameters to listUrl.
     */
    String matchCandidate, filterWebUrl, filteringTab, firstNameStart, lastNameStart,
            photoAvailability, keywordSearch, showDetailsOf, sortedBy, refrenceNo, filterByKundali;
    /**
     * from, to and loadingDone belong to each instance, so every instance keeps its own paging
     * window.
     */
    public int from, to;
    /**
     * Session map read in onCreateView and again in getDataFromActivity; the paging request and
     * the photo tap take the user id and password from it.
     */
    private HashMap<String, String> userDetail;
    MatchesVolleyApiCall matchesVolleyApiCall;
    public boolean loadingDone;
    boolean loading;
    /**
     * The same callbacks object is handed to Paginate.with by every successful first load.
     */
    Paginate.Callbacks callbacks;

    /**
     * The framework recreates fragments through this constructor; matchListType and listUrl then
     * come back from the arguments, and context stays null.
     */
    public PerfectMatchFragment() {
    }

    @SuppressLint("ValidFragment")
    public PerfectMatchFragment(String matchListType, String listUrl, Context context) {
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
        View view = inflater.inflate(R.layout.filtered_list_ui, container, false);
        // getArguments must not be null here, so a fragment built with the no-argument constructor
        // needs arguments set before it is shown.
        matchListType = getArguments().getString("matchListType");
        listUrl = getArguments().getString("listUrl");
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.app_name);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();

        // callbacks is assigned only after this call, so it must be set before any onSuccess from
        // this call runs.
        getData();

        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading() {
                // This is true from the start of loadNextDataFromApi until its response or error
                // arrives. While it is true, Paginate does not call onLoadMore.
                return loading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return loadingDone;
            }
        };

        // Retry runs the unfiltered first load again for rows 1 to 500, even after a filter has
        // been applied.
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

    /**
     * Restarts the unfiltered list by resetting the window to rows 1 to 500 and clearing
     * loadingDone. MatchesVolleyApiCall then fetches that range from listUrl and reports back
     * through one of four callbacks. A JSONException while building the call is only logged, and
     * the screen stays as it was.
     */
    void getData() {
        loadingDone = false;
        from = 1;
        to = 500;

        try {
            matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int from, int to) {

                    imageViewNetworkError.setVisibility(View.GONE);
                    // A fresh adapter over the returned list replaces any earlier one, so the list
                    // restarts from this result.
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    // Threshold 1 asks for the next page when scrolling comes within one row of
                    // the end; no loading row is added because progressDialog serves as the
                    // spinner.
                    Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();
                    progressDialog.setVisibility(View.GONE);

                    // A null list shows the no-result image but leaves the retry button's
                    // visibility as it was; an empty one also hides retry.
                    if (list == null) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                    } else if (list.size() == 0) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                        retryWhenNetConnect.setVisibility(View.GONE);
                    } else {
                        retryWhenNetConnect.setVisibility(View.GONE);
                        imageViewNetworkError.setVisibility(View.GONE);
                    }
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {

                            // Positions index the list passed to this onSuccess, the same list the
                            // adapter was built on.
                            DashboardFragmentData data = list.get(position);
                            data.getImg_path();
                            // The full name must contain '(' before ')'. For "Ann (A7)", indexOf
                            // gives 4 and 7, so the substring from 5 to 7 is "A7". Without
                            // parentheses indexOf returns -1 and substring throws.
                            String candidates_name_with_reg = data.getFullname();
                            // The registration number is shown in parentheses after the name
                            String reg_no = candidates_name_with_reg.substring(candidates_name_with_reg.indexOf("(") + 1, candidates_name_with_reg.indexOf(")"));
                            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                            intent.putExtra("reffrenceNo", reg_no);
                            intent.putExtra("user_id", data.getUserID());
                            intent.putExtra("candidate_name", data.getFullname());
                            intent.putExtra("flagMatchListCall", "3");
                            startActivity(intent);
                        }

                        @Override
                        public void onImageClick(int position, View v) {
                            DashboardFragmentData data = list.get(position);
                            String candidates_name_with_reg = data.getFullname();
                            // Same parsing as onItemClick; this path opens ProfileDetailActivity
                            // with type "profileImage" and the session password instead of the
                            // full profile.
                            String reg_no = candidates_name_with_reg.substring((candidates_name_with_reg.indexOf("(") + 1), candidates_name_with_reg.indexOf(")"));
                            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                            intent.putExtra("candidate_user_id", data.getUserID());
                            intent.putExtra("password", userDetail.get("password"));
                            intent.putExtra("refrence_id", reg_no);
                            intent.putExtra("type", "profileImage");
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void onError() {
                    // A network failure shows the retry button, so the user can start getData
                    // again.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_network);
                    retryWhenNetConnect.setVisibility(View.VISIBLE);
                }

                @Override
                public void onZero() {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    retryWhenNetConnect.setVisibility(View.GONE);
                    imageAlert.setImageResource(R.drawable.no_result_found);
                }

                @Override
                public void passwordMissMatch() {
                    // A password mismatch clears the login in the local database and in the
                    // session preferences, then closes the host activity.
                    Database database = new Database(getActivity());
                    database.logout();
                    new SessionSharedPreffrence(getActivity()).logoutUser();
                    getActivity().finish();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the next 10 rows itself and uses MatchesVolleyApiCall only to parse the reply. It
     * marks loading, advances the window and posts the stored filter or the default parameters.
     * When the reply arrives it clears loading and decides loadingDone.
     */
    private void loadNextDataFromApi() {

        loading = true;

        // The window moves past the last row asked for: after a first load of 1 to 500, from
        // becomes 501 and to 510, then 511 and 520 on the next call.
        int a = to + 1;
        from = a;
        to = to + 10;


        progressDialog.setVisibility(View.VISIBLE);

        // User id, password and login status come from the session map read in onCreateView or
        // getDataFromActivity, not from the filter result.
        String userId = userDetail.get("user_id");
        String passowrd = userDetail.get("password");
        loginStatus = userDetail.get("login_status");

        JSONObject js = new JSONObject();
        try {
            js.put("user_id", userId);
            js.put("password", passowrd);
            js.put("login_status", loginStatus);

            js.put("from", from);
            js.put("to", to);
            // filtered is true once getDataFromActivity has stored a filter URL. Every parameter
            // then comes from the stored filter; otherwise the fixed defaults shown go to listUrl.
            boolean filtered = filterWebUrl != null;
            js.put("report_of", filtered ? matchCandidate : "%");
            js.put("photo_available", filtered ? photoAvailability : "%");
            js.put("first_name_start_with", filtered ? firstNameStart : "");
            js.put("last_name_start_with", filtered ? lastNameStart : "");
            js.put("keyword_search", filtered ? keywordSearch : "");
            js.put("r_u", filtered ? showDetailsOf : "R");
            js.put("ref_no", filtered ? refrenceNo : "");
            js.put("sort_by", filtered ? sortedBy : "1");
            js.put("kundali_match", filtered ? filterByKundali : "NO");

            JsonObjectRequest objectRequest;
            objectRequest = new JsonObjectRequest(Request.Method.POST, filtered ? filterWebUrl : listUrl, js, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String status = response.getString("status");
                        // Only status "1" and "0" clear loading; any other status leaves it true,
                        // and Paginate then asks for no further pages.
                        if (status.equals("1")) {
                            loading = false;

                            forLoadingList = matchesVolleyApiCall.parseMethod(response);

                            mAdapter.notifyDataSetChanged();

                            // A page of more than 3 rows means more may follow: 10 rows keep
                            // loadingDone false, while 3 or fewer set it true and Paginate stops
                            // asking.
                            if (forLoadingList.size() > 3) {
                                loadingDone = false;
                            } else {
                                loadingDone = true;
                            }
                            progressDialog.setVisibility(View.GONE);

                        } else if (status.equals("0")) {
                            // On status "0" the spinner is hidden and loading is cleared;
                            // loadingDone is left as it was.
                            loading = false;
                            progressDialog.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that cannot be read clears loading, so scrolling can trigger
                        // another request, but the spinner stays visible.
                        loading = false;
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (error instanceof NetworkError || error instanceof ServerError || error instanceof AuthFailureError ||
                            error instanceof ParseError || error instanceof NoConnectionError) {
                    } else if (error instanceof TimeoutError) {

                    }
                    // Every error type, including a timeout, ends here and hides the spinner. The
                    // window steps back, so the next scroll asks for the failed rows again.
                    loading = false;
                    // With from 501 and to 510, to drops back to 500 while from stays 501, and the
                    // next call again computes 501 to 510.
                    to = from - 1;
                    progressDialog.setVisibility(View.GONE);
                }
            });
            // One attempt with a 5000 ms timeout and no retries, so a slow reply ends in the error
            // listener as a TimeoutError.
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
            // The listeners above run once the request completes; until then loading stays true.
            DorriNex.getInstance().addToRequestQueue(objectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies a filter: stores every value so that later pages repeat it, resets the window to
     * rows 1 to 500, rereads the session and asks MatchesVolleyApiCall to post the filter to
     * webUrl. Its onSuccess rebuilds the layout manager, adapter and Paginate the same way getData
     * does.
     */
    public void getDataFromActivity(final String webUrl, String filteringTab, String firstNameStart, String lastNameStart,
                                    String macthCandidate, String photoAvailability, String keywordSearch,
                                    String showDetailsOf, String refrence_no, String sortBy, String filterByKundali, String passowrd) {

        filterWebUrl = webUrl;
        this.filteringTab = filteringTab;
        this.firstNameStart = firstNameStart;
        this.lastNameStart = lastNameStart;
        this.matchCandidate = macthCandidate;
        this.photoAvailability = photoAvailability;
        this.keywordSearch = keywordSearch;
        this.showDetailsOf = showDetailsOf;
        sortedBy = sortBy;
        refrenceNo = refrence_no;
        this.filterByKundali = filterByKundali;
        // Kept in a field, while the paging request and the photo tap send the session password
        // instead.
        this.password = passowrd;

        loadingDone = false;
        from = 1;
        to = 500;

        // The map read here is the one that later pages and photo taps use.
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
        String userId = userDetail.get("user_id");

        try {
            // filteringTab takes the place of the matchListType that getData passes.
            matchesVolleyApiCall = new MatchesVolleyApiCall(webUrl, filteringTab, getContext(), from, to);
            matchesVolleyApiCall.sendDataForWebCall(passowrd, firstNameStart, lastNameStart, macthCandidate,
                    photoAvailability, keywordSearch, showDetailsOf, sortBy, refrence_no, filterByKundali, userId,
                    new MatchesVolleyApiCall.VolleyCallBack() {
                        @Override
                        public void onSuccess(final ArrayList<DashboardFragmentData> list,int from, int to) {
                            imageViewNetworkError.setVisibility(View.GONE);
                            mLayoutManager = new LinearLayoutManager(context);
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                            mRecyclerView.setAdapter(mAdapter);
                            Paginate.with(mRecyclerView, callbacks)
                                    .setLoadingTriggerThreshold(1)
                                    .addLoadingListItem(false)
                                    .build();

                            progressDialog.setVisibility(View.GONE);

                                // An empty result shows the no-result image; here the retry
                                // button's visibility is left as it was.
                                if (list.size() == 0) {
                                imageViewNetworkError.setVisibility(View.VISIBLE);
                                imageAlert.setImageResource(R.drawable.no_result_found);

                            }
                                mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                                    @Override
                                    public void onItemClick(int position, View v) {

                                        // Same parsing rule as in getData: the name needs '('
                                        // before ')'.
                                        DashboardFragmentData data = list.get(position);
                                        data.getImg_path();
                                        String candidates_name_with_reg = data.getFullname();
                                        String reg_no = candidates_name_with_reg.substring(candidates_name_with_reg.indexOf("(") + 1, candidates_name_with_reg.indexOf(")"));
                                        Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                                        intent.putExtra("reffrenceNo", reg_no);
                                        intent.putExtra("user_id", data.getUserID());
                                        intent.putExtra("candidate_name", data.getFullname());
                                        intent.putExtra("flagMatchListCall", "3");
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onImageClick(int position, View v) {
                                        DashboardFragmentData data = list.get(position);
                                        String candidates_name_with_reg = data.getFullname();
                                        String reg_no = candidates_name_with_reg.substring((candidates_name_with_reg.indexOf("(") + 1), candidates_name_with_reg.indexOf(")"));
                                        Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                                        intent.putExtra("candidate_user_id", data.getUserID());
                                        intent.putExtra("password", userDetail.get("password"));
                                        intent.putExtra("refrence_id", reg_no);
                                        intent.putExtra("type", "profileImage");
                                        startActivity(intent);
                                    }
                                });
                            }


                        @Override
                        public void onError() {
                            // Only the image changes here; the retry button is not made visible as
                            // it is in getData.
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
                            // Same local logout as in getData.
                            Database database = new Database(getActivity());
                            database.logout();
                            new SessionSharedPreffrence(getActivity()).logoutUser();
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

        // Request code 200 is the one whose result carries the filter extras read by callMethod;
        // back from the filter screen gives no data.
        if (requestCode == 200 && data != null) {
            callMethod(data);
        }
    }

    /**
     * Unpacks the filter result and applies it through getDataFromActivity. getStringExtra returns
     * null for a missing key, so a result without webUrl leaves filterWebUrl null, and later pages
     * go back to listUrl with default parameters.
     */
    private void callMethod(Intent data) {

        String filterWebUrl = data.getStringExtra("webUrl");
        String matchCandidate = data.getStringExtra("matchCandidate");
        String filteringTab = data.getStringExtra("filteringTab");
        String firstNameStart = data.getStringExtra("firstNameStart");
        String lastNameStart = data.getStringExtra("lastNameStart");
        String photoAvailability = data.getStringExtra("photoAvailability");
        String keywordSearch = data.getStringExtra("keywordSearch");
        String showDetailsOf = data.getStringExtra("showDetailsOf");
        String refrenceNo = data.getStringExtra("refrenceNo");
        String sortedBy = data.getStringExtra("sortedBy");
        String filterByKundali = data.getStringExtra("filterByKundali");
        String password = data.getStringExtra("password");

        // The argument order must match getDataFromActivity's parameters, where the reference
        // number comes before the sort order.
        getDataFromActivity(filterWebUrl, filteringTab, firstNameStart, lastNameStart, matchCandidate,
                photoAvailability, keywordSearch, showDetailsOf, refrenceNo, sortedBy, filterByKundali, password);
    }
}
