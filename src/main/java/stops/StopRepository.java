package stops;

/**
 * The stops of the trip being ordered, which the stop screens edit.
 */
public interface StopRepository extends StopList {
}
