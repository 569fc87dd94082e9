/*
 * Shows five match-list fragments in a tab pager, each built with its JSON list key, full URL and
 * this activity. After recreation the fragments that FragmentPagerAdapter left in the fragment
 * manager replace the fresh ones in the array, so the array always names the fragments actually
 * attached. The filter item starts FilterBestMatchesActivity through the fragment on the current
 * tab, so the result returns to that fragment.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.BestMatchFragment;
import com.dorrinex.dorrinex.fragments.FilteredListFragment;
import com.dorrinex.dorrinex.fragments.GeneralMatchFragment;
import com.dorrinex.dorrinex.fragments.PerfectMatchFragment;
import com.dorrinex.dorrinex.fragments.RecommendedMatchFragment;
import com.dorrinex.dorrinex.server.WebUrl;

/**
 * The five match lists in tabs. The filter item starts FilterBestMatchesActivity from the shown
 * tab's fragment with the extra and request code that fragment's onActivityResult expects.
 */
public class MatchListTabActivity extends AppCompatActivity {

    /**
     * TITLES, FILTER_EXTRAS and fragments are all indexed by tab position and must keep the same
     * length and order.
     */
    static final String[] TITLES = {"Best Matches", "Perfect Matches", "Recommended", "General Matches", "General List"};
    static final String[] FILTER_EXTRAS = {"bestMatch", "oneSideMatch", "recommendedMatch", "generalMatch", "generalList"};
    /**
     * Kept so the menu can reach the fragment behind the current tab.
     */
    Fragment[] fragments;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list_tab);
        Toolbar toolbar = findViewById(R.id.screenToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Match List");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fragments = new Fragment[]{
                new BestMatchFragment("Perfect_Match_List_Best", WebUrl.domainName + WebUrl.PERFECT_MATCHlIST_BEST_SIDE, this),
                new PerfectMatchFragment("Perfect_Match_List_OneSide", WebUrl.domainName + WebUrl.PERFECT_MATCHlIST_ONE_SIDE, this),
                new RecommendedMatchFragment("Recommended_Match_List", WebUrl.domainName + WebUrl.RECOMMENDED_MATCHLIST, this),
                new GeneralMatchFragment("General_Match_List", WebUrl.domainName + WebUrl.MATCHES_URL, this),
                new FilteredListFragment("General_List", WebUrl.domainName + WebUrl.GENERAL_LIST_URL, this)};
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>";
        // the restored instances are the attached ones, and calling startActivityForResult on a
        // fresh, unattached fragment throws.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = fm.findFragmentByTag("android:switcher:" + R.id.matchListViewPager + ":" + i);
                // A page never opened before recreation has no tagged fragment, so its freshly
                // built instance is kept.
                if (restored != null) {
                    fragments[i] = restored;
                }
            }
        }
        viewPager = findViewById(R.id.matchListViewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.matchListTabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.match_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.match_list_filter:
                int tab = viewPager.getCurrentItem();
                Intent filter = new Intent(this, FilterBestMatchesActivity.class);
                // Key and value are the same word; tab 1 puts "oneSideMatch" under "oneSideMatch".
                filter.putExtra(FILTER_EXTRAS[tab], FILTER_EXTRAS[tab]);
                // Tab 0 uses request code 100 and tab 4 uses 500.
                fragments[tab].startActivityForResult(filter, (tab + 1) * 100);
                return true;
            case R.id.user_hint:
                startActivity(new Intent(this, AbbrivationsActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
