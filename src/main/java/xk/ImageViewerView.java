package xk;

import java.util.function.Function;

import aj.ImageCommand;

import app.views.BaseFlow;

import bj.ImageAction;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;
import observable.ViewModelFactory;

import viewimage.ViewImageView;

/**
 * The view binder of the image viewer: it shows the image the presenter sends, and the back
 * button becomes the exit action.
 */
public class ImageViewerView extends BaseFlow {

    public ImageViewerView(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        // handleEvent and userActions cast viewModel to Model, so this must return a Model.
        return new Model(this);
    }

    @Override
    public void handleEvent(Event event) {
        // Only SHOW_IMAGE is handled; other events are ignored.
        if (event.type == ImageCommand.Type.SHOW_IMAGE) {
            ((Model) viewModel).image.set(event.payload);
        }
    }

    @Override
    public Observable<ImageAction> userActions() {
        // Each back click becomes one EXIT action.
        return ((Model) viewModel).back.clicks().map(click -> new ImageAction(ImageAction.Type.EXIT));
    }

    /**
     * The properties of the image viewer: the image and the back button.
     */
    public static class Model extends StateFactory<ViewImageView> {
        public final ValueProperty image;
        public final ButtonProperty back;

        public Model(ViewModelFactory factory) {
            super(factory);
            image = new ValueProperty((Function<ViewImageView, Object>) ViewImageView::getImageView);
            back = new ButtonProperty((Function<ViewImageView, Object>) ViewImageView::getBackButton);
        }
    }
}
