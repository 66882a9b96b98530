package app.editor;

import java.util.List;

/**
 * The list of places to pick from while editing.
 */
public abstract class PlaceListPresenter {

    /**
     * A raw list, so the items may be of any type the screen shows.
     */
    public abstract void showItems(List items);
}
