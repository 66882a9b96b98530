package viewimage;

import contract.BackButtonPresenter;
import contract.ImageContract;

/**
 * The image viewer as its binder sees it: the back button and the image.
 */
public interface ViewImageView {
    BackButtonPresenter getBackButton();

    /**
     * The image the viewer shows, set through ImageContract.
     */
    ImageContract getImageView();
}
