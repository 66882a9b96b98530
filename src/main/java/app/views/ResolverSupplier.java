/*
 * Builds display text, or a logger request, for many presenters on demand. Each constructor pairs
 * a target with one argument and fixes a kind code, and get switches on that code to cast both
 * back and compute the result from the target's strings, formatters and the argument. Nothing is
 * computed at construction, so the result reflects the presenters at the moment get is called.
 * Some kinds write state while answering: kind 10 stores the mode on its presenter, kinds 12 and
 * 18 update a flag on the presenter's view model, and kinds 3 and 22 may log a warning.
 */
package app.views;

import account.ItemEvent;

import events.Action;

import address.AddressFormPresenter;

import charges.ChargesPresenter;

import checkout.CheckoutPresenter;

import contact.ContactInfo;

import contacttext.ContactLabels;

import aj.AddressFormEvent;
import contracts.ChargeContract;
import contracts.ModeEvent;
import contracts.ProductsEvent;
import contracts.ReferralErrorEvent;
import contracts.SelectionContract;
import contracts.SummaryChangedEvent;
import contracts.TipContract;

import domain.DeliveryStatus;
import domain.JoinReferralErrorStatus;
import domain.PaymentDetails;
import domain.PaymentLocation;

import environment.Environment;

import events.SettingsEvents;
import events.TextEvent;
import events.ToggleEvent;

import favorite.FavoritePresenter;

import fee.FeePresenter;

import format.MoneyFormatter;
import format.StringsProvider;

import formatting.FormatContext;

import image.ImageSourcePresenter;

import java.util.function.Supplier;

import java.util.List;
import java.util.Objects;

import joinreferral.JoinReferralPresenter;

import liststyle.ProductListStyle;

import media.ImageSource;

import message.MessagePresenter;

import mode.ModePresenter;

import model.Address;
import model.ContactType;
import model.Currency;
import model.Money;
import model.PriceUnit;
import model.ScoredItem;
import model.SettingsSection;

import name.NamePresenter;

import order.OrderPresenter;

import orderview.OrderViewContract;

import payment.PaymentStateHolder;

import app.delivery.PaymentUtils;

import app.presenter.BasePresenter;

import price.PricePresenter;

import pricerange.PriceRange;

import pricetext.PriceTexts;

import products.ProductsPresenter;
import products.ProductsViewModel;

import referral.ReferralPresenter;

import selection.SelectionPresenter;

import state.StateHolder;

import strings.ScreenStrings;

import summary.SummaryPresenter;
import summary.SummaryViewModel;

import summarytext.SummaryText;

import textutil.AddressText;
import textutil.ListText;
import textutil.ListTextOptions;
import textutil.StatusText;

import tip.TipPresenter;

import toggle.TogglePresenter;

import util.MoneyUtils;
import app.util.Strings;
import util.TagChecker;

/**
 * Supplier whose text is picked by the kind set in its constructor.
 */
public final class ResolverSupplier implements Supplier {
    /**
     * Object the text is read from, in most kinds a presenter supplying strings and formatters.
     * Its runtime type always matches kind, because each constructor sets both.
     */
    public final Object target;
    /**
     * Second input for the chosen kind, such as an event, a state or a raw value. Kinds 3, 6, 12,
     * 17 and 28 check it for null and then return null or an empty result instead of failing.
     */
    public final Object argument;
    /**
     * Set once per constructor to a value from 0 to 30. Value 29 has no case label and is handled
     * by the default branch.
     */
    public final int kind;

