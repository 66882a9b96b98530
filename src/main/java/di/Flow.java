package di;

/**
 * Steps that run before something starts, such as the registration steps before a route.
 */
public interface Flow {
    /**
     * SequentialFlow restarts from its first step on every call.
     */
    void start();
}
