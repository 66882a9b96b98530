/*
 * Gathers many small RxJava mapping functions into one class, with each public constant fixing the
 * kind that apply switches on. The cases cast a value, pull out a field, wrap a value in Optional,
 * cut a group list short, build image actions or screen events, or turn update and order outcomes
 * into Completable or Maybe results. Every case casts its input to the type it expects, so a
 * mapper fed the wrong type throws ClassCastException. OrderDataProvider uses TO_DISCOUNT_INFO.
 */
package app.order;

import app.profile.ProfileEvent;
import actions.DocumentImageAction;

import app.util.ListUtils;
import app.util.ValueChecks;

import com.lanviren.core.log.Logger;

import app.destination.presenter.RouteRequest;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.model.ConfigState;
import app.model.OrderOutcome;
import app.model.OrderUpdateResult;

import events.ScreenEvent;

import model.PickupTimestamp;

import app.state.DiscountInfo;
import tag.TagUtils;
import app.delivery.OrderHistoryPresenter;
import app.repository.ValueExtractor;
import app.groups.Group;
import imageitem.ImageItem;
import eb.Renderable;
import app.logging.OrderLog;
import app.billing.InvoiceTask;

import ub.SearchItem;

/**
 * One Function implementation serves eighteen mappers; the kind passed to the constructor picks the
 * case in apply: kinds 16 and 17 sort place search results, and 15 and any other value fall to
 * the default case.
 */
public final class ResultMapper implements Function {

    public static final ResultMapper TO_DISCOUNT_INFO = new ResultMapper(0);
    public static final ResultMapper TO_DESTINATION = new ResultMapper(1);
    public static final ResultMapper HISTORY_TAGS = new ResultMapper(2);
    public static final ResultMapper HISTORY_TAGS_ALT = new ResultMapper(3);
    public static final ResultMapper MAP_VALUES = new ResultMapper(4);
    public static final ResultMapper OPTIONAL_CURRENT = new ResultMapper(5);
    public static final ResultMapper EMPTY_LIST = new ResultMapper(6);
    public static final ResultMapper WRAP_PAIRS = new ResultMapper(7);
    public static final ResultMapper OPTIONAL_PICKUP = new ResultMapper(8);
    public static final ResultMapper UP_TO_SECOND_PRIMARY = new ResultMapper(9);
    public static final ResultMapper TO_IMAGE_ACTION = new ResultMapper(10);
    public static final ResultMapper TO_DOCUMENT_IMAGE_ACTION = new ResultMapper(11);
    public static final ResultMapper EMERGENCY_PHONE_DONE = new ResultMapper(12);
    public static final ResultMapper PHONE_DONE = new ResultMapper(13);
    public static final ResultMapper TO_UPDATE_COMPLETION = new ResultMapper(14);
    public static final ResultMapper TO_INVOICE = new ResultMapper(15);
    /** Search results found by name, sorted by name. */
    public static final ResultMapper BY_NAME = new ResultMapper(16);
    /** Search results found by code, sorted by code. */
    public static final ResultMapper BY_CODE = new ResultMapper(17);
    /**
     * Set once in the constructor; the constants use 0 to 17, and an instance built with any other
     * value runs the default case, which expects an OrderOutcome.
     */
    public final int kind;

    public ResultMapper(int id) {
        this.kind = id;
    }

    @Override
    public final Object apply(Object obj) {
        // This CUSTOM type is the one cases 12 and 13 give to the ScreenEvent they build.
        ScreenEvent.Type map = ScreenEvent.Type.CUSTOM;
        switch (this.kind) {
            case 0:
                return (DiscountInfo) obj;
            case 1:
                return ((RouteRequest) obj).destination;
            case 2:
                return TagUtils.parse(((OrderHistoryPresenter) obj).tags);
            case 3:
                return TagUtils.parse(((OrderHistoryPresenter) obj).tags);
            case 4:
                // Map.values() is a view backed by the map, so later changes to the map show
                // through the returned collection.
                return ((Map) obj).values();
            case 5:
                // ofNullable turns a null current into Optional.empty(), whereas case 8 uses
                // Optional.of, which throws NullPointerException on a null timestamp.
                return Optional.ofNullable(((ConfigState) obj).current);
            case 6:
                return Collections.emptyList();
            case 7:
                // ListUtils.map applies ValueExtractor.WRAP_PAIR to each element of the input
                // list.
                return ListUtils.map((List) obj, ValueExtractor.WRAP_PAIR);
            case 8:
                return Optional.of((PickupTimestamp) obj);
            case 9:
                // Keeps the groups up to and including the second primary one.
                List<Group> groups = (List) obj;
                ArrayList result = new ArrayList();
                // The counter rises only for primary groups, because the && skips the increment
                // for others. Example: primary flags false, true, false, true, true add the first
                // four groups and stop, with i reaching 2 at the fourth. A list with fewer than
                // two primary groups is copied whole.
                int i = 0;
                for (Group group : groups) {
                    result.add(group);
                    if (group.primary && (i = i + 1) == 2) {
                        break;
                    }
                }
                return result;
            case 10:
                ImageItem.Selection imageModifier = (ImageItem.Selection) obj;
                // EDIT_IMAGE is chosen when ValueChecks.isSet reports an existing image, otherwise
                // SET_IMAGE; the payload carries both the new source and the existing image.
                return new DocumentImageAction(ValueChecks.isSet(imageModifier.existing) ? DocumentImageAction.Operation.EDIT_IMAGE : DocumentImageAction.Operation.SET_IMAGE, new DocumentImageAction.Payload(imageModifier.source, imageModifier.existing));
            case 11:
                return new DocumentImageAction(DocumentImageAction.Operation.SET_DOCUMENT_IMAGE, (Renderable) obj);
            case 12:
                Boolean isSuccess = (Boolean) obj;
                // The input must be a Boolean for the cast; the result wraps an emergency-phone
                // completion ProfileEvent in a CUSTOM ScreenEvent.
                return new ScreenEvent(map, new ProfileEvent(ProfileEvent.Type.EMERGENCY_PHONE_INPUT_COMPLETED));
            case 13:
                Boolean isSuccess2 = (Boolean) obj;
                return new ScreenEvent(map, new ProfileEvent(ProfileEvent.Type.PHONE_INPUT_COMPLETED));
            case 14:
                // A false updated flag becomes a Completable that fails with
                // RuntimeException("Order not updated"), so subscribers see it through their error
                // path rather than as completion.
                return ((OrderUpdateResult) obj).updated ? Completable.complete() : RxJavaPlugins.onAssembly(new CompletableError(new RuntimeException("Order not updated")));
            case 16:
                // The boolean passed to SearchItem.sorted is false for BY_NAME here and true for
                // BY_CODE below.
                return SearchItem.sorted((List) obj, false);
            case 17:
                return SearchItem.sorted((List) obj, true);
            default:
                // Covers TO_INVOICE and any unknown kind. An outcome with an invoice yields a
                // Maybe holding an InvoiceTask; one without an invoice yields an empty Maybe.
                OrderOutcome outcome = (OrderOutcome) obj;
                Logger logger = OrderLog.LOGGER;
                return outcome.invoice != null ? RxJavaPlugins.onAssembly(new MaybeJust<>(new InvoiceTask(outcome.invoice))) : Maybe.empty();
        }
    }
}
