/*
 * A toolbar screen that implements WaypointsView with two address text inputs and a list of hints.
 * The hints come from a single HintsListView built with HintsCellFactory. The factory supplies the
 * hint row layout and the select-on-map row layout, and it wraps hint rows in WaypointViewHolder.
 * getHintsView and getHintsItems both read fields of that one lazily built HintsListView. The
 * keyboard is hidden each time the screen pauses.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.modal.ToolbarActivity;
import com.lanviren.taxi.passenger.R;
import contracts.AddressLinePresenter;
import contract.ButtonContract;
import contract.EditTextContract;
import contracts.ImageContract;
import contract.ListContract;
import core.AppComponent;
import core.AppState;
import framework.LayoutDirectional;
import items.ListItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import layouts.ActivityLayouts;
import suggestions.Suggestion;
import ui.ViewUtils;
import views.AddressLineView;
import views.ImageViewWrapper;
import waypoints.WaypointsView;
import widgets.EditTextView;
import widgets.HintsListView;

public final class PassengerEditWaypointsActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>>
        implements WaypointsView {

    public final Lazy hintsList;
    public final Lazy firstAddressField;
    public final Lazy secondAddressField;

    /**
     * The factory holds no state. It only maps row views to holders and supplies layout ids.
     */
    public static final class HintsCellFactory implements HintsListView.CellFactory {
        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            return new WaypointViewHolder(view);
        }

        @Override
        public TextView findSelectOnMapView(View view) {
            View findViewById = view.findViewById(R.id.select_address_select_on_map);
            // This cast throws ClassCastException if the view with that id is not a TextView. If
            // the id is not found, the null passes through the cast.
            return (TextView) findViewById;
        }

        @Override
        public int getHintLayoutId() {
            return R.layout.select_address_hint_item;
        }

        @Override
        public int getSelectOnMapLayoutId() {
            return R.layout.select_address_select_on_map_item;
        }
    }

    /**
     * Each hint row holds an image and two address lines, and all three are looked up inside the
     * row view passed to the constructor.
     */
    public static final class WaypointViewHolder extends RecyclerView.ViewHolder implements WaypointsView.WaypointItem {

        public final AddressLinePresenter firstAddressLine;
        public final ImageContract imageView;
        public final AddressLinePresenter secondAddressLine;

        public WaypointViewHolder(View view) {
            super(view);
            this.imageView = new ImageViewWrapper<>(view, R.id.address_cell_image);
            this.firstAddressLine = new AddressLineView<>(view, R.id.address_cell_first_address_line);
            this.secondAddressLine = new AddressLineView<>(view, R.id.address_cell_second_address_line);
        }

        @Override
        public ImageContract getImageView() {
            return this.imageView;
        }

        @Override
        public AddressLinePresenter getFirstAddressLine() {
            return this.firstAddressLine;
        }

        @Override
        public AddressLinePresenter getSecondAddressLine() {
            return this.secondAddressLine;
        }
    }

    /**
     * The anonymous Function0 instances capture the outer activity. This way each wrapper is built
     * from this activity on its first getter call, not when the object is constructed.
     */
    public PassengerEditWaypointsActivity() {
        this.firstAddressField = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return new EditTextView(PassengerEditWaypointsActivity.this, R.id.edit_waypoints_first_address);
            }
        });
        this.secondAddressField = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return new EditTextView(PassengerEditWaypointsActivity.this, R.id.edit_waypoints_second_address);
            }
        });
        // The same HintsListView instance backs both hint getters, so its hints view and its item
        // list always come from one widget.
        this.hintsList = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                return new HintsListView<>(PassengerEditWaypointsActivity.this, R.id.edit_waypoints_hints_list,
                        new HintsCellFactory());
            }
        });
    }

    @Override
    public ButtonContract getHintsView() {
        // The first call builds the whole HintsListView, including its item list, even though only
        // hintsView is returned.
        return ((HintsListView) this.hintsList.getValue()).hintsView;
    }

    @Override
    public EditTextContract getFirstAddressInput() {
        return (EditTextContract) this.firstAddressField.getValue();
    }

    @Override
    public ListContract<ListItem<WaypointsView.WaypointItem, Suggestion>> getHintsItems() {
        return ((HintsListView) this.hintsList.getValue()).hintsItems;
    }

    @Override
    public EditTextContract getSecondAddressInput() {
        return (EditTextContract) this.secondAddressField.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the base onCreate has already started finishing the activity, the layout is not
        // set.
        if (isFinishing()) {
            return;
        }
        ActivityLayouts.setToolbarContent(this, R.layout.passenger_edit_waypoints);
    }

    @Override
    public void onPause() {
        // The keyboard is hidden on every pause, before the base class handles the pause.
        ViewUtils.hideKeyboard(this);
        super.onPause();
    }
}
