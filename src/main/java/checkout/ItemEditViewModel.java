package checkout;

import java.util.List;

import io.reactivex.Completable;

/**
 * Edits a stored list of items; the service saves the list under its id.
 */
public class ItemEditViewModel {
    public final ItemService itemService;
    public final String itemListId;

    public ItemEditViewModel(ItemService itemService, String itemListId) {
        this.itemService = itemService;
        this.itemListId = itemListId;
    }

    /** Saves item lists. */
    public interface ItemService {
        /**
         * The whole list is passed each time. Failures come through the returned Completable.
         */
        Completable save(String listId, List<Object> items);
    }
}
