/*
 * Shows the passenger's saved cards as a swipeable list with a title, a tips control and an empty
 * placeholder, each exposed through the CreditCardsView contract by a lazy field built on first
 * read. CardsAdapter makes one CardViewHolder per row and gives the swipe layer its background.
 * Each holder wraps the row's child views once, at creation, and hands these wrappers out through
 * its accessors. onCreate sets the layout before anything else, since the wrappers locate their
 * views by id.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;

import java.util.Objects;

import adapters.SwipeViewHolderFactory;
import app.modal.ToolbarActivity;
import inflation.ViewInflater;
import base.Screen;
import cards.CreditCardsView;
import common.Pair;
import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.ImageContract;
import contract.ListContract;
import contract.LoadState;
import core.AppComponent;
import core.AppState;
import kotlin.Lazy;
import kotlin.LazyKt;
import lists.RecyclerList;
import swipe.SwipeState;
import swipe.SwipeableHolder;
import theme.BackgroundHelper;
import ui.ViewUtils;
import utils.ActivityUtils;
import views.AddressLineView;
import views.CollapsibleView;
import views.ImageViewWrapper;

public final class PassengerCreditCardsActivity extends ToolbarActivity<AppState, AppComponent, Screen.Callback<CreditCardsView>> implements CreditCardsView {
    /**
     * Built on the first cards() call; the adapter is given the activity as the context it loads
     * the swipe background from, and the other arguments go to RecyclerList unchanged.
     */
    public final Lazy cardsList = LazyKt.lazy(() -> new RecyclerList<>(this, R.id.cards_recycler,
            new CardsAdapter(this), null, true, null, null, 104));
    public final Lazy cardsPresenter = LazyKt.lazy(() -> new CreditCardsEmptyPlaceholder(this));
    public final Lazy titleView = LazyKt.lazy(() -> new AddressLineView<>(this, R.id.cards_title));
    public final Lazy tipsView = LazyKt.lazy(() -> new TipsPercentageView(this, R.id.cards_tips));

    public static final class CardsAdapter implements SwipeViewHolderFactory {
        public final Context context;

        /**
         * One card row; the swipe flag that isSwiped reports lives in the holder's own SwipeState,
         * so it goes with the holder, not the card, when a row is recycled.
         */
        public static final class CardViewHolder extends RecyclerView.ViewHolder implements CreditCardsView.CardItemHolder, SwipeableHolder {
            public final ImageContract iconView;
            public final AddressLinePresenter numberView;
            public final LoadState expirationView;
            public final CollapseAnimatorView nonActiveForeground;
            public final CollapseAnimatorView resubmitButton;
            public final CollapseAnimatorView selectView;
            public final SwipeState swipeState = new SwipeState();
            public final ImageView tickImage;

            public CardViewHolder(View view) {
                super(view);
                Context context = view.getContext();
                // Each row gets its background from BackgroundHelper for the row's own context,
                // set once when the holder is made.
                view.setBackground(BackgroundHelper.getCardBackground(context));
                View findViewById = view.findViewById(R.id.card_tick_selected);
                this.tickImage = (ImageView) findViewById;
                this.iconView = new ImageViewWrapper<>(view, R.id.card_icon);
                this.numberView = new AddressLineView<>(view, R.id.card_number);
                this.expirationView = new ExpirationTextView(view, R.id.card_expiration_date);
                // CardSelectView and NonActiveForegroundView receive this holder while it is still
                // being built, so resubmitButton, assigned after them, is still null at that
                // point.
                this.selectView = new CardSelectView(view, this);
                this.nonActiveForeground = new NonActiveForegroundView(view, this, R.id.card_non_active_foreground);
                this.resubmitButton = new CollapsibleView<>(view, R.id.card_resubmit);
            }

            @Override
            public CollapseAnimatorView nonActiveForeground() {
                return this.nonActiveForeground;
            }

            @Override
            public CollapseAnimatorView resubmit() {
                return this.resubmitButton;
            }

            @Override
            public ImageContract icon() {
                return this.iconView;
            }

            @Override
            public AddressLinePresenter number() {
                return this.numberView;
            }

            @Override
            public LoadState expiration() {
                return this.expirationView;
            }

            @Override
            public CollapseAnimatorView selection() {
                return this.selectView;
            }

            @Override
            public boolean isSwiped() {
                return this.swipeState.swiped;
            }
        }

        public CardsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder create(ViewGroup viewGroup, int viewType) {
            // Inflates card_item into the parent without attaching it; RecyclerView adds the row
            // itself.
            return new CardViewHolder(ViewInflater.inflate(viewGroup, R.layout.card_item, viewGroup, false, "from(parent.context).inf…card_item, parent, false)"));
        }

        @Override
        public Drawable swipeBackground() {
            // Objects.requireNonNull turns a missing drawable into an immediate
            // NullPointerException instead of handing null to the swipe code.
            Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.item_swipe_remove_background);
            Objects.requireNonNull(drawable);
            return drawable;
        }
    }

    @Override
    public ButtonContract tips() {
        return (ButtonContract) this.tipsView.getValue();
    }

    @Override
    public ListContract<Pair<CreditCardsView.CardItemHolder, CreditCardsView.CardSelectionData>> cards() {
        // The list is returned through a raw cast; its element type is fixed only by this method's
        // signature.
        return (ListContract) this.cardsList.getValue();
    }

    @Override
    public AddressLinePresenter title() {
        return (AddressLinePresenter) this.titleView.getValue();
    }

    @Override
    public AddressLinePresenter emptyPlaceholder() {
        return (AddressLinePresenter) this.cardsPresenter.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The placeholder is set up after setContentView, since it is located by id in that
        // layout.
        ActivityUtils.setContentView(this, R.layout.cards);
        ViewUtils.setupEmptyPlaceholder(this, R.id.cards_empty_placeholder);
    }
}
