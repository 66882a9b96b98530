package app.groups;

/**
 * A group of order options; primary groups are shown first.
 */
public class Group {
    /**
     * When true, the group is shown ahead of the groups that are not primary.
     */
    public boolean primary;
}
