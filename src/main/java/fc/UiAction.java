package fc;

/**
 * What the user did on a screen, as the first commit's presenters name it; events.Action is it.
 */
public interface UiAction {
}
