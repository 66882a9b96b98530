/*
 * Robolectric tests for the in-app web page opened by PostUrlPresenter. Each test presents the
 * page and collects everything the presentation emits into results. The first test calls the
 * page's JavaScript bridge from a separate thread and expects exactly one COMPLETED result,
 * delivered only once the main looper runs. The second expects the back button to close the page
 * with no result. Either way the presenter is taken off the top of the host.
 */
package com.lanviren.taxi.passenger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import app.delivery.PostUrlPresenter;

import com.lanviren.taxi.passenger.R;

import core.AppView;

import domain.DeliveryStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.SignedIn;

import webbrowser.WebItem;

@RunWith(RobolectricTestRunner.class)
public class PassengerWebBrowserTest {

    /**
     * Gathers every value emitted by the presentation that openPage subscribes to; it is a field
     * so the tests can read it after the page closes.
     */
    private final List<Object> results = new ArrayList<>();
    private AppView host;

    private PassengerWebBrowserActivity openPage(WebItem page) {
        SignedIn.signIn("2015550123");
        PassengerMainActivity main = SignedIn.home();
        host = SignedIn.host();
        // No parent presenter is passed, and every value the presenter emits is added to results.
        host.present(null, () -> new PostUrlPresenter(host, page), null).subscribe(results::add);
        return SignedIn.next(main, PassengerWebBrowserActivity.class);
    }

    @Test
    public void thePageLoadsAndItsDeliveryCallbackFinishesWithCompleted() throws Exception {
        PassengerWebBrowserActivity browser = openPage(new WebItem("https://delivery.example.com/order?customerData=42", null));
        WebView webView = browser.findViewById(R.id.webbrowser_webview);
        // The page loads the given URL as it stands, query string included.
        assertEquals("https://delivery.example.com/order?customerData=42", shadowOf(webView).getLastLoadedUrl());

        // The page's script calls the bridge from the WebView's own thread.
        Object bridge = shadowOf(webView).getJavascriptInterface("callback_delivery");
        Thread script = new Thread(() -> {
            try {
                // The bridge's class is not known to the test, so its method is found and called
                // by reflection; setAccessible covers a class that is not public.
                java.lang.reflect.Method callback = bridge.getClass().getMethod("onDeliveryCompleted");
                callback.setAccessible(true);
                callback.invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        script.start();
        script.join();
        // Nothing has arrived after the thread ends, so the callback must hand its result to the
        // main thread rather than emit on the calling thread.
        assertTrue(results.isEmpty());
        // Only this idle delivers the posted callback.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(DeliveryStatus.COMPLETED, results.get(0));
        assertFalse(host.top() instanceof PostUrlPresenter);
    }

    @Test
    public void backLeavesThePageWithoutAResult() {
        PassengerWebBrowserActivity browser = openPage(new WebItem("https://delivery.example.com/order", null));
        browser.findViewById(R.id.webbrowser_back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        assertFalse(host.top() instanceof PostUrlPresenter);
        assertTrue(browser.isFinishing());
    }
}
