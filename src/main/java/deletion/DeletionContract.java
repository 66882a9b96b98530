package deletion;

import contract.ButtonContract;
import contract.CollapseAnimatorView;

/**
 * The delete-account screen as its binder sees it: delete, cancel and the progress.
 */
public interface DeletionContract {
    ButtonContract deleteButton();

    ButtonContract cancelButton();

    /**
     * Hidden until the screen asks for the deletion.
     */
    CollapseAnimatorView progress();
}
