package app.model;

import java.util.List;

import app.domain.Document;

/**
 * An item of an order: its id and the time slots it can be delivered in.
 */
public class OrderItem {
    public final String id;
    /**
     * The caller's list itself is kept, so later changes to that list show here.
     */
    public final List<Document> timeslots;

    public OrderItem(String id, List<Document> timeslots) {
        this.id = id;
        this.timeslots = timeslots;
    }
}
