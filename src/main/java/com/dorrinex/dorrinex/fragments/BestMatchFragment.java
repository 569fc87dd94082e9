/*
 * Shows a list of match profiles in a RecyclerView and loads more rows as the user scrolls to the
 * end. getData loads rows 1 to 500 from the list URL given at construction. getDataFromActivity
 * does the same for a filter whose fields come back through onActivityResult with request code
 * 100. Each of them builds a fresh MatchesVolleyApiCall, adapter and Paginate binding. Paginate
 * then calls loadNextDataFromApi, which posts for the next ten rows to the filter URL once one is
 * set, or else to the list URL. The shared from, to, loading and loadingDone fields track that
 * progress, and tapping a row or its image opens a profile screen with the reference number cut
 * from the name.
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

public class BestMatchFragment extends StatedFragment {

  @BindView(R.id.recycler_view_filter_matches)
  RecyclerView mRecyclerView;
  /**
   * Replaced on every first-page load; loadNextDataFromApi only notifies it, and Paginate is
   * attached in the same onSuccess that creates it, so it exists before more rows are asked for.
   */
  MyRecyclerViewAdapter mAdapter;
  private LinearLayoutManager mLayoutManager;
  /**
   * Shown while a later page is loading and hidden when a response arrives;
   * addLoadingListItem(false) means no loading row is added to the list, so this bar is the only
   * progress sign.
   */
  @BindView(R.id.progressBar_pagination)
  ProgressBar progressDialog;
  /**
   * from and to belong to each instance, which keeps its own row range. getData and
   * getDataFromActivity both reset it to 1..500.
   */
  public int from;
  public int to;
  /**
   * Reported to Paginate through isLoading. It is set true when a later-page request starts and
   * cleared on status 1, status 0, a JSON error or a Volley error; any other status leaves it
   * true.
   */
  boolean loading;
  /**
   * Per instance like from/to. It is set true once a page returns 3 rows or fewer, which stops Paginate
   * from asking for more.
   */
  public boolean loadingDone;
  /**
   * Built once in onCreateView and reused by each Paginate.with call; it reads loading and
   * loadingDone live, so a change to either takes effect at the next scroll check.
   */
  Paginate.Callbacks callbacks;
  /**
   * Replaced by each first-page load; loadNextDataFromApi uses its parseMethod to turn a page
   * response into rows.
   */
  MatchesVolleyApiCall matchesVolleyApiCall;
  /**
   * Holds the rows parsed from the latest later page; only its size is read, to set loadingDone.
   */
  ArrayList<DashboardFragmentData> forLoadingList = new ArrayList<>();
  @BindView(R.id.imageView_network_error)
  LinearLayout imageViewNetworkError;
  @BindView(R.id.imageAlert)
  ImageView imageAlert;
  @BindView(R.id.retryWhenNetConnect)
  Button retryWhenNetConnect;
  private String loginStatus;
  private String password;
  private HashMap<String, String> userDetail;
  String matchListType;
  String listUrl;
  /**
   * Set only by the three-argument constructor and passed to the layout managers.
   */
  Context context;
  /**
   * Null until getDataFromActivity runs; from then on it picks both the URL and the filter values
   * that loadNextDataFromApi sends. getData does not clear it.
   */
  String filterWebUrl;
  String filteringTab;
  /**
   * Filter values stored by getDataFromActivity and resent with every later page; matchCandidate
   * goes out as report_of and showDetailsOf as r_u.
   */
  String firstNameStart;
  String lastNameStart;
  String matchCandidate;
  String photoAvailability;
  String keywordSearch;
  String showDetailsOf;
  String sortedBy;
  String refrenceNo;
  String filterByKundali;


  /**
   * Used when the fragment is recreated; list type and URL then come only from the saved
   * arguments, and context stays unset.
   */
  public BestMatchFragment() {
  }
  /**
   * The list type and URL are also kept in the arguments, which onCreateView reads, so they come
   * back when the system recreates the fragment through the empty constructor.
   */
  @SuppressLint("ValidFragment")
  public BestMatchFragment(String matchListType,String listUrl,Context context) {
    this.matchListType = matchListType;
    this.listUrl = listUrl;
    Bundle args = new Bundle();
    args.putString("matchListType", matchListType);
    args.putString("listUrl", listUrl);
    setArguments(args);
    this.context = context;
  }

  /**
   * Reads the list type and URL back from the arguments, binds the views, starts the first load
   * and then builds the callbacks. callbacks is assigned after getData is called, and onSuccess
   * hands it to Paginate, so this relies on the first result arriving after this method returns.
   */
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.filtered_list_ui, container, false);
    matchListType = getArguments().getString("matchListType");
    listUrl = getArguments().getString("listUrl");
    ButterKnife.bind(this, view);
    getActivity().setTitle(R.string.app_name);
    mLayoutManager = new LinearLayoutManager(context);
    mRecyclerView.setLayoutManager(mLayoutManager);

    // These session values supply user_id, password and login_status to later-page requests and
    // the password extra for the image screen.
    userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
    getData();
    callbacks = new Paginate.Callbacks() {
      // Paginate calls this near the end of the list, but only while isLoading and
      // hasLoadedAllItems both return false.
      @Override
      public void onLoadMore() {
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

    // Retry reloads the first page from listUrl through getData, even after a filter has been
    // applied.
    retryWhenNetConnect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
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
   * Asks MatchesVolleyApiCall for the first page from listUrl. The callback below handles four
   * outcomes: rows returned, an error, zero rows and a password mismatch.
   */
  void getData() {
    loadingDone = false;
    from = 1;
    to = 500;
    try {
      matchesVolleyApiCall = new MatchesVolleyApiCall(listUrl, matchListType, getActivity(), from, to);
      matchesVolleyApiCall.getDataSet(new MatchesVolleyApiCall.VolleyCallBack() {
        // A new adapter and Paginate binding are attached before the list is checked, so every
        // first-page load rebinds the list. A null or empty list shows the no-result image without
        // the retry button.
        @Override
        public void onSuccess(final ArrayList<DashboardFragmentData> list, int from, int to) {
          imageViewNetworkError.setVisibility(View.GONE);
          mAdapter = new MyRecyclerViewAdapter(getContext(), list,
              R.drawable.add_button);
          mRecyclerView.setAdapter(mAdapter);
          Paginate.with(mRecyclerView, callbacks)
              .setLoadingTriggerThreshold(1)
              .addLoadingListItem(false)
              .build();
          progressDialog.setVisibility(View.GONE);

          if (list == null) {
            imageViewNetworkError.setVisibility(View.VISIBLE);
            imageAlert.setImageResource(R.drawable.no_result_found);
            retryWhenNetConnect.setVisibility(View.GONE);

          } else if(list.size() == 0) {
            imageViewNetworkError.setVisibility(View.VISIBLE);
            imageAlert.setImageResource(R.drawable.no_result_found);
            retryWhenNetConnect.setVisibility(View.GONE);

          }else {
            retryWhenNetConnect.setVisibility(View.GONE);
            imageViewNetworkError.setVisibility(View.GONE);
          }

          // The click handlers index into this page's list, which is captured here, by adapter
          // position.
          mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
              DashboardFragmentData data = list.get(position);
              data.getImg_path();
              String str = data.getFullname();
              // The reference number is shown in brackets after the name
              String refrence_id = str.substring(str.indexOf("(") + 1, str.indexOf(")"));
              Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
              intent.putExtra("reffrenceNo", refrence_id);
              intent.putExtra("user_id", data.getUserID());
              intent.putExtra("candidate_name", data.getFullname());
              intent.putExtra("flagMatchListCall", "3");
              startActivity(intent);
            }

            @Override
            public void onImageClick(int position, View v) {
              DashboardFragmentData data = list.get(position);
              String s = data.getFullname();
              String id = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
              Intent i = new Intent(getActivity(), ProfileDetailActivity.class);
              i.putExtra("candidate_user_id", data.getUserID());
              // The image screen gets the session password from userDetail, not the password field
              // stored by getDataFromActivity.
              i.putExtra("password", userDetail.get("password"));
              i.putExtra("refrence_id", id);
              i.putExtra("type", "profileImage");
              startActivity(i);
            }
          });
        }

        // Shows the no-network image together with the retry button, which runs getData again.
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

        // Clears the local database and session and closes the host activity, so no stored login
        // is left.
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
   * Moves the range to the ten rows after the last one requested and posts for them; for example,
   * after the first page from becomes 501 and to becomes 510, and the next call asks for 511 to
   * 520. Setting loading first keeps Paginate from starting a second request while this one is
   * pending.
   */
  private void loadNextDataFromApi() {
    loading = true;
    from = to +1;

    {
      to = to + 10;
      progressDialog.setVisibility(View.VISIBLE);
      // The session credentials and login status go with every page request.
      final String user_id = userDetail.get("user_id");
      final String password = userDetail.get("password");
      loginStatus = userDetail.get("login_status");
      JSONObject params = new JSONObject();
      try {
        params.put("user_id", user_id);
        params.put("password", password);
        params.put("login_status", loginStatus);
        params.put("from", from);
        params.put("to", to);
        // After a filter, later pages send the filter fields stored by getDataFromActivity to its
        // URL; before one, these fixed values.
        boolean filtered = filterWebUrl != null;
        params.put("report_of", filtered ? matchCandidate : "%");
        params.put("photo_available", filtered ? photoAvailability : "%");
        params.put("first_name_start_with", filtered ? firstNameStart : "");
        params.put("last_name_start_with", filtered ? lastNameStart : "");
        params.put("keyword_search", filtered ? keywordSearch : "");
        params.put("r_u", filtered ? showDetailsOf : "R");
        params.put("ref_no", filtered ? refrenceNo : "");
        params.put("sort_by", filtered ? sortedBy : "1");
        params.put("kundali_match", filtered ? filterByKundali : "NO");

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
            filtered ? filterWebUrl : listUrl, params, new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            try {
              // Status 1 means a page came back. Status 0 only clears the flag and hides the
              // progress bar, and the range stays advanced, so the next call asks for the rows
              // after it.
              if (response.getString("status").equals("1")) {
                loading = false;
                // The adapter is only notified here; forLoadingList itself is read just for its
                // size below.
                forLoadingList = matchesVolleyApiCall.parseMethod(response);
                mAdapter.notifyDataSetChanged();
                // A page of more than 3 rows keeps pagination going; for example, 10 rows leave
                // loadingDone false, while 2 rows set it true and Paginate stops asking.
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
              // A response without a status field ends here; loading is cleared, but the progress
              // bar stays visible.
              e.printStackTrace();
              loading = false;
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
            loading = false;
            // Rolling to back to from - 1 makes the next onLoadMore ask for the same rows; a
            // failed 501..510 sets to to 500, so the next attempt computes 501..510 again.
            to = from - 1;
            progressDialog.setVisibility(View.GONE);
          }
        });

        // A 5-second timeout with zero retries means a slow page fails once and falls back on the
        // rollback above.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
            5000,
            0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        DorriNex.getInstance().addToRequestQueue(jsonObjReq);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Stores the filter so that later pages can repeat it, resets the range and asks
   * MatchesVolleyApiCall to send the filter for the first rows. Unlike getData, it also replaces
   * the layout manager on success, passes getContext to the call and leaves the retry button
   * untouched on error.
   */
  public void getDataFromActivity(String url,
      String listType,
      String firstNameStart,
      String lastNameStart,
      String r_u,
      String photoAvailability,
      String keywordSearch,
      String showDetailsOf,
      String refrenceNo,
      String sortedBy,
      String filterByKundali,
      String password) {
    filterWebUrl = url;
    filteringTab = listType;
    this.firstNameStart = firstNameStart;
    this.lastNameStart = lastNameStart;
    matchCandidate = r_u;
    this.photoAvailability = photoAvailability;
    this.keywordSearch = keywordSearch;
    this.showDetailsOf = showDetailsOf;
    this.sortedBy = sortedBy;
    this.refrenceNo = refrenceNo;
    this.filterByKundali = filterByKundali;
    this.password = password;
    loadingDone = false;
    from = 1;
    to = 500;
    // Rereads the session so that the filter request carries the current user_id.
    userDetail = new SessionSharedPreffrence(getContext()).getUserDetails();
    String user_id = userDetail.get("user_id");
    try {
      matchesVolleyApiCall = new MatchesVolleyApiCall(url, listType, getContext(), from, to);
      matchesVolleyApiCall.sendDataForWebCall(password, firstNameStart, lastNameStart, r_u, photoAvailability, keywordSearch,
          showDetailsOf, sortedBy, refrenceNo, filterByKundali, user_id,
          new MatchesVolleyApiCall.VolleyCallBack() {
        @Override
        public void onSuccess(final ArrayList<DashboardFragmentData> list, int from, int to) {
          imageViewNetworkError.setVisibility(View.GONE);
          mLayoutManager = new LinearLayoutManager(context);
          mRecyclerView.setLayoutManager(mLayoutManager);
          mAdapter = new MyRecyclerViewAdapter(getContext(), list,
              R.drawable.add_button);
          mRecyclerView.setAdapter(mAdapter);
          Paginate.with(mRecyclerView, callbacks)
              .setLoadingTriggerThreshold(1)
              .addLoadingListItem(false)
              .build();
          progressDialog.setVisibility(View.GONE);

          // An empty result shows the no-result image here, but the retry button keeps whatever
          // state it had.
          if (list.size() == 0) {
            imageViewNetworkError.setVisibility(View.VISIBLE);
            imageAlert.setImageResource(R.drawable.no_result_found);
          }
          mAdapter.setOnItemClickListener(new MyRecyclerViewAdapter.MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
              DashboardFragmentData data = list.get(position);
              data.getImg_path();
              String str = data.getFullname();
              String refrence_id = str.substring(str.indexOf("(") + 1, str.indexOf(")"));
              Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
              intent.putExtra("reffrenceNo", refrence_id);
              intent.putExtra("user_id", data.getUserID());
              intent.putExtra("candidate_name", data.getFullname());
              intent.putExtra("flagMatchListCall", "3");
              startActivity(intent);
            }

            @Override
            public void onImageClick(int position, View v) {
              DashboardFragmentData data = list.get(position);
              String s = data.getFullname();
              String id = s.substring(s.indexOf("(") + 1, s.indexOf(")"));
              Intent i = new Intent(getActivity(), ProfileDetailActivity.class);
              i.putExtra("candidate_user_id", data.getUserID());
              i.putExtra("password", userDetail.get("password"));
              i.putExtra("refrence_id", id);
              i.putExtra("type", "profileImage");
              startActivity(i);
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
   * Only request code 100 is handled, and only when an Intent came back; its extras become a
   * filtered reload.
   */
  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 100:
        if (data != null) {
          callMethod(data);
        }
        break;
    }
  }
  /**
   * Maps the result extras onto getDataFromActivity's parameters in order, with the matchCandidate
   * extra filling r_u. A missing extra arrives as null; a null webUrl leaves filterWebUrl null, so
   * later pages fall back to listUrl and the fixed values.
   */
  private void callMethod(Intent data) {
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
        data.getStringExtra("password")
    );
  }
}
