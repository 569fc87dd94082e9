/*
 * Lets the signed-in user view, add and delete their own gallery photos through JSON POST requests
 * sent with Volley. onCreate reads the stored user id and password, then getGalleryImages fetches
 * the photo paths into list and builds the grid adapter over them. A long press goes through
 * deleteDialog to deleteImageApiCall. The menu's add item goes through the system picker,
 * onActivityResult, the crop dialog in getCroppedImage and encodeImageIntoBase64 to
 * uploadPhotoApiCall, which reloads the gallery on success. The list field is shared by the
 * adapter, the menu's visibility check and the delete and click handlers, and every request body
 * carries the stored credentials.
 */
package com.dorrinex.dorrinex.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.dorrinex.dorrinex.adapter.ProfilePicRecyclerviewAdapter;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.utils.ClickListener;
import com.dorrinex.dorrinex.utils.RecyclerTouchListener;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserGalleryActivity extends AppCompatActivity {
    Gson gson = new Gson();
    RecyclerView recyclerView;
    SessionSharedPreffrence preference;
    HashMap<String, String> userData;
    Toolbar toolbar;
    /**
     * Holds the image paths from the server's img_path values, in server order. Positions here
     * match adapter positions, which the delete and full-screen handlers rely on. Each successful
     * load puts a new list object here and builds a new adapter over it.
     */
    private List<String> list = new ArrayList<>();
    Dialog imageAdjustDialog;
    RecyclerView.LayoutManager layoutManager;
    private ProfilePicRecyclerviewAdapter profilePicRecyclerviewAdapter;
    /**
     * Latest crop result taken when the user presses done in the crop dialog.
     */
    Bitmap temp_cropped;
    Button doneImageAdjustDialog, closeImageAdjustDialog;
    ImageView rotateImage;
    CropImageView cropImageView;
    String hintMessage;
    private MenuItem menuItem;
    /**
     * Picked content Uri, kept from onActivityResult so the crop dialog's done handler can read
     * its display name later.
     */
    Uri uri;
    /**
     * Read once from the session store in onCreate and put into every request body.
     */
    String userId,password;
    /**
     * Request code that ties the picker result in onActivityResult back to addNewImage.
     */
    private int PICK_IMAGE_REQUEST = 100;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage permission
     * answer.
     */
    public static final int permissionForExternalStorage = 789;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gallery);

        // The toolbar must be found before setupToolBar, which hands this field to
        // setSupportActionBar.
        toolbar = findViewById(R.id.gallery_toolbar);

        setupToolBar();
        recyclerView = findViewById(R.id.imagegallery);
        preference = new SessionSharedPreffrence(this);
        userData = preference.getUserDetails();
        // userId and password have to be read before getGalleryImages, which puts them into the
        // request body.
        userId = userData.get("user_id");
        password = userData.get("password");
        // The request runs asynchronously and its reply is delivered later, so the layoutManager
        // assigned just below is in place when the reply callback sets it on the view.
        getGalleryImages();
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        // Only a long press acts on an item; its position indexes list and is passed on to the
        // delete dialog.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(UserGalleryActivity.this, recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
                deleteDialog(position);
            }
        }));
        // A denial only shows a toast in onRequestPermissionsResult; nothing else here waits on
        // the answer.
        enableRunTimeExternalStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionForExternalStorage) {
            // An empty result array, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void enableRunTimeExternalStoragePermission() {
        // Asks only when the permission is not already granted, so repeat visits show no prompt
        // once it is allowed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionForExternalStorage);
        }
    }

    private void deleteDialog(int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to delete this?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The stored path is cut to the text after its last slash, which is the photoname
                // the server is sent. For example "uploads/a1.jpg" becomes "a1.jpg". A path with
                // no slash gives lastIndexOf of -1 and is kept whole.
                String imagepath = list.get(position);
                imagepath = imagepath.substring(imagepath.lastIndexOf("/") + 1);
                deleteImageApiCall(position,imagepath);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Posts the file name with the credentials. Only a reply whose "status" is "1" changes the
     * local list; any other status, a parse failure or a network error leaves the grid as it was.
     */
    private void deleteImageApiCall(int position,String imagepath) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("photoname",imagepath);
            jsonObject.put("user_id",userId);
            jsonObject.put("password",password);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.REMOVE_IMAGE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        String status = response.getString("status");
                        if (status.equals("1")){
                            // Removes by the position captured when the dialog opened, then
                            // redraws the whole grid.
                            list.remove(position);
                            profilePicRecyclerviewAdapter.notifyDataSetChanged();
                            Toast.makeText(UserGalleryActivity.this, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                            // Four photos is the cap also stated in the hint text: the menu is
                            // made again, and onCreateOptionsMenu hides the add item at four or more.
                            invalidateOptionsMenu();
                        }else {
                            Toast.makeText(UserGalleryActivity.this, "Please Try again Later", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(UserGalleryActivity.this, "Please Try again Later", Toast.LENGTH_SHORT).show();
                }
            });
            // Five-second timeout with zero retries, so a failed POST is not sent again.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // All calls share one Volley request queue.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    void setupToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog, which the success reply and the error callback both
     * dismiss, then posts the credentials to the gallery endpoint. This endpoint's reply is read
     * under "Status" with a capital S, unlike the delete and upload replies.
     */
    void getGalleryImages() {


        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading Image");
        progressDialog.setCancelable(false);
        progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            // interest_userid is set to the user's own id, so the gallery returned is the user's
            // own.
            jsonObject.put("interest_userid", userId);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.PHOTO_GALLERY, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Dismissed before the reply is read, so a missing "Status" key still
                        // closes the dialog.
                        progressDialog.dismiss();
                        String statusResponse=response.getString("Status");

                        if (statusResponse.equals("1")) {
                            // The list is replaced and a new adapter is built on every successful
                            // load, including the reload after an upload.
                            list = parseGalleryImages(response);
                            profilePicRecyclerviewAdapter = new ProfilePicRecyclerviewAdapter(UserGalleryActivity.this, list);
                            recyclerView.setLayoutManager(layoutManager);
                            // The divider is added only once, so repeated reloads do not stack
                            // dividers between rows.
                            if (recyclerView.getItemDecorationCount() == 0) {
                                recyclerView.addItemDecoration(new DividerItemDecoration(UserGalleryActivity.this,DividerItemDecoration.VERTICAL));
                            }
                            recyclerView.setAdapter(profilePicRecyclerviewAdapter);
                            profilePicRecyclerviewAdapter.setOnItemClickListener(new ProfilePicRecyclerviewAdapter.ProfilePicClickListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    // Only a tap on the photo view opens it. The stored path is
                                    // joined to domainImageName to form the full image address
                                    // passed to the full-screen activity.
                                    if (view.getId() == R.id.photo_gallery_image) {
                                        String imagepath = WebUrl.domainImageName+list.get(position);
                                        Intent intent = new Intent(UserGalleryActivity.this, ImageInFullDimenssionAcitivity.class);
                                        intent.putExtra("imageUrl", imagepath);
                                        startActivity(intent);
                                    }
                                }
                            });

                            // The add item is set in onCreateOptionsMenu, also when the menu is
                            // made after this reply.
                            invalidateOptionsMenu();
                        }else {
                            // A status other than "1" keeps the list and adapter from the previous
                            // load.
                            Toast.makeText(UserGalleryActivity.this, "Please try again later", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Toast.makeText(UserGalleryActivity.this, "Network Issue", Toast.LENGTH_LONG).show();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the img_path of each object in the "Candidate Photo Gallery" array, in order. A
     * reply with three objects gives three paths. A missing array gives an empty list, and a bad
     * entry stops the loop there, returning the paths gathered before it.
     */
    private List parseGalleryImages(JSONObject response) {
        List tempList = new ArrayList();
        try {
            JSONArray jsonArray = response.getJSONArray("Candidate Photo Gallery");
            for (int i=0;i<jsonArray.length();i++){
                tempList.add(jsonArray.getJSONObject(i).getString("img_path"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs when the menu is first made and again after each invalidateOptionsMenu call, so the
        // add item's visibility follows the current list size.
        getMenuInflater().inflate(R.menu.add_menu, menu);
        // The add item shows below four photos
        menuItem = menu.findItem(R.id.action_add);
        menuItem.setVisible(list.size() < 4);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item, matched or not, is reported as handled by returning true.
        switch (menuItem.getItemId()) {
            case R.id.action_add:
                addNewImage();
                break;

            case R.id.user_hint:
                // The rules shown to the user about photo format, size and the four-photo cap.
                hintMessage = "● Upload Photo of postcard size in JPG format with size less than 100k and 100dpi.\n" +
                        "● Photo which doesn't match with the above specification will be deleted \n" +
                        "● If photo is not uploaded, then send it to photos@gallery-support.example\n" +
                        "● User can upload maximum 4 photos";
                openHintDialog(hintMessage);
                break;
        }
        return true;
    }

    private void openHintDialog(String hint) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View hintView = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(hintView);
        AlertDialog alertDialog = builder.create();

        // The message is set on the dialog's own text view before the dialog is shown.
        TextView textView = hintView.findViewById(R.id.dialogHintMessage);
        textView.setText(hint);
        alertDialog.show();

    }

    private void addNewImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or a result without data or a Uri, is ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            uri = filePath;
            try {

                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                // Two scaling steps: for a 4000x3000 image this gives 3200x2400, then
                // getResizedBitmap brings it to 1800 wide and 1800/1.333 = 1350 high.
                int width = (int) (bitmap.getWidth() * 0.8);
                int height = (int) (bitmap.getHeight() * 0.8);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                bitmap = getResizedBitmap(bitmap, 1800);
                // Queries the device images sorted by DATE_ADDED ascending, with DATE_ADDED as the
                // selection.
                Cursor cur = getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                                        MediaStore.Images.ImageColumns.DATA,
                                        MediaStore.Images.ImageColumns.DATE_ADDED,
                                        MediaStore.Images.ImageColumns.ORIENTATION},
                                MediaStore.Images.ImageColumns.DATE_ADDED, null, MediaStore.Images.ImageColumns.DATE_ADDED + " ASC");
                String imagePath = "";

                if (cur != null && cur.moveToFirst()) {

                    int dataColumn = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // Each row overwrites imagePath with the text after the last slash of its DATA
                    // path, so after the loop it holds the name from the last row.
                    do {
                        imagePath = Uri.parse(cur.getString(dataColumn)).toString();
                        if (imagePath != null) {
                            imagePath = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                        }

                    } while (cur.moveToNext());
                }
                // The cursor is closed whether or not any row was read.
                if (cur != null) {
                    cur.close();
                }

                // Only the scaled bitmap goes on to the crop dialog; an IOException from getBitmap
                // skips the dialog entirely.
                getCroppedImage(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new crop dialog on each pick and reassigns the view fields and imageAdjustDialog.
     * encodeImageIntoBase64 dismisses through that field, so it always closes the latest dialog.
     * The close button dismisses the dialog without uploading.
     */
    private void getCroppedImage(Bitmap croppedBitmap) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View adjustImageView = inflater.inflate(R.layout.dialog_corp_image, null);
        alertDialog.setView(adjustImageView);
        doneImageAdjustDialog = adjustImageView.findViewById(R.id.doneImageAdjustDialog);
        closeImageAdjustDialog = adjustImageView.findViewById(R.id.closeImageAdjustDialog);
        rotateImage = adjustImageView.findViewById(R.id.rotateImage);
        cropImageView = adjustImageView.findViewById(R.id.cropImageView);
        // The crop frame is fixed at 4:6, that is 2 wide to 3 high, so every upload has that
        // shape.
        cropImageView.setAspectRatio(4, 6);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setImageBitmap(croppedBitmap);
        imageAdjustDialog = alertDialog.create();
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

                // Each tap turns the image by 90 degrees inside the crop view.
                cropImageView.rotateImage(90);

            }
        });


        doneImageAdjustDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When no crop is available, pressing done does nothing and the dialog stays open.
                if (cropImageView.getCroppedImage() != null) {
                    temp_cropped = cropImageView.getCroppedImage();
                    // The file name passed to the upload is the display name of the picked Uri.
                    // Its extension decides the compression format below.
                    Cursor cur = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}
                            , null, null, null);
                    String imagepath = "";

                    // With a cursor, the display name's text after its last slash is used, and a
                    // null name leaves the empty string. Without a cursor, the Uri's last path
                    // segment is the fallback.
                    if (cur != null) {
                        try {
                            if (cur.moveToFirst()) {
                                String name = cur.getString(cur.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                if (name != null) {
                                    imagepath = name.substring(name.lastIndexOf("/") + 1);
                                }
                            }
                        } finally {
                            // The finally block closes the cursor even if reading the name throws.
                            cur.close();
                        }
                    } else if (uri.getLastPathSegment() != null) {
                        imagepath = uri.getLastPathSegment();
                    }

                    encodeImageIntoBase64(temp_cropped, imagepath);
                }

            }
        });

    }

    /**
     * The crop is scaled twice before compressing. A 1000x1500 crop becomes 800x1200, then
     * getResizedBitmap makes it 600 wide and 600/0.667 = 900 high. Quality 100 is given for both
     * formats.
     */
    private void encodeImageIntoBase64(Bitmap imageBitmap, String imageFileName) {
        int width = (int) (imageBitmap.getWidth() * 0.8);
        int height = (int) (imageBitmap.getHeight() * 0.8);
        imageBitmap = Bitmap.createScaledBitmap(imageBitmap, width, height, true);
        imageBitmap = getResizedBitmap(imageBitmap, 600);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Matching is by substring in either case. A name with neither a JPEG nor a PNG extension
        // is sent as JPEG, as the proof screens do.
        if (imageFileName.contains(".jpeg") || imageFileName.contains(".JPEG") ||
                imageFileName.contains(".jpg") || imageFileName.contains(".JPG")) {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

        }else if (imageFileName.contains(".png") || imageFileName.contains(".PNG")){

            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        } else {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        }

        byte[] imageBytes = byteArrayOutputStream.toByteArray();

        // NO_WRAP keeps the Base64 text on one line with no line breaks, and it is sent in the
        // JSON body as a plain string.
        byte[] encodedImageBytes = Base64.encode(imageBytes, Base64.NO_WRAP);

        Base64.encodeToString(imageBytes, Base64.NO_WRAP);

        // The crop dialog is closed before the upload starts, so the progress dialog is the only
        // one on screen.
        imageAdjustDialog.dismiss();

        uploadPhotoApiCall(encodedImageBytes, imageFileName);
    }


    // Scales to the given width keeping the aspect ratio
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth) {
        // The ratio is width divided by height, and the height is derived from it. A 1000x1500
        // bitmap gives 0.667, so a width of 600 yields a height of 900.
        float aspectRatio = bm.getWidth() / (float) bm.getHeight();
        int newHeight;

        if (aspectRatio > 0) {
            newHeight = (int) (newWidth / aspectRatio);
        } else {
            newHeight = newWidth;
            newWidth = (int) (newWidth * aspectRatio);
        }

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        return resizedBitmap;
    }

    /**
     * Posts the file name and the Base64 image with the credentials behind a non-cancelable
     * progress dialog. On "status" "1" it reloads the gallery; on any other status it shows the
     * server's "response" text.
     */
    private void uploadPhotoApiCall(final byte[] encodedImageBytes, String imageFileName) {
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            jsonObject.put("filename", imageFileName);
            jsonObject.put("imgarray", new String(encodedImageBytes));
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.UPLOAD_ADD_IMAGE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The list is cleared only on success, where getGalleryImages
                    // replaces it with a freshly parsed list, while the adapter still holds the
                    // cleared object until then.
                    String status = null;
                    try {
                        status = response.getString("status");
                        if (status.equals("1")) {
                            list.clear();
                            Toast.makeText(UserGalleryActivity.this, "Image Upload Successfully", Toast.LENGTH_SHORT).show();
                            // The reload builds a new list and adapter and refreshes the menu,
                            // which hides the add item once four photos are shown.
                            getGalleryImages();
                        } else {
                            Toast.makeText(UserGalleryActivity.this, response.getString("response"), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                    if (status.equals("1")) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error only closes the dialog and shows a message; the crop is not
                    // kept for a retry.
                    progressDialog.dismiss();
                    Toast.makeText(UserGalleryActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });
            // Same timeout and no-retry policy as the other requests, so a slow upload fails after
            // five seconds.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
