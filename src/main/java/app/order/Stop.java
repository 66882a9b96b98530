package app.order;

/**
 * A stop being edited, with how its place was given.
 */
public class Stop {
    public StopType type;

    public Stop(StopType type) {
        this.type = type;
    }
}
