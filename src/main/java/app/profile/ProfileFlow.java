package app.profile;

import aj.FormEvent;

import app.views.BaseFlow;

import bj.ProfileAction;

import cc.StateFactory;

import cd.ProfileMappers;

import fc.EventSource;

import io.reactivex.q_2;

import pc.ObservableBuilder;

import app.delivery.FunctionDispatch;

/**
 * Wires the profile presenter to form events and turns header clicks and options-list events into
 * profile actions.
 */
public class ProfileFlow extends BaseFlow<FormEvent, ProfileAction, ProfileState, ProfilePresenter> {
    public ProfileFlow(final EventSource eventSource) {
        super(eventSource);
        // The key must match an entry in the icon registry, otherwise findIcon yields null and the
        // header shows no icon.
        presenter.header.icon.set(icons.findIcon("CROSS"));
        // The integer passed to each listener selects which source it is handling, so the values
        // 0, 1 and 2 must stay distinct.
        presenter.nameField.changes.subscribe(new ProfileListener(this, 0));
        presenter.emailField.changes.subscribe(new ProfileListener(this, 1));
        presenter.optionsList.icon.subscribe(new ProfileListener(this, 2));
    }

    @Override
    public void handleEvent(final FormEvent event) {
        // Only SET_DEFAULT_DETAILS is handled; every other event type is ignored.
        if (event.type == FormEvent.FormEventType.SET_DEFAULT_DETAILS) {
            // The cast relies on this event type always carrying a DefaultDetails payload; any
            // other payload throws ClassCastException.
            final FormEvent.DefaultDetails details = (FormEvent.DefaultDetails) event.payload;
            presenter.nameField.text.set(details.name);
            presenter.emailField.text.set(details.email);
        }
    }

    @Override
    public q_2<ProfileAction> createStates() {
        ObservableBuilder.ObservableBuilderStep builder = new ObservableBuilder.ObservableBuilderStep<>(ProfileMappers.DEFAULT);
        // Options-list events are routed through this flow before they join the action stream.
        builder.sources.add(presenter.optionsList.events.z(new FunctionDispatch(this)));
        // Any click on the header, whose icon is the cross set in the constructor, emits EXIT.
        builder.addAction(presenter.header.clicks(), ProfileAction.ProfileActionType.EXIT);
        return builder.build();
    }

    @Override
    public StateFactory createFactory() {
        return new ProfilePresenter(this);
    }
}
