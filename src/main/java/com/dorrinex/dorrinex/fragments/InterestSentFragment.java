/*
 * Shows a paged list of profiles fetched from a server URL, where the JSON array key and the URL
 * both come from the fragment arguments, and opens detail screens on tap. onCreateView reads the
 * session credentials, sets up the RecyclerView and calls getData. getData asks
 * SimpleVolleyApiCall for entries 1 to 500 and, on success, builds the adapter, attaches Paginate
 * and wires the click handlers. Paginate's callbacks move the from/to window on by ten and call
 * loadNextDataFromApi, which posts that window with the credentials. The loading and loadingDone
 * flags are shared between the callbacks and both request paths, and error or empty results swap
 * the list for an image.
 */
package com.dorrinex.dorrinex.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.paginate.Paginate;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ProfileDetailActivity;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;
import com.dorrinex.dorrinex.adapter.MyRecyclerViewAdapter;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.modal.Dataobject;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.others.SimpleVolleyApiCall;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint flags non-default fragment constructors, so the argument constructor also copies its values
 * into the arguments Bundle, where a copy recreated through the empty constructor can read them
 * back.
 */
@SuppressLint("ValidFragment")
public class InterestSentFragment extends Fragment{


    private ImageView imageViewNetworkError;
    private RecyclerView mRecyclerView;
    private Button retryWhenNetConnect;
    private String memberType;
    private JSONObject jObj;
    private String url;
    /**
     * Bounds of the entry window sent to the server. getData starts them at 1 and 500, and each
     * onLoadMore shifts them by ten, so the first extra page asks for 501 to 510.
     */
    public int from, to;
    private LinearLayoutManager mLayoutManager;
    private String userId, password, loginStatus, matchUrl;
    private HashMap<String, String> userDetail;
    private SimpleVolleyApiCall simpleVolleyApiCall;
    String interestUrl;

    String listType;
    ArrayList<Dataobject> list = new ArrayList<>();
    ProgressBar progressDialog;
    MyRecyclerViewAdapter mAdapter;
    ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
    /**
     * Returned by hasLoadedAllItems. A page whose array under matchListType has three or fewer
     * entries sets it true, which stops Paginate from asking for more.
     */
    public boolean loadingDone;
    /**
     * Returned by isLoading so Paginate starts no new page while a request is pending. The
     * response and error handlers of loadNextDataFromApi clear it.
     */
    boolean loading;
    /**
     * Assigned in onCreateView after getData has been called, but read only in getData's success
     * callback. Volley delivers that callback on the main thread after onCreateView has returned,
     * so the field is set by then.
     */
    Paginate.Callbacks callbacks;

    String matchListType;

    /**
     * Used when the framework recreates the fragment. In that case the fields stay empty until
     * onCreateView reads them from the arguments.
     */
    public InterestSentFragment() {
    }

    @SuppressLint("ValidFragment")
    public InterestSentFragment(String listType, String matchUrl) {
        // Kept in fields for immediate use and in the arguments Bundle so the values survive
        // recreation.
        this.matchUrl = matchUrl;
        this.matchListType = listType;
        Bundle args = new Bundle();
        args.putString("matchListType", listType);
        args.putString("matchUrl", matchUrl);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate( R.layout.fragment_interest_sent, container, false);
        // Both values are reread here because a recreated instance only has them in its arguments.
        // This needs the arguments to be set, as the two-argument constructor does.
        matchListType = getArguments().getString("matchListType");
        matchUrl = getArguments().getString("matchUrl");
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_new_matches);

        progressDialog = rootView.findViewById(R.id.progressBar_pagination);
        imageViewNetworkError = rootView.findViewById(R.id.imageView_network_error);
        retryWhenNetConnect = rootView.findViewById(R.id.retryWhenNetConnect);

