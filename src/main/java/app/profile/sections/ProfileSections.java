package app.profile.sections;

import events.Event;

/**
 * What the profile menu's presenter tells its screen: the rows to list (a list of
 * {@link app.profile.items.ProfileItem}).
 */
public class ProfileSections extends Event {

    public enum Type {
        SHOW_PROFILE_ITEMS
    }

    /**
     * SHOW_PROFILE_ITEMS must carry a List, because the screen casts it.
     */
    public ProfileSections(Type type, Object payload) {
        super(type, payload);
    }
}
