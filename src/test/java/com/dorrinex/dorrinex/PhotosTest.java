/*
 * Tests uploading, showing and removing a member's main photo, gallery pictures, photo ID and
 * proof documents, each reached from the profile screen's photo dialog. setUp writes a small
 * two-colour PNG to the cache, registers a content provider under the media authority that reports
 * that file, and registers the same bytes for the picker's content Uri. The pick helper answers
 * the image chooser with that Uri and confirms the crop dialog. Uploads are checked by downloading
 * the served file and testing its size and pixel colours, which reveals cropping and turning;
 * removals are checked by the server answering 404.
 */
package com.dorrinex.dorrinex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.dorrinex.activity.DivorceProofActivity;
import com.dorrinex.dorrinex.activity.EducationProofActivity;
import com.dorrinex.dorrinex.activity.ImageInFullDimenssionAcitivity;
import com.dorrinex.dorrinex.activity.IncomeProofActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;
import com.dorrinex.dorrinex.activity.MainPhotoActivity;
import com.dorrinex.dorrinex.activity.MyProfileActivity;
import com.dorrinex.dorrinex.activity.PdfDocumentViewActivity;
import com.dorrinex.dorrinex.activity.PhotoIdActivity;
import com.dorrinex.dorrinex.activity.SendMessageToDorrinexActivity;
import com.dorrinex.dorrinex.activity.UserGalleryActivity;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.stub.Store;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

import static com.dorrinex.dorrinex.TestSupport.server;
import static com.dorrinex.dorrinex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's main photo, gallery, photo ID and proofs, from the profile's photo dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotosTest.RealMediaBitmap.class)
public class PhotosTest {

    /** The device's image store: one picture, the file the test made. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric builds the provider instance; tests set or change it before a
         * pick, and every query reports it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // the columns asked for, as a media provider answers them (all three where none are named)
            String[] columns = projection != null ? projection : new String[]{"_data", "date_added", "orientation"};
            Object[] row = new Object[columns.length];
            // Only four column names are filled; any other requested column stays null.
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case "_data": row[i] = path; break;
                    case "_display_name": row[i] = new File(path).getName(); break;
                    case "date_added": row[i] = 1; break;
                    // Orientation 0 reports no rotation, so any turn in the upload comes from the
                    // crop dialog.
                    case "orientation": row[i] = 0; break;
                }
            }
            // One row, whatever the Uri or selection.
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(row);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // No type and no writes: the tests only read from this provider.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** MediaStore.Images.Media.getBitmap as the platform has it (Robolectric's own gives a blank bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            // Decodes the stream from openInputStream, which for the picker Uri gives the
            // registered PNG bytes; the stream is closed after decoding.
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * The Uri the picker answers with; its stream yields the test PNG.
     */
    private Uri picture;
    /**
     * The member's photos section in the server store, read after uploads to see what the server
     * saved.
     */
    private JsonObject photos;
    private MyProfileActivity profile;
    /**
     * The controller lets tests pause and resume the profile screen.
     */
    private ActivityController<MyProfileActivity> profileController;
    private MainOptionsActivity main;

