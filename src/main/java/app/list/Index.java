package app.list;

/**
 * Where an item sits in a sectioned list: the position of its section among the sections shown
 * (from 0) and its position inside that section (from 0).
 */
public final class Index {
    /**
     * Counts only the sections on show, from 0.
     */
    public final int section;
    public final int position;

    public Index(int section, int position) {
        this.section = section;
        this.position = position;
    }
}
