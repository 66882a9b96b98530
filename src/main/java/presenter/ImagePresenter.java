package presenter;

import image.ImageSource;

/**
 * An image widget showing an image source; null shows none.
 */
public interface ImagePresenter extends contract.ImageContract {
    /**
     * Null clears the image. A source of any content type is accepted.
     */
    void setValue(ImageSource<?> value);
}
