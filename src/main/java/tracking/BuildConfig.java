package tracking;

/**
 * The build's version, as analytics report it.
 */
public final class BuildConfig {
    private BuildConfig() {
    }

    public static final int VERSION_CODE = 1;
}
