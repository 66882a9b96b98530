package localization;

/** Norwegian strings for the technician and courier roles. */
public class NorwegianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public NorwegianServiceStrings(int variant) {
        super(variant);
    }
}
