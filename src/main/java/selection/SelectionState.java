package selection;

/**
 * Whether the thing that holds it (a list row) is selected; the order summary also keeps here
 * what is chosen for the order (service class, its partners, tariffs, option groups).
 */
public final class SelectionState extends SelectableItem {

    /**
     * The tariffs offered with their arrival times, as the list supplier last gave them; null
     * until it has.
     */
    public java.util.List<?> tariffs;

    /**
     * The chosen service class and its partners' tariffs.
     */
    public orderinfo.Location serviceClass;
    /**
     * Null until set; priorities and option groups instead start empty and, being final, are never
     * replaced.
     */
    public java.util.List<?> partnerTariffs;

    /**
     * The priority of each partner of the chosen class, by partner id.
     */
    public final java.util.Map<String, Integer> priorities = new java.util.HashMap<>();

    /**
     * The option groups with their prices under the tariffs.
     */
    public final java.util.List<optionmodel.OptionGroup> optionGroups = new java.util.ArrayList<>();
}
