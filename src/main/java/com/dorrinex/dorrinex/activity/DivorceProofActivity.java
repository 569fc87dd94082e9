/*
 * Lets the signed-in user see, replace or delete the divorce-proof file stored on the server. On
 * create it reads the user id and password from the session preferences and fetches the current
 * proof. The fetch response decides whether the upload button or the remove panel shows, and
 * whether the file appears as an image or as a tappable PDF link. A picked image is scaled,
 * cropped to a fixed 4:6 frame in a dialog, scaled again and Base64-encoded before a JSON POST. A
 * successful upload or delete fetches the proof again so the screen follows the server's state.
 */
package com.dorrinex.dorrinex.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class DivorceProofActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.uploadDivorceProof)
    Button uploadDivorceProof;
    SimpleDraweeView divorceProofPic;
    /**
     * Filled once from the session map in onCreate and put into the body of every request this
     * screen sends.
     */
    private String userID, userName, password;
    private SessionSharedPreffrence preference;
    private HashMap<String, String> userMap;
    ProgressDialog pDialog;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.remove)
    Button remove;

    /**
     * Request code that ties the chooser started by the upload button to its result in
     * onActivityResult.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Rebuilt by getCroppedImage on every pick and dismissed by encodeImageIntoBase64 once
     * encoding finishes; the close button dismisses it without uploading.
     */
    Dialog imageAdjustDialog;
    Button doneImageAdjustDialog, closeImageAdjustDialog;
    CropImageView cropImageView;
    ImageView rotateImage;
    Bitmap temp_cropped;
    /**
     * Last picked content Uri, kept so the crop dialog's done button can derive the file name from
     * it.
     */
    Uri uri;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage permission
     * answer.
     */
    public static final int permissionForExternalStorage = 789;
    @BindView(R.id.pdfView)
    LinearLayout pdfView;
    @BindView(R.id.divorceProofRemove)
    LinearLayout divorceProofRemove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divorce_proof);
        // Must run before setupToolBar, which dereferences the bound toolbar field.
        ButterKnife.bind(this);
        // One non-cancelable progress dialog is shared by the fetch and delete calls, and each of
        // their success and error callbacks dismisses it.
        pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        setupToolBar();
        divorceProofPic = findViewById(R.id.divorceProofPic);
        preference = new SessionSharedPreffrence(DivorceProofActivity.this);
        // The user fields must be set here, before getDivorceProofImage below puts them into its
        // request body.
        userMap = preference.getUserDetails();
        userID = userMap.get("user_id");
        password = userMap.get("password");
        userName = userMap.get("name");
        getDivorceProofImage();

        uploadDivorceProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload image button clicked
                Intent intent = new Intent();
                // ACTION_GET_CONTENT with an image MIME filter lets any picker app return a
                // content Uri, which arrives in onActivityResult under PICK_IMAGE_REQUEST.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteIdImageApiCall();
            }
        });
        // The permission request comes after the first fetch is queued; a denial only produces a
        // toast in onRequestPermissionsResult.
        enableRunTimeExternalStoragePermission();
    }


    private void enableRunTimeExternalStoragePermission() {
        // Asks only when the permission is not yet granted; the answer comes back through
        // onRequestPermissionsResult with permissionForExternalStorage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Ask the user for permission to read storage
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionForExternalStorage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code and the resultcodes and compare
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            //get the image's file location
            Uri filePath = data.getData();
            uri = filePath;
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                // First shrink before cropping: for example, a 4000x3000 photo becomes 3200x2400,
                // then getResizedBitmap caps the longer side at 1800, giving 1800x1350.
                int width = (int) (bitmap.getWidth() * 0.80);
                int height = (int) (bitmap.getHeight() * 0.80);
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                //Compress Image
                resizedBitmap = getResizedBitmap(resizedBitmap, 1800);
                // An IOException from decoding is only printed, so the crop dialog never appears
                // for that pick.
                getCroppedImage(resizedBitmap);
            } catch (IOException e) {
                // Log the exception
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a new crop dialog for each picked bitmap and stores its views in fields, so the
     * listeners and encodeImageIntoBase64 act on the dialog that is currently showing.
     */
    private void getCroppedImage(@NonNull final Bitmap bitmap) {
        final AlertDialog.Builder alertadd = new AlertDialog.Builder(DivorceProofActivity.this);
        LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = factory.inflate(R.layout.dialog_corp_image, null);
        alertadd.setView(view);
        doneImageAdjustDialog = view.findViewById(R.id.doneImageAdjustDialog);
        closeImageAdjustDialog = view.findViewById(R.id.closeImageAdjustDialog);
        rotateImage = view.findViewById(R.id.rotateImage);
        cropImageView = view.findViewById(R.id.cropImageView);
        // Locks the crop frame to 4 wide by 6 high, so every cropped result is portrait.
        cropImageView.setAspectRatio(4, 6);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setImageBitmap(bitmap);
        imageAdjustDialog = alertadd.create();
        imageAdjustDialog.show();
        closeImageAdjustDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdjustDialog.dismiss();
            }
        });
        rotateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap turns the image a further 90 degrees; the crop taken on done uses the
                // rotated image.
                cropImageView.rotateImage(90);
            }
        });

        doneImageAdjustDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no cropped image is available, done does nothing and the dialog stays open.
                if (cropImageView.getCroppedImage() != null) {

                    temp_cropped = cropImageView.getCroppedImage();
                    //Get File Name of selected file
                    encodeImageIntoBase64(temp_cropped, Utilities.pickedFileName(DivorceProofActivity.this, uri));
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request is handled; an empty result array, as from an interrupted
        // request, is treated the same as a denial.
        if (requestCode == permissionForExternalStorage) {
            // check if permission is granted by user or not
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    void setupToolBar() {
        toolbar.setTitle("Divorce Proof");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow and the cancel button both go back in the same way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Second shrink, applied after cropping: a 1000x1500 crop becomes 800x1200 at 80%, then
     * getResizedBitmap caps the longer side at 600, giving 400x600.
     */
    private void encodeImageIntoBase64(@NonNull Bitmap bitmap, String fileName) {
        //make the scale of bitmap
        int width = (int) (bitmap.getWidth() * 0.80);
        int height = (int) (bitmap.getHeight() * 0.80);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        //Compress Image
        resizedBitmap = getResizedBitmap(resizedBitmap, 600);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        //Get the file extension
        if (fileName.contains(".jpeg") || fileName.contains(".JPEG") || fileName.contains(".jpg") || fileName.contains(".JPG")) {
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        } else if (fileName.contains(".png") || fileName.contains(".PNG")) {
            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        } else {
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        }
        byte[] data = byteArrayOutputStream.toByteArray();
        // NO_WRAP yields a single line of Base64 with no newlines, so the bytes can travel as one
        // JSON string value.
        byte[] encodedByte = Base64.encode(data, Base64.NO_WRAP);
        String encodedBitmap = Base64.encodeToString(data, Base64.NO_WRAP);
        // The dialog closes before the request is queued; no progress dialog is shown while the
        // upload runs.
        imageAdjustDialog.dismiss();
        uploadDivorceProofApiCall(encodedByte, fileName, resizedBitmap);

    }

    /**
     * Scales so that the longer side equals maxSize and keeps the aspect ratio; a square image
     * takes the else branch and becomes maxSize on both sides, and small images are enlarged, e.g.
     * 300x200 with 600 becomes 600x400.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }


    /**
     * Posts the user credentials, the file name and the Base64 text under "imgarray";
     * resizedBitmap is captured so the preview can update as soon as the server accepts the
     * upload.
     */
    void uploadDivorceProofApiCall(byte[] encodedByte, String fileName, Bitmap resizedBitmap) {
        JSONObject loginRequest = new JSONObject();
        try {
            loginRequest.put("user_id", userID);
            loginRequest.put("password", password);
            loginRequest.put("filename", fileName);
            loginRequest.put("imgarray", new String(encodedByte));
            JsonObjectRequest jsonobjRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.UPLOAD_DIVORCE_PROOF, loginRequest,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A status of "1" means success; any other status shows the
                                // server's own "response" text.
                                if (response.getString("status").equals("1")) {
                                    divorceProofPic.setImageBitmap(resizedBitmap);
                                    // Fetches again so the upload and remove controls and the
                                    // image or PDF choice match what the server now holds.
                                    getDivorceProofImage();
                                    Toast.makeText(DivorceProofActivity.this, "Divorce proof Uploaded SuccessFully", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(DivorceProofActivity.this, response.getString("response"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(DivorceProofActivity.this, "Please try again after sometime..", Toast.LENGTH_SHORT).show();
                        }
                    });

            // 5 second timeout with zero retries, so a slow upload fails once and shows the error
            // toast; the backoff multiplier has no effect without retries.
            jsonobjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    1.0f));
            DorriNex.getInstance().addToRequestQueue(jsonobjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the progress dialog and asks the server for the stored proof and its upload flag; both
     * callbacks dismiss the dialog.
     */
    void getDivorceProofImage() {
        pDialog.show();
        JSONObject loginRequest = new JSONObject();
        try {
            loginRequest.put("user_id", userID);
            loginRequest.put("password", password);
            JsonObjectRequest jsonobjRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.GET_DIVORCE_PROOF, loginRequest,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            pDialog.dismiss();
                            try {
                                // A status other than "1" leaves every view as it is, without a
                                // message.
                                if (response.getString("status").equals("1")) {
                                    String uploaded = response.getString("uploaded");
                                    // A missing key or field throws JSONException, which skips the
                                    // remaining view updates and is only printed below.
                                    JSONObject imagePObject = response.getJSONObject("candidate_id_photo");
                                    String ImagePath = imagePObject.getString("img_path");
                                    // An "uploaded" value of "1" shows the remove panel and hides
                                    // the upload button; any other value does the reverse.
                                    if (uploaded.equals("1")) {
                                        divorceProofRemove.setVisibility(View.VISIBLE);
                                        uploadDivorceProof.setVisibility(View.GONE);
                                    } else {
                                        divorceProofRemove.setVisibility(View.GONE);
                                        uploadDivorceProof.setVisibility(View.VISIBLE);
                                    }

                                    String fileType = imagePObject.getString("ftype1");
                                    // The server returns a relative path, so it is appended to the
                                    // image domain to form a full URL.
                                    final String imageUrl = WebUrl.domainImageName + ImagePath;
                                    // The type is trimmed and lower-cased before comparing, so
                                    // values such as "PDF " also count as a PDF.
                                    if (fileType.trim().toLowerCase().equals("pdf")) {
                                        pdfView.setVisibility(View.VISIBLE);
                                        divorceProofPic.setVisibility(View.GONE);
                                        // The URL is captured in the click listener and handed to
                                        // the PDF viewer screen as the "pdfUrl" extra.
                                        pdfView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(DivorceProofActivity.this, PdfDocumentViewActivity.class);
                                                intent.putExtra("pdfUrl", imageUrl);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        pdfView.setVisibility(View.GONE);
                                        divorceProofPic.setVisibility(View.VISIBLE);
                                        // Any non-PDF type is treated as an image, and the drawee
                                        // view loads it from the URL.
                                        Uri imageUri = Uri.parse(imageUrl);
                                        divorceProofPic.setImageURI(imageUri);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                            Toast.makeText(DivorceProofActivity.this, "Can't Load Image", Toast.LENGTH_LONG).show();
                        }
                    });
            jsonobjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    1.0f));
            DorriNex.getInstance().addToRequestQueue(jsonobjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to delete the stored proof; on success the preview returns to the
     * placeholder drawable and the proof is fetched again to reset the controls.
     */
    private void deleteIdImageApiCall(){
        pDialog.show();
        JSONObject loginRequest = new JSONObject();
        try {
            loginRequest.put("user_id", userID);
            loginRequest.put("password", password);
            JsonObjectRequest jsonobjRequest = new JsonObjectRequest(Request.Method.POST, (WebUrl.REMOVE_DIVORCE_PROOF), loginRequest,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            pDialog.dismiss();
                            try {
                                if (response.getString("status").equals("1")) {
                                    divorceProofPic.setImageResource(R.drawable.user_resize);
                                    Toast.makeText(DivorceProofActivity.this, "File Removed Successfully", Toast.LENGTH_SHORT).show();
                                    getDivorceProofImage();
                                } else {
                                    Toast.makeText(DivorceProofActivity.this, "Sorry Please Try Again Later", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                            Toast.makeText(DivorceProofActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                        }
                    });
            // No retry policy is set here, unlike the other two calls, so the queue's default
            // timeout and retries apply.
            DorriNex.getInstance().addToRequestQueue(jsonobjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
