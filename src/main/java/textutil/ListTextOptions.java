package textutil;

import java.util.Collection;

/**
 * How a list of selected items is written: whether several are selected, and the options and
 * tags chosen with them.
 */
public class ListTextOptions {
    public final boolean multiple;
    public final Collection<?> options;
    public final Collection<?> tags;
    /**
     * ListText.join reads only withOptions and options; multiple and tags are not used there.
     */
    public final boolean withOptions;

    public ListTextOptions(boolean multiple, Collection<?> options, Collection<?> tags, boolean withOptions) {
        this.multiple = multiple;
        this.options = options;
        this.tags = tags;
        this.withOptions = withOptions;
    }
}
