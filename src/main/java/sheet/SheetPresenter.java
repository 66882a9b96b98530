package sheet;

import java.util.ArrayList;
import java.util.List;

import labels.ValueLabel;

/**
 * The rows of an information sheet, each with a label.
 */
public class SheetPresenter {
    /**
     * Starts empty; rows are added in the order they show.
     */
    public final List<Row> rows = new ArrayList<>();

    /**
     * A row of the sheet; its label is null when it shows none.
     */
    public static class Row {
        public ValueLabel label;

        /**
         * Passing null clears the label, so the row shows none.
         */
        public void setLabel(ValueLabel label) {
            this.label = label;
        }
    }
}
