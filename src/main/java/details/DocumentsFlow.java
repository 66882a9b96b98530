package details;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.check.ItemCheck;
import app.views.BaseFlow;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.presenter.documents.PassengerDocumentsView;

import db.ServerDialogSupplier;

import events.Action;
import events.Event;
import events.EventSource;

import image.ImageData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import lists.ItemsListView;

import model.ImageKind;

import observable.StateFactory;

import platform.IconDrawable;

/**
 * View binder of the documents screen: shows the profile's documents (a photo or a text each),
 * the share of them filled in and the upload message, and turns the user's photos, texts and the
 * save button into {@link UserAction}s for {@link DetailsPresenter}.
 */
public class DocumentsFlow extends BaseFlow {
    /**
     * The photos and texts the user gives, and the save button's clicks.
     */
    public final PublishSubject<Action> actions = PublishSubject.create();

    /**
     * The id of the document whose photo is being taken or picked, or null.
     */
    public String photoFor;

    public DocumentsFlow(EventSource eventSource) {
        super(eventSource);
    }

    /**
     * What the presenter tells the screen.
     */
    public enum Command {
        /** The rows to show: a list of {@link Row}. */
        SHOW_DOCUMENTS,
        /** The share of the documents filled in, in percent. */
        SHOW_PROGRESS,
        /** Whether documents are being uploaded. */
        SHOW_UPLOADING
    }

    /**
     * What the user does on the screen.
     */
    public enum UserAction {
        /** A document's new text or photo: an {@link Edit}. */
        EDIT,
        /** An action on a document's photo: an {@link Edit} whose value is the DocumentImageAction. */
        IMAGE,
        SAVE
    }

    /**
     * A document as the screen shows it: the kept document and the user's change of it (a text,
     * or a photo as an {@link eb.Renderable}), or null.
     */
    public static final class Row {
        public final ItemCheck check;
        public final Object edit;

        public Row(ItemCheck check, Object edit) {
            this.check = check;
            this.edit = edit;
        }
    }

    /**
     * The user's change of a document: its id and its new text or photo.
     */
    public static final class Edit {
        public final String id;
        public final Object value;

        public Edit(String id, Object value) {
            this.id = id;
            this.value = value;
        }
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void attach(Object view) {
        super.attach(view);
        if (view instanceof PassengerDocumentsView) {
            ((PassengerDocumentsView) view).setResultListener(photo -> {
                if (photoFor != null) {
                    actions.onNext(new Action(UserAction.EDIT, new Edit(photoFor, photo)));
                    photoFor = null;
                }
            });
        }
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        if (event.type == Command.SHOW_DOCUMENTS) {
            // The payload is the list of Row that the presenter builds.
            holder.documents.setItems((List<?>) event.payload);
        } else if (event.type == Command.SHOW_PROGRESS) {
            holder.progress.set(event.payload);
        } else if (event.type == Command.SHOW_UPLOADING) {
            Context context = context();
            // Not uploading, or no context, shows an empty message rather than hiding it.
            holder.message.set(Boolean.TRUE.equals(event.payload) && context != null
                    ? context.getString(R.string.documents_uploading) : "");
        }
    }

    @Override
    public Observable<Action> userActions() {
        Holder holder = (Holder) viewModel;
        // User edits and photo actions come from the subject; save clicks are added here with no
        // payload.
        return Observable.merge(actions,
                holder.save.clicks().map(click -> new Action(UserAction.SAVE, null)));
    }

    /**
     * Fills a row: a photo row with the document's name, whether it is still required and its
     * photo (tapping it asks for a new one); a text row with its field.
     */
    public void bindRow(RecyclerView.ViewHolder holder, Row row) {
        app.model.Document document = row.check.document;
        if (holder instanceof PassengerDocumentsView.ImageDocumentItem) {
            PassengerDocumentsView.ImageDocumentItem item = (PassengerDocumentsView.ImageDocumentItem) holder;
            item.name().setValue(document.type);
            // Required only while there is neither an unsaved photo nor a non-empty kept value.
            boolean missing = row.edit == null && (document.value == null || document.value.isEmpty());
            item.requiredText().setValue(missing && context() != null ? context().getString(R.string.documents_required) : null);
            item.image().setValue(imageState(row));
            View photo = holder.itemView.findViewById(R.id.passenger_document_image_item_image);
            // The photo state is read again when tapped, so the dialog offers to show a photo only
            // if the row has one then.
            photo.setOnClickListener(v -> choosePhotoSource(document.id, imageState(row).image));
        } else if (holder instanceof PassengerDocumentsView.TextDocumentItem) {
            contract.EditTextContract field = ((PassengerDocumentsView.TextDocumentItem) holder).textField();
            // Cleared first so that, while this recycled field is refilled, no listener of the row
            // it showed before is attached.
            field.setValueListener(null);
            field.setLabel(document.type);
            // The unsaved text wins over the kept value.
            field.setValue(row.edit != null ? row.edit : document.value);
            field.setError(row.check.error);
            // Each change of the text is sent as an edit of this row's document.
            field.setValueListener(text -> actions.onNext(new Action(UserAction.EDIT, new Edit(document.id, text))));
        }
    }

