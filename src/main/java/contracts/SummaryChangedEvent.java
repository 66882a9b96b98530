package contracts;

import events.Event;

import summarytext.SummaryText;

/**
 * The presenter's event with a new order summary; the payload is its {@link SummaryText.Input}.
 */
public class SummaryChangedEvent extends Event {
    public SummaryChangedEvent(Object type, SummaryText.Input input) {
        // The input travels as the payload and is read back as SummaryText.Input.
        super(type, input);
    }
}
