package model;

/**
 * The sections of the settings screen; their texts are picked by ordinal, so the order matters.
 */
public enum SettingsSection {
    /**
     * Texts are chosen by ordinal, so new sections belong at the end.
     */
    HEADER,
    PRIMARY,
    SECONDARY,
    CONTACT,
    OTHER,
    CONTACT_CONFIRMATION
}
