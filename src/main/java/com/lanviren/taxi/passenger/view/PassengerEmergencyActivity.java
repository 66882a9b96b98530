/*
 * A modal bottom sheet that implements EmergencyView. It exposes a done button, a main number
 * container, a second number button, a seconds label and a progress bar. Each one is created
 * lazily from a view id on first access. EmergencyProgressBar shows Integer values as ProgressBar
 * progress and treats null as zero. onCreate sets the content with no finishing check and applies
 * the modal size only to the done button.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.modal.ModalBottomSheetActivity;
import com.lanviren.taxi.passenger.R;
import contracts.AddressLinePresenter;
import contracts.ButtonContract;
import contract.RatingBarContract;
import core.AppComponent;
import core.AppState;
import framework.LayoutDirectional;
import emergency.EmergencyView;
import java.util.function.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import layouts.ActivityLayouts;
import views.AddressLineView;
import views.ButtonView;
import views.ViewWidget;

public final class PassengerEmergencyActivity extends ModalBottomSheetActivity<AppState, AppComponent, LayoutDirectional.Callback<?>>
        implements EmergencyView {

    public final Lazy doneButton = LazyKt.lazy(new Function0() {
        @Override
        public final ButtonView invoke() {
            return new ButtonView<>(PassengerEmergencyActivity.this, R.id.emergency_done);
        }
    });
    public final Lazy mainNumberContainer = LazyKt.lazy(new Function0() {
        @Override
        public final MainNumberContainerView invoke() {
            return new MainNumberContainerView(PassengerEmergencyActivity.this, R.id.emergency_main_number_container);
        }
    });
    public final Lazy secondsView = LazyKt.lazy(new Function0() {
        @Override
        public final AddressLineView invoke() {
            // The seconds label is wrapped as an AddressLineView and is exposed through the
            // AddressLinePresenter contract.
            return new AddressLineView<>(PassengerEmergencyActivity.this, R.id.emergency_seconds);
        }
    });
    public final Lazy progressView = LazyKt.lazy(new Function0() {
        @Override
        public final EmergencyProgressBar invoke() {
            return new EmergencyProgressBar(PassengerEmergencyActivity.this, R.id.emergency_progress);
        }
    });
    public final Lazy secondNumberButton = LazyKt.lazy(new Function0() {
        @Override
        public final ButtonView invoke() {
            return new ButtonView<>(PassengerEmergencyActivity.this, R.id.emergency_second_number);
        }
    });

    /**
     * Reuses RatingBarContract as a one-way progress display. Changes made by the user are never
     * reported, so setListener ignores the consumer.
     */
    public static final class EmergencyProgressBar extends ViewWidget<ProgressBar> implements RatingBarContract {
        @Override
        public void setListener(Consumer consumer) {
        }

        @Override
        public void setValue(Object obj) {
            // Any value that is not an Integer or null fails here with ClassCastException.
            Integer num = (Integer) obj;
            ProgressBar progressBar = this.view;
            // A null value shows as zero progress. For example, setValue(null) sets progress to 0
            // and setValue(45) sets it to 45. ProgressBar.setProgress clamps the value to its own
            // range.
            int progress = 0;
            if (num != null) {
                progress = num.intValue();
            }
            progressBar.setProgress(progress);
        }

        public EmergencyProgressBar(Activity activity, int id) {
            super(activity, id);
        }
    }

    @Override
    public ButtonContract getDoneButton() {
        return (ButtonContract) this.doneButton.getValue();
    }

    @Override
    public ButtonContract getMainNumberContainer() {
        return (ButtonContract) this.mainNumberContainer.getValue();
    }

    @Override
    public ButtonContract getSecondNumberButton() {
        return (ButtonContract) this.secondNumberButton.getValue();
    }

    @Override
    public AddressLinePresenter getSecondsView() {
        // The cast to AddressLineView widens back to AddressLinePresenter on return.
        return (AddressLineView) this.secondsView.getValue();
    }

    @Override
    public RatingBarContract<Integer> getProgressView() {
        // The value is returned as RatingBarContract<Integer>, which matches the Integer cast
        // inside setValue.
        return (EmergencyProgressBar) this.progressView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content is set before applyModalSize so that the emergency_done id exists in the
        // inflated layout.
        ActivityLayouts.setModalContent(this, R.layout.passenger_emergency);
        applyModalSize(R.id.emergency_done);
    }
}
