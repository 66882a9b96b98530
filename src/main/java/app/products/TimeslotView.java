package app.products;

import java.util.List;

import app.domain.Document;

/**
 * The time slots offered for an order, as the view lists them.
 */
public interface TimeslotView {
    /**
     * The view lists the slots set last.
     */
    void setTimeslots(List<Document> timeslots);

    List<Document> getTimeslots();
}
