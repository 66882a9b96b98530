package details;

import commands.TripDetailsCommand;

import actions.TripDetailsAction;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observable.StateFactory;

import app.common.Tuple;
import app.time.Clock;
import app.wallet.validation.CardValidator;

import cards.CreditCardsView;

import com.lanviren.taxi.passenger.R;

import contract.ListContract;
import contract.LoadState;

import items.ListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mapping.CardMapper;

import saved.SavedCard;

import views.HasToolbar;

/**
 * View binder of the saved cards screen: holds the cards, the tips entry, the progress and the
 * swipe demo, and turns the user's taps into {@link TripDetailsAction}s.
 */
public class TripDetailsViewModel extends app.views.BaseFlow {

    public TripDetailsViewModel(EventSource eventSource) {
        super(eventSource);
    }

    @Override
    public StateFactory createViewModel() {
        Holder holder = new Holder(this);
        holder.addMethod.value.bind((java.util.function.Supplier<String>) () -> resources().getString(R.string.add_card));
        return holder;
    }

    @Override
    public void handleEvent(Event event) {
        Holder holder = (Holder) viewModel;
        // The event type is cast to TripDetailsCommand.Type; another type throws
        // ClassCastException, and a null type throws NullPointerException in the switch.
        switch ((TripDetailsCommand.Type) event.type) {
            case SHOW_CARDS:
                holder.cards.set(event.payload);
                break;
            case SHOW_TIPS:
                holder.tips.setVisible(Boolean.TRUE.equals(event.payload));
                break;
            case SHOW_PROGRESS:
                holder.progress.set(event.payload);
                break;
            case SHOW_CARDS_SWIPE_DEMO:
                // The payload is ignored; every such event asks for the demo again.
                holder.swipeDemo.set(Boolean.TRUE);
                break;
            default:
                break;
        }
    }

    @Override
    public Observable<?> userActions() {
        Holder holder = (Holder) viewModel;
        // Each property's events become one action type; card ids go with ADD_CARD and
        // DELETE_CARD.
        return Observable.mergeArray(
                holder.back.events.map(click -> new TripDetailsAction(TripDetailsAction.Type.BACK, null)),
                holder.swipeDemo.events.map(seen -> new TripDetailsAction(TripDetailsAction.Type.CARDS_SEEN, null)),
                holder.addMethod.events.map(click -> new TripDetailsAction(TripDetailsAction.Type.ADD_METHOD, null)),
                holder.cards.events.map(cardId -> new TripDetailsAction(TripDetailsAction.Type.ADD_CARD, cardId)),
                holder.deleteRequests.events.map(cardId -> new TripDetailsAction(TripDetailsAction.Type.DELETE_CARD, cardId)),
                holder.tips.events.map(click -> new TripDetailsAction(TripDetailsAction.Type.TIPS, null)));
    }

