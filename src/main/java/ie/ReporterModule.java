package ie;

import app.wiring.Repository;

/**
 * The repository that the user session is given.
 */
public final class ReporterModule implements Repository {
}
