package summary;

import observable.FlagProperty;
import observable.StateFactory;
import observable.ViewModelFactory;

/**
 * The property holder of an order summary: whether a summary text is shown.
 */
public class SummaryViewModel extends StateFactory<Object> {
    /**
     * Created with this holder as its owner, so the flag belongs to this summary's state.
     */
    public final FlagProperty<Object> hasSummary = new FlagProperty<>(this, null);

    public SummaryViewModel(ViewModelFactory<?> factory) {
        super(factory);
    }
}
