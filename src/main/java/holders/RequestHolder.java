package holders;

/**
 * Holds the requests that go out over HTTP.
 */
public interface RequestHolder {
}
