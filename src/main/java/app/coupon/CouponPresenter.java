/*
 * Runs the coupon selection screen: it wires the header, footer and selection list of its
 * CouponComponent view model, merges their clicks into one stream of CouponAction, and turns
 * incoming view-state events into loader toggles or a rebuilt list of CouponItem rows. Every
 * member reaches the view model by casting the inherited viewModel field to CouponComponent, so it
 * relies on that field holding the object createViewModel returns. CouponItem is an inner class
 * because each row reads the presenter's config to price itself, and its identity and content
 * checks let the list tell moved rows from changed ones.
 */
package app.coupon;

import actions.CouponAction;

import observables.ObservableBuilder;

import callbacks.SelectionCallback;

import diff.DiffItem;

import domain.CouponId;
import model.Money;

import app.viewstate.CouponsViewState;

import events.Event;
import events.EventSource;

import util.TimestampUtils;

import io.reactivex.Observable;

import items.ItemChange;

import java.util.Objects;

import mappers.SelectedCouponMapper;

import markers.NoEvent;

import pricing.DiscountCalculator;

import tasks.Defaults;

import transforms.SelectTransform;

import app.util.ListUtils;
import app.util.Strings;

import observable.StateFactory;

import app.views.BaseFlow;
import app.views.DispatchSupplier;

import contract.CollapseAnimatorView;

public class CouponPresenter extends BaseFlow {

    public CouponPresenter(EventSource eventSource) {
        super(eventSource);
        ((CouponComponent) viewModel).header.value.set(icons.findIcon("ARROW_LEFT"));
        ((CouponComponent) viewModel).footer.label.bind(new DispatchSupplier(this));
        ((CouponComponent) viewModel).selectionPresenter.selectionCallback = new SelectionCallback(this);
        // The animator view may be absent, so it is hidden only when present.
        CollapseAnimatorView animatorView = ((CouponComponent) viewModel).selectionPresenter.animatorView;
        if (animatorView != null) {
            animatorView.setVisible(false);
        }
    }

    @Override
    public StateFactory createViewModel() {
        return new CouponComponent(this);
    }

    @Override
    public Observable<CouponAction> userActions() {
        // Each source added below becomes one CouponAction kind in the merged stream that build
        // returns.
        ObservableBuilder.Builder builder = new ObservableBuilder.Builder<>(Defaults.DEFAULT);
        builder.addMapped(((CouponComponent) viewModel).header.clicks(), CouponAction.Kind.EXIT);
        builder.addMapped(((CouponComponent) viewModel).footer.clicks(), CouponAction.Kind.ADD_PROMO);
        Observable selections = ((CouponComponent) viewModel).selectionPresenter.selections;
        // Unlike the two clicks above, a selection carries the chosen row, so it is mapped through
        // SelectTransform with SelectedCouponMapper before joining the builder's sources.
        builder.sources.add(selections.map(new SelectTransform(builder, CouponAction.Kind.SELECT_COUPON, SelectedCouponMapper.INSTANCE)));
        return builder.build();
    }

    @Override
    public void handleEvent(Event event) {
        Event couponEvent = event;
        // Branches on the enum ordinal, so reordering CouponsViewState.Type constants silently swaps
        // the loader and list branches.
        switch (((CouponsViewState.Type) couponEvent.type).ordinal()) {
            // A loader event carries a Boolean; a null payload would throw NullPointerException on
            // unboxing.
            case 1:
                boolean loaderVisibility = (Boolean) couponEvent.payload;
                if (loaderVisibility) {
                    ((CouponComponent) viewModel).loader.show();
                } else {
                    ((CouponComponent) viewModel).loader.hide();
                }
                break;
            // The ids are copied into final locals so the lambda below can capture them; any
            // ordinal other than 0 or 1 is ignored.
            case 0:
                CouponsViewState.Data payload = (CouponsViewState.Data) couponEvent.payload;
                final CouponId currentId = payload.currentId;
                final CouponId selectedId = payload.selectedId;

                ((CouponComponent) viewModel).selectionPresenter.setItems(ListUtils.map(payload.items,
                        item -> new CouponItem((ItemChange) item, currentId, selectedId)));
                break;
        }
    }

    /**
     * Holds one list row; the diff calls below compare two rows, first by identity, then by
     * content.
     */
    public class CouponItem implements DiffItem {
        public final Integer amount;
        public final String title;
        public final Long price;
        public final Money date;
        public final CouponId status;
        public final double discount;
        public final boolean isSelected;
        public final boolean isCurrent;

        /**
         * The row is selected when its own id equals selectedId, but it is current when its
         * separate coupon id equals currentId, so the two flags compare different ids; a null id
         * from the item would throw on equals.
         */
        public CouponItem(ItemChange item, CouponId currentId, CouponId selectedId) {
            status = item.getId();
            amount = item.getAmount();
            title = item.getTitle();
            // The price is worked out from the item and the presenter's config, not read from the
            // item as given.
            price = DiscountCalculator.calculate(item, CouponPresenter.this.config);
            date = item.getDate();
            discount = item.getDiscount();
            isSelected = status.equals(selectedId);
            isCurrent = item.getCouponId().equals(currentId);
        }

        /**
         * Identity rests on the id alone, via Objects.equals, so two null ids count as the same
         * row and any other DiffItem type never matches.
         */
        @Override
        public boolean isSameItem(DiffItem item) {
            if (item instanceof CouponItem) {
                CouponItem other = (CouponItem) item;
                return Objects.equals(status, other.status);
            } else {
                return false;
            }
        }

        /**
         * The cast is unchecked, so this expects a CouponItem; a double discount of NaN never
         * equals itself, so such a row always counts as changed.
         */
        @Override
        public boolean isSameContent(DiffItem item) {
            CouponItem other = (CouponItem) item;
            return TimestampUtils.equal(amount, other.amount) && Strings.areEqual(title, other.title)
                    && TimestampUtils.equal(price, other.price)
                    && TimestampUtils.equal(date, other.date)
                    && discount == other.discount
                    && isSelected == other.isSelected
                    && isCurrent == other.isCurrent;
        }

        /**
         * Every change reports the same NoEvent payload, so no partial update data is handed to
         * the list.
         */
        @Override
        public Object getPayload() {
            return NoEvent.INSTANCE;
        }

    }

}
