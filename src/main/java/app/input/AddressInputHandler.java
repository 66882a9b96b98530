package app.input;

import app.contract.AddressEvent;

import java.util.function.Consumer;

/**
 * Passes the address edits of one input on to {@code events}.
 */
public abstract class AddressInputHandler {
    /**
     * Null until it is set; the input's edits are passed to it.
     */
    public Consumer<AddressEvent> events;

    /** Which input the edits come from. */
    public abstract Object getSource();
}
