/*
 * Lists the ride options in a recycler list whose rows are OptionRow holders over the
 * ride_option_item layout, with reset and apply buttons. The presenter reaches the widgets through
 * the three getters. Each widget is built lazily on first use, after onCreate has set the layout.
 * A row's text comes from titleOf and its check mark from the option's selected flag.
 */
package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.passenger.R;

import app.modal.ToolbarActivity;

import binding.ViewHolder;

import contract.ButtonContract;

import core.AppComponent;
import core.AppState;

import framework.LayoutDirectional;

import kotlin.Lazy;
import kotlin.LazyKt;

import optionsview.OptionsView;

import protocol.RideOption;

import recycler.RecyclerListView;

import ui.ItemListView;

import viewmessages.OptionsMessage;

import views.ButtonView;

/**
 * Ride options screen: one row per option, ticked when chosen, with reset and apply buttons.
 */
public final class PassengerRideOptionsActivity extends ToolbarActivity<AppState, AppComponent, LayoutDirectional.Callback<?>>
        implements OptionsView {

    public final Lazy<ButtonView<View>> resetButton = LazyKt.lazy(() -> new ButtonView<>(this, R.id.ride_options_reset));
    public final Lazy<ButtonView<View>> applyButton = LazyKt.lazy(() -> new ButtonView<>(this, R.id.ride_options_apply));
    public final Lazy<RecyclerListView<OptionsMessage.Option>> optionList = LazyKt.lazy(() -> {
        RecyclerListView<OptionsMessage.Option> list = new RecyclerListView<>(
                findViewById(android.R.id.content), R.id.ride_options_list, (parent, viewType) -> new OptionRow(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_option_item, parent, false)));
        // The binder casts both the item and the row, so the list must hold only
        // OptionsMessage.Option items and rows made by the factory above.
        list.binder = (item, row) -> ((OptionRow) row).bind((OptionsMessage.Option) item);
        return list;
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ride_options);
    }

    @Override
    public ButtonContract getResetButton() {
        return resetButton.getValue();
    }

    @Override
    public ButtonContract getApplyButton() {
        return applyButton.getValue();
    }

    @Override
    public ItemListView<OptionsMessage.Option> getOptionList() {
        return optionList.getValue();
    }

    /**
     * The name of a ride option.
     */
    public static int titleOf(RideOption option) {
        // Maps each option to its string resource; any option without its own case gets the air
        // conditioning string.
        switch (option) {
            case CHILD_SEAT:
                return R.string.ride_option_child_seat;
            case PET:
                return R.string.ride_option_pet;
            case LUGGAGE:
                return R.string.ride_option_luggage;
            case NO_SMOKING:
                return R.string.ride_option_no_smoking;
            default:
                return R.string.ride_option_air_conditioning;
        }
    }

    /**
     * One option row.
     */
    public static final class OptionRow extends RecyclerView.ViewHolder implements ViewHolder {
        public OptionRow(View view) {
            super(view);
        }

        public void bind(OptionsMessage.Option option) {
            // The cast needs the root of the inflated row to be a CheckedTextView, since the text
            // and the check mark both live on that one view.
            CheckedTextView title = (CheckedTextView) itemView;
            title.setText(titleOf(option.value));
            // The check mark is set from selected on every bind, so a recycled row never keeps the
            // check of the option it showed before.
            title.setChecked(option.selected);
        }
    }
}
