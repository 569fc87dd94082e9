/*
 * Picks a page name from the extras of the starting intent and loads it, under
 * WebUrl.domainImageName, into a WebView with JavaScript on and caching off. A progress bar tracks
 * the load and hides once it completes.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.server.WebUrl;

/**
 * Shows one page under WebUrl.domainImageName, chosen by the extra key it is started with:
 * "aboutTwitter", "aboutFacebook", "contactUs" or "paymentWeb".
 */
public class AboutUsWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_web_view);

        // Only the presence of a key is tested, never its value. "contactUs" is not checked, so it
        // and any unknown or missing extra fall to this default page.
        String page = "/contactusapp.html";
        // The checks run in this order, so an intent carrying both "aboutTwitter" and "paymentWeb"
        // gets the Twitter page.
        if (getIntent().hasExtra("aboutTwitter")) {
            page = "/twitterapp.html";
        } else if (getIntent().hasExtra("aboutFacebook")) {
            page = "/facebookapp.html";
        } else if (getIntent().hasExtra("paymentWeb")) {
            page = "/paymentapp.html";
        }

        WebView webView = findViewById(R.id.aboutUsWebView);
        final ProgressBar progressBar = findViewById(R.id.aboutUsProgress);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each visit fetch the page from the network instead of showing a
        // stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // The bar is visible for any value below 100 and is removed from layout at 100.
                // Progress values such as 10, 40 or 100 come from the WebView during one load.
                progressBar.setVisibility(progress == 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
            }
        });
        webView.loadUrl(WebUrl.domainImageName + page);
    }
}
