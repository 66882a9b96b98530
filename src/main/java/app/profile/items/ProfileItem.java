package app.profile.items;

/**
 * The rows of the profile menu, in the order they are listed.
 */
public enum ProfileItem {
    /**
     * The personal information row, shown with the personal-information icon and title.
     */
    USER_INFO,
    DOCUMENTS
}
