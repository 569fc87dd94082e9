/*
 * Shows two search pages in a ViewPager with matching tabs under a toolbar. onCreate binds the
 * views, sets up the toolbar and attaches MyAdapter, then posts the step that links the TabLayout
 * to the pager. MyAdapter maps position 0 to SearchByRefOrUserId and position 1 to SearchByName
 * and supplies each tab title.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.SearchByName;
import com.dorrinex.dorrinex.fragments.SearchByRefOrUserId;

public class SearchTabActivity extends AppCompatActivity {
    /**
     * Read by getCount. getItem and getPageTitle only cover positions 0 and 1 and return null
     * beyond them.
     */
    public static int int_items = 2;

    @BindView(R.id.searchToolbar)
    Toolbar toolbar;
    @BindView(R.id.search_tab_viewpager)
    ViewPager viewPager;
    @BindView(R.id.search_tabs)
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tab);
        ButterKnife.bind(this);

        setupToolBar();

        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // setupWithViewPager runs after onCreate returns, once the posted runnable reaches the UI
        // thread; it then builds the tabs from getPageTitle.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        viewPager.getAdapter().notifyDataSetChanged();
    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SearchByRefOrUserId();
                case 1:
                    return new SearchByName();
            }
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as changed whenever notifyDataSetChanged is
            // called, as onCreate does, so the pager re-creates its items.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Search By User/Ref No";
                case 1:
                    return "Search By Name";
            }
            return null;
        }

        @Override
        public int getCount() {
            return int_items;
        }
    }
}
