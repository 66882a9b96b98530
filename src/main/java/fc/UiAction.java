package fc;

/**
 * What the user did on a screen, as the presenters name it; events.Action is it.
 */
public interface UiAction {
}
