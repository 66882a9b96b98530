package app.order;

/**
 * The arguments a per-state graph (AppComponent) is created with.
 */
public interface ComponentArgs {
}
