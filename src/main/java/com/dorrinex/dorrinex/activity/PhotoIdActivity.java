/*
 * Lets a signed-in user see and upload an identity photo. onCreate reads user_id, password and
 * name from the session preferences. It then posts the user_id and password to fetch the current
 * ID image, and shows either the upload button or the message prompt depending on the server's
 * "uploaded" flag. Picking an image sets off a chain: onActivityResult scales the bitmap,
 * getCroppedImage shows a fixed 4:6 crop dialog, and the dialog's done button passes the crop to
 * encodeImageIntoBase64. That method compresses and Base64-encodes the image and hands it to
 * uploadPhotoIDApiCall. Both requests share one ProgressDialog, which each request shows and which
 * its success and error callbacks dismiss.
 */
package com.dorrinex.dorrinex.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import androidx.annotation.Nullable;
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
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.utils.Utilities;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoIdActivity extends AppCompatActivity{

    // ****************** Constants ******************
    public static final int permissionForExternalStorage = 789;

    // ****************** Variables ******************
    private int PICK_IMAGE_REQUEST = 1;

    private SessionSharedPreffrence preference;
    private String userID,password;

    /**
     * Session details read once in onCreate; only the keys user_id, password and name are used.
     */
    private HashMap<String,String> userMap;

    /**
     * Crop dialog and its views are reassigned on every getCroppedImage call, so
     * encodeImageIntoBase64 dismisses whichever dialog was created last.
     */
    Dialog imageAdjustDialog;
    CropImageView cropImageView;
    Button doneImageAdjustDialog,closeImageAdjustDialog;
    ImageView rotateImage;
    Bitmap temp_cropped;

    /**
     * Content Uri of the last picked image, kept so the crop dialog's done button can derive a
     * file name from it.
     */
    Uri uri;
    SimpleDraweeView adhar_pic;
    private String userName;

    // ****************** Views ******************
    @BindView(R.id.messegeDorrinexPhotoId)
    Button messegeDorrinexPhotoId;

    @BindView(R.id.photoidMessegeLayout)
    LinearLayout photoidMessegeLayout;

    @BindView(R.id.uploadPhotoId)
    Button uploadPhotoIdBtn;

    /**
     * Shared by both network calls; it must be created before getAdharIDImage runs, because that
     * call shows it at once.
     */
    ProgressDialog pDialog;
    @BindView(R.id.toolbarInPhotoIdActivity)
    Toolbar toolbar;

    // ****************** Overrided functions ******************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_id);
        // Binding must come before setupToolBar, because toolbar is one of the bound fields.
        ButterKnife.bind(this);

        setupToolBar();

        // progress bar
        pDialog = new ProgressDialog(this,R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so it stays up until a request callback dismisses it.
        pDialog.setCancelable(false);
        // Looked up directly rather than through a binding annotation, so it is not covered by the
        // binder's unbind.
        adhar_pic = findViewById(R.id.adhar_pic);

        preference = new SessionSharedPreffrence(this);
        userMap = preference.getUserDetails();

        // A missing key yields null, and org.json's put with a null value drops that field from
        // the request body.
        userID = userMap.get("user_id");
        password = userMap.get("password");
        userName = userMap.get("name");
        // Runs before any listener is set, so the progress dialog covers the screen while the
        // current photo and upload state load.
        getAdharIDImage();

        uploadPhotoIdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent,"Select Picture"),PICK_IMAGE_REQUEST);
            }
        });

        messegeDorrinexPhotoId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-fills the message screen with the sender's name, a fixed recipient and a
                // subject; the photoId extra marks where the request came from.
                Intent intent = new Intent(PhotoIdActivity.this, SendMessageToDorrinexActivity.class);
                intent.putExtra("photoId","photoId");
                intent.putExtra("from",userName);
                intent.putExtra("to","DorriNex");
                intent.putExtra("subject","Request to change Photo id");
                startActivity(intent);
            }
        });

        // runtime permission for reading external storage
        enableRunTimeExternalStoragePermission();

    }

    /**
     * Asks for read access only when it is not already granted; the answer arrives later in
     * onRequestPermissionsResult, and the picker button does not wait for it.
     */
    private void enableRunTimeExternalStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionForExternalStorage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick, other request codes and results without a Uri.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filepath = data.getData();
            uri = filepath;
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            try {
                // Decodes the full image through the content resolver; an IOException is only
                // logged, so no crop dialog appears.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filepath);
                // The image is shrunk to 80% and then capped at 1800 on its longer side, e.g.
                // 2000×1000 becomes 1600×800 and then 1800×900.
                double tempDoubleWidth = bitmap.getWidth() * (0.8);
                int widthPercentage = ((int) tempDoubleWidth);
                double tempDoubleHeight = bitmap.getHeight() * (0.8);
                int heightPercentage = ((int) tempDoubleHeight);
                Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, widthPercentage, heightPercentage, true);
                Bitmap bm2 = getResizedBitmap(bitmap2, 1800);
                getCroppedImage(bm2);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new crop dialog for each picked image, wiring close, rotate and done buttons to the
     * current CropImageView.
     */
    private void getCroppedImage(final Bitmap tempBitmap) {
        AlertDialog.Builder alertBuilder;
        alertBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_corp_image, null);
        alertBuilder.setView(layout);
        doneImageAdjustDialog = layout.findViewById(R.id.doneImageAdjustDialog);
        closeImageAdjustDialog = layout.findViewById(R.id.closeImageAdjustDialog);
        rotateImage = layout.findViewById(R.id.rotateImage);
        cropImageView = layout.findViewById(R.id.cropImageView);
        // Crop frame is locked to width:height 4:6, a portrait shape the user can move or resize
        // but not reshape.
        cropImageView.setAspectRatio(4, 6);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setImageBitmap(tempBitmap);
        imageAdjustDialog = alertBuilder.create();
        imageAdjustDialog.show();


        closeImageAdjustDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdjustDialog.dismiss();
            }
        });

        rotateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap turns the image a further 90 degrees clockwise.
                cropImageView.rotateImage(90);
            }
        });

        doneImageAdjustDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no crop is available nothing happens and the dialog stays open.
                if (cropImageView.getCroppedImage() != null) {
                    temp_cropped = cropImageView.getCroppedImage();
                    // The file name from the picked Uri decides the compression format inside
                    // encodeImageIntoBase64.
                    encodeImageIntoBase64(temp_cropped, Utilities.pickedFileName(PhotoIdActivity.this, uri));
                }

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionForExternalStorage) {
            // An empty result array, as with an interrupted request, counts as a denial; a denial
            // only shows a toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    void setupToolBar(){
        toolbar.setTitle("Photo Id");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shrinks the crop to 80% and caps its longer side at 600, e.g. 1000×1500 becomes 800×1200 and
     * then 400×600. It then compresses the result, dismisses the crop dialog and starts the
     * upload.
     */
    private void encodeImageIntoBase64(Bitmap tempBitmap, String imgDecodableString) {
        double tempDoubleWidth = tempBitmap.getWidth()*(0.8);
        int widthPercentage = ((int) tempDoubleWidth);
        double tempDoubleHeight = tempBitmap.getHeight()*(0.8);
        int heightPercentage = ((int) tempDoubleHeight);
        Bitmap bitmap2 = Bitmap.createScaledBitmap(tempBitmap,widthPercentage,heightPercentage,true);
        Bitmap bm2= getResizedBitmap(bitmap2,600);


        byte[] imageBytes;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The extension is matched as a substring in either case; PNG names stay PNG, and every
        // other name, including one with no extension, is encoded as JPEG at quality 100.
        if (imgDecodableString.contains(".jpeg")||imgDecodableString.contains(".JPEG")||imgDecodableString.contains(".jpg")||imgDecodableString.contains(".JPG")){
            bm2.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
        }else  if (imgDecodableString.contains(".png")||imgDecodableString.contains(".PNG"))
            bm2.compress(Bitmap.CompressFormat.PNG, 100, baos); //bm is the bitmap object
        else
            bm2.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        imageBytes = baos.toByteArray();
        // NO_WRAP keeps the Base64 text on a single line with no line breaks, so it fits in one
        // JSON string field.
        byte[] encodedImage = Base64.encode(imageBytes, Base64.NO_WRAP);
        String encodedString = Base64.encodeToString(imageBytes,Base64.NO_WRAP);

        // The crop dialog closes before the upload starts, so only the progress dialog is visible
        // during the request.
        imageAdjustDialog.dismiss();
        uploadPhotoIDApiCall(encodedImage,imgDecodableString,bm2);
    }

    /**
     * Scales to keep the aspect ratio while the longer side becomes newSize; this also enlarges
     * small images, e.g. 300×200 with 600 gives 600×400, and a square goes through the else branch
     * to newSize×newSize.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newSize) {

        int width,height;
        int imgWidth = bm.getWidth();
        int imgHeight = bm.getHeight();

        float aspectRatio = ((float)imgWidth)/((float)imgHeight);
        if(aspectRatio>1){
            //Bitmap Width is more than Height
            width = newSize;
            height = (int)(newSize/aspectRatio);
        }else{
            height = newSize;
            width = (int)(newSize*aspectRatio);
        }

        bm = Bitmap.createScaledBitmap(bm, width, height, true);
        return bm;
    }

    /**
     * Posts user_id, password, filename and the Base64 image as imgarray. On status "1" it shows
     * the uploaded bitmap locally without refetching; any other status shows the server's
     * "response" text.
     */
    void uploadPhotoIDApiCall(final byte[] encodedImage, final String filename, final Bitmap bm2){
        pDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",userID);
            jsonObject.put("password",password);
            jsonObject.put("filename",filename);
            // Base64 output is ASCII, so turning the bytes into a String gives the same text as
            // encodeToString.
            jsonObject.put("imgarray", new String(encodedImage));

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.UPLOAD_ID_IMAGE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    pDialog.dismiss();
                    String status = null;
                    try {
                        // A missing status or response field throws a JSONException, which is only
                        // logged, so the user sees no toast.
                        status = response.getString("status");
                        if (status.equals("1")){
                            adhar_pic.setImageBitmap(bm2);
                            Toast.makeText(PhotoIdActivity.this, "Photo Id Uploaded SuccessFully", Toast.LENGTH_SHORT).show();

                        }else
                            Toast.makeText(PhotoIdActivity.this, response.getString("response"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if ("1".equals(status)){
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                    Toast.makeText(PhotoIdActivity.this, "Please try again after sometime..", Toast.LENGTH_SHORT).show();
                }
            });
            // 5 second timeout and zero retries: one slow or failed attempt goes straight to the
            // error listener.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Nothing is sent until the request is added to the queue obtained from
            // DorriNex.getInstance().
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the stored ID photo. On status "1", uploaded "1" shows the message layout and hides
     * the upload button, and any other value does the reverse; the image path is then appended to
     * WebUrl.domainImageName and loaded into adhar_pic.
     */
    void getAdharIDImage(){
        pDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",userID);
            jsonObject.put("password",password);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName +WebUrl.VIEW_ID_IMAGE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    pDialog.dismiss();
                    String status = null;
                    try {
                        status = response.getString("status");
                        if (status.equals("1")){
                            String uploaded = response.getString("uploaded");
                            // img_path is read before the visibility switch, so a missing
                            // candidate_id_photo object skips both the switch and the image load,
                            // and the views keep their layout defaults.
                            String adotedUrl= response.getJSONObject("candidate_id_photo").getString("img_path");
                            if (uploaded.equals("1")){
                                photoidMessegeLayout.setVisibility(View.VISIBLE);
                                uploadPhotoIdBtn.setVisibility(View.GONE);
                            }else {
                                photoidMessegeLayout.setVisibility(View.GONE);
                                uploadPhotoIdBtn.setVisibility(View.VISIBLE);
                            }
                            Uri uri = Uri.parse(WebUrl.domainImageName+adotedUrl);
                            adhar_pic.setImageURI(uri);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                    Toast.makeText(PhotoIdActivity.this, "Can't Load Image", Toast.LENGTH_LONG).show();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
