package app.api;

/**
 * One route as the routes API answers with it.
 */
public class Route {
}
