package listener;

import android.view.View;

/**
 * A click listener that runs its action.
 */
public final class OnClickAdapter implements View.OnClickListener {
    public final Runnable action;

    public OnClickAdapter(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The view is ignored, and each click runs the action once.
        action.run();
    }
}
