/*
 * Provides stateless mapping functions as shared constants, each a ValueExtractor with its own
 * kind. apply picks the conversion by kind, such as parsing text to a double, returning the input,
 * reading fields of responses, points and document items, or making empty collections or a
 * reverse-ordered map. Other kinds wrap or test selectable items, negate flags, turn map entries
 * into pairs and pairs into keys, or fetch views and event sources from form, terms, verification
 * and summary screens. Two constants share one instance, two kinds share one conversion, and a
 * kind with no case of its own falls to the summary-view confirm button.
 */
package app.repository;

import common.GeoUtils;
import common.Pair;

import configuration.Defaults;

import documentmodel.DocumentItem;

import model.PickupTimestamp;

import forms.FormView;

import model.GeoPoint;

import inputevents.InputEvent;

import java.util.function.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import proto.Response;
import proto.Schema;

import app.registration.terms.RegistrationTermsView;

import selection.SelectableItem;
import selection.SelectionModel;

import state.StateHolder;

import summary.SummaryView;

import verification.VerificationView;

import app.views.HasBottomBar;
import views.HasToolbar;

/**
 * Shared mapping function; {@code kind} selects the conversion applied to the input.
 */
public final class ValueExtractor implements Function {
    public static final ValueExtractor PARSE_DOUBLE, IDENTITY, CAST_EVENT, PASS_THROUGH, GET_CURRENT_STATE, GET_META_VALUE, GET_PAYLOAD,
            CONVERT_TIMESTAMP, REVERSE_SORTED_MAP, GET_POSITION, GET_STATUS_CODE, GET_FIRST_POINT, NEW_LINKED_LIST, WRAP_SELECTION,
            TO_SELECTION_MODEL, NOT_SELECTED, NEW_ARRAY_LIST, GET_TOOLBAR, GET_TITLE_VIEW, GET_SUBTITLE_VIEW, GET_INPUT_VIEW, GET_HINT_VIEW,
            GET_ACTION_BUTTON, GET_PROGRESS_VIEW, GET_COMPANY_INFO_EVENT, GET_TERMS_NAVIGATOR, GET_CONSENT_EVENT, GET_CODE_VIEW,
            GET_CONFIRM_BUTTON, PHONE_NUMBER, AGREEMENT, COMPANY_INFO, NEGATE_FLAG, WRAP_PAIR, EXTRACT, GET_MAP_KEY,
            GET_SESSION_ID;

