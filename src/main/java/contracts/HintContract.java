package contracts;

import contract.CollapseAnimatorView;

/**
 * A hint next to a control: shows a text or hides.
 */
public interface HintContract extends CollapseAnimatorView {
    /**
     * Only the text; hiding goes through setVisible from CollapseAnimatorView.
     */
    void setValue(Object hint);
}
