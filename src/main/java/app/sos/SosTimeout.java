package app.sos;

import app.delivery.SosPresenter;

/**
 * Runs when the SOS countdown ends without the user cancelling or tapping a number: dials the
 * main number and closes the SOS screen.
 */
public final class SosTimeout implements Runnable {
    public final SosPresenter presenter;
    public final String number;

    public SosTimeout(SosPresenter presenter, String number) {
        this.presenter = presenter;
        this.number = number;
    }

    @Override
    public void run() {
        // Dials the number this was built with, then closes the screen. Nothing here checks the
        // screen's state first.
        presenter.sosService.callNumber(number);
        presenter.close();
    }
}
