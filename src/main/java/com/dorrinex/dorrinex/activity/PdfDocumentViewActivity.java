package com.dorrinex.dorrinex.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows the PDF document at the "pdfUrl" extra: downloads it into the cache and draws each page
 * with the platform's PdfRenderer, one image per page.
 */
public class PdfDocumentViewActivity extends AppCompatActivity {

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
        final File file = new File(getCacheDir(), "document.pdf");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean loaded;
                try (InputStream in = new URL(pdfUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    loaded = true;
                } catch (Exception e) {
                    loaded = false;
                }
                final boolean ok = loaded;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPages(ok ? file : null);
                    }
                });
            }
        }).start();
    }

    void showPages(File file) {
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pdfPages.addView(image);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Can't Load Document", Toast.LENGTH_LONG).show();
        }
    }
}
