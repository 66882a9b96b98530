package rx;

import app.delivery.HintsPresenter;

import domain.PlaceDetails;

import hintmodel.HintItem;

import io.reactivex.functions.Function;

import model.Address;
import model.HintResult;

/**
 * Makes the result of a picked hint from its fetched details, for the presenter that shows the
 * hint and the hint row picked.
 */
public final class HintResultMapper implements Function<PlaceDetails, HintResult> {
    public final HintsPresenter owner;
    public final HintItem item;

    public HintResultMapper(HintsPresenter owner, HintItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public HintResult apply(PlaceDetails details) {
        // The address joins the details' name and address text, and the picked row goes with the
        // result.
        return new HintResult(new Address(details.name, details.address), details.location, item);
    }
}
