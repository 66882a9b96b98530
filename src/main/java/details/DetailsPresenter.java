package details;

import actions.DocumentImageAction;

import app.delivery.ImagePresenter;
import app.documents.DocumentManagerApi;
import app.documents.check.ItemCheck;
import app.host.PresenterHost;
import app.model.Document;
import app.order.AppComponent;
import app.order.AppGraph;
import app.presenter.BasePresenter;
import app.views.DispatchSupplier;

import events.Action;
import events.Event;
import events.EventSource;

import image.ImageData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import platform.IconDrawable;

/**
 * The presenter of the details screen, the profile's documents (opened from the profile menu):
 * it shows the documents that the profile asks for and the backend has, keeps the user's new
 * photos and texts, and on save submits each changed document, which uploads it.
 */
public class DetailsPresenter extends BasePresenter<DocumentsFlow> {
    public DocumentManagerApi documents;

    /**
     * The user's changes not saved yet, by document id: a text, or a photo.
     */
    public final Map<String, Object> edits = new LinkedHashMap<>();

    /**
     * The documents last shown, by id.
     */
    public Map<String, ItemCheck> shown = new LinkedHashMap<>();

    public DetailsPresenter(PresenterHost host) {
        super(host);
    }

    @Override
    public void inject(AppGraph graph) {
        AppComponent component = (AppComponent) graph;
        EventSource eventSource = component.coreComponent.eventSource();
        // Fails at once with this message if the component gives no event source, before the
        // binder is built.
        Objects.requireNonNull(eventSource, "Cannot return null from a non-@Nullable component method");
        view = new DocumentsFlow(eventSource);
        ((DocumentsFlow.Holder) view.viewModel).title.value.bind(new DispatchSupplier(this));
        // Taken after the binder exists; it is only read from onStart on.
        documents = component.createSettingsHolder.get();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each emission replaces the shown documents whole and renders again; unsaved edits are
        // kept.
        disposables.add(documents.observeDocuments().subscribe(checks -> {
            shown = checks;
            render();
        }));
    }

    @Override
    public void onAction(Action action) {
        if (action.type == DocumentsFlow.UserAction.EDIT) {
            DocumentsFlow.Edit edit = (DocumentsFlow.Edit) action.payload;
            // A later change of the same document replaces the earlier one; the map keeps the
            // order of first change, which becomes the submit order.
            edits.put(edit.id, edit.value);
            // A new photo shows at once; a text is already in its field.
            if (!(edit.value instanceof String)) {
                render();
            }
        } else if (action.type == DocumentsFlow.UserAction.SAVE) {
            save();
        } else if (action.type == DocumentsFlow.UserAction.IMAGE) {
            DocumentsFlow.Edit edit = (DocumentsFlow.Edit) action.payload;
            if (((DocumentImageAction) edit.value).operation == DocumentImageAction.Operation.SHOW_DOCUMENT_IMAGE) {
                showImage(edit.id);
            }
        }
    }

    /**
     * Opens the image viewer with the document's photo: the user's new one, or the uploaded one.
     */
    public void showImage(String id) {
        // The row is built as render builds it, so the viewer gets the photo the row shows: the
        // unsaved one before the kept one.
        ImageData photo = view.imageState(new DocumentsFlow.Row(shown.get(id), edits.get(id))).image;
        disposables.add(host.present(this, () -> new ImagePresenter(host, photo), null).subscribe());
    }

    /**
     * Submits each changed document with its new value; the kept documents then show the upload.
     */
    public void save() {
        List<Document> changed = new ArrayList<>();
        for (Map.Entry<String, Object> edit : edits.entrySet()) {
            ItemCheck check = shown.get(edit.getKey());
            // Changes of documents no longer shown are dropped, since the edits are cleared below
            // anyway.
            if (check == null) {
                continue;
            }
            // The submitted document comes from copy() of the shown one, with only its value
            // replaced.
            Document document = check.document.copy();
            Object value = edit.getValue();
            // A photo is submitted as its uri's text; anything else as its String.valueOf text.
            document.value = value instanceof IconDrawable ? String.valueOf(((IconDrawable) value).uri) : String.valueOf(value);
            changed.add(document);
        }
        // Cleared before submitting, so the render below shows the backend's state rather than the
        // unsaved values.
        edits.clear();
        for (Document document : changed) {
            documents.submit(document, null);
        }
        render();
    }

    /**
     * Shows the documents with the user's changes, the share of them filled in and whether some
     * are being uploaded.
     */
    @Override
    public void render() {
        List<DocumentsFlow.Row> rows = new ArrayList<>();
        int filled = 0;
        boolean uploading = false;
        for (ItemCheck check : shown.values()) {
            Object edit = edits.get(check.document.id);
            rows.add(new DocumentsFlow.Row(check, edit));
            String value = check.document.value;
            // Filled means an unsaved change or a non-empty kept value; the same rule marks a
            // photo row as not required.
            if (edit != null || (value != null && !value.isEmpty())) {
                filled++;
            }
            // A single pending or uploading document is enough to show the uploading message.
            uploading |= check.pending || check.uploading;
        }
        post(new Event(DocumentsFlow.Command.SHOW_DOCUMENTS, rows));
        // Integer percent, rounded down: 2 of 3 filled gives 66; no rows gives 0 instead of
        // dividing by zero.
        post(new Event(DocumentsFlow.Command.SHOW_PROGRESS, rows.isEmpty() ? 0 : filled * 100 / rows.size()));
        post(new Event(DocumentsFlow.Command.SHOW_UPLOADING, uploading));
    }
}
