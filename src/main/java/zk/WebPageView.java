package zk;

import java.util.function.BiConsumer;
import java.util.function.Function;

import aj.WebPageCommand;

import app.views.BaseFlow;

import bj.WebPageAction;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.ObservableProperty;
import observable.StateFactory;
import observable.ViewModelFactory;

import webbrowser.WebBrowserView;
import webbrowser.WebItem;

/**
 * The view binder of the web page screen: the page the presenter sends goes to the screen's web
 * view, and the back button becomes the exit action.
 */
public class WebPageView extends BaseFlow {

    public WebPageView(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Model(this);
    }

    @Override
    public void handleEvent(Event event) {
        // Only POST_URL events carry a page; every other event is ignored here.
        if (event.type == WebPageCommand.Type.POST_URL) {
            ((Model) viewModel).page.set(event.payload);
        }
    }

    @Override
    public Observable<WebPageAction> userActions() {
        // Every back click maps to a new EXIT action. The cast holds because createViewModel
        // always makes a Model.
        return ((Model) viewModel).back.clicks().map(click -> new WebPageAction(WebPageAction.Type.EXIT));
    }

    /**
     * The properties of the web page screen: the page and the back button.
     */
    public static class Model extends StateFactory<WebBrowserView> {
        public final ValueProperty page;
        public final ButtonProperty back;

        public Model(ViewModelFactory factory) {
            super(factory);
            page = new ValueProperty((BiConsumer<WebBrowserView, ObservableProperty<?, ?>.Property>) (view, property) -> {
                Object item = property.value.get();
                // A null page leaves the web view as it was. Any other value must be a WebItem, or
                // the cast throws.
                if (item != null) {
                    view.getWebAdapter().setValue((WebItem) item);
                }
            });
            back = new ButtonProperty((Function<WebBrowserView, Object>) WebBrowserView::getBackButton);
        }
    }
}
