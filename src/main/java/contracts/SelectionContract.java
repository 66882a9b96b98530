package contracts;

import java.util.Collection;
import java.util.List;

/**
 * A selection of items as a screen shows it.
 */
public interface SelectionContract {

    /**
     * The selected items, with the options and tags chosen with them.
     */
    final class Selection {
        /**
         * Items keep their order as a List; options and tags are plain collections.
         */
        public final List<?> items;
        public final Collection<?> options;
        public final Collection<?> tags;

        public Selection(List<?> items, Collection<?> options, Collection<?> tags) {
            // Kept as passed, not copied, so later changes by the caller show through.
            this.items = items;
            this.options = options;
            this.tags = tags;
        }
    }
}
