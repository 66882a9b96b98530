/*
 * Keeps a local store of document checks in step with a remote profile source and sends edited
 * documents back through that source. The constructor wires three subscriptions. Documents from
 * the source and profile changes from the repository are each written into the store by a
 * StoreFunction, and source updates feed an UploadFunction that calls back into this manager.
 * Reads go straight to the store, and every subscription started here is kept in disposables.
 */
package app.profile.data;

import app.documents.DocumentManagerApi;
import app.documents.check.ItemCheck;
import app.documents.filters.DocumentPredicates;
import app.documents.source.ProfileSource;
import app.documents.source.ProfileStore;
import app.functions.DocumentFunctions;
import app.functions.UploadFunction;
import app.model.Document;
import app.profile.repository.ProfileRepository;
import app.repository.TaskConsumer;
import app.rx.SaveFunction;
import app.util.TextUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DocumentManager implements DocumentManagerApi {

  public final ProfileSource source;
  public final ProfileStore store;
  /**
   * Collects the subscriptions from the constructor and from update, save and submit so they can
   * be disposed of together.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  public DocumentManager(
      ProfileSource source,
      ProfileStore store,
      ProfileRepository profileRepository
  ) {
    this.source = source;
    this.store = store;

    Disposable[] subscriptions = new Disposable[3];
    Observable documents = source.observeDocuments();
    Objects.requireNonNull(store);
    subscriptions[0] = documents
        .flatMapCompletable(new StoreFunction(store, 0)).subscribe();
    subscriptions[1] = source.observeUpdates()
        .flatMapCompletable(new UploadFunction(this)).subscribe();
    subscriptions[2] = profileRepository.observe()
        .flatMapCompletable(new StoreFunction(store, 1)).subscribe();
    disposables.addAll(subscriptions);
  }

  @Override
  public Observable<Map<String, ItemCheck>> observeDocuments() {
    return store.observeDocuments();
  }

  @Override
  public ItemCheck findDocument(String id) {
    return store.findDocument(id);
  }

  @Override
  public List<ItemCheck> getDocuments() {
    return store.getDocuments();
  }

  @Override
  public void update(ItemCheck document) {
    disposables.add(createUpload(document).subscribe());
  }

  @Override
  public void save(ItemCheck document) {
    disposables.add(store.save(document).subscribe());
  }

  @Override
  public void submit(Document document, String error) {
    ItemCheck build = new ItemCheck(document);
    build.error = error;
    build.pending = true;
    // The pending item reaches the store before its upload runs, because andThen starts
    // prepareSave's work only after the save completes.
    disposables.add(store.save(build).andThen(prepareSave(build)).subscribe());
  }

  @Override
  public Completable createUpload(ItemCheck document) {
    // Loads the stored entry for the document's id and keeps it only if it passes SAME_TYPE_CHECK,
    // then maps it and hands it to SaveFunction with the given item. If the filter drops the
    // entry, the Completable completes without saving anything.
    return store.load(document.document.id)
        .filter(DocumentPredicates.SAME_TYPE_CHECK)
        .map(DocumentFunctions.DOCUMENT_MAPPER)
        .flatMapCompletable(new SaveFunction(this, document));
  }

  /**
   * The copy and its normalised note are taken as soon as this method is called, before anything
   * is subscribed.
   */
  public final Completable prepareSave(ItemCheck document) {
    Document model = document.document.copy();
    model.note = TextUtils.normalize(document.error);
    // Flags the item as uploading before the upload begins; if the upload fails, TaskConsumer
    // clears the flag.
    return store.setUploading(document, true).andThen(source.upload(model)).doOnError(new TaskConsumer(this, document));
  }
}
