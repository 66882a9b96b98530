package localization;

/** Croatian strings for the technician and courier roles. */
public class CroatianServiceStrings extends RoleStrings {

    /**
     * Variant passes through unchecked: 1 for technician, 0 for courier.
     */
    public CroatianServiceStrings(int variant) {
        super(variant);
    }
}
