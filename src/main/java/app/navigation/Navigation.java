package app.navigation;

/**
 * A navigation command a presenter sends to its host ({@link Kind}), and the animation a screen
 * opens with ({@link Transition}).
 */
public class Navigation {
    public final Kind kind;

    public Navigation(Kind kind) {
        this.kind = kind;
    }

    /** What the host does with the command. */
    public enum Kind {
        /**
         * The only command kind; NavigationCommand.Type.EXIT refers to this same constant.
         */
        EXIT
    }

    /** How a screen enters. */
    public enum Transition {
        LEFT_TO_RIGHT,
        FADE
    }
}
