package mapping;

import java.util.function.Function;

import choices.OptionSelection;

import config.PartnerTariff;

import optionmodel.Option;

/**
 * The chosen option of a partner tariff; null when none is chosen for it.
 */
public final class OptionLookup implements Function<PartnerTariff, Option> {
    public final OptionSelection selection;

    public OptionLookup(OptionSelection selection) {
        this.selection = selection;
    }

    @Override
    public Option apply(PartnerTariff tariff) {
        // Looks up by tariff id, so partner tariffs with the same id get the same option.
        return selection.find(tariff.tariffId);
    }
}
