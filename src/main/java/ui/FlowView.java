package ui;

import android.app.Application;

/**
 * Shows a flow's screens: attached to the app when the flow starts.
 */
public interface FlowView {
    void attach(Application application);

    /**
     * Ends what attach started.
     */
    void detach();
}