        // Credentials and member status come from the stored session. The password and login
        // status are sent with every page request, and memberType picks the error image.
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getContext());
        userDetail = sessionSharedPreffrence.getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");
        memberType = userDetail.get("memberStatus");

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Starts the first request before callbacks is built. That order works because the
        // callbacks are only needed once the asynchronous success arrives.
        getData();


        callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                loading = true;
                // Moves the window just past the last requested entry: with to at 500 this gives
                // from 501 and to 510.
                from = to+1;
                to = to+10;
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

        retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        return rootView;
    }

    /**
     * Posts the current from/to window with the credentials to matchUrl and shows the pagination
     * progress bar until a reply or error arrives.
     */
    private void loadNextDataFromApi() {
        progressDialog.setVisibility(View.VISIBLE);
        String user_id = userDetail.get("user_id");
        String pass = userDetail.get("password");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",user_id);
            jsonObject.put("password",pass);
            jsonObject.put("login_status",loginStatus);
            jsonObject.put("from",from);
            jsonObject.put("to",to);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, matchUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // The status is compared as the string "1". Any other status only hides
                        // the bar and clears loading.
                        if (response.getString("status").equals("1")) {
                            loading = false;
                            // Uses the SimpleVolleyApiCall that getData created, so getData must
                            // have run first, which onCreateView ensures.
                            forLoadingList = simpleVolleyApiCall.parseMethod(response);
                            if (response.getJSONArray(matchListType).length()>3){
                                loadingDone = false;
                            }else {
                                loadingDone = true;
                            }
                            progressDialog.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();

                        } else {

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

                    if (error instanceof NetworkError) {
                    } else if (error instanceof ServerError) {
                    } else if (error instanceof AuthFailureError) {
                    } else if (error instanceof ParseError) {
                    } else if (error instanceof NoConnectionError) {
                    } else if (error instanceof TimeoutError) {
                    }
                    // Whatever the error type, the bar is hidden and loading is cleared so
                    // Paginate may trigger the next attempt.
                    progressDialog.setVisibility(View.GONE);
                    loading = false;

                }
            });

            //set time out request
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, 1.0f));
            //create volley request obj
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Resets paging to the first window of 1 to 500 and fetches it again. The retry button also
     * calls this method, which rebuilds the adapter and the pagination each time.
     */
    void getData(){
        loadingDone = false;
        from = 1;
        to = 500;

        simpleVolleyApiCall = new SimpleVolleyApiCall(from, to, matchUrl, matchListType, getContext());
        simpleVolleyApiCall.getDataSet(new SimpleVolleyApiCall.VolleyCallBack() {
            @Override
            public void onSuccess(ArrayList<DashboardFragmentData> list, int from, int to) {

                // A new adapter is created on each success and replaces any earlier one, so a
                // retry starts the list from scratch.
                mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                mRecyclerView.setAdapter(mAdapter);

                // A threshold of 1 triggers onLoadMore when the last visible item is one away from
                // the end, and no loading row is added to the list.
                Paginate.with(mRecyclerView, callbacks)
                        .setLoadingTriggerThreshold(1)
                        .addLoadingListItem(false)
                        .build();

                // A null list and an empty list show different images. Both hide the retry button,
                // since the request itself succeeded.
                if (list == null){
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_me);
                    retryWhenNetConnect.setVisibility(View.GONE);
                } else if(list.size() == 0){
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                    retryWhenNetConnect.setVisibility(View.GONE);
                } else{
                    retryWhenNetConnect.setVisibility(View.GONE);
                    imageViewNetworkError.setVisibility(View.GONE);
                }

                mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        DashboardFragmentData data = list.get(position);
                        data.getImg_path();

                        String username = data.getFullname();
                        // The reference number is the text between the first "(" and the first ")"
                        // of the full name, so "Name (AB12)" gives "AB12". The name must contain
                        // both characters in that order.
                        int startIndex = username.indexOf("(");
                        int endIndex = username.indexOf(")") ;
                        String mPos = username.substring(startIndex+1,endIndex);

                        Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
                        intent.putExtra("reffrenceNo", mPos);
                        intent.putExtra("user_id", data.getUserID());
                        intent.putExtra("candidate_name", data.getFullname());
                        intent.putExtra("flagMatchListCall", "3");
                        startActivity(intent);
                    }

                    @Override
                    public void onImageClick(int position, View v) {

                        // Shares the same parenthesis extraction as onItemClick, but opens
                        // ProfileDetailActivity and also passes the stored password.
                        DashboardFragmentData data = list.get(position);

                        String username = data.getFullname();
                        int startIndex = username.indexOf("(");
                        int endIndex = username.indexOf(")") ;
                        String mPos = username.substring(startIndex+1,endIndex);

                        Intent intent = new Intent(getActivity(),ProfileDetailActivity.class);
                        intent.putExtra("candidate_user_id",data.getUserID());
                        intent.putExtra("password", userDetail.get("password"));
                        intent.putExtra("refrence_id", mPos);
                        intent.putExtra("type","profileImage");
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onError() {

                // The network image and the retry button are shown together. For memberType "Z"
                // the image is then replaced, but the retry button stays visible.
                imageViewNetworkError.setVisibility(View.VISIBLE);
                imageViewNetworkError.setImageResource(R.drawable.no_network);
                retryWhenNetConnect.setVisibility(View.VISIBLE);

                if(memberType.equals("Z")){
                    imageViewNetworkError.setImageResource(R.drawable.no_result_me);
                }

            }

            @Override
            public void zeroResult() {
                // Leaves the retry button in whatever state it already had.
                imageViewNetworkError.setVisibility(View.VISIBLE);
                imageViewNetworkError.setImageResource(R.drawable.no_result_me);
            }

            @Override
            public void passwordMissMatch() {

                // Clears both the database login and the shared-preferences session, then finishes
                // the host activity.
                Database database = new Database(getActivity());
                database.logout();
                SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
                sessionSharedPreffrence.logoutUser();
                getActivity().finish();

            }
        });

    }


}
