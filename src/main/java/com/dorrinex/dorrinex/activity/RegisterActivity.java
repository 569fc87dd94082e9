/*
 * Hosts a three-step registration flow beneath a navigation drawer. onCreate adds the first step
 * fragment and wires up the toolbar toggle and the menu listener; later steps are found by their
 * tags stepTwo and stepThree. A back press first closes an open step drawer or the main drawer.
 * Otherwise it takes two presses within six seconds to leave registration. Each menu item opens a
 * page of the site in a dialog that holds a WebView and a progress bar.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.StepOneRegFragment;
import com.dorrinex.dorrinex.fragments.StepThreeRegFragment;
import com.dorrinex.dorrinex.fragments.StepTwoRegFragment;
import com.dorrinex.dorrinex.server.WebUrl;

public class RegisterActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set by the first back press that reaches the exit check, and cleared by the delayed task
     * that onBackPressed posts.
     */
    boolean doubleBackPressed=false;
    Toolbar toolbar;
    NavigationView navigationView;
    /**
     * The activity's own drawer, which opens from the START edge; each step fragment has its own
     * drawer, checked on the END edge.
     */
    private DrawerLayout mainDrawerLayout;

    StepOneRegFragment stepOneRegFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        toolbar = findViewById(R.id.regToolbar);
        mainDrawerLayout = findViewById(R.id.drawer_registration);
        navigationView = findViewById(R.id.registrationNavigationView);
        // Drawer setup needs the toolbar and layout found above, so it has to run after those
        // lookups.
        initializeDrawer();
        navigationView.setNavigationItemSelectedListener(this);
        // The first step is kept in a field because onBackPressed checks its visibility. Later
        // steps are found by tag instead. After a re-creation the restored step stays, and no new
        // first step is laid over it.
        stepOneRegFragment = new StepOneRegFragment();
        FragmentManager manager = getSupportFragmentManager();
        Fragment restoredStepOne = manager.findFragmentByTag("stepOne");
        if (savedInstanceState == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.steps,stepOneRegFragment,"stepOne");
            transaction.commit();
        } else if (restoredStepOne != null) {
            stepOneRegFragment = (StepOneRegFragment) restoredStepOne;
        }
    }

    public void initializeDrawer() {
        setSupportActionBar(toolbar);
        // The toggle links the toolbar's navigation button to the START drawer; both overrides
        // only call the base behaviour.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(RegisterActivity.this, mainDrawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View drawerView) {

                super.onDrawerClosed(drawerView);

            }

            @Override
            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);

            }
        };

        mainDrawerLayout.setDrawerListener(actionBarDrawerToggle);

        // syncState sets the toggle icon to match whether the drawer is currently open.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // Each existing step gets the same check against its own drawer; the first step is tested
        // by visibility, the later ones by whether a fragment is registered under their tag.
        if(stepOneRegFragment.isVisible())
        backOperation(stepOneRegFragment.drawerLayout);
        StepTwoRegFragment fragment =(StepTwoRegFragment) getSupportFragmentManager().findFragmentByTag("stepTwo");
        if(fragment!=null)
        backOperation(fragment.drawerLayout);

        StepThreeRegFragment fragmentThree =(StepThreeRegFragment) getSupportFragmentManager().findFragmentByTag("stepThree");
        if(fragmentThree!=null)
            backOperation(fragmentThree.drawerLayout);
        // A reset is posted on every press, so the exit flag lasts 6000 ms. For example, a press
        // at 0 s shows the toast, and a second press at 3 s finishes; if the second press comes at
        // 7 s, the reset has already run and the toast simply shows again.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackPressed = false;
            }
        }, 6000);
    }

    /**
     * Order of precedence: the step's END drawer first, then the main START drawer, and only when
     * both are closed the two-press exit.
     */
    private void backOperation(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else if (mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackPressed) {
                finish();
            } else {
                doubleBackPressed = true;
                Toast.makeText(this, "Press Again to Exit From Registration", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mainDrawerLayout.closeDrawers();
        mainDrawerLayout.closeDrawer(GravityCompat.START);
        // Each item loads a fixed page under WebUrl.domainImageName. An id not listed here falls
        // through and still returns true.
        switch (item.getItemId()) {
            case R.id.menu_reg_about_us:
                dialogWebView(WebUrl.domainImageName + "/AboutUsapp.html");
                return true;
            case R.id.menu_reg_contact_us:
                dialogWebView(WebUrl.domainImageName + "/contactusapp.html");
                return true;
            case R.id.menu_reg_faq:
                dialogWebView(WebUrl.domainImageName + "/faqapp.html");
                return true;
            case R.id.menu_reg_features:
                dialogWebView(WebUrl.domainImageName + "/featuresapp.html");
                return true;
            case R.id.menu_reg_payment:
                dialogWebView(WebUrl.domainImageName + "/paymentapp.html");
                return true;
            case R.id.menu_reg_rules:
                dialogWebView(WebUrl.domainImageName + "/memberrulesapp.html");
                return true;
        }
        return true;
    }

    private void dialogWebView(String url) {
        final Dialog mDialog = new Dialog(RegisterActivity.this,R.style.DatePickerTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The dialog's views exist only after setContentView, so every findViewById on mDialog has
        // to come after this call.
        mDialog.setContentView(R.layout.dialog_terms_webview);
        WebView webView = mDialog.findViewById(R.id.termsWebSite);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded pages, and LOAD_NO_CACHE below
        // makes each opening fetch the page again instead of reusing a cached copy.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        // API 19 and later draw the WebView on a hardware layer; older versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        final ProgressBar progressBar = (ProgressBar) mDialog.findViewById(R.id.pB1);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar reappears whenever a load reports less than 100 and hides once progress
                // reaches 100. For example, a report of 40 shows it at 40, and a report of 100
                // hides it.
                if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }

                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            }
        });
        webView.loadUrl(url);
        View dismiss = mDialog.findViewById(R.id.dismissWebView);
        // The close view only dismisses this dialog, so the activity stays on its current
        // registration step.
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }
}
