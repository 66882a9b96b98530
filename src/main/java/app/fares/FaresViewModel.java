package app.fares;

import java.util.ArrayList;
import java.util.List;

import app.views.BaseFlow;

import events.Action;
import events.Event;
import events.EventSource;

import fares.ItemViewHolder;

import io.reactivex.Observable;

import observable.ObservableProperty;
import observable.StateFactory;

/**
 * Binds the fares sheet: the chosen service's image, name, sub name, payments, passengers count
 * and estimated cost; the fare rows (a header per company, then its fares, each with its details
 * listed below it while the user has it open); and the done button.
 */
public class FaresViewModel extends BaseFlow {
    /**
     * The event that shows a {@link FareSheet}.
     */
    public static final String SHOW_FARES = "SHOW_FARES";

    /**
     * The action of the done button.
     */
    public static final String DONE = "DONE";

    public ObservableProperty<?, ?>.Property image;
    public ObservableProperty<?, ?>.Property serviceName;
    public ObservableProperty<?, ?>.Property serviceSubName;
    public ObservableProperty<?, ?>.Property payments;
    public ObservableProperty<?, ?>.Property passengersCount;
    public ObservableProperty<?, ?>.Property estimateCost;
    public ObservableProperty<?, ?>.Property doneButton;
    public ObservableProperty<?, ?>.Property fares;

    /**
     * The rows of every company's fares, details included; {@link #fares} holds those on show.
     */
    public final List<ItemViewHolder.Row> rows = new ArrayList<>();

    public FaresViewModel(EventSource eventSource) {
        super(eventSource);
        image = viewModel.new Property((java.util.function.Function<Object, Object>) view -> ((ItemViewHolder) view).fareImage());
        serviceName = viewModel.new Property((java.util.function.Function<Object, Object>) view -> ((ItemViewHolder) view).serviceName());
        serviceSubName = viewModel.new Property((java.util.function.Function<Object, Object>) view -> ((ItemViewHolder) view).serviceSubName());
        payments = viewModel.new Property((java.util.function.Function<Object, Object>) view -> ((ItemViewHolder) view).payments());
        passengersCount = viewModel.new Property((java.util.function.Function<Object, Object>) view -> ((ItemViewHolder) view).passengersCount());
        estimateCost = viewModel.new Property((java.util.function.Function<Object, Object>) view -> ((ItemViewHolder) view).estimateCost());
        doneButton = viewModel.new ButtonProperty((java.util.function.Function<Object, Object>) view -> ((ItemViewHolder) view).doneButton());
        fares = viewModel.new Property((java.util.function.BiConsumer<Object, Object>) (view, property) -> {
            ItemViewHolder screen = (ItemViewHolder) view;
            screen.faresRecycler().setRowClickListener(row -> toggle((ItemViewHolder.Row) row));
            // The recycler gets its own copy of the rows on show at bind time.
            screen.faresRecycler().setItems(new ArrayList<>(fares.items));
        });
    }

    @Override
    public StateFactory createViewModel() {
        return new StateFactory(this);
    }

    @Override
    public void handleEvent(Event event) {
        // Only SHOW_FARES is handled; every other event leaves the sheet as it is.
        if (!SHOW_FARES.equals(event.type)) {
            return;
        }
        FareSheet sheet = (FareSheet) event.payload;
        image.setValue(sheet.image);
        serviceName.setValue(sheet.serviceName);
        serviceSubName.setValue(sheet.serviceSubName);
        // With no sub name the field is hidden rather than shown empty.
        serviceSubName.setVisible(sheet.serviceSubName != null);
        payments.setValue(sheet.payments);
        passengersCount.setValue(sheet.passengersCount);
        estimateCost.setValue(sheet.estimateCost);
        // Cleared first, so a second SHOW_FARES replaces the rows instead of adding to them. The
        // rows are made anew, so which ones were open is not kept.
        rows.clear();
        for (FareSheet.Company company : sheet.companies) {
            // A header carries only the company's name: no subtitle, price or details.
            rows.add(new ItemViewHolder.Row(ItemViewHolder.ItemViewType.HEADER, company.name, null, null, null));
            for (FareSheet.Fare fare : company.fares) {
                rows.add(row(fare));
            }
        }
        showRows();
    }

    /**
     * A fare with details becomes an expandable row holding its detail rows; one without is a
     * plain row.
     */
    private static ItemViewHolder.Row row(FareSheet.Fare fare) {
        // Null and empty details both give a plain row.
        if (fare.details == null || fare.details.isEmpty()) {
            return new ItemViewHolder.Row(ItemViewHolder.ItemViewType.INFO, fare.title, fare.subTitle, fare.price, null);
        }
        List<ItemViewHolder.Row> details = new ArrayList<>();
        for (FareSheet.Fare detail : fare.details) {
            // Details go one level deep: a detail's own details are dropped.
            details.add(new ItemViewHolder.Row(ItemViewHolder.ItemViewType.NESTED_INFO, detail.title, detail.subTitle, detail.price, null));
        }
        return new ItemViewHolder.Row(ItemViewHolder.ItemViewType.EXPANDABLE, fare.title, fare.subTitle, fare.price, details);
    }

    /**
     * Opens a closed expandable row, or closes an open one.
     */
    public void toggle(ItemViewHolder.Row row) {
        // Flips the row's state, then rebuilds the list on show.
        row.expanded = !row.expanded;
        showRows();
    }

    private void showRows() {
        List<ItemViewHolder.Row> shown = new ArrayList<>();
        // Rebuilt from all rows each time, with an open row's details right after it. For example,
        // a header, fare A open with 2 details, and fare B give 5 rows.
        for (ItemViewHolder.Row row : rows) {
            shown.add(row);
            if (row.expanded) {
                shown.addAll(row.details);
            }
        }
        fares.setItems(shown);
    }

    @Override
    public Observable<Action> userActions() {
        // Each click of the done button becomes one DONE action.
        return doneButton.clicks().map(click -> new Action(DONE));
    }
}
