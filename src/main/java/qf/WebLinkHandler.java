package qf;

import android.app.Activity;

import contract.NavigatorContract;

import ui.ViewUtils;

/**
 * Opens web links from an activity in the device's browser.
 */
public class WebLinkHandler implements NavigatorContract {
    public final Activity activity;

    public WebLinkHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openUrl(String url) {
        // The link opens from this activity; ViewUtils decides how.
        ViewUtils.openUrl(activity, url);
    }
}
