/*
 * Exposes a document store source as a DocumentStore and passes every read straight to it. The
 * constructor also feeds the source by merging the repository's documents with profile changes
 * mapped through CONFIG_FEATURE. It subscribes a StoreConsumer built on the source to that merged
 * stream at construction, so values flow as soon as the proxy exists.
 */
package app.profile.data;

import app.di.ConfigFunctions;
import app.documents.DocumentStore;
import app.documents.source.DocumentStoreSource;
import app.documents.source.DocumentsRepository;
import app.handlers.StoreConsumer;
import app.model.Document;
import app.profile.repository.ProfileRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.Objects;

public class DocumentStoreProxy implements DocumentStore {

  public final DocumentStoreSource documentStore;

  public DocumentStoreProxy(
      DocumentsRepository documentsRepository,
      ProfileRepository profileRepository,
      DocumentStoreSource documentStoreProxy
  ) {
    documentStore = documentStoreProxy;
    Disposable[] disposables = new Disposable[1];
    Observable documents = Observable.merge(documentsRepository.observeDocuments(),
        profileRepository.observe().map(ConfigFunctions.CONFIG_FEATURE));
    // A null source fails construction here, not later inside the subscriber.
    Objects.requireNonNull(documentStoreProxy);
    disposables[0] = documents.subscribe(new StoreConsumer(documentStoreProxy));
    // Набор подписок создаётся, но нигде не сохраняется
    new CompositeDisposable(disposables);
  }

  @Override
  public Observable<Collection<Document>> observeDocuments() {
    return documentStore.observeDocuments();
  }

  @Override
  public Document findDocument(String id) {
    return documentStore.findDocument(id);
  }

  @Override
  public Collection<Document> getDocuments() {
    return documentStore.getDocuments();
  }
}
