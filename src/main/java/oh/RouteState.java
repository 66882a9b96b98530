package oh;

import java.util.ArrayList;
import java.util.List;

import com.lanviren.core.log.Logger;

import app.logging.LoggerFactory;

import model.PickupTimestamp;
import model.WalletSource;

import util.StringChecks;

/**
 * The home screen's delivery option for the current pickup: the partner page's address, how the
 * customer's data goes to it (method 1 POST, 2 GET), whether it opens in the external browser,
 * the wallet it is paid from and the pickup it was offered for; the route's points go to the
 * estimate.
 */
public class RouteState {
    public final Logger logger = LoggerFactory.getLogger(RouteState.class);
    public PickupTimestamp timestamp;
    public WalletSource value;
    public String url;
    public boolean externalBrowser;
    /**
     * Defaults to 1, POST. Any other value is kept as set.
     */
    public int method = 1;

    /**
     * The route that a delivery order is estimated for: the pickup, then the stops.
     */
    public final List<PickupTimestamp> waypoints = new ArrayList<>();
    public PickupTimestamp pickup;

    /**
     * Delivery orders can be made while the option has a page.
     */
    public boolean isEnabled() {
        // Only the page address decides. The wallet, the pickup and the waypoints are not checked.
        return StringChecks.isNotEmpty(url);
    }
}
