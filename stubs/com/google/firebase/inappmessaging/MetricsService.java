// Stand-in for an outside service: Firebase In-App Messaging's engagement metrics endpoint (not
// served here). It keeps the metrics sent to it, in order.
package com.google.firebase.inappmessaging;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: records each engagement metric as "installation id / campaign id / event".
 */
public class MetricsService {
    public final List<String> sent = new ArrayList<>();

    public void send(String installationId, String campaignId, String event) {
        sent.add(installationId + "/" + campaignId + "/" + event);
    }
}