    /**
     * The screen's properties: the cards (events: the id of a card to add or check again), the
     * delete requests (events: a card's id), the tips entry, the progress, the swipe demo
     * (events: it was seen) and the buttons.
     */
    public static final class Holder extends StateFactory {
        /**
         * Holds the list of card groups, or null before they came.
         */
        public final ValueProperty cards = new ValueProperty(null);
        public final ValueProperty deleteRequests = new ValueProperty(null);
        public final ButtonProperty tips = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((CreditCardsView) v).tips());
        public final ValueProperty progress = new ValueProperty(null);
        public final ValueProperty swipeDemo = new ValueProperty(null);
        public final ButtonProperty back = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((HasToolbar) v).getBackButton());
        public final ButtonProperty addMethod = new ButtonProperty((java.util.function.Function<Object, Object>) v -> ((HasToolbar) v).getRightButton());

        public Holder(TripDetailsViewModel binder) {
            super(binder);
            // The rows of all groups in one list: a tap on a card that waits for its check sends
            // it again, a swiped row asks to delete its card; the placeholder shows once the
            // cards came and there are none.
            cards.binder = (java.util.function.BiConsumer<CreditCardsView, Property>) (view, property) -> {
                List<CardRow> rows = rows(property.getValue());
                ListContract list = view.cards();
                list.setListener(new ListContract.Listener<CardRow>() {
                    @Override
                    public void onItemClicked(CardRow row) {
                        // Only a card that waits for its check sends its id again; a tap on an
                        // active card does nothing.
                        if (!row.card.active) {
                            cards.events.onNext(row.card.id);
                        }
                    }

                    @Override
                    public void onItemSwiped(int position) {
                        // Positions are checked against the rows of this binding; a position past
                        // them is ignored.
                        if (position < rows.size()) {
                            deleteRequests.events.onNext(rows.get(position).card.id);
                        }
                    }

                    @Override
                    public void onItemMoved(int from, int to) {
                    }
                });
                list.setItems(rows);
                // Null means not loaded yet and hides the placeholder; an empty list shows it.
                view.emptyPlaceholder().setVisible(rows.isEmpty() && property.getValue() != null);
            };
            progress.binder = (java.util.function.BiConsumer<HasToolbar, Property>) (view, property) ->
                    view.getProgress().setVisible(Boolean.TRUE.equals(property.getValue()));
            // The demo moves the first row aside and back once, then tells that it was seen.
            swipeDemo.binder = (java.util.function.BiConsumer<CreditCardsView, Property>) (view, property) -> {
                if (!Boolean.TRUE.equals(property.getValue())) {
                    return;
                }
                // Reset to null first, so a later binding does not run the demo again.
                property.value.setValue(null);
                Object list = view.cards();
                android.view.View row = list instanceof lists.ItemsListView
                        ? ((lists.ItemsListView<?>) list).view.getChildAt(0) : null;
                // With no first row on screen, the demo is still reported as seen, without the
                // animation.
                if (row == null) {
                    swipeDemo.events.onNext(kotlin.Unit.INSTANCE);
                    return;
                }
                // Moves a quarter of the row's width left and back: a row 400 wide goes to -100,
                // then to 0, then seen is sent.
                row.animate().translationX(-row.getWidth() / 4f).withEndAction(() -> row.animate().translationX(0f)
                        .withEndAction(() -> swipeDemo.events.onNext(kotlin.Unit.INSTANCE)));
            };
        }

        /**
         * The rows of the card groups that the presenter shows, or none before they came.
         */
        @SuppressWarnings("unchecked")
        public static List<CardRow> rows(Object groups) {
            List<CardRow> rows = new ArrayList<>();
            if (groups != null) {
                for (CardMapper.CardGroup group : (List<CardMapper.CardGroup>) groups) {
                    for (SavedCard card : group.cards) {
                        // A card is selected when its id equals its group's selectedId; each group
                        // adds its own rows.
                        rows.add(new CardRow(card, card.id.equals(group.selectedId)));
                    }
                }
            }
            return rows;
        }
    }

    /**
     * A saved card's row: its number, expiry (in the expired style once it passed), whether it
     * waits for its check (veiled, with the button to send it again) and whether it is the
     * selected card.
     */
    public static final class CardRow implements ListItem<CreditCardsView.CardItemHolder, Object> {
        public final SavedCard card;
        public final boolean selected;

        public CardRow(SavedCard card, boolean selected) {
            this.card = card;
            this.selected = selected;
        }

        @Override
        public Object type() {
            return CardRow.class;
        }

        @Override
        public boolean isSameItem(ListItem other) {
            // Rows match by card id, so a changed card keeps its row.
            return other instanceof CardRow && card.id.equals(((CardRow) other).card.id);
        }

        @Override
        public boolean hasSameContent(ListItem other) {
            // The card is compared by reference, so an equal but new SavedCard counts as changed
            // content.
            return isSameItem(other) && ((CardRow) other).card == card && ((CardRow) other).selected == selected;
        }

        @Override
        public void bind(CreditCardsView.CardItemHolder row) {
            row.icon().setValue(R.drawable.ic_card);
            row.number().setValue(card.title);
            Tuple<Integer, Integer> expiry = card.expiry;
            if (expiry != null) {
                // Two digits each, the second value cut to its last two: 3 and 2027 give "03/27";
                // Locale.ROOT keeps ASCII digits.
                row.expiration().setValue(String.format(Locale.ROOT, "%02d/%02d", expiry.first, expiry.second % 100));
                // Checked against the time of binding, so the style changes only when the row
                // binds again.
                boolean valid = CardValidator.isExpiryValid(expiry, new Clock(new Date()));
                row.expiration().setStyle(valid ? LoadState.Style.NORMAL : LoadState.Style.ERROR);
            } else {
                row.expiration().setValue(null);
            }
            // A card that waits for its check is veiled and shows the resubmit button together.
            row.nonActiveForeground().setVisible(!card.active);
            row.resubmit().setVisible(!card.active);
            row.selection().setVisible(selected);
        }
    }
}
