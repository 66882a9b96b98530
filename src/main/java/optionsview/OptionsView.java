package optionsview;

import contract.ButtonContract;

import ui.ItemListView;

import viewmessages.OptionsMessage;

import views.HasToolbar;

/**
 * The ride options screen as its binder sees it: the toolbar's back button, the reset and apply
 * buttons and the list of options.
 */
public interface OptionsView extends HasToolbar {
    ButtonContract getResetButton();

    ButtonContract getApplyButton();

    /**
     * Its rows are OptionsMessage.Option values, and the binder casts tapped rows back to that
     * type.
     */
    ItemListView<OptionsMessage.Option> getOptionList();
}
