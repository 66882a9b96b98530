package app.bottombar;

/**
 * Slides a bottom bar out, then finishes it with its request code.
 */
public final class HideAction implements Runnable {
    public final BottomBarItem<?> item;
    public final int requestCode;

    public HideAction(BottomBarItem<?> item, int requestCode) {
        this.item = item;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        // finish runs from the end action, after the bar has slid out; if the animation is
        // cancelled it does not run.
        item.view.animate()
                .translationY(item.getTotalHeight())
                .setDuration(item.animationDuration)
                .withEndAction(() -> item.finish(requestCode))
                .start();
    }
}
