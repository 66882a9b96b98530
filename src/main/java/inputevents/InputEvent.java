package inputevents;

/**
 * Something the user typed or clicked, as the presenters receive it.
 */
public class InputEvent {
}
