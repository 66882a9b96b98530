package webbrowser;

import contract.AdapterContract;
import contract.BackButtonPresenter;

/**
 * The web page screen as its binder sees it: the back button and the page it loads.
 */
public interface WebBrowserView {
    BackButtonPresenter getBackButton();

    /**
     * The adapter takes the page as a WebItem: its address and its POST body, if any.
     */
    AdapterContract<WebItem> getWebAdapter();
}
