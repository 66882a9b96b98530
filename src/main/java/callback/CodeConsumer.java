package callback;

import java.util.function.Consumer;

import com.lanviren.taxi.passenger.view.PassengerIdentityCodeActivity;

/**
 * Puts a code read from an SMS into the code field of the code screen, as if the user typed it.
 */
public class CodeConsumer implements Consumer<String> {
    public final PassengerIdentityCodeActivity activity;

    public CodeConsumer(PassengerIdentityCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String code) {
        // setText notifies the field's text watchers, so listeners react as they would to typed
        // input.
        activity.getEdit().view.setText(code);
    }
}
