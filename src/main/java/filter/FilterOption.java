package filter;

/**
 * One of the options a filter chip offers.
 */
public interface FilterOption {
}
