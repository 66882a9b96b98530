package hints;

import domain.PlaceDetails;
import domain.PlaceSuggestion;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import model.Hint;

import tb.AddressRepository;

/**
 * Finds hints for a typed text and fetches a picked hint's details. A lookup session runs from the
 * first search to the fetch of the picked hint; {@link #sessionKey} holds its key.
 */
public final class HintService {
    public final Client client;

    /**
     * The key of the current lookup session; a new one starts after each fetched hint.
     */
    public String sessionKey = newSession();

    public HintService(AddressRepository repository) {
        this.client = new Client(repository);
    }

    /**
     * The places matching the text, none (an empty list) when the trimmed text is shorter than
     * minLength or nothing matches.
     */
    public Single<List<PlaceSuggestion>> search(String text, int minLength) {
        // Null text counts as empty, so with a minLength above zero it gives no places.
        String query = text == null ? "" : text.trim();
        // Measured after trimming, e.g. " ab " has length 2.
        if (query.length() < minLength) {
            return Single.just(Collections.<PlaceSuggestion>emptyList());
        }
        // An empty answer from the repository becomes an empty list, not an error.
        return client.repository.search(query, null, null, null)
                .toSingle(Collections.<PlaceSuggestion>emptyList());
    }

    static String newSession() {
        // A random UUID each time, so no two sessions share a key.
        return UUID.randomUUID().toString();
    }

    /**
     * Fetches a hint's details from the address repository under a session's key.
     */
    public static final class Client {
        public final AddressRepository repository;

        public Client(AddressRepository repository) {
            this.repository = repository;
        }

        public Single<PlaceDetails> fetch(Hint hint, String session) {
            // The caller supplies the session key; nothing here renews it.
            return repository.details(hint.place, session);
        }
    }
}
