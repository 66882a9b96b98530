package stub;

import contract.AddressLinePresenter;

/**
 * The info text of a fare row that has none: it shows nothing.
 */
public final class InfoPresenter implements AddressLinePresenter {
    /**
     * Accepts any value, null included, and ignores it; nothing ever changes.
     */
    @Override
    public void setValue(Object value) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
