/*
 * Backs the profile deletion screen: it exposes delete and cancel buttons and a progress view
 * through DeletionContract, on top of a bottom-bar activity base. The three wrappers are created
 * lazily on first access and then cached. onCreate sets the profile_deletion layout and then
 * registers a listener that copies each reported top inset into the content view's top padding.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;

import com.lanviren.taxi.passenger.R;

import app.modal.BottomBarActivity;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import controller.Controller;
import views.ProgressView;
import core.AppComponent;
import core.AppState;
import deletion.DeletionContract;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.ViewUtils;
import views.ButtonView;

public final class PassengerProfileDeletionActivity extends BottomBarActivity<AppState, AppComponent, Controller.Callback<?>> implements DeletionContract {
    public final Lazy cancelButton$delegate;
    public final Lazy deleteButton$delegate;
    public final Lazy progress$delegate;

    @Override
    public ButtonContract deleteButton() {
        // Cast to the contract type and not to ButtonView, so whatever the initializer built is
        // returned as a ButtonContract.
        return (ButtonContract) this.deleteButton$delegate.getValue();
    }

    @Override
    public ButtonContract cancelButton() {
        return (ButtonContract) this.cancelButton$delegate.getValue();
    }

    @Override
    public CollapseAnimatorView progress() {
        return (CollapseAnimatorView) this.progress$delegate.getValue();
    }

    /**
     * Registers initializers only; the wrappers need the layout from onCreate, so they are not
     * built until first use.
     */
    public PassengerProfileDeletionActivity() {
        final class DeleteButtonInitializer extends Lambda implements Function0 {
            public DeleteButtonInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ButtonView<>(PassengerProfileDeletionActivity.this, R.id.profile_deletion_delete_button);
            }
        }
        this.deleteButton$delegate = LazyKt.lazy(new DeleteButtonInitializer());
        final class CancelButtonInitializer extends Lambda implements Function0 {
            public CancelButtonInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ButtonView<>(PassengerProfileDeletionActivity.this, R.id.profile_deletion_cancel_button);
            }
        }
        this.cancelButton$delegate = LazyKt.lazy(new CancelButtonInitializer());
        final class ProgressInitializer extends Lambda implements Function0 {
            public ProgressInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ProgressView(PassengerProfileDeletionActivity.this, R.id.profile_deletion_progress);
            }
        }
        this.progress$delegate = LazyKt.lazy(new ProgressInitializer());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the inset listener is registered, because the listener looks up
        // profile_deletion_content in this layout.
        ViewUtils.setContentLayout(this, R.layout.profile_deletion);
        // Applies the reported top inset as the content's top padding
        final class TopInsetPadding extends Lambda implements Function1 {
            public TopInsetPadding() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // The inset arrives as a boxed Number and is unboxed to int pixels.
                int topInset = ((Number) o).intValue();
                // Looks the view up on every callback instead of caching it.
                View view = PassengerProfileDeletionActivity.this.findViewById(R.id.profile_deletion_content);
                // Sets the top padding rather than adding to it, so repeated callbacks replace the
                // old inset instead of piling up; for example, an inset of 60 gives a top padding
                // of 60 while left, right and bottom stay unchanged.
                view.setPadding(view.getPaddingLeft(), topInset, view.getPaddingRight(), view.getPaddingBottom());
                return Unit.INSTANCE;
            }
        }
        // Registered after the layout is set so that the first callback can already find the
        // content view.
        util.ViewUtils.setTopInsetListener(this, new TopInsetPadding());
    }
}
