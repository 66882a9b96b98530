package identitycode;

import java.util.function.Function;

import observable.StateFactory;
import observable.ViewModelFactory;

/**
 * The properties of the SMS code screen: the phone number the code went to and the code field.
 */
public class IdentityCodeViewModel extends StateFactory<IdentityCodeView> {
    public final ValueProperty identity;
    public final InputProperty code;

    public IdentityCodeViewModel(ViewModelFactory factory) {
        super(factory);
        // Each property finds its widget on the screen through the view's accessor.
        identity = new ValueProperty((Function<IdentityCodeView, Object>) IdentityCodeView::identity);
        // code is made through createInput, so it is an input, unlike identity.
        code = createInput((Function<IdentityCodeView, Object>) IdentityCodeView::editText);
    }
}