    /**
     * Results are not cached. Repeated calls redo the formatting and also repeat any side effect
     * of kinds 10, 12 and 18 and the warning log of kinds 3 and 22.
     */
    @Override
    public final Object get() {
        switch (kind) {
            // Packs the key and its string parameters into a new request object.
            case 0: {
                UiEvents.Key key = (UiEvents.Key) target;
                String[] strings = (String[]) argument;
                return new UiLogger.Request(key, strings);
            }
            // Builds a new request that keeps the existing message's action but takes its
            // arguments from the option.
            case 1: {
                UiLogger.Request message = (UiLogger.Request) target;
                UiLogger.Option state = (UiLogger.Option) argument;
                return new UiLogger.Request(message.action, state.arguments);
            }
            // The event payload is unboxed to boolean, so a null payload throws
            // NullPointerException. true selects the enabled text and false the disabled text.
            case 2: {
                TogglePresenter togglePresenter = (TogglePresenter) target;
                ToggleEvent toggleEvent = (ToggleEvent) argument;
                Objects.requireNonNull(togglePresenter);
                boolean rememberMe = (Boolean) toggleEvent.payload;
                ScreenStrings screenStrings = togglePresenter.screenStrings();
                return rememberMe ? screenStrings.enabledText() : screenStrings.disabledText();
            }
            // A null status gives null without touching the strings. Ordinals 1 to 4 map to
            // specific error texts. Ordinal 0 and any ordinal above 4 fall to the default branch,
            // which logs a warning and shows the enum's own string form, so a new status still
            // produces visible text.
            case 3: {
                ReferralPresenter referralPresenter = (ReferralPresenter) target;
                JoinReferralErrorStatus status = (JoinReferralErrorStatus) argument;
                Objects.requireNonNull(referralPresenter);
                if (status != null) {
                    ScreenStrings errors = referralPresenter.screenStrings();
                    switch (status.ordinal()) {
                        case 1: {
                            return errors.userNotFoundError();
                        }
                        case 2:
                            return errors.userAlreadyJoinedError();
                        case 3: {
                            return errors.invalidAffiliationCodeError();
                        }
                        case 4: {
                            return errors.appliedToOtherVendorError();
                        }
                        default: {
                            String s = status.toString();
                            referralPresenter.logger.warn("Unhandled join referral error; errorStatus = " + status);
                            return s;
                        }
                    }
                } else return null;
            }
            // The holder's state is cast to PaymentDetails. Its primary and secondary parts are
            // combined into one label using the presenter's locale, unit info and strings.
            case 4: {
                ReferralPresenter locationPresenter = (ReferralPresenter) target;
                PaymentStateHolder holder = (PaymentStateHolder) argument;
                Objects.requireNonNull(locationPresenter);
                PaymentLocation location = (PaymentDetails) holder.state;
                return PaymentUtils.composeLocationLabel(location.primary, location.secondary, locationPresenter.localeInfo(), locationPresenter.unitInfo(), locationPresenter.screenStrings());
            }
            // The amount is formatted first, and the formatted string is then placed into the
            // price template.
            case 5: {
                PricePresenter pricePresenter = (PricePresenter) target;
                Money money = (Money) argument;
                return pricePresenter.commonStrings().priceText(pricePresenter.moneyFormatter().format(money));
            }
            // Picks the tooltip form by the total's type. Ordinal 0 uses the full total text,
            // ordinal 1 shows an approximate short form prefixed with "~ ", ordinal 2 shows the
            // plain formatted amount, and any other type or a null state gives null.
            case 6: {
                OrderPresenter orderPresenter = (OrderPresenter) target;
                OrderViewContract.TotalState totalState = (OrderViewContract.TotalState) argument;
                Objects.requireNonNull(orderPresenter);
                String tooltipInfo;
                if (totalState != null) {
                    switch (totalState.type.ordinal()) {
                        case 0:
                            tooltipInfo = PriceTexts.formatTotal(totalState.amount, orderPresenter.screenStrings(), orderPresenter.moneyFormatter());
                            break;
                        case 1:
                            tooltipInfo = "~ " + orderPresenter.moneyFormatter().formatShort(totalState.amount);
                            break;
                        case 2:
                            tooltipInfo = orderPresenter.moneyFormatter().format(totalState.amount);
                            break;
                        default:
                            tooltipInfo = null;
                            break;
                    }
                } else {
                    tooltipInfo = null;
                }
                return tooltipInfo;
            }
            // Both keys are resolved through the order presenter's environment. A primary text of
            // "A" with a secondary of "B" gives "A\nB". A null secondary gives just the primary
            // text, and a null primary is not checked.
            case 7: {
                OrderPresenter orderPresenter = (OrderPresenter) target;
                ScoredItem scoredItem = (ScoredItem) argument;
                String line1 = ((Environment) orderPresenter.environment).text(scoredItem.primaryKey);
                String line2 = ((Environment) orderPresenter.environment).text(scoredItem.secondaryKey);
                if (line2 != null) {
                    return line1 + "\n" + line2;
                }
                return line1;
            }
            // Only CAMERA selects the camera option. Every other source, including null, gets the
            // gallery option.
            case 8: {
                ImageSourcePresenter imagePresenter = (ImageSourcePresenter) target;
                ImageSource.Source sourceType = (ImageSource.Source) argument;
                return (sourceType == ImageSource.Source.CAMERA ?
                        imagePresenter.commonStrings().cameraOption() :
                        imagePresenter.commonStrings().galleryOption());
            }
            // The address entrance is passed along with the address. A state without an address
            // yields null, while a null state itself throws NullPointerException.
            case 9: {
                AddressFormPresenter addressPresenter = (AddressFormPresenter) target;
                AddressFormEvent.AddressData addressState = (AddressFormEvent.AddressData) argument;
                Objects.requireNonNull(addressPresenter);
                Address addr = addressState.address;
                if (addr != null) {
                    return AddressText.create(addr, addressState.entrance).toText();
                }
                return null;
            }
            // The mode from the event is stored on the presenter before it is read, so the
            // presenter keeps the last mode seen even when the result is null. Ordinal 0 gives the
            // first mode text, ordinal 1 the second, and any other mode gives null.
            case 10: {
                ModePresenter modePresenter = (ModePresenter) target;
                ModeEvent modeEvent = (ModeEvent) argument;
                Objects.requireNonNull(modePresenter);
                modePresenter.mode = (ModeEvent.Mode) modeEvent.payload;
                int ordinal = modePresenter.mode.ordinal();
                if (ordinal == 0) {
                    return modePresenter.commonStrings().firstModeText();
                } else if (ordinal == 1) {
                    return modePresenter.commonStrings().secondModeText();
                }
                return null;
            }
            // The event payload is treated as a list and joined with the presenter's strings in
            // the single product list style.
            case 11: {
                ProductsPresenter productsPresenter = (ProductsPresenter) target;
                ProductsEvent productsEvent = (ProductsEvent) argument;
                Objects.requireNonNull(productsPresenter);
                return ListText.join((List) productsEvent.payload, productsPresenter.screenStrings(), ProductListStyle.INSTANCE);
            }
            // With both a price and a range, the text is the "from" price and, for a positive
            // lower bound, the converted range, currency label and unit label. For example, bounds
            // 200 and 500 give "<from text>, <200> - <500> <currency> / <unit>". Without both, the
            // fixed price is used if present. Otherwise the text stays null.
            case 12: {
                ProductsPresenter productsPresenter = (ProductsPresenter) target;
                ProductsEvent.PriceState priceState = (ProductsEvent.PriceState) argument;
                String text = null;
                if (priceState != null) {
                    PriceRange price = priceState.price;
                    PriceRange range;
                    if (price != null && (range = priceState.range) != null) {
                        PriceUnit unit = priceState.unit;
                        ScreenStrings screenStrings = productsPresenter.screenStrings();
                        MoneyFormatter formatter = productsPresenter.moneyFormatter();
                        String unitLabel = productsPresenter.unitInfo(priceState.unit).label;
                        StringBuilder builder = new StringBuilder();
                        builder.append(screenStrings.priceFromText(price.format(formatter)));
                        long lower = range.lower;
                        if (lower > 0L) {
                            long upper = range.upper;
                            Currency currency = range.currency;
                            // Bounds are put in ascending order before conversion.
                            if (lower >= upper) {
                                // Bounds of 500 and 200 are swapped to 200 and 500. Equal bounds
                                // keep their value and end up printed once, because the two
                                // converted amounts are then compared with sameAmount.
                                if (lower > upper) {
                                    long swap = lower;
                                    lower = upper;
                                    upper = swap;
                                } else {
                                    lower = upper;
                                }
                            }
                            // Both bounds are converted with the same unit, so their order is kept
                            // for the " - " range text.
                            long from = MoneyUtils.convert(lower, unit);
                            long to = MoneyUtils.convert(upper, unit);
                            builder.append(", ");
                            Money fromMoney = new Money(Long.valueOf(from), currency);
                            Money toMoney = new Money(Long.valueOf(to), currency);
                            StringBuilder rangeBuilder = new StringBuilder();
                            rangeBuilder.append(formatter.formatValue(fromMoney));
                            if (!MoneyUtils.sameAmount(fromMoney, toMoney)) {
                                rangeBuilder.append(" - ");
                                rangeBuilder.append(formatter.formatValue(toMoney));
                            }
                            builder.append(rangeBuilder.append(" ").append(MoneyUtils.unitLabel(currency)).toString());
                            builder.append(" / ");
                            builder.append(unitLabel);
                        }
                        text = builder.toString();
                    } else {
                        Money fixedPrice = priceState.fixedPrice;
                        if (fixedPrice != null) {
                            text = PriceTexts.formatTotal(fixedPrice, productsPresenter.screenStrings(), productsPresenter.moneyFormatter());
                        }
                    }
                }
                ((ProductsViewModel) productsPresenter.viewModel).hasPrice.setValue(Strings.hasText(text));
                return text;
            }
            // The event payload must be a string. It is inserted into the message template as
            // given.
            case 13: {
                MessagePresenter messagePresenter = (MessagePresenter) target;
                TextEvent textEvent = (TextEvent) argument;
                return messagePresenter.commonStrings().messageText((String) textEvent.payload);
            }
            // The environment is used only as a provider of strings. A missing action selects the
            // empty title and any action selects the details title.
            case 14: {
                Action action = (Action) target;
                StringsProvider provider = (Environment) argument;
                return (action == null ? provider.strings().emptyTitle() :
                        provider.strings().detailsTitle());
            }
            case 15: {
                FavoritePresenter favoritePresenter = (FavoritePresenter) target;
                String message = (String) argument;
                return favoritePresenter.screenStrings().favoriteMessage(message);
            }
            // With at least one item, the items are joined with options built from this selection.
            // The first option flag is true only for two or more items, so one item gives false
            // and three give true. With no items but non-empty options per TagChecker, the enabled
            // text is returned. Otherwise the result is null.
            case 16: {
                SelectionPresenter selectionPresenter = (SelectionPresenter) target;
                SelectionContract.Selection selection = (SelectionContract.Selection) argument;
                Objects.requireNonNull(selectionPresenter);
                if (selection.items.size() > 0) {
                    return ListText.join(selection.items, selectionPresenter.screenStrings(), new ListTextOptions(selection.items.size() > 1,
                            selection.options,
                            selection.tags,
                            true));
                } else if (TagChecker.isNotEmpty(selection.options)) {
                    return selectionPresenter.screenStrings().enabledText();
                }
                return null;
            }
            // A null name gives null instead of a label containing an empty value.
            case 17: {
                NamePresenter namePresenter = (NamePresenter) target;
                String name = (String) argument;
                Objects.requireNonNull(namePresenter);
                if (name != null) {
                    ScreenStrings screenStrings = namePresenter.screenStrings();
                    return screenStrings.nameLabel(name);
                }
                return null;
            }
            // The view model flag records only whether a summary was built. An empty string still
            // counts as present.
            case 18: {
                SummaryPresenter summaryPresenter = (SummaryPresenter) target;
                SummaryText.Input input = (SummaryText.Input) argument;
                String s = SummaryText.build(input, new FormatContext(summaryPresenter), summaryPresenter.commonStrings(), summaryPresenter.moneyFormatter());
                ((SummaryViewModel) summaryPresenter.viewModel).hasSummary.setValue(s != null);
                return s;
            }
            // The label is chosen by ContactLabels from the contact details and the item event's
            // common strings.
            case 19: {
                ItemEvent itemEvent = (ItemEvent) target;
                ContactInfo message = (ContactInfo) argument;
                return (ContactLabels.label(itemEvent.commonStrings(), message));
            }
            // Maps the settings section by ordinal: 1 is primary, 2 and 4 share the secondary
            // text, 3 and 5 depend on the contact type, and any other ordinal gives null. For 3
            // and 5, a missing contact or a type other than EMAIL or PHONE also gives null.
            case 20: {
                ItemEvent itemEvent = (ItemEvent) target;
                SettingsEvents.SectionState sectionState = (SettingsEvents.SectionState) argument;
                final ScreenStrings resources = itemEvent.commonStrings();
                final ContactInfo profile = sectionState.contact;
                final SettingsSection type = sectionState.section;

                switch (type.ordinal()) {
                    case 1:
                        return resources.primarySectionText();
                    case 2:
                    case 4:
                        return resources.secondarySectionText();
                    case 3: {
                        return (profile == null ? null : ((profile.type == ContactType.EMAIL) ? resources.emailContactText() : (profile.type == ContactType.PHONE) ? resources.phoneContactText() : null));
                    }
                    case 5: {
                        return (profile == null ? null : ((profile.type == ContactType.EMAIL) ? resources.emailConfirmText() : (profile.type == ContactType.PHONE) ? resources.phoneConfirmText() : null));
                    }
                }
                return null;
            }
            // The timestamp is formatted by the formatter of the outer object referenced by
            // this$0, and then wrapped in that object's date template.
            case 21: {
                ItemEvent.DateSource dateSource = (ItemEvent.DateSource) target;
                Long aLong = (Long) argument;
                return dateSource.this$0.screenStrings().dateText(dateSource.this$0.dateFormatter().format(aLong));
            }
            // The payload is cast without a null check, so a null status throws
            // NullPointerException on the ordinal. Ordinals 1 to 3 have their own messages. Any
            // other ordinal is logged and shown as the enum's string form.
            case 22: {
                JoinReferralPresenter joinPresenter = (JoinReferralPresenter) target;
                ReferralErrorEvent errorEvent = (ReferralErrorEvent) argument;
                Objects.requireNonNull(joinPresenter);
                JoinReferralErrorStatus errorStatus = (JoinReferralErrorStatus) errorEvent.payload;
                switch (errorStatus.ordinal()) {
                    case 1:
                        return joinPresenter.screenStrings().referralRejectedError();
                    case 2:
                        return joinPresenter.screenStrings().referralUserMissingError();
                    case 3:
                        return joinPresenter.screenStrings().referralInactiveError();
                    default: {
                        joinPresenter.logger.warn("Unhandled join referral error; errorStatus = " + errorStatus);
                        return errorStatus.toString();
                    }
                }
            }
            // Formats the fee amount and places it into the fee template, in the same way as kind
            // 5.
            case 23: {
                FeePresenter feePresenter = (FeePresenter) target;
                Money price = (Money) argument;
                return feePresenter.screenStrings().feeText(feePresenter.moneyFormatter().format(price));
            }
            // showDefault is checked first, so while it is set the tip state is never read, even
            // if it is null. Otherwise a present value is run through the calculator before
            // formatting, and a missing value gives null.
            case 24: {
                TipPresenter tipPresenter = (TipPresenter) target;
                TipContract.TipState tipState = (TipContract.TipState) argument;
                if (tipPresenter.showDefault) {
                    return tipPresenter.screenStrings().tipDefaultText();
                } else if (tipState.value != null) {
                    return tipPresenter.screenStrings().tipAmountText(tipPresenter.calculator().calculate(tipState.value));
                } else {
                    return null;
                }
            }
            // Returns only the formatted amount, without any template around it.
            case 25: {
                CheckoutPresenter checkoutPresenter = (CheckoutPresenter) target;
                Money m = (Money) argument;
                return checkoutPresenter.moneyFormatter().format(m);
            }
            // Builds the same summary as kind 18, but from the event payload and without updating
            // any view model flag.
            case 26: {
                CheckoutPresenter checkoutPresenter = (CheckoutPresenter) target;
                SummaryChangedEvent summaryEvent = (SummaryChangedEvent) argument;
                Objects.requireNonNull(checkoutPresenter);
                return SummaryText.build((SummaryText.Input) summaryEvent.payload, new FormatContext(checkoutPresenter), checkoutPresenter.commonStrings(), checkoutPresenter.moneyFormatter());
            }
            case 27: {
                CheckoutPresenter checkoutPresenter = (CheckoutPresenter) target;
                DeliveryStatus deliveryStatus = (DeliveryStatus) argument;
                return StatusText.describe(deliveryStatus, checkoutPresenter.screenStrings());
            }
            // A null timestamp gives null. Otherwise the value is unboxed and formatted as a date.
            case 28: {
                CheckoutPresenter checkoutPresenter = (CheckoutPresenter) target;
                Long dateLong = (Long) argument;
                Objects.requireNonNull(checkoutPresenter);
                return (dateLong != null ? checkoutPresenter.dateFormatter().format(dateLong.longValue()) : null);
            }
            // The zone string is passed directly into the local pickup time hint.
            case 30: {
                crossing.screen.CrossPresenter crossPresenter = (crossing.screen.CrossPresenter) target;
                String zone = (String) argument;
                return crossPresenter.screenStrings().pickupTimeLocalHint(zone);
            }
            // Reached only by kind 29. The charge kind's ordinal is shifted by one: ordinal 0
            // gives the title, 1 the subtitle and 2 the note. Any other kind returns null before
            // anything is built. A non-null amount adds a second line, so a title with an amount
            // reads "<title>\n<price text>".
            default: {
                ChargesPresenter chargesPresenter = (ChargesPresenter) target;
                ChargeContract.ChargeInfo chargeInfo = (ChargeContract.ChargeInfo) argument;
                Objects.requireNonNull(chargesPresenter);
                StringBuilder sb = new StringBuilder();
                String name;
                switch (chargeInfo.kind.ordinal() + 1) {
                    case 1:
                        name = chargesPresenter.screenStrings().chargeTitle();
                        break;
                    case 2:
                        name = chargesPresenter.commonStrings().chargeSubtitle();
                        break;
                    case 3:
                        name = chargesPresenter.commonStrings().chargeNote();
                        break;
                    default:
                        return null;
                }
                sb.append(name);
                Money price = chargeInfo.amount;
                if (price != null) {
                    sb.append("\n");
                    String priceRaw = chargesPresenter.moneyFormatter().format(price);
                    sb.append(chargesPresenter.commonStrings().withPrice(priceRaw));
                }
                return sb.toString();
            }
        }
    }

