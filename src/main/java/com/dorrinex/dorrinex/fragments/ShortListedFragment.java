/*
 * Shows a scrollable list of match profiles for one list type and loads more as the user scrolls.
 * The first page comes from MatchesVolleyApiCall, whose success callback installs the adapter and
 * the click handlers. Later pages are fetched here with a direct Volley POST, and each response is
 * handed back to the same MatchesVolleyApiCall instance before the adapter is refreshed. The from
 * and to fields are shared by both paths: the first load sets them and each later successful page
 * advances them. userDetail must be loaded before getData runs, since the click handlers and the
 * page requests read it.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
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
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.modal.Dataobject;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.MatchesVolleyApiCall;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint is silenced because the list type arrives through a constructor argument rather than
 * through a no-argument constructor and an arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class ShortListedFragment extends Fragment {


    private RecyclerView mRecyclerView;
    private MyRecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String url;
    private JSONObject jObj;

    /**
     * Kept as a field so that loadNextDataFromApi can pass later page responses to the same
     * instance that produced the first page; it is null until getData assigns it.
     */
    MatchesVolleyApiCall matchesVolleyApiCall;

    private HashMap<String, String> userDetail;
    /**
     * These hold the range sent with the next page request. They are replaced by the values the
     * first load reports, then each grows by 10 per successful page, so 1 and 500 become 11 and
     * 510.
     */
    public int from = 1;
    public int to = 500;
    ArrayList<Dataobject> list = new ArrayList<>();


    private ImageView imageViewNetworkError;
    private ProgressBar progressDialog;
    /**
     * Passed to MatchesVolleyApiCall for the first load and also used as the request URL for every
     * later page.
     */
    String matchListType;



    public ShortListedFragment(String matchListType) {
        this.matchListType = matchListType;
    }

    /**
     * Builds the list, reads the session user and starts the first load, and only then attaches
     * the scroll listener, so the first request object is created before any page request can use
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_short_listed, container, false);
        mRecyclerView = (RecyclerView) rootview.findViewById(R.id.recycler_view_short_list);
        imageViewNetworkError = rootview.findViewById(R.id.imageView_network_error);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        progressDialog = rootview.findViewById(R.id.progressBar_pagination);

        // Read before getData because the image click handler uses the stored password and page
        // requests use the stored user_id.
        userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();


        getData();

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The spinner shown here is hidden again when the page request answers with status
                // "1" or "0", or when it fails.
                progressDialog.setVisibility(View.VISIBLE);
                loadNextDataFromApi(page);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        return rootview;
    }

    void getData() {
        try {
            // The first request asks for records 1 to 500; the callback then reports the from and
            // to values to use for the next page.
            matchesVolleyApiCall = new MatchesVolleyApiCall(matchListType, matchListType, getContext(), 1, 500);
            matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
                @Override
                public void onSuccess(ArrayList<DashboardFragmentData> list, int from, int to) {
                    // Qualified with the class name because the callback's parameters shadow the
                    // fields of the same name; the list parameter likewise shadows the fragment's
                    // list field, so the adapter is built from the callback's data.
                    ShortListedFragment.this.from = from;
                    ShortListedFragment.this.to = to;
                    mAdapter = new MyRecyclerViewAdapter(getContext(), list, R.drawable.add_button);
                    mRecyclerView.setAdapter(mAdapter);
                    progressDialog.setVisibility(View.GONE);
                    // An empty result still installs an adapter, so the list shows nothing and the
                    // no-result image is placed over it.
                    if (list.size() == 0) {
                        imageViewNetworkError.setVisibility(View.VISIBLE);
                        imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                    }

                    mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
                        @Override
                        public void onItemClick(int position, View v) {
                            DashboardFragmentData obj = list.get(position);
                            String imageUrl = obj.getImg_path();
                            String name = obj.getFullname();
                            // reference number is the text between the parentheses of the full name
                            String refference_no = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
                            Intent i = new Intent(getContext(), ViewFullProfileActivity.class);
                            i.putExtra("reffrenceNo", refference_no);
                            i.putExtra("user_id", obj.getUserID());
                            i.putExtra("candidate_name", obj.getFullname());
                            i.putExtra("flagMatchListCall", "3");
                            startActivity(i);
                        }

                        @Override
                        public void onImageClick(int position, View v){
                            DashboardFragmentData obj = list.get(position);
                            String name = obj.getFullname();
                            // For a full name such as "Name (AB12)", indexOf finds 5 and 10, so
                            // substring(6, 10) yields "AB12".
                            String refference_no = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
                            // Opens the profile image screen, passing the candidate's user id, the
                            // session password and the reference number taken from the name.
                            Intent i = new Intent(getActivity(), ProfileDetailActivity.class);
                            i.putExtra("candidate_user_id", obj.getUserID());
                            i.putExtra("password", userDetail.get("password"));
                            i.putExtra("refrence_id", refference_no);
                            i.putExtra("type", "profileImage");
                            startActivity(i);
                        }
                    });
                }

                @Override
                public void onError() {
                    // A failed first load shows the no-network image over the list.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_network);
                }

                @Override
                public void onZero() {
                    // This reaches the same no-result image that onSuccess shows for an empty
                    // list.
                    imageViewNetworkError.setVisibility(View.VISIBLE);
                    imageViewNetworkError.setImageResource(R.drawable.no_result_found);
                }

                @Override
                public void passwordMissMatch() {
                    // The local database and the session preferences are both cleared before the
                    // host activity is closed.
                    new Database(getActivity()).logout();
                    new SessionSharedPreffrence(getActivity()).logoutUser();
                    getActivity().finish();
                }
            });

        } catch (JSONException e) {
            // Only a JSONException from building or starting the first request is caught here; it
            // is logged and the screen stays as inflated.
            e.printStackTrace();
        }
    }

    /**
     * POSTs user_id, from and to to the matchListType URL. On status "1" the response goes to
     * matchesVolleyApiCall.parseMethod, the adapter is redrawn and the range moves forward; on
     * status "0" only the spinner is hidden.
     */
    private void loadNextDataFromApi(int offset) {
        String user_id = userDetail.get("user_id");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("from", from);
            jsonObject.put("to", to);

            // matchListType serves as the URL here, and the JSON object is sent as the POST body.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, matchListType, jsonObject,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("status").equals("1")) {
                                    matchesVolleyApiCall.parseMethod(response);
                                    progressDialog.setVisibility(View.GONE);
                                    mAdapter.notifyDataSetChanged();
                                    // Both ends move by the same step, so from 11 and to 510
                                    // become 21 and 520.
                                    int new_from = from + 10;
                                    int new_to = to + 10;
                                    from = new_from;
                                    to = new_to;
                                } else if (response.getString("status").equals("0")) {
                                    progressDialog.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError errors) {

                            // The types are tested in order and the first match wins; an error of
                            // none of these types leaves the message empty.
                            String message = "";
                            if (errors instanceof NetworkError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                            } else if (errors instanceof ServerError) {
                                message = "The server could not be found. Please try again after some time!!";
                            } else if (errors instanceof AuthFailureError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                            } else if (errors instanceof ParseError) {
                                message = "Parsing error! Please try again after some time!!";
                            } else if (errors instanceof NoConnectionError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                            } else if (errors instanceof TimeoutError) {
                                message = "Connection TimeOut! Please check your internet connection.";
                            }
                            // getContext() is null once the fragment is detached, so the toast is
                            // skipped then. The progress bar is hidden either way.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.setVisibility(View.GONE);
                        }
                    });
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
