package core;

import framework.ChildManager;

/**
 * The app's component: the graph that screens and their presenters take their parts from.
 */
public interface AppComponent extends ChildManager {
}