    /**
     * When the car of a tariff offer (interactor.TariffOffer) can arrive.
     */
    public static final Function<Object, Long> ARRIVAL_TIME = offer -> ((interactor.TariffOffer) offer).arrivalTime;
    /**
     * Fixed at construction. The static block creates one instance per constant, except
     * COMPANY_INFO, which reuses GET_COMPANY_INFO_EVENT.
     */
    public final int kind;

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0: {
                // Throws NumberFormatException for text that is not a number and
                // NullPointerException for null.
                return Double.parseDouble((String) value);
            }
            case 1: {
                // Kinds 1 and 2 leave the switch and return the input unchanged at the end. Kind 2
                // first casts it to InputEvent, so any other type fails with ClassCastException.
                break;
            }
            case 2: {
                value = (InputEvent) value;
                break;
            }
            case 4: {
                // No break here: the current state falls through to case 3, which returns it.
                value = ((StateHolder) value).current();
            }
            case 3: {
                return value;
            }
            case 5: {
                return ((Response) value).meta.value;
            }
            case 6: {
                return ((Response) value).payload;
            }
            case 7: {
                return GeoUtils.toPoint((PickupTimestamp) value);
            }
            case 8: {
                // Ignores the input and returns a new TreeMap sorted in descending key order.
                return new TreeMap<>(Collections.reverseOrder());
            }
            case 9: {
                return ((GeoPoint) value).position;
            }
            case 10: {
                return ((DocumentItem) value).status.code;
            }
            case 11: {
                return (GeoPoint) ((Pair) value).first;
            }
            case 12: {
                final Schema source = Defaults.SCHEMA;
                // Ignores the input and returns a new empty list on each call.
                return new LinkedList<>();
            }
            case 13: {
                // Kinds 13 and 14 both wrap the item in a new SelectionModel.
                return new SelectionModel((SelectableItem) value);
            }
            case 14: {
                return new SelectionModel((SelectableItem) value);
            }
            case 15: {
                // True when the item is not selected.
                return !((SelectableItem) value).selected;
            }
            case 16: {
                return new ArrayList<>();
            }
            case 17: {
                return ((HasBottomBar) value).getBottomBarController();
            }
            case 18: {
                return ((HasToolbar) value).getBackButton();
            }
            case 19: {
                return ((FormView) value).getTitleView();
            }
            case 20: {
                return ((FormView) value).getSubtitleView();
            }
            case 21: {
                return ((FormView) value).getInputView();
            }
            case 22: {
                return ((FormView) value).getHintView();
            }
            case 23: {
                return ((FormView) value).getActionButton();
            }
            case 24: {
                return ((FormView) value).getProgressView();
            }
            case 25: {
                return ((RegistrationTermsView) value).getCompanyInfoEvent();
            }
            case 26: {
                return ((RegistrationTermsView) value).getTermsNavigator();
            }
            case 27: {
                return ((RegistrationTermsView) value).getConsentEvent();
            }
            case 28: {
                return ((VerificationView) value).getCodeView();
            }
            case 30: {
                return ((RegistrationTermsView) value).getCountryEvent();
            }
            case 31: {
                return ((RegistrationTermsView) value).getTermsCheckbox();
            }
            case 32: {
                // Unboxing a null flag throws NullPointerException.
                return !((Boolean) value);
            }
            case 33: {
                // A map entry becomes a pair of its key and value.
                final Map.Entry entry = (Map.Entry) value;
                return new Pair<>(entry.getKey(), entry.getValue());
            }
            case 34: {
                // A null input gives the text "null".
                return String.valueOf(value);
            }
            case 35: {
                // A (key, value) pair becomes its key.
                return ((Pair) value).first;
            }
            case 36: {
                return ((matching.Matchers.Identified) value).id();
            }
            default: {
                // Kind 29, used by GET_CONFIRM_BUTTON, and any kind without a case of its own end
                // here.
                return ((SummaryView) value).getConfirmButton();
            }
        }
        return value;
    }

    static {
        // Each constant's number selects its case in apply.
        PARSE_DOUBLE = new ValueExtractor(0);
        IDENTITY = new ValueExtractor(1);
        CAST_EVENT = new ValueExtractor(2);
        PASS_THROUGH = new ValueExtractor(3);
        GET_CURRENT_STATE = new ValueExtractor(4);
        GET_META_VALUE = new ValueExtractor(5);
        GET_PAYLOAD = new ValueExtractor(6);
        CONVERT_TIMESTAMP = new ValueExtractor(7);
        REVERSE_SORTED_MAP = new ValueExtractor(8);
        GET_POSITION = new ValueExtractor(9);
        GET_STATUS_CODE = new ValueExtractor(10);
        GET_FIRST_POINT = new ValueExtractor(11);
        NEW_LINKED_LIST = new ValueExtractor(12);
        WRAP_SELECTION = new ValueExtractor(13);
        TO_SELECTION_MODEL = new ValueExtractor(14);
        NOT_SELECTED = new ValueExtractor(15);
        NEW_ARRAY_LIST = new ValueExtractor(16);
        // Kind 18 returns the back button of a HasToolbar.
        GET_TOOLBAR = new ValueExtractor(18);
        GET_TITLE_VIEW = new ValueExtractor(19);
        GET_SUBTITLE_VIEW = new ValueExtractor(20);
        GET_INPUT_VIEW = new ValueExtractor(21);
        GET_HINT_VIEW = new ValueExtractor(22);
        GET_ACTION_BUTTON = new ValueExtractor(23);
        GET_PROGRESS_VIEW = new ValueExtractor(24);
        GET_COMPANY_INFO_EVENT = new ValueExtractor(25);
        GET_TERMS_NAVIGATOR = new ValueExtractor(26);
        GET_CONSENT_EVENT = new ValueExtractor(27);
        GET_CODE_VIEW = new ValueExtractor(28);
        GET_CONFIRM_BUTTON = new ValueExtractor(29);
        // The phone number group is the country-code field, which the terms tick locks.
        PHONE_NUMBER = new ValueExtractor(30);
        AGREEMENT = new ValueExtractor(31);
        // Shares the instance, so the two constants are the same object.
        COMPANY_INFO = GET_COMPANY_INFO_EVENT;
        NEGATE_FLAG = new ValueExtractor(32);
        WRAP_PAIR = new ValueExtractor(33);
        EXTRACT = new ValueExtractor(34);
        GET_MAP_KEY = new ValueExtractor(35);
        GET_SESSION_ID = new ValueExtractor(36);
    }

    public ValueExtractor(final int kind) {
        this.kind = kind;
    }
}
