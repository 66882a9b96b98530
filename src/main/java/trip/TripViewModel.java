package trip;

/**
 * The state of the trip being ordered: its stops, and being told when the order being created
 * was canceled.
 */
public abstract class TripViewModel {

    /**
     * The trip's points, the pickup first; the screens that edit stops change it directly.
     */
    public route.StopRepository stops;

    /**
     * The comment for the driver that new orders start with; empty when there is none.
     */
    public final prefs.Preference<java.util.Optional<String>> defaultComment =
            new prefstore.StoredPreference<>(java.util.Optional.empty());

    /**
     * The trip whose stops are edited, each time it changes.
     */
    public final io.reactivex.subjects.BehaviorSubject<app.region.StopsState> routeUpdates =
            io.reactivex.subjects.BehaviorSubject.createDefault(app.region.StopsState.EMPTY);

    /**
     * Emits each time the trip's stops change.
     */
    public final io.reactivex.subjects.PublishSubject<Object> stateUpdates =
            io.reactivex.subjects.PublishSubject.create();

    /**
     * The region of the trip's pickup, {@code RegionInfoContainer.EMPTY} until it is known.
     */
    public final io.reactivex.subjects.BehaviorSubject<app.region.RegionInfoContainer> regionInfo =
            io.reactivex.subjects.BehaviorSubject.createDefault(app.region.RegionInfoContainer.EMPTY);

    /**
     * The region whose tariff the trip is priced with: the same subject as {@link #regionInfo}.
     */
    public final io.reactivex.subjects.BehaviorSubject<app.region.RegionInfoContainer> selectedTariff = regionInfo;

    /**
     * The pickup's place once one is set, empty until then.
     */
    public final ValueRelay<java.util.Optional<Object>> pickup = new ValueRelay<>(java.util.Optional.empty());

    /**
     * The stop the trip's map shows as picked (a util.Box of its route.ItemHolder), each time it
     * changes.
     */
    public final io.reactivex.subjects.PublishSubject<util.Box> selection = io.reactivex.subjects.PublishSubject.create();

    /**
     * Whether ordering is offered at the point the trip's map settled on.
     */
    public final io.reactivex.subjects.BehaviorSubject<availability.ServiceAvailability> serviceAvailability =
            io.reactivex.subjects.BehaviorSubject.createDefault(availability.ServiceAvailability.UNKNOWN);

    /**
     * Whether the trip's map is moving under the pin.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> mapMoving =
            io.reactivex.subjects.BehaviorSubject.createDefault(false);

    /**
     * A trip over the given stops, made for the order screen with its feeds, state and flag, which the
     * trip itself does not read.
     */
    protected TripViewModel(feeds.QuoteFeed quotes, feeds.SummaryFeed summaries, stops.StopRepository repository,
            core.AppState state, boolean flag) {
        // A repository of any other type throws ClassCastException here.
        this.stops = (route.StopRepository) repository;
    }

    /**
     * Leaves stops null until something sets it.
     */
    protected TripViewModel() {
    }

    /**
     * Told when the order being created was canceled; the trip keeps its stops, so by default
     * nothing changes.
     */
    public void onOrderCanceled() {
    }

    /**
     * The service classes offered for the trip's route, each with its partners' tariffs; each
     * time the offer changes.
     */
    public final subject.Subject<java.util.List<common.Pair<orderinfo.Location, java.util.List<config.PartnerTariff>>>> serviceClasses =
            new subject.Subject<>();

    /**
     * The service class chosen for the order, empty until one is.
     */
    public final subject.Subject<java.util.Optional<orderinfo.Location>> selectedServiceClass =
            new subject.Subject<>(java.util.Optional.empty());

    /**
     * The payment methods chosen for the order.
     */
    public final subject.Subject<java.util.Set<model.PaymentMethod>> paymentMethodsValue =
            new subject.Subject<>(java.util.Collections.emptySet());

    /**
     * The tariffs chosen for the order among the available ones.
     */
    public final subject.Subject<java.util.List<model.Tariff>> chosenTariffs =
            new subject.Subject<>(java.util.Collections.emptyList());

    /**
     * The extra services asked for with the order, empty when none are.
     */
    public final subject.Subject<java.util.Optional<Object>> additionalServices =
            new subject.Subject<>(java.util.Optional.empty());

    /**
     * The ride options changed for the order; one update at the start.
     */
    public final io.reactivex.subjects.BehaviorSubject<tariff.TariffUpdate> orderOptions =
            io.reactivex.subjects.BehaviorSubject.createDefault(new tariff.TariffUpdate(java.util.Collections.emptyList()));

    /**
     * When the cars of each tariff can arrive, in minutes, by tariff id.
     */
    public final subject.Subject<java.util.Map<String, Long>> arrivalTimes =
            new subject.Subject<>(java.util.Collections.emptyMap());

    /**
     * What the wallet pays the order with, once the wallet check passed.
     */
    public final subject.Subject<java.util.List<?>> walletItems = new subject.Subject<>(java.util.Collections.emptyList());

    /**
     * The prices of the service classes for the trip's route.
     */
    public final Estimates estimates = new Estimates();

    /**
     * The tariffs of the chosen service class's partners.
     */
    public final AvailableTariffs availableTariffs = new AvailableTariffs();

    /**
     * The balance of the user's wallet.
     */
    public final WalletBalances walletBalance = new WalletBalances();

    /**
     * The service classes offered for the trip's route, each time the offer changes.
     */
    public io.reactivex.Observable<java.util.List<common.Pair<orderinfo.Location, java.util.List<config.PartnerTariff>>>> observeChanges() {
        // The same stream as serviceClasses.values; nothing is filtered or copied here.
        return serviceClasses.values;
    }

    /**
     * Applies a change to the order being made (such as the chosen service class).
     */
    public void apply(java.util.function.Consumer<TripViewModel> update) {
        // Runs the update at once on the calling thread; subscribers see only what the update
        // itself writes to the subjects.
        update.accept(this);
    }

    /**
     * The prices of the service classes, each time they are known anew.
     */
    public static final class Estimates {
        /**
         * Created with an empty map, so a new subscriber gets a value even before any estimate is
         * known.
         */
        public final io.reactivex.subjects.BehaviorSubject<java.util.Map<orderinfo.Location, app.delivery.ServiceClassState>> updates =
                io.reactivex.subjects.BehaviorSubject.createDefault(java.util.Collections.emptyMap());
    }

    /**
     * The tariffs the order can be placed with.
     */
    public static final class AvailableTariffs {
        /**
         * Created with an empty list as its starting value.
         */
        public final subject.Subject<java.util.List<model.Tariff>> tariffs = new subject.Subject<>(java.util.Collections.emptyList());

        public io.reactivex.Observable<java.util.List<model.Tariff>> observeTariffs() {
            // The subject's own stream; nothing is filtered or copied here.
            return tariffs.values;
        }
    }

    /**
     * The wallet's balance as the backend last told it.
     */
    public static final class WalletBalances {
        /**
         * Created with no starting value, unlike the tariffs' subject.
         */
        public final subject.Subject<api.WalletBalance> balance = new subject.Subject<>();

        public io.reactivex.Observable<api.WalletBalance> observeBalance() {
            // The subject's own stream, with no default added here.
            return balance.values;
        }
    }
}
