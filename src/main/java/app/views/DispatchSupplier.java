/*
 * Defers the computation of one value until get is called, typically a screen string read from a
 * presenter or environment. Each constructor stores a single payload and fixes a kind code from 0
 * to 14 matching that payload's type, and get switches on the code to cast the payload back and
 * produce the result. Nothing is read at construction, so each call reflects the payload's state
 * at that moment. One kind builds a new logger object and another builds a new action on every
 * call.
 */
package app.views;

import account.ItemEvent;
import app.coupon.CouponPresenter;
import actions.PickupTimeAction;
import app.phone.PhoneInput;
import app.places.PlacesPresenter;
import details.DetailsPresenter;
import environment.Environment;
import header.HeaderPresenter;
import app.wallet.validation.InputPresenter;
import model.ScoredItem;
import observable.ObservableProperty;
import app.presenter.BasePresenter;
import status.StatusPresenter;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Supplier whose result is picked by the kind set in its constructor.
 */
public final class DispatchSupplier implements Supplier {
    /**
     * Source object for the result. Its runtime type always matches kind, because the two are set
     * together in each constructor and both are final.
     */
    public final Object payload;
    /**
     * Selects the branch in get. Each of the 15 constructors sets a distinct value, and 14 (the
     * StringBuilder constructor) has no case label of its own.
     */
    public final int kind;

    /**
     * No result is cached. Each call casts the payload for its kind and asks it again, so two
     * calls can return different strings if the payload changed in between.
     */
    @Override
    public final Object get() {
        switch (kind) {
            // A null view fails here with NullPointerException when get runs, not when the
            // supplier is built. The view model's list-property factory is called each time, and
            // its result is wrapped in a new UiLogger.
            case 0:
                BaseFlow detailsView = (BaseFlow) payload;
                Objects.requireNonNull(detailsView);

                return new UiLogger((ObservableProperty.ListProperty) ((ViewPresenter) detailsView.viewModel).factory.get());
            // Returns the option's stored value as it is.
            case 1:
                UiLogger.Option state = (UiLogger.Option) payload;
                BiConsumer consumer = UiLogger.consumer;
                return state.value;
            case 2:
                PhoneInput phoneInput = (PhoneInput) payload;
                return phoneInput.value();
            // A new action of kind SET_STOP_POINT is created on every call, so callers get
            // distinct instances for the same item.
            case 3:
                return new PickupTimeAction(PickupTimeAction.Kind.SET_STOP_POINT, (ScoredItem) payload);
            case 4:
                StatusPresenter statusPresenter = (StatusPresenter) payload;
                return statusPresenter.screenStrings().statusTitle();
            case 5:
                PlacesPresenter placesPresenter = (PlacesPresenter) payload;
                return placesPresenter.screenStrings().placesTitle();
            case 6:
                Environment environment = (Environment) payload;
                return environment.extraStrings().environmentTitle();
            case 7:
                HeaderPresenter headerPresenter = (HeaderPresenter) payload;
                return headerPresenter.screenStrings().headerTitle();
            case 8:
                BasePresenter inputPresenter = (InputPresenter) payload;
                Pattern pattern = InputPresenter.INPUT_PATTERN;
                return inputPresenter.commonStrings().inputHint();
            case 9:
                CouponPresenter presenter = (CouponPresenter) payload;
                return presenter.screenStrings().headerTitle();
            // Kinds 10 to 12 read through the outer object referenced by this$0 rather than from
            // the source itself.
            case 10:
                ItemEvent.TitleSource titleSource = (ItemEvent.TitleSource) payload;
                return titleSource.this$0.screenStrings().itemTitle();
            case 11:
                ItemEvent.SubtitleSource subtitleSource = (ItemEvent.SubtitleSource) payload;
                return subtitleSource.this$0.screenStrings().itemSubtitle();
            case 12:
                ItemEvent.HintSource hintSource = (ItemEvent.HintSource) payload;
                return hintSource.this$0.screenStrings().itemHint();
            case 13:
                DetailsPresenter detailsPresenter = (DetailsPresenter) payload;
                return detailsPresenter.commonStrings().detailsTitle();
            // Only kind 14 lands here. The builder's current contents are returned, so text
            // appended after construction but before get is included.
            default:
                return ((StringBuilder) payload).toString();
        }
    }

    public DispatchSupplier(ScoredItem scoredItem) {
        kind = 3;
        this.payload = scoredItem;
    }

    public DispatchSupplier(Environment environment) {
        kind = 6;
        this.payload = environment;
    }

    public DispatchSupplier(StatusPresenter statusPresenter) {
        kind = 4;
        this.payload = statusPresenter;
    }

    public DispatchSupplier(PhoneInput phoneInput) {
        kind = 2;
        this.payload = phoneInput;
    }

    public DispatchSupplier(PlacesPresenter presenter) {
        kind = 5;
        this.payload = presenter;
    }

    public DispatchSupplier(BaseFlow baseFlow) {
        kind = 0;
        this.payload = baseFlow;
    }

    public DispatchSupplier(UiLogger.Option state) {
        kind = 1;
        this.payload = state;
    }

    /**
     * Builds the only supplier that uses the default branch of get.
     */
    public DispatchSupplier(StringBuilder stringBuilder) {
        kind = 14;
        this.payload = stringBuilder;
    }

    public DispatchSupplier(DetailsPresenter detailsPresenter) {
        kind = 13;
        this.payload = detailsPresenter;
    }

    public DispatchSupplier(HeaderPresenter headerPresenter) {
        kind = 7;
        this.payload = headerPresenter;
    }

    public DispatchSupplier(InputPresenter inputPresenter) {
        kind = 8;
        this.payload = inputPresenter;
    }

    public DispatchSupplier(CouponPresenter presenter) {
        kind = 9;
        this.payload = presenter;
    }

    public DispatchSupplier(ItemEvent.TitleSource titleSource) {
        kind = 10;
        this.payload = titleSource;
    }

    public DispatchSupplier(ItemEvent.SubtitleSource subtitleSource) {
        kind = 11;
        this.payload = subtitleSource;
    }

    public DispatchSupplier(ItemEvent.HintSource hintSource) {
        kind = 12;
        this.payload = hintSource;
    }
}
