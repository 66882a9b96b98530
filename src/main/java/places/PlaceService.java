package places;

/**
 * The place service that settings read places from.
 */
public interface PlaceService {
}