    /**
     * A photo row's state: the new photo, an upload under way, the uploaded photo, or none.
     */
    public PassengerDocumentsView.ImageDocumentState imageState(Row row) {
        app.model.Document document = row.check.document;
        // The order matters: an unsaved photo comes before an upload under way, which comes before
        // the kept photo.
        if (row.edit != null) {
            return new PassengerDocumentsView.ImageDocumentState(3, new ImageData(row.edit));
        }
        if (row.check.pending || row.check.uploading) {
            return new PassengerDocumentsView.ImageDocumentState(2, null);
        }
        // Without a context the kept photo cannot be loaded and the row shows no photo.
        if (document.value != null && !document.value.isEmpty() && context() != null) {
            return new PassengerDocumentsView.ImageDocumentState(3,
                    new ImageData(new IconDrawable(context(), Uri.parse(document.value), false)));
        }
        return new PassengerDocumentsView.ImageDocumentState(1, null);
    }

    /**
     * Lets the user choose where the document's photo comes from: the camera or the gallery; a
     * document that has a photo can show it too (the presenter opens the image viewer).
     */
    public void choosePhotoSource(String documentId, ImageData photo) {
        Context context = context();
        // With no context no dialog can be built, so the tap does nothing.
        if (context == null) {
            return;
        }
        List<String> choices = new java.util.ArrayList<>();
        // The show entry is listed first and only when there is a photo, which moves camera and
        // gallery down by one.
        if (photo != null) {
            choices.add(context.getString(R.string.documents_show_photo));
        }
        choices.add(context.getString(R.string.photo_source_camera));
        choices.add(context.getString(R.string.photo_source_gallery));
        new AlertDialog.Builder(context)
                .setItems(choices.toArray(new String[0]), (dialog, which) -> {
                    // With a photo, which 0, 1, 2 gives -1 (show), 0 (camera), 1 (gallery);
                    // without one, 0 is camera and 1 gallery.
                    int source = photo != null ? which - 1 : which;
                    if (source < 0) {
                        // The value is what ServerDialogSupplier.SERVER_21 supplies; the presenter
                        // opens the viewer only when its operation is SHOW_DOCUMENT_IMAGE.
                        actions.onNext(new Action(UserAction.IMAGE, new Edit(documentId, ServerDialogSupplier.SERVER_21.get())));
                        return;
                    }
                    // Recorded before the source opens, so the result listener knows which
                    // document the photo is for.
                    photoFor = documentId;
                    ((PassengerDocumentsView) viewHolder.view).launchSource(
                            source == 0 ? media.ImageSource.Source.CAMERA : media.ImageSource.Source.GALLERY);
                })
                .show();
    }

    /**
     * The screen's properties: the title, the message, the documents, the level of the documents
     * filled in and the save button.
     */
    public static final class Holder extends StateFactory {
        public final ValueProperty title;
        public final ValueProperty message;
        public final ListProperty documents;
        public final ValueProperty progress;
        public final ButtonProperty save;

        @SuppressWarnings("unchecked")
        public Holder(DocumentsFlow binder) {
            super(binder);
            title = new ValueProperty((java.util.function.Function<Object, Object>) view -> ((PassengerDocumentsView) view).title());
            message = new ValueProperty((java.util.function.Function<Object, Object>) view -> ((PassengerDocumentsView) view).message());
            progress = new ValueProperty((java.util.function.Function<Object, Object>) view -> ((PassengerDocumentsView) view).ratingBar());
            save = new ButtonProperty((java.util.function.Function<Object, Object>) view -> ((PassengerDocumentsView) view).saveButton());
            documents = new ListProperty((java.util.function.BiConsumer<Object, Object>) (view, property) -> {
                Object list = ((PassengerDocumentsView) view).documents();
                // If the view's list is not an ItemsListView, the rows are not shown.
                if (list instanceof ItemsListView) {
                    ItemsListView<Row> rows = (ItemsListView<Row>) list;
                    // Image documents get the IMAGE view type and all others OTHER; bindRow fills
                    // a row by its holder's class.
                    rows.viewTypes = row -> (row.check.document.image ? ImageKind.IMAGE : ImageKind.OTHER).ordinal();
                    rows.rowBinder = binder::bindRow;
                    rows.setItems((List<Row>) ((Property) property).items);
                }
            }, null);
        }
    }
}
