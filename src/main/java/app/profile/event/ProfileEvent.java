package app.profile.event;

import events.Action;

/**
 * What the user did on the profile menu. OPEN_ITEM carries the {@link app.profile.items.ProfileItem}
 * tapped.
 */
public class ProfileEvent extends Action {

    /**
     * The action types, in the order the profile menu's presenter switches on.
     */
    public enum Type {
        EXIT,
        OPEN_ITEM
    }

    /**
     * The type is a Type constant; OPEN_ITEM carries the tapped ProfileItem, and EXIT carries
     * null.
     */
    public ProfileEvent(Object type, Object payload) {
        super(type, payload);
    }
}
