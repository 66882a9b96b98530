package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.modal.BottomBarActivity;
import app.modal.ToolbarBackButtonPresenter;
import domain.DeliveryStatus;
import views.ActivityView;
import contract.AdapterContract;
import contract.BackButtonPresenter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import webbrowser.WebBrowserView;
import webbrowser.WebItem;
import layout.LayoutDirectional;
import util.ViewUtils;
import core.AppComponent;
import core.AppState;

import com.lanviren.taxi.passenger.R;

public final class PassengerWebBrowserActivity extends BottomBarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements WebBrowserView {

  /**
   * Assigned in onCreate; onBackPressed before then would fail on null.
   */
  public WebView webView;

  public final Lazy<BackButtonPresenter> backButton;

  public final Lazy<AdapterContract<WebItem>> webAdapter;

  public final WebViewClient webViewClient;

  public PassengerWebBrowserActivity() {
    backButton = LazyKt.lazy(new Function0<BackButtonPresenter>() {
      @Override
      public BackButtonPresenter invoke() {
        return new ToolbarBackButtonPresenter(new ActivityView(PassengerWebBrowserActivity.this, R.id.webbrowser_back_button), getActor());
      }
    });
    webAdapter = LazyKt.lazy(new Function0<AdapterContract<WebItem>>() {
      @Override
      public AdapterContract<WebItem> invoke() {
        return new WebAdapter(PassengerWebBrowserActivity.this);
      }
    });
    webViewClient = new WebBrowserViewClient();
  }

  @Override
  public BackButtonPresenter getBackButton() {
    return backButton.getValue();
  }

  @Override
  public AdapterContract<WebItem> getWebAdapter() {
    return webAdapter.getValue();
  }

  /**
   * Back steps through page history first and closes the activity only when none is left.
   */
  @Override
  public void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewUtils.setContentView(this, R.layout.passenger_webbrowser);
    webView = findViewById(R.id.webbrowser_webview);
    webView.setWebViewClient(webViewClient);
    final WebSettings settings = webView.getSettings();
    // Pages rely on scripts and DOM storage; the bridge below is reachable only with scripts on.
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    webView.addJavascriptInterface(new Object() {
      // Called from the page's script once the delivery is completed
      @JavascriptInterface
      public final void onDeliveryCompleted() {
        // The page may call more than once; the check keeps the activity from finishing twice.
        // The bridge calls in on its own thread; the check and the finish run on the UI thread.
        runOnUiThread(() -> {
        if (!isFinishing()) {
          finishWithStatus(DeliveryStatus.COMPLETED);
        }
        });
      }
    }, "callback_delivery");
  }
  /**
   * Loads the pages it is given into the screen's web view: with POST when the page has a body,
   * with GET otherwise. The page that is already loaded is not loaded again when the screen is
   * bound anew.
   */
  public static final class WebAdapter implements AdapterContract<WebItem> {
    public final PassengerWebBrowserActivity activity;
    public WebItem loaded;

    public WebAdapter(PassengerWebBrowserActivity activity) {
      this.activity = activity;
    }

    @Override
    public void setValue(WebItem item) {
      if (item == loaded) {
        return;
      }
      loaded = item;
      if (item.body != null) {
        activity.webView.postUrl(item.url, item.body);
      } else {
        activity.webView.loadUrl(item.url);
      }
    }
  }

  /**
   * Keeps the links the user follows inside the screen's web view.
   */
  public static final class WebBrowserViewClient extends WebViewClient {
  }
}
