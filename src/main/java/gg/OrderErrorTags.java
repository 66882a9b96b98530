package gg;

/**
 * Tags an order carries after a failed step.
 */
public final class OrderErrorTags {
    /**
     * A holder of tag arrays; never instantiated.
     */
    private OrderErrorTags() {
    }

    /**
     * The tags of a failed order creation.
     */
    public static final String[] CREATE_ORDER = {"ERROR_CREATE_ORDER"};
}