    /**
     * Kind 1 derives a new request from an existing one, while kind 0 builds one from a key and
     * parameters.
     */
    public ResolverSupplier(UiLogger.Request message, UiLogger.Option argument) {
        kind = 1;
        this.target = message;
        this.argument = argument;
    }

    public ResolverSupplier(ItemEvent target, ContactInfo message) {
        kind = 19;
        this.target = target;
        this.argument = message;
    }

    public ResolverSupplier(ReferralPresenter target, PaymentStateHolder location) {
        kind = 4;
        this.target = target;
        this.argument = location;
    }

    public ResolverSupplier(UiEvents.Key key, String[] parameters) {
        kind = 0;
        this.target = key;
        this.argument = parameters;
    }

    public ResolverSupplier(ItemEvent itemEvent, SettingsEvents.SectionState sectionState) {
        kind = 20;
        this.target = itemEvent;
        this.argument = sectionState;
    }

    public ResolverSupplier(ProductsPresenter productsPresenter, ProductsEvent productsEvent) {
        kind = 11;
        this.target = productsPresenter;
        this.argument = productsEvent;
    }

    public ResolverSupplier(TogglePresenter togglePresenter, ToggleEvent argument) {
        kind = 2;
        this.target = togglePresenter;
        this.argument = argument;
    }

