/*
 * Builds the main screen body from the saved session. For a login status of NEW it hides the tabs
 * and puts one NewMatchesFragment in a frame; otherwise the inner MyAdapter fills a two-page
 * ViewPager that is linked to a TabLayout. onAttach reads the session and starts a Volley POST for
 * the count of unanswered interests, and that response can arrive before or after the view exists.
 * The count is kept in preferences under "intrest_count", where the second tab title and the
 * response handler both read it. onDestroyView nulls the tab and pager fields so that late
 * callbacks skip the UI.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.MainNavigationActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTabFragment extends Fragment {
    NewMatchesFragment newMatchesFragment;

    FragmentTransaction mFragmentTransaction;
    FragmentManager mFragmentManager;
    TabLayout tabLayout;
    MyAdapter viewPagerAdapter;
    ViewPager viewPager;
    String userId, password, loginStatus;
    /**
     * Starts at "0" and is replaced by the server count; tab titles read the stored preference,
     * not this field.
     */
    String intrestCount = "0";

    /**
     * Page count returned by MyAdapter.getCount; getItem and getPageTitle handle only positions 0
     * and 1 and return null for any other.
     */
    public static int int_items = 2;

    public MainTabFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so these fields are set when the layout branches on
        // loginStatus; the session must hold a login_status value, because equals is called on it
        // there.
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> userData = sessionSharedPreffrence.getUserDetails();
        userId = userData.get("user_id");
        password = userData.get("password");
        loginStatus = userData.get("login_status");
        // The request starts before any view exists, which is why its handler checks for a
        // detached activity and null views.
        getCounterForInterest();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab, container, false);

        tabLayout = (TabLayout) view.findViewById(R.id.main_tab_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.main_tab_viewpager);

        if (loginStatus.equals("NEW")) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            newMatchesFragment = new NewMatchesFragment("Perfect_Match_List_OneSide", WebUrl.domainName + WebUrl.MATCHlIST_DEFAULT_LIST);
            mFragmentManager = getChildFragmentManager();
            // The child manager keeps its fragments when the view is rebuilt, so this check stops
            // a second NewMatchesFragment being added to the same frame.
            if (mFragmentManager.findFragmentById(R.id.mainTabframe) == null) {
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.add(R.id.mainTabframe, newMatchesFragment).commit();
            }
        } else {
            viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
            // Linking is posted so that it runs after this method returns; the null check covers
            // the case where onDestroyView has already run.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {

                    if (tabLayout != null && viewPager != null) {
                        tabLayout.setupWithViewPager(viewPager);
                    }


                }
            });
            // Because getItemPosition returns POSITION_NONE, this makes the pager treat every page
            // as changed.
            viewPager.getAdapter().notifyDataSetChanged();

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // Scroll callbacks fire many times during one swipe, and each one resets the
                    // static from, to and loadingDone fields of NewMatchesFragment to 1, 500 and
                    // false; both pages share these fields.
                    NewMatchesFragment.from = 1;
                    NewMatchesFragment.to = 500;
                    NewMatchesFragment.loadingDone = false;
                }

                @Override
                public void onPageSelected(int i) {
                    // The host must be a MainNavigationActivity. The first page hides its user
                    // hint and the second page shows it.
                    if (i == 0) {
                        ((MainNavigationActivity) getActivity()).hindUserHint();
                    } else {
                        ((MainNavigationActivity) getActivity()).showUserHint();
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tabLayout = null;
        viewPager = null;
    }


    /**
     * FragmentPagerAdapter keeps pages in the child manager and calls getItem only for a position
     * that has no stored fragment. The two pages differ only in their list name and endpoint.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);


        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new NewMatchesFragment("Perfect_Match_List_OneSide", WebUrl.domainName + WebUrl.MATCHlIST_DEFAULT_LIST);


                case 1:
                    return new NewMatchesFragment("Interested Candidates in My Profile No Response", WebUrl.domainName + WebUrl.INTEREST_REC_RESPONSE_NOT_GIVEN);


            }
            return null;
        }


        @Override
        public int getCount() {
            return int_items;

        }

        /**
         * This method returns the title of the tab according to the position.
         */

        @Override
        public CharSequence getPageTitle(int position) {


            switch (position) {
                case 0:
                    return "Newly Added Profiles";


                case 1:
                    // Reads the stored count on every call. For example, a saved "4" gives "New
                    // Interests (4)", and before any response the default gives "(0)".
                    return "New Interests (" + DorriNex.readFromPreferences(getActivity(), "intrest_count", "0") + ")";

            }
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged remove each page and create it again
            // instead of keeping it at its position.
            return POSITION_NONE;
        }
    }

    /**
     * Posts the session user_id and password. A status of "1" carries an "Interest Information"
     * array whose first object holds the unanswered count as a string.
     */
    private void getCounterForInterest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            JsonObjectRequest profileDetail = new JsonObjectRequest(Request.Method.POST, WebUrl.GET_INTEREST_COUNT, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String status = response.getString("status");
                        if (status.equals("1")) {

                            JSONArray data = response.getJSONArray("Interest Information");

                            // An empty array makes getJSONObject(0) throw a JSONException, which
                            // is caught below, so the stored count stays as it was.
                            JSONObject jsonObject1 = data.getJSONObject(0);

                            intrestCount = jsonObject1.getString("Interests Recieved Not Responded");
                            Log.d("counter", intrestCount);

                            // The field is set before this check, but preferences need a context,
                            // so nothing is stored once the fragment is detached.
                            if (getActivity() == null) {
                                return;
                            }

                            DorriNex.saveToPreferences(getActivity(), "intrest_count", intrestCount);

                            String count = DorriNex.readFromPreferences(getActivity(), "intrest_count", "0");

                            // Before the posted setupWithViewPager has made the tabs, there is no tab 1
                            // to relabel: the title then reads the stored count.
                            for (int i = 0; viewPager != null && tabLayout != null && i < viewPager.getChildCount() && tabLayout.getTabAt(1) != null; i++) {
                                // The loop runs zero times after onDestroyView has nulled the
                                // views or while the pager has no children; each pass writes the
                                // same text.
                                tabLayout.getTabAt(1).setText("New Interests (" + count + ")");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Every branch is empty, so a failed request leaves the tab title on whatever
                    // count is already stored.
                    if (error instanceof NetworkError) {

                    } else if (error instanceof ServerError) {

                    } else if (error instanceof NoConnectionError) {

                    } else if (error instanceof TimeoutError) {

                    }
                }
            });
            // The request goes to the app-wide queue. Volley delivers both listeners on the main
            // thread, so the handlers can touch views directly.
            DorriNex.getInstance().addToRequestQueue(profileDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
