package app.profile.ui;

import app.order.AppGraph;
import app.di.AppGraphImpl;
import app.event.Action;
import app.event.EventSource;
import app.host.PresenterHost;
import app.map.layers.BasicLayerSupplier;
import app.map.layers.LayerResultHandler;
import app.map.layers.MapLayerModule;
import app.mappers.ProfileMappers;
import app.model.UserProfile;
import app.presenter.BasePresenter;
import app.profile.event.ProfileEvent;
import app.profile.items.ProfileItem;
import app.profile.items.ProfileItemsScreen;
import app.profile.sections.ProfileSections;
import app.rx.RxOperators;
import app.state.AppComponent;
import app.state.AppState;
import app.tasks.UserInfoSupplier;
import app.ui.LayoutDirectional;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Profile screen that lists the user info and documents items and opens a map-layer flow for the
 * tapped item.
 */
public class ProfileItemsPresenter extends BasePresenter<ProfileItemsScreen> {
  public MapLayerModule interactor;

  public ProfileItemsPresenter(PresenterHost<AppState, AppComponent> host) {
    super(host);
  }

  @Override
  public LayoutDirectional.Direction getLayoutDirection() {
    return LayoutDirectional.Direction.LEFT_TO_RIGHT;
  }

  @Override
  public void handleEvent(Action action) {
    ProfileEvent event = (ProfileEvent) action;
    // Dispatch is by enum ordinal, so reordering the ProfileEvent.Type or ProfileItem constants
    // changes which branch runs.
    switch (((ProfileEvent.Type) event.type).ordinal()) {
      // Ordinal 0 of the event type leaves the screen.
      case 0:
        goBack();
        break;
      case 1:
        // Ordinal 1 carries a ProfileItem payload. The order matches the list built in
        // loadContent: USER_INFO is ordinal 0 and DOCUMENTS is ordinal 1.
        switch (((ProfileItem) event.payload).ordinal()) {
          case 0: {
            Disposable[] subscriptions = new Disposable[1];
            MapLayerModule interactor = this.interactor;
            UserProfile userProfile = ((AppState) getState()).userProfile;
            UserInfoSupplier supplier = new UserInfoSupplier(interactor, userProfile);
            LayerResultHandler handler = new LayerResultHandler(interactor, 20);
            // The subscription is handed to the presenter's disposables so the opened flow is torn
            // down along with the presenter.
            subscriptions[0] = interactor.router.open(this, supplier, handler)
                .o(RxOperators.DEFAULT)
                .subscribe();
            disposables.d(subscriptions);
            break;
          }
          case 1: {
            Disposable[] subscriptions = new Disposable[1];
            MapLayerModule interactor = this.interactor;
            // Unlike the user-info branch, this one uses a plain layer supplier and does not need
            // the user profile.
            BasicLayerSupplier supplier = new BasicLayerSupplier(interactor, 11);
            LayerResultHandler handler = new LayerResultHandler(interactor, 21);
            subscriptions[0] = interactor.router.open(this, supplier, handler)
                .o(RxOperators.DEFAULT)
                .subscribe();
            disposables.d(subscriptions);
            break;
          }
        }
    }
  }

  @Override
  public void loadContent() {
    super.loadContent();

    sectionFactory = ProfileMappers.SECTION_FACTORY;
    // A fresh mutable list is passed, so the section factory receives its own copy rather than the
    // fixed-size Arrays.asList view.
    setContent(sectionFactory.apply(
        ProfileSections.Type.SHOW_PROFILE_ITEMS,
        new ArrayList<>(Arrays.asList(ProfileItem.USER_INFO, ProfileItem.DOCUMENTS))));
  }

  @Override
  public void injectDependencies(AppGraph graph) {
    // Assumes the graph is the AppGraphImpl implementation. Any other graph fails here with a
    // ClassCastException.
    final AppGraphImpl component = (AppGraphImpl) graph;
    EventSource eventSource = component.core.eventSource();
    // Fails fast if the core component yields no event source, before the screen model is built.
    Objects.requireNonNull(eventSource, "Cannot return null from a non-@Nullable component method");
    model = new ProfileItemsScreen(eventSource);
    interactor = component.mapLayerModuleProvider.get();
  }
}