    /**
     * The action may be null. That is the case that selects the empty title.
     */
    public ResolverSupplier(Action action, Environment environment) {
        kind = 14;
        this.target = action;
        this.argument = environment;
    }

    /**
     * The status may be null, in which case get returns null.
     */
    public ResolverSupplier(ReferralPresenter target, JoinReferralErrorStatus status) {
        kind = 3;
        this.target = target;
        this.argument = status;
    }

    /**
     * Building this supplier has no effect, and the presenter's mode changes only when get runs.
     */
    public ResolverSupplier(ModePresenter modePresenter, ModeEvent modeEvent) {
        kind = 10;
        this.target = modePresenter;
        this.argument = modeEvent;
    }

    public ResolverSupplier(PricePresenter target, Money price) {
        kind = 5;
        this.target = target;
        this.argument = price;
    }

    /**
     * A null price state is allowed. get then returns null and clears the view model's price flag.
     */
    public ResolverSupplier(ProductsPresenter target, ProductsEvent.PriceState priceState) {
        kind = 12;
        this.target = target;
        this.argument = priceState;
    }

    public ResolverSupplier(OrderPresenter target, OrderViewContract.TotalState totalState) {
        kind = 6;
        this.target = target;
        this.argument = totalState;
    }

    public ResolverSupplier(OrderPresenter target, ScoredItem scoredItem) {
        kind = 7;
        this.target = target;
        this.argument = scoredItem;
    }

