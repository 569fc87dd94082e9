package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.InterestSentFragment;
import com.dorrinex.dorrinex.server.WebUrl;

/**
 * Interests other members showed in the user, in four tabs (all, liked, not responded, not
 * suitable), each a list of InterestSentFragment. The JSON array key of each list is the list name
 * followed by the tab's state.
 */
public class InterestReceiveTabActivity extends AppCompatActivity {

    String title = "Interest Received";
    String listName = "Interested Candidates in My Profile ";
    String[] urls = {WebUrl.INTEREST_REC_ALL, WebUrl.INTEREST_REC_LIKED, WebUrl.INTEREST_REC_RESPONSE_NOT_GIVEN, WebUrl.INTEREST_REC_NOT_SUITABLE};
    static final String[] STATES = {"All", "Liked", "No Response", "Not Suitable"};
    static final String[] TAB_TITLES = {"All", "Liked", "Not Responded", "Not Suitable"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_tab);
        Toolbar toolbar = findViewById(R.id.interestToolbar);
        ViewPager viewPager = findViewById(R.id.interest_tab_viewpager);
        TabLayout tabLayout = findViewById(R.id.interest_tabs);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new InterestSentFragment(listName + STATES[position], WebUrl.domainName + urls[position]);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_TITLES[position];
            }

            @Override
            public int getCount() {
                return urls.length;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
