package radar;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;
import items.RadarItem;
import model.ItemId;

/**
 * The radar's items by id; changes and removals tell of changed and removed items, errorHandler
 * hears what went wrong.
 */
public class RadarItems {
    /**
     * A LinkedHashMap, so items keep the order in which they were first put.
     */
    public final Map<ItemId, RadarItem> items = new LinkedHashMap<>();
    /**
     * PublishSubjects emit only to observers already subscribed; earlier changes and removals are
     * not replayed.
     */
    public final PublishSubject<RadarItem> changes = PublishSubject.create();
    public final PublishSubject<ItemId> removals = PublishSubject.create();
    public final ErrorHandler errorHandler;

    public RadarItems(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /** Hears the radar's errors. */
    public interface ErrorHandler {
        void report(Throwable error);
    }
}
