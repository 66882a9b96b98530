/*
 * Lets the user pick ride options. The constructor builds one selectable entry per RideOption
 * value, and user actions toggle entries, clear them or publish the selection, reposting the whole
 * list to the view after each change. Confirming publishes the chosen values to optionsSource and
 * closes; dismissing closes without publishing. onStart subscribes to the source's current value
 * followed by its later values and hands each to a SwitchConsumer.
 */
package app.delivery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import events.Action;
import events.EventSource;
import framework.LayoutDirectional;
import app.region.ResultSubject;
import app.order.AppGraph;
import app.host.PresenterHost;
import app.lookup.SwitchConsumer;
import observables.SubjectValues;
import optionsview.OptionsViewModel;
import core.AppComponent;
import core.AppState;
import app.presenter.BasePresenter;
import protocol.RideOption;
import subject.Subject;
import viewevents.OptionsEvent;
import viewmessages.OptionsMessage;

public class OptionsPresenter extends BasePresenter<OptionsViewModel> {
    public final ResultSubject<List<RideOption>> optionsSource;
    /**
     * Kept in RideOption declaration order, so the list shown in the view and the published list
     * both follow that order.
     */
    public final List<OptionsMessage.Option> options;

    public OptionsPresenter(PresenterHost<AppState, AppComponent> presenterHost, ResultSubject<List<RideOption>> resultSubject) {
        super(presenterHost);
        optionsSource = resultSubject;

        {
            RideOption[] optionValues = RideOption.values();
            options = new ArrayList<>(optionValues.length);
            for (RideOption option: optionValues) {
                options.add(new OptionsMessage.Option(option));
            }
        }
    }

    @Override
    public LayoutDirectional.Transition getTransition() {
        return LayoutDirectional.Transition.FADE;
    }

    @Override
    public void onAction(Action event) {
        OptionsEvent optionsEvent = (OptionsEvent) event;
        // Ordinals: 0 dismisses, 1 resets, 2 confirms and 3 toggles one option; other types are
        // ignored.
        switch (((OptionsEvent.Type) optionsEvent.type).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                for (OptionsMessage.Option e: options) {
                    // Clearing every flag and reposting shows the empty selection; nothing is
                    // published until confirm.
                    e.selected = false;
                }
                showOptions();
                break;
            case 2:
                // Builds a fresh list of the selected values; with nothing selected, an empty list
                // is published rather than null. For example, with the second and fourth options
                // selected, the list holds those two in that order.
                ArrayList arrayList2 = new ArrayList<>();
                for (OptionsMessage.Option e: options) {
                    if (e.selected) {
                        arrayList2.add(e.value);
                    }
                }
                ((Subject) optionsSource).publish(arrayList2);
                close();
                break;
            case 3:
                RideOption option = (RideOption) optionsEvent.payload;
                for (OptionsMessage.Option e: options) {
                    // Matches the enum constant by identity. Each toggle flips the flag, so two
                    // taps on one option leave it as it was.
                    if (e.value == option) {
                        e.selected = !e.selected;
                    }
                }
                showOptions();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // startWithArray puts the source's current value ahead of the live stream, so the
        // subscriber sees the present state at once.
        disposables.add(((Subject) optionsSource).values.startWithArray((List) SubjectValues.current(optionsSource)).subscribe(new SwitchConsumer(this)));
    }

    @Override
    public void inject(AppGraph appGraph) {
        EventSource bus0 = ((app.order.AppComponent) appGraph).coreComponent.eventSource();
        Objects.requireNonNull(bus0, "Cannot return null from a non-@Nullable component method");
        OptionsViewModel model = new OptionsViewModel(bus0);
        this.view = model;
    }

    public final void showOptions() {
        // Posts the same list instance each time, with the flags as they stand now.
        post(new OptionsMessage(OptionsMessage.Type.SHOW_OPTIONS, options));
    }
}
