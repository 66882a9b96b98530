/*
 * Keeps the image and request holders together so that profile code gets both through one object.
 */
package interactors;

import holders.ImageHolder;
import holders.RequestHolder;

/**
 * Profile use cases: images and requests.
 */
public final class ProfileInteractor {
    public final ImageHolder images;
    public final RequestHolder requests;

    public ProfileInteractor(ImageHolder images, RequestHolder requests) {
        this.images = images;
        this.requests = requests;
    }
}
