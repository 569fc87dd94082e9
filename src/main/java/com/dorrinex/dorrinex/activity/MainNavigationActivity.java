/*
 * Hosts MainTabFragment under a toolbar and owns the options menu that holds the abbreviations
 * hint item. The fragment switches that item through the two public methods, which only work once
 * onCreateOptionsMenu has stored the menu; calls made earlier change nothing. Picking the item
 * opens AbbrivationsActivity.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.MainTabFragment;

/**
 * Newly added profiles and new interests: hosts MainTabFragment, which hides the abbreviations
 * hint on its first tab and shows it on the other (hindUserHint / showUserHint).
 */
public class MainNavigationActivity extends AppCompatActivity {

    /**
     * Null until onCreateOptionsMenu runs; both hint methods check it for that reason.
     */
    Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_frame);
        Toolbar toolbar = findViewById(R.id.screenToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Matches");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Skipped on recreation, where the fragment manager already restores MainTabFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.screenFrame, new MainTabFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        this.menu = menu;
        // The item starts hidden each time the menu is built; a showUserHint that ran before this
        // point was ignored because menu was still null.
        hindUserHint();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the hint item; any other item, such as home, goes to the default handling.
        if (item.getItemId() == R.id.user_hint) {
            startActivity(new Intent(this, AbbrivationsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void hindUserHint() {
        // Guards calls from the fragment that can arrive before the menu exists.
        if (menu != null) {
            menu.findItem(R.id.user_hint).setVisible(false);
        }
    }

    public void showUserHint() {
        if (menu != null) {
            menu.findItem(R.id.user_hint).setVisible(true);
        }
    }
}
