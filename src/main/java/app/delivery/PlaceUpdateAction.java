package app.delivery;

import io.reactivex.functions.Action;

/**
 * What the edit-place presenter does when one of its requests completes: kind 0 when the address
 * lookup ends without a place (a new place that still has no address is given up), kind 1 when
 * the place was saved and kind 2 when it was deleted (both leave the screen).
 */
public final class PlaceUpdateAction implements Action {
    public final CompletionPresenter owner;
    public final int kind;

    public PlaceUpdateAction(CompletionPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Only a new place without place info closes; a place that already has it keeps
                // the screen open.
                if (owner.placeInfo == null) {
                    owner.close();
                }
                break;
            // Kinds 1, 2 and any other kind finish with TRUE and leave the screen.
            default:
                owner.finish(Boolean.TRUE);
                break;
        }
    }
}
