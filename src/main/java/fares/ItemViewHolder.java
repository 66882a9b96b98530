package fares;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.ChevronContract;
import contract.CollapseAnimatorView;
import contract.FaresListContract;
import contract.ImageContract;

import java.util.Collections;
import java.util.List;

/**
 * The fares sheet as its presenter sees it: the chosen service (image, name, sub name), the
 * payments, the passengers count and the estimated cost, the list of fare rows and the done
 * button.
 */
public interface ItemViewHolder {
    AddressLinePresenter serviceSubName();

    ImageContract fareImage();

    AddressLinePresenter serviceName();

    AddressLinePresenter listTitle();

    ButtonContract doneButton();

    AddressLinePresenter passengersCount();

    AddressLinePresenter estimateCost();

    FaresListContract faresRecycler();

    AddressLinePresenter payments();

    /**
     * The kinds of fare rows; a row's ordinal is its view type in the list.
     */
    enum ItemViewType {
        HEADER,
        EXPANDABLE,
        INFO,
        NESTED_INFO
    }

    /**
     * A header row: the company whose fares follow.
     */
    interface Header {
        AddressLinePresenter getCompanyName();
    }

    /**
     * A fare row: title, subtitle, the price or value (info), a progress while it loads and a
     * chevron that shows whether its details are open.
     */
    interface InfoItem {
        ChevronContract<Boolean> getChevron();

        AddressLinePresenter getTitle();

        AddressLinePresenter getSubTitle();

        CollapseAnimatorView getProgress();

        AddressLinePresenter getInfo();
    }

    /**
     * One row of the fares list. An expandable row carries its detail rows, which the list shows
     * below it while it is expanded.
     */
    final class Row {
        public final ItemViewType type;
        public final String title;
        public final String subTitle;
        public final String info;
        public final List<Row> details;
        /**
         * The only mutable field, and it starts false.
         */
        public boolean expanded;

        /**
         * Details are kept as given, not copied, so later changes to the passed list show through.
         */
        public Row(ItemViewType type, String title, String subTitle, String info, List<Row> details) {
            this.type = type;
            this.title = title;
            this.subTitle = subTitle;
            this.info = info;
            // A null list becomes the shared immutable empty list, so readers need no null check,
            // but adding to it throws.
            this.details = details != null ? details : Collections.emptyList();
        }
    }
}
