/*
 * Checks the path between the app's analytics and in-app messaging. AnalyticsEvents registers with
 * the connector under the origin fiam and relays each event name to its stream. A signed-in home
 * screen's clicks reach that stream. Display callbacks wrapped in DeferredAction log clicks
 * through MetricsLogger as a connector event plus a metric, and hand them to listeners on a
 * FIAM-EventListeners- thread. EventConsumer caches fetched batches or clears their campaigns'
 * impressions. Tests that post work idle the main looper before asserting.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.MetricsService;
import com.google.firebase.installations.FirebaseInstallationsApi;

import app.connector.AnalyticsConnector;
import app.events.EventBatch;
import app.tracking.TrackedEvent;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.view.PassengerMainActivity;

import core.CoreModules;

import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import messages.InAppMessage;
import messages.MessageAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

@RunWith(RobolectricTestRunner.class)
public class InAppMessagingTest {

    @Test
    public void theAppsAnalyticsEventsReachTheFiamEventStream() {
        AnalyticsConnector connector = new AnalyticsConnector();
        AnalyticsEvents events = new AnalyticsEvents(connector);
        // The stream is hot: it registered with the connector before anyone subscribed.
        assertEquals(1, connector.handles.size());
        // The one handle is the registration made in the AnalyticsEvents constructor; its listener
        // feeds the stream.
        AnalyticsConnector.Handle handle = connector.handles.get(0);
        assertEquals("fiam", handle.origin);

        TestSubscriber<String> subscriber = events.event.test();
        handle.listener.onEvent("ride_ordered");
        handle.listener.onEvent("coupon_added");
        subscriber.assertValues("ride_ordered", "coupon_added");
    }

    @Test
    public void whereToOnTheHomeScreenIsHeardByInAppMessagingWhoseClicksGoOutThroughTheAppsLogger() throws Exception {
        // Granted so the home screen's location updates start instead of completing at once.
        shadowOf(SignedIn.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CoreModules modules = (CoreModules) SignedIn.signIn("2015550123").coreComponent;
        TestSubscriber<String> fiam = modules.analyticsEvents.event.test();
        PassengerMainActivity home = SignedIn.home();
        home.findViewById(R.id.main_where_to_button).performClick();
        SignedIn.idle();
        home.findViewById(R.id.main_hint).performClick();
        home.findViewById(R.id.main_where_to_button).performClick();
        SignedIn.idle();
        // contains rather than equals, since other events may reach the stream alongside it.
        assertTrue(fiam.values().toString(), fiam.values().contains("Order_WhereyougoClick"));

        // A message shown on that event is clicked: the click goes out through the app's logger.
        InAppMessage message = new InAppMessage(new InAppMessage.Campaign("c3", "Ride", false));
        // Runs the click callback the way a tapped message would, with the signed-in app's own
        // logger.
        new DeferredAction(new InAppDisplayCallbacks(modules.metricsLogger, message), new MessageAction("https://example.org/r")).run();
        SignedIn.idle();
        assertTrue(modules.analyticsConnector.events.contains("fiam/fiam_action"));
        // A click metric is named installation id, campaign id, then CLICK_EVENT_TYPE.
        assertEquals(List.of(modules.metricsLogger.installations.getId().getResult() + "/c3/CLICK_EVENT_TYPE"),
                modules.metricsLogger.metricsService.sent);
    }

    @Test
    public void aFetchedResponseIsCachedAndTheImpressionsOfItsCampaignsAreCleared() {
        EventOwner owner = new EventOwner(new ResponseCache(), new ImpressionCleaner());
        owner.impressionCleaner.storage.value = Arrays.asList("a", "b", "c", "d");
        // Event 1 has payloads a and b, event 2 has b and c.
        EventBatch batch = new EventBatch(Arrays.asList(
                new TrackedEvent(1, new TrackedEvent.Payload("a"), new TrackedEvent.Payload("b")),
                new TrackedEvent(2, new TrackedEvent.Payload("b"), new TrackedEvent.Payload("c"))));

        // Kind 0 keeps the batch both in memory and in storage, as the same object.
        new EventConsumer(owner, 0).accept(batch);
        assertSame(batch, owner.responseCache.cached);
        assertSame(batch, owner.responseCache.storage.value);

        // Type 1 campaigns name their primary payload's impression, the others their secondary's.
        new EventConsumer(owner, 1).accept(batch);
        List<String> left = owner.impressionCleaner.storage.value;
        // Event 1 (type 1) clears its primary a, event 2 its secondary c, so of a, b, c, d only b
        // and d remain.
        assertEquals(Arrays.asList("b", "d"), left);
    }

    @Test
    public void clearingWithNothingStoredStoresNoImpressions() {
        EventOwner owner = new EventOwner(new ResponseCache(), new ImpressionCleaner());
        EventBatch batch = new EventBatch(Arrays.asList(
                new TrackedEvent(1, new TrackedEvent.Payload("a"), null)));

        // With nothing stored, clearing leaves the storage holding EMPTY_IMPRESSIONS rather than
        // an empty result of the removal.
        new EventConsumer(owner, 1).accept(batch);
        assertEquals(ImpressionCleaner.EMPTY_IMPRESSIONS, owner.impressionCleaner.storage.value);
    }

    /**
     * JUnit makes a new instance for each test, so these fakes start empty in every test.
     */
    private final AnalyticsConnector connector = new AnalyticsConnector();
    private final MetricsService metrics = new MetricsService();
    private final FirebaseInstallationsApi installations = new FirebaseInstallationsApi();
    private final ListenerManager listeners = new ListenerManager();
    private final MetricsLogger logger = new MetricsLogger(installations, metrics, connector, listeners);
    /**
     * Synchronized because listeners add to it from the listener thread while the test reads it.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    /**
     * Lets the test wait for the one listener call, which comes on another thread.
     */
    private final CountDownLatch called = new CountDownLatch(1);

    @Test
    public void aClickIsLoggedSentUnderTheInstallationIdAndHeardOnTheFiamThread() throws Exception {
        listeners.clickListeners.put("l", new ListenerManager.ClickListenerEntry((message, action) -> {
            heard.add(message.campaign.id + " " + action.actionUrl + " " + Thread.currentThread().getName());
            called.countDown();
        }));
        InAppMessage message = new InAppMessage(new InAppMessage.Campaign("c1", "Spring", false));

        new DeferredAction(new InAppDisplayCallbacks(logger, message), new MessageAction("https://example.org/a")).run();
        // Runs the work the callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("fiam/fiam_action"), connector.events);
        assertEquals(List.of(installations.id + "/c1/CLICK_EVENT_TYPE"), metrics.sent);
        assertTrue(called.await(5, TimeUnit.SECONDS));
        // The thread name shows the listener ran off the test's thread, on the listener executor.
        assertTrue(heard.get(0), heard.get(0).startsWith("c1 https://example.org/a FIAM-EventListeners-"));
    }

    @Test
    public void aTestCampaignsDismissalReportsNothingButItsListenersHearIt() throws Exception {
        listeners.dismissListeners.put("l", new ListenerManager.DismissListenerEntry(message -> {
            heard.add(message.campaign.id);
            called.countDown();
        }));
        // The true flag marks a test campaign, whose dismissal sends no event or metric.
        InAppMessage message = new InAppMessage(new InAppMessage.Campaign("t1", "Try", true));

        new DeferredAction(new InAppDisplayCallbacks(logger, message),
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.SWIPE).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(called.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("t1"), heard);
        // Neither an analytics event nor a metric, while the dismiss listener still heard it.
        assertEquals(List.of(), connector.events);
        assertEquals(List.of(), metrics.sent);
    }

    @Test
    public void aDisplayErrorIsSentAsAMetricWithoutAnAnalyticsEvent() throws Exception {
        InAppMessage message = new InAppMessage(new InAppMessage.Campaign("c2", "Autumn", false));

        new DeferredAction(new InAppDisplayCallbacks(logger, message),
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.IMAGE_FETCH_ERROR).run();
        shadowOf(Looper.getMainLooper()).idle();

        // An error metric carries the error reason in place of an event type, and no connector
        // event is logged.
        assertEquals(List.of(installations.id + "/c2/IMAGE_FETCH_ERROR"), metrics.sent);
        assertEquals(List.of(), connector.events);
    }
}
