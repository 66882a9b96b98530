package rxutil;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Shared mappers of backend answers.
 */
public final class MapperConstants {
    /**
     * No instances are made. Example for OPTIONAL_ANY: null gives [], a list stays itself, and 5
     * gives [5].
     */
    private MapperConstants() {
    }

    /**
     * The answer as a list: a list as it is, anything else as a list of it, null as empty.
     */
    public static final Function<Object, List<?>> OPTIONAL_ANY = answer -> answer == null ? Collections.emptyList()
            : answer instanceof List ? (List<?>) answer : Collections.singletonList(answer);
}
