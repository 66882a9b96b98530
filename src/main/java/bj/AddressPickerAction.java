package bj;

import actions.OrderMapAction;

/**
 * What the user did on the address picker's screen, as its presenter reads it: the action's type
 * as the screen's action type; the hint helpers read it as a view action.
 */
public class AddressPickerAction extends mvp.ViewAction {
    public final OrderMapAction.Type type;

    public AddressPickerAction(Object type, Object payload) {
        super(type, payload);
        // Throws ClassCastException unless type is an OrderMapAction.Type; null passes as null.
        this.type = (OrderMapAction.Type) type;
    }
}
