package localization;

/**
 * The words that name a service role (technician, expert, ride, courier) in one language;
 * app.delivery.UtilKt.forLocaleAndRole picks one per locale and role. The texts themselves are not
 * part of this code base, and none are made up here.
 */
public abstract class RoleStrings {

    /** Which form of the role the strings are for; the service strings use 1 for technician and 0 for courier. */
    public final int variant;

    /**
     * Any int is accepted unchecked; each subclass either fixes 0 or passes its caller's value on.
     */
    protected RoleStrings(int variant) {
        this.variant = variant;
    }
}
