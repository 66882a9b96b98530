/*
 * Drives the profile screen: it fills the presenter's header, field labels and values, and turns
 * presenter interactions into ProfileAction values. handleEvent copies default details into the
 * two text fields, and userActions merges option-list events with header clicks, which become
 * EXIT.
 */
package app.profile;

import aj.FormEvent;

import app.views.BaseFlow;

import actions.ProfileAction;

import observable.StateFactory;

import cd.ProfileMappers;

import events.Event;
import events.EventSource;

import io.reactivex.Observable;

import observables.ObservableBuilder;

import app.delivery.FunctionDispatch;

public class ProfileFlow extends BaseFlow {
    public ProfileFlow(final EventSource eventSource) {
        // After super returns, viewModel must already be a ProfilePresenter, or each cast below
        // throws ClassCastException; the header gets the CROSS icon from the registry.
        super(eventSource);
        ((ProfilePresenter) viewModel).header.value.set(icons.findIcon("CROSS"));
        // The integer passed to each text supplier selects which text it gives, so the values
        // 0, 1 and 2 must stay distinct.
        ((ProfilePresenter) viewModel).nameField.label.bind(new ProfileListener(this, 0));
        ((ProfilePresenter) viewModel).emailField.label.bind(new ProfileListener(this, 1));
        ((ProfilePresenter) viewModel).optionsList.label.bind(new ProfileListener(this, 2));
    }

    @Override
    public void handleEvent(final Event rawEvent) {
        final FormEvent event = (FormEvent) rawEvent;
        // Other event types are ignored, leaving the fields as they were.
        if (event.type == FormEvent.FormEventType.SET_DEFAULT_DETAILS) {
            final FormEvent.DefaultDetails details = (FormEvent.DefaultDetails) event.payload;
            ((ProfilePresenter) viewModel).nameField.value.set(details.label);
            ((ProfilePresenter) viewModel).emailField.value.set(details.comment);
        }
    }

    @Override
    public Observable<ProfileAction> userActions() {
        ObservableBuilder.Builder builder = new ObservableBuilder.Builder<>(ProfileMappers.DEFAULT);
        // Option-list events go through FunctionDispatch with this flow, while header clicks below
        // map straight to EXIT.
        builder.sources.add(((ProfilePresenter) viewModel).optionsList.events.map(new FunctionDispatch(this)));
        builder.addMapped(((ProfilePresenter) viewModel).header.clicks(), ProfileAction.ProfileActionType.EXIT);
        return builder.build();
    }

    @Override
    public StateFactory createViewModel() {
        return new ProfilePresenter(this);
    }
}
