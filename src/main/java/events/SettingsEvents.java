package events;

import contact.ContactInfo;

import model.SettingsSection;

/**
 * The events of the settings screen.
 */
public final class SettingsEvents {
    /**
     * Holds only nested types; the private constructor keeps it from being instantiated.
     */
    private SettingsEvents() {
    }

    /**
     * A section of the settings and the contact it shows, if any.
     */
    public static final class SectionState {
        public final SettingsSection section;
        public final ContactInfo contact;

        public SectionState(SettingsSection section, ContactInfo contact) {
            this.section = section;
            this.contact = contact;
        }
    }
}
