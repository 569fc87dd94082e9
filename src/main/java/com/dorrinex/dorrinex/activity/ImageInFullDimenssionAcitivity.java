/*
 * Shows one image full screen in a zoomable view under a toolbar that has a back arrow and no
 * title. The image address comes from the "imageUrl" intent extra; without that extra the view is
 * left empty.
 */
package com.dorrinex.dorrinex.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.ZoomableDraweeView;

public class ImageInFullDimenssionAcitivity extends AppCompatActivity {
    private ZoomableDraweeView mContentView;
    private Toolbar fullImageViewToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_in_full_dimenssion_acitivity);
        mContentView = (ZoomableDraweeView) findViewById(R.id.image_in_full_screen_image_view);
        fullImageViewToolbar = (Toolbar) findViewById(R.id.fullImageViewToolbar);
        setupToolBar();
        // Without the "imageUrl" extra no image is requested and only the toolbar and an empty
        // view appear.
        if(getIntent().hasExtra("imageUrl")){
            Uri imageUri = Uri.parse(getIntent().getStringExtra("imageUrl"));
            // The aspect ratio is set on each load, just before the image URI is passed to the
            // view.
            mContentView.setAspectRatio(1.33f);
            mContentView.setImageURI(imageUri);
        }
    }
    private void setupToolBar() {
        setSupportActionBar(fullImageViewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty title leaves only the back arrow on the toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fullImageViewToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
