package cards;

import common.Pair;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.CollapseAnimatorView;
import contract.ImageContract;
import contract.ListContract;
import contract.LoadState;

/**
 * The saved cards screen: the card rows, the title, the empty placeholder and the tips entry.
 */
public interface CreditCardsView {
    ButtonContract tips();

    /**
     * Each row pairs its widgets with the selection data that the row shows.
     */
    ListContract<Pair<CardItemHolder, CardSelectionData>> cards();

    AddressLinePresenter title();

    AddressLinePresenter emptyPlaceholder();

    /**
     * The widgets of one card row.
     */
    interface CardItemHolder {
        CollapseAnimatorView nonActiveForeground();

        CollapseAnimatorView resubmit();

        ImageContract icon();

        AddressLinePresenter number();

        LoadState expiration();

        CollapseAnimatorView selection();
    }

    /**
     * What a card row shows of the card's selection.
     */
    final class CardSelectionData {
    }
}
