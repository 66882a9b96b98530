package imagesource;

import java.util.function.Consumer;

/**
 * Gives the screen an image that the user takes with the camera or picks in the gallery.
 */
public interface ImageSource {
    /**
     * Lets the user take or pick an image from the source.
     */
    void launchSource(media.ImageSource.Source source);

    /**
     * Told each image the user took or picked (and cropped), as an {@link eb.Renderable}.
     */
    void setResultListener(Consumer consumer);
}
