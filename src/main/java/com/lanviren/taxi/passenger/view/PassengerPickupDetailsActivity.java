/*
 * Backs the pickup details screen and exposes its entrance text field, comment text field and
 * submit button through the ProfileState interface. Each widget wrapper is built lazily: the
 * constructor only registers initializers, and the first call to entrance(), comment() or
 * submitButton() creates the wrapper for its view id and caches it. onCreate sets the
 * passenger_pickup_details layout, so the accessors belong after onCreate has run.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.lanviren.taxi.passenger.R;

import app.modal.ToolbarActivity;
import contract.ButtonContract;
import contract.EditTextContract;
import framework.LayoutDirectional;
import widgets.EditTextView;
import core.AppComponent;
import core.AppState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.profile.ProfileState;
import utils.ActivityUtils;
import views.ButtonView;

public final class PassengerPickupDetailsActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements ProfileState {
    /**
     * Kotlin Lazy holders: each runs its initializer once, on the first getValue(), and returns
     * that same wrapper on every later call; the fields are final, so the holder never changes
     * after construction.
     */
    public final Lazy entrance$delegate;
    public final Lazy comment$delegate;
    public final Lazy submitButton$delegate;

    @Override
    public EditTextContract entrance() {
        return (EditTextView) this.entrance$delegate.getValue();
    }

    @Override
    public EditTextContract comment() {
        return (EditTextView) this.comment$delegate.getValue();
    }

    @Override
    public ButtonContract submitButton() {
        return (ButtonView) this.submitButton$delegate.getValue();
    }

    /**
     * Only registers the initializers and looks up no views, because the layout is not set until
     * onCreate.
     */
    public PassengerPickupDetailsActivity() {
        final class EntranceInitializer extends Lambda implements Function0 {
            public EntranceInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new EditTextView(PassengerPickupDetailsActivity.this, R.id.pickup_details_entrance);
            }
        }
        this.entrance$delegate = LazyKt.lazy(new EntranceInitializer());
        final class CommentInitializer extends Lambda implements Function0 {
            public CommentInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new EditTextView(PassengerPickupDetailsActivity.this, R.id.pickup_details_comment);
            }
        }
        this.comment$delegate = LazyKt.lazy(new CommentInitializer());
        final class SubmitButtonInitializer extends Lambda implements Function0 {
            public SubmitButtonInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ButtonView<>(PassengerPickupDetailsActivity.this, R.id.pickup_details_submit_button);
            }
        }
        this.submitButton$delegate = LazyKt.lazy(new SubmitButtonInitializer());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the base toolbar activity's setup comes first; widget
        // accessors that work by view id should be called only after this layout is in place.
        ActivityUtils.setLayout(this, R.layout.passenger_pickup_details);
    }
}
