/*
 * Drives the profile items screen: on start it posts a state listing the user info and documents
 * items, and it turns screen events into navigation. inject has to run before any action is
 * handled, because it builds the view and takes the navigation module that onAction uses. A close
 * event closes the presenter. A click on an item asks the module's host to present a layer and
 * keeps that subscription in disposables.
 */
package app.profile.ui;

import app.order.AppGraph;
import app.order.AppComponent;
import events.Action;
import events.EventSource;
import app.host.PresenterHost;
import app.map.layers.BasicLayerSupplier;
import app.map.layers.LayerCallback;
import app.map.layers.MapLayerModule;
import app.factory.StateFactories;
import app.model.UserProfile;
import app.presenter.BasePresenter;
import app.profile.event.ProfileEvent;
import app.profile.items.ProfileItem;
import app.profile.items.ProfileItemsScreen;
import app.profile.sections.ProfileSections;
import core.AppState;
import app.tasks.UserInfoSupplier;
import framework.LayoutDirectional;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class ProfileItemsPresenter extends BasePresenter<ProfileItemsScreen> {
  public MapLayerModule interactor;

  public ProfileItemsPresenter(PresenterHost<AppState, core.AppComponent> host) {
    super(host);
  }

  @Override
  public LayoutDirectional.Transition getTransition() {
    return LayoutDirectional.Transition.LEFT_TO_RIGHT;
  }

  @Override
  public void onAction(Action action) {
    ProfileEvent event = (ProfileEvent) action;
    // Dispatches on the enum ordinal, so reordering the ProfileEvent.Type constants changes which
    // branch runs. Ordinal 0 closes, 1 opens an item, and any other ordinal does nothing.
    switch (((ProfileEvent.Type) event.type).ordinal()) {
      case 0:
        close();
        break;
      case 1:
        // The payload is read as a ProfileItem. Ordinal 0 opens a layer backed by the user
        // profile, ordinal 1 opens one from BasicLayerSupplier, and any other item is ignored.
        switch (((ProfileItem) event.payload).ordinal()) {
          case 0: {
            Disposable[] subscriptions = new Disposable[1];
            MapLayerModule interactor = this.interactor;
            // The profile is read from the actor state at click time, so the layer gets the
            // profile current at that moment.
            UserProfile userProfile = ((AppState) getActor()).userProfile;
            UserInfoSupplier supplier = new UserInfoSupplier(interactor, userProfile);
            LayerCallback handler = new LayerCallback(interactor, 20);
            // Only completion matters here, so ignoreElement discards whatever value the host's
            // presentation yields.
            subscriptions[0] = interactor.host.present(this, supplier, handler)
                .ignoreElement()
                .subscribe();
            disposables.addAll(subscriptions);
            break;
          }
          case 1: {
            Disposable[] subscriptions = new Disposable[1];
            MapLayerModule interactor = this.interactor;
            BasicLayerSupplier supplier = new BasicLayerSupplier(interactor, 11);
            LayerCallback handler = new LayerCallback(interactor, 21);
            subscriptions[0] = interactor.host.present(this, supplier, handler)
                .ignoreElement()
                .subscribe();
            disposables.addAll(subscriptions);
            break;
          }
        }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    stateFactory = StateFactories.PROFILE_ITEMS;
    // A fresh mutable list is passed, so the state factory receives its own copy rather than the
    // fixed-size Arrays.asList view.
    post(stateFactory.apply(
        ProfileSections.Type.SHOW_PROFILE_ITEMS,
        new ArrayList<>(Arrays.asList(ProfileItem.USER_INFO, ProfileItem.DOCUMENTS))));
  }

  @Override
  public void inject(AppGraph graph) {
    // Assumes the graph is the app.order.AppComponent implementation. Any other graph fails here
    // with a ClassCastException.
    final AppComponent component = (AppComponent) graph;
    EventSource eventSource = component.coreComponent.eventSource();
    Objects.requireNonNull(eventSource, "Cannot return null from a non-@Nullable component method");
    view = new ProfileItemsScreen(eventSource);
    // The navigation module is fetched from its provider once here and reused for every later
    // click.
    interactor = component.navigatorProvider.get();
  }
}
