package route;

import java.util.ArrayList;
import java.util.List;

import core.AppState;

import io.reactivex.Scheduler;

import model.Stop;
import model.StopType;

/**
 * The stops of the route being edited, starting with its pickup, and the map layers that draw
 * them: a layer attached at an index draws the stop there.
 */
public class StopRepository extends StopList implements stops.StopRepository {
    public final Scheduler scheduler;
    public final AppState state;
    public final List<PointsLayer> layers = new ArrayList<>();

    public StopRepository(Scheduler scheduler, AppState state) {
        this.scheduler = scheduler;
        this.state = state;
        // The list starts with a pickup stop, so index 0 exists from construction on.
        items.add(new ItemHolder(new Stop(StopType.PICKUP)));
    }

    /**
     * Attaches the layer that draws the stop at the index; the layer is kept at that index.
     */
    public void attach(int index, PointsLayer layer) {
        // An index past the end appends instead of throwing; a negative index still throws.
        layers.add(Math.min(index, layers.size()), layer);
    }

    /**
     * A holder for the pickup being typed: a pickup stop with no place yet.
     */
    public ItemHolder currentItem() {
        // Each call makes a fresh holder that is not put in the list.
        return new ItemHolder(new Stop(StopType.PICKUP));
    }
}
