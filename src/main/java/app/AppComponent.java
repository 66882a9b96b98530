package app;

/**
 * The app's component under the name some screens give it as their child manager type; it is
 * {@link core.AppComponent}.
 */
public interface AppComponent extends core.AppComponent {
}