    public ResolverSupplier(AddressFormPresenter target, AddressFormEvent.AddressData addressState) {
        kind = 9;
        this.target = target;
        this.argument = addressState;
    }

    public ResolverSupplier(FavoritePresenter favoritePresenter, String argument) {
        kind = 15;
        this.target = favoritePresenter;
        this.argument = argument;
    }

    public ResolverSupplier(NamePresenter namePresenter, String name) {
        kind = 17;
        this.target = namePresenter;
        this.argument = name;
    }

    /**
     * Calling get on this supplier also sets the summary flag on the presenter's view model.
     */
    public ResolverSupplier(SummaryPresenter target, SummaryText.Input input) {
        kind = 18;
        this.target = target;
        this.argument = input;
    }

    public ResolverSupplier(MessagePresenter messagePresenter, TextEvent textEvent) {
        kind = 13;
        this.target = messagePresenter;
        this.argument = textEvent;
    }

    public ResolverSupplier(SelectionPresenter selectionPresenter, SelectionContract.Selection selection) {
        kind = 16;
        this.target = selectionPresenter;
        this.argument = selection;
    }

    public ResolverSupplier(ImageSourcePresenter target, ImageSource.Source sourceType) {
        kind = 8;
        this.target = target;
        this.argument = sourceType;
    }

