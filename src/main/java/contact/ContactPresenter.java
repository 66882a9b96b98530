package contact;

import java.util.regex.Pattern;

/**
 * The contact details of the user: name, email and phone, and whether they are verified.
 */
public final class ContactPresenter {
    /** What an email address must look like. */
    public static final Pattern PATTERN = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private ContactPresenter() {
    }

    /** The contact's details. */
    public interface Info {
        String getName();

        String getEmail();

        /**
         * Untyped, unlike name and email, so readers decide how to show it.
         */
        Object getPhone();
    }

    /** The details and whether they are verified. */
    public static final class State {
        public final Info info;
        /**
         * Stored apart from info, so the flag says nothing on its own about which field was
         * checked.
         */
        public final boolean verified;

        public State(Info info, boolean verified) {
            this.info = info;
            this.verified = verified;
        }
    }
}
