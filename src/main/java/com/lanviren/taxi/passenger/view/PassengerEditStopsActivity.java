/*
 * A modal bottom sheet that implements StopsView with an add-stop button, a done button and a list
 * of stops. The list is a ListViewWrapper that uses StopsAdapter. The adapter inflates
 * saved_place_item rows into StopItemViewHolder and supplies the drawable used as a row's remove
 * background. Each holder gives its row a themed rounded background, binds two address lines and
 * keeps its own selection flag. onCreate stops early when the activity is already finishing.
 * Otherwise it sets the modal content and applies the modal size to both buttons.
 */
package com.lanviren.taxi.passenger.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.modal.ModalBottomSheetActivity;
import cells.CellAdapter;
import com.lanviren.taxi.passenger.R;
import contracts.AddressLinePresenter;
import contracts.ButtonContract;
import contract.ListContract;
import core.AppComponent;
import core.AppState;
import dimens.DimenCache;
import framework.LayoutDirectional;
import inflation.ViewInflater;
import items.ListItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import layouts.ActivityLayouts;
import model.StopData;
import recycler.ListViewWrapper;
import selection.Selectable;
import selection.SelectionState;
import shapes.ShapeBuilder;
import stops.StopsView;
import theme.ThemeProvider;
import views.AddressLineView;
import views.ButtonView;

public final class PassengerEditStopsActivity extends ModalBottomSheetActivity<AppState, AppComponent, LayoutDirectional.Callback<StopsView>>
        implements StopsView {

    public final Lazy addStopButton = LazyKt.lazy(() -> new ButtonView<>(this, R.id.edit_stops_add_stop));
    public final Lazy doneButton = LazyKt.lazy(() -> new ButtonView<>(this, R.id.edit_stops_done));
    // 104 marks the null arguments as defaulted
    public final Lazy stopsList = LazyKt.lazy(() -> new ListViewWrapper<>(this, R.id.edit_stops_stops_list,
            new StopsAdapter(this), null, true, null, null, 104));

    /**
     * The adapter keeps the context only to load the remove drawable. Holders take their context
     * from the row view they are given.
     */
    public static final class StopsAdapter implements CellAdapter {

        /**
         * Selection lives in the holder's own SelectionState, and isSelected and setSelected only
         * read and write its selected flag.
         */
        public static final class StopItemViewHolder extends RecyclerView.ViewHolder implements StopsView.StopItem, Selectable {

            public final AddressLinePresenter firstAddressLine;
            public final AddressLinePresenter secondAddressLine;
            public final SelectionState selectionState;

            public StopItemViewHolder(View view) {
                super(view);
                this.selectionState = new SelectionState();
                Context context = view.getContext();
                ShapeBuilder shapeBuilder = new ShapeBuilder(0, 1);
                // The corner size is read from the theme that belongs to the row's own context.
                shapeBuilder.setCornerSize(ThemeProvider.Companion.get(context).shapes.cornerSize(6));
                // every corner entry uses the cached card corner radius
                float[] radii = new float[8];
                for (int i = 0; i < 8; i++) {
                    // DimenCache.cardCornerRadius is a static field shared by every holder. The
                    // first lookup reads the dimension resource and stores it, and the other seven
                    // entries and every later holder reuse the stored value while the field stays
                    // set.
                    Float cached = DimenCache.cardCornerRadius;
                    float dimension;
                    if (cached == null) {
                        dimension = context.getResources().getDimension(R.dimen.card_corner_radius);
                        DimenCache.cardCornerRadius = dimension;
                    } else {
                        dimension = cached;
                    }
                    radii[i] = dimension;
                }
                shapeBuilder.setCornerRadius(radii);
                // The background is built in full, with the corner size and all radii set, before
                // it is assigned to the row.
                view.setBackground(shapeBuilder.drawable);
                this.firstAddressLine = new AddressLineView<>(view, R.id.address_cell_first_address_line);
                this.secondAddressLine = new AddressLineView<>(view, R.id.address_cell_second_address_line);
            }

            @Override
            public AddressLinePresenter getFirstAddressLine() {
                return this.firstAddressLine;
            }

            @Override
            public AddressLinePresenter getSecondAddressLine() {
                return this.secondAddressLine;
            }

            @Override
            public boolean isSelected() {
                return this.selectionState.selected;
            }

            @Override
            public void setSelected(boolean selected) {
                this.selectionState.selected = selected;
            }
        }

        public final Context context;

        public StopsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Drawable getRemoveBackground() {
            // ContextCompat.getDrawable can return null. checkNotNull turns a missing drawable
            // into an immediate exception, so the method never returns null.
            Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.edit_stops_item_remove_background);
            Intrinsics.checkNotNull(drawable);
            return drawable;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches rows to the parent itself.
            // Attaching here as well would add the row twice.
            return new StopItemViewHolder(ViewInflater.inflate(parent, R.layout.saved_place_item, parent, false,
                    "from(parent.context).inf\u2026lace_item, parent, false)"));
        }
    }

    @Override
    public ButtonContract getAddStopButton() {
        return (ButtonContract) this.addStopButton.getValue();
    }

    @Override
    public ButtonContract getDoneButton() {
        return (ButtonContract) this.doneButton.getValue();
    }

    @Override
    public ListContract<ListItem<StopsView.StopItem, StopData>> getStopsListView() {
        // The raw cast lets the wrapper be returned as the typed list of stop items paired with
        // StopData.
        return (ListContract) this.stopsList.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the base onCreate has already started finishing the activity, the content and
        // sizing steps are skipped.
        if (isFinishing()) {
            return;
        }
        ActivityLayouts.setModalContent(this, R.layout.passenger_edit_stops);
        // applyModalSize runs after setModalContent, so both button ids exist in the inflated
        // layout by then.
        applyModalSize(R.id.edit_stops_add_stop);
        applyModalSize(R.id.edit_stops_done);
    }
}
