package dimens;

/**
 * Dimensions read once from the resources and kept for the life of the process; null until read.
 */
public final class DimenCache {
    /**
     * Boxed, so that null can mean not read yet.
     */
    public static Float cardCornerRadius;

    private DimenCache() {
    }
}
