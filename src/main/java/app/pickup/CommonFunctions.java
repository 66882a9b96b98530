/*
 * Bundles many small stream and binding callbacks into one class, with a shared instance per kind
 * value. The predicate and combiner methods read kind to pick a branch. bind, transform and the
 * two-argument test ignore kind and behave the same for every instance. Constant names do not
 * always match the branch their kind reaches, so check the switch before relying on a name.
 */
package app.pickup;

import binding.Applier;
import binding.BaseHolder;
import binding.Transformer;
import binding.ViewHolder;
import app.util.ListUtils;
import equality.EqualityChecker;
import errors.ErrorConstants;
import events.Action;
import favorite.FavoriteEvent;
import favorite.FavoriteViewHolder;
import flaggeditem.FlaggedItem;
import imageitem.ImageItem;
import itemchange.ItemCheck;
import itemview.ItemEvent;
import itemview.ItemViewHolder;
import java.util.Optional;
import listitem.ListItem;
import contract.LoadState;
import model.ImageKind;
import pickupvalue.PickupValueKind;
import sets.SetUtils;
import core.PickupRequest;
import timestamp.TimestampUtils;

import java.util.List;
import java.util.Set;

public final class CommonFunctions implements io.reactivex.functions.Predicate, io.reactivex.functions.BiFunction,
        io.reactivex.functions.BiPredicate, Applier, Transformer {

    public static final CommonFunctions ALWAYS_TRUE_ON_ZERO = new CommonFunctions(0);
    public static final CommonFunctions NOT_SOLO_CHECK = new CommonFunctions(1);
    public static final CommonFunctions BOTH_FALSE_CHECK = new CommonFunctions(2);
    public static final CommonFunctions BOOL_VALUE_CHECK = new CommonFunctions(3);
    public static final CommonFunctions PICKUP_CHANGED_CHECK = new CommonFunctions(4);
    public static final CommonFunctions BOOL_VALUE_UNWRAP = new CommonFunctions(5);
    public static final CommonFunctions BOTH_FALSE_AND = new CommonFunctions(6);
    public static final CommonFunctions PRESENT_TYPE_CHECK = new CommonFunctions(7);
    public static final CommonFunctions IMAGE_CHECK = new CommonFunctions(8);
    public static final CommonFunctions ITEM_VALUE_SETTER = new CommonFunctions(9);
    public static final CommonFunctions NOT_EXCLUDED_CHECK = new CommonFunctions(10);
    public static final CommonFunctions IMAGE_KIND_CHECK = new CommonFunctions(11);
    public static final CommonFunctions OPTIONAL_PRESENT_CHECK = new CommonFunctions(12);
    public static final CommonFunctions NOT_EXCLUDED_FLAG_CHECK = new CommonFunctions(13);
    public static final CommonFunctions TAGS_LIST_EQUAL = new CommonFunctions(14);
    public static final CommonFunctions NOT_FLAGGED_CHECK = new CommonFunctions(15);
    public static final CommonFunctions NOT_FLAGGED_TEST = new CommonFunctions(16);
    public static final CommonFunctions COMBINE_CHANGES = new CommonFunctions(17);

    /**
     * Set by the constructor and never changed; it alone decides which branch apply and
     * test(Object) take.
     */
    public final int kind;

    /**
     * Copies an item event's value into the item view holder's value binding; kind plays no part.
     */
    @Override
    public void bind(Object value, ViewHolder viewHolder) {
        ItemEvent.Payload payload = (ItemEvent.Payload) value;
        ((ItemViewHolder.Binding) viewHolder).value().setValue(payload.value);
    }

    @Override
    public Object apply(Object x, Object y) {
        if (kind == 17) {
            // COMBINE_CHANGES: a changed quote and price with whether a maximum price is set; the
            // region's details come only with the initial state.
            util.Pair pair = (util.Pair) x;
            return new trade.screens.TradeScreenState(Optional.ofNullable((quotes.Quote) pair.first),
                    Optional.ofNullable((domain.Price) pair.second), (Optional) y, null);
        }
        // Kinds 2 and 6 OR two booleans, so true and false give true. Every other kind except 17
        // merges two timestamp sets.
        switch (kind) {
            case 2:
            case 6:
                return (Boolean) x || (Boolean) y;
            default:
                return TimestampUtils.merge((Set) x, (Set) y);
        }
    }

    /**
     * The value is copied into the binding. A FAVORITE payload then gets the SUCCESS style and
     * every other kind gets NORMAL.
     */
    @Override
    public void transform(Object data, BaseHolder holder) {
        FavoriteEvent.Payload payload = (FavoriteEvent.Payload) data;
        FavoriteViewHolder.Binding binding = (FavoriteViewHolder.Binding) holder;
        binding.value().setValue(payload.value);
        binding.value().setStyle(payload.kind == FavoriteViewHolder.Kind.FAVORITE ? LoadState.Style.SUCCESS : LoadState.Style.NORMAL);
    }

    /**
     * Compares two lists element by element through the shared equality checker, whatever the
     * kind.
     */
    @Override
    public boolean test(Object x, Object y) {
        return ListUtils.areEqual((List) x, (List) y, EqualityChecker.INSTANCE);
    }

    @Override
    public boolean test(Object value) {
        // Kinds 3 and 5 read the same boolean payload. Kinds 2, 6, 7, 9, 13, 14, 16 and 17 all
        // land in the default, which passes only the ABORTED or CANCELLED error constants,
        // compared by identity.
        switch (kind) {
            case 0:
                return ((PickupRequest) value).isComplete();
            case 1:
                return !SetUtils.isEmpty((Set) value);
            case 3:
                return (Boolean) ((Action) value).payload;
            case 4:
                return ((Action) value).type == PickupValueKind.Type.PICKUP_VALUE_CHANGED;
            case 5:
                return (Boolean) ((Action) value).payload;
            case 8:
                return ((ItemCheck) value).isChecked();
            case 10:
                // Excluded list items fail the test; case 15 does the same for flagged items.
                return !((ListItem.Payload) value).excluded;
            case 11:
                return ((ImageItem.Payload) value).kind == ImageKind.IMAGE;
            case 12:
                return ((Optional) value).isPresent();
            case 15:
                return !((FlaggedItem.Payload) value).flagged;
            default:
                return value == ErrorConstants.ABORTED || value == ErrorConstants.CANCELLED;
        }
    }

    public CommonFunctions(int kind) {
        this.kind = kind;
    }
}
