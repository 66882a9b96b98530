package segments;

/**
 * The segment that the user picked on the segment selection screen.
 */
public final class SegmentSelection {
}
