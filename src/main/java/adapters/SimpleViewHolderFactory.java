package adapters;

import adapter.SimpleItemFactory;

/**
 * Makes the rows of a list whose rows are all of one type (see {@link SimpleItemFactory}).
 */
public interface SimpleViewHolderFactory extends SimpleItemFactory {
}
