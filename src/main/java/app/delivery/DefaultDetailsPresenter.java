package app.delivery;

import j$.util.Optional;

import java.util.Objects;

import actions.ProfileAction;
import common.GeoUtils;
import common.Strings;
import di.AppComponent;
import app.order.AppGraph;
import events.EventSource;
import events.UiAction;
import holders.StopHolder;
import host.PresenterHost;
import model.Stop;
import model.StopAddress;
import prefs.Preference;
import prefstore.StoredPreference;
import prefutil.TimestampUtils;
import presenter.BasePresenter;
import app.profile.ProfileFlow;
import sheet.Sheet;
import stops.StopList;
import trip.TripViewModel;
import uievents.FormEvent;

/**
 * Edits the default pickup label and comment stored for the first stop.
 */
public class DefaultDetailsPresenter extends BasePresenter<ProfileFlow> {

  public final TripViewModel detailsRepository;

  public DefaultDetailsPresenter(PresenterHost host, TripViewModel tripViewModel) {
    super(host);
    detailsRepository = tripViewModel;
  }

  @Override
  public void injectComponent(AppGraph graph) {
    EventSource eventSource = ((AppComponent) graph).viewModule.eventSource();
    Objects.requireNonNull(eventSource, "Cannot return null from a non-@Nullable component method");
    view = new ProfileFlow(eventSource);
  }

  @Override
  public void onBind() {
    super.onBind();

    // Assumes the stop list always has a first entry.
    StopAddress departure = detailsRepository.stops.get(0).address();
    dispatch(new FormEvent(FormEvent.Type.SET_DEFAULT_DETAILS, new FormEvent.DefaultDetails(
            departure != null ? departure.label : null,
            TimestampUtils.getValue(detailsRepository.defaultComment).orElse(null)
    )));
  }

  @SuppressWarnings(value = "unused")
  @Override
  public void handleAction(UiAction uncheckedAction) {
    final ProfileAction action = (ProfileAction) uncheckedAction;
    switch (((ProfileAction.Type) action.type).ordinal()) {
      case 0:
        fetchDetails();
        break;
      case 1:
        final FormEvent.DefaultDetails details = (FormEvent.DefaultDetails) action.payload;
        Optional savedComment = TimestampUtils.getValue(detailsRepository.defaultComment);
        // Writes the comment only on a change; a blank comment is stored as empty.
        if (!Strings.areEqual((String) savedComment.orElse(null), details.comment)) {
          Preference<Optional<String>> commentPreference = detailsRepository.defaultComment;
          ((StoredPreference) commentPreference).set(Optional.ofNullable(Strings.nullIfBlank(details.comment)));
        }

        StopList stops = detailsRepository.stops;
        StopHolder point = stops.get(0);
        StopAddress address = point.address();
        if (!Strings.areEqual(address != null ? address.label : null, details.label)) {
          // Changes a copy of the stop and sets it back, so list observers see a new value.
          Stop newStop = ((Stop) point.value).copy();
          StopAddress newAddress = newStop.address;
          if (newAddress == null) {
            // Without an address, one is built from the stop's point so the label has a place.
            newAddress = newStop.address = new StopAddress(GeoUtils.toLocation(newStop.point));
          }
          newAddress.label = details.label;
          stops.set(0, stops.wrap(newStop));
        }

        fetchDetails();
        break;
    }
  }

  @Override
  public Sheet.Mode getSheetMode() {
    return Sheet.Mode.TO_BOTTOM;
  }
}
