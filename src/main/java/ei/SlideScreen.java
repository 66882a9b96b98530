package ei;

import framework.LayoutDirectional;

/**
 * A screen that slides in and out; the direction is that of its next transition.
 */
public class SlideScreen {
    /**
     * Null until assigned; this class never sets it.
     */
    public LayoutDirectional.Transition direction;
}
