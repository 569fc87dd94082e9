/*
 * Downloads the PDF on a background thread into a fixed cache file, then on that same thread
 * renders each page with pdfbox and posts each bitmap to the UI thread, which appends an ImageView
 * to pdfPages in page order.
 */
package com.dorrinex.dorrinex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows the PDF document at the "pdfUrl" extra: downloads it into the cache and draws each page
 * with pdfbox-android's PDFRenderer, one image per page.
 */
public class PdfDocumentViewActivity extends AppCompatActivity {

    /**
     * Set in onCreate before the download thread starts, since showPages adds page views to it.
     */
    LinearLayout pdfPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_document_view);
        Toolbar toolbar = findViewById(R.id.pdfToolbar);
        pdfPages = findViewById(R.id.pdfPages);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final String pdfUrl = getIntent().getStringExtra("pdfUrl");
        // The name is fixed, so each opening of this screen overwrites the previous download.
        final File file = new File(getCacheDir(), "document.pdf");
        // Android forbids network access on the main thread, so the download and the rendering
        // both run here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean loaded;
                try (InputStream in = new URL(pdfUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read signals end of stream with -1.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    loaded = true;
                } catch (Exception e) {
                    // Any exception, a malformed or null URL or a write error alike, lands here; a
                    // partly written file may remain.
                    loaded = false;
                }
                final boolean ok = loaded;
                // A failed download passes null instead of the file; showPages runs on this
                // background thread.
                showPages(ok ? file : null);
            }
        }).start();
    }

    void showPages(File file) {
        // pdfbox-android needs its resource loader set up with a context before a document is
        // loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        try (PDDocument document = PDDocument.load(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                // Scale 2 renders at twice 72 DPI: a 612 by 792 point page gives a 1224 by 1584
                // pixel bitmap.
                final Bitmap page = renderer.renderImage(i, 2);
                // Views may only change on the UI thread; page is final so this runnable captures
                // this iteration's bitmap.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageView image = new ImageView(PdfDocumentViewActivity.this);
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(page);
                        pdfPages.addView(image);
                    }
                });
            }
        } catch (Exception | OutOfMemoryError e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(PdfDocumentViewActivity.this, "Can't Load Document", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
