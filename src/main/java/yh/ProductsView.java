package yh;

import java.util.List;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

import ya.TitleAction;

/**
 * View binder of a product list with price estimates: the rows and whether the full title shows.
 * Its events are the rows the user selects.
 */
public class ProductsView extends app.views.BaseFlow {

    /**
     * The rows of the list (payload: a list of sg.Item).
     */
    public enum Type {
        SHOW_ITEMS
    }

    public ProductsView(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        return new Holder(this);
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        // The title payload should be a Boolean; any other value shows the compact title.
        if (event.type == TitleAction.Type.SHOW_FULL_TITLE) {
            holder.title.set(event.payload);
        } else if (event.type == Type.SHOW_ITEMS) {
            // The payload must be a List, or the cast throws ClassCastException.
            holder.items.setItems((List<?>) event.payload);
        }
    }

    @Override
    public Observable<?> userActions() {
        // The user's actions are exactly the row events of the list.
        return ((Holder) viewModel).items.events;
    }

    /**
     * The screen's properties: whether the full title shows, and the rows.
     */
    public static final class Holder extends StateFactory {
        /**
         * Only Boolean.TRUE shows the full title; null, false or any other value shows the compact
         * one.
         */
        public final ValueProperty title = new ValueProperty((java.util.function.BiConsumer<Object, Object>) (view, property) ->
                ((ProductsScreen) view).showFullTitle(Boolean.TRUE.equals(((Property) property).getValue())));
        public final Property items = new Property((io.reactivex.functions.Function<ProductsScreen, Object>) ProductsScreen::getProductList);

        public Holder(ProductsView binder) {
            super(binder);
        }
    }
}
