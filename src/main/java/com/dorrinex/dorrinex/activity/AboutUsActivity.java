/*
 * Shows one fixed web page, AboutUsapp.html under WebUrl.domainImageName, in a WebView below a
 * toolbar. The WebView keeps its default settings, so JavaScript stays off and no load progress is
 * shown, unlike AboutUsWebViewActivity.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.server.WebUrl;

/** About DorriNex: the site's about page. */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.screenToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("About Us");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through onBackPressed, so it closes the screen exactly as the
                // system back key would.
                onBackPressed();
            }
        });
        ((WebView) findViewById(R.id.aboutUsWebView)).loadUrl(WebUrl.domainImageName + "/AboutUsapp.html");
    }
}
