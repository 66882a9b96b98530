package crossing.screen;

import app.views.DetailView;

import contract.AddressLinePresenter;
import contract.ButtonContract;
import contract.TimePickerContract;

/**
 * The pickup-time screen: a wheel of the times that can be picked, the book and reset buttons and
 * the local-time hint line, under the shared toolbar.
 */
public interface CrossState extends DetailView {
    TimePickerContract timePicker();

    /**
     * Its label comes from CrossListener with kind 0; resetButton uses kind 1.
     */
    ButtonContract bookButton();

    AddressLinePresenter localTimeHint();

    ButtonContract resetButton();
}
