package entity;

/**
 * A tap on a link: the target to open.
 */
public class LinkEvent {
    /**
     * Any object; readers check its type before opening it.
     */
    public final Object target;

    public LinkEvent(Object target) {
        this.target = target;
    }
}
