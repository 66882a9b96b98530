package app.coupon;

import actions.CouponAction;

import builders.ObservableBuilder;

import callbacks.SelectionCallback;

import diff.DiffItem;

import domain.CouponId;
import domain.Money;

import events.CouponEvent;

import flow.Event;
import flow.EventSource;

import helpers.TimestampUtils;

import io.reactivex.q_2;

import items.ItemChange;

import java.util.Objects;

import mappers.SelectedCouponMapper;

import markers.NoEvent;

import pricing.DiscountCalculator;

import tasks.Defaults;
import tasks.TimedAction;

import transforms.SelectTransform;

import utils.ListUtils;
import utils.ObjectUtils;
import utils.StringUtils;

import viewmodel.ViewModel;

import app.views.BaseFlow;
import app.views.DispatchSupplier;

import widgets.CollapseAnimator;
import widgets.CollapseAnimatorView;

public class CouponPresenter extends BaseFlow {

    public CouponPresenter(EventSource eventSource) {
        super(eventSource);
        ((CouponComponent) component).header.binding.setLeftButton(icons.get("ARROW_LEFT"));
        ((CouponComponent) component).footer.binding.setListener(new DispatchSupplier(this));
        ((CouponComponent) component).selectionPresenter.selectionCallback = new SelectionCallback(this);
        CollapseAnimatorView animatorView = ((CouponComponent) component).selectionPresenter.animatorView;
        if (animatorView != null) {
            ((CollapseAnimator) animatorView).collapse();
        }
    }

    @Override
    public ViewModel createInitialState() {
        return new CouponComponent(this);
    }

    @Override
    public q_2<CouponAction> createObservable() {
        ObservableBuilder.Step builder = new ObservableBuilder.Step<>(Defaults.DEFAULT);
        builder.bind(((CouponComponent) component).header.clicks(), CouponAction.Kind.EXIT);
        builder.bind(((CouponComponent) component).footer.clicks(), CouponAction.Kind.ADD_PROMO);
        q_2 selections = ((CouponComponent) component).selectionPresenter.selections;
        builder.sources.add(selections.z(new SelectTransform(builder, CouponAction.Kind.SELECT_COUPON, SelectedCouponMapper.INSTANCE)));
        return builder.build();
    }

    @Override
    public void onEvent(Event event) {
        CouponEvent couponEvent = (CouponEvent) event;
        // Branches on the enum ordinal, so reordering CouponEvent.Kind constants silently swaps
        // the loader and list branches.
        switch (((CouponEvent.Kind) couponEvent.kind).ordinal()) {
            case 1:
                // Unboxing throws if the payload is null, so a loader event must always carry a
                // Boolean.
                boolean loaderVisibility = (Boolean) couponEvent.payload;
                if (loaderVisibility) {
                    ((CouponComponent) component).loader.show(new TimedAction(getActionContext(), 10), true);
                } else {
                    ((CouponComponent) component).loader.hide();
                }
                break;
            case 0:
                CouponEvent.Payload payload = (CouponEvent.Payload) couponEvent.payload;
                final CouponId currentId = payload.currentId;
                final CouponId selectedId = payload.selectedId;

                ((CouponComponent) component).selectionPresenter.setItems(ListUtils.map(payload.items,
                        item -> new CouponItem((ItemChange) item, currentId, selectedId)));
                break;
        }
    }

    /**
     * List row model; identity comes from status, and every displayed field takes part in the
     * content check so the diff rebinds a row whenever any of them changes.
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

        public CouponItem(ItemChange item, CouponId currentId, CouponId selectedId) {
            status = item.getId();
            amount = item.getAmount();
            title = item.getTitle();
            price = DiscountCalculator.calculate(item, CouponPresenter.this.config);
            date = item.getDate();
            discount = item.getDiscount();
            // Throws if the item has no id; a null selectedId just leaves every row unselected.
            isSelected = status.equals(selectedId);
            // Matched on the coupon id rather than status, so current and selected can differ for
            // the same row.
            isCurrent = item.getCouponId().equals(currentId);
        }

        @Override
        public boolean isSameItem(DiffItem item) {
            if (item instanceof CouponItem) {
                CouponItem other = (CouponItem) item;
                // Rows with equal status count as the same row even if every other field changed;
                // content is compared separately.
                return Objects.equals(status, other.status);
            } else {
                return false;
            }
        }

        @Override
        public boolean isSameContent(DiffItem item) {
            // Cast without a check, so this may only be called after isSameItem returned true.
            CouponItem other = (CouponItem) item;
            return TimestampUtils.areEqual(amount, other.amount) && StringUtils.areEqual(title, other.title)
                    && TimestampUtils.areEqual(price, other.price)
                    && ObjectUtils.areEqual(date, other.date)
                    && discount == other.discount
                    && isSelected == other.isSelected
                    && isCurrent == other.isCurrent;
        }

        @Override
        public Object getPayload() {
            return NoEvent.INSTANCE;
        }

    }

}
