package bj;

import actions.OrderMapAction;

import events.Action;

/**
 * What the user did on the address picker's screen, as its presenter reads it: the action's type
 * as the screen's action type.
 */
public class AddressPickerAction extends Action {
    public final OrderMapAction.Type type;

    public AddressPickerAction(Object type, Object payload) {
        super(type, payload);
        this.type = (OrderMapAction.Type) type;
    }
}
