package matching;

import java.util.Objects;
import java.util.function.BiPredicate;

/**
 * Shared matchers of an item against a key.
 */
public final class Matchers implements BiPredicate<Object, Object> {
    /** An item matches an id when the item is that id or has it as its {@link Identified#id()}. */
    public static final Matchers SAME_ID = new Matchers();

    private Matchers() {
    }

    @Override
    public boolean test(Object item, Object id) {
        // An item equal to the id matches first, and an Identified item also matches by its id.
        // Null matches null.
        return Objects.equals(item, id)
                || item instanceof Identified && Objects.equals(((Identified) item).id(), id);
    }

    /** Something with an id. */
    public interface Identified {
        Object id();
    }
}
