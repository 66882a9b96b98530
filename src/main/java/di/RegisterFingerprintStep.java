package di;

import android.content.Context;
import android.content.pm.PackageManager;

import app.delivery.OrderPresenter;

/**
 * Offers to confirm orders by fingerprint once, on devices that have a fingerprint reader; the
 * offer is remembered so that it is made only once.
 */
public class RegisterFingerprintStep extends Step {
    public static final String OFFERED_KEY = "fingerprintOffered";

    public RegisterFingerprintStep(FlowHost host, OrderPresenter presenter) {
        super(host, presenter);
    }

    @Override
    public boolean needed() {
        Context context = presenter.host.application();
        // Needed only with a fingerprint reader and while no offer was stored; a missing
        // application context skips the step.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                && presenter.locationPolicy.preferences.getString(OFFERED_KEY, null) == null;
    }

    @Override
    public void run(Runnable next, Runnable stop) {
        // Stored before going on, so later flows skip the step; any non-null value counts as
        // offered.
        presenter.locationPolicy.preferences.putString(OFFERED_KEY, String.valueOf(true));
        next.run();
    }
}
