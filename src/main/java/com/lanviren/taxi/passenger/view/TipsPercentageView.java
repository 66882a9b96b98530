/*
 * A button that shows its value in an inner tips_percentage text view. That view is found on the
 * first setValue and reused after that.
 */
package com.lanviren.taxi.passenger.view;

import android.view.View;
import android.widget.TextView;

import views.ButtonView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import com.lanviren.taxi.passenger.R;

public final class TipsPercentageView extends ButtonView<View> {

  public final Lazy<TextView> tipsPercentageView;

  public TipsPercentageView(final PassengerCreditCardsActivity activity, final int id) {
    super(activity, id);
    tipsPercentageView = LazyKt.lazy(new Function0<TextView>() {
      @Override
      public TextView invoke() {
        return view.findViewById(R.id.tips_percentage);
      }
    });
  }

  @Override
  public void setValue(final Object value) {
    // Null clears the text. Any other value is shown through toString, so 15 becomes "15".
    tipsPercentageView.getValue().setText(value == null ? null : value.toString());
  }
}
