package util;

/**
 * Formats the labels that the lookup models show.
 */
public interface Labels {
}