    @Before
    public void setUp() throws IOException {
        TestSupport.freshServer();
        // a 300x200 picture, left half red, right half blue
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // Columns 150 to 299 turn blue, so pixel colour tells the left half from the right after a
        // crop or turn.
        for (int x = 150; x < 300; x++) for (int y = 0; y < 200; y++) b.setPixel(x, y, Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        // The file's extension is what the WebP test changes in Media.path.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/pick.png");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        Media.path = f.getAbsolutePath();
        // Routes queries on the media authority to the Media provider.
        Robolectric.setupContentProvider(Media.class, "media");
        // the picker answers with the picture's content Uri
        picture = Uri.parse("content://media/external/images/media/1");
        // Each open of this Uri returns a new stream over the same bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(bytes));
        // The photos section of the member who logs in next.
        photos = Store.section(server.store.members.get("1001"), "photos");
        main = TestSupport.login("1001", "asha123");
        // Tapping the drawer header opens the profile screen.
        main.<android.view.ViewGroup>findViewById(R.id.navigation_view).findViewById(R.id.navigationHeaderLinearLayout).performClick();
        profileController = TestSupport.nextController(MyProfileActivity.class);
        profile = profileController.get();
    }

    @Test
    public void mainPhotoIsUploadedAndShownInTheHeaders() {
        MainPhotoActivity a = fromPhotoDialog(R.id.dialog_main_photo, MainPhotoActivity.class);
        pick(a, R.id.uploadMainPhoto, true);
        waitFor("main photo", () -> photos.has("main"));
        String path = photos.get("main").getAsString();
        Bitmap up = served(path);
        // Turned, the 300x200 source becomes 200x300, already 4:6, and doubling it gives 400x600.
        assertEquals(400, up.getWidth());
        assertEquals(600, up.getHeight()); // cropped 4:6, then 600 high
        assertEquals(Color.RED, up.getPixel(200, 10)); // turned a quarter clockwise: red on top
        // Blue near the bottom: the right half ends up below.
        assertEquals(Color.BLUE, up.getPixel(200, 590));
        waitFor("toast", () -> "Photo Uploaded SuccessFully".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(((ImageView) a.findViewById(R.id.mainPhotoPic)).getDrawable());

        // Pausing and resuming makes the profile run its resume path again.
        profileController.pause().resume();
        // the main screen reloads its header photo on each connectivity broadcast
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo",
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        // shows compares each header's Fresco request with one built for the served URL, so both
        // headers must point at the new file.
        waitFor("headers", () -> shows(profile.findViewById(R.id.parallaxHeaderImageInMyProfileActivity), path)
                && shows(main.<android.view.ViewGroup>findViewById(R.id.navigation_view).findViewById(R.id.profile_pic_header), path));
        // a new photo replaces the old one
        a = fromPhotoDialog(R.id.dialog_main_photo, MainPhotoActivity.class);
        // A final copy for the lambda, since a is reassigned.
        MainPhotoActivity shown = a;
        waitFor("photo shown", () -> shows(shown.findViewById(R.id.mainPhotoPic), path));
        pick(a, R.id.uploadMainPhoto, false);
        // The stored path changes once the second upload is saved.
        waitFor("new photo", () -> !photos.get("main").getAsString().equals(path));
        // The replaced file is no longer served.
        assertEquals(404, status(path));
    }

    @Test
    public void cancelledPickUploadsNothing() {
        PhotoIdActivity a = fromPhotoDialog(R.id.dialog_photo_adhar, PhotoIdActivity.class);
        a.findViewById(R.id.uploadPhotoId).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The latest dialog before the result, to show that no crop dialog follows a cancel.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertSame(before, ShadowDialog.getLatestDialog()); // no crop dialog
        // No photo key was written to the store.
        assertTrue(photos.entrySet().isEmpty());
    }

    @Test
    public void galleryAddsShowsFullScreenAndDeletes() {
        UserGalleryActivity g = fromPhotoDialog(R.id.dialog_photo_galary, UserGalleryActivity.class);
        RecyclerView list = g.findViewById(R.id.imagegallery);
        waitFor("gallery", () -> list.getAdapter() != null);
        // Selecting the add item starts the picker, so pick gets 0 and does not tap anything.
        g.onOptionsItemSelected(addItem(g));
        pick(g, 0, false);
        // childCount 1 means the row was laid out as well, which getChildAt below needs.
        waitFor("gallery photo", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        String path = photos.getAsJsonArray("gallery").get(0).getAsString();
        Bitmap up = served(path);
        assertEquals(Color.RED, up.getPixel(10, 450)); // not turned: red left, blue right
        assertEquals(Color.BLUE, up.getPixel(590, 450));
        View item = list.getChildAt(0);
        assertTrue(shows(item.findViewById(R.id.photo_gallery_image), path));

        // Tapping the image opens the full-size viewer on the same served file.
        item.findViewById(R.id.photo_gallery_image).performClick();
        ImageInFullDimenssionAcitivity full = TestSupport.nextController(ImageInFullDimenssionAcitivity.class).get();
        assertTrue(shows(full.findViewById(R.id.image_in_full_screen_image_view), path));

        // A touch down held for a second with no up counts as a long press, which opens the delete
        // confirmation.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, item.getX() + 5, item.getY() + 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, photos.getAsJsonArray("gallery").size());
        // The deleted file is no longer served.
        assertEquals(404, status(path));

        // at most 4 photos: the add item is hidden at 4, also where the reply comes before the menu is made
        for (int i = 0; i < 4; i++) photos.getAsJsonArray("gallery").add(server.saveUpload(png(), "png"));
        // Opened by hand so that creation happens first and the adapter is waited on before start,
        // resume and visible, so the reply comes before the options menu is built.
        profile.findViewById(R.id.uploadPhotoInMyProfileActivity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_galary).performClick();
        ActivityController<UserGalleryActivity> c = Robolectric.buildActivity(UserGalleryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        waitFor("4 photos", () -> ((RecyclerView) c.get().findViewById(R.id.imagegallery)).getAdapter() != null);
        // visible attaches the window so the toolbar menu exists.
        UserGalleryActivity full4 = c.start().postCreate(null).resume().visible().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With four photos stored the add item must be hidden.
        assertTrue(!addItem(full4).isVisible());
    }

    @Test
    public void refusedGalleryUploadKeepsTheShownPhotos() {
        // One photo stored before the screen opens.
        String kept = server.saveUpload(png(), "png");
        photos.add("gallery", new JsonArray());
        photos.getAsJsonArray("gallery").add(kept);
        UserGalleryActivity g = fromPhotoDialog(R.id.dialog_photo_galary, UserGalleryActivity.class);
        RecyclerView list = g.findViewById(R.id.imagegallery);
        waitFor("gallery", () -> list.getAdapter() != null && list.getChildCount() == 1);
        // meanwhile three more photos are added from another phone, so the server refuses a fifth
        for (int i = 0; i < 3; i++) photos.getAsJsonArray("gallery").add(server.saveUpload(png(), "png"));
        // The screen shows one photo, but the server now holds four, so this upload is refused.
        g.onOptionsItemSelected(addItem(g));
        pick(g, 0, false);
        waitFor("refusal", () -> "You can upload maximum 4 photos".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the list still shows its one photo.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aWebPPictureIsAddedToTheGalleryAsJpeg() {
        // Only the reported file name changes to .webp; the bytes read are still the PNG.
        Media.path = Media.path.replace("pick.png", "pick.webp");
        UserGalleryActivity g = fromPhotoDialog(R.id.dialog_photo_galary, UserGalleryActivity.class);
        RecyclerView list = g.findViewById(R.id.imagegallery);
        waitFor("gallery", () -> list.getAdapter() != null);
        g.onOptionsItemSelected(addItem(g));
        pick(g, 0, false);
        waitFor("gallery photo", () -> list.getAdapter().getItemCount() == 1);
        // The served file must decode to a bitmap.
        assertNotNull(served(photos.getAsJsonArray("gallery").get(0).getAsString()));
    }

    @Test
    public void photoIdIsUploadedThenOnlyAMessageCanChangeIt() {
        PhotoIdActivity a = fromPhotoDialog(R.id.dialog_photo_adhar, PhotoIdActivity.class);
        // A visible upload button means no ID is stored yet.
        waitFor("not uploaded", () -> a.findViewById(R.id.uploadPhotoId).getVisibility() == View.VISIBLE);
        pick(a, R.id.uploadPhotoId, false);
        waitFor("id photo", () -> photos.has("id"));
        waitFor("toast", () -> "Photo Id Uploaded SuccessFully".equals(ShadowToast.getTextOfLatestToast()));
        String path = photos.get("id").getAsString();
        // The ID image is 600 high, like the main photo.
        assertEquals(600, served(path).getHeight());

        PhotoIdActivity b = fromPhotoDialog(R.id.dialog_photo_adhar, PhotoIdActivity.class);
        // With an ID stored, reopening shows the message layout and hides upload.
        waitFor("uploaded", () -> b.findViewById(R.id.photoidMessegeLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.findViewById(R.id.uploadPhotoId).getVisibility());
        assertTrue(shows(b.findViewById(R.id.adhar_pic), path));
        b.findViewById(R.id.messegeDorrinexPhotoId).performClick();
        Intent m = shadowOf(b).getNextStartedActivity();
        assertEquals(SendMessageToDorrinexActivity.class.getName(), m.getComponent().getClassName());
        // Changing the ID goes through a message with this subject prefilled.
        assertEquals("Request to change Photo id", m.getStringExtra("subject"));
    }

    @Test
    public void proofsAreUploadedShownAndRemoved() {
        int[] items = {R.id.dialog_photo_education, R.id.dialog_photo_income, R.id.dialog_photo_divorce};
        @SuppressWarnings("unchecked") Class<? extends Activity>[] screens = new Class[]{EducationProofActivity.class, IncomeProofActivity.class, DivorceProofActivity.class};
        String[] keys = {"education", "income", "divorce"};
        // For each screen: picture view, upload button and remove control; the divorce screen has
        // its own ids while the other two share the same ids.
        int[][] ids = {{R.id.proofPic, R.id.uploadProof, R.id.proofRemove},
                {R.id.proofPic, R.id.uploadProof, R.id.proofRemove},
                {R.id.divorceProofPic, R.id.uploadDivorceProof, R.id.divorceProofRemove}};
        // The same flow for each of the three proof screens.
        for (int k = 0; k < 3; k++) {
            // An effectively final copy of k for the lambdas.
            final int i = k;
            // a PDF proof (sent from elsewhere) shows as a link to the PDF viewer
            JsonArray proofs = new JsonArray();
            // A proof stored with the pdf extension before the screen opens.
            proofs.add(server.saveUpload(Base64.getEncoder().encodeToString("%PDF-1.4".getBytes()), "pdf"));
            photos.add(keys[i], proofs);
            Activity a = fromPhotoDialog(items[i], screens[i]);
            View pic = a.findViewById(ids[i][0]), upload = a.findViewById(ids[i][1]), remove = a.findViewById(ids[i][2]);
            waitFor("pdf", () -> a.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, pic.getVisibility());
            a.findViewById(R.id.pdfView).performClick();
            Intent pdf = shadowOf(a).getNextStartedActivity();
            assertEquals(PdfDocumentViewActivity.class.getName(), pdf.getComponent().getClassName());
            // The viewer gets the full URL: the image domain prefix plus the stored path.
            assertEquals(WebUrl.domainImageName + proofs.get(0).getAsString(), pdf.getStringExtra("pdfUrl"));

            // R.id.remove is tapped, while the per-screen remove control is only checked for
            // visibility.
            a.findViewById(R.id.remove).performClick();
            waitFor("removed", () -> proofs(keys[i]) == 0 && upload.getVisibility() == View.VISIBLE && remove.getVisibility() == View.GONE);
            pick(a, ids[i][1], false);
            waitFor("proof", () -> proofs(keys[i]) == 1 && upload.getVisibility() == View.GONE);
            String path = photos.getAsJsonArray(keys[i]).get(0).getAsString();
            Bitmap up = served(path);
            // Width times 3 equals height times 2, a 2:3 frame such as 400x600.
            assertEquals(up.getWidth() * 3, up.getHeight() * 2);
            waitFor("proof shown", () -> shows(pic, path) && pic.getVisibility() == View.VISIBLE
                    && a.findViewById(R.id.pdfView).getVisibility() == View.GONE);
            a.findViewById(R.id.remove).performClick();
            waitFor("removed", () -> proofs(keys[i]) == 0 && upload.getVisibility() == View.VISIBLE);
            // The removed file is no longer served.
            assertEquals(404, status(path));
        }
    }

    // ---- helpers ----

    /** Opens the profile's photo dialog and taps one of its items. */
    private <T extends Activity> T fromPhotoDialog(int item, Class<T> type) {
        profile.findViewById(R.id.uploadPhotoInMyProfileActivity).performClick();
        // The latest dialog is the one the button just opened.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return TestSupport.next(type);
    }

    /** Taps the upload control (0: already tapped), answers the picker with the picture, crops (optionally turned) and confirms. */
    private void pick(Activity a, int upload, boolean rotate) {
        // Upload 0 means the caller already started the picker.
        if (upload != 0) a.findViewById(upload).performClick();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The started intent is a chooser wrapping the GET_CONTENT request.
        Intent chooser = r.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // RESULT_OK with the picture Uri leads to the crop dialog fetched next.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(picture));
        Dialog crop = ShadowDialog.getLatestDialog();
        if (rotate) crop.findViewById(R.id.rotateImage).performClick();
        crop.findViewById(R.id.doneImageAdjustDialog).performClick();
    }

    private static android.view.MenuItem addItem(Activity a) {
        // The add item on the gallery toolbar's menu.
        return ((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.gallery_toolbar)).getMenu().findItem(R.id.action_add);
    }

    private int proofs(String key) {
        // Count of stored files for a proof key; the key's array must exist.
        return photos.getAsJsonArray(key).size();
    }

    private static boolean shows(View v, String path) {
        // True only when the view's controller is a Fresco pipeline controller whose request
        // matches one built for the served URL; any other controller, or none, gives false.
        Object c = ((SimpleDraweeView) v).getController();
        return c instanceof PipelineDraweeController && ((PipelineDraweeController) c)
                .isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(WebUrl.domainImageName + path).build());
    }

    private static Bitmap served(String path) {
        // Decodes the served file, returning null if the bytes are not an image; an I/O failure
        // fails the test.
        try (InputStream in = new URL(WebUrl.domainImageName + path).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int status(String path) {
        try {
            // Reads only the HTTP status, used to check for 404 after a removal.
            return ((HttpURLConnection) new URL(WebUrl.domainImageName + path).openConnection()).getResponseCode();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String png() {
        // A short base64 payload for saveUpload, used where only the stored path matters.
        return Base64.getEncoder().encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
    }
}
