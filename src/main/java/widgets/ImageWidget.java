package widgets;

import contract.ImageContract;

/**
 * An image on a screen as a presenter sees it.
 */
public interface ImageWidget extends Widget, ImageContract {
}
