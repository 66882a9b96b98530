package widgets;

import contract.AddressLinePresenter;

/**
 * A line of text on a screen as a presenter sees it.
 */
public interface TextWidget extends Widget, AddressLinePresenter {
}
