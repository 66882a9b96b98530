package viewmessages;

import java.util.List;

import events.Event;

import protocol.RideOption;

/**
 * What the ride options presenter tells its screen: the options with their choice state
 * (payload: a list of {@link Option}).
 */
public class OptionsMessage extends Event {

    public enum Type {
        SHOW_OPTIONS
    }

    public OptionsMessage(Type type, List<Option> options) {
        super(type, options);
    }

    /**
     * One ride option and whether it is chosen.
     */
    public static class Option {
        public final RideOption value;
        /**
         * Not final, unlike value. It starts false, Java's default, so a new Option is unchosen
         * until it is marked.
         */
        public boolean selected;

        public Option(RideOption value) {
            this.value = value;
        }
    }
}
