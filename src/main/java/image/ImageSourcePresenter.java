package image;

import app.host.PresenterHost;
import app.presenter.BasePresenter;

/**
 * The presenter that lets the user pick the source of an image: camera or gallery.
 */
public abstract class ImageSourcePresenter extends BasePresenter<Object> {
    /**
     * Only passes the host on to BasePresenter; subclasses give the rest.
     */
    public ImageSourcePresenter(PresenterHost host) {
        super(host);
    }
}
