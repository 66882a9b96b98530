/*
 * An address line for a trip card's destination text. Its visibility also drives the enclosing
 * trip_card_destination_address view, so hiding the text hides that view too.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import app.view2.ViewUtilsKt;
import views.AddressLineView;

import com.lanviren.taxi.passenger.R;

public final class TripCardDestinationAddressView extends AddressLineView<TextView> {

  public final View destinationAddressView;

  public TripCardDestinationAddressView(final View view, final int id) {
    super(view, id);
    // This view is looked up from the card's root view that was passed in.
    destinationAddressView = view.findViewById(R.id.trip_card_destination_address);
  }

  @Override
  public void setVisible(final boolean visible) {
    ViewUtilsKt.setVisible(view, visible);
    // The surrounding destination address view follows the text's visibility
    ViewUtilsKt.setVisible(destinationAddressView, visible);
  }
}
