/*
 * Shows a fare breakdown in a modal bottom sheet: a done button, an image, six text lines and a
 * list whose rows are made by the nested FareInfoAdapter. Each screen element is wrapped on first
 * request by a lazy initializer set up in the constructor, and the ItemViewHolder accessors only
 * return those cached wrappers, so whoever drives this view decides when each one is created.
 * Every wrapper is bound to this activity and a view id from the fares layout, so the accessors
 * are meant to be used after onCreate has set that layout. The adapter turns a row's view type
 * into one of three holder classes, which share their field setup through BaseInfoViewHolder.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;
import app.modal.ModalBottomSheetActivity;
import inflation.ViewInflater;
import stub.ChevronAnimator;
import stub.InfoPresenter;
import stub.ProgressAnimator;
import core.LayoutDirectional;
import adapters.ViewHolderFactory;
import views.AddressLineView;
import views.ButtonView;
import views.ImageViewWrapper;
import views.ProgressView;
import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.ChevronContract;
import contract.CollapseAnimatorView;
import contract.FaresListContract;
import contract.ImageContract;
import list.ListRecyclerView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fares.ItemViewHolder;
import utils.ActivityUtils;
import app.AppComponent;
import app.AppState;

public final class PassengerFaresActivity extends ModalBottomSheetActivity<AppState, AppComponent, LayoutDirectional.Callback<?>> implements ItemViewHolder {

    /**
     * Each Lazy field below holds a wrapper that is created on its first getValue call and reused
     * afterwards; kotlin's lazy synchronizes that first call by default, so each initializer runs
     * at most once even if two threads ask at the same moment.
     */
    public final Lazy doneButton;

    public final Lazy fareImage;

    public final Lazy serviceName;

    public final Lazy serviceSubName;

    public final Lazy payments;

    public final Lazy passengersCount;

    public final Lazy estimateCost;

    public final Lazy listTitle;

    /**
     * Holds the fares list; its initializer also creates the FareInfoAdapter, so no adapter exists
     * until faresRecycler() is first called.
     */
    public final Lazy faresRecycler;

    public PassengerFaresActivity() {
        // Each initializer class is a zero-argument function, with super(0) giving the arity to
        // kotlin's Lambda, whose invoke builds one wrapper around this activity and a view id, so
        // it should only run once the activity has its content.
        final class DoneButtonInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new ButtonView<>(PassengerFaresActivity.this, R.id.fares_done);
            }

            public DoneButtonInitializer() {
                super(0);
            }
        }
        DoneButtonInitializer doneButtonInitializer = new DoneButtonInitializer();
        // A freshly constructed initializer is never null, so this check cannot throw; the same
        // pattern repeats for every lazy field in this constructor.
        Intrinsics.checkNotNullParameter(doneButtonInitializer, "initializer");
        Intrinsics.checkNotNullParameter(doneButtonInitializer, "initializer");
        this.doneButton = LazyKt.lazy(doneButtonInitializer);

        final class FareImageInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new ImageViewWrapper(PassengerFaresActivity.this, R.id.fares_image);
            }

            public FareImageInitializer() {
                super(0);
            }
        }
        FareImageInitializer fareImageInitializer = new FareImageInitializer();
        Intrinsics.checkNotNullParameter(fareImageInitializer, "initializer");
        Intrinsics.checkNotNullParameter(fareImageInitializer, "initializer");
        this.fareImage = LazyKt.lazy(fareImageInitializer);

        final class ServiceNameInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerFaresActivity.this, R.id.fares_service_name);
            }

            public ServiceNameInitializer() {
                super(0);
            }
        }
        ServiceNameInitializer serviceNameInitializer = new ServiceNameInitializer();
        Intrinsics.checkNotNullParameter(serviceNameInitializer, "initializer");
        Intrinsics.checkNotNullParameter(serviceNameInitializer, "initializer");
        this.serviceName = LazyKt.lazy(serviceNameInitializer);

        final class ServiceSubNameInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerFaresActivity.this, R.id.fares_service_sub_name);
            }

            public ServiceSubNameInitializer() {
                super(0);
            }
        }
        ServiceSubNameInitializer serviceSubNameInitializer = new ServiceSubNameInitializer();
        Intrinsics.checkNotNullParameter(serviceSubNameInitializer, "initializer");
        Intrinsics.checkNotNullParameter(serviceSubNameInitializer, "initializer");
        this.serviceSubName = LazyKt.lazy(serviceSubNameInitializer);

        final class PaymentsInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerFaresActivity.this, R.id.fares_payments);
            }

            public PaymentsInitializer() {
                super(0);
            }
        }
        PaymentsInitializer paymentsInitializer = new PaymentsInitializer();
        Intrinsics.checkNotNullParameter(paymentsInitializer, "initializer");
        Intrinsics.checkNotNullParameter(paymentsInitializer, "initializer");
        this.payments = LazyKt.lazy(paymentsInitializer);

        final class PassengersCountInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerFaresActivity.this, R.id.fares_passengers_count);
            }

            public PassengersCountInitializer() {
                super(0);
            }
        }
        PassengersCountInitializer passengersCountInitializer = new PassengersCountInitializer();
        Intrinsics.checkNotNullParameter(passengersCountInitializer, "initializer");
        Intrinsics.checkNotNullParameter(passengersCountInitializer, "initializer");
        this.passengersCount = LazyKt.lazy(passengersCountInitializer);

        final class EstimateCostInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerFaresActivity.this, R.id.fares_estimate_cost);
            }

            public EstimateCostInitializer() {
                super(0);
            }
        }
        EstimateCostInitializer estimateCostInitializer = new EstimateCostInitializer();
        Intrinsics.checkNotNullParameter(estimateCostInitializer, "initializer");
        Intrinsics.checkNotNullParameter(estimateCostInitializer, "initializer");
        this.estimateCost = LazyKt.lazy(estimateCostInitializer);

        final class ListTitleInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new AddressLineView<>(PassengerFaresActivity.this, R.id.fares_list_title);
            }

            public ListTitleInitializer() {
                super(0);
            }
        }
        ListTitleInitializer listTitleInitializer = new ListTitleInitializer();
        Intrinsics.checkNotNullParameter(listTitleInitializer, "initializer");
        Intrinsics.checkNotNullParameter(listTitleInitializer, "initializer");
        this.listTitle = LazyKt.lazy(listTitleInitializer);

        final class FaresRecyclerInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                PassengerFaresActivity activity;
                // FareInfoAdapter is an inner class, so it is created through the activity
                // reference and keeps a link to this activity for as long as the list holds it.
                return new ListRecyclerView<>(
                        activity = PassengerFaresActivity.this,
                        R.id.fares_recycler,
                        activity.new FareInfoAdapter(),
                        null,
                        false,
                        null,
                        false,
                        null,
                        248);
            }

            public FaresRecyclerInitializer() {
                super(0);
            }
        }
        FaresRecyclerInitializer faresRecyclerInitializer = new FaresRecyclerInitializer();
        Intrinsics.checkNotNullParameter(faresRecyclerInitializer, "initializer");
        Intrinsics.checkNotNullParameter(faresRecyclerInitializer, "initializer");
        this.faresRecycler = LazyKt.lazy(faresRecyclerInitializer);
    }

    /**
     * This accessor and the ones below force their Lazy and cast the cached wrapper to the
     * interface type; the first call creates the wrapper and every later call returns the same
     * instance.
     */
    @Override
    public AddressLinePresenter serviceSubName() {
        return (AddressLineView) this.serviceSubName.getValue();
    }

    @Override
    public ImageContract fareImage() {
        return (ImageViewWrapper) this.fareImage.getValue();
    }

    @Override
    public AddressLinePresenter serviceName() {
        return (AddressLineView) this.serviceName.getValue();
    }

    @Override
    public AddressLinePresenter listTitle() {
        return (AddressLineView) this.listTitle.getValue();
    }

    @Override
    public ButtonContract doneButton() {
        return (ButtonView) this.doneButton.getValue();
    }

    @Override
    public AddressLinePresenter passengersCount() {
        return (AddressLineView) this.passengersCount.getValue();
    }

    @Override
    public AddressLinePresenter estimateCost() {
        return (AddressLineView) this.estimateCost.getValue();
    }

    @Override
    public FaresListContract faresRecycler() {
        return (ListRecyclerView) this.faresRecycler.getValue();
    }

    @Override
    public AddressLinePresenter payments() {
        return (AddressLineView) this.payments.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the activity is already finishing once the base onCreate returns, the layout and
        // sizing steps are skipped, so nothing is inflated for a screen that is closing.
        if (isFinishing()) {
            return;
        }
        // Sets the fares layout before applyModalSize is handed the done button's id, so that id
        // belongs to the content now shown.
        ActivityUtils.setModalLayout(this, R.layout.fares);
        applyModalSize(R.id.fares_done);
    }

    /**
     * Creates the row holders for the fares list; the holders are inner classes, so each keeps a
     * reference to this adapter and, through it, to the activity.
     */
    public final class FareInfoAdapter implements ViewHolderFactory {
        @Override
        public RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            Intrinsics.checkNotNullParameter(parent, "parent");
            // viewType is used as an index into ItemViewType.values(), so it must lie between zero
            // and the number of constants minus one, or the array access throws; for a valid index
            // the ordinal equals viewType itself, for example viewType 2 gives ordinal 2.
            int ordinal = ItemViewHolder.ItemViewType.values()[viewType].ordinal();
            // Ordinal 0 makes a header holder, 1 an expandable info holder, 2 a simple holder on
            // the plain info layout and 3 a simple holder on the nested info layout; a higher
            // ordinal, possible only if ItemViewType has more than four constants, ends in
            // NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        holder = new SimpleInfoViewHolder(ViewInflater.inflate(parent, R.layout.fares_info_nested_view, parent, false, "from(parent.context).inf\u2026sted_view, parent, false)"));
                    } else {
                        holder = new SimpleInfoViewHolder(ViewInflater.inflate(parent, R.layout.fares_info_view, parent, false, "from(parent.context).inf\u2026info_view, parent, false)"));
                    }
                } else {
                    holder = new ExpandableInfoViewHolder(ViewInflater.inflate(parent, R.layout.fares_info_expandable_view, parent, false, "from(parent.context).inf\u2026able_view, parent, false)"));
                }
            } else {
                holder = new HeaderViewHolder(ViewInflater.inflate(parent, R.layout.fares_header_view, parent, false, "from(parent.context).inf\u2026ader_view, parent, false)"));
            }
            return holder;
        }

        /**
         * Row holder for a header; the company name line is bound once, when the holder is
         * constructed.
         */
        public final class HeaderViewHolder extends RecyclerView.ViewHolder implements ItemViewHolder.Header {
            public AddressLinePresenter companyName;

            public HeaderViewHolder(View view) {
                super(view);
                this.companyName = new AddressLineView<>(view, R.id.fares_header_view_company_name);
            }

            @Override
            public AddressLinePresenter getCompanyName() {
                return this.companyName;
            }
        }

        /**
         * Shared base for info rows: title and subtitle are bound to fixed ids, and the progress,
         * info and chevron parts come from the three create methods, which subclasses override to
         * swap in their own parts.
         */
        public class BaseInfoViewHolder extends RecyclerView.ViewHolder implements ItemViewHolder.InfoItem {
            public AddressLinePresenter info;
            public CollapseAnimatorView progress;
            public ChevronContract<Boolean> chevron;
            public AddressLinePresenter subTitle;
            public AddressLinePresenter title;

            public BaseInfoViewHolder(View view) {
                super(view);
                this.title = new AddressLineView<>(view, R.id.fares_info_view_title);
                this.subTitle = new AddressLineView<>(view, R.id.fares_info_view_sub_title);
                // These create calls run inside the base constructor, so an override runs before
                // its subclass's constructor body and before any subclass field is set; overrides
                // should depend only on the view argument, as the ones in this file do.
                this.progress = createProgress(view);
                this.info = createInfo(view);
                this.chevron = createChevron(view);
            }

            /**
             * The default chevron, info and progress objects are built without being passed the
             * row's view; a subclass that does not override a method keeps that view-less part.
             */
            public ChevronContract<Boolean> createChevron(View view) {
                return new ChevronAnimator<>();
            }

            public AddressLinePresenter createInfo(View view) {
                return new InfoPresenter();
            }

            public CollapseAnimatorView createProgress(View view) {
                return new ProgressAnimator();
            }

            @Override
            public ChevronContract<Boolean> getChevron() {
                return this.chevron;
            }

            @Override
            public AddressLinePresenter getTitle() {
                return this.title;
            }

            @Override
            public AddressLinePresenter getSubTitle() {
                return this.subTitle;
            }

            @Override
            public CollapseAnimatorView getProgress() {
                return this.progress;
            }

            @Override
            public AddressLinePresenter getInfo() {
                return this.info;
            }
        }

        /**
         * Expandable row: keeps the default info and progress parts and replaces only the chevron
         * with one given the row's info container, the row view and the chevron id.
         */
        public final class ExpandableInfoViewHolder extends BaseInfoViewHolder {
            public ExpandableInfoViewHolder(View view) {
                super(view);
            }

            @Override
            public ChevronContract<Boolean> createChevron(View view) {
                View view1 = view.findViewById(R.id.fares_info_container);
                return new ChevronPresenter(view1, view, R.id.fares_info_chevron);
            }
        }

        /**
         * Simple row, used for both the plain and the nested info layouts: info and progress are
         * bound to views inside the row by id, and the chevron stays the default one.
         */
        public final class SimpleInfoViewHolder extends BaseInfoViewHolder {
            public SimpleInfoViewHolder(View view) {
                super(view);
            }

            @Override
            public AddressLinePresenter createInfo(View view) {
                return new AddressLineView<>(view, R.id.fares_info_view_info);
            }

            @Override
            public CollapseAnimatorView createProgress(View view) {
                return new ProgressView<>(view, R.id.fares_info_view_progress);
            }
        }
    }
}
