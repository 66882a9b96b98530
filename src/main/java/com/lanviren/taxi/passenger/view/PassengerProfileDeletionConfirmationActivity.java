/*
 * Backs the confirmation step of profile deletion: it exposes a verification code text line, a
 * verification code input field and a confirm button through DeletionConfirmationContract. Each
 * wrapper is created lazily from its view id on first access and cached. onCreate sets the
 * profile_deletion_confirmation layout, and onPause dismisses the soft keyboard whenever the
 * screen leaves the foreground.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;

import com.lanviren.taxi.passenger.R;

import app.modal.ToolbarActivity;
import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.TextFieldContract;
import controller.Controller;
import controls.TextFieldView;
import core.AppComponent;
import core.AppState;
import deletionconfirmation.DeletionConfirmationContract;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import screen.ScreenLayouts;
import ui.ViewUtils;
import views.AddressLineView;
import views.ButtonView;

public final class PassengerProfileDeletionConfirmationActivity extends ToolbarActivity<AppState, AppComponent, Controller.Callback<?>> implements DeletionConfirmationContract {
    public final Lazy confirmButton$delegate;
    public final Lazy verificationCodeField$delegate;
    public final Lazy verificationCodeText$delegate;

    /**
     * The initializers capture the activity but run only when an accessor is first called, after
     * onCreate has set the layout.
     */
    public PassengerProfileDeletionConfirmationActivity() {
        final class VerificationCodeTextInitializer extends Lambda implements Function0 {
            public VerificationCodeTextInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerProfileDeletionConfirmationActivity.this, R.id.profile_deletion_verification_code_text);
            }
        }
        this.verificationCodeText$delegate = LazyKt.lazy(new VerificationCodeTextInitializer());
        final class VerificationCodeFieldInitializer extends Lambda implements Function0 {
            public VerificationCodeFieldInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new TextFieldView(PassengerProfileDeletionConfirmationActivity.this, R.id.profile_deletion_verification_code_text_field);
            }
        }
        this.verificationCodeField$delegate = LazyKt.lazy(new VerificationCodeFieldInitializer());
        final class ConfirmButtonInitializer extends Lambda implements Function0 {
            public ConfirmButtonInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new ButtonView<>(PassengerProfileDeletionConfirmationActivity.this, R.id.profile_deletion_confirm_button);
            }
        }
        this.confirmButton$delegate = LazyKt.lazy(new ConfirmButtonInitializer());
    }

    @Override
    public AddressLinePresenter verificationCodeText() {
        // Each accessor casts the cached value to the contract type the interface declares, so
        // presenters see only the contract and not the concrete view class.
        return (AddressLinePresenter) this.verificationCodeText$delegate.getValue();
    }

    @Override
    public TextFieldContract verificationCodeField() {
        return (TextFieldContract) this.verificationCodeField$delegate.getValue();
    }

    @Override
    public ButtonContract confirmButton() {
        return (ButtonContract) this.confirmButton$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenLayouts.setLayout(this, R.layout.profile_deletion_confirmation);
    }

    @Override
    public void onPause() {
        // Hides the keyboard before the base class's pause handling runs, so no soft keyboard
        // opened on this screen stays up after it is paused.
        ViewUtils.hideKeyboard(this);
        super.onPause();
    }
}
