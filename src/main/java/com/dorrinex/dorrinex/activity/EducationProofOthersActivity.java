/*
 * Shows the education proof documents of another user, fetched from the server for the user id
 * passed in the launching intent. onCreate reads the signed-in user's id and password from session
 * preferences, starts one POST request and sets a one-column grid. The Volley response then fills
 * candidateGalleryList, attaches GalleryAdapter and routes taps either to the full-size image
 * screen or to the PDF viewer, each given the item's path prefixed with WebUrl.domainImageName. A
 * progress dialog that cannot be cancelled covers the request until a response or an error
 * arrives. Storage read permission is requested on launch when it is not already granted.
 */
package com.dorrinex.dorrinex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.GalleryAdapter;
import com.dorrinex.dorrinex.modal.CandidatePhotoGallery;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EducationProofOthersActivity extends AppCompatActivity {

    Gson gson = new Gson();
    /**
     * Filled only by the server response. Positions passed to the click listener index into this
     * list, so it must stay the same list the adapter was given.
     */
    private List<CandidatePhotoGallery> candidateGalleryList;
    private GalleryAdapter galleryAdapter;

    TextView noProof;

    SessionSharedPreffrence preference;
    HashMap<String, String> userData;
    String userId,password,interestedUserId;

    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Request code passed with the storage permission request, so a permission result callback can
     * tell this request apart from others.
     */
    public static final int permissionForExternalStorage = 759;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_proof_others);

        toolbar = findViewById(R.id.toolbar);
        noProof = findViewById(R.id.noProof);
        setupToolBar();
        recyclerView = findViewById(R.id.imagegallery);
        candidateGalleryList = new ArrayList<>();

        preference = new SessionSharedPreffrence(this);
        userData = preference.getUserDetails();
        userId = userData.get("user_id");
        password = userData.get("password");

        // Id of the user whose proofs are shown, sent as interest_userid. It is null if the
        // launching intent has no such extra.
        interestedUserId = getIntent().getStringExtra("interestedUserId");

        // The request is asynchronous, and Volley delivers the response on the main thread after
        // onCreate returns. The layout manager set below is therefore already in place when the
        // adapter is attached.
        getEducationProofImage();

        // A span count of 1 lays the items out in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(gridLayoutManager);

        enableRunTimeExternalStoragePermission();
    }


    void setupToolBar(){
        toolbar.setTitle("Education Proof");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Asks only when the permission is not yet granted. The user's answer is not awaited here, so
     * loading goes ahead either way.
     */
    private void enableRunTimeExternalStoragePermission(){
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},permissionForExternalStorage);
        }
    }


    void getEducationProofImage(){
        final ProgressDialog pDialog = new ProgressDialog(this,R.style.progressDialogTheme);
        pDialog.setMessage("Loading Image");
        pDialog.setIndeterminate(true);
        // Not cancelable, so the screen stays blocked until one of the listeners dismisses the
        // dialog.
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",userId);
            jsonObject.put("password",password);
            jsonObject.put("interest_userid",interestedUserId);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.GET_EDUCATION_PROOF_OTHERS, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    pDialog.dismiss();
                    try {

                        // Only Status "1" counts as success. Any other value shows a retry toast
                        // and leaves the list unfilled. A missing key throws JSONException and
                        // shows the load-failure toast.
                        if (response.getString("Status").equals("1")){

                            JSONArray jsonArray = response.getJSONArray("Candidate Photo Gallery");
                            CandidatePhotoGallery[] candidatePhotoGalleryArray = gson.fromJson(String.valueOf(jsonArray),CandidatePhotoGallery[].class);
                            // Gson turns the JSON array into model objects. An empty array leaves
                            // the list empty, which reveals the noProof text while an empty
                            // adapter is still attached.
                            candidateGalleryList.addAll(Arrays.asList(candidatePhotoGalleryArray));
                            if (candidateGalleryList.isEmpty()){
                                noProof.setVisibility(View.VISIBLE);
                            }

                            galleryAdapter = new GalleryAdapter(EducationProofOthersActivity.this,candidateGalleryList);
                            recyclerView.addItemDecoration(new DividerItemDecoration(EducationProofOthersActivity.this,DividerItemDecoration.VERTICAL));
                            recyclerView.setAdapter(galleryAdapter);

                            galleryAdapter.setOnItemClickListener(new GalleryAdapter.GalleryImageListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    // The id of the clicked child view picks the viewer: the image
                                    // view opens the full-size image screen and the PDF view opens
                                    // the document viewer. Taps on any other id do nothing.
                                    switch (view.getId()){
                                        case R.id.user_gallery_image:
                                            String imagePath = WebUrl.domainImageName+candidateGalleryList.get(position).getImgPath();
                                            Intent imageIntent = new Intent(EducationProofOthersActivity.this,ImageInFullDimenssionAcitivity.class);
                                            imageIntent.putExtra("imageUrl",imagePath);
                                            startActivity(imageIntent);
                                            break;
                                        case R.id.pdfView:
                                            String pdfPath = WebUrl.domainImageName+candidateGalleryList.get(position).getImgPath();
                                            Intent pdfIntent = new Intent(EducationProofOthersActivity.this,PdfDocumentViewActivity.class);
                                            pdfIntent.putExtra("pdfUrl",pdfPath);
                                            startActivity(pdfIntent);
                                            break;
                                    }

                                }
                            });


                        }else{
                            pDialog.dismiss();
                            Toast.makeText(EducationProofOthersActivity.this, "Please try again later", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(EducationProofOthersActivity.this, "Can't Load Image", Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                    Toast.makeText(EducationProofOthersActivity.this, "Can't Load Image", Toast.LENGTH_LONG).show();
                }
            });
            // Sets a 5000 ms timeout with 0 retries, so a slow server fails once and shows the
            // error toast instead of resending.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
