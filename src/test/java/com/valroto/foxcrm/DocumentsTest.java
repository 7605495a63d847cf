/*
 * Drives a contact's documents screen under Robolectric against ApiServer. Each test logs in,
 * opens the screen from the profile edit screen and waits for the two seeded rows. It then clicks
 * rows, delete icons and upload buttons, and checks started intents, toasts, cached files and the
 * server's archives table. The helpers list, row and titles read rows by binding fresh view
 * holders from the list's own adapter, so they do not depend on which children are laid out. setUp
 * must empty FileProvider's static root cache and point Config.HOST at the newly started server
 * before anything else runs; tearDown stops the server.
 */
package com.valroto.foxcrm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valroto.foxcrm.plugin.uploader.ImagePreviewActivity;
import com.valroto.foxcrm.plugin.uploader.UploadActivity;
import com.valroto.foxcrm.util.Config;
import com.valroto.foxcrm.util.ImageLoadUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;

/** A contact's documents: list, open (PDF / image preview), delete, upload (file picker, camera). */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /**
     * Image bytes that the upload test writes into the file the camera intent names, standing for
     * the photo a camera app would have taken.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", android.util.Base64.DEFAULT);
    /**
     * A new server is started for each test in setUp, so reads and edits through archive only ever
     * touch that test's own seeded tables.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots in a static cache that outlives a test's files
        // folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it is reached by reflection. Clearing it makes FileProvider
        // build its roots again from this test's files folder, so content URIs match where the
        // screen writes its cached files.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The server must be running and Config.HOST set before login and before any screen is
        // built, so every request in the test goes to this server.
        server = ApiServer.start();
        Config.HOST = server.url();
        TestUtil.login(server, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The documents screen for seed contact 1, as the edit screen opens it, once its list loaded. */
    private ActivityController<DocumentsActivity> openDocuments() {
        // Extras for seed contact 1, with empty website and date-of-birth values.
        Intent extras = new Intent().putExtra("id", 1).putExtra("website", "").putExtra("dob", "");
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, extras).setup().get();
        // Under Robolectric, the click only records the started intent. The documents screen is
        // then built from that same intent, so it gets exactly the extras the edit screen put in
        // it.
        edit.findViewById(R.id.llUpload).performClick();
        Intent intent = shadowOf(edit).getNextStartedActivity();
        assertEquals(DocumentsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DocumentsActivity> controller = Robolectric.buildActivity(DocumentsActivity.class, intent).setup();
        // The list loads asynchronously. The screen counts as ready once both seeded documents are
        // in the adapter.
        TestUtil.waitFor(() -> list(controller.get()).getAdapter().getItemCount() == 2);
        return controller;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerViewDocuments);
    }

    /** The row view the list's own adapter builds for a position. */
    private static View row(Activity activity, int position) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        // Binding into a newly created holder gives the row view for any position without the
        // RecyclerView laying it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(activity), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list(activity).getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(activity, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        // The preview's zoom is checked only through the horizontal scale entry of the view's
        // image matrix.
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Sends a touch event with two fingers (one for ACTION_DOWN) spread apart by twice half. */
    private static void pinch(View view, int action, long time, float half) {
        // ACTION_DOWN carries only the first finger; every later event carries both. The two
        // fingers sit either side of x 540, so they are 2 × half apart. For example, half 100 puts
        // them at 440 and 640.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 540 + (i == 0 ? -half : half);
            coords[i].y = 800;
        }
        // Down time 0 for every event, together with increasing event times, makes the events read
        // as one ordered gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, props, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /**
     * Returns the first archives row whose field key, read as a string, equals value, or null when
     * no row matches. The tests edit the returned object and expect the server to serve the
     * change, so it is the server's live row.
     */
    private JsonObject archive(String key, String value) {
        for (JsonElement row : server.table("archives")) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listsContactDocumentsAndOpensPdfThroughFileProvider() throws Exception {
        DocumentsActivity docs = openDocuments().get();
        assertEquals(List.of("Life policy contract", "Driver licence"), titles(docs));

        // Opening a PDF downloads it asynchronously before the viewer intent is started, so the
        // test waits for that intent. The intent uses a FileProvider content URI with a read
        // grant.
        row(docs, 0).performClick();
        TestUtil.waitFor(() -> shadowOf(docs).peekNextStartedActivity() != null);
        Intent view = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.valroto.foxcrm.fileprovider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The cached copy is named after the document's archive id; the upload test relies on the
        // same naming.
        File cached = new File(docs.getFilesDir(), "1.pdf");
        assertEquals("%PDF", new String(Files.readAllBytes(cached.toPath()), "US-ASCII").substring(0, 4));
        // The document's content (base64 "JVBERi0" is "%PDF-") stays out of the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("JVBERi0")));

        // A second open uses the cached copy at once, without asking the server.
        row(docs, 0).performClick();
        // No wait here: the intent is already recorded right after the click, which shows that no
        // download happened before it.
        Intent again = shadowOf(docs).getNextStartedActivity();
        assertEquals(view.getData(), again.getData());
    }

    @Test
    public void imageOpensInPreviewWithDecodedBitmap() {
        DocumentsActivity docs = openDocuments().get();
        // Image rows do not go through FileProvider. Instead they start the preview screen with
        // the stored file name.
        row(docs, 1).performClick();
        Intent intent = shadowOf(docs).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2-a1f0c2d4-0002.png", intent.getStringExtra("fileName"));

        // The preview is built from the intent the row started, plus a title extra that the
        // preview shows in its text view.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent.putExtra("title", "Driver licence")).setup().get();
        ImageView img = preview.findViewById(R.id.img);
        // The bitmap arrives asynchronously, so the test waits until a BitmapDrawable has been
        // set.
        TestUtil.waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        assertEquals(1, bitmap.getWidth());
        // The image's encoded content must stay out of the log, just like the PDF's.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("iVBORw0KGgo")));
        assertEquals("Driver licence", ((TextView) preview.findViewById(R.id.textView)).getText().toString());
        // Two fingers moving apart zoom the image in, up to five times its fitted size.
        float fitted = scale(img);
        // The sequence is first finger down, second finger down, then two moves that widen the
        // spread from 200 to 600 and then to 1000 pixels. After that the scale must exceed one and
        // a half times the fitted scale.
        pinch(img, MotionEvent.ACTION_DOWN, 0, 100);
        // The second finger's pointer index, 1, is packed into the action's pointer-index bits.
        pinch(img, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 16, 100);
        pinch(img, MotionEvent.ACTION_MOVE, 32, 300);
        pinch(img, MotionEvent.ACTION_MOVE, 48, 500);
        assertTrue(scale(img) > fitted * 1.5);
        // A spread of 100000 pixels would zoom far past the limit. The scale must stop at five
        // times the fitted scale, within one percent of the fitted scale.
        pinch(img, MotionEvent.ACTION_MOVE, 64, 50000);
        assertEquals(fitted * 5, scale(img), fitted / 100);

        // By "image_url" the image is loaded straight from its address.
        Intent byUrl = new Intent().putExtra("image_url", server.url() + "/GENERAL/GENERAL/2024/05/2-a1f0c2d4-0002.png");
        // This preview gets no file name, only the image's full address on the server.
        ImageView urlImg = Robolectric.buildActivity(ImagePreviewActivity.class, byUrl).setup().get().findViewById(R.id.img);
        TestUtil.waitFor(() -> urlImg.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void missingFilesAreReportedAndProgressClosesWhenLoadingFailsOrScreenGoes() throws Exception {
        // Files the server no longer has: an error each, no crash, and no cached copy left.
        archive("unique_record_identifier", "a1f0c2d4-0001").addProperty("filename", "gone.pdf");
        // Both seeded rows now name files the server lacks. The edit happens before the screen
        // loads its list, so the list picks up the changed names.
        archive("unique_record_identifier", "a1f0c2d4-0002").addProperty("filename", "gone.png");
        DocumentsActivity docs = openDocuments().get();
        row(docs, 0).performClick();
        // Besides showing the toast, a failed download must remove the partly written cache file.
        TestUtil.waitFor(() -> "Could not open the document".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(docs.getFilesDir(), "1.pdf").exists());
        row(docs, 1).performClick();
        // The image row still starts the preview; the failure shows only once the preview tries to
        // load the image.
        Intent preview = shadowOf(docs).getNextStartedActivity();
        Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup();
        TestUtil.waitFor(() -> "Could not load the image".equals(ShadowToast.getTextOfLatestToast()));

        // An image address that fails closes the progress dialog all the same.
        ProgressDialog progress = new ProgressDialog(docs);
        progress.show();
        // The loader is called directly with a dialog already showing, so the test can check that
        // a failed request hides it.
        new ImageLoadUtil(server.url() + "/gone.png", new ImageView(docs), progress).execute();
        TestUtil.waitFor(() -> !progress.isShowing());

        // Leaving the preview before the server answers takes its dialog along.
        try (ServerSocket silent = new ServerSocket(0)) {
            // A bound socket that the test never accepts on: connections can queue but no reply
            // ever comes, so the preview's request stays pending with its dialog up.
            Config.HOST = "http://127.0.0.1:" + silent.getLocalPort();
            ActivityController<ImagePreviewActivity> waiting = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The activity is destroyed while the request is still pending; its dialog must be
            // dismissed along with it.
            waiting.pause().stop().destroy();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void deleteAsksThenRemovesOnServerAndFromList() {
        DocumentsActivity docs = openDocuments().get();
        row(docs, 1).findViewById(R.id.ivDelete).performClick();
        // Delete first shows a confirmation dialog. Choosing the negative button leaves both the
        // list and the server row unchanged.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, list(docs).getAdapter().getItemCount());
        assertNotNull(archive("unique_record_identifier", "a1f0c2d4-0002"));

        // Asked again; confirming deletes the row on the server, and the list drops to one entry
        // once the reply arrives.
        row(docs, 1).findViewById(R.id.ivDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.waitFor(() -> list(docs).getAdapter().getItemCount() == 1);
        assertNull(archive("unique_record_identifier", "a1f0c2d4-0002"));
        assertEquals(List.of("Life policy contract"), titles(docs));
    }

    @Test
    public void uploadNeedsTitleThenPickedFileAndPhotoAppearInList() throws Exception {
        ActivityController<DocumentsActivity> controller = openDocuments();
        DocumentsActivity docs = controller.get();
        EditText title = docs.findViewById(R.id.etTitle);
        // An empty title blocks the upload: the screen shows a toast and starts no activity.
        title.setText("");
        docs.findViewById(R.id.llUploadDocument).performClick();
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(docs).getNextStartedActivity());

        // Upload: a file from the picker.
        title.setText("Home deed");
        docs.findViewById(R.id.llUploadDocument).performClick();
        Intent intent = shadowOf(docs).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), intent.getComponent().getClassName());
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        upload.findViewById(R.id.btnUpload).performClick();
        // The upload screen asks for a file with ACTION_GET_CONTENT. Robolectric records that
        // request, and the test answers it with a file URI.
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = new File(upload.getCacheDir(), "deed.pdf");
        byte[] pdf = "%PDF-1.4 deed".getBytes("US-ASCII");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(pdf);
        }
        // A RESULT_OK answer carrying the file's URI starts the upload. The loader shows at once,
        // and the screen finishes after the server has stored the file.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.llLoader).getVisibility());
        TestUtil.waitFor(upload::isFinishing);
        // The stored row carries the contact id passed down from the documents screen and the
        // extension pdf.
        JsonObject stored = archive("dca_file_name_title", "Home deed");
        assertEquals(1, stored.get("dca_client_id").getAsInt());
        assertEquals("pdf", stored.get("dca_file_extention").getAsString());

        // Camera: the photo the camera app writes into the shared file.
        title.setText("Car photo");
        docs.findViewById(R.id.llUploadDocument).performClick();
        // A fresh upload screen is started for the second title.
        UploadActivity camera = Robolectric.buildActivity(UploadActivity.class, shadowOf(docs).getNextStartedActivity()).setup().get();
        camera.findViewById(R.id.btnCamera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera is told to write to a FileProvider URI. The test writes the image into the
        // files folder under that URI's last segment, as a camera app would.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.valroto.foxcrm.fileprovider", output.getAuthority());
        try (FileOutputStream out = new FileOutputStream(new File(camera.getFilesDir(), output.getLastPathSegment()))) {
            out.write(PNG);
        }
        // The camera result carries no data. The screen reads the photo from the file it named,
        // shows it as the preview, and uploads it with extension jpg.
        shadowOf(camera).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertNotNull(((ImageView) camera.findViewById(R.id.ivPreview)).getDrawable());
        TestUtil.waitFor(camera::isFinishing);
        assertEquals("jpg", archive("dca_file_name_title", "Car photo").get("dca_file_extention").getAsString());

        // Pausing and resuming refreshes the list. Both uploads then follow the two seeded
        // documents, and the title field has been cleared.
        controller.pause().resume();
        TestUtil.waitFor(() -> list(docs).getAdapter().getItemCount() == 4);
        assertEquals(List.of("Life policy contract", "Driver licence", "Home deed", "Car photo"), titles(docs));
        assertEquals("", title.getText().toString());

        // The uploaded file comes back unchanged when opened from the list.
        row(docs, 2).performClick();
        // The camera's IMAGE_CAPTURE intent is still on the started-activities stack, so wait for
        // the viewer itself; it is started only after the download is written.
        TestUtil.waitFor(() -> {
            Intent next = shadowOf(docs).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // The downloaded copy, named after the new archive id, must equal the picked file byte for
        // byte.
        assertArrayEquals(pdf, Files.readAllBytes(new File(docs.getFilesDir(), stored.get("document_archive_id").getAsInt() + ".pdf").toPath()));
    }
}
