package text;

/**
 * Builds the label of a route from the labels of its ends.
 */
public interface LabelFormatter {
    /**
     * Used when only the route's start has a label; formatEndOnly and formatBoth cover the rest.
     */
    String formatStartOnly(String label);

    String formatEndOnly(String label);

    String formatBoth(String first, String second);
}