    public ResolverSupplier(CheckoutPresenter checkoutPresenter, SummaryChangedEvent summaryEvent) {
        kind = 26;
        this.target = checkoutPresenter;
        this.argument = summaryEvent;
    }

    public ResolverSupplier(CheckoutPresenter checkoutPresenter, DeliveryStatus deliveryStatus) {
        kind = 27;
        this.target = checkoutPresenter;
        this.argument = deliveryStatus;
    }

    public ResolverSupplier(CheckoutPresenter checkoutPresenter, Money m) {
        kind = 25;
        this.target = checkoutPresenter;
        this.argument = m;
    }

    public ResolverSupplier(ItemEvent.DateSource dateSource, Long l) {
        kind = 21;
        this.target = dateSource;
        this.argument = l;
    }

    /**
     * The timestamp may be null, in which case get returns null.
     */
    public ResolverSupplier(CheckoutPresenter checkoutPresenter, Long l) {
        kind = 28;
        this.target = checkoutPresenter;
        this.argument = l;
    }

    /**
     * 29 has no case label, so this supplier is served by the default branch of get.
     */
    public ResolverSupplier(ChargesPresenter chargesPresenter, ChargeContract.ChargeInfo chargeInfo) {
        kind = 29;
        this.target = chargesPresenter;
        this.argument = chargeInfo;
    }

    /**
     * Kind 30 follows 29, even though 29 is handled by default.
     */
    public ResolverSupplier(crossing.screen.CrossPresenter crossPresenter, String zone) {
        kind = 30;
        this.target = crossPresenter;
        this.argument = zone;
    }

    public ResolverSupplier(JoinReferralPresenter joinPresenter, ReferralErrorEvent argument) {
        kind = 22;
        this.target = joinPresenter;
        this.argument = argument;
    }

    public ResolverSupplier(FeePresenter target, Money price) {
        kind = 23;
        this.target = target;
        this.argument = price;
    }

    /**
     * While the presenter shows its default, the tip state is ignored by get.
     */
    public ResolverSupplier(TipPresenter tipPresenter, TipContract.TipState tipState) {
        kind = 24;
        this.target = tipPresenter;
        this.argument = tipState;
    }
}
