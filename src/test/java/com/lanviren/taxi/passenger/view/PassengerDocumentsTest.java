/*
 * Robolectric tests of the passenger documents screen. Each test first registers the required
 * documents on the backend reached through the application's flow component. It then calls
 * openDocuments, which signs in, opens home and the profile screen, clicks the profile's documents
 * row and takes the documents activity started next. That method also stores the backend and host
 * in fields, and the assertions read uploads and the top presenter from them. Text documents are
 * typed and saved. Photo documents go through a source dialog, a gallery intent and a hand-built
 * cropper activity with stubbed content streams, and one test opens the image viewer and comes
 * back.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SignedIn.row;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Document;
import app.profile.ui.ProfileItemsPresenter;

import backend.Backend;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.application.PassengerApp;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import core.AppView;
import core.CoreModules;

import details.DetailsPresenter;

import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class PassengerDocumentsTest {
    /**
     * Set by openDocuments from the signed-in component, so it is null until that method runs; the
     * tests read uploaded documents from it.
     */
    private Backend backend;
    /**
     * Navigation host from SignedIn.host(); its top presenter is checked after the profile row
     * click and again after leaving the image viewer.
     */
    private AppView host;

    /**
     * Signed-in start on the home screen, the profile menu, then its documents row.
     */
    private PassengerDocumentsActivity openDocuments() {
        // The component returned by signing in is the one whose backend the documents screen
        // uploads to.
        app.order.AppComponent component = SignedIn.signIn("2015550123");
        backend = ((CoreModules) component.coreComponent).backend;
        PassengerMainActivity main = SignedIn.home();
        host = SignedIn.host();
        // The presenter is passed as a lambda, so SignedIn.present decides when it is created on
        // the host.
        PassengerProfileActivity profile = SignedIn.present(main, () -> new ProfileItemsPresenter(host),
                PassengerProfileActivity.class);
        // Row 1 of the profile list is the documents entry; clicking it pushes a DetailsPresenter,
        // checked once the looper has run.
        row(profile.findViewById(R.id.profile_items_list), 1).performClick();
        // Runs the tasks posted to the main looper, so the click's navigation has finished before
        // the host is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.top() instanceof DetailsPresenter);

        // The documents activity is the one the profile screen starts next.
        return SignedIn.next(profile, PassengerDocumentsActivity.class);
    }

    /**
     * Builds a document with no value and the third and fourth constructor arguments null; image
     * chooses between the photo row and the text-field row, as the row ids the tests read show.
     */
    private static Document required(String id, String name, boolean image) {
        Document document = new Document(id, name, null, null);
        document.image = image;
        return document;
    }

    /**
     * The backend asks for a text document: the user types it and saves, and the backend has it.
     */
    @Test
    public void aTextDocumentTypedAndSavedIsUploaded() {
        // The requirement is registered before openDocuments signs in and opens the screen, so it
        // is already on the backend when the list is built.
        PassengerApp app = SignedIn.app();
        ((CoreModules) ((app.order.AppComponent) app.flow.state.component).coreComponent).backend.documents
                .require(required("passport", "Passport number", false));
        PassengerDocumentsActivity documents = openDocuments();

        assertEquals(documents.getString(R.string.documents_title),
                ((android.widget.TextView) documents.findViewById(R.id.passenger_documents_title)).getText().toString());
        RecyclerView list = documents.findViewById(R.id.passenger_documents_list);
        // Only the one registered document is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        EditText field = row(list, 0).findViewById(R.id.passenger_document_text_item_textfield);
        assertEquals("Passport number", field.getHint().toString());
        // With a single document, the bar reads 0 before saving and 100 after, as asserted at the
        // end of the test.
        assertEquals(0, ((ProgressBar) documents.findViewById(R.id.passenger_documents_rating_bar)).getProgress());

        field.setText("AB 123456");
        documents.findViewById(R.id.passenger_documents_save_button).performClick();
        // Idles the main looper so the save click's upload completes before the backend is
        // queried.
        shadowOf(Looper.getMainLooper()).idle();

        // uploaded(id) returns the stored Document, whose value holds the typed text.
        assertEquals("AB 123456", backend.documents.uploaded("passport").value);
        assertEquals(100, ((ProgressBar) documents.findViewById(R.id.passenger_documents_rating_bar)).getProgress());
    }

    /**
     * A photo document: the user picks a photo from the gallery, the cropper crops it, and save
     * uploads the cropped photo.
     */
    @Test
    public void aPhotoFromTheGalleryIsCroppedAndUploadedOnSave() throws Exception {
        PassengerApp app = SignedIn.app();
        ((CoreModules) ((app.order.AppComponent) app.flow.state.component).coreComponent).backend.documents
                .require(required("licence", "Driving licence", true));
        PassengerDocumentsActivity documents = openDocuments();
        RecyclerView list = documents.findViewById(R.id.passenger_documents_list);
        // Before a photo is chosen the row shows the required label; it is asserted empty once the
        // crop result is applied.
        assertEquals(documents.getString(R.string.documents_required),
                ((android.widget.TextView) row(list, 0).findViewById(R.id.passenger_document_image_item_required_text)).getText().toString());

        // Tapping the image opens a source dialog; item 1 starts an ACTION_OPEN_DOCUMENT picker
        // for a result, while item 0 opens the viewer in the last test.
        row(list, 0).findViewById(R.id.passenger_document_image_item_image).performClick();
        AlertDialog sources = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sources).clickOnItem(1);
        Intent gallery = shadowOf(documents).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());

        // A real 40x30 PNG is written to the cache, so the cropper has an image it can decode.
        File picked = new File(documents.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri source = Uri.fromFile(picked);
        // The picker's result is delivered straight to the activity with request code 2 and the
        // picked file's URI; the activity answers by starting the cropper.
        documents.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(source));
        Intent cropRequest = shadowOf(documents).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropRequest.getComponent().getClassName());
        // The options in the crop request's extras carry the output URI that the cropped image is
        // written to and that is later uploaded.
        Uri output = ((CropImageOptions) cropRequest.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS")).outputUri;
        // The cropper is built from the same request but not yet set up, so the resolver streams
        // can be registered before it reads its source.
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, cropRequest);
        ShadowContentResolver files = shadowOf(cropper.get().getContentResolver());
        // The shadow content resolver serves the picked file for the source URI and captures
        // whatever is written to the output URI in memory.
        files.registerInputStream(source, new FileInputStream(picked));
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        files.registerOutputStream(output, written);
        // setup runs the cropper's lifecycle; it must finish with RESULT_OK and a non-empty
        // output.
        CropImageActivity crop = cropper.setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertTrue(written.size() > 0);
        // The cropper's own result intent is handed back with request code 203, which applies the
        // crop to the row.
        documents.onActivityResult(203, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((android.widget.TextView) row(list, 0).findViewById(R.id.passenger_document_image_item_required_text)).getText().toString());

        documents.findViewById(R.id.passenger_documents_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Document uploaded = backend.documents.uploaded("licence");
        assertNotNull(uploaded);
        // The uploaded value is the output URI's string, not the image bytes.
        assertEquals(output.toString(), uploaded.value);
    }

    /**
     * A photo document that has its photo: the user chooses to see it, the image viewer shows it,
     * and its back button brings the documents back.
     */
    @Test
    public void aDocumentsPhotoShowsInTheImageViewerUntilBack() throws Exception {
        PassengerApp app = SignedIn.app();
        // The PNG is 40 pixels wide, and that width is checked on the viewer's drawable.
        File file = new File(app.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Document licence = required("licence", "Driving licence", true);
        // The document's value is the file's URI, so the viewer has an image to load.
        licence.value = Uri.fromFile(file).toString();
        ((CoreModules) ((app.order.AppComponent) app.flow.state.component).coreComponent).backend.documents.require(licence);
        PassengerDocumentsActivity documents = openDocuments();

        row(documents.findViewById(R.id.passenger_documents_list), 0).findViewById(R.id.passenger_document_image_item_image).performClick();
        // Dialog item 0 opens the image viewer.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // cover returns the viewer activity started on top of the documents screen.
        PassengerViewImageActivity viewer = SignedIn.cover(documents, PassengerViewImageActivity.class);
        assertEquals(40, ((android.widget.ImageView) viewer.findViewById(R.id.view_image_image)).getDrawable().getIntrinsicWidth());

        viewer.findViewById(R.id.view_image_back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After back, the documents screen is uncovered and the host's top is again the
        // DetailsPresenter pushed by the profile row.
        SignedIn.uncover(viewer, documents);
        assertTrue(host.top() instanceof DetailsPresenter);
    }
}
