package styling;

/**
 * A view holder that paints itself with the theme's colours and shapes when it is made.
 */
public interface Themed {
}
