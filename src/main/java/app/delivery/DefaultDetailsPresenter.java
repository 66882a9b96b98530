/*
 * Lets the user edit two default trip details: a label kept as the note on the first stop's
 * address, and a default comment kept in a preference. onStart sends the current values to the
 * view. onAction either closes the screen, or writes back whichever value changed and then closes.
 * Both steps read stops.get(0), so the trip view model must hold at least one stop before onStart
 * runs.
 */
package app.delivery;

import java.util.Optional;

import java.util.Objects;

import actions.ProfileAction;
import common.GeoUtils;
import app.util.Strings;
import app.order.AppComponent;
import app.order.AppGraph;
import events.EventSource;
import events.Action;
import route.ItemHolder;
import app.host.PresenterHost;
import model.Stop;
import model.Address;
import prefs.Preference;
import prefstore.StoredPreference;
import prefutil.TimestampUtils;
import app.presenter.BasePresenter;
import app.profile.ProfileFlow;
import framework.LayoutDirectional;
import route.StopList;
import trip.TripViewModel;
import aj.FormEvent;

public class DefaultDetailsPresenter extends BasePresenter<ProfileFlow> {

  /**
   * Shared source of the stop list and the default-comment preference; both are read on start and
   * written on save.
   */
  public final TripViewModel detailsRepository;

  public DefaultDetailsPresenter(PresenterHost host, TripViewModel tripViewModel) {
    super(host);
    detailsRepository = tripViewModel;
  }

  @Override
  public void inject(AppGraph graph) {
    EventSource eventSource = ((AppComponent) graph).coreComponent.eventSource();
    Objects.requireNonNull(eventSource, "Cannot return null from a non-@Nullable component method");
    view = new ProfileFlow(eventSource);
  }

  @Override
  public void onStart() {
    super.onStart();

    // A first stop without an address yields a null label instead of an exception.
    Address departure = ((Stop) detailsRepository.stops.get(0).item).address;
    post(new FormEvent(FormEvent.FormEventType.SET_DEFAULT_DETAILS, new FormEvent.DefaultDetails(
            departure != null ? departure.note : null,
            TimestampUtils.getValue(detailsRepository.defaultComment).orElse(null)
    )));
  }

  @SuppressWarnings(value = "unused")
  @Override
  public void onAction(Action uncheckedAction) {
    final ProfileAction action = (ProfileAction) uncheckedAction;
    // Cases follow the ordinal of the action type, so reordering ProfileActionType constants
    // changes which branch runs; ordinal 0 closes without saving, and unlisted ordinals do
    // nothing.
    switch (((ProfileAction.ProfileActionType) action.type).ordinal()) {
      case 0:
        close();
        break;
      case 1:
        final FormEvent.DefaultDetails details = (FormEvent.DefaultDetails) action.payload;
        Optional savedComment = TimestampUtils.getValue(detailsRepository.defaultComment);
        // The preference is written only when the text differs, and a blank comment is stored as
        // an empty Optional through nullIfBlank, so entering only spaces clears the saved value.
        if (!Strings.areEqual((String) savedComment.orElse(null), details.comment)) {
          Preference<Optional<String>> commentPreference = detailsRepository.defaultComment;
          ((StoredPreference) commentPreference).set(Optional.ofNullable(Strings.nullIfBlank(details.comment)));
        }

        StopList stops = detailsRepository.stops;
        ItemHolder point = stops.get(0);
        Address address = ((Stop) point.item).address;
        if (!Strings.areEqual(address != null ? address.note : null, details.label)) {
          // The stop is copied, changed and written back with stops.set on a wrapped copy, rather
          // than changed in place, and only when the label really differs.
          Stop newStop = ((Stop) point.item).copy();
          Address newAddress = newStop.address;
          if (newAddress == null) {
            // Without an address, an empty one is made (the stop keeps its point) so the label has a place.
            newAddress = newStop.address = new Address(null, null);
          }
          newAddress.note = details.label;
          stops.set(0, stops.wrap(newStop));
        }

        close();
        break;
    }
  }

  @Override
  public LayoutDirectional.Transition getTransition() {
    return LayoutDirectional.Transition.TO_BOTTOM;
  }
}
