package app.controller;

import com.lanviren.core.log.Logger;

/**
 * A controller that shows child controllers; its tag names it in the log.
 */
public abstract class ContainerController {
    /**
     * Left null by this class; nothing here assigns it.
     */
    public Logger logger;

    public abstract String getTag();
}
