package app.delivery;

import java.util.Collection;

import choices.OptionSelection;

import io.reactivex.functions.Consumer;

import optionmodel.Option;

/**
 * Applies the app's option changes to the order's option selection: kind 0 adds the options
 * given (one or several), kind 1 clears the selection.
 */
public final class ServiceOptionsConsumer implements Consumer<Object> {
    public final OptionSelection selection;
    public final int kind;

    public ServiceOptionsConsumer(OptionSelection selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Kind 1 ignores the value and clears.
        if (kind == 1) {
            selection.clear();
            return;
        }
        // A collection adds each option in iteration order; any other value must itself be an
        // Option, or the cast throws.
        if (value instanceof Collection) {
            for (Object option : (Collection<?>) value) {
                selection.add((Option) option);
            }
        } else {
            selection.add((Option) value);
        }
    }
}
