/*
 * Loads the member's stored proof, then shows either an image, a PDF link or a placeholder. The
 * upload button and the remove controls switch depending on whether a proof exists. Uploading runs
 * through gallery pick, onActivityResult, the crop dialog and Base64 encoding, then posts to
 * uploadUrl. Upload and removal both go through proofApiCall, which adds the credentials and
 * reloads the proof on success. The proof kind lives in the title and three url fields, which
 * every request and message reads.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.utils.Utilities;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's own education proof: shows it (an image, or a PDF opened in PdfDocumentViewActivity),
 * uploads one picked and cropped as DivorceProofActivity does, and removes it. IncomeProofActivity
 * is the same screen over the income proof entries.
 */
public class EducationProofActivity extends AppCompatActivity {

    /**
     * title appears in the toolbar and in the upload success message.
     */
    String title = "Education Proof";
    /**
     * The three endpoints read by getProof, the upload path and the remove button.
     */
    String getUrl = WebUrl.GET_EDUCATION_PROOF, uploadUrl = WebUrl.UPLOAD_EDUCATION_PROOF, removeUrl = WebUrl.REMOVE_EDUCATION_PROOF;

    /**
     * Request code matched in onActivityResult to recognise the gallery result.
     */
    private int PICK_IMAGE_REQUEST = 1;
    private String userID, password;
    ProgressDialog pDialog;
    SimpleDraweeView proofPic;
    View uploadProof, proofRemove, pdfView;
    Dialog imageAdjustDialog;
    /**
     * Kept from the pick until the crop is done, so the file name can still be read from it then.
     */
    private Uri pickedUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_proof);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        proofPic = findViewById(R.id.proofPic);
        uploadProof = findViewById(R.id.uploadProof);
        proofRemove = findViewById(R.id.proofRemove);
        pdfView = findViewById(R.id.pdfView);
        HashMap<String, String> userMap = new SessionSharedPreffrence(this).getUserDetails();
        userID = userMap.get("user_id");
        password = userMap.get("password");
        // Loaded at once so the screen shows the current proof and the right buttons.
        getProof();

        uploadProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body starts empty; proofApiCall adds user_id and password before sending.
                proofApiCall(removeUrl, new JSONObject(), "File Removed Successfully");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no Uri is ignored and leaves the screen unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                pickedUri = data.getData();
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // Shrunk twice before cropping. A 4000x3000 photo becomes 3200x2400, then
                // 1800x1350 on the 1800 long side.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.8), (int) (bitmap.getHeight() * 0.8), true);
                getCroppedImage(getResizedBitmap(bitmap, 1800));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void getCroppedImage(Bitmap bitmap) {
        View layout = getLayoutInflater().inflate(R.layout.dialog_corp_image, null);
        final CropImageView cropImageView = layout.findViewById(R.id.cropImageView);
        // The crop frame is fixed at 4:6, portrait.
        cropImageView.setAspectRatio(4, 6);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setImageBitmap(bitmap);
        imageAdjustDialog = new AlertDialog.Builder(this).setView(layout).create();
        imageAdjustDialog.show();
        layout.findViewById(R.id.closeImageAdjustDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdjustDialog.dismiss();
            }
        });
        layout.findViewById(R.id.rotateImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropImageView.rotateImage(90);
            }
        });
        layout.findViewById(R.id.doneImageAdjustDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap cropped = cropImageView.getCroppedImage();
                // When the crop yields no bitmap, the dialog stays open and nothing is sent.
                if (cropped != null) {
                    imageAdjustDialog.dismiss();
                    encodeImageIntoBase64(cropped, Utilities.pickedFileName(EducationProofActivity.this, pickedUri));
                }
            }
        });
    }

    private void encodeImageIntoBase64(Bitmap bitmap, String fileName) {
        // Shrunk again after cropping. A 1200x1800 crop becomes 960x1440, then 400x600 on the 600
        // long side.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.8), (int) (bitmap.getHeight() * 0.8), true);
        Bitmap bm2 = getResizedBitmap(bitmap, 600);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A picked name ending in ".png" gives PNG, and any other name gives JPEG at quality 100.
        // PNG ignores the quality value.
        bm2.compress(fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, baos);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("filename", fileName);
            // NO_WRAP keeps the Base64 string on a single line, with no line breaks inside the
            // JSON value.
            jsonObject.put("imgarray", Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        proofApiCall(uploadUrl, jsonObject, title + " Uploaded SuccessFully");
    }

    /** Scales to newSize on the longer side, keeping the aspect ratio. */
    public Bitmap getResizedBitmap(Bitmap bm, int newSize) {
        float aspectRatio = ((float) bm.getWidth()) / ((float) bm.getHeight());
        // Landscape images are limited by width. A square image, with a ratio of exactly 1, takes
        // the portrait branch, so 1000x1000 becomes 600x600.
        if (aspectRatio > 1) {
            return Bitmap.createScaledBitmap(bm, newSize, (int) (newSize / aspectRatio), true);
        }
        return Bitmap.createScaledBitmap(bm, (int) (newSize * aspectRatio), newSize, true);
    }

    /** Posts an upload or a removal; on status "1" shows the message and loads the proof again. */
    void proofApiCall(String url, JSONObject jsonObject, final String message) {
        // Shown before sending; both listeners dismiss it, so it never outlives the request.
        pDialog.show();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                pDialog.dismiss();
                try {
                    // A missing "status" or "response" key throws, which only prints the error;
                    // the dialog is already dismissed by then.
                    if (response.getString("status").equals("1")) {
                        Toast.makeText(EducationProofActivity.this, message, Toast.LENGTH_SHORT).show();
                        // Reloads so the remove and upload buttons and the picture reflect the new
                        // state.
                        getProof();
                    } else {
                        Toast.makeText(EducationProofActivity.this, response.getString("response"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(EducationProofActivity.this, "Please try again after sometime..", Toast.LENGTH_SHORT).show();
            }
        });
        // Zero retries: a slow upload or removal is not resent on its own.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    void getProof() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, getUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getString("status").equals("1")) {
                        // Only "1" counts as uploaded; any other value shows the placeholder and
                        // the upload button.
                        boolean uploaded = response.getString("uploaded").equals("1");
                        JSONObject proof = response.getJSONObject("candidate_id_photo");
                        // img_path is read even when nothing is uploaded, so candidate_id_photo
                        // must still be present, or the JSONException branch is taken.
                        final String url = WebUrl.domainImageName + proof.getString("img_path");
                        // The file type is only checked when a proof exists; the comparison
                        // ignores case and surrounding spaces.
                        boolean pdf = uploaded && proof.getString("ftype1").trim().equalsIgnoreCase("pdf");
                        // The remove control and the upload button are always opposite, as are the
                        // PDF link and the picture.
                        proofRemove.setVisibility(uploaded ? View.VISIBLE : View.GONE);
                        uploadProof.setVisibility(uploaded ? View.GONE : View.VISIBLE);
                        pdfView.setVisibility(pdf ? View.VISIBLE : View.GONE);
                        proofPic.setVisibility(pdf ? View.GONE : View.VISIBLE);
                        if (pdf) {
                            // The click listener is set again on each load, so it always opens the
                            // latest url.
                            pdfView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(EducationProofActivity.this, PdfDocumentViewActivity.class);
                                    intent.putExtra("pdfUrl", url);
                                    startActivity(intent);
                                }
                            });
                        } else if (uploaded) {
                            proofPic.setImageURI(Uri.parse(url));
                        } else {
                            // Shows the bundled placeholder when the server reports no proof.
                            proofPic.setImageResource(R.drawable.user_resize);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(EducationProofActivity.this, "Can't Load Image", Toast.LENGTH_LONG).show();
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
    }
}
