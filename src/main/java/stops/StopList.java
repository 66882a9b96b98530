package stops;

/**
 * The stops of a trip, the pickup first, as the order summary reads them.
 */
public interface StopList {
    int size();

    /**
     * Index 0 is the pickup; the last valid index is size() - 1.
     */
    Stop get(int index);
}
