/*
 * Shows a paged list of match profiles in a RecyclerView and opens a profile screen when a row or
 * its image is tapped. getData asks MatchesVolleyApiCall for rows 1 to 500, wraps them in a new
 * adapter and attaches Paginate. As the user scrolls near the end, Paginate calls onLoadMore,
 * which runs loadNextDataFromApi to post for the next window of rows. The static from, to and
 * loadingDone fields carry that window between calls and are shared by every instance of the
 * class. getDataFromActivity, reached through onActivityResult, repeats the first load with filter
 * values and keeps them, so later pages post to the filter URL. A panel with an alert image and a
 * retry button covers network errors and empty results.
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

public class RecommendedMatchFragment extends StatedFragment
{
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
    MyRecyclerViewAdapter mAdapter;
    /**
     * Receives the rows parsed from the latest later page; only its size is read afterwards, to
     * decide whether paging stops.
     */
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
    /**
     * Both values are read back from the arguments in onCreateView, so they hold even after the
     * system recreates the fragment.
     */
    String listUrl;
    String matchListType;
    Context context;
    /**
     * Built once in onCreateView and handed to each new Paginate, so every rebuild reads the same
     * loading and loadingDone flags.
     */
    Paginate.Callbacks callbacks;
    Paginate paginate;
    /**
     * True while a later-page request is in flight; Paginate reads it through isLoading and holds
     * off onLoadMore until it is false.
     */
    boolean loading;
    /**
     * Being static, these are shared by all instances; from and to bound the row window last asked
     * for, for example 1 and 500 right after a first load.
     */
    public static boolean loadingDone;
    public static int from, to;
    /**
     * Kept so loadNextDataFromApi can reuse its parseMethod on later pages; getData and
     * getDataFromActivity each replace it.
     */
    MatchesVolleyApiCall matchesVolleyApiCall;
    private LinearLayoutManager mLayoutManager;
    /**
     * Filter values stay null until getDataFromActivity stores them, and loadNextDataFromApi sends
     * them only once filterWebUrl is set.
     */
    String filteringTab,firstNameStart,lastNameStart,matchCandidate,photoAvailability,keywordSearch,showDetailsOf,sortedBy,filterByKundali,refrenceNo;
    private String loginStatus,password;
    private HashMap<String, String> userDetail;
    /**
     * A non-null value switches later pages to filter mode, with this URL and the stored filter
     * values.
     */
    String filterWebUrl;
    public RecommendedMatchFragment()
    {
    }
    /**
     * matchListType and listUrl are also saved in the arguments. When the system recreates the
     * fragment through the empty constructor, onCreateView reads them back; context is null.
     */
    @SuppressLint("ValidFragment")
    public RecommendedMatchFragment(String matchListType, String listUrl, Context context)
    {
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.filtered_list_ui, container, false);
        matchListType = getArguments().getString("matchListType");
        listUrl = getArguments().getString("listUrl");
        // Binding must happen before the lines below touch mRecyclerView or the other bound views,
        // which are null until then.
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.app_name);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Loaded before the first request because the click handlers and loadNextDataFromApi read
        // user_id, password and login_status from this map.
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
        // Volley delivers the reply later on the main thread, after this method returns, so
        // callbacks is assigned before onSuccess hands it to Paginate.
        getData();
        callbacks = new Paginate.Callbacks()
        {
            @Override
            public void onLoadMore()
            {
                // Paginate calls this when the list nears its end and neither isLoading nor
                // hasLoadedAllItems is true.
                loadNextDataFromApi();
            }

            @Override
            public boolean isLoading()
            {
                return loading;
            }

            @Override
            public boolean hasLoadedAllItems()
            {
                return loadingDone;
            }
        };
        retryWhenNetConnect.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Retry reruns the whole first load from row 1 and does not resume paging where it
                // stopped.
                getData();
            }
        });
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    void getData()
    {
        // Resets the shared window so the first request covers rows 1 to 500 and the first later
        // page starts at 501.
        loadingDone = false;
        from = 1;
        to = 500;
        try
        {
            matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack()
            {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int from, int to)
                {
                    imageViewNetworkError.setVisibility(View.GONE);
                    // Each successful first load builds a new adapter on the returned list,
                    // replacing any rows shown before.
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    // The old Paginate is unbound first so only one scroll listener calls
                    // onLoadMore on this RecyclerView.
                    if (paginate != null)
                    {
                        paginate.unbind();
                    }
                    // A threshold of 1 fires loading when the last row comes near; no loading row
                    // is added because progressDialog shows progress instead.
                    paginate = Paginate.with(mRecyclerView, callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();
                    progressDialog.setVisibility(View.GONE);
                    // A null list and an empty list are handled alike: the no-result image is
                    // shown and the retry button is hidden.
                    if (list == null)
                    {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                        retryWhenNetConnect.setVisibility(View.GONE);
                    } else if(list.size()==0){
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                        retryWhenNetConnect.setVisibility(View.GONE);

                    }
                    else {
                        // Rows arrived, so the alert panel and retry button are hidden and the
                        // list shows.
                        retryWhenNetConnect.setVisibility(View.GONE);
                        imageViewNetworkError.setVisibility(View.GONE);
                    }
                    // Both handlers index into the list captured here, so the positions must match
                    // this adapter's rows.
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener()
                    {
                        @Override
                        public void onItemClick(int position, View v)
                        {
                            DashboardFragmentData modaldata = list.get(position);
                            String thumbUrl = modaldata.getImg_path();
                            String candidateName = modaldata.getFullname();
                            // Takes the text between the first "(" and the first ")" of the full
                            // name, so "Name (X1)" gives "X1"; the name must contain both brackets
                            // in that order, or substring throws.
                            String substring = candidateName.substring(candidateName.indexOf("(") + 1, candidateName.indexOf(")"));
                            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                            intent.putExtra("reffrenceNo", substring);
                            intent.putExtra("user_id", modaldata.getUserID());
                            intent.putExtra("candidate_name", modaldata.getFullname());
                            intent.putExtra("flagMatchListCall", "3");
                            startActivity(intent);
                        }

                        @Override
                        public void onImageClick(int position, View view)
                        {
                            DashboardFragmentData modaldata = list.get(position);
                            String candidateName = modaldata.getFullname();
                            String substring = candidateName.substring(candidateName.indexOf("(") + 1, candidateName.indexOf(")"));
                            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                            intent.putExtra("candidate_user_id", modaldata.getUserID());
                            // The viewer's password comes from the session map loaded in
                            // onCreateView, not from the tapped row.
                            intent.putExtra("password", userDetail.get("password"));
                            intent.putExtra("refrence_id", substring);
                            intent.putExtra("type", "profileImage");
                            startActivity(intent);
                        }

                    });
                }
                @Override
                public void onError()
                {
                    // A failed first load shows the no-network image with a retry button that
                    // reruns getData.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_network);
                    retryWhenNetConnect.setVisibility(View.VISIBLE);
                }
                @Override
                public void onZero()
                {
                    // The server reported zero matches, so the no-result image is shown and retry
                    // stays hidden.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_result_found);
                    retryWhenNetConnect.setVisibility(View.GONE);
                }
                @Override
                public void passwordMissMatch()
                {
                    // On a password mismatch, both the local database and the session are cleared
                    // before the host activity closes.
                    new Database(getActivity()).logout();
                    new SessionSharedPreffrence(getActivity()).logoutUser();
                    getActivity().finish();
                }
            });
        }
        catch (JSONException e)
        {
            // A JSONException here is only logged, and the screen keeps whatever state it had.
            e.printStackTrace();
        }
    }


    private void loadNextDataFromApi()
    {
        // Marks a request in flight so Paginate does not call onLoadMore again until the reply or
        // error sets it back to false.
        loading = true;
        // Moves the window ten rows past the last one asked for: after a first load of 1 to 500 it
        // asks for 501 to 510, then 511 to 520.
        from = to + 1;
        to = to + 10;
        progressDialog.setVisibility(View.VISIBLE);
        // Credentials come from the session map last read in onCreateView or getDataFromActivity.
        String user_id = userDetail.get("user_id");
        String password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("user_id", user_id);
            jsonObject.put("password", password);
            jsonObject.put("login_status", loginStatus);
            jsonObject.put("from", from);
            jsonObject.put("to", to);
            // Before any filter is applied, fixed default values are sent to listUrl; once a
            // filter URL is stored, every later page repeats the stored filter values and posts to
            // that URL.
            boolean filtered = filterWebUrl != null;
            jsonObject.put("report_of", filtered ? matchCandidate : "%");
            jsonObject.put("photo_available", filtered ? photoAvailability : "%");
            jsonObject.put("first_name_start_with", filtered ? firstNameStart : "");
            jsonObject.put("last_name_start_with", filtered ? lastNameStart : "");
            jsonObject.put("keyword_search", filtered ? keywordSearch : "");
            jsonObject.put("r_u", filtered ? showDetailsOf : "R");
            jsonObject.put("ref_no", filtered ? refrenceNo : "");
            jsonObject.put("sort_by", filtered ? sortedBy : "1");
            jsonObject.put("kundali_match", filtered ? filterByKundali : "NO");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, filtered ? filterWebUrl : listUrl, jsonObject, new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response)
                {
                    try
                    {
                        if (response.getString("status").equals("1"))
                        {
                            loading = false;
                            // Parsed with the MatchesVolleyApiCall kept from the latest first
                            // load, so the parsing matches the list type that load used.
                            forLoadingList = matchesVolleyApiCall.parseMethod(response);
                            mAdapter.notifyDataSetChanged();
                            // More than three rows keeps paging on: 10 rows leave loadingDone
                            // false, while 3 or fewer set it true and Paginate stops calling
                            // onLoadMore.
                            if (forLoadingList.size() > 3)
                            {
                                loadingDone = false;
                            }
                            else
                            {
                                loadingDone = true;
                            }
                            progressDialog.setVisibility(View.GONE);
                        }
                        else if (response.getString("status").equals("0"))
                        {
                            // Status "0" frees paging without touching loadingDone, and the window
                            // has already moved forward, so the next scroll asks for the rows
                            // after it.
                            loading = false;
                            progressDialog.setVisibility(View.GONE);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        // Clearing loading here lets Paginate ask again after a reply that cannot
                        // be parsed.
                        loading = false;
                    }
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    if (error instanceof NetworkError)
                    {

                    }
                    else if (error instanceof ServerError)
                    {
                    }
                    else if (error instanceof AuthFailureError)
                    {
                    }
                    else if (error instanceof ParseError)
                    {
                    }
                    else if (error instanceof NoConnectionError)
                    {
                    }
                    else if (error instanceof TimeoutError)
                    {
                    }
                    // Every error type ends the same way: paging is freed, and the window steps
                    // back so the next scroll asks for the failed rows again.
                    loading = false;
                    // For example, after a failed request for 501 to 510, to becomes 500, and the
                    // next call again computes 501 to 510.
                    to = from - 1;
                    progressDialog.setVisibility(View.GONE);
                }
            });
            // A 5-second timeout with zero retries, so a slow reply goes straight to
            // onErrorResponse.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the queue held by the DorriNex singleton, which sends it and calls back on
            // the main thread.
            DorriNex.getInstance().addToRequestQueue(request);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the list with the filter values chosen on the filter screen, starting again at rows
     * 1 to 500. The values are also kept in fields, for the later pages.
     */
    public void getDataFromActivity(String filterWebUrl, String filteringTab, String firstNameStart,
                                    String lastNameStart, String matchCandidate, String photoAvailability,
                                    String keywordSearch, String showDetailsOf, String refrenceNo, String sortedBy,
                                    String filterByKundali, String password)
    {
        this.filterWebUrl=filterWebUrl;
        this.filteringTab=filteringTab;
        this.firstNameStart=firstNameStart;
        this.lastNameStart=lastNameStart;
        this.matchCandidate=matchCandidate;
        this.photoAvailability=photoAvailability;
        this.keywordSearch=keywordSearch;
        this.showDetailsOf=showDetailsOf;
        this.sortedBy=sortedBy;
        this.refrenceNo=refrenceNo;
        this.filterByKundali=filterByKundali;
        this.password=password;
        // Resets the shared window exactly as getData does, so paging after a filter starts again
        // at row 501.
        loadingDone=false;
        from=1;
        to=500;
        // Session is read through the fragment's current context.
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
        String userId=userDetail.get("user_id");
        try
        {
            // Replaces the kept MatchesVolleyApiCall, so later pages are parsed by this filter
            // call; filteringTab is passed where getData passes matchListType.
            matchesVolleyApiCall = new MatchesVolleyApiCall(filterWebUrl,filteringTab,getContext(),from,to);
            // The filter values and the session user id go out in this call; the password sent is
            // the one passed in, not the session one.
            matchesVolleyApiCall.sendDataForWebCall(password,firstNameStart,lastNameStart,matchCandidate, photoAvailability, keywordSearch, showDetailsOf, sortedBy,refrenceNo,filterByKundali,userId,new MatchesVolleyApiCall.VolleyCallBack()
            {
                @Override
                public void onSuccess(final ArrayList<DashboardFragmentData> list, int from, int to)
                {
                    imageViewNetworkError.setVisibility(View.GONE);
                    // A fresh layout manager is built from the context stored by the constructor,
                    // and the old one is dropped.
                    mLayoutManager = new LinearLayoutManager(context);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mAdapter = new MyRecyclerViewAdapter(getContext(),list,R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    if (paginate != null)
                    {
                        paginate.unbind();
                    }
                    paginate = Paginate.with(mRecyclerView,callbacks)
                            .setLoadingTriggerThreshold(1)
                            .addLoadingListItem(false)
                            .build();
                    progressDialog.setVisibility(View.GONE);
                    // Only an empty list shows the no-result image here, and the retry button's
                    // visibility is left as it was.
                    int dataSetLength= list.size();
                    if (dataSetLength == 0)
                    {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageAlert.setImageResource(R.drawable.no_result_found);
                    }
                    // The listeners capture the filtered list, so taps resolve against the rows of
                    // this result.
                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener()
                    {
                        @Override
                        public void onItemClick(int position, View v)
                        {
                            DashboardFragmentData modaldata = list.get(position);
                            String thumbUrl = modaldata.getImg_path();
                            String candidateName = modaldata.getFullname();
                            // Reads the reference between the brackets of the full name, as in
                            // getData; both brackets must be present.
                            String substring = candidateName.substring(candidateName.indexOf("(") + 1, candidateName.indexOf(")"));
                            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                            intent.putExtra("reffrenceNo", substring);
                            intent.putExtra("user_id", modaldata.getUserID());
                            intent.putExtra("candidate_name", modaldata.getFullname());
                            intent.putExtra("flagMatchListCall", "3");
                            startActivity(intent);
                        }
                        @Override
                        public void onImageClick(int position, View view)
                        {
                            DashboardFragmentData modaldata = list.get(position);
                            String candidateName = modaldata.getFullname();
                            String substring = candidateName.substring(candidateName.indexOf("(") + 1, candidateName.indexOf(")"));
                            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
                            intent.putExtra("candidate_user_id", modaldata.getUserID());
                            intent.putExtra("password", userDetail.get("password"));
                            intent.putExtra("refrence_id", substring);
                            intent.putExtra("type", "profileImage");
                            startActivity(intent);
                        }

                    });
                }
                @Override
                public void onError()
                {
                    // Unlike getData's handler, this one changes only the image and leaves the
                    // retry button as it was.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_network);
                }
                @Override
                public void onZero()
                {
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageAlert.setImageResource(R.drawable.no_result_found);
                }
                @Override
                public void passwordMissMatch()
                {
                    // Same logout as getData: database and session are cleared, then the host
                    // activity closes.
                    new Database(getActivity()).logout();
                    new SessionSharedPreffrence(getActivity()).logoutUser();
                    getActivity().finish();
                }
            });
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result delivered with request code 300 and non-null data reloads the list with
        // filters, whatever the result code.
        if (requestCode == 300 && data != null)
        {
            callMethod(data);
        }
    }

    private void callMethod(Intent data)
    {
        // Each extra maps to a parameter in signature order, with refrenceNo before sortedBy; a
        // missing extra arrives as null, and a null webUrl keeps later pages unfiltered.
        getDataFromActivity(data.getStringExtra("webUrl"),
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
                data.getStringExtra("password"));

    }

}
